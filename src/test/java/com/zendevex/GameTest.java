/*
 * Each test runs the game in its own JVM on a fresh folder and checks the printed text: setup
 * messages, default config files, the creative tab, fallbacks for odd blade files, the config
 * screen and JEI's layout.
 */
package com.zendevex;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static com.zendevex.Game.*;
import static org.junit.jupiter.api.Assertions.*;

class GameTest {

    /**
     * JUnit makes a new empty folder for each test, so no test sees config that another wrote.
     */
    @TempDir
    Path dir;

    @Test
    void loadsTheModAndWritesTheDefaultConfig() throws Exception {
        assertHas(play(dir), "HELLO FROM GEODES CRUSHER COMMON SETUP", "HELLO FROM GEODES CRUSHER CLIENT SETUP", "ready");
        Path config = dir.resolve("config/zendevex");
        assertTrue(Files.exists(config.resolve("general.json")) && Files.exists(config.resolve("crusher.json")));
        try (var blades = Files.list(config.resolve("blades"))) {
            // Counts only blade folders holding both files; the default config gives seven.
            assertEquals(7, blades.filter(b -> Files.exists(b.resolve("config.json")) && Files.exists(b.resolve("drops.json"))).count());
        }
    }

    @Test
    void creativeTabListsCrushersAndBlades() throws Exception {
        // Matched as one block, so the order of the crusher entries is checked too.
        assertHas(play(dir, "tab"), "ZendeVex Crushers\n  Sky Crusher\n  Stone Crusher\n  Electric Crusher\n  Crank\n  Crushing Wheel\n  ", "  Star Blade\n");
    }

    @Test
    void extraBladeFolderAndNullConfigFallBack() throws Exception {
        // Runs once first so the default config exists before two of its files are overwritten.
        play(dir);
        write(dir, "blades/obsidian_blade/drops.json", "[]");
        write(dir, "blades/star_blade/config.json", "null");
        // A folder with only drops.json still gives a blade named after the folder, and the null
        // config leaves star_blade showing its key.
        assertHas(play(dir, "tab"), "  obsidian_blade\n", "  item.zendevex.star_blade\n", "  Wooden Blade\n");
    }

    @Test
    void modListOpensTheConfigScreen() throws Exception {
        assertHas(play(dir, "config"), "screen \"ZendeVex Configuration\"");
    }

    @Test
    void jeiShowsOneRecipePerBladeWithTheCrushersAsCatalysts() throws Exception {
        String out = play(dir, "jei");
        assertHas(out, "category \"Sky Crusher\"", "catalyst Sky Crusher\ncatalyst Stone Crusher\ncatalyst Electric Crusher\n",
                "recipe\nslot INPUT at 10,41: minecraft:gravel\nslot CATALYST at 10,63: zendevex:wooden_blade\nslot OUTPUT at 50,6: minecraft:flint | Chance: 15%\n",
                "slot OUTPUT at 140,6: minecraft:lapis_lazuli | Chance: 2%\n");
        // Seven recipes split into eight pieces, hence the minus one.
        assertEquals(7, out.split("\nrecipe\n").length - 1);
    }

    @Test
    void jeiShowsTagInputsAndSkipsUnknownIds() throws Exception {
        write(dir, "blades/tag_blade/drops.json", "[{input:'#minecraft:logs',outputs:[{item:'minecraft:nope'},{item:'minecraft:flint'},{item:'minecraft:coal'},"
                + "{item:'minecraft:sand'},{item:'minecraft:diamond'},{item:'minecraft:gravel'},{item:'minecraft:iron_nugget'},{item:'minecraft:gold_nugget'}]},"
                + "{input:'minecraft:nope',outputs:[]}]");
        // The unknown output is dropped, so flint comes first at 50,6 and gold_nugget, seventh of
        // the known outputs, starts a new row; the unknown input still yields a recipe, with no
        // input slot.
        assertHas(play(dir, "jei"), "slot INPUT at 10,41: minecraft:oak_log minecraft:birch_log\nslot CATALYST at 10,63: zendevex:tag_blade\n"
                + "slot OUTPUT at 50,6: minecraft:flint", "slot OUTPUT at 50,24: minecraft:gold_nugget", "recipe\nslot CATALYST at 10,63: zendevex:tag_blade\nfill");
    }
}
