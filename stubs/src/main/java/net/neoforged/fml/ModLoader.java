// Stand-in for FML's mod loading: finds mods by their neoforge.mods.toml, scans their classes and posts the loading events.
package net.neoforged.fml;

import com.google.gson.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import java.util.regex.*;
import java.util.stream.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.config.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.fml.loading.*;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.network.event.*;
import net.neoforged.neoforge.registries.*;

public class ModLoader {
    public static final List<ModContainer> MODS = new ArrayList<>();
    public static final List<Class<?>> SCANNED = new ArrayList<>();

    public static void load(Path gameDir) throws Exception {
        FMLPaths.loadAbsolutePaths(gameDir);
        ClassLoader loader = ModLoader.class.getClassLoader();
        for (URL url : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
            URI uri = url.toURI();
            if (uri.getScheme().equals("jar")) FileSystems.newFileSystem(uri, Map.of());
            Path toml = Path.of(uri);
            String text = Files.readString(toml);
            ModContainer mod = new ModContainer(field(text, "modId"), field(text, "displayName"), BusBuilder.builder().build(), new EnumMap<>(ModConfig.Type.class), new HashMap<>());
            MODS.add(mod);
            List<Class<?>> entryClasses = new ArrayList<>(), subscribers = new ArrayList<>();
            Path root = toml.getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    String name = root.relativize(file).toString().replace('\\', '/');
                    if (name.matches("assets/[^/]+/lang/en_us\\.json")) {
                        Component.LANGUAGE.putAll(new Gson().fromJson(Files.readString(file), Map.class));
                    }
                    if (!name.endsWith(".class")) continue;
                    Class<?> c = Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader);
                    SCANNED.add(c);
                    Mod entry = c.getAnnotation(Mod.class);
                    // Only entry classes whose dist list holds CLIENT are kept, so mods always
                    // load as on a physical client, unlike FML, which picks the dedicated-server
                    // entries on a server.
                    if (entry != null && entry.value().equals(mod.getModId()) && List.of(entry.dist()).contains(Dist.CLIENT)) entryClasses.add(c);
                    EventBusSubscriber subscriber = c.getAnnotation(EventBusSubscriber.class);
                    if (subscriber != null && subscriber.modid().equals(mod.getModId())) subscribers.add(c);
                }
            }
            // The common entry class is constructed before the client-only one.
            entryClasses.sort(Comparator.comparing(c -> c.getAnnotation(Mod.class).dist().length == 1));
            for (Class<?> c : entryClasses) c.getConstructor(IEventBus.class, ModContainer.class).newInstance(mod.getEventBus(), mod);
            for (Class<?> c : subscribers) {
                (c.getAnnotation(EventBusSubscriber.class).bus() == EventBusSubscriber.Bus.MOD ? mod.getEventBus() : NeoForge.EVENT_BUS).register(c);
            }
        }
        for (var registry : List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK_ENTITY_TYPE, BuiltInRegistries.MENU, BuiltInRegistries.CREATIVE_MODE_TAB)) {
            post(() -> new RegisterEvent(registry));
        }
        post(RegisterCapabilitiesEvent::new);
        post(FMLCommonSetupEvent::new);
        post(FMLClientSetupEvent::new);
        post(RegisterMenuScreensEvent::new);
        post(RegisterPayloadHandlersEvent::new);
    }

    private static void post(Supplier<Event> event) {
        for (ModContainer mod : MODS) mod.getEventBus().post(event.get());
    }

    /**
     * Takes the first quoted value for the key anywhere in the text, so only one mod per file is
     * read, while FML parses the TOML and reads every mods entry.
     */
    private static String field(String toml, String key) {
        Matcher matcher = Pattern.compile(key + "\\s*=\\s*\"([^\"]*)\"").matcher(toml);
        if (!matcher.find()) throw new IllegalStateException("neoforge.mods.toml has no " + key);
        return matcher.group(1);
    }
}
