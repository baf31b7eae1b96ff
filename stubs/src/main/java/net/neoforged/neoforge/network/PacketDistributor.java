// Stand-in for NeoForge.
package net.neoforged.neoforge.network;

import io.netty.buffer.*;
import java.util.*;
import java.util.concurrent.*;
import net.minecraft.network.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.server.level.*;
import net.neoforged.neoforge.network.registration.*;

public class PacketDistributor {
    public static final List<ServerPlayer> PLAYERS = new ArrayList<>();

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        PayloadRegistrar.Registration registration = PayloadRegistrar.PLAY_TO_CLIENT.get(payload.type());
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
        registration.codec().encode(buffer, payload);
        System.out.println("payload " + payload.type().id() + " to " + player.getName().getString() + " (" + buffer.readableBytes() + " bytes)");
        // Nothing is sent: the encoded payload is decoded and handled at once on this thread, as
        // if the client had received it.
        registration.handler().handle((CustomPacketPayload) registration.codec().decode(buffer), task -> CompletableFuture.runAsync(task, Runnable::run));
        for (CustomPacketPayload other : payloads) sendToPlayer(player, other);
    }

    public static void sendToAllPlayers(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        for (ServerPlayer player : PLAYERS) sendToPlayer(player, payload, payloads);
    }
}
