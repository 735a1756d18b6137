// Stand-in for the Forge loader's class of this name so the mod can run here; not Forge's code.
package net.minecraftforge.event.entity.player;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.bus.EventBus;

public class PlayerSetSpawnEvent extends PlayerEvent {
    public static final EventBus<PlayerSetSpawnEvent> BUS = new EventBus<>();
    private final ServerPlayer.RespawnConfig config;

    /** config is null when the spawn point is removed. */
    public PlayerSetSpawnEvent(Entity entity, ServerPlayer.RespawnConfig config) {
        super(entity);
        this.config = config;
    }

    public ServerPlayer.RespawnConfig getConfig() { return config; }
}
