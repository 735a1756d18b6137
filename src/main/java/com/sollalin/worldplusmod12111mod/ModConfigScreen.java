/*
 * Edits the mod's display settings on a screen that reads the current values from ConfigHandler's
 * static fields and builds checkboxes and scale buttons from them in init. The values are written
 * back only when Done is pressed. In applyAndSave, checkbox states are read straight from the
 * widgets. The text scale lives in the textScale field, which the two buttons change and render
 * shows as an offset from 0.75. Cancel and Done both return to the screen that opened this one,
 * and only Done calls ConfigHandler.save().
 */
package com.sollalin.worldplusmod12111mod;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Configuration screen for the World Plus mod.
 */
public class ModConfigScreen extends Screen {

    /**
     * Screen to return to on Done or Cancel; the mods-menu factory in sollalin passes the screen
     * that opened this one.
     */
    private final Screen parent;

    // Local copies of config values — only applied on "Done"
    private boolean show24Hour;
    private boolean showDayCount;
    private boolean showMoonPhase;
    private boolean showWeather;
    private boolean showPosition;
    private boolean showLight;
    private boolean showChunkInfo;
    private boolean showWorldInfo;
    private boolean autoSlide;
    /**
     * Working text scale, the only edited value kept in a field rather than in a widget; the scale
     * buttons change it and Done copies it to ConfigHandler.
     */
    private float textScale;

    // Checkboxes
    private Checkbox cb24Hour;
    private Checkbox cbDayCount;
    private Checkbox cbMoon;
    private Checkbox cbWeather;
    private Checkbox cbPosition;
    private Checkbox cbLight;
    private Checkbox cbChunk;
    private Checkbox cbWorld;
    private Checkbox cbAutoSlide;

