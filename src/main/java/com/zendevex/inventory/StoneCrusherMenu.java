/*
 * Menu for the stone crusher; only its menu type differs from the shared crusher layout.
 */
package com.zendevex.inventory;

import com.zendevex.ZendeVex;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;

public class StoneCrusherMenu extends CrusherMenu {

    public StoneCrusherMenu(int windowId, Inventory inv, BlockPos pos) {
        super(ZendeVex.STONE_CRUSHER_MENU.get(), windowId, inv, pos);
    }
}
