// Stand-in for Minecraft.
package net.minecraft.world.level.material;

public class MapColor {
    /**
     * These constants carry no color value in this stub.
     */
    public static final MapColor METAL = new MapColor(), STONE = new MapColor();
}
