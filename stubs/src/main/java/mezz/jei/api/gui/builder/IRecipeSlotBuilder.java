// Stand-in for JEI.
package mezz.jei.api.gui.builder;

import java.util.*;
import mezz.jei.api.gui.ingredient.*;
import net.minecraft.world.item.*;

public interface IRecipeSlotBuilder {
    IRecipeSlotBuilder addItemStack(ItemStack stack);
    IRecipeSlotBuilder addItemStacks(List<ItemStack> stacks);
    IRecipeSlotBuilder addTooltipCallback(IRecipeSlotTooltipCallback callback);
}
