package com.zendevex;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * A crusher blade loaded from a config folder. Its name comes from the folder's config.json rather
 * than a language file; a blade whose config gave no name keeps the default translation key.
 */
public class BladeItem extends Item {

    private final String displayName;

    public BladeItem(Item.Properties properties, String displayName) {
        super(properties);
        this.displayName = displayName;
    }

    @Override
    public Component getName(ItemStack stack) {
        return displayName != null ? Component.literal(displayName) : super.getName(stack);
    }
}
