// Stand-in for Minecraft.
package net.minecraft.commands.arguments.item;

import net.minecraft.world.item.*;

public record ItemInput(Item getItem) {}
