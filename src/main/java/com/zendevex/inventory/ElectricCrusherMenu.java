/*
 * Electric crusher menu. It registers the entity's energy and capacity as a second pair of data
 * slots after progress, so the screen can read stored FE through getEnergy and getMaxEnergy.
 */
package com.zendevex.inventory;

import com.zendevex.ZendeVex;
import com.zendevex.block.entity.ElectricCrusherBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerData;

public class ElectricCrusherMenu extends CrusherMenu {

    private final ContainerData energyData;

    public ElectricCrusherMenu(int windowId, Inventory inv, BlockPos pos) {
        super(ZendeVex.ELECTRIC_CRUSHER_MENU.get(), windowId, inv, pos);
        // The cast requires the entity at pos to be an ElectricCrusherBlockEntity.
        this.energyData = ((ElectricCrusherBlockEntity) crusher).energyData;
        addDataSlots(energyData);
    }

    public int getEnergy() {
        return energyData.get(0);
    }

    public int getMaxEnergy() {
        return energyData.get(1);
    }
}
