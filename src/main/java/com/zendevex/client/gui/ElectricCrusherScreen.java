/*
 * Draws the electric crusher's container screen from values read off the menu on every frame, so
 * the screen itself keeps no state. The background is a stretched dispenser texture with a solid
 * grey patch. Over it go two left-hand slot frames, a 3x3 output grid, a furnace-style arrow that
 * fills with progress, and a vertical energy bar. renderBg runs inside super.render. render then
 * calls the overridden renderTooltip, which adds an energy readout when the cursor is over the
 * bar.
 */
package com.zendevex.client.gui;

import com.zendevex.inventory.ElectricCrusherMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class ElectricCrusherScreen extends CrusherScreen<ElectricCrusherMenu> {

    public ElectricCrusherScreen(ElectricCrusherMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }

    @Override
    protected void renderTooltip(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        super.renderTooltip(guiGraphics, mouseX, mouseY);

        // Top-left corner of the centred panel, using the same formula as renderBg so the hover
        // area matches the drawn bar.
        int x = (this.width - this.imageWidth) / 2;
        int y = (this.height - this.imageHeight) / 2;

        // The inclusive box 149..163 by 23..59, relative to the panel, covers the energy bar drawn
        // in renderBg.
        if (mouseX >= x + 149 && mouseX <= x + 163 && mouseY >= y + 23 && mouseY <= y + 59) {
            Component tooltip = Component.literal(
                    this.menu.getEnergy() + " / " + this.menu.getMaxEnergy() + " FE");
            guiGraphics.renderTooltip(this.font, tooltip, mouseX, mouseY);
        }
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        super.renderBg(guiGraphics, partialTick, mouseX, mouseY);

        int x = (this.width - this.imageWidth) / 2;
        int y = (this.height - this.imageHeight) / 2;

        // A 16x36 dark frame with a 14x34 lighter inside; 34 is the inner height used to scale the
        // fill.
        guiGraphics.fill(x + 148, y + 23, x + 164, y + 59, 0xFF373737);
        guiGraphics.fill(x + 149, y + 24, x + 163, y + 58, 0xFF8B8B8B);

        int energy = this.menu.getEnergy();
        int maxEnergy = this.menu.getMaxEnergy();
        if (energy > 0 && maxEnergy > 0) {
            // The fill grows upward from the inner bottom edge at y + 58: 2500 of 10000 gives 8.5,
            // truncated to 8, filling y 50..58.
            int energyHeight = (int) ((double) energy / maxEnergy * 34);
            guiGraphics.fill(x + 149, y + 58 - energyHeight, x + 163, y + 58, 0xFFD32F2F);
        }
    }
}
