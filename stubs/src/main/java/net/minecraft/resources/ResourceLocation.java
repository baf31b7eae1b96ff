// Stand-in for Minecraft.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    public static ResourceLocation withDefaultNamespace(String path) { return new ResourceLocation("minecraft", path); }
    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return new ResourceLocation(namespace, path); }

    public static ResourceLocation tryParse(String id) {
        int colon = id.indexOf(':');
        ResourceLocation rl = colon < 0 ? withDefaultNamespace(id) : new ResourceLocation(id.substring(0, colon), id.substring(colon + 1));
        // Null for empty parts, while Minecraft reads ":stone" as minecraft:stone and allows an
        // empty path.
        return rl.namespace.matches("[a-z0-9_.-]+") && rl.path.matches("[a-z0-9_./-]+") ? rl : null;
    }

    public String getNamespace() { return namespace; }
    public String getPath() { return path; }
    @Override public String toString() { return namespace + ":" + path; }
}
