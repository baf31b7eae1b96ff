// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.*;
import java.util.stream.*;
import net.minecraft.tags.*;

public interface HolderSet<T> {
    Stream<Holder<T>> stream();

    record Named<T>(TagKey<T> key, List<Holder<T>> contents) implements HolderSet<T> {
        public Stream<Holder<T>> stream() { return contents.stream(); }
    }
}
