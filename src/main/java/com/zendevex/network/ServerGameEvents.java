/*
 * On the game event bus, sends the server's current crusher and blades config text to each player
 * as they log in, so the client can mirror the server's values.
 */
package com.zendevex.network;

import com.zendevex.Config;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = "zendevex", bus = EventBusSubscriber.Bus.GAME)
public class ServerGameEvents {

    @SubscribeEvent
    public static void onPlayerLoggedIn(final PlayerEvent.PlayerLoggedInEvent event) {
        // Skips any login whose entity is not a ServerPlayer, since sendToPlayer needs one.
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            // Send current server configuration strings when joining
            final String crusherJson = Config.getCrusherConfigJson();
            final String bladesJson = Config.getBladesConfigJson();

            PacketDistributor.sendToPlayer(serverPlayer, SyncConfigsPayload.fromStrings(crusherJson, bladesJson));
        }
    }
}
