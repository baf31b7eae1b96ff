// Stand-in for FML.
package net.neoforged.fml;

import java.util.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.config.*;

public record ModContainer(String getModId, String getDisplayName, IEventBus getEventBus, Map<ModConfig.Type, IConfigSpec> configs, Map<Class<?>, Object> extensions) {
    /**
     * Only maps type to spec; no ModConfig is built here.
     */
    public void registerConfig(ModConfig.Type type, IConfigSpec spec) { configs.put(type, spec); }
    public <T extends IExtensionPoint> void registerExtensionPoint(Class<T> point, T extension) { extensions.put(point, extension); }
    public <T extends IExtensionPoint> Optional<T> getCustomExtension(Class<T> point) { return Optional.ofNullable(point.cast(extensions.get(point))); }
}
