/*
 * Describes how JEI lays out and paints one crusher recipe. The input goes on the left with the
 * blade as catalyst below it, and the outputs go in a grid six per row, each with a chance
 * tooltip. setRecipe places the ingredient slots and draw paints frames under them. Both walk the
 * outputs with the same skip rule and grid formula, so editing one without the other misaligns
 * frames and items. The input string is either a "#"-prefixed item tag id or a plain item id.
 */
package com.zendevex.compat.jei;

import com.zendevex.Config;
import com.zendevex.ZendeVex;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class CrusherRecipeCategory implements IRecipeCategory<JeiCrusherRecipe> {

    public static final ResourceLocation UID = ResourceLocation.fromNamespaceAndPath("zendevex", "crusher");
    /**
     * Key shared with the plugin's recipe and catalyst registration; recipes must be added under
     * this exact type to appear here.
     */
    public static final RecipeType<JeiCrusherRecipe> TYPE = RecipeType.create("zendevex", "crusher", JeiCrusherRecipe.class);

    private final IDrawable background;
    private final IDrawable icon;
    private final IDrawable slotDrawable;
    private final Component localizedName;

    public CrusherRecipeCategory(IGuiHelper guiHelper) {
        // Blank 162x120 canvas; six output columns reach x = 50 + 6 * 18 = 158, which fits within
        // the width.
        this.background = guiHelper.createBlankDrawable(162, 120);
        this.icon = guiHelper.createDrawableItemStack(new ItemStack(ZendeVex.SKY_CRUSHER.get()));
        this.slotDrawable = guiHelper.getSlotDrawable();
        this.localizedName = Component.translatable("block.zendevex.sky_crusher");
    }

    @Override
    public RecipeType<JeiCrusherRecipe> getRecipeType() {
        return TYPE;
    }

    @Override
    public Component getTitle() {
        return localizedName;
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, JeiCrusherRecipe recipe, IFocusGroup focuses) {
        String inputStr = recipe.input();

        if (inputStr != null) {
            // A tag id that cannot be parsed, is not known to the item registry, or is empty
            // leaves the recipe with no input slot and raises no error.
            if (inputStr.startsWith("#")) {
                ResourceLocation tagRl = ResourceLocation.tryParse(inputStr.substring(1));
                if (tagRl != null) {
                    TagKey<Item> tag = ItemTags.create(tagRl);
                    Optional<HolderSet.Named<Item>> tagSet = BuiltInRegistries.ITEM.getTag(tag);

                    if (tagSet.isPresent()) {
                        // Every item in the tag becomes an alternative stack in the single input
                        // slot.
                        List<ItemStack> tagStacks = tagSet.get().stream()
                                .map(h -> new ItemStack(h.value()))
                                .collect(Collectors.toList());
                        if (!tagStacks.isEmpty()) {
                            builder.addSlot(RecipeIngredientRole.INPUT, 10, 41).addItemStacks(tagStacks);
                        }
                    }
                }
            } else {
                ResourceLocation inputRl = ResourceLocation.tryParse(inputStr);
                // The containsKey check means an unknown id adds no input slot at all.
                if (inputRl != null && BuiltInRegistries.ITEM.containsKey(inputRl)) {
                    Item inputItem = BuiltInRegistries.ITEM.get(inputRl);
                    builder.addSlot(RecipeIngredientRole.INPUT, 10, 41).addItemStack(new ItemStack(inputItem));
                }
            }
        }

        // The blade slot is always added, 22 pixels below the input slot.
        builder.addSlot(RecipeIngredientRole.CATALYST, 10, 63).addItemStack(recipe.blade());

        int x = 50;
        int y = 6;

        // index counts only outputs whose id resolved, so skipped entries leave no gap in the
        // grid.
        int index = 0;
        if (recipe.outputs() != null) {
            for (Config.CrusherOutput output : recipe.outputs()) {
                ResourceLocation outRl = ResourceLocation.tryParse(output.item);
                if (outRl != null && BuiltInRegistries.ITEM.containsKey(outRl)) {
                    Item outItem = BuiltInRegistries.ITEM.get(outRl);

                    // For example, index 7 gives column 1, row 1, placing the slot at 68,24.
                    int slotX = x + (index % 6) * 18;
                    int slotY = y + (index / 6) * 18;

                    builder.addSlot(RecipeIngredientRole.OUTPUT, slotX, slotY)
                            .addItemStack(new ItemStack(outItem))
                            .addTooltipCallback((recipeSlotView, tooltip) -> {
                                // Converts a fraction to a rounded percent: 0.125 becomes 12.5,
                                // which Math.round turns into 13.
                                int pct = (int) Math.round(output.chance * 100.0);
                                // The section-sign codes colour the label grey and the number
                                // green.
                                tooltip.add(Component.literal("§7Chance: §a" + pct + "%"));
                            });
                    index++;
                }
            }
        }
    }

    @Override
    public void draw(JeiCrusherRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics guiGraphics, double mouseX, double mouseY) {
        // Frames are drawn 1 pixel up and left of each slot position, for example 10,41 becomes
        // 9,40, so they surround the 16-pixel item.
        slotDrawable.draw(guiGraphics, 9, 40);
        slotDrawable.draw(guiGraphics, 9, 62);

        int x = 50;
        int y = 6;

        int index = 0;
        if (recipe.outputs() != null) {
            for (Config.CrusherOutput output : recipe.outputs()) {
                ResourceLocation outRl = ResourceLocation.tryParse(output.item);
                if (outRl != null && BuiltInRegistries.ITEM.containsKey(outRl)) {
                    int slotX = x + (index % 6) * 18;
                    int slotY = y + (index / 6) * 18;

                    // Same offset as the fixed slots, using the identical skip and grid rule as
                    // setRecipe.
                    slotDrawable.draw(guiGraphics, slotX - 1, slotY - 1);
                    index++;
                }
            }
        }

        // A text arrow placed between the input column and the output grid.
        guiGraphics.drawString(Minecraft.getInstance().font, "->", 34, 53, 0xFF404040, false);
    }
}
