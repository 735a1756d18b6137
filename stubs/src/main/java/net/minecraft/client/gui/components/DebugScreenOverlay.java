// Stand-in for the game's class of this name so the mod can run here; not the game's code.
package net.minecraft.client.gui.components;

public class DebugScreenOverlay {
    public boolean show;

    public boolean showDebugScreen() { return show; }
}
