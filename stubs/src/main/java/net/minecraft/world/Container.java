// Stand-in for Minecraft.
package net.minecraft.world;

import net.minecraft.world.item.*;

public interface Container {
    ItemStack getItem(int slot);
    void setItem(int slot, ItemStack stack);
    /**
     * Does nothing here; Minecraft's Container requires an implementation.
     */
    default void setChanged() {}
    default int getMaxStackSize() { return 64; }
}
