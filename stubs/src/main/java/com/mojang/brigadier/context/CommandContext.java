// Stand-in for Brigadier.
package com.mojang.brigadier.context;

import java.util.*;

public record CommandContext<S>(S getSource, Map<String, Object> arguments) {
    /**
     * An unknown name gives null; Brigadier throws IllegalArgumentException.
     */
    public <V> V getArgument(String name, Class<V> clazz) { return clazz.cast(arguments.get(name)); }
}
