/*
 * Sets up the mod when Forge constructs it. It first loads the configuration. On the client it
 * then wires up the config screen, key mapping, HUD overlay, tick and input handlers. On every
 * side it wires up the bed-spawn tracking events.
 */
package com.sollalin.worldplusmod12111mod;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.client.event.AddGuiOverlayLayersEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.VanillaGameEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerSetSpawnEvent;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod("sollalin")
public class sollalin {

    public sollalin() {
        // Runs before any listener is registered, so handlers that read ConfigHandler find it
        // already loaded.
        ConfigHandler.init();

        // Client-only setup is guarded, so a dedicated server never touches screen, key or overlay
        // classes.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            // Mods menu → "Config" button route
            FMLJavaModLoadingContext.get().registerExtensionPoint(
                    ConfigScreenHandler.ConfigScreenFactory.class,
                    () -> new ConfigScreenHandler.ConfigScreenFactory((mc, parent) -> new ModConfigScreen(parent)));

            RegisterKeyMappingsEvent.BUS.addListener(KeyHandler::registerKey);
            AddGuiOverlayLayersEvent.BUS.addListener(ClientModEvents::onAddOverlays);

            TickEvent.ClientTickEvent.Post.BUS.addListener(KeyHandler::onClientTick);
            InputEvent.Key.BUS.addListener(KeyHandler::onKeyInput);

            // Mouse buttons get two listeners: a pre-phase handler that runs before the click is
            // processed and a post-phase handler that runs after it.
            InputEvent.MouseButton.Pre.BUS.addListener(KeyHandler::onMouseButtonPreCancellable);
            InputEvent.MouseButton.Post.BUS.addListener(KeyHandler::onMouseButtonPost);
        }

        // These tracker listeners sit outside the client check, so they are registered on servers
        // as well as on clients.
        PlayerSetSpawnEvent.BUS.addListener(BedSpawnTracker::onSetSpawn);
        VanillaGameEvent.BUS.addListener(BedSpawnTracker::onVanillaGameEvent);
        ExplosionEvent.Detonate.BUS.addListener(BedSpawnTracker::onExplosionDetonate);
        PlayerEvent.PlayerRespawnEvent.BUS.addListener(BedSpawnTracker::onPlayerRespawn);
        // Each player login schedules a BedSpawnTracker sync; the event object itself is ignored.
        PlayerEvent.PlayerLoggedInEvent.BUS.addListener(e -> BedSpawnTracker.scheduleSync());

        System.out.println("[sollalin] World Plus loaded!");
    }
}
