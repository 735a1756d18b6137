// Stand-in for the Forge loader's class of this name so the mod can run here; not Forge's code.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.bus.EventBus;

public class PlayerEvent {
    private final Entity entity;

    PlayerEvent(Entity entity) { this.entity = entity; }

    public Entity getEntity() { return entity; }

    public static class PlayerRespawnEvent extends PlayerEvent {
        public static final EventBus<PlayerRespawnEvent> BUS = new EventBus<>();

        public PlayerRespawnEvent(Entity entity) { super(entity); }
    }

    public static class PlayerLoggedInEvent extends PlayerEvent {
        public static final EventBus<PlayerLoggedInEvent> BUS = new EventBus<>();

        public PlayerLoggedInEvent(Entity entity) { super(entity); }
    }
}
