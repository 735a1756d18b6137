// Stand-in for the game's class of this name so the mod can run here; not the game's code.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type { KEYSYM }
}
