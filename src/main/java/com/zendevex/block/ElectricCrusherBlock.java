/*
 * Places the electric crusher. It creates an ElectricCrusherBlockEntity and, on the server only,
 * returns a ticker that calls that entity's tick once per game tick.
 */
package com.zendevex.block;

import com.zendevex.block.entity.ElectricCrusherBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Runs on energy instead of the crank; its block entity ticks on the server only.
 */
public class ElectricCrusherBlock extends CrusherBlock {

    public ElectricCrusherBlock(BlockBehaviour.Properties properties) {
        // Passing false means useItemOn never treats the crank specially, so using the crank on
        // this block falls through to useWithoutItem and opens the menu like any other item.
        super(properties, false);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new ElectricCrusherBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // No ticker is returned on the client, so progress and energy change only on the server.
        // The cast relies on newBlockEntity above creating the entity for this block.
        return level.isClientSide ? null : (tickLevel, pos, tickState, blockEntity) -> ((ElectricCrusherBlockEntity) blockEntity).tick();
    }
}
