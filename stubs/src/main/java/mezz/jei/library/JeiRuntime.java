// Stand-in for JEI's runtime: runs the plugins' registrations and prints each category with its catalysts and recipe layouts.
package mezz.jei.library;

import java.util.*;
import mezz.jei.api.*;
import mezz.jei.api.gui.builder.*;
import mezz.jei.api.gui.drawable.*;
import mezz.jei.api.gui.ingredient.*;
import mezz.jei.api.helpers.*;
import mezz.jei.api.recipe.*;
import mezz.jei.api.recipe.category.*;
import mezz.jei.api.registration.*;
import net.minecraft.*;
import net.minecraft.client.gui.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;

public class JeiRuntime implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration, IJeiHelpers, IGuiHelper {
    private final List<IRecipeCategory<?>> categories = new ArrayList<>();
    private final Map<RecipeType<?>, List<?>> recipes = new HashMap<>();
    private final Map<RecipeType<?>, List<ItemStack>> catalysts = new HashMap<>();

    public JeiRuntime(List<IModPlugin> plugins) {
        plugins.forEach(plugin -> plugin.registerCategories(this));
        plugins.forEach(plugin -> plugin.registerRecipes(this));
        plugins.forEach(plugin -> plugin.registerRecipeCatalysts(this));
    }

    public void addRecipeCategories(IRecipeCategory<?>... recipeCategories) { categories.addAll(List.of(recipeCategories)); }
    public IJeiHelpers getJeiHelpers() { return this; }
    public IGuiHelper getGuiHelper() { return this; }
    /**
     * A second call for the same type replaces the earlier list, whereas JEI adds to it.
     */
    public <T> void addRecipes(RecipeType<T> recipeType, List<T> list) { recipes.put(recipeType, list); }

    public void addRecipeCatalyst(ItemStack ingredient, RecipeType<?>... recipeTypes) {
        for (RecipeType<?> type : recipeTypes) catalysts.computeIfAbsent(type, t -> new ArrayList<>()).add(ingredient);
    }

    public IDrawable createBlankDrawable(int width, int height) { return (g, x, y) -> {}; }
    public IDrawable createDrawableItemStack(ItemStack stack) { return (g, x, y) -> g.renderItem(stack, x, y); }
    public IDrawable getSlotDrawable() { return (g, x, y) -> g.fill(x, y, x + 18, y + 18, 0xFF8B8B8B); }

    // Records one slot and prints it, with the lines its tooltip callbacks write, once setRecipe is done.
    private static class Slot implements IRecipeSlotBuilder {
        private final StringBuilder line;
        private final List<IRecipeSlotTooltipCallback> tooltips = new ArrayList<>();

        Slot(RecipeIngredientRole role, int x, int y) { line = new StringBuilder("slot " + role + " at " + x + "," + y + ":"); }

        public IRecipeSlotBuilder addItemStack(ItemStack stack) { line.append(' ').append(BuiltInRegistries.ITEM.getKey(stack.getItem())); return this; }
        public IRecipeSlotBuilder addItemStacks(List<ItemStack> stacks) { stacks.forEach(this::addItemStack); return this; }
        public IRecipeSlotBuilder addTooltipCallback(IRecipeSlotTooltipCallback callback) { tooltips.add(callback); return this; }

        void print() {
            List<Component> tooltip = new ArrayList<>();
            // Callbacks run once, at print, with a null slot view; JEI calls them on hover with
            // the slot's view.
            tooltips.forEach(callback -> callback.onTooltip(null, tooltip));
            tooltip.forEach(text -> line.append(" | ").append(ChatFormatting.stripFormatting(text.getString())));
            System.out.println(line);
        }
    }

    public void print() { categories.forEach(this::print); }

    private <T> void print(IRecipeCategory<T> category) {
        GuiGraphics graphics = new GuiGraphics();
        System.out.println("category \"" + category.getTitle().getString() + "\"");
        category.getIcon().draw(graphics, 0, 0);
        catalysts.getOrDefault(category.getRecipeType(), List.of()).forEach(stack -> System.out.println("catalyst " + stack.getHoverName().getString()));
        for (T recipe : (List<T>) recipes.getOrDefault(category.getRecipeType(), List.of())) {
            System.out.println("recipe");
            List<Slot> slots = new ArrayList<>();
            // setRecipe gets null focuses, whereas JEI passes a focus group, which is empty when
            // nothing is focused.
            category.setRecipe((role, x, y) -> { Slot slot = new Slot(role, x, y); slots.add(slot); return slot; }, recipe, null);
            slots.forEach(Slot::print);
            category.draw(recipe, null, graphics, 0, 0);
        }
    }
}
