/*
 * Keeps the mod's settings in static state loaded from JSON under the game's config directory.
 * general.json and crusher.json are read once during class initialization through loadOrCreate,
 * which writes defaults when a file is missing or unreadable. Each subfolder of blades/ becomes a
 * BladeData built from its config.json and drops.json by loadAllBlades, which runs from the static
 * block. Lookup methods match items against recipe input strings, which are either an item id or a
 * "#"-prefixed tag. Edit methods change CRUSHER in memory and rewrite crusher.json, while
 * handleConfigSync replaces recipes and blades from JSON strings such as those built by
 * getCrusherConfigJson and getBladesConfigJson.
 */
package com.zendevex;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.ModConfigSpec;

public class Config {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    public static final Path CONFIG_DIR = FMLPaths.CONFIGDIR.get().resolve("zendevex");
    /**
     * Built from an empty builder, so it defines no entries; every setting in this class comes
     * from the JSON files instead.
     */
    public static final ModConfigSpec SPEC = new ModConfigSpec.Builder().build();
    /**
     * Static fields initialize in textual order, so GSON and CONFIG_DIR must stay declared above
     * these loads or loadOrCreate would see them as null.
     */
    private static final GeneralConfig GENERAL = loadOrCreate(CONFIG_DIR.resolve("general.json"), GeneralConfig.class, GeneralConfig::new);
    private static final CrusherConfig CRUSHER = loadOrCreate(CONFIG_DIR.resolve("crusher.json"), CrusherConfig.class, CrusherConfig::new);
    /**
     * Each wrapper reads the GENERAL field through a supplier on every call, so a change made by
     * setDisableAll is seen at once without rebuilding the wrapper.
     */
    public static final BooleanValue DISABLE_ALL = new BooleanValue(() -> GENERAL.disableAll);
    public static final BooleanValue ENABLE_ELECTRIC_ENERGY = new BooleanValue(() -> GENERAL.enableElectricEnergy);
    public static final IntValue ELECTRIC_ENERGY_PER_TICK = new IntValue(() -> GENERAL.electricEnergyPerTick);
    /**
     * The supplier reads CRUSHER.recipes on every call, so reassignments by reloadCrusherConfig,
     * handleConfigSync or addCrusherOutput are picked up, but a caller that kept an earlier
     * returned list still holds the old one.
     */
    public static final ConfigValue<List<CrusherRecipe>> CRUSHER_RECIPES = new ConfigValue<>(() -> CRUSHER.recipes);

    /**
     * Shape of a blade's config.json. The no-argument constructor lets Gson create instances when
     * reading.
     */
    public static class BladeConfig {
        public int durability;
        public int requiredCranks;
        public String displayName;

        public BladeConfig() {}

        public BladeConfig(int durability, int requiredCranks, String displayName) {
            this.durability = durability;
            this.requiredCranks = requiredCranks;
            this.displayName = displayName;
        }
    }

    /**
     * Merged in-memory view of one blade folder, keyed in LOADED_BLADES by id. drops starts as an
     * empty list, though the lookups still guard against null.
     */
    public static class BladeData {
        public String id;
        public int durability;
        public int requiredCranks;
        public String displayName;
        public List<CrusherRecipe> drops = new ArrayList<>();
    }

    /**
     * The static block below must stay after this declaration, because loadAllBlades uses this map
     * and it would still be null if the block ran first. Insertion order follows the order in
     * which Files.list returned the folders.
     */
    public static final Map<String, BladeData> LOADED_BLADES = new LinkedHashMap<>();

    static {
        loadAllBlades();
    }

