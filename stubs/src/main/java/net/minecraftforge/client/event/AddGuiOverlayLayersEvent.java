// Stand-in for the Forge loader's class of this name so the mod can run here; not Forge's code.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.LayeredDraw;
import net.minecraftforge.eventbus.api.bus.EventBus;

public class AddGuiOverlayLayersEvent {
    public static final EventBus<AddGuiOverlayLayersEvent> BUS = new EventBus<>();
    private final LayeredDraw layeredDraw;

    public AddGuiOverlayLayersEvent(LayeredDraw layeredDraw) { this.layeredDraw = layeredDraw; }

    public LayeredDraw getLayeredDraw() { return layeredDraw; }
}
