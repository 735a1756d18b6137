/*
 * Adds WorldOverlay::render to the HUD as an overlay layer with the id worldplusmod:hud when the
 * layer-registration event fires.
 */
package com.sollalin.worldplusmod12111mod;

import net.minecraft.resources.Identifier;
import net.minecraftforge.client.event.AddGuiOverlayLayersEvent;

public class ClientModEvents {

    public static final Identifier HUD_LAYER_ID = Identifier.fromNamespaceAndPath("worldplusmod", "hud");

    public static void onAddOverlays(AddGuiOverlayLayersEvent event) {
        event.getLayeredDraw().add(HUD_LAYER_ID, WorldOverlay::render);
    }
}
