/*
 * Builds a crusher menu's slots and synced progress from the block entity at a given position, the
 * same way on server and client. Shift-clicks move stacks between the crusher's slots and the
 * player's, and the menu stays valid only while that exact entity still stands at its position.
 */
package com.zendevex.inventory;

import com.zendevex.block.entity.CrusherBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.SlotItemHandler;

/**
 * Shared layout of the crusher menus. Both sides find the block entity at the position the server
 * wrote into the open-menu buffer. Menu slots 0-10 are the crusher's, 11-37 the player inventory
 * and 38-46 the hotbar.
 */
public class CrusherMenu extends AbstractContainerMenu {

    protected final CrusherBlockEntity crusher;
    private final ContainerData data;

    protected CrusherMenu(MenuType<?> type, int windowId, Inventory inv, BlockPos pos) {
        super(type, windowId);
        // Reads from the player's own level, so on the client this binds to the client copy of the
        // entity, whose progress then arrives through the data slots.
        this.crusher = (CrusherBlockEntity) inv.player.level().getBlockEntity(pos);
        this.data = crusher.data;

        // Slot positions are the frames CrusherScreen draws plus one pixel: the frame at 23,25
        // gives the slot at 24,26.
        addSlot(new SlotItemHandler(crusher.inventory, 0, 24, 26));
        addSlot(new SlotItemHandler(crusher.inventory, 1, 24, 44));
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                // Outputs fill row by row: row 1, column 2 is handler slot 2 + 3 + 2 = 7, placed
                // at 126,35.
                addSlot(new SlotItemHandler(crusher.inventory, 2 + row * 3 + col, 90 + 18 * col, 17 + 18 * row));
            }
        }
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Player indices 9-35, since 0-8 are the hotbar; row 2, column 0 is index 27 at
                // 8,120.
                addSlot(new Slot(inv, 9 + row * 9 + col, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            addSlot(new Slot(inv, col, 8 + col * 18, 142));
        }
        // Registers progress and max progress so the server sends their values to the client,
        // where getProgress and getMaxProgress read them.
        addDataSlots(data);
    }

    public int getProgress() {
        return data.get(0);
    }

    public int getMaxProgress() {
        return data.get(1);
    }

    /**
     * Crusher slots go to the player inventory; player items go to the input or blade slot, whichever
     * accepts them.
     */
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.hasItem()) return ItemStack.EMPTY;
        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();
        // A stack from a crusher slot, index below 11, goes to menu slots 11-46, filled from the
        // hotbar end. A player stack goes only to slots 0 and 1, whose isItemValid filters it, so
        // shift-clicks never put player items into outputs.
        boolean moved = index < CrusherBlockEntity.SLOTS
                ? moveItemStackTo(stack, CrusherBlockEntity.SLOTS, slots.size(), true)
                : moveItemStackTo(stack, 0, 2, false);
        // An empty result signals that nothing moved.
        if (!moved) return ItemStack.EMPTY;
        if (stack.isEmpty()) {
            slot.set(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        return original;
    }

    @Override
    public boolean stillValid(Player player) {
        // An identity check, so breaking or replacing the crusher invalidates the open menu.
        return player.level().getBlockEntity(crusher.getBlockPos()) == crusher;
    }
}
