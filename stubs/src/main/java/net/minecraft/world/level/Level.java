// Stand-in for the game's class of this name so the mod can run here; not the game's code.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.lighting.LevelLightEngine;
import net.minecraft.world.level.storage.LevelData;

/** Holds what the host sets; simulates nothing. */
public class Level {
    public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>(Identifier.fromNamespaceAndPath("minecraft", "overworld"));
    public static final ResourceKey<Level> NETHER = new ResourceKey<>(Identifier.fromNamespaceAndPath("minecraft", "the_nether"));
    public static final ResourceKey<Level> END = new ResourceKey<>(Identifier.fromNamespaceAndPath("minecraft", "the_end"));

    public ResourceKey<Level> dimension;
    public Difficulty difficulty = Difficulty.NORMAL;
    public boolean raining, thundering;
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final LevelData levelData = new LevelData();
    private final LevelLightEngine lightEngine = new LevelLightEngine();
    private final BiomeManager biomeManager = new BiomeManager();

    /**
     * Unlike the game's level, this one is built from a dimension key alone, and its difficulty,
     * weather, blocks and time are plain fields that the host sets directly.
     */
    public Level(ResourceKey<Level> dimension) { this.dimension = dimension; }

    public ResourceKey<Level> dimension() { return dimension; }

    public Difficulty getDifficulty() { return difficulty; }

    public boolean isRaining() { return raining; }

    public boolean isThundering() { return thundering; }

    public LevelData getLevelData() { return levelData; }

    public long getDayTime() { return levelData.getDayTime(); }

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, BlockState.AIR); }

    public LevelLightEngine getLightEngine() { return lightEngine; }

    public BiomeManager getBiomeManager() { return biomeManager; }
}
