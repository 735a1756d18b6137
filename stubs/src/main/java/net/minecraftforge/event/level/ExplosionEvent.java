// Stand-in for the Forge loader's class of this name so the mod can run here; not Forge's code.
package net.minecraftforge.event.level;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.bus.EventBus;

public class ExplosionEvent {
    public static class Detonate {
        public static final EventBus<Detonate> BUS = new EventBus<>();
        private final Level level;
        private final List<BlockPos> affectedBlocks;

        public Detonate(Level level, List<BlockPos> affectedBlocks) {
            this.level = level;
            this.affectedBlocks = affectedBlocks;
        }

        public Level getLevel() { return level; }

        public List<BlockPos> getAffectedBlocks() { return affectedBlocks; }
    }
}
