/*
 * Screen for the sky crusher menu; all drawing, from slot frames to progress arrow, comes from
 * CrusherScreen unchanged.
 */
package com.zendevex.client.gui;

import com.zendevex.inventory.SkyCrusherMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class SkyCrusherScreen extends CrusherScreen<SkyCrusherMenu> {

    public SkyCrusherScreen(SkyCrusherMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }
}
