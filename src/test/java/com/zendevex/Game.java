package com.zendevex;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Callable;

import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Starts the stand-in game in a JVM of its own on a game folder, types console lines and returns
 * everything it printed.
 */
final class Game {

    static String play(Path dir, String... lines) throws Exception {
        return play(dir, () -> null, lines);
    }

    /** whenReady runs once the game has loaded and printed "ready", before the lines are typed. */
    static String play(Path dir, Callable<?> whenReady, String... lines) throws Exception {
        Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
                System.getProperty("java.class.path"), "net.minecraft.client.main.Main", dir.toString()).redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(game.getInputStream()));
        StringBuilder text = new StringBuilder();
        for (String line; (line = out.readLine()) != null && !line.equals("ready"); ) text.append(line).append('\n');
        whenReady.call();
        game.getOutputStream().write((String.join("\n", lines) + "\nquit\n").getBytes());
        game.getOutputStream().close();
        return text.append("ready\n").append(new String(game.getInputStream().readAllBytes())).toString();
    }

    static Path write(Path dir, String file, String text) throws Exception {
        Path path = dir.resolve("config/zendevex/" + file);
        Files.createDirectories(path.getParent());
        return Files.writeString(path, text);
    }

    static void assertHas(String out, String... parts) {
        for (String part : parts) assertTrue(out.contains(part), () -> "missing \"" + part + "\" in:\n" + out);
    }
}
