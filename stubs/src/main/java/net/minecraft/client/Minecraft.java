// Stand-in for the game's class of this name so the mod can run here; not the game's code.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.DebugScreenOverlay;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public Entity player;
    public Level level;
    public Screen screen;
    public final Font font = new Font();
    public final MouseHandler mouseHandler = new MouseHandler(this);
    public final KeyboardHandler keyboardHandler = new KeyboardHandler(this);
    public int fps;
    /** The integrated server of a singleplayer world; null in multiplayer. */
    public MinecraftServer singleplayerServer;
    private final Window window = new Window();
    private final DebugScreenOverlay debugOverlay = new DebugScreenOverlay();

    public static Minecraft getInstance() { return INSTANCE; }

    public Window getWindow() { return window; }

    public int getFps() { return fps; }

    public boolean isSingleplayer() { return singleplayerServer != null; }

    public MinecraftServer getSingleplayerServer() { return singleplayerServer; }

    public DebugScreenOverlay getDebugOverlay() { return debugOverlay; }

    /** Opens a screen (the cursor is freed) or, with null, goes back to play (the mouse is grabbed). */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen == null) {
            mouseHandler.grabMouse();
        } else {
            mouseHandler.releaseMouse();
            screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
        }
    }
}
