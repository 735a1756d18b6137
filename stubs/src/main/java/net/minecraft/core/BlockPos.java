// Stand-in for the game's class of this name so the mod can run here; not the game's code.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    public int getX() { return x; }

    public int getY() { return y; }

    public int getZ() { return z; }
}
