// Stand-in for the game's class of this name so the mod can run here; not the game's code.
package net.minecraft.server.level;

import java.util.UUID;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.storage.LevelData;

public class ServerPlayer extends Entity {
    public record RespawnConfig(LevelData.RespawnData respawnData) { }

    public RespawnConfig respawnConfig;

    public ServerPlayer(UUID uuid) { super(uuid); }

    public RespawnConfig getRespawnConfig() { return respawnConfig; }
}
