// Stand-in for NeoForge's generic config screen.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.chat.*;
import net.neoforged.fml.*;
import net.neoforged.fml.config.*;

public class ConfigurationScreen extends Screen {
    private final ModContainer mod;

    public ConfigurationScreen(ModContainer mod, Screen parent) {
        super(Component.literal(mod.getDisplayName() + " Configuration"));
        this.mod = mod;
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.drawString(font, title, (width - font.width(title)) / 2, 15, 0xFFFFFF, true);
        int y = 40;
        for (ModConfig.Type type : mod.configs.keySet()) {
            guiGraphics.drawString(font, "[" + type.name().charAt(0) + type.name().substring(1).toLowerCase() + " Settings]", width / 2 - 100, y, 0xFFFFFF, true);
            y += 24;
        }
    }
}
