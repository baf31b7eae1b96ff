// Stand-in for Minecraft.
package net.minecraft.core;

import net.minecraft.tags.*;

public interface Holder<T> {
    T value();
    boolean is(TagKey<T> tag);

    record Reference<T>(Registry<T> registry, T value) implements Holder<T> {
        public boolean is(TagKey<T> tag) { return registry.getTag(tag).map(set -> set.stream().anyMatch(h -> h.value() == value)).orElse(false); }
    }
}
