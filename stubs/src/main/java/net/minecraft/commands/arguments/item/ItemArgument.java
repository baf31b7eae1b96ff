// Stand-in for Minecraft.
package net.minecraft.commands.arguments.item;

import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import net.minecraft.commands.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class ItemArgument implements ArgumentType<ItemInput> {
    /**
     * Ignores the build context, unlike Minecraft, which uses it to look up registries.
     */
    public static ItemArgument item(CommandBuildContext context) { return new ItemArgument(); }
    public static <S> ItemInput getItem(CommandContext<S> context, String name) { return context.getArgument(name, ItemInput.class); }

    /**
     * Accepts only a bare id, unlike Minecraft, which also parses bracketed component data.
     */
    public ItemInput parse(String word) throws CommandSyntaxException {
        ResourceLocation id = ResourceLocation.tryParse(word);
        if (id == null || !BuiltInRegistries.ITEM.containsKey(id)) throw new CommandSyntaxException("Unknown item '" + word + "'");
        return new ItemInput(BuiltInRegistries.ITEM.get(id));
    }
}
