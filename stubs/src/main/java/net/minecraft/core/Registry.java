// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;

public class Registry<T> {
    public static final Map<ResourceKey<?>, Registry<?>> ALL = new LinkedHashMap<>();
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new IdentityHashMap<>();
    private final Map<TagKey<T>, List<T>> tags = new HashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; ALL.put(key, this); }

    public static <T> Registry<T> byKey(ResourceKey<? extends Registry<T>> key) { return (Registry<T>) ALL.get(key); }

    public ResourceKey<? extends Registry<T>> key() { return key; }
    public <V extends T> V register(ResourceLocation id, V value) { byId.put(id, value); ids.put(value, id); return value; }
    /**
     * Unknown ids fall back to minecraft:air in every registry, or null without it; Minecraft does
     * this only for defaulted registries such as items.
     */
    public T get(ResourceLocation id) { return byId.containsKey(id) ? byId.get(id) : byId.get(ResourceLocation.withDefaultNamespace("air")); }
    public ResourceLocation getKey(T value) { return ids.get(value); }
    public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
    public Collection<T> values() { return byId.values(); }
    public void bind(TagKey<T> tag, List<T> values) { tags.put(tag, values); }

    public Optional<HolderSet.Named<T>> getTag(TagKey<T> tag) {
        return Optional.ofNullable(tags.get(tag)).map(values -> new HolderSet.Named<>(tag, values.stream().<Holder<T>>map(v -> new Holder.Reference<>(this, v)).toList()));
    }
}
