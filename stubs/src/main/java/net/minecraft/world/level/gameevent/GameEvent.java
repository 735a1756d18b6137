// Stand-in for the game's class of this name so the mod can run here; not the game's code.
package net.minecraft.world.level.gameevent;

import java.util.Optional;
import net.minecraft.core.Holder;

public class GameEvent {
    public static final Holder<GameEvent> BLOCK_DESTROY = new Holder<>(Optional.empty(), new GameEvent());
}
