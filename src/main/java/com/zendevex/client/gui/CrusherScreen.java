/*
 * Draws what the three crusher screens share; ElectricCrusherScreen adds the energy bar.
 */
package com.zendevex.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.zendevex.inventory.CrusherMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class CrusherScreen<T extends CrusherMenu> extends AbstractContainerScreen<T> {

    private static final ResourceLocation TEXTURE =
            ResourceLocation.withDefaultNamespace("textures/gui/container/dispenser.png");

    private static final ResourceLocation FURNACE_TEXTURE =
            ResourceLocation.withDefaultNamespace("textures/gui/container/furnace.png");

    public CrusherScreen(T menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }

    @Override
    protected void init() {
        super.init();
        // Centres the title across the panel: a 176-wide panel and a 60-wide title give x = 58.
        this.titleLabelX = (this.imageWidth - this.font.width(this.title)) / 2;
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        this.renderTooltip(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        RenderSystem.setShader(GameRenderer::getPositionTexShader);
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        RenderSystem.setShaderTexture(0, TEXTURE);

        int x = (this.width - this.imageWidth) / 2;
        int y = (this.height - this.imageHeight) / 2;

        guiGraphics.blit(TEXTURE, x, y, 0, 0, this.imageWidth, this.imageHeight);

        int backgroundColor = 0xFFC6C6C6;
        // Paints a 56x56 square of the backdrop solid grey before the new slot layout is drawn
        // over it.
        guiGraphics.fill(x + 60, y + 15, x + 116, y + 71, backgroundColor);

        // Copies the 18x18 region at 61,16 of the texture as a slot frame; the two left frames sit
        // 18 pixels apart vertically.
        guiGraphics.blit(TEXTURE, x + 23, y + 25, 61, 16, 18, 18);
        guiGraphics.blit(TEXTURE, x + 23, y + 43, 61, 16, 18, 18);

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                // Grid frames start at 89,16 with an 18-pixel pitch, so the grid spans 89..143 by
                // 16..70.
                guiGraphics.blit(TEXTURE, x + 89 + col * 18, y + 16 + row * 18, 61, 16, 18, 18);
            }
        }

        RenderSystem.setShaderTexture(0, FURNACE_TEXTURE);
        // The region at 176,14 is always drawn at full width as the base, and the region at 176,31
        // is laid over it below.
        guiGraphics.blit(FURNACE_TEXTURE, x + 54, y + 35, 176, 14, 24, 17);

        int progress = this.menu.getProgress();
        int maxProgress = this.menu.getMaxProgress();

        if (progress > 0 && maxProgress > 0) {
            // Guarded against a zero maximum; for example, progress 50 of 200 gives 0.25 * 24 = 6
            // pixels of overlay.
            int progressBarWidth = (int) ((double) progress / maxProgress * 24);
            guiGraphics.blit(FURNACE_TEXTURE, x + 54, y + 35, 176, 31, progressBarWidth, 17);
        }

        // Blending lets the transparent parts of the placeholder icons show the slot frame beneath
        // them.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        // Placeholder icons appear only while slots 0 and 1 are empty, drawn 1 pixel inside the
        // frames at 23,25 and 23,43.
        if (!this.menu.getSlot(0).hasItem()) {
            ResourceLocation slotTexture =
                    ResourceLocation.fromNamespaceAndPath("zendevex", "textures/gui/empty_input_slot.png");
            guiGraphics.blit(slotTexture, x + 24, y + 26, 0f, 0f, 16, 16, 16, 16);
        }
        if (!this.menu.getSlot(1).hasItem()) {
            ResourceLocation slotTexture =
                    ResourceLocation.fromNamespaceAndPath("zendevex", "textures/gui/empty_blade_slot.png");
            guiGraphics.blit(slotTexture, x + 24, y + 44, 0f, 0f, 16, 16, 16, 16);
        }

        RenderSystem.disableBlend();
    }
}
