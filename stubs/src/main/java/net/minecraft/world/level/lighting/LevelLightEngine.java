// Stand-in for the game's class of this name so the mod can run here; not the game's code.
package net.minecraft.world.level.lighting;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LightLayer;

/** One block light and one sky light level for the whole world. */
public class LevelLightEngine {
    public interface LayerLightEventListener {
        int getLightValue(BlockPos pos);
    }

    public int blockLight, skyLight;

    public LayerLightEventListener getLayerListener(LightLayer layer) {
        return pos -> layer == LightLayer.BLOCK ? blockLight : skyLight;
    }
}
