// Stand-in for Minecraft.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.*;
import java.util.function.*;
import net.minecraft.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;

public record CommandSourceStack(int permission, ServerPlayer player) {
    public boolean hasPermission(int level) { return permission >= level; }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    /**
     * Prints to standard output and ignores allowLogging; Minecraft sends chat and may notify
     * operators.
     */
    public void sendSuccess(Supplier<Component> message, boolean allowLogging) { sendFailure(message.get()); }
    public void sendFailure(Component message) { System.out.println(ChatFormatting.stripFormatting(message.getString())); }
}
