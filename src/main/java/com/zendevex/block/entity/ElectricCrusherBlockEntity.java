/*
 * Adds an energy buffer to the shared crusher entity and replaces crank turns with ticks from the
 * block's server ticker. Stored energy reaches the menu through energyData, is saved beside the
 * inventory and progress, and is offered to cables through getEnergyStorage.
 */
package com.zendevex.block.entity;

import com.zendevex.Config;
import com.zendevex.ZendeVex;
import com.zendevex.inventory.ElectricCrusherMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.energy.EnergyStorage;
import net.neoforged.neoforge.energy.IEnergyStorage;

/**
 * Crushes on its own: each server tick with a blade and a crushable input adds one to progress,
 * paying Config.ELECTRIC_ENERGY_PER_TICK FE when energy is enabled, and 200 ticks crush one input.
 */
public class ElectricCrusherBlockEntity extends CrusherBlockEntity {

    /**
     * Replaces the blade-based maximum, so every blade needs the same 200 ticks here, while the
     * cranked crushers still use the blade's requiredCranks.
     */
    public static final int MAX_PROGRESS = 200;

    private final Energy energy = new Energy();

    /**
     * Index 0 is stored FE and index 1 the capacity. Only index 0 can be set, which is how the
     * client copy receives synced energy.
     */
    public final ContainerData energyData = new ContainerData() {
        @Override public int get(int index) { return index == 0 ? energy.getEnergyStored() : energy.getMaxEnergyStored(); }
        @Override public void set(int index, int value) { if (index == 0) energy.set(value); }
        @Override public int getCount() { return 2; }
    };

    public ElectricCrusherBlockEntity(BlockPos pos, BlockState state) {
        super(ZendeVex.ELECTRIC_CRUSHER_BE.get(), pos, state);
    }

    public IEnergyStorage getEnergyStorage() {
        return energy;
    }

    @Override
    public int getMaxProgress() {
        return MAX_PROGRESS;
    }

    /**
     * Without a recipe, progress drops to 0, so taking out the input or blade loses partial work.
     * With a cost of 20 and only 15 FE stored, the tick returns before anything is paid or
     * counted.
     */
    public void tick() {
        if (findRecipe() == null) {
            progress = 0;
            return;
        }
        if (Config.ENABLE_ELECTRIC_ENERGY.getAsBoolean()) {
            int cost = Config.ELECTRIC_ENERGY_PER_TICK.getAsInt();
            if (energy.getEnergyStored() < cost) return;
            energy.set(energy.getEnergyStored() - cost);
        }
        // Progress resets before crush runs, so a crush that finds all nine output slots full
        // still uses up the 200 ticks and the energy already paid.
        if (++progress >= MAX_PROGRESS) {
            progress = 0;
            crush();
        }
        setChanged();
    }

    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player player) {
        // The menu looks the entity up again by this position on both sides.
        return new ElectricCrusherMenu(containerId, playerInventory, worldPosition);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // loadAdditional restores this value through set, which writes the field without going
        // through the receive or extract limits.
        tag.putInt("energy", energy.getEnergyStored());
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        energy.set(tag.getInt("energy"));
    }

    // A 10000 FE buffer that cables may fill; nothing but the crusher takes energy out.
    private static class Energy extends EnergyStorage {
        Energy() {
            // Capacity 10000, receive limit 10000, extract limit 0.
            super(10000, 10000, 0);
        }

        /**
         * Writes the stored amount as given, with no clamping to the capacity.
         */
        void set(int value) {
            energy = value;
        }
    }
}
