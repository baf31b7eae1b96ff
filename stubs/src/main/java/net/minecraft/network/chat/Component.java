// Stand-in for Minecraft.
package net.minecraft.network.chat;

import java.util.*;

public class Component {
    public static final Map<String, String> LANGUAGE = new HashMap<>();
    private final String text;
    private final boolean translatable;

    private Component(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static Component literal(String text) { return new Component(text, false); }
    public static Component translatable(String key) { return new Component(key, true); }
    /**
     * Translates through LANGUAGE, where Minecraft uses its loaded language files.
     */
    public String getString() { return translatable ? LANGUAGE.getOrDefault(text, text) : text; }
}
