/*
 * Holds the HUD settings as static fields and mirrors them to a Java properties file. Callers
 * change a setting by assigning the public field directly, as KeyHandler does with displayEnabled,
 * and then call a save method. load overwrites only the fields whose keys appear in the file, so
 * absent keys keep their current values. save writes every field, while savePosition and
 * savePanelState reload the file and rewrite only their own keys. Each method catches its own
 * exceptions and prints to standard error instead of throwing.
 */
package com.sollalin.worldplusmod12111mod;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Properties;

public class ConfigHandler {

    /**
     * This relative path is resolved against the process working directory, so the file sits in a
     * config folder there.
     */
    static final String CONFIG_PATH = "config/sollalin.properties";

    /**
     * Float values round-trip through String.valueOf on save and Float.parseFloat on load.
     */
    public static float panelXPercent = 0.01f;
    public static float panelYPercent = 0.01f;
    public static float textScale = 0.75f;
    public static boolean startCollapsed = false;
    public static boolean autoSlide = false;
    public static boolean show24HourTime = false;

    public static boolean showDayCount = true;
    public static boolean showMoonPhase = true;
    public static boolean showWeather = true;
    public static boolean showPosition = true;
    public static boolean showLight = true;
    public static boolean showChunkInfo = true;
    public static boolean showWorldInfo = true;

    /**
     * These two flags and the seven section flags below are the keys that savePanelState persists.
     */
    public static boolean displayEnabled = true;
    public static boolean panelExpanded = true;

    public static boolean sectionTimeCollapsed = false;
    public static boolean sectionCycleCollapsed = false;
    public static boolean sectionWeatherCollapsed = false;
    public static boolean sectionLightCollapsed = false;
    public static boolean sectionChunkCollapsed = false;
    public static boolean sectionWorldCollapsed = false;
    public static boolean sectionPositionCollapsed = false;

    public static void init() {
        load();
    }

    public static void load() {
        File file = new File(CONFIG_PATH);
        // A missing file leaves every field unchanged, and nothing is created here.
        if (!file.exists()) return;
        try {
            Properties p = new Properties();
            // If reading fails, the catch runs before any field is assigned, so all settings stay
            // as they were.
            try (FileReader r = new FileReader(file)) {
                p.load(r);
            }
            // Each parse falls back to the field's current value, so a bad entry keeps the old
            // setting rather than a fixed default.
            panelXPercent = parseFloat(p, "panelXPercent", panelXPercent);
            panelYPercent = parseFloat(p, "panelYPercent", panelYPercent);
            textScale = parseFloat(p, "textScale", textScale);
            startCollapsed = parseBool(p, "startCollapsed", startCollapsed);
            autoSlide = parseBool(p, "autoSlide", autoSlide);
            show24HourTime = parseBool(p, "show24HourTime", show24HourTime);
            showDayCount = parseBool(p, "showDayCount", showDayCount);
            showMoonPhase = parseBool(p, "showMoonPhase", showMoonPhase);
            showWeather = parseBool(p, "showWeather", showWeather);
            showPosition = parseBool(p, "showPosition", showPosition);
            showLight = parseBool(p, "showLight", showLight);
            showChunkInfo = parseBool(p, "showChunkInfo", showChunkInfo);
            showWorldInfo = parseBool(p, "showWorldInfo", showWorldInfo);
            displayEnabled = parseBool(p, "displayEnabled", displayEnabled);
            panelExpanded = parseBool(p, "panelExpanded", panelExpanded);
            sectionTimeCollapsed = parseBool(p, "sectionTimeCollapsed", sectionTimeCollapsed);
            sectionCycleCollapsed = parseBool(p, "sectionCycleCollapsed", sectionCycleCollapsed);
            sectionWeatherCollapsed = parseBool(p, "sectionWeatherCollapsed", sectionWeatherCollapsed);
            sectionLightCollapsed = parseBool(p, "sectionLightCollapsed", sectionLightCollapsed);
            sectionChunkCollapsed = parseBool(p, "sectionChunkCollapsed", sectionChunkCollapsed);
            sectionWorldCollapsed = parseBool(p, "sectionWorldCollapsed", sectionWorldCollapsed);
            sectionPositionCollapsed = parseBool(p, "sectionPositionCollapsed", sectionPositionCollapsed);
        } catch (Exception e) {
            System.err.println("World Plus: Failed to load config - " + e.getMessage());
        }
    }

