// Stand-in for the game's class of this name so the mod can run here; not the game's code.
package net.minecraft.client.gui;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.DeltaTracker;
import net.minecraft.resources.Identifier;

public class LayeredDraw {
    public interface Layer {
        void render(GuiGraphics g, DeltaTracker delta);
    }

    public final Map<Identifier, Layer> layers = new LinkedHashMap<>();

    public LayeredDraw add(Identifier id, Layer layer) {
        layers.put(id, layer);
        return this;
    }

    public void render(GuiGraphics g, DeltaTracker delta) {
        for (Layer layer : layers.values()) layer.render(g, delta);
    }
}
