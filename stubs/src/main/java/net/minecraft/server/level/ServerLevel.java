// Stand-in for the game's class of this name so the mod can run here; not the game's code.
package net.minecraft.server.level;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final long seed;

    public ServerLevel(ResourceKey<Level> dimension, long seed) {
        super(dimension);
        this.seed = seed;
    }

    public long getSeed() { return seed; }
}
