package com.sollalin.worldplusmod12111mod;

import example.ExampleGame;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Optional;
import java.util.Properties;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;

/** The example game with the mod booted once for the whole test JVM, as the loader does; a bus keeps its listeners. */
final class Game {
    static final File CONFIG = new File(ConfigHandler.CONFIG_PATH);
    static final String BOOT_OUTPUT;
    static final boolean AUTO_SLIDE_LOADED_AT_START;
    static final ExampleGame GAME;
    static final Minecraft MC = Minecraft.getInstance();
    private static final String DEFAULTS;

    static {
        write("autoSlide=true\n"); // a settings file left by an earlier session
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        GAME = new ExampleGame();
        System.setOut(out);
        BOOT_OUTPUT = printed.toString();
        AUTO_SLIDE_LOADED_AT_START = ConfigHandler.autoSlide;
        ConfigHandler.autoSlide = false;
        ConfigHandler.save();
        DEFAULTS = read();
    }

    private Game() { }

    /** Back to play in the example's world, with the default settings saved and loaded. */
    static void reset() {
        WorldPanel.stopDrag();
        write(DEFAULTS);
        ConfigHandler.reload();
        MC.setScreen(null);
        MC.singleplayerServer = GAME.server;
        MC.getDebugOverlay().show = false;
        Level level = GAME.level;
        level.dimension = Level.OVERWORLD;
        level.difficulty = Difficulty.NORMAL;
        level.getLightEngine().blockLight = 0;
        level.getLightEngine().skyLight = 15;
        biome("plains", 0.8f);
        level.blocks.clear();
        GAME.serverPlayer.respawnConfig = null;
        GAME.run("tick 61"); // lets the sync of the boot's login run, and the drag and slide settle
        GAME.run("time 0");
        GAME.run("weather clear");
        GAME.run("tp 100.5 64 -20.5");
        hud(); // the panel caches its bounds when drawn, as every frame does
    }

    static void biome(String path, float temperature) {
        GAME.level.getBiomeManager().biome = new Holder<>(path == null ? Optional.empty()
                : Optional.of(new ResourceKey<>(Identifier.fromNamespaceAndPath("minecraft", path))), new Biome(temperature));
    }

    /** What the registered HUD layer, or the open screen, draws. */
    static List<GuiGraphics.Text> drawn() { return GAME.draw().drawn; }

    /** The HUD's rows: texts drawn on one line joined, trimmed. */
    static List<String> hud() {
        StringBuilder rows = new StringBuilder();
        int y = Integer.MIN_VALUE;
        for (GuiGraphics.Text t : drawn()) {
            if (t.y() != y) rows.append('\n');
            rows.append(t.text());
            y = t.y();
        }
        return rows.toString().lines().map(String::trim).filter(l -> !l.isEmpty()).toList();
    }

    /** The value shown after a label such as "Time:", or null. */
    static String row(String label) {
        return hud().stream().filter(l -> l.startsWith(label + " ")).map(l -> l.substring(label.length() + 1))
                .findFirst().orElse(null);
    }

    /** Presses and releases the left button on the drawn text that ends with this. */
    static void click(String text) {
        GuiGraphics.Text t = drawn().stream().filter(d -> d.text().endsWith(text)).findFirst().orElseThrow();
        GAME.run("press " + t.x() + " " + t.y());
        GAME.run("release " + t.x() + " " + t.y());
    }

    static String saved(String key) {
        Properties p = new Properties();
        try (FileReader r = new FileReader(CONFIG)) {
            p.load(r);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return p.getProperty(key);
    }

    static void write(String settings) {
        try {
            CONFIG.getParentFile().mkdirs();
            Files.writeString(CONFIG.toPath(), settings);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static String read() {
        try {
            return Files.readString(CONFIG.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
