/*
 * Keeps a client-side copy of the local player's respawn point in static fields that other code
 * reads through hasBedSpawn and bedPos. Spawn-set events and respawns fill it, either from the
 * event or from the integrated server. Block-destroy game events and explosions near the stored
 * position clear it. scheduleSync arms a countdown that tick, run each client tick from
 * KeyHandler, counts down before reading the server.
 */
package com.sollalin.worldplusmod12111mod;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.VanillaGameEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerSetSpawnEvent;
import net.minecraftforge.event.level.ExplosionEvent;

public class BedSpawnTracker {
    public static boolean hasBedSpawn = false;
    public static BlockPos bedPos = null;
    private static ResourceKey<Level> bedDimension = null;
    /**
     * A value of -1 means no sync is pending, and 0 means the next tick syncs.
     */
    private static int syncCountdown = -1;

    public static void scheduleSync() {
        // Example: tick counts 60 down to 0 over 60 calls and syncs on the 61st. Calling again
        // while a sync is pending restarts the count.
        syncCountdown = 60;
    }

    public static void tick() {
        if (syncCountdown > 0) {
            syncCountdown--;
        } else if (syncCountdown == 0) {
            syncCountdown = -1;
            syncFromServer();
        }
    }

    public static void onSetSpawn(PlayerSetSpawnEvent event) {
        // The entity is matched by UUID, so only the local player's spawn changes are tracked.
        if (!isLocalPlayer(event.getEntity())) {
            return;
        }
        ServerPlayer.RespawnConfig config = event.getConfig();
        if (config == null || config.respawnData() == null) {
            hasBedSpawn = false;
            bedPos = null;
            return;
        }
        hasBedSpawn = true;
        bedPos = config.respawnData().pos();
        bedDimension = config.respawnData().dimension();
    }

    public static void onVanillaGameEvent(VanillaGameEvent event) {
        // A block in another dimension cannot be the bed, whatever its coordinates.
        if (bedPos == null || !event.getLevel().dimension().equals(bedDimension)) {
            return;
        }
        if (event.getVanillaEvent() != GameEvent.BLOCK_DESTROY.value()) {
            return;
        }
        Vec3 eventPos = event.getEventPosition();
        // The event's exact position is compared with the bed block's integer corner. Example: a
        // bed at (10, 64, 10) and an event at (11.5, 64.5, 10.5) give dx 1.5, dy 0.5 and dz 0.5,
        // which passes; x 12.5 gives dx 2.5 and is ignored.
        double dx = Math.abs(eventPos.x - bedPos.getX());
        double dy = Math.abs(eventPos.y - bedPos.getY());
        double dz = Math.abs(eventPos.z - bedPos.getZ());
        if (dx > 1.5 || dy > 0.5 || dz > 1.5) {
            return;
        }
        // A nearby break clears the spawn only when the stored position no longer holds a bed
        // head, so breaking a block beside an intact bed keeps it.
        if (!isBedHeadAt(bedPos, event)) {
            hasBedSpawn = false;
            bedPos = null;
        }
    }

    public static void onExplosionDetonate(ExplosionEvent.Detonate event) {
        if (bedPos == null || !event.getLevel().dimension().equals(bedDimension)) {
            return;
        }
        for (BlockPos pos : event.getAffectedBlocks()) {
            double dx = Math.abs(pos.getX() - bedPos.getX());
            double dy = Math.abs(pos.getY() - bedPos.getY());
            double dz = Math.abs(pos.getZ() - bedPos.getZ());
            // Integer offsets select a 3 by 3 square on the bed's Y level. The first bed found
            // among the affected blocks there clears the spawn and ends the scan.
            if (dx <= 1.0 && dy == 0 && dz <= 1.0) {
                BlockState state = event.getLevel().getBlockState(pos);
                if (state.is(BlockTags.BEDS)) {
                    hasBedSpawn = false;
                    bedPos = null;
                    return;
                }
            }
        }
    }

    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (!isLocalPlayer(event.getEntity())) {
            return;
        }
        syncFromServer();
    }

    public static void syncFromServer() {
        ServerPlayer sp = getServerPlayer();
        // Outside singleplayer, or before the player exists on the integrated server, the tracker
        // reports no bed.
        if (sp == null) {
            hasBedSpawn = false;
            bedPos = null;
            return;
        }
        try {
            ServerPlayer.RespawnConfig config = sp.getRespawnConfig();
            if (config == null || config.respawnData() == null) {
                hasBedSpawn = false;
                bedPos = null;
            } else {
                hasBedSpawn = true;
                bedPos = config.respawnData().pos();
                bedDimension = config.respawnData().dimension();
            }
        } catch (Exception e) {
            hasBedSpawn = false;
            bedPos = null;
        }
    }

    private static boolean isBedHeadAt(BlockPos pos, VanillaGameEvent event) {
        try {
            BlockState state = event.getLevel().getBlockState(pos);
            if (!state.is(BlockTags.BEDS)) {
                return false;
            }
            return state.getValue(BlockStateProperties.BED_PART) == BedPart.HEAD;
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean isLocalPlayer(Entity entity) {
        Minecraft mc = Minecraft.getInstance();
        return mc.player != null && entity.getUUID().equals(mc.player.getUUID());
    }

    private static ServerPlayer getServerPlayer() {
        Minecraft mc = Minecraft.getInstance();
        // Only a singleplayer world's integrated server can be reached from the client.
        if (!mc.isSingleplayer() || mc.getSingleplayerServer() == null || mc.player == null) {
            return null;
        }
        try {
            return mc.getSingleplayerServer().getPlayerList().getPlayer(mc.player.getUUID());
        } catch (Exception e) {
            return null;
        }
    }
}
