// Stand-in for NeoForge.
package net.neoforged.neoforge.common;

import net.neoforged.fml.config.*;

public class ModConfigSpec implements IConfigSpec {
    public static class Builder {
        /**
         * Returns a spec with no values in this stub.
         */
        public ModConfigSpec build() { return new ModConfigSpec(); }
    }
}