    public ModConfigScreen(Screen parent) {
        // The title set here is drawn centred near the top by render.
        super(Component.literal("World Plus Config"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // Reloaded from ConfigHandler each time init runs, so the widgets start from the saved
        // settings rather than from earlier unsaved edits.
        show24Hour   = ConfigHandler.show24HourTime;
        showDayCount = ConfigHandler.showDayCount;
        showMoonPhase= ConfigHandler.showMoonPhase;
        showWeather  = ConfigHandler.showWeather;
        showPosition = ConfigHandler.showPosition;
        showLight    = ConfigHandler.showLight;
        showChunkInfo= ConfigHandler.showChunkInfo;
        showWorldInfo= ConfigHandler.showWorldInfo;
        autoSlide    = ConfigHandler.autoSlide;
        textScale    = ConfigHandler.textScale;

        // Two columns 160 pixels apart, centred on the screen. At width 400, col1 is 45 and col2
        // is 205, and rows 24 apart sit at y 50, 74, 98 and 122.
        int col1 = width / 2 - 155;
        int col2 = width / 2 + 5;
        int startY = 50;
        int rowH = 24;

        // ── Checkboxes ────────────────────────────────────────────────────
        cb24Hour = Checkbox.builder(Component.literal("24-Hour Clock"), font)
            .pos(col1, startY).selected(show24Hour).build();
        addRenderableWidget(cb24Hour);

        cbDayCount = Checkbox.builder(Component.literal("Show Day Count"), font)
            .pos(col1, startY + rowH).selected(showDayCount).build();
        addRenderableWidget(cbDayCount);

        cbMoon = Checkbox.builder(Component.literal("Show Moon Phase"), font)
            .pos(col1, startY + rowH * 2).selected(showMoonPhase).build();
        addRenderableWidget(cbMoon);

        cbWeather = Checkbox.builder(Component.literal("Show Weather"), font)
            .pos(col1, startY + rowH * 3).selected(showWeather).build();
        addRenderableWidget(cbWeather);

        cbPosition = Checkbox.builder(Component.literal("Show Position"), font)
            .pos(col2, startY).selected(showPosition).build();
        addRenderableWidget(cbPosition);

        cbLight = Checkbox.builder(Component.literal("Show Light"), font)
            .pos(col2, startY + rowH).selected(showLight).build();
        addRenderableWidget(cbLight);

        cbChunk = Checkbox.builder(Component.literal("Show Chunk Info"), font)
            .pos(col2, startY + rowH * 2).selected(showChunkInfo).build();
        addRenderableWidget(cbChunk);

        cbWorld = Checkbox.builder(Component.literal("Show World Info"), font)
            .pos(col2, startY + rowH * 3).selected(showWorldInfo).build();
        addRenderableWidget(cbWorld);

        // ── Text scale adjustment ─────────────────────────────────────────
        int scaleY = startY + rowH * 5;
        // Each press moves the scale by 0.05, kept within 0.25..1.75. Those bounds show in the
        // label as -0.50..+1.00 from the 0.75 default. Repeated float steps can drift slightly,
        // which the two-decimal label hides.
        addRenderableWidget(Button.builder(Component.literal("< Scale"), b -> {
            textScale = Math.max(0.25f, textScale - 0.05f);
        }).bounds(col1, scaleY, 80, 20).build());

        addRenderableWidget(Button.builder(Component.literal("> Scale"), b -> {
            textScale = Math.min(1.75f, textScale + 0.05f);
        }).bounds(col1 + 90, scaleY, 80, 20).build());

        // ── Auto-slide toggle ────────────────────────────────────────────────────
        int slideY = scaleY + 30;
        // Placed 30 below the scale buttons, so with scaleY at 170 it lands at y 200.
        cbAutoSlide = Checkbox.builder(Component.literal("Auto-Slide Panel (hides when playing)"), font)
            .pos(col1, slideY).selected(autoSlide).build();
        addRenderableWidget(cbAutoSlide);

        // ── Bottom buttons ────────────────────────────────────────────────
        int bottomY = height - 28;
        // Saves before switching screens, so the parent already sees the updated ConfigHandler
        // values.
        addRenderableWidget(Button.builder(Component.literal("Done"), b -> {
            applyAndSave();
            minecraft.setScreen(parent);
        }).bounds(width / 2 - 155, bottomY, 150, 20).build());

        // Leaves ConfigHandler untouched, so every change made on this screen is dropped.
        addRenderableWidget(Button.builder(Component.literal("Cancel"), b -> {
            minecraft.setScreen(parent);
        }).bounds(width / 2 + 5, bottomY, 150, 20).build());
    }

    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        // Widgets are drawn first, so the title and scale label drawn below are painted over them.
        super.render(g, mouseX, mouseY, partialTick);

        // Title
        int titleW = font.width(title);
        g.drawString(font, title, width / 2 - titleW / 2, 20, -1, true);

        // Live preview of current text scale
        int scaleY = 50 + 24 * 5;
        // Show scale as displayed in config (offset from 0.75 default)
        float DEFAULT_SCALE = 0.75f;
        float offset = textScale - DEFAULT_SCALE;
        // Only a non-negative offset needs a plus added, because %.2f already prints a minus;
        // textScale 0.80 shows +0.05 and 0.70 shows -0.05.
        String offsetStr = (offset >= 0 ? "+" : "") + String.format("%.2f", offset);
        String scaleLabel = "Scale: " + offsetStr + "  (0.00 = default)";
        int labelW = font.width(scaleLabel);
        g.drawString(font, scaleLabel, width / 2 - labelW / 2, scaleY + 26, -1, true);
    }

    private void applyAndSave() {
        // Reads the checkbox widgets rather than the boolean fields, so what the player ticked is
        // what gets stored.
        ConfigHandler.show24HourTime = cb24Hour.selected();
        ConfigHandler.showDayCount   = cbDayCount.selected();
        ConfigHandler.showMoonPhase  = cbMoon.selected();
        ConfigHandler.showWeather    = cbWeather.selected();
        ConfigHandler.showPosition   = cbPosition.selected();
        ConfigHandler.showLight      = cbLight.selected();
        ConfigHandler.showChunkInfo  = cbChunk.selected();
        ConfigHandler.showWorldInfo  = cbWorld.selected();
        ConfigHandler.autoSlide      = cbAutoSlide.selected();
        ConfigHandler.textScale      = textScale;
        // Persists the values just copied; without this call the changes would last only in
        // memory.
        ConfigHandler.save();
    }

    /**
     * Returning false keeps a single-player game running while this screen is open.
     */
    @Override
    public boolean isPauseScreen() { return false; }
}
