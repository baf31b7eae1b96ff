// Stand-in for FML.
package net.neoforged.fml.loading;

import java.nio.file.*;

public enum FMLPaths {
    /**
     * Only the config folder is defined in this stub.
     */
    CONFIGDIR;

    private static Path gameDir = Path.of("run").toAbsolutePath();

    public static void loadAbsolutePaths(Path rootPath) { gameDir = rootPath.toAbsolutePath(); }
    public Path get() { return gameDir.resolve("config"); }
}
