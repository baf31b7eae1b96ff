/*
 * Places the sky crusher, a cranked crusher backed by a SkyCrusherBlockEntity. It has no ticker,
 * so its progress moves only when the crank is used on it.
 */
package com.zendevex.block;

import com.zendevex.block.entity.SkyCrusherBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class SkyCrusherBlock extends CrusherBlock {

    public SkyCrusherBlock(BlockBehaviour.Properties properties) {
        // True lets useItemOn turn the crank instead of opening the menu.
        super(properties, true);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new SkyCrusherBlockEntity(pos, state);
    }
}
