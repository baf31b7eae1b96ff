/*
 * Places the stone crusher, a cranked crusher backed by a StoneCrusherBlockEntity. With no ticker,
 * crank use is the only thing that advances its progress.
 */
package com.zendevex.block;

import com.zendevex.block.entity.StoneCrusherBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class StoneCrusherBlock extends CrusherBlock {

    public StoneCrusherBlock(BlockBehaviour.Properties properties) {
        super(properties, true);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new StoneCrusherBlockEntity(pos, state);
    }
}
