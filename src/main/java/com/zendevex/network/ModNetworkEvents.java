/*
 * Registers the single server-to-client payload this mod uses during mod-bus payload registration.
 * Each received copy is handed to Config on the client's main thread.
 */
package com.zendevex.network;

import com.zendevex.Config;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@EventBusSubscriber(modid = "zendevex", bus = EventBusSubscriber.Bus.MOD)
public class ModNetworkEvents {

    @SubscribeEvent
    public static void registerPayloads(final RegisterPayloadHandlersEvent event) {
        final PayloadRegistrar registrar = event.registrar("1.0.0");

        // Server -> Client config sync, sent on login
        registrar.playToClient(
                SyncConfigsPayload.TYPE,
                SyncConfigsPayload.CODEC,
                (SyncConfigsPayload payload, IPayloadContext context) -> {
                    // Must handle in main thread or enqueue to main thread
                    context.enqueueWork(() -> {
                        // Both getters decompress their GZIP bytes here, inside the queued task,
                        // so a corrupt payload throws its RuntimeException on the main thread
                        // rather than in the network handler.
                        Config.handleConfigSync(payload.getCrusherJson(), payload.getBladesJson());
                    });
                }
        );
    }
}
