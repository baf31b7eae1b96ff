/*
 * Menu for the sky crusher; it supplies its menu type and keeps the shared crusher layout.
 */
package com.zendevex.inventory;

import com.zendevex.ZendeVex;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;

public class SkyCrusherMenu extends CrusherMenu {

    public SkyCrusherMenu(int windowId, Inventory inv, BlockPos pos) {
        super(ZendeVex.SKY_CRUSHER_MENU.get(), windowId, inv, pos);
    }
}
