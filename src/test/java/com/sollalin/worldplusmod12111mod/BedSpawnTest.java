/*
 * Checks how the HUD's "Bed Spawn:" row follows the player's bed spawn through sleep, block-break,
 * explosion, respawn, login and spawn-set events posted by the example game. Each test starts from
 * Game.reset() plus a bed whose head at 100 64 -20 is set as the spawn, so the row starts as
 * "Set".
 */
package com.sollalin.worldplusmod12111mod;

import static com.sollalin.worldplusmod12111mod.Game.GAME;
import static com.sollalin.worldplusmod12111mod.Game.MC;
import static com.sollalin.worldplusmod12111mod.Game.row;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerSetSpawnEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BedSpawnTest {
    @BeforeEach
    void reset() {
        Game.reset();
        GAME.run("sleep 100 64 -20"); // the bed's head there, its foot at 101 64 -20
    }

    @Test
    void sleepingSetsTheBedSpawnAndBreakingTheHeadClearsIt() {
        assertEquals("Set", row("Bed Spawn:"));
        assertEquals(new BlockPos(100, 64, -20), BedSpawnTracker.bedPos);
        // This block is next to the head, but the head block still stands, so the spawn stays.
        GAME.run("break 101 64 -20");
        assertEquals("Set", row("Bed Spawn:"));
        GAME.run("break 100 64 -20");
        assertEquals("Not Set", row("Bed Spawn:"));
    }

    @Test
    void aBreakCountsOnlyWithinOneBlockOnTheBedsLayer() {
        GAME.level.blocks.remove(new BlockPos(100, 64, -20)); // the head is gone with no event yet
        // This is two blocks from the head on x, so it is out of range even though it is beside
        // the foot.
        GAME.run("break 102 64 -20");
        GAME.run("break 100 65 -20");
        assertEquals("Set", row("Bed Spawn:"));
        // One step on both x and z from the head, on y 64, is within range, and the head is
        // already gone, so the spawn clears.
        GAME.run("break 101 64 -19");
        assertEquals("Not Set", row("Bed Spawn:"));
    }

    @Test
    void anExplosionClearsItOnlyWhenItsRingOnTheBedsLayerHoldsABed() {
        GAME.run("sleep 100 65 -20");
        GAME.run("sleep 100 64 -20"); // a second bed just above the spawn's
        GAME.run("explode 100 66 -20"); // y 65 to 67: that bed, not the spawn's layer
        assertEquals("Set", row("Bed Spawn:"));
        // The cube spans x 98 to 100 and z -22 to -20, so its bottom layer takes in the head at
        // 100 64 -20.
        GAME.run("explode 99 65 -21"); // y 64 to 66, the bed's layer
        assertEquals("Not Set", row("Bed Spawn:"));
    }

    @Test
    void respawnRereadsAtOnceAndALoginExactlyOnce61TicksLater() {
        ServerPlayer.RespawnConfig config = GAME.serverPlayer.respawnConfig;
        GAME.serverPlayer.respawnConfig = null;
        GAME.run("respawn");
        assertEquals("Not Set", row("Bed Spawn:"));
        GAME.serverPlayer.respawnConfig = config;
        PlayerEvent.PlayerLoggedInEvent.BUS.post(new PlayerEvent.PlayerLoggedInEvent(GAME.serverPlayer));
        // The login reread comes 61 ticks after the event, so after 60 the restored config is
        // still unread.
        GAME.run("tick 60");
        assertEquals("Not Set", row("Bed Spawn:"));
        GAME.run("tick 1");
        assertEquals("Set", row("Bed Spawn:"));
        GAME.serverPlayer.respawnConfig = null;
        // Later ticks read nothing more, so the login reread runs once.
        GAME.run("tick 100");
        assertEquals("Set", row("Bed Spawn:"));
    }

    @Test
    void anotherPlayersSpawnIsIgnoredANullConfigAndMultiplayerClearIt() {
        PlayerSetSpawnEvent.BUS.post(new PlayerSetSpawnEvent(new ServerPlayer(UUID.randomUUID()), null));
        assertEquals("Set", row("Bed Spawn:"));
        PlayerSetSpawnEvent.BUS.post(new PlayerSetSpawnEvent(GAME.serverPlayer, null));
        assertEquals("Not Set", row("Bed Spawn:"));
        GAME.run("sleep 100 64 -20");
        // Without a singleplayer server, the rows that need it show placeholders, and a respawn
        // then clears the flag.
        MC.singleplayerServer = null;
        assertEquals(List.of("Unknown (MP)", "???", "No"), List.of(row("Bed Spawn:"), row("Seed:"), row("Slime Chunk:")));
        GAME.run("respawn");
        assertEquals(false, BedSpawnTracker.hasBedSpawn);
    }
}
