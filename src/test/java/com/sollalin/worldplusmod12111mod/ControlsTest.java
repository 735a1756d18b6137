/*
 * Drives the panel's key, mouse and drag handling and the config screen through example-game
 * commands. It then checks ConfigHandler's static settings, the keys written to the settings file,
 * the drawn text and whether the cursor is grabbed. Game.reset() leaves the mouse grabbed as in
 * play, so tests that click the panel release it first. Game.click presses and releases at the
 * drawn position of the first text ending with the given words.
 */
package com.sollalin.worldplusmod12111mod;

import static com.sollalin.worldplusmod12111mod.Game.GAME;
import static com.sollalin.worldplusmod12111mod.Game.MC;
import static com.sollalin.worldplusmod12111mod.Game.saved;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ControlsTest {
    @BeforeEach
    void reset() { Game.reset(); }

    private static List<Boolean> shownGrabbed() {
        return List.of(ConfigHandler.displayEnabled, MC.mouseHandler.isMouseGrabbed());
    }

    @Test
    void toggleKeyShowsFreesTheCursorThenHidesAndSaves() {
        // Starting from hidden, each key press steps through shown with the cursor grabbed, shown
        // with it free, then hidden with it grabbed again, and the display flag is saved on the
        // first and last steps.
        ConfigHandler.displayEnabled = false;
        GAME.run("key");
        assertEquals(List.of(true, true), shownGrabbed());
        assertEquals("true", saved("displayEnabled"));
        GAME.run("key");
        assertEquals(List.of(true, false), shownGrabbed());
        GAME.run("press 7 4"); // on the header: a drag starts
        GAME.run("key");
        assertEquals(List.of(false, true), shownGrabbed());
        assertFalse(WorldPanel.isDragging);
        assertEquals("false", saved("displayEnabled"));
        // With the config screen open, the key leaves the panel hidden.
        GAME.run("config");
        GAME.run("key");
        assertFalse(ConfigHandler.displayEnabled);
    }

    @Test
    void headerClickExpandsAndCollapsesSectionClickCollapsesASection() {
        MC.mouseHandler.releaseMouse();
        // A section header collapses only its own section, while the panel header collapses or
        // expands the whole panel, and both states are saved.
        Game.click("[-] Time");
        assertTrue(ConfigHandler.sectionTimeCollapsed);
        assertEquals("true", saved("sectionTimeCollapsed"));
        assertTrue(Game.hud().contains("[+] Time"));
        Game.click("[-] World Plus 1.0.2");
        assertFalse(ConfigHandler.panelExpanded);
        assertEquals("false", saved("panelExpanded"));
        Game.click("[+] World Plus 1.0.2");
        assertTrue(ConfigHandler.panelExpanded);
    }

    @Test
    void onlyADragPastTheThresholdMovesAndSavesThePanel() {
        MC.mouseHandler.releaseMouse();
        // While the button is held, each tick hands the cursor to updateDrag; GLFW has no window here, so the
        // test moves it as those ticks would.
        GAME.run("press 7 4");
        // With the default text scale 0.75, the 480 x 270 window is 640 x 360 scaled, so press 7,
        // 4 is scaled 9, 5 and this move is 4 scaled, under the drag threshold.
        WorldPanel.updateDrag(10, 7);
        GAME.run("release 10 7");
        assertFalse(ConfigHandler.panelExpanded, "a move of 3 is still a click");
        assertEquals("0.01", saved("panelXPercent"));

        ConfigHandler.panelExpanded = true;
        GAME.run("press 7 4");
        // Scaled 169, 125 is far past the threshold, so the release ends a drag instead of
        // toggling the panel.
        WorldPanel.updateDrag(127, 94);
        Game.drawn(); // the frames drawn while dragging
        GAME.run("release 127 94");
        assertTrue(ConfigHandler.panelExpanded);
        // Grabbed at scaled 9, 5 on a panel at 6, 3; the cursor at scaled 169, 125 puts it at 166, 123 of 640 x 360.
        assertEquals(List.of(166f / 640, 123f / 360), List.of(ConfigHandler.panelXPercent, ConfigHandler.panelYPercent));
        assertEquals(String.valueOf(166f / 640), saved("panelXPercent"));

        GAME.run("press 7 4");
        GAME.run("tick 1"); // GLFW reports the button released: the drag ends
        assertFalse(WorldPanel.isDragging);
    }

    @Test
    void clickOutsideThePanelGivesTheMouseBack() {
        MC.mouseHandler.releaseMouse();
        // A press outside the panel bounds grabs the cursor again and is not taken as a header
        // click.
        GAME.run("press 400 250");
        assertTrue(MC.mouseHandler.isMouseGrabbed());
        assertTrue(ConfigHandler.panelExpanded);
    }

    @Test
    void autoSlideEasesToATabWhilePlayingAndBackWhenTheCursorIsFree() {
        ConfigHandler.autoSlide = true;
        // Fully slid, the panel's left edge sits at TAB_W - PANEL_W, so only TAB_W of its width
        // stays on screen.
        float hidden = -(6 + WorldPanel.PANEL_W - WorldPanel.TAB_W); // the panel sits at scaled x 6
        GAME.run("tick 1");
        // Each tick covers a quarter of the remaining gap: 0 to hidden/4 here, and hidden to 3/4
        // of it on the way back. Exact equality after 30 more ticks shows that the ease ends on
        // its target.
        assertEquals(hidden / 4, WorldPanel.slideOffset);
        GAME.run("tick 30");
        assertEquals(hidden, WorldPanel.slideOffset);
        // The header is drawn at the slid panel x plus PAD, in scaled units, times the 0.75 text
        // scale.
        assertEquals(Math.round((hidden + 6 + WorldPanel.PAD) * 0.75f), Game.drawn().get(0).x());
        MC.mouseHandler.releaseMouse();
        GAME.run("tick 1");
        assertEquals(hidden * 3 / 4, WorldPanel.slideOffset);
        GAME.run("tick 30");
        assertEquals(0f, WorldPanel.slideOffset);
    }

    @Test
    void configScreenDoneAppliesAndSaves() {
        GAME.run("config");
        assertFalse(MC.mouseHandler.isMouseGrabbed());
        assertEquals(9, Game.drawn().stream().filter(t -> t.text().matches("\\[[ x]] .*")).count());
        Game.click("> Scale");
        assertTrue(Game.hud().contains("Scale: +0.05  (0.00 = default)"));
        Game.click("24-Hour Clock");
        Game.click("Show Weather");
        Game.click("Done");
        assertNull(MC.screen);
        assertTrue(MC.mouseHandler.isMouseGrabbed());
        // One step of the scale adds 0.05 to the default 0.75, giving 0.8, and each clicked option
        // flips.
        assertEquals(List.of(true, false, 0.8f), List.of(ConfigHandler.show24HourTime, ConfigHandler.showWeather, ConfigHandler.textScale));
        assertEquals(List.of("true", "false", "0.8"), List.of(saved("show24HourTime"), saved("showWeather"), saved("textScale")));
    }

    @Test
    void configScreenCancelDiscardsAndScaleStaysInItsBounds() {
        Screen parent = new ModConfigScreen(null);
        MC.setScreen(FMLJavaModLoadingContext.get().getExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class)
                .screenFunction().apply(MC, parent));
        // Twelve steps down would reach -0.60, but the offset stops at -0.50; 35 steps up from
        // there would give +1.25, and it stops at +1.00.
        for (int i = 0; i < 12; i++) Game.click("< Scale");
        assertTrue(Game.hud().contains("Scale: -0.50  (0.00 = default)"));
        for (int i = 0; i < 35; i++) Game.click("> Scale");
        assertTrue(Game.hud().contains("Scale: +1.00  (0.00 = default)"));
        Game.click("Show Weather");
        Game.click("Cancel");
        assertSame(parent, MC.screen);
        // Cancel returns to the parent screen and keeps the settings from before the screen
        // opened.
        assertEquals(List.of(true, 0.75f), List.of(ConfigHandler.showWeather, ConfigHandler.textScale));
    }
}
