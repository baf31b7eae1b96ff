/*
 * Plays crusher scenarios through the scripted game helpers and checks the printed results. It
 * covers crank turns across a world reload, blade drop tables winning over crusher.json, blade
 * wear, which slots automation may use, the disable switch, and the electric crusher's energy use,
 * progress arrow and energy bar.
 */
package com.zendevex;

import java.nio.file.Path;

import net.neoforged.fml.loading.FMLPaths;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static com.zendevex.Game.*;
import static org.junit.jupiter.api.Assertions.*;

class CrusherTest {

    @TempDir
    Path dir;

    @Test
    void skyCrusherTurnsWithTheCrankAndKeepsItsTurns() throws Exception {
        // Menu slot 38 is the first hotbar slot, so each click shift-moves the held stack into the
        // blade or input slot. Four turns around the reload end in one crush: the gravel goes from
        // 16 to 15 and the blade takes 1 of its 100 damage.
        assertHas(play(dir, "place 0 64 0 zendevex:sky_crusher", "hold zendevex:wooden_blade", "use 0 64 0", "click 38", "hold gravel 16", "click 38",
                        "hold zendevex:crank", "use 0 64 0", "use 0 64 0", "use 0 64 0", "reload-world", "use 0 64 0", "show 0 64 0"),
                "container/dispenser.png", "empty_input_slot.png", "empty_blade_slot.png", "moved 1 zendevex:wooden_blade", "moved 16 minecraft:gravel",
                "slot 0: 15 minecraft:gravel", "slot 1: 1 zendevex:wooden_blade (damage 1/100)");
    }

    @Test
    void bladeTableComesFirstAndBladesWear() throws Exception {
        // Durability 1 means the blade breaks on its first crush, and requiredCranks 1 means one
        // crank use crushes.
        write(dir, "blades/sure_blade/config.json", "{durability:1,requiredCranks:1}");
        // Sand at chance 1 always drops. Diamond at chance 0 never does, because nextDouble() is
        // never below 0.
        write(dir, "blades/sure_blade/drops.json", "[{input:'minecraft:gravel',outputs:[{item:'minecraft:sand',chance:1},{item:'minecraft:diamond',chance:0}]}]");
        // If this table were used for gravel it would give coal, so coal in the output would mean
        // the blade's own table was skipped.
        write(dir, "crusher.json", "{recipes:[{input:'minecraft:gravel',outputs:[{item:'minecraft:coal',chance:1}]},"
                + "{input:'minecraft:cobblestone',outputs:[{item:'minecraft:flint',chance:1}]}]}");
        String out = play(dir, "place 0 64 0 zendevex:sky_crusher", "insert 0 64 0 zendevex:sure_blade", "insert 0 64 0 gravel", "hold zendevex:crank",
                "use 0 64 0", "show 0 64 0", "insert 0 64 0 zendevex:star_blade", "insert 0 64 0 cobblestone", "use 0 64 0", "show 0 64 0");
        // The first show lists only slot 2, so the input was used and the one-use blade was
        // removed. The star_blade then falls back to crusher.json for cobblestone, and flint, not
        // matching the sand, takes the next empty slot 3.
        assertHas(out, "> show 0 64 0\nslot 2: 1 minecraft:sand\n>", "slot 1: 1 zendevex:star_blade\nslot 2: 1 minecraft:sand\nslot 3: 1 minecraft:flint\n");
        assertFalse(out.contains("diamond") || out.contains("coal"), out);
    }

    @Test
    void stoneCrusherLetsAutomationOnlyFeedItAndTakeOutputs() throws Exception {
        // This blade has a drops file but no config.json.
        write(dir, "blades/sure_blade/drops.json", "[{input:'minecraft:gravel',outputs:[{item:'minecraft:flint',chance:1}]}]");
        // Through the exposed view, slot 0 takes 64 gravel and the other 6 are refused. A diamond
        // is neither input nor blade, so it is refused, and extracting the input yields air. The
        // sky crusher's raw inventory instead puts the diamond in output slot 2 and gives it back.
        assertHas(play(dir, "place 0 64 0 zendevex:stone_crusher", "insert 0 64 0 gravel 70", "insert 0 64 0 zendevex:sure_blade", "insert 0 64 0 diamond",
                        "extract 0 64 0 0", "hold zendevex:crank", "use 0 64 0", "use 0 64 0", "use 0 64 0", "use 0 64 0", "extract 0 64 0 2",
                        "place 1 64 0 zendevex:sky_crusher", "insert 1 64 0 diamond", "extract 1 64 0 2"),
                "inserted 64 into slot 0\nrefused 6 minecraft:gravel", "inserted 1 into slot 1", "refused 1 minecraft:diamond", "extracted 0 minecraft:air",
                "extracted 1 minecraft:flint", "inserted 1 into slot 2\n", "extracted 1 minecraft:diamond");
    }

