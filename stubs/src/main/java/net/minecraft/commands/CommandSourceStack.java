// Stand-in for Minecraft's CommandSourceStack.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.*;
import java.util.function.*;
import net.minecraft.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;

public class CommandSourceStack {
    private final int permission;
    private final ServerPlayer player;

    public CommandSourceStack(int permission, ServerPlayer player) {
        this.permission = permission;
        this.player = player;
    }

    public boolean hasPermission(int level) { return permission >= level; }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    public void sendSuccess(Supplier<Component> message, boolean allowLogging) { System.out.println(ChatFormatting.stripFormatting(message.get().getString())); }
    public void sendFailure(Component message) { System.out.println(ChatFormatting.stripFormatting(message.getString())); }
}
