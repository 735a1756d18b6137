/*
 * Forwards each overlay render call, with its graphics and timing, unchanged to WorldPanel.
 */
package com.sollalin.worldplusmod12111mod;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphics;

public class WorldOverlay {

    public static void render(GuiGraphics g, DeltaTracker delta) {
        WorldPanel.render(g, delta);
    }
}
