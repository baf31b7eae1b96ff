// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final int maxDamage;

    public Item(Properties properties) { this.maxDamage = properties.durability; }

    /**
     * Builds a new holder on each call in this stub, unlike Minecraft, which returns the one
     * holder made with the item.
     */
    public Holder.Reference<Item> builtInRegistryHolder() { return new Holder.Reference<>(BuiltInRegistries.ITEM, this); }
    public Item asItem() { return this; }
    public ItemStack getDefaultInstance() { return new ItemStack(this); }
    public int getMaxStackSize() { return maxDamage > 0 ? 1 : 64; }
    public int getMaxDamage() { return maxDamage; }

    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
        return "item." + id.getNamespace() + "." + id.getPath();
    }

    public Component getName(ItemStack stack) { return Component.translatable(getDescriptionId()); }

    public static class Properties {
        private int durability;

        public Properties durability(int maxDamage) { this.durability = maxDamage; return this; }
    }
}