    /**
     * Clears and rebuilds LOADED_BLADES: first seeds any default blade folder that is missing,
     * then reads every subfolder of blades/, defaults included. Existing folders are never
     * overwritten, so edits to the default blades survive restarts.
     */
    public static void loadAllBlades() {
        LOADED_BLADES.clear();
        Path bladesDir = CONFIG_DIR.resolve("blades");

        try {
            Files.createDirectories(bladesDir);

            String[] defaultBlades = {
                "wooden_blade", "stone_blade", "iron_blade",
                "emerald_blade", "diamond_blade", "netherite_blade",
                "star_blade"
            };
            // These arrays are parallel to defaultBlades by index and must keep its length, since
            // the loop is bounded by defaultBlades.length; index 2 gives iron_blade 250
            // durability, 3 cranks and the name "Iron Blade".
            int[] defaultDurabilities = {100, 150, 250, 500, 1000, 2000, 0};
            int[] defaultCranks = {4, 3, 3, 2, 1, 1, 1};
            String[] defaultNames = {
                "Wooden Blade", "Stone Blade", "Iron Blade",
                "Emerald Blade", "Diamond Blade", "Netherite Blade",
                "Star Blade"
            };

            for (int i = 0; i < defaultBlades.length; i++) {
                String id = defaultBlades[i];
                Path bladeFolder = bladesDir.resolve(id);

                // Only a missing folder is seeded; a folder whose config.json was deleted is left
                // alone and gets the fallback values further down instead.
                if (!Files.exists(bladeFolder)) {
                    Files.createDirectories(bladeFolder);

                    BladeConfig defaultCfg = new BladeConfig(defaultDurabilities[i], defaultCranks[i], defaultNames[i]);
                    try (Writer writer = Files.newBufferedWriter(bladeFolder.resolve("config.json"), StandardCharsets.UTF_8)) {
                        GSON.toJson(defaultCfg, writer);
                    }

                    List<CrusherRecipe> defaultDrops = new ArrayList<>();
                    // Every default blade is seeded with this same single gravel recipe.
                    defaultDrops.add(new CrusherRecipe("minecraft:gravel", List.of(
                        new CrusherOutput("minecraft:flint", 0.15),
                        new CrusherOutput("minecraft:coal", 0.15),
                        new CrusherOutput("minecraft:iron_nugget", 0.10),
                        new CrusherOutput("minecraft:copper_nugget", 0.10),
                        new CrusherOutput("minecraft:gold_nugget", 0.05),
                        new CrusherOutput("minecraft:lapis_lazuli", 0.02)
                    )));

                    try (Writer writer = Files.newBufferedWriter(bladeFolder.resolve("drops.json"), StandardCharsets.UTF_8)) {
                        GSON.toJson(defaultDrops, writer);
                    }
                }
            }

            // Files.list is not recursive and plain files in blades/ are skipped by the directory
            // filter; try-with-resources closes the directory stream.
            try (Stream<Path> stream = Files.list(bladesDir)) {
                stream.filter(Files::isDirectory).forEach(folder -> {
                    String id = folder.getFileName().toString();
                    BladeData bData = new BladeData();
                    bData.id = id;

                    Path cfgFile = folder.resolve("config.json");
                    // Only an absent config.json gets the 100 / 4 / id fallback. An existing but
                    // empty file makes fromJson return null, and a malformed one throws, so
                    // durability and cranks stay 0 and displayName stays null.
                    if (Files.exists(cfgFile)) {
                        try (Reader r = Files.newBufferedReader(cfgFile, StandardCharsets.UTF_8)) {
                            BladeConfig bc = GSON.fromJson(r, BladeConfig.class);
                            if (bc != null) {
                                bData.durability = bc.durability;
                                bData.requiredCranks = bc.requiredCranks;
                                bData.displayName = bc.displayName;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        bData.durability = 100;
                        bData.requiredCranks = 4;
                        bData.displayName = id;
                    }

                    Path dropsFile = folder.resolve("drops.json");
                    // Without drops.json the blade keeps its empty drops list.
                    if (Files.exists(dropsFile)) {
                        try (Reader r = Files.newBufferedReader(dropsFile, StandardCharsets.UTF_8)) {
                            JsonElement jsonElement = GSON.fromJson(r, JsonElement.class);
                            // Accepts either a plain array or an object wrapping the array under "value"
                            JsonArray jsonArray = null;
                            if (jsonElement != null) {
                                if (jsonElement.isJsonArray()) {
                                    jsonArray = jsonElement.getAsJsonArray();
                                } else if (jsonElement.isJsonObject()) {
                                    JsonObject jsonObject = jsonElement.getAsJsonObject();
                                    if (jsonObject.has("value") && jsonObject.get("value").isJsonArray()) {
                                        jsonArray = jsonObject.getAsJsonArray("value");
                                    }
                                }
                            }
                            if (jsonArray != null) {
                                // An object whose "value" is not an array leaves jsonArray null,
                                // so drops stays empty.
                                CrusherRecipe[] recipes = GSON.fromJson(jsonArray, CrusherRecipe[].class);
                                if (recipes != null) {
                                    // Copied into an ArrayList so the list can be changed later.
                                    // List.of rejects null elements, so a file like [null] throws
                                    // here, is caught below, and leaves drops empty.
                                    bData.drops = new ArrayList<>(List.of(recipes));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Reached even when either file failed to parse, since both reads catch their
                    // own exceptions, so every subfolder produces an entry.
                    LOADED_BLADES.put(id, bData);
                });
            }
        } catch (Exception e) {
            // A failure while creating folders, writing defaults or listing the directory aborts
            // the rest of the scan, which can leave LOADED_BLADES partly filled or empty.
            e.printStackTrace();
        }
    }

    /**
     * A leading "#" selects tag membership, so "#minecraft:logs" checks the tag minecraft:logs.
     * Anything else must equal the full registry id: "minecraft:gravel" matches gravel but
     * "gravel" does not, because the key's string includes the namespace.
     */
    public static boolean inputMatchesItem(String input, Item item) {
        if (input == null || item == null) return false;
        
        if (input.startsWith("#")) {
            ResourceLocation tagRl = ResourceLocation.tryParse(input.substring(1));
            // tryParse gives null for a malformed id, so a bad tag string just fails to match
            // instead of throwing.
            if (tagRl == null) return false;
            TagKey<Item> tag = ItemTags.create(tagRl);
            return item.builtInRegistryHolder().is(tag);
        } else {
            ResourceLocation itemRl = BuiltInRegistries.ITEM.getKey(item);
            return itemRl != null && itemRl.toString().equals(input);
        }
    }

    /**
     * Looks only at the drop tables of all loaded blades; recipes in crusher.json do not make an
     * item valid here.
     */
    public static boolean isValidCrusherInput(Item item) {
        for (BladeData blade : LOADED_BLADES.values()) {
            if (blade.drops != null) {
                for (CrusherRecipe recipe : blade.drops) {
                    if (inputMatchesItem(recipe.input, item)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Searches the crusher.json recipes in list order and returns the first match, so a tag entry
     * listed before an exact-id entry for the same item hides the exact one. Returns null when
     * nothing matches.
     */
    public static CrusherRecipe getCrusherRecipe(Item item) {
        for (CrusherRecipe r : CRUSHER_RECIPES.get()) {
            if (inputMatchesItem(r.input, item)) {
                return r;
            }
        }
        return null;
    }

    /**
     * Blade-specific lookup: the blade item must be in the zendevex namespace and its path must
     * equal a blade folder name.
     */
    public static CrusherRecipe getCrusherRecipe(ItemStack bladeStack, Item inputItem) {
        if (bladeStack.isEmpty()) return null;
        ResourceLocation bladeRl = BuiltInRegistries.ITEM.getKey(bladeStack.getItem());
        if (bladeRl == null || !bladeRl.getNamespace().equals("zendevex")) {
            return null;
        }
        // The path alone is the key, so zendevex:iron_blade looks up the folder iron_blade. As in
        // the general lookup, the first matching recipe in drops order wins.
        BladeData bladeData = LOADED_BLADES.get(bladeRl.getPath());
        if (bladeData == null || bladeData.drops == null) return null;
        
        for (CrusherRecipe recipe : bladeData.drops) {
            if (inputMatchesItem(recipe.input, inputItem)) {
                return recipe;
            }
        }
        return null;
    }

    /**
     * True only when the item is registered under zendevex and a blade folder of the same name was
     * loaded; a folder with no matching registered item never makes any stack a blade.
     */
    public static boolean isBladeItem(ItemStack stack) {
        if (stack.isEmpty()) return false;
        ResourceLocation rl = BuiltInRegistries.ITEM.getKey(stack.getItem());
        return rl != null && rl.getNamespace().equals("zendevex") && LOADED_BLADES.containsKey(rl.getPath());
    }

    /**
     * This and the two wrappers below only forward to their supplier, so each read reflects the
     * current field value.
     */
    public static class BooleanValue {
        private final Supplier<Boolean> supplier;
        public BooleanValue(Supplier<Boolean> supplier) { this.supplier = supplier; }
        public boolean getAsBoolean() { return supplier.get(); }
        public Boolean get() { return supplier.get(); }
    }

    public static class IntValue {
        private final Supplier<Integer> supplier;
        public IntValue(Supplier<Integer> supplier) { this.supplier = supplier; }
        public int getAsInt() { return supplier.get(); }
        public Integer get() { return supplier.get(); }
    }

    public static class ConfigValue<T> {
        private final Supplier<T> supplier;
        public ConfigValue(Supplier<T> supplier) { this.supplier = supplier; }
        public T get() { return supplier.get(); }
    }

    /**
     * These initializers are the values written when general.json is missing, and they also fill
     * any field absent from an existing file, since Gson builds the object with the no-argument
     * constructor.
     */
    public static class GeneralConfig {
        public boolean disableAll = false;
        public boolean enableElectricEnergy = true;
        public int electricEnergyPerTick = 20;
    }

    /**
     * chance is stored exactly as given; no range check is made anywhere in this class.
     */
    public static class CrusherOutput {
        public String item;
        public double chance;

        public CrusherOutput() {}

        public CrusherOutput(String item, double chance) {
            this.item = item;
            this.chance = chance;
        }
    }

    public static class CrusherRecipe {
        public String input;
        public List<CrusherOutput> outputs;

        public CrusherRecipe() {}

        public CrusherRecipe(String input, List<CrusherOutput> outputs) {
            this.input = input;
            this.outputs = outputs;
        }
    }

    public static class CrusherConfig {
        public List<CrusherRecipe> recipes = new ArrayList<>();
    }

    /**
     * Returns the parsed file when it exists and parses to non-null; otherwise builds a default
     * and writes it to the file. An empty or malformed existing file therefore ends up overwritten
     * with defaults: an empty general.json parses to null and is replaced.
     */
    private static <T> T loadOrCreate(Path file, Class<T> clazz, Supplier<T> defaultSupplier) {
        try {
            if (Files.exists(file)) {
                try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                    T loaded = GSON.fromJson(reader, clazz);
                    if (loaded != null) {
                        return loaded;
                    }
                }
            }
        } catch (Exception e) {
            System.err.println("Failed to load config file: " + file);
            e.printStackTrace();
        }

        T defaultValue = defaultSupplier.get();
        try {
            // Needed on first run, when the zendevex config folder does not exist yet.
            Files.createDirectories(file.getParent());
            try (Writer writer = Files.newBufferedWriter(file, StandardCharsets.UTF_8)) {
                GSON.toJson(defaultValue, writer);
            }
        } catch (Exception e) {
            System.err.println("Failed to save default config file: " + file);
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * Changes memory first so DISABLE_ALL reports the new value at once, then persists the whole
     * GENERAL object.
     */
    public static void setDisableAll(boolean value) {
        GENERAL.disableAll = value;
        saveGeneralConfig();
    }

    /**
     * Writes the in-memory object over the whole file, so edits made to general.json on disk since
     * it was loaded are lost.
     */
    public static void saveGeneralConfig() {
        try {
            Path file = CONFIG_DIR.resolve("general.json");
            Files.createDirectories(file.getParent());
            try (Writer writer = Files.newBufferedWriter(file, StandardCharsets.UTF_8)) {
                GSON.toJson(GENERAL, writer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like saveGeneralConfig, this replaces crusher.json entirely with the in-memory recipes.
     */
    public static void saveCrusherConfig() {
        try {
            Path file = CONFIG_DIR.resolve("crusher.json");
            Files.createDirectories(file.getParent());
            try (Writer writer = Files.newBufferedWriter(file, StandardCharsets.UTF_8)) {
                GSON.toJson(CRUSHER, writer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the recipe list is replaced, and only when the file exists and parses to non-null;
     * otherwise the current recipes stay. Blades are not reloaded here; loadAllBlades does that.
     */
    public static void reloadCrusherConfig() {
        try {
            Path file = CONFIG_DIR.resolve("crusher.json");
            if (Files.exists(file)) {
                try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                    CrusherConfig loaded = GSON.fromJson(reader, CrusherConfig.class);
                    if (loaded != null) {
                        CRUSHER.recipes = loaded.recipes;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getCrusherConfigJson() {
        return GSON.toJson(CRUSHER);
    }

    /**
     * Serializes the whole map keyed by folder id, in the same shape handleConfigSync reads back.
     */
    public static String getBladesConfigJson() {
        return GSON.toJson(LOADED_BLADES);
    }

    /**
     * Replaces in-memory recipes and blades without writing anything to disk. If the blades JSON
     * fails to parse, the recipes have already been replaced, so the two parts can end up from
     * different sources.
     */
    public static void handleConfigSync(String crusherJson, String bladesJson) {
        try {
            CrusherConfig serverCrusher = GSON.fromJson(crusherJson, CrusherConfig.class);
            if (serverCrusher != null) {
                CRUSHER.recipes = serverCrusher.recipes;
            }
            
            // The TypeToken keeps the generic value type at runtime; with a raw Map.class Gson
            // would not know to build BladeData values.
            Type bladesMapType = new TypeToken<LinkedHashMap<String, BladeData>>(){}.getType();
            Map<String, BladeData> serverBlades = GSON.fromJson(bladesJson, bladesMapType);
            if (serverBlades != null) {
                // Clearing and refilling keeps the same map instance, so any code already holding
                // LOADED_BLADES sees the new contents.
                LOADED_BLADES.clear();
                LOADED_BLADES.putAll(serverBlades);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds or updates one output and saves. The recipe is found by exact string equality with the
     * input id, so tag inputs are never matched here. Adding minecraft:flint at 0.3 to a gravel
     * recipe that already lists flint at 0.15 changes that chance to 0.3 rather than adding a
     * second entry. Returns true whenever both ids resolve.
     */
    public static boolean addCrusherOutput(Item inputItem, Item outputItem, double chance) {
        ResourceLocation inputRl = BuiltInRegistries.ITEM.getKey(inputItem);
        ResourceLocation outputRl = BuiltInRegistries.ITEM.getKey(outputItem);
        if (inputRl == null || outputRl == null) return false;

        String inputName = inputRl.toString();
        String outputName = outputRl.toString();

        CrusherRecipe targetRecipe = null;
        for (CrusherRecipe recipe : CRUSHER.recipes) {
            if (recipe.input != null && recipe.input.equals(inputName)) {
                targetRecipe = recipe;
                break;
            }
        }

        if (targetRecipe == null) {
            targetRecipe = new CrusherRecipe(inputName, new ArrayList<>());
            // A list built by List.of or supplied by the caller may not support add, so it is
            // first copied into an ArrayList; otherwise the add below could throw
            // UnsupportedOperationException.
            if (!(CRUSHER.recipes instanceof ArrayList)) {
                CRUSHER.recipes = new ArrayList<>(CRUSHER.recipes);
            }
            CRUSHER.recipes.add(targetRecipe);
        }

        // The same copy applies to the outputs list, which may also be immutable or missing after loading.
        if (!(targetRecipe.outputs instanceof ArrayList)) {
            targetRecipe.outputs = targetRecipe.outputs == null ? new ArrayList<>() : new ArrayList<>(targetRecipe.outputs);
        }

        boolean updated = false;
        for (CrusherOutput output : targetRecipe.outputs) {
            if (output.item != null && output.item.equals(outputName)) {
                output.chance = chance;
                updated = true;
                break;
            }
        }

        if (!updated) {
            targetRecipe.outputs.add(new CrusherOutput(outputName, chance));
        }

        saveCrusherConfig();
        return true;
    }

    /**
     * Removes the first output whose id matches and saves only when something was removed. Returns
     * false when the recipe or the output is absent.
     */
    public static boolean removeCrusherOutput(Item inputItem, Item outputItem) {
        ResourceLocation inputRl = BuiltInRegistries.ITEM.getKey(inputItem);
        ResourceLocation outputRl = BuiltInRegistries.ITEM.getKey(outputItem);
        if (inputRl == null || outputRl == null) return false;

        String inputName = inputRl.toString();
        String outputName = outputRl.toString();

        CrusherRecipe targetRecipe = null;
        for (CrusherRecipe recipe : CRUSHER.recipes) {
            if (recipe.input != null && recipe.input.equals(inputName)) {
                targetRecipe = recipe;
                break;
            }
        }

        if (targetRecipe == null) return false;

        if (!(targetRecipe.outputs instanceof ArrayList)) {
            targetRecipe.outputs = targetRecipe.outputs == null ? new ArrayList<>() : new ArrayList<>(targetRecipe.outputs);
        }

        boolean removed = false;
        // The loop stops right after the removal, so removing while indexing is safe, and only the
        // first of any duplicate entries goes.
        for (int i = 0; i < targetRecipe.outputs.size(); i++) {
            CrusherOutput output = targetRecipe.outputs.get(i);
            if (output.item != null && output.item.equals(outputName)) {
                targetRecipe.outputs.remove(i);
                removed = true;
                break;
            }
        }

        // A recipe left with no outputs is dropped from the list. This also happens when it was
        // already empty and nothing was removed; in that case the change stays in memory, because
        // the save below is skipped.
        if (targetRecipe.outputs.isEmpty()) {
            if (!(CRUSHER.recipes instanceof ArrayList)) {
                CRUSHER.recipes = new ArrayList<>(CRUSHER.recipes);
            }
            CRUSHER.recipes.remove(targetRecipe);
        }

        if (removed) {
            saveCrusherConfig();
        }
        return removed;
    }
}
