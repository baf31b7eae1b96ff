// Stand-in for Minecraft.
package net.minecraft.world.level.block;

public class SoundType {
    /**
     * These constants carry no sound data in this stub.
     */
    public static final SoundType METAL = new SoundType(), STONE = new SoundType();
}
