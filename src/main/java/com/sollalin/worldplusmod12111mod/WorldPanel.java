/*
 * Draws a collapsible world-information panel on the HUD and handles the mouse input that moves
 * it, slides it and folds its sections. When expanded, render reads settings from ConfigHandler
 * and draws the header and each enabled section from top to bottom. Each renderer returns the next
 * y, and render caches the header, section and end positions in static fields. The click and hover
 * methods compare mouse positions against those cached values, so they reflect the last frame
 * drawn. One press should run startDrag, then updateDrag, then stopDrag, which write the new
 * position back as screen fractions; tickSlide eases slideOffset, which render adds to the panel's
 * x.
 */
package com.sollalin.worldplusmod12111mod;

import java.util.Random;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.biome.Biome;

/**
 * Main panel rendering orchestrator for the World Info HUD.
 * Coordinates rendering of all sections: header, time, day/night cycle, weather, light, chunk, world, position.
 * Handles section toggling, drag logic and the auto-slide animation.
 */
public class WorldPanel {
    /**
     * Sizes are in text-scaled units: render scales the pose by textScale before drawing, so a
     * PANEL_W of 190 at scale 1.5 covers 285 GUI pixels.
     */
    static final int PANEL_W = 190;
    static final int LINE_H = 11;
    static final int PAD = 3;
    static final int INDENT = 7;
    static final int SECTION_H = 12;

    // Color palette
    static final int BG = 0xBB0A1520;
    /**
     * Background alphas rise from BB for rows to CC for section bars to DD for the header, so
     * headers show the least of the world behind them; text colors are fully opaque.
     */
    static final int SECT_BG = 0xCC0D1A28;
    static final int HEADER_BG = 0xDD102030;
    static final int CYAN = 0xFF55FFFF;
    static final int WHITE = 0xFFFFFFFF;
    static final int YELLOW = 0xFFFFFF55;
    static final int GREEN = 0xFF55FF55;
    static final int RED = 0xFFFF5555;
    static final int GOLD = 0xFFFFAA00;
    static final int BLUE_LIGHT = 0xFF7799FF;
    static final int PURPLE = 0xFFFF55FF;
    static final int GRAY = 0xFFAAAAAA;

    // Time/day bar colors
    static final int BAR_DAY = 0xFFE8A020;
    static final int BAR_NIGHT = 0xFF102050;
    static final int BAR_BG = 0xFF050D18;
    static final int BAR_DAWN = 0xFFFF6020;

    // Moon phase
    static final String[] MOON_PHASES = {
            "Full Moon", "Waning Gibbous", "Last Quarter", "Waning Crescent",
            "New Moon", "Waxing Crescent", "First Quarter", "Waxing Gibbous"
    };

    /**
     * Width in text-scaled units left on screen when auto-slide hides the panel; tickSlide uses it
     * to compute the hidden offset.
     */
    static final int TAB_W = 6;

    // Animation state
    static float slideOffset = 0.0f;

    // Drag state
    static boolean isDragging = false;
    /**
     * Becomes true once the pointer moves more than DRAG_THRESHOLD from the press point; it stays
     * set after stopDrag so wasDrag can report it, until the next startDrag clears it.
     */
    static boolean hasDraggedPastThreshold = false;
    /**
     * Distance from the panel's stored top-left corner to the press point in text-scaled units,
     * kept so the panel does not jump to put its corner under the cursor.
     */
    static int dragOffsetX = 0, dragOffsetY = 0;
    /**
     * Mouse position at the press in the caller's unscaled units, used only for the threshold
     * test.
     */
    static int dragStartMouseX = 0, dragStartMouseY = 0;
    static final int DRAG_THRESHOLD = 3;

    // Panel bounds cached from last render
    static int panelEndY = 0;
    /**
     * Panel top in text-scaled units, the space the hit tests reach by dividing the mouse by
     * textScale, unlike panelEndY, which holds GUI pixels.
     */
    static int headerY = 0;
    static int headerH = 14; // header height in scaled pixels
    // Section Y positions cached during render (for click handling)
    static int sectionTimeY = 0;
    /**
     * Each holds the top of its section header in text-scaled units; 0 means the section was not
     * drawn, which checkSectionToggle treats as no target.
     */
    static int sectionCycleY = 0;
    static int sectionWeatherY = 0;
    static int sectionLightY = 0;
    static int sectionChunkY = 0;
    static int sectionWorldY = 0;
    static int sectionPositionY = 0;

