/*
 * Checks the /crusher commands in a scripted game run inside a temporary folder. It covers adding
 * and removing outputs in crusher.json, refusing bad arguments, reloading edited files, and
 * sending both config tables to players as a sync payload. Assertions match lines of the run's
 * text output, including the commands' Portuguese messages.
 */
package com.zendevex;

import java.nio.file.Files;
import java.nio.file.Path;

import com.zendevex.network.SyncConfigsPayload;

import io.netty.buffer.Unpooled;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.loading.FMLPaths;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static com.zendevex.Game.*;
import static org.junit.jupiter.api.Assertions.*;

class CommandsTest {

    @TempDir
    Path dir;

    @Test
    void addStoresOutputsAndRefusesBadArguments() throws Exception {
        // Each bad call must fail with its own message. A chance without an output item and
        // nothing held is refused, and so are a console sender, a chance of 1.5 and an unknown id.
        // Once flint is held, the same kind of call uses it as the output. Bare names such as
        // cobblestone resolve to minecraft ids.
        assertHas(play(dir, "/crusher add minecraft:cobblestone 0.5 minecraft:gravel", "/crusher add cobblestone 1.0", "hold flint", "/crusher add cobblestone 0.25",
                        "/crusher add cobblestone 0.75 gravel", "console crusher add cobblestone 0.5", "/crusher add cobblestone 1.5 gravel", "/crusher add minecraft:nope 0.5 gravel"),
                "minecraft:gravel com 50% de chance a partir de minecraft:cobblestone", "segurar um item", "minecraft:flint com 25%",
                "A player is required", "Double must not be more than 1.0, found 1.5", "Unknown item 'minecraft:nope'");
        // Gravel ends at 0.75 ahead of flint at 0.25, so adding gravel again replaced its 0.5
        // chance in place rather than appending a second entry.
        assertHas(Files.readString(dir.resolve("config/zendevex/crusher.json")).replaceAll("\\s", ""),
                "{\"item\":\"minecraft:gravel\",\"chance\":0.75},{\"item\":\"minecraft:flint\",\"chance\":0.25}]");
    }

    @Test
    void removeDropsAnOutputOnce() throws Exception {
        // The second identical remove finds nothing, and the file no longer mentions cobblestone,
        // so removing the last output drops the whole recipe entry.
        assertHas(play(dir, "/crusher add cobblestone 0.5 gravel", "/crusher remove cobblestone gravel", "/crusher remove cobblestone gravel"),
                "Removido drop minecraft:gravel do Triturador para a entrada minecraft:cobblestone", "Drop não encontrado para remover.");
        assertFalse(Files.readString(dir.resolve("config/zendevex/crusher.json")).contains("cobblestone"));
    }

    @Test
    void reloadReadsEditedFilesAndSyncsEveryPlayer() throws Exception {
        // The callback writes crusher.json. The first sand insert is expected to be refused, so
        // the edit applies only at /crusher reload; after it, sand crushes into a diamond. Coal
        // has a recipe with no outputs list; it is cranked and then given an output by command,
        // and the run must print no error.
        String out = play(dir, () -> write(dir, "crusher.json", "{recipes:[{input:'minecraft:sand',outputs:[{item:'minecraft:diamond',chance:1}]},{input:'minecraft:coal'}]}"),
                "place 0 64 0 zendevex:stone_crusher", "insert 0 64 0 sand", "/crusher reload", "insert 0 64 0 sand", "insert 0 64 0 zendevex:star_blade",
                "hold zendevex:crank", "use 0 64 0", "show 0 64 0", "insert 0 64 0 coal", "use 0 64 0", "/crusher add coal 1 flint");
        assertHas(out, "refused 1 minecraft:sand", "payload zendevex:sync_configs to Dev", "configs reloaded and synced to all clients!", "slot 2: 1 minecraft:diamond",
                "minecraft:flint com 100%");
        assertFalse(out.contains("error"));
    }

    @Test
    void joiningPlayerReceivesTheTables() throws Exception {
        // Splitting on the payload line yields 3 pieces when it appears twice: once at the first
        // join and once after the relog.
        assertEquals(3, play(dir, "relog").split("payload zendevex:sync_configs to Dev \\(\\d+ bytes\\)").length);
    }

    @Test
    void syncPayloadCarriesBothTablesThroughItsCodec() {
        // Makes config paths resolve inside the temporary folder.
        FMLPaths.loadAbsolutePaths(dir);
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        // Both relaxed-JSON strings, with unquoted keys and single quotes, are encoded, decoded
        // and then applied with handleConfigSync.
        SyncConfigsPayload.CODEC.encode(buffer, SyncConfigsPayload.fromStrings("{recipes:[{input:'minecraft:coal',outputs:[]}]}", "{synced_blade:{requiredCranks:2}}"));
        SyncConfigsPayload received = SyncConfigsPayload.CODEC.decode(buffer);
        Config.handleConfigSync(received.getCrusherJson(), received.getBladesJson());
        // A recipe whose outputs list is empty still counts as a recipe, and a blade known only
        // from the synced table gets its requiredCranks.
        assertNotNull(Config.getCrusherRecipe(BuiltInRegistries.ITEM.get(ResourceLocation.withDefaultNamespace("coal"))));
        assertEquals(2, Config.LOADED_BLADES.get("synced_blade").requiredCranks);
    }
}
