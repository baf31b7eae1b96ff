// Stand-in for Minecraft's client main: loads the mods, lets one player join a single-player world and runs console verbs.
package net.minecraft.client.main;

import com.mojang.brigadier.*;
import com.mojang.brigadier.exceptions.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import mezz.jei.api.*;
import mezz.jei.library.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.client.gui.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.energy.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.items.*;
import net.neoforged.neoforge.network.*;

public class Main {
    private static final Level level = new Level(false);
    private static final ServerPlayer player = new ServerPlayer("Dev", level);
    private static final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
    private static JeiRuntime jei;

    public static void main(String[] args) throws Exception {
        // The game logs at info level to standard output, whatever Maven's -q set in this JVM.
        System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
        System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "info");
        // The game folder is the first bare argument, defaulting to run, whereas Minecraft's Main
        // reads named options such as --gameDir.
        ModLoader.load(Path.of(args.length > 0 ? args[0] : "run"));
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands, null));
        List<IModPlugin> plugins = new ArrayList<>();
        for (Class<?> c : ModLoader.SCANNED) {
            if (c.isAnnotationPresent(JeiPlugin.class)) plugins.add((IModPlugin) c.getConstructor().newInstance());
        }
        jei = new JeiRuntime(plugins);
        join();
        System.out.println("ready");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Reads verbs from standard input until quit or end of input; the real client has no such
        // console.
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            if (line.isBlank()) continue;
            System.out.println("> " + line.trim());
            try {
                run(line.trim(), line.trim().split(" +"));
            } catch (Exception e) {
                System.out.println("error: " + e.getMessage());
            }
        }
    }

    private static void join() {
        PacketDistributor.PLAYERS.add(player);
        System.out.println("Dev joined the game");
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    private static void run(String line, String[] w) throws Exception {
        switch (w[0]) {
            case "console" -> command(line.substring(8), null);
            case "hold" -> {
                player.getInventory().setItem(player.getInventory().selected, new ItemStack(lookup(BuiltInRegistries.ITEM, w[1]), number(w, 2, 1)));
                System.out.println("holding " + player.getMainHandItem());
            }
            case "place" -> {
                level.setBlock(pos(w), lookup(BuiltInRegistries.BLOCK, w[4]).defaultBlockState(), 3);
                System.out.println("placed " + w[4]);
            }
            case "use" -> {
                Screen before = Minecraft.getInstance().screen;
                BlockHitResult hit = new BlockHitResult(pos(w));
                BlockState state = level.getBlockState(pos(w));
                ItemInteractionResult result = state.useItemOn(player.getMainHandItem(), level, player, InteractionHand.MAIN_HAND, hit);
                System.out.println("use: " + (result == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION ? state.useWithoutItem(level, player, hit) : result));
                if (Minecraft.getInstance().screen != before) draw(-1, -1);
            }
            case "click" -> System.out.println("moved " + player.containerMenu.quickMoveStack(player, Integer.parseInt(w[1])));
            case "screen" -> draw(number(w, 1, -1), number(w, 2, -1));
            case "tick" -> {
                for (int i = number(w, 1, 1); i > 0; i--) level.tickBlockEntities();
                System.out.println("ticked " + number(w, 1, 1));
            }
            case "insert" -> {
                IItemHandler handler = itemHandler(w);
                ItemStack stack = new ItemStack(lookup(BuiltInRegistries.ITEM, w[4]), number(w, 5, 1));
                for (int slot = 0; slot < handler.getSlots() && !stack.isEmpty(); slot++) {
                    ItemStack rest = handler.insertItem(slot, stack, false);
                    if (rest.getCount() < stack.getCount()) System.out.println("inserted " + (stack.getCount() - rest.getCount()) + " into slot " + slot);
                    stack = rest;
                }
                if (!stack.isEmpty()) System.out.println("refused " + stack);
            }
            case "extract" -> System.out.println("extracted " + itemHandler(w).extractItem(Integer.parseInt(w[4]), number(w, 5, 64), false));
            case "energy" -> {
                IEnergyStorage storage = level.getCapability(Capabilities.EnergyStorage.BLOCK, pos(w), null);
                System.out.println("accepted " + storage.receiveEnergy(Integer.parseInt(w[4]), false) + " FE, stored " + storage.getEnergyStored() + " / " + storage.getMaxEnergyStored() + " FE");
            }
            case "show" -> {
                IItemHandler handler = itemHandler(w);
                for (int slot = 0; slot < handler.getSlots(); slot++) {
                    if (!handler.getStackInSlot(slot).isEmpty()) System.out.println("slot " + slot + ": " + handler.getStackInSlot(slot));
                }
                IEnergyStorage storage = level.getCapability(Capabilities.EnergyStorage.BLOCK, pos(w), null);
                if (storage != null) System.out.println("energy " + storage.getEnergyStored() + " / " + storage.getMaxEnergyStored() + " FE");
            }
            case "reload-world" -> {
                for (BlockEntity old : level.blockEntities()) {
                    // Rebuilds each block entity in memory from its own saved tag, with no
                    // registry lookup, instead of writing the world to disk and reading it back.
                    BlockEntity loaded = ((EntityBlock) old.getBlockState().getBlock()).newBlockEntity(old.getBlockPos(), old.getBlockState());
                    loaded.loadWithComponents(old.saveWithoutMetadata(null), null);
                    level.setBlockEntity(loaded);
                }
                player.containerMenu = null;
                Minecraft.getInstance().setScreen(null);
                System.out.println("world saved and loaded");
            }
            case "relog" -> {
                // Keeps the same player object and only reposts the login event, whereas Minecraft
                // builds a new player on rejoin.
                PacketDistributor.PLAYERS.remove(player);
                System.out.println("Dev left the game");
                join();
            }
            case "tab" -> BuiltInRegistries.CREATIVE_MODE_TAB.values().forEach(tab -> {
                System.out.println(tab.getDisplayName().getString());
                tab.getDisplayItems().forEach(stack -> System.out.println("  " + stack.getHoverName().getString()));
            });
            case "jei" -> jei.print();
            case "config" -> {
                for (ModContainer mod : ModLoader.MODS) {
                    Minecraft.getInstance().setScreen(mod.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(mod, null));
                    draw(-1, -1);
                }
            }
            default -> {
                if (!line.startsWith("/")) throw new IllegalArgumentException("unknown verb " + w[0]);
                command(line.substring(1), player);
            }
        }
    }

    private static void command(String input, ServerPlayer sender) {
        try {
            // Every command runs at permission level 4 whatever the sender; Minecraft gives a
            // single-player owner that level only with cheats on.
            commands.execute(input, new CommandSourceStack(4, sender));
        } catch (CommandSyntaxException e) {
            System.out.println(e.getMessage());
        }
    }

    private static void draw(int mouseX, int mouseY) {
        Screen screen = Minecraft.getInstance().screen;
        System.out.println("screen \"" + screen.getTitle().getString() + "\"");
        screen.render(new GuiGraphics(), mouseX, mouseY, 0f);
    }

    private static IItemHandler itemHandler(String[] w) { return Objects.requireNonNull(level.getCapability(Capabilities.ItemHandler.BLOCK, pos(w), null), "no item handler"); }

    private static <T> T lookup(Registry<T> registry, String id) {
        ResourceLocation rl = ResourceLocation.tryParse(id);
        if (rl == null || !registry.containsKey(rl)) throw new IllegalArgumentException("unknown id " + id);
        return registry.get(rl);
    }

    private static BlockPos pos(String[] w) { return new BlockPos(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3])); }
    private static int number(String[] w, int index, int fallback) { return w.length > index ? Integer.parseInt(w[index]) : fallback; }
}
