// Stand-in for Minecraft.
package net.minecraft.client.renderer;

public class GameRenderer {
    /**
     * Always null in this stub, while Minecraft returns the loaded position-texture shader.
     */
    public static ShaderInstance getPositionTexShader() { return null; }
}
