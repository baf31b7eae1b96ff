/*
 * Connects the crusher to JEI. It registers the category and builds one JeiCrusherRecipe per
 * configured blade drop, reading Config.LOADED_BLADES at the moment JEI asks. It then makes the
 * sky, stone and electric crusher blocks catalysts, so any of them leads to these recipes.
 */
package com.zendevex.compat.jei;

import com.zendevex.Config;
import com.zendevex.ZendeVex;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

@JeiPlugin
public class SkyCrusherJEIPlugin implements IModPlugin {

    private static final ResourceLocation PLUGIN_ID = ResourceLocation.fromNamespaceAndPath("zendevex", "jei_plugin");

    @Override
    public ResourceLocation getPluginUid() {
        return PLUGIN_ID;
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(
                new CrusherRecipeCategory(registration.getJeiHelpers().getGuiHelper())
        );
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        List<JeiCrusherRecipe> jeiRecipes = new ArrayList<>();

        for (Map.Entry<String, Config.BladeData> entry : Config.LOADED_BLADES.entrySet()) {
            String bladeId = entry.getKey();
            Config.BladeData bladeData = entry.getValue();

            // The map key is used as the item path in the zendevex namespace; a blade with no
            // registered item contributes no recipes.
            ResourceLocation rl = ResourceLocation.fromNamespaceAndPath("zendevex", bladeId);
            if (BuiltInRegistries.ITEM.containsKey(rl)) {
                Item bladeItem = BuiltInRegistries.ITEM.get(rl);
                // One stack is shared by every recipe of this blade.
                ItemStack bladeStack = new ItemStack(bladeItem);

                if (bladeData.drops != null) {
                    for (Config.CrusherRecipe recipe : bladeData.drops) {
                        // Entries without an input are dropped here; null outputs are allowed
                        // because the category checks for them.
                        if (recipe.input != null) {
                            jeiRecipes.add(new JeiCrusherRecipe(bladeStack, recipe.input, recipe.outputs));
                        }
                    }
                }
            }
        }

        // Registered under the same TYPE the category reports, which is how JEI pairs them.
        registration.addRecipes(CrusherRecipeCategory.TYPE, jeiRecipes);
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        registration.addRecipeCatalyst(new ItemStack(ZendeVex.SKY_CRUSHER.get()), CrusherRecipeCategory.TYPE);
        registration.addRecipeCatalyst(new ItemStack(ZendeVex.STONE_CRUSHER.get()), CrusherRecipeCategory.TYPE);
        registration.addRecipeCatalyst(new ItemStack(ZendeVex.ELECTRIC_CRUSHER.get()), CrusherRecipeCategory.TYPE);
    }
}
