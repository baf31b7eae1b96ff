/*
 * Block entity of the sky crusher. It is crank-driven like the stone crusher, but it hands
 * automation its raw inventory through getInventory instead of the filtered view, and it opens a
 * SkyCrusherMenu at its own position.
 */
package com.zendevex.block.entity;

import com.zendevex.ZendeVex;
import com.zendevex.inventory.SkyCrusherMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandler;

public class SkyCrusherBlockEntity extends CrusherBlockEntity {

    public SkyCrusherBlockEntity(BlockPos pos, BlockState state) {
        super(ZendeVex.SKY_CRUSHER_BE.get(), pos, state);
    }

    // The whole inventory, every slot open to automation.
    public IItemHandler getInventory() {
        // Insertion still passes the handler's isItemValid, so slots 0 and 1 take only inputs and
        // blades, but output slots accept anything and every slot can be extracted.
        return inventory;
    }

    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player player) {
        return new SkyCrusherMenu(containerId, playerInventory, worldPosition);
    }
}
