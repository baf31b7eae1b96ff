/*
 * Screen for the stone crusher menu; CrusherScreen does all the drawing, including the progress
 * arrow and placeholder icons.
 */
package com.zendevex.client.gui;

import com.zendevex.inventory.StoneCrusherMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class StoneCrusherScreen extends CrusherScreen<StoneCrusherMenu> {

    public StoneCrusherScreen(StoneCrusherMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }
}
