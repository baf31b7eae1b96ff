// Stand-in for JEI.
package mezz.jei.api.gui.ingredient;

import java.util.*;
import net.minecraft.network.chat.*;

public interface IRecipeSlotTooltipCallback {
    void onTooltip(IRecipeSlotView recipeSlotView, List<Component> tooltip);
}