    static int lastPanelX = 0; // panelX * textScale
    static int lastPanelXRaw = 0; // panel X before text scaling (for section click)

    /**
     * The delta argument is not read. The method does nothing when the display is off, no player
     * or level exists, or the debug screen is up, and the cached positions then keep the values of
     * the last drawn frame.
     */
    public static void render(GuiGraphics g, DeltaTracker delta) {
        if (!ConfigHandler.displayEnabled) return;
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.level == null) return;
        if (mc.getDebugOverlay().showDebugScreen()) return;

        // All layout below happens in text-scaled space: the screen size is divided by s so that,
        // after the pose is scaled by s, the panel fits the real screen; at s=2 on a 960-wide GUI,
        // scaledW is 480.
        float s = ConfigHandler.textScale;
        Font font = mc.font;

        int screenW = mc.getWindow().getGuiScaledWidth();
        int screenH = mc.getWindow().getGuiScaledHeight();
        int scaledW = (int) (screenW / s);
        int scaledH = (int) (screenH / s);

        // Compute panel position in scaled coordinates
        int px = (int) (ConfigHandler.panelXPercent * scaledW);
        int py = (int) (ConfigHandler.panelYPercent * scaledH);

        // Clamp so panel stays on screen
        px = Math.max(0, Math.min(px, scaledW - PANEL_W - 2));
        py = Math.max(0, py);

        // slideOffset is 0 or negative, so auto-slide moves the drawn panel left without changing
        // the stored position.
        int renderPx = px + (int) slideOffset;

        // Cache raw (unscaled) pixel position for mouse click checks
        lastPanelXRaw = renderPx;
        lastPanelX = (int) (renderPx * s);

        // This push must be matched by a popMatrix on every exit path, and both the collapsed
        // early return and the end of the method pop it.
        g.pose().pushMatrix();
        g.pose().scale(s, s);

        int y = py;
        headerY = y;

        // === HEADER ===
        String headerText = (ConfigHandler.panelExpanded ? "[-]" : "[+]") + " World Plus 1.0.2";
        // The header bar is headerH tall with its text centered vertically; [-] or [+] shows the
        // expanded flag that toggleExpanded flips.
        g.fill(renderPx, y, renderPx + PANEL_W, y + headerH, HEADER_BG);
        g.drawString(font, headerText, renderPx + PAD, y + (headerH - font.lineHeight) / 2, CYAN, false);
        y += headerH;

        // When collapsed only the header is drawn and the section Y fields keep their earlier
        // values; panelEndY is multiplied by s into GUI pixels like the full-panel case.
        if (!ConfigHandler.panelExpanded) {
            g.pose().popMatrix();
            panelEndY = (int) (y * s);
            return;
        }

        // Sections hidden by the show* settings are not drawn, so their click positions are cleared.
        sectionWeatherY = sectionLightY = sectionChunkY = sectionWorldY = sectionPositionY = 0;

        // === SECTION: Time ===
        sectionTimeY = y;
        // Time and Day/Night Cycle have no show setting, so whenever the panel is expanded they
        // are drawn and their header Y is set.
        y = renderSectionHeader(g, font, renderPx, y, " Time", ConfigHandler.sectionTimeCollapsed, CYAN);
        if (!ConfigHandler.sectionTimeCollapsed) {
            y = renderTimeSection(g, font, renderPx, y, mc);
        }

        // === SECTION: Day/Night Cycle ===
        sectionCycleY = y;
        y = renderSectionHeader(g, font, renderPx, y, " Day/Night Cycle", ConfigHandler.sectionCycleCollapsed, CYAN);
        if (!ConfigHandler.sectionCycleCollapsed) {
            y = renderCycleSection(g, font, renderPx, y, mc);
        }

        // === SECTION: Weather ===
        if (ConfigHandler.showWeather) {
            // Each optional section records its header Y before drawing, so a click test on that Y
            // lands on the bar drawn here.
            sectionWeatherY = y;
            y = renderSectionHeader(g, font, renderPx, y, " Weather", ConfigHandler.sectionWeatherCollapsed, CYAN);
            if (!ConfigHandler.sectionWeatherCollapsed) {
                y = renderWeatherSection(g, font, renderPx, y, mc);
            }
        }

        // === SECTION: Light ===
        if (ConfigHandler.showLight) {
            sectionLightY = y;
            y = renderSectionHeader(g, font, renderPx, y, " Light", ConfigHandler.sectionLightCollapsed, CYAN);
            if (!ConfigHandler.sectionLightCollapsed) {
                y = renderLightSection(g, font, renderPx, y, mc);
            }
        }

