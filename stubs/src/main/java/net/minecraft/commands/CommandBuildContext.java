// Stand-in for Minecraft.
package net.minecraft.commands;

public interface CommandBuildContext {}