    /**
     * The partial savers call this when no file exists, so it is the only method that creates the
     * file.
     */
    public static void save() {
        try {
            File file = new File(CONFIG_PATH);
            // If creating the directory fails, opening the FileWriter throws and the catch below
            // reports it.
            file.getParentFile().mkdirs();
            Properties p = new Properties();
            // All 22 settings are written, replacing whatever the file held.
            p.setProperty("panelXPercent", String.valueOf(panelXPercent));
            p.setProperty("panelYPercent", String.valueOf(panelYPercent));
            p.setProperty("textScale", String.valueOf(textScale));
            p.setProperty("startCollapsed", String.valueOf(startCollapsed));
            p.setProperty("autoSlide", String.valueOf(autoSlide));
            p.setProperty("show24HourTime", String.valueOf(show24HourTime));
            p.setProperty("showDayCount", String.valueOf(showDayCount));
            p.setProperty("showMoonPhase", String.valueOf(showMoonPhase));
            p.setProperty("showWeather", String.valueOf(showWeather));
            p.setProperty("showPosition", String.valueOf(showPosition));
            p.setProperty("showLight", String.valueOf(showLight));
            p.setProperty("showChunkInfo", String.valueOf(showChunkInfo));
            p.setProperty("showWorldInfo", String.valueOf(showWorldInfo));
            p.setProperty("displayEnabled", String.valueOf(displayEnabled));
            p.setProperty("panelExpanded", String.valueOf(panelExpanded));
            p.setProperty("sectionTimeCollapsed", String.valueOf(sectionTimeCollapsed));
            p.setProperty("sectionCycleCollapsed", String.valueOf(sectionCycleCollapsed));
            p.setProperty("sectionWeatherCollapsed", String.valueOf(sectionWeatherCollapsed));
            p.setProperty("sectionLightCollapsed", String.valueOf(sectionLightCollapsed));
            p.setProperty("sectionChunkCollapsed", String.valueOf(sectionChunkCollapsed));
            p.setProperty("sectionWorldCollapsed", String.valueOf(sectionWorldCollapsed));
            p.setProperty("sectionPositionCollapsed", String.valueOf(sectionPositionCollapsed));
            // Opening the FileWriter truncates the file before store writes the new contents.
            try (FileWriter w = new FileWriter(file)) {
                p.store(w, "World Plus Mod Config");
            }
        } catch (Exception e) {
            System.err.println("World Plus: Failed to save config - " + e.getMessage());
        }
    }

    public static void savePosition() {
        try {
            File file = new File(CONFIG_PATH);
            // With no file to merge into, a full save writes every field, including the position.
            if (!file.exists()) {
                save();
                return;
            }
            // This is a read-modify-write: stored keys are kept and only the two position keys are
            // replaced, so in-memory changes to other fields are not persisted by this call.
            Properties p = new Properties();
            try (FileReader r = new FileReader(file)) {
                p.load(r);
            }
            p.setProperty("panelXPercent", String.valueOf(panelXPercent));
            p.setProperty("panelYPercent", String.valueOf(panelYPercent));
            try (FileWriter w = new FileWriter(file)) {
                p.store(w, "World Plus Mod Config");
            }
        } catch (Exception e) {
            System.err.println("World Plus: Failed to save position - " + e.getMessage());
        }
    }

    public static void saveBlockLookerPosition() {
        try {
            File file = new File(CONFIG_PATH);
            if (!file.exists()) {
                save();
                return;
            }
            Properties p = new Properties();
            try (FileReader r = new FileReader(file)) {
                p.load(r);
            }
            try (FileWriter w = new FileWriter(file)) {
                p.store(w, "World Plus Mod Config");
            }
        } catch (Exception e) {
            System.err.println("World Plus: Failed to save block looker position - " + e.getMessage());
        }
    }

    /**
     * KeyHandler calls this after each press of the toggle key.
     */
    public static void savePanelState() {
        try {
            File file = new File(CONFIG_PATH);
            if (!file.exists()) {
                save();
                return;
            }
            Properties p = new Properties();
            try (FileReader r = new FileReader(file)) {
                p.load(r);
            }
            // Position, text scale and the show flags keep their stored values.
            p.setProperty("displayEnabled", String.valueOf(displayEnabled));
            p.setProperty("panelExpanded", String.valueOf(panelExpanded));
            p.setProperty("sectionTimeCollapsed", String.valueOf(sectionTimeCollapsed));
            p.setProperty("sectionCycleCollapsed", String.valueOf(sectionCycleCollapsed));
            p.setProperty("sectionWeatherCollapsed", String.valueOf(sectionWeatherCollapsed));
            p.setProperty("sectionLightCollapsed", String.valueOf(sectionLightCollapsed));
            p.setProperty("sectionChunkCollapsed", String.valueOf(sectionChunkCollapsed));
            p.setProperty("sectionWorldCollapsed", String.valueOf(sectionWorldCollapsed));
            p.setProperty("sectionPositionCollapsed", String.valueOf(sectionPositionCollapsed));
            try (FileWriter w = new FileWriter(file)) {
                p.store(w, "World Plus Mod Config");
            }
        } catch (Exception e) {
            System.err.println("World Plus: Failed to save panel state - " + e.getMessage());
        }
    }

    /**
     * Like init, this re-reads the file without resetting fields to defaults, so a key deleted
     * from the file keeps its in-memory value.
     */
    public static void reload() {
        load();
    }

    private static float parseFloat(Properties p, String key, float def) {
        try {
            // The default goes in as a string, so a missing key parses back to def. A non-numeric
            // value throws and also yields def. Example: "1.5" gives 1.5f, and "abc" gives def.
            return Float.parseFloat(p.getProperty(key, String.valueOf(def)));
        } catch (Exception e) {
            return def;
        }
    }

    /**
     * Covers both a missing key and a value other than "true" or "false" (case-insensitive) by
     * returning def.
     */
    private static boolean parseBool(Properties p, String key, boolean def) {
        try {
            String v = p.getProperty(key, String.valueOf(def));
            // Trace: "TRUE" gives true, "False" gives false, and "yes" gives def.
            return v.equalsIgnoreCase("true") || (!v.equalsIgnoreCase("false") && def);
        } catch (Exception e) {
            return def;
        }
    }
}
