// Stand-in for the game's class of this name so the mod can run here; not the game's code.
package net.minecraft.world.level;

public class ChunkPos {
    public final int x, z;

    public ChunkPos(int x, int z) {
        this.x = x;
        this.z = z;
    }
}
