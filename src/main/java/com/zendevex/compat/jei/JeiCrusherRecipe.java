/*
 * Holds one displayable recipe: the blade stack, the raw input string and its outputs.
 */
package com.zendevex.compat.jei;

import com.zendevex.Config;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public record JeiCrusherRecipe(ItemStack blade, String input, List<Config.CrusherOutput> outputs) {}
