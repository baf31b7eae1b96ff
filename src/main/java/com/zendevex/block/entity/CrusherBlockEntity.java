package com.zendevex.block.entity;

import com.zendevex.Config;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;

/**
 * Inventory, progress and the crush step shared by the three crushers. Slot 0 holds the input,
 * slot 1 the blade and slots 2-10 the outputs. Progress counts crank turns for the sky and stone
 * crushers and ticks for the electric one; it restarts after each crush.
 */
public abstract class CrusherBlockEntity extends BlockEntity implements MenuProvider {

    public static final int SLOTS = 11;

    public final ItemStackHandler inventory = new ItemStackHandler(SLOTS) {
        @Override
        protected void onContentsChanged(int slot) {
            setChanged();
        }

        @Override
        public boolean isItemValid(int slot, ItemStack stack) {
            return switch (slot) {
                case 0 -> Config.isValidCrusherInput(stack.getItem()) || Config.getCrusherRecipe(stack.getItem()) != null;
                case 1 -> Config.isBladeItem(stack);
                default -> true;
            };
        }
    };

    // What the stone and electric crushers expose: inputs and blades go in, only outputs come out.
    private final IItemHandler exposedInventory = new IItemHandler() {
        @Override public int getSlots() { return SLOTS; }
        @Override public ItemStack getStackInSlot(int slot) { return inventory.getStackInSlot(slot); }
        @Override public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) { return slot < 2 ? inventory.insertItem(slot, stack, simulate) : stack; }
        @Override public ItemStack extractItem(int slot, int amount, boolean simulate) { return slot < 2 ? ItemStack.EMPTY : inventory.extractItem(slot, amount, simulate); }
        @Override public int getSlotLimit(int slot) { return inventory.getSlotLimit(slot); }
        @Override public boolean isItemValid(int slot, ItemStack stack) { return slot < 2 && inventory.isItemValid(slot, stack); }
    };

    protected int progress;

    public final ContainerData data = new ContainerData() {
        @Override public int get(int index) { return index == 0 ? progress : getMaxProgress(); }
        @Override public void set(int index, int value) { if (index == 0) progress = value; }
        @Override public int getCount() { return 2; }
    };

    protected CrusherBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public IItemHandler getExposedInventory() {
        return exposedInventory;
    }

    // The fitted blade's required turns, at least 1.
    public int getMaxProgress() {
        ItemStack blade = inventory.getStackInSlot(1);
        Config.BladeData bladeData = Config.isBladeItem(blade) ? Config.LOADED_BLADES.get(BuiltInRegistries.ITEM.getKey(blade.getItem()).getPath()) : null;
        return bladeData == null ? 1 : Math.max(1, bladeData.requiredCranks);
    }

    @Override
    public Component getDisplayName() {
        return getBlockState().getBlock().getName();
    }

    /**
     * The blade's own table wins over crusher.json. Null when crushers are disabled or the input,
     * the blade or a recipe is missing.
     */
    protected Config.CrusherRecipe findRecipe() {
        ItemStack input = inventory.getStackInSlot(0);
        ItemStack blade = inventory.getStackInSlot(1);
        if (Config.DISABLE_ALL.getAsBoolean() || input.isEmpty() || blade.isEmpty()) return null;
        Config.CrusherRecipe recipe = Config.getCrusherRecipe(blade, input.getItem());
        return recipe != null ? recipe : Config.getCrusherRecipe(input.getItem());
    }

    public void turnCrank() {
        if (findRecipe() == null) return;
        if (++progress >= getMaxProgress()) {
            progress = 0;
            crush();
        }
        setChanged();
    }

    /**
     * Crushes one input when an output slot is empty. Each known output rolls its chance once and
     * stacks onto matching outputs before taking an empty slot; what does not fit is lost.
     */
    protected void crush() {
        Config.CrusherRecipe recipe = findRecipe();
        if (recipe == null || recipe.outputs == null) return;
        boolean hasEmptyOutput = false;
        for (int slot = 2; slot < SLOTS; slot++) {
            hasEmptyOutput |= inventory.getStackInSlot(slot).isEmpty();
        }
        if (!hasEmptyOutput) return;

        for (Config.CrusherOutput output : recipe.outputs) {
            ResourceLocation id = ResourceLocation.tryParse(output.item);
            if (id == null || !BuiltInRegistries.ITEM.containsKey(id) || level.random.nextDouble() >= output.chance) continue;
            ItemStack result = new ItemStack(BuiltInRegistries.ITEM.get(id));
            for (int pass = 0; pass < 2; pass++) {
                for (int slot = 2; slot < SLOTS && !result.isEmpty(); slot++) {
                    if (pass == 1 || !inventory.getStackInSlot(slot).isEmpty()) {
                        result = inventory.insertItem(slot, result, false);
                    }
                }
            }
        }

        inventory.extractItem(0, 1, false);
        ItemStack blade = inventory.getStackInSlot(1);
        if (blade.isDamageableItem()) {
            blade.setDamageValue(blade.getDamageValue() + 1);
            inventory.setStackInSlot(1, blade.getDamageValue() >= blade.getMaxDamage() ? ItemStack.EMPTY : blade);
        }
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.put("inventory", inventory.serializeNBT(registries));
        tag.putInt("progress", progress);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        inventory.deserializeNBT(registries, tag.getCompound("inventory"));
        progress = tag.getInt("progress");
    }
}
