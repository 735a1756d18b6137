// Stand-in for the Forge loader's class of this name so the mod can run here; not Forge's code.
package net.minecraftforge.event;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.eventbus.api.bus.EventBus;

public class VanillaGameEvent {
    public static final EventBus<VanillaGameEvent> BUS = new EventBus<>();
    private final Level level;
    private final GameEvent vanillaEvent;
    private final Vec3 eventPosition;

    public VanillaGameEvent(Level level, GameEvent vanillaEvent, Vec3 eventPosition) {
        this.level = level;
        this.vanillaEvent = vanillaEvent;
        this.eventPosition = eventPosition;
    }

    public Level getLevel() { return level; }

    public GameEvent getVanillaEvent() { return vanillaEvent; }

    public Vec3 getEventPosition() { return eventPosition; }
}
