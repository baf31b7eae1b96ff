// Stand-in for NeoForge.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.*;

public interface IPayloadContext {
    CompletableFuture<Void> enqueueWork(Runnable task);
}
