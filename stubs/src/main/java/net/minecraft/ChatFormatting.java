// Stand-in for Minecraft.
package net.minecraft;

public enum ChatFormatting {
    ;

    /**
     * Strips § plus any character; Minecraft strips only formatting codes.
     */
    public static String stripFormatting(String text) { return text.replaceAll("§.", ""); }
}
