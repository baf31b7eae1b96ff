// Stand-in for Minecraft.
package net.minecraft.client.gui;

import net.minecraft.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public class GuiGraphics {
    private static void print(String format, Object... args) { System.out.println(String.format(format, args)); }

    public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        // Throws on a missing mod texture; Minecraft draws its missing-texture pattern instead.
        if (!texture.getNamespace().equals("minecraft") && GuiGraphics.class.getClassLoader().getResource("assets/" + texture.getNamespace() + "/" + texture.getPath()) == null) {
            throw new IllegalStateException("Missing texture " + texture);
        }
        print("blit %s at %d,%d size %dx%d from %d,%d", texture, x, y, width, height, u, v);
    }

    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        // Truncates u and v and ignores the texture size, which Minecraft uses to scale the UVs.
        blit(texture, x, y, (int) u, (int) v, width, height);
    }

    public void fill(int minX, int minY, int maxX, int maxY, int color) { print("fill %d,%d to %d,%d colour %08X", minX, minY, maxX, maxY, color); }

    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        print("text \"%s\" at %d,%d colour %06X", ChatFormatting.stripFormatting(text), x, y, color);
        return x + font.width(text);
    }

    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) { return drawString(font, text.getString(), x, y, color, dropShadow); }
    public void renderItem(ItemStack stack, int x, int y) { print("item %s at %d,%d", stack, x, y); }
    public void renderTooltip(Font font, Component text, int mouseX, int mouseY) { print("tooltip \"%s\" at %d,%d", ChatFormatting.stripFormatting(text.getString()), mouseX, mouseY); }
}
