/*
 * Checks how ConfigHandler loads the settings file and how its partial and full saves treat keys
 * already in it, reading the file back with Game.saved.
 */
package com.sollalin.worldplusmod12111mod;

import static com.sollalin.worldplusmod12111mod.Game.saved;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SettingsTest {
    @BeforeEach
    void reset() { Game.reset(); }

    @Test
    void loadChangesOnlyTheGoodKeysOfAPartialFile() {
        // An unparsable number and boolean are skipped, keeping 0.75 and true; good keys apply,
        // and absent ones, such as showPosition, keep their values.
        Game.write("textScale=big\nshowWeather=maybe\nshowLight=false\npanelXPercent=0.4\n");
        ConfigHandler.reload();
        assertEquals(List.of(0.75f, true, false, 0.4f, true), List.of(ConfigHandler.textScale, ConfigHandler.showWeather,
                ConfigHandler.showLight, ConfigHandler.panelXPercent, ConfigHandler.showPosition));
        assertTrue(Game.CONFIG.delete());
        ConfigHandler.reload(); // no file: the values in memory stay
        assertEquals(0.4f, ConfigHandler.panelXPercent);
    }

    @Test
    void partialSavesKeepTheOtherKeysAndAFullSaveWritesThemAll() {
        Game.write("showWeather=false\nextra=1\n");
        ConfigHandler.panelXPercent = 0.3f;
        ConfigHandler.displayEnabled = false;
        // A position save writes the position and keeps the file's other keys, without adding the
        // display flag.
        ConfigHandler.savePosition();
        assertEquals(List.of("0.3", "false"), List.of(saved("panelXPercent"), saved("showWeather")));
        assertNull(saved("displayEnabled"));
        ConfigHandler.savePanelState();
        assertEquals(List.of("false", "false", "0.3"), List.of(saved("displayEnabled"), saved("showWeather"), saved("panelXPercent")));
        ConfigHandler.saveBlockLookerPosition();
        assertEquals(List.of("1", "false"), List.of(saved("extra"), saved("showWeather")));
        // A full save rewrites the file from memory, so showWeather goes back to true and the
        // unknown key is dropped.
        ConfigHandler.save();
        assertEquals("true", saved("showWeather"));
        assertNull(saved("extra"));
        assertTrue(Game.CONFIG.delete());
        ConfigHandler.savePanelState(); // with no file a partial save writes the whole file
        assertEquals("0.75", saved("textScale"));
    }
}