    @Test
    void disableAllStopsEveryCrusherAndIsSaved() throws Exception {
        // Config paths must point into the temporary folder before setDisableAll.
        FMLPaths.loadAbsolutePaths(dir);
        Config.setDisableAll(true);
        // With the switch on, findRecipe is always null: crank use does nothing, and the electric
        // tick returns before paying, so both keep their input and blade, no outputs appear, and
        // all 900 FE remain.
        assertHas(play(dir, "place 0 64 0 zendevex:sky_crusher", "insert 0 64 0 zendevex:star_blade", "insert 0 64 0 gravel", "hold zendevex:crank", "use 0 64 0",
                        "place 1 64 0 zendevex:electric_crusher", "insert 1 64 0 zendevex:star_blade", "insert 1 64 0 gravel", "energy 1 64 0 900", "tick 200",
                        "show 0 64 0", "show 1 64 0"),
                "slot 0: 1 minecraft:gravel\nslot 1: 1 zendevex:star_blade\n> show", "slot 0: 1 minecraft:gravel\nslot 1: 1 zendevex:star_blade\nenergy 900");
    }

    @Test
    void electricCrusherRunsOnEnergyAndShowsIt() throws Exception {
        // Here a tick costs 20 FE, so 50 ticks leave 1500 of 2500, shown in the tooltip. Progress
        // 50 of 200 draws a 6-pixel arrow, since 50 / 200 * 24 = 6. Only 8500 of the 9000 offered
        // fits under 10000. The last 150 ticks cost 3000, leaving 7000, and finish one crush.
        assertHas(play(dir, "place 0 64 0 zendevex:electric_crusher", "insert 0 64 0 zendevex:diamond_blade", "insert 0 64 0 gravel 2", "energy 0 64 0 2500",
                        "tick 50", "use 0 64 0", "screen 280 60", "energy 0 64 0 9000", "tick 150", "show 0 64 0"),
                "accepted 2500 FE", "furnace.png at 179,72 size 6x17 from 176,31", "fill 274,90 to 288,95 colour FFD32F2F", "tooltip \"1500 / 10000 FE\"",
                "accepted 8500 FE, stored 10000 / 10000 FE", "slot 0: 1 minecraft:gravel", "energy 7000 / 10000 FE");
    }

    @Test
    void electricProgressNeedsEnergyABladeAndAnInput() throws Exception {
        // The first 10 ticks have no energy and do nothing. After that, 1000 FE pays for 10 ticks
        // at 20, leaving 800. Taking the blade out through menu slot 1 makes the next tick reset
        // progress to 0, so no arrow overlay from 176,31 is drawn.
        String out = play(dir, "place 0 64 0 zendevex:electric_crusher", "insert 0 64 0 zendevex:diamond_blade", "insert 0 64 0 gravel", "tick 10", "use 0 64 0",
                "energy 0 64 0 1000", "tick 10", "click 1", "tick 1", "screen", "show 0 64 0");
        assertFalse(out.contains("from 176,31"), out);
        assertHas(out, "moved 1 zendevex:diamond_blade", "energy 800 / 10000 FE");
    }

    @Test
    void electricCrusherRunsFreeWhenEnergyIsDisabled() throws Exception {
        // With energy off, 200 ticks crush one gravel while the buffer stays at 0.
        write(dir, "general.json", "{enableElectricEnergy:false}");
        assertHas(play(dir, "place 0 64 0 zendevex:electric_crusher", "insert 0 64 0 zendevex:diamond_blade", "insert 0 64 0 gravel 2", "tick 200",
                "show 0 64 0"), "slot 0: 1 minecraft:gravel", "energy 0 / 10000 FE");
    }
}
