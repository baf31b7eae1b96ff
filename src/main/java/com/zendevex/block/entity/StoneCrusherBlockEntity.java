/*
 * Block entity of the stone crusher. It adds nothing to the shared inventory, progress and crush
 * logic except opening a StoneCrusherMenu at its position.
 */
package com.zendevex.block.entity;

import com.zendevex.ZendeVex;
import com.zendevex.inventory.StoneCrusherMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

public class StoneCrusherBlockEntity extends CrusherBlockEntity {

    public StoneCrusherBlockEntity(BlockPos pos, BlockState state) {
        super(ZendeVex.STONE_CRUSHER_BE.get(), pos, state);
    }

    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player player) {
        // Passing worldPosition lets the menu find this entity on both sides.
        return new StoneCrusherMenu(containerId, playerInventory, worldPosition);
    }
}
