// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;

import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final ResourceKey<? extends Registry<R>> registryKey;
    private final ResourceLocation id;

    protected DeferredHolder(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation id) {
        this.registryKey = registryKey;
        this.id = id;
    }

    public ResourceLocation getId() { return id; }

    public T get() {
        // This looks the entry up on every call, whereas NeoForge's holder binds once and caches
        // the result.
        Registry<R> registry = Registry.byKey(registryKey);
        if (!registry.containsKey(id)) throw new IllegalStateException("Registry entry not present: " + id);
        return (T) registry.get(id);
    }
}
