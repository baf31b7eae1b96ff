// Stand-in for NeoForge.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.chat.*;
import net.neoforged.fml.*;

public class ConfigurationScreen extends Screen {
    private final ModContainer mod;

    public ConfigurationScreen(ModContainer mod, Screen parent) {
        super(Component.literal(mod.getDisplayName() + " Configuration"));
        this.mod = mod;
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.drawString(font, title, (width - font.width(title)) / 2, 15, 0xFFFFFF, true);
        // Draws only the section names, all at one height, unlike NeoForge's screen, which lists
        // editable entries.
        mod.configs().keySet().forEach(type -> guiGraphics.drawString(font, "[" + type + " settings]", width / 2 - 100, 40, 0xFFFFFF, true));
    }
}
