// Stand-in for the game's class of this name so the mod can run here; not the game's code.
package net.minecraft.client;

import net.minecraftforge.client.event.InputEvent;
import org.lwjgl.glfw.GLFW;

public class KeyboardHandler {
    private final Minecraft minecraft;

    KeyboardHandler(Minecraft minecraft) { this.minecraft = minecraft; }

    /** A press counts a click on the mappings bound to the key while no screen is open; the event is posted either way. */
    public void keyPress(int key, int action) {
        if (action == GLFW.GLFW_PRESS && minecraft.screen == null) KeyMapping.click(key);
        InputEvent.Key.BUS.post(new InputEvent.Key(key, action));
    }
}
