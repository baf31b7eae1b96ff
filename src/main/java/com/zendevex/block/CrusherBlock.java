package com.zendevex.block;

import com.zendevex.ZendeVex;
import com.zendevex.block.entity.CrusherBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Shared by the three crushers. Using a cranked crusher with the crank turns it once; any other item
 * falls through to useWithoutItem, which opens the crusher's menu on the server.
 */
public abstract class CrusherBlock extends Block implements EntityBlock {

    private final boolean cranked;

    protected CrusherBlock(BlockBehaviour.Properties properties, boolean cranked) {
        super(properties);
        this.cranked = cranked;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        if (!cranked || !stack.is(ZendeVex.CRANK.get())) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        if (!level.isClientSide && level.getBlockEntity(pos) instanceof CrusherBlockEntity crusher) {
            crusher.turnCrank();
        }
        return ItemInteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // NeoForge's overload writes the BlockPos that the menu type's factory reads on the client.
        if (!level.isClientSide && level.getBlockEntity(pos) instanceof CrusherBlockEntity crusher) {
            player.openMenu(crusher, pos);
        }
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
}