        // === SECTION: Chunk Info ===
        if (ConfigHandler.showChunkInfo) {
            sectionChunkY = y;
            y = renderSectionHeader(g, font, renderPx, y, " Chunk Info", ConfigHandler.sectionChunkCollapsed, CYAN);
            if (!ConfigHandler.sectionChunkCollapsed) {
                y = renderChunkSection(g, font, renderPx, y, mc);
            }
        }

        // === SECTION: World ===
        if (ConfigHandler.showWorldInfo) {
            sectionWorldY = y;
            y = renderSectionHeader(g, font, renderPx, y, " World", ConfigHandler.sectionWorldCollapsed, CYAN);
            if (!ConfigHandler.sectionWorldCollapsed) {
                y = renderWorldSection(g, font, renderPx, y, mc);
            }
        }

        // === SECTION: Position ===
        if (ConfigHandler.showPosition) {
            sectionPositionY = y;
            y = renderSectionHeader(g, font, renderPx, y, " Position", ConfigHandler.sectionPositionCollapsed, CYAN);
            if (!ConfigHandler.sectionPositionCollapsed) {
                y = renderPositionSection(g, font, renderPx, y, mc);
            }
        }

        // === Footer ===
        g.fill(renderPx, y, renderPx + PANEL_W, y + LINE_H + 2, SECT_BG);
        g.drawString(font, "[.] toggle | drag to move", renderPx + PAD, y + 2, GRAY, false);
        y += LINE_H + 2;

        // The scale only affects drawing, so the stored end is multiplied by s by hand: y=200 at
        // s=1.5 gives panelEndY 300.
        g.pose().popMatrix();

