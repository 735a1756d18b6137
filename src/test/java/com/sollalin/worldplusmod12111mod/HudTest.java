/*
 * Checks the mod's boot and the HUD panel's rows against the example world that Game.reset()
 * leaves: seed 12345, player at 100.5 64 -20.5, time 0, clear weather, plains at 0.8, sky light 15
 * and block light 0. Tests set world fields or ConfigHandler statics directly, then read a fresh
 * draw through Game.hud() and Game.row(), which join the texts drawn at one y into a row.
 */
package com.sollalin.worldplusmod12111mod;

import static com.sollalin.worldplusmod12111mod.Game.GAME;
import static com.sollalin.worldplusmod12111mod.Game.row;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HudTest {
    @BeforeEach
    void reset() { Game.reset(); }

    @Test
    void startLoadsSettingsAndRegistersTheClientParts() throws IOException {
        assertTrue(Game.BOOT_OUTPUT.contains("[sollalin] World Plus loaded!"));
        // The file written before boot held autoSlide=true, so the settings were loaded at
        // startup.
        assertTrue(Game.AUTO_SLIDE_LOADED_AT_START);
        assertEquals(List.of(Identifier.fromNamespaceAndPath("worldplusmod", "hud")), List.copyOf(GAME.layers.layers.keySet()));
        assertEquals(1, GAME.keyMappings.size());
        String lang = new String(getClass().getResourceAsStream("/assets/worldplusmod/lang/en_us.json").readAllBytes());
        // The key mapping's name must appear as a key in the English language file.
        assertTrue(lang.contains('"' + GAME.keyMappings.get(0).getName() + '"'));
        String mods = new String(getClass().getResourceAsStream("/META-INF/mods.toml").readAllBytes());
        assertTrue(mods.contains("modId=\"sollalin\"") && mods.contains("version=\"1.0.2\""));
        assertNotNull(FMLJavaModLoadingContext.get().getExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class));
    }

    @Test
    void panelShowsEverySectionFromTheWorld() {
        // Worked from the player: x 100.5 is block 100, chunk 100 >> 4 = 6 and in-chunk 100 & 15 =
        // 4; z -20.5 is block -21, chunk -2 and in-chunk 11. Time 0 reads 6:00 AM on day 1.
        assertEquals(List.of("[-] World Plus 1.0.2",
                "[-] Time", "Time: 6:00 AM", "Day: 1", "FPS: 60",
                "[-] Day/Night Cycle", "Phase: Dawn", "Cycle:", "Moon: Full Moon",
                "[-] Weather", "Status: Clear",
                "[-] Light", "Light: 15 (safe)", "Block Light: 0", "Sky Light: 15 (raw:15)",
                "[-] Chunk Info", "Chunk: 6, -2", "Y Level: 64", "Slime Chunk: Yes", "In-Chunk: 4, 11",
                "[-] World", "Dimension: Overworld", "Difficulty: Normal", "Seed: 12345", "Spawn Dist: 103m", "Bed Spawn: Not Set",
                "[-] Position", "X: 100", "Y: 64", "Z: -21", "Biome: Plains", "Temperature: Temperate (0.80)",
                "[.] toggle | drag to move"), Game.hud());
    }

    @Test
    void panelHonoursSettingsAndHidesWhenOffOrUnderTheDebugScreen() {
        // With every optional section off and the cycle section collapsed, only the time rows and
        // the cycle header remain.
        ConfigHandler.showDayCount = ConfigHandler.showMoonPhase = ConfigHandler.showWeather = ConfigHandler.showLight = false;
        ConfigHandler.showChunkInfo = ConfigHandler.showWorldInfo = ConfigHandler.showPosition = false;
        ConfigHandler.sectionCycleCollapsed = true;
        assertEquals(List.of("[-] World Plus 1.0.2", "[-] Time", "Time: 6:00 AM", "FPS: 60", "[+] Day/Night Cycle",
                "[.] toggle | drag to move"), Game.hud());
        ConfigHandler.panelExpanded = false;
        assertEquals(List.of("[+] World Plus 1.0.2"), Game.hud());
        // An open debug screen hides the whole panel, as does turning the display off.
        GAME.run("debug");
        assertEquals(List.of(), Game.hud());
        GAME.run("debug");
        ConfigHandler.displayEnabled = false;
        assertEquals(List.of(), Game.hud());
    }

    @Test
    void textScaleAndPositionPlaceThePanel() {
        ConfigHandler.textScale = 1.5f;
        ConfigHandler.panelXPercent = ConfigHandler.panelYPercent = 0.5f;
        // The scaled screen is 320 x 180: x 160 is clamped to 320 - 190 - 2 = 128, y is 90; the header text
        // sits 3 right and 2 down from there, all times 1.5.
        GuiGraphics.Text header = Game.drawn().get(0);
        // Worked: 128 + 3 = 131 and 90 + 2 = 92, and times 1.5 these give 196.5 and 138, drawn at
        // 197, 138.
        assertEquals(List.of(197, 138), List.of(header.x(), header.y()));
    }

    @Test
    void clockDayCountAndMoonPhase() {
        // Tick 0 is 6 AM and each 1000 ticks is an hour, so 18000 is midnight.
        GAME.run("time 18000");
        assertEquals("12:00 AM", row("Time:"));
        // 85500 = 3 × 24000 + 13500, so it is day 4 at 6 + 13.5 hours, 7:30 PM, and three
        // completed days give the fourth moon phase, Waning Crescent.
        GAME.run("time 85500"); // day 4 (three days done), 13500 ticks in
        assertEquals(List.of("7:30 PM", "4", "Waning Crescent"), List.of(row("Time:"), row("Day:"), row("Moon:")));
        ConfigHandler.show24HourTime = true;
        assertEquals("19:30", row("Time:"));
    }

    @Test
    void dayNightPhaseThresholds() {
        // Each phase starts at its listed tick, and 1499 and 22500 check both ends of Dawn; each
        // check sets the time itself, so the map's order does not matter.
        Map.of(1499, "Dawn", 1500, "Sunrise", 3000, "Morning", 6000, "Noon", 7500, "Afternoon",
                12000, "Sunset", 13800, "Dusk", 15000, "Night", 22500, "Dawn").forEach((tick, phase) -> {
            GAME.run("time " + tick);
            assertEquals(phase, row("Phase:"), "tick " + tick);
        });
    }

    @Test
    void lightLabelAtSevenEightAndNine() {
        GAME.level.getLightEngine().skyLight = 7;
        assertEquals("7 (mobs spawn!)", row("Light:"));
        // The row shows the brighter of block and sky light: 7 warns of spawns, 8 is borderline
        // and 9 is safe.
        GAME.level.getLightEngine().blockLight = 8; // the brighter layer counts
        assertEquals("8 (borderline)", row("Light:"));
        GAME.level.getLightEngine().skyLight = 9;
        assertEquals("9 (safe)", row("Light:"));
    }

    @Test
    void slimeChunkFromTheSeed() {
        // Worked out by hand from the game's formula for seed 12345: chunk 6, -2 is one, chunk 0, 0 is not.
        assertEquals("Yes", row("Slime Chunk:"));
        GAME.run("tp 0 64 0");
        assertEquals("No", row("Slime Chunk:"));
    }

    @Test
    void dimensionAndDifficultyNames() {
        GAME.level.dimension = Level.NETHER;
        GAME.level.difficulty = Difficulty.PEACEFUL;
        assertEquals(List.of("Nether", "Peaceful"), List.of(row("Dimension:"), row("Difficulty:")));
        GAME.level.dimension = Level.END;
        GAME.level.difficulty = Difficulty.HARD;
        assertEquals(List.of("The End", "Hard"), List.of(row("Dimension:"), row("Difficulty:")));
        GAME.level.dimension = new ResourceKey<>(Identifier.fromNamespaceAndPath("othermod", "deep_caves"));
        // A dimension other than these three shows only its identifier's path.
        assertEquals("deep_caves", row("Dimension:"));
    }

    @Test
    void biomeNameAndTemperatureBands() {
        Game.biome("dark_forest", 0.1f);
        // The biome path becomes words in title case, and with no key the biome reads Unknown.
        assertEquals(List.of("Dark Forest", "Freezing (0.10)"), List.of(row("Biome:"), row("Temperature:")));
        Game.biome(null, 0.3f);
        assertEquals(List.of("Unknown", "Cold (0.30)"), List.of(row("Biome:"), row("Temperature:")));
        // The bands as the test sets them are 0.1 Freezing, 0.3 Cold, 0.8 Temperate, 1.0 Warm and
        // 2.0 Hot, each shown to two decimals.
        Map.of(1.0f, "Warm (1.00)", 2.0f, "Hot (2.00)").forEach((temperature, band) -> {
            Game.biome("plains", temperature);
            assertEquals(band, row("Temperature:"));
        });
    }
}
