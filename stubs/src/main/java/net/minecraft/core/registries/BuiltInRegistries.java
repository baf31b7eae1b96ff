// Stand-in for Minecraft.
package net.minecraft.core.registries;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

/**
 * Registers only the air block, thirteen items and a logs tag of oak and birch, unlike Minecraft's
 * full vanilla registries.
 */
public class BuiltInRegistries {
    public static final Registry<Block> BLOCK = new Registry<>(Registries.BLOCK);
    public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM);
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = new Registry<>(Registries.BLOCK_ENTITY_TYPE);
    public static final Registry<MenuType<?>> MENU = new Registry<>(Registries.MENU);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>(Registries.CREATIVE_MODE_TAB);

    static {
        BLOCK.register(ResourceLocation.withDefaultNamespace("air"), new Block(BlockBehaviour.Properties.of()));
        for (String id : "air gravel flint coal iron_nugget copper_nugget gold_nugget lapis_lazuli cobblestone sand diamond oak_log birch_log".split(" ")) {
            ITEM.register(ResourceLocation.withDefaultNamespace(id), new Item(new Item.Properties()));
        }
        ITEM.bind(ItemTags.create(ResourceLocation.withDefaultNamespace("logs")),
                List.of(ITEM.get(ResourceLocation.withDefaultNamespace("oak_log")), ITEM.get(ResourceLocation.withDefaultNamespace("birch_log"))));
    }
}