        // Cache end Y for hit detection (in GUI-scaled pixels)
        panelEndY = (int) (y * s);
    }

    // ==================== SECTION HEADER RENDERING ====================

    static int renderSectionHeader(GuiGraphics g, Font font, int px, int y,
                                    String title, boolean collapsed, int color) {
        // Draws a SECTION_H bar and returns the y below it; with a 9-unit font line the text
        // offset is (12 - 9) / 2 = 1, and the prefix is [+] when collapsed and [-] when open.
        g.fill(px, y, px + PANEL_W, y + SECTION_H, SECT_BG);
        String prefix = collapsed ? "[+]" : "[-]";
        String s = prefix + title;
        g.drawString(font, s, px + PAD, y + (SECTION_H - font.lineHeight) / 2, color, false);
        return y + SECTION_H;
    }

    // ==================== SECTION RENDERERS ====================

    static int drawRow(GuiGraphics g, Font font, int px, int y, String label, String value, int valueColor) {
        // Fills one LINE_H row, draws the label in white at INDENT and places the value right
        // after the label's measured width, then returns the next row's y.
        g.fill(px, y, px + PANEL_W, y + LINE_H, BG);
        g.drawString(font, label, px + INDENT, y + 1, WHITE, false);
        g.drawString(font, value, px + INDENT + font.width(label), y + 1, valueColor, false);
        return y + LINE_H;
    }

    /**
     * Converts the day clock to wall time, with tick 0 at 6:00 and each 1000 ticks one hour;
     * dayTime 6500 gives hours (6 + 6) % 24 = 12 and minutes 500 * 60 / 1000 = 30, shown as 12:30
     * or 12:30 PM, and dayTime 18000 gives 00:00 or 12:00 AM.
     */
    static int renderTimeSection(GuiGraphics g, Font font, int px, int y, Minecraft mc) {
        long dayTime = mc.level.getDayTime() % 24000;
        // The day count uses the full unwrapped day time, so dividing by 24000 counts whole days
        // passed; the row adds 1 so the first day reads Day 1.
        long totalTime = mc.level.getLevelData().getDayTime();
        long totalDays = totalTime / 24000;

        int rawHours = (int) ((dayTime / 1000 + 6) % 24);
        int rawMinutes = (int) ((dayTime % 1000) * 60 / 1000);

        String timeStr;
        if (ConfigHandler.show24HourTime) {
            timeStr = String.format("%02d:%02d", rawHours, rawMinutes);
        } else {
            String ampm = rawHours < 12 ? "AM" : "PM";
            int dispHours = rawHours % 12;
            if (dispHours == 0) dispHours = 12;
            timeStr = String.format("%d:%02d %s", dispHours, rawMinutes, ampm);
        }

        // FPS is green at 60 and above, yellow from 30 to 59 and red below 30.
        int fpsColor = mc.getFps() >= 60 ? GREEN : (mc.getFps() >= 30 ? YELLOW : RED);

        y = drawRow(g, font, px, y, "  Time: ", timeStr, YELLOW);
        if (ConfigHandler.showDayCount) {
            y = drawRow(g, font, px, y, "  Day: ", String.valueOf(totalDays + 1), WHITE);
        }
        y = drawRow(g, font, px, y, "  FPS: ", String.valueOf(mc.getFps()), fpsColor);
        return y;
    }

    static int renderCycleSection(GuiGraphics g, Font font, int px, int y, Minecraft mc) {
        long dayTime = mc.level.getDayTime() % 24000;
        String phase;
        int phaseColor;
        // Thresholds are tick counts within one day, where 0 is 6:00 and 6000 is noon. Ticks 22500
        // and above wrap back to "Dawn".
        if (dayTime < 1500) { phase = "Dawn"; phaseColor = GOLD; }
        else if (dayTime < 3000) { phase = "Sunrise"; phaseColor = GOLD; }
        else if (dayTime < 6000) { phase = "Morning"; phaseColor = YELLOW; }
        else if (dayTime < 7500) { phase = "Noon"; phaseColor = YELLOW; }
        else if (dayTime < 12000) { phase = "Afternoon"; phaseColor = YELLOW; }
        else if (dayTime < 13800) { phase = "Sunset"; phaseColor = GOLD; }
        else if (dayTime < 15000) { phase = "Dusk"; phaseColor = GOLD; }
        else if (dayTime < 22500) { phase = "Night"; phaseColor = BLUE_LIGHT; }
        else { phase = "Dawn"; phaseColor = GOLD; }

        y = drawRow(g, font, px, y, "  Phase: ", phase, phaseColor);

        // Day/night visual bar
        g.fill(px, y, px + PANEL_W, y + LINE_H + 2, BG);
        g.drawString(font, "  Cycle:", px + INDENT, y + 1, WHITE, false);

        // The bar starts 2 units after the Cycle label and stops 5 units short of the panel's
        // right edge.
        int barX = px + INDENT + font.width("  Cycle:") + 2;
        int barY = y + 2;
        int barW = PANEL_W - (barX - px) - 5;
        int barH = 8;
        g.fill(barX, barY, barX + barW, barY + barH, BAR_BG);

        // The bar maps the day left to right: the left half is ticks 0 to 12000, overdrawn at its
        // start by dawn over 0.0625 of the width (1500 ticks) and followed at the midpoint by dusk
        // over 0.075 (1800 ticks, 12000 to 13800); the rest stays the dark night background.
        int dayW = (int) (barW * 0.5f);
        g.fill(barX, barY, barX + dayW, barY + barH, BAR_DAY);

        int dawnW = (int) (barW * 0.0625f);
        int duskX = barX + dayW;
        int duskW = (int) (barW * 0.075f);
        g.fill(barX, barY, barX + dawnW, barY + barH, BAR_DAWN);
        g.fill(duskX, barY, duskX + duskW, barY + barH, BAR_DAWN);

        // The marker sits at dayTime / 24000 of the width, so tick 6000 lands a quarter across;
        // the clamp keeps the 2-unit marker inside the bar at the right end.
        float progress = dayTime / 24000.0f;
        int markerX = barX + (int) (progress * barW);
        markerX = Math.max(barX, Math.min(markerX, barX + barW - 2));
        g.fill(markerX, barY - 1, markerX + 2, barY + barH + 1, WHITE);
        y += LINE_H + 2;

        if (ConfigHandler.showMoonPhase) {
            // The phase advances one step per whole day through the eight names, starting at Full
            // Moon on day 0; index 0 is yellow, 4 (New Moon) gray and the rest white.
            long totalDays = mc.level.getLevelData().getDayTime() / 24000;
            int moonPhase = (int) (totalDays % 8);
            String moonText = MOON_PHASES[moonPhase];
            int moonColor = moonPhase == 0 ? YELLOW : (moonPhase == 4 ? GRAY : WHITE);
            y = drawRow(g, font, px, y, "  Moon: ", moonText, moonColor);
        }
        return y;
    }

    static int renderWeatherSection(GuiGraphics g, Font font, int px, int y, Minecraft mc) {
        String weather;
        int weatherColor;
        // Thunder is tested first, so a storm shows as Thunderstorm rather than Raining.
        if (mc.level.isThundering()) { weather = "Thunderstorm"; weatherColor = RED; }
        else if (mc.level.isRaining()) { weather = "Raining"; weatherColor = BLUE_LIGHT; }
        else { weather = "Clear"; weatherColor = GREEN; }
        y = drawRow(g, font, px, y, "  Status: ", weather, weatherColor);
        return y;
    }

    static int renderLightSection(GuiGraphics g, Font font, int px, int y, Minecraft mc) {
        BlockPos pos = mc.player.blockPosition();
        int blockLight = mc.level.getLightEngine().getLayerListener(LightLayer.BLOCK).getLightValue(pos);
        int skyLight = mc.level.getLightEngine().getLayerListener(LightLayer.SKY).getLightValue(pos);
        // The larger of block and sky light picks the label: 7 or less reads mobs spawn, exactly 8
        // borderline and 9 or more safe.
        int combinedLight = Math.max(blockLight, skyLight);
        String spawnStatus;
        int lightColor;
        if (combinedLight <= 7) { spawnStatus = " (mobs spawn!)"; lightColor = RED; }
        else if (combinedLight == 8) { spawnStatus = " (borderline)"; lightColor = YELLOW; }
        else { spawnStatus = " (safe)"; lightColor = GREEN; }
        y = drawRow(g, font, px, y, "  Light: ", combinedLight + spawnStatus, lightColor);
        y = drawRow(g, font, px, y, "  Block Light: ", String.valueOf(blockLight), WHITE);
        y = drawRow(g, font, px, y, "  Sky Light: ", skyLight + " (raw:" + skyLight + ")", WHITE);
        return y;
    }

    static int renderChunkSection(GuiGraphics g, Font font, int px, int y, Minecraft mc) {
        int chunkX = mc.player.chunkPosition().x;
        int chunkZ = mc.player.chunkPosition().z;
        int playerY = (int) mc.player.getY();
        // Masking with 0xF keeps the low four bits, the block's place within its 16-wide chunk,
        // and works for negative coordinates: block X -1 gives 15.
        int inChunkX = mc.player.getBlockX() & 0xF;
        int inChunkZ = mc.player.getBlockZ() & 0xF;

        boolean isSlime = false;
        long seed = 0;
        // The seed is only read through the integrated server, so outside singleplayer isSlime
        // stays false, and any exception leaves it false too.
        if (mc.isSingleplayer() && mc.getSingleplayerServer() != null) {
            try {
                ServerLevel overworld = mc.getSingleplayerServer().getLevel(Level.OVERWORLD);
                if (overworld != null) {
                    seed = overworld.getSeed();
                    // Slime chunk check, mirroring the game's per-chunk random seed
                    Random rng = new Random(
                            seed + chunkX * chunkX * 0x4c1906 + chunkX * 0x5ac0db + chunkZ * chunkZ * 0x4307a7L + chunkZ * 0x5f24f ^ 0x3ad8025fL
                    );
                    // In the seed expression the chunkX products and chunkZ * 0x5f24f are int
                    // arithmetic and only the chunkZ squared term is long through its L suffix;
                    // the XOR applies to the whole sum because + binds tighter than ^. A 0 from
                    // nextInt(10) marks a slime chunk.
                    isSlime = rng.nextInt(10) == 0;
                }
            } catch (Exception e) { /* ignore */ }
        }

        int yColor = playerY < 30 ? GREEN : WHITE;

        y = drawRow(g, font, px, y, "  Chunk: ", chunkX + ", " + chunkZ, WHITE);
        y = drawRow(g, font, px, y, "  Y Level: ", String.valueOf(playerY), yColor);
        y = drawRow(g, font, px, y, "  Slime Chunk: ", isSlime ? "Yes" : "No", isSlime ? GREEN : WHITE);
        y = drawRow(g, font, px, y, "  In-Chunk: ", inChunkX + ", " + inChunkZ, WHITE);
        return y;
    }

    static int renderWorldSection(GuiGraphics g, Font font, int px, int y, Minecraft mc) {
        ResourceKey<Level> dim = mc.level.dimension();
        String dimName;
        // Dimension keys are compared by reference against the three built-in keys; any other
        // dimension shows its identifier path without namespace.
        if (dim == Level.OVERWORLD) dimName = "Overworld";
        else if (dim == Level.NETHER) dimName = "Nether";
        else if (dim == Level.END) dimName = "The End";
        else dimName = dim.identifier().getPath();
        Difficulty difficulty = mc.level.getDifficulty();
        String dn = difficulty.name();
        // Turns the enum name into title case, so NORMAL becomes Normal.
        String diffName = Character.toUpperCase(dn.charAt(0)) + dn.substring(1).toLowerCase();
        int diffColor = switch (difficulty) {
            case PEACEFUL -> GREEN;
            case EASY -> YELLOW;
            case NORMAL -> GOLD;
            case HARD -> RED;
            default -> WHITE;
        };
        // The seed reads ??? unless the integrated server's overworld can be queried, and an
        // exception keeps that text.
        String seedText = "???";
        if (mc.isSingleplayer() && mc.getSingleplayerServer() != null) {
            try {
                ServerLevel overworld = mc.getSingleplayerServer().getLevel(Level.OVERWORLD);
                if (overworld != null) {
                    seedText = String.valueOf(overworld.getSeed());
                }
            } catch (Exception e) { /* ignore */ }
        }
        // Measured horizontally from X 0, Z 0: a player at X 30, Z 40 sees 50m.
        double spawnDist = Math.sqrt(mc.player.getX() * mc.player.getX() + mc.player.getZ() * mc.player.getZ());
        String bedText;
        int bedColor;
        // Bed spawn state comes from BedSpawnTracker.hasBedSpawn and is only shown in
        // singleplayer.
        if (!mc.isSingleplayer()) {
            bedText = "Unknown (MP)";
            bedColor = GRAY;
        } else {
            bedText = BedSpawnTracker.hasBedSpawn ? "Set" : "Not Set";
            bedColor = BedSpawnTracker.hasBedSpawn ? GREEN : RED;
        }

        y = drawRow(g, font, px, y, "  Dimension: ", dimName, WHITE);
        y = drawRow(g, font, px, y, "  Difficulty: ", diffName, diffColor);
        y = drawRow(g, font, px, y, "  Seed: ", seedText, GRAY);
        y = drawRow(g, font, px, y, "  Spawn Dist: ", String.format("%.0fm", spawnDist), WHITE);
        y = drawRow(g, font, px, y, "  Bed Spawn: ", bedText, bedColor);
        return y;
    }

    static int renderPositionSection(GuiGraphics g, Font font, int px, int y, Minecraft mc) {
        int bx = mc.player.getBlockX();
        int by = mc.player.getBlockY();
        int bz = mc.player.getBlockZ();

        // Biome name (convert underscores to spaces, capitalize each word)
        String biomeName = "Unknown";
        // Key paths become words by splitting on underscores and capitalizing each part, so
        // snowy_taiga reads Snowy Taiga; a biome without a key, or an exception, leaves Unknown.
        try {
            BlockPos pos = mc.player.blockPosition();
            Holder<Biome> biomeHolder = mc.level.getBiomeManager().getBiome(pos);
            biomeName = biomeHolder.unwrapKey()
                    .map(k -> {
                        String path = k.identifier().getPath();
                        // Replace underscores with spaces and capitalize each word
                        String[] parts = path.split("_");
                        StringBuilder sb = new StringBuilder();
                        for (String part : parts) {
                            if (sb.length() > 0) sb.append(' ');
                            if (!part.isEmpty()) {
                                sb.append(Character.toUpperCase(part.charAt(0)))
                                  .append(part.substring(1));
                            }
                        }
                        return sb.toString();
                    })
                    .orElse("Unknown");
        } catch (Exception e) { /* ignore */ }

        // Biome temperature category
        float temp = 0f;
        // The biome is looked up again for its base temperature; if that fails temp stays 0, which
        // falls in the Freezing band.
        try {
            BlockPos pos = mc.player.blockPosition();
            Holder<Biome> biomeHolder = mc.level.getBiomeManager().getBiome(pos);
            temp = biomeHolder.value().getBaseTemperature();
        } catch (Exception e) { /* ignore */ }
        String tempDesc;
        int tempColor;
        // Bands are under 0.15 Freezing, under 0.5 Cold, under 0.95 Temperate, under 1.5 Warm,
        // else Hot; 0.8 shows as Temperate (0.80).
        if (temp < 0.15f) { tempDesc = "Freezing"; tempColor = BLUE_LIGHT; }
        else if (temp < 0.5f) { tempDesc = "Cold"; tempColor = BLUE_LIGHT; }
        else if (temp < 0.95f) { tempDesc = "Temperate"; tempColor = GREEN; }
        else if (temp < 1.5f) { tempDesc = "Warm"; tempColor = YELLOW; }
        else { tempDesc = "Hot"; tempColor = RED; }

        y = drawRow(g, font, px, y, "  X: ", String.valueOf(bx), WHITE);
        y = drawRow(g, font, px, y, "  Y: ", String.valueOf(by), WHITE);
        y = drawRow(g, font, px, y, "  Z: ", String.valueOf(bz), WHITE);
        y = drawRow(g, font, px, y, "  Biome: ", biomeName, WHITE);
        y = drawRow(g, font, px, y, "  Temperature: ", String.format("%s (%.2f)", tempDesc, temp), tempColor);
        return y;
    }

    // ==================== CLICK / HIT DETECTION ====================

    public static boolean isMouseOverHeader(int mouseX, int mouseY) {
        // Divides the mouse by textScale to reach the space headerY and lastPanelXRaw were stored
        // in; every bound is inclusive, so the unit just past the panel width also counts.
        float s = ConfigHandler.textScale;
        int sx = (int) (mouseX / s);
        int sy = (int) (mouseY / s);
        return    sx >= lastPanelXRaw
                && sx <= lastPanelXRaw + PANEL_W
                && sy >= headerY
                && sy <= headerY + headerH;
    }

    public static boolean isMouseOverPanel(int mouseX, int mouseY) {
        float s = ConfigHandler.textScale;
        int sx = (int) (mouseX / s);
        int sy = (int) (mouseY / s);
        // panelEndY was cached as (int)(y * s) — convert back to raw for consistent comparison
        int panelEndRaw = (int) (panelEndY / s);
        // Spans from the header to the footer of the last frame; when collapsed, panelEndY is the
        // header's bottom, so only the header matches.
        return    sx >= lastPanelXRaw
                && sx <= lastPanelXRaw + PANEL_W
                && sy >= headerY
                && sy <= panelEndRaw;
    }

    /**
     * Tests every section header in turn and runs each matching toggle, which flips that section's
     * collapsed flag and saves the panel state at once.
     */
    public static void handleClick(int mouseX, int mouseY) {
        float s = ConfigHandler.textScale;
        mouseX = (int) (mouseX / s);
        mouseY = (int) (mouseY / s);

        // Check each section header for click
        checkSectionToggle(mouseX, mouseY, sectionTimeY, () -> { ConfigHandler.sectionTimeCollapsed = !ConfigHandler.sectionTimeCollapsed; ConfigHandler.savePanelState(); });
        checkSectionToggle(mouseX, mouseY, sectionCycleY, () -> { ConfigHandler.sectionCycleCollapsed = !ConfigHandler.sectionCycleCollapsed; ConfigHandler.savePanelState(); });
        checkSectionToggle(mouseX, mouseY, sectionWeatherY, () -> { ConfigHandler.sectionWeatherCollapsed = !ConfigHandler.sectionWeatherCollapsed; ConfigHandler.savePanelState(); });
        checkSectionToggle(mouseX, mouseY, sectionLightY, () -> { ConfigHandler.sectionLightCollapsed = !ConfigHandler.sectionLightCollapsed; ConfigHandler.savePanelState(); });
        checkSectionToggle(mouseX, mouseY, sectionChunkY, () -> { ConfigHandler.sectionChunkCollapsed = !ConfigHandler.sectionChunkCollapsed; ConfigHandler.savePanelState(); });
        checkSectionToggle(mouseX, mouseY, sectionWorldY, () -> { ConfigHandler.sectionWorldCollapsed = !ConfigHandler.sectionWorldCollapsed; ConfigHandler.savePanelState(); });
        checkSectionToggle(mouseX, mouseY, sectionPositionY, () -> { ConfigHandler.sectionPositionCollapsed = !ConfigHandler.sectionPositionCollapsed; ConfigHandler.savePanelState(); });
    }

    static void checkSectionToggle(int mx, int my, int secY, Runnable action) {
        if (secY <= 0) return; // not yet rendered
        // A drawn header lies below the 14-unit panel header, so its Y is never 0; the hit box
        // spans the panel width and SECTION_H, both ends inclusive.
        if (mx >= lastPanelXRaw && mx <= lastPanelXRaw + PANEL_W
         && my >= secY && my <= secY + SECTION_H) {
            action.run();
        }
    }

    /**
     * Flips between header-only and full view and saves it; render reads the flag on the next
     * frame.
     */
    public static void toggleExpanded() {
        ConfigHandler.panelExpanded = !ConfigHandler.panelExpanded;
        ConfigHandler.savePanelState();
    }

    // ==================== AUTO-SLIDE ====================

    public static void tickSlide() {
        // When the panel or auto-slide is off the offset snaps to 0 at once, so re-enabling starts
        // from the shown position.
        if (!ConfigHandler.displayEnabled || !ConfigHandler.autoSlide) {
            slideOffset = 0;
            return;
        }

        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;

        float s = ConfigHandler.textScale;
        int scaledW = (int) (mc.getWindow().getGuiScaledWidth() / s);
        int px = (int) (ConfigHandler.panelXPercent * scaledW);
        px = Math.max(0, Math.min(px, scaledW - PANEL_W - 2));

        // This offset puts the panel's left edge at TAB_W - PANEL_W, leaving a TAB_W strip on
        // screen: with px 100 it is -(100 + 190 - 6) = -284.
        float hiddenOffset = -(px + PANEL_W - TAB_W);
        // The panel hides while the mouse is grabbed and comes back once it is released.
        float targetOffset = mc.mouseHandler.isMouseGrabbed() ? hiddenOffset : 0.0f;

        // Each call covers a quarter of the remaining gap, so from 0 toward -284 the offset goes
        // -71, then -124.25, and so on; within 0.5 of the target it snaps to it and stops
        // changing.
        float delta = (targetOffset - slideOffset) * 0.25f;
        slideOffset += delta;

        if (Math.abs(slideOffset - targetOffset) < 0.5f) {
            slideOffset = targetOffset;
        }
    }

    // ==================== DRAG ====================

    public static void startDrag(int mouseX, int mouseY) {
        // Records the press: the raw mouse position for the threshold test and the offset from the
        // unclamped stored position in text-scaled units; the panel does not move until updateDrag
        // sees movement past the threshold.
        Minecraft mc = Minecraft.getInstance();
        float s = ConfigHandler.textScale;
        int scaledW = (int) (mc.getWindow().getGuiScaledWidth() / s);
        int scaledH = (int) (mc.getWindow().getGuiScaledHeight() / s);

        int px = (int) (ConfigHandler.panelXPercent * scaledW);
        int py = (int) (ConfigHandler.panelYPercent * scaledH);

        isDragging = true;
        hasDraggedPastThreshold = false;
        dragStartMouseX = mouseX;
        dragStartMouseY = mouseY;

        dragOffsetX = (int) (mouseX / s) - px;
        dragOffsetY = (int) (mouseY / s) - py;
    }

    public static void updateDrag(int mouseX, int mouseY) {
        // Ignored unless startDrag began a drag.
        if (!isDragging) return;

        if (!hasDraggedPastThreshold) {
            // The threshold compares raw mouse units, so it does not change with textScale; a move
            // of 4 on either axis passes, 3 does not.
            if (Math.abs(mouseX - dragStartMouseX) > DRAG_THRESHOLD
                    || Math.abs(mouseY - dragStartMouseY) > DRAG_THRESHOLD) {
                hasDraggedPastThreshold = true;
            } else {
                return;
            }
        }

        Minecraft mc = Minecraft.getInstance();
        float s = ConfigHandler.textScale;
        int scaledW = (int) (mc.getWindow().getGuiScaledWidth() / s);
        int scaledH = (int) (mc.getWindow().getGuiScaledHeight() / s);

        int sMouseX = (int) (mouseX / s);
        int sMouseY = (int) (mouseY / s);

        // The new corner is clamped so the full panel width and at least 20 units of height stay
        // on the scaled screen.
        int newX = Math.max(0, Math.min(sMouseX - dragOffsetX, scaledW - PANEL_W));
        int newY = Math.max(0, Math.min(sMouseY - dragOffsetY, scaledH - 20));

        // Stored as fractions of the scaled screen, so the panel keeps its relative place when the
        // window size changes; x 320 on a 640-wide scaled screen becomes 0.5.
        ConfigHandler.panelXPercent = (float) newX / scaledW;
        ConfigHandler.panelYPercent = (float) newY / scaledH;
    }

    public static void stopDrag() {
        // updateDrag already wrote the position into ConfigHandler during the drag, so this only
        // persists it.
        if (isDragging) {
            isDragging = false;
            if (hasDraggedPastThreshold) {
                ConfigHandler.savePosition();
            }
            // If it was just a click (no drag), don't save
        }
    }

    /**
     * Still reports the last press after stopDrag, because only startDrag clears the flag; callers
     * can use it to tell a click from a drag.
     */
    public static boolean wasDrag() {
        return hasDraggedPastThreshold;
    }
}
