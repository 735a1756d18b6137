// Stand-in for the game's class of this name so the mod can run here; not the game's code.
package com.mojang.blaze3d.platform;

public class Window {
    public int guiScaledWidth = 480;
    public int guiScaledHeight = 270;

    public int getGuiScaledWidth() { return guiScaledWidth; }

    public int getGuiScaledHeight() { return guiScaledHeight; }

    /** No window is opened here: a non-null handle, for which the uninitialised GLFW answers "released". */
    public long handle() { return 1L; }
}
