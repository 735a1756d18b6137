// Stand-in for the game's class of this name so the mod can run here; not the game's code.
package net.minecraft.world.level.storage;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class LevelData {
    public record RespawnData(ResourceKey<Level> dimension, BlockPos pos) { }

    public long dayTime;

    public long getDayTime() { return dayTime; }
}
