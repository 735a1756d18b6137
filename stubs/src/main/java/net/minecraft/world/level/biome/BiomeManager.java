// Stand-in for the game's class of this name so the mod can run here; not the game's code.
package net.minecraft.world.level.biome;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;

/** One biome for the whole world. */
public class BiomeManager {
    public Holder<Biome> biome;

    public Holder<Biome> getBiome(BlockPos pos) { return biome; }
}
