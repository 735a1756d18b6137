// Stand-in for the game's class of this name so the mod can run here; not the game's code.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.input.MouseButtonInfo;
import net.minecraftforge.client.event.InputEvent;
import org.lwjgl.glfw.GLFW;

public class MouseHandler {
    private final Minecraft minecraft;
    private boolean mouseGrabbed;
    /** The cursor, kept in GUI-scaled pixels: the stand-in window has no other size. */
    public double xpos, ypos;

    MouseHandler(Minecraft minecraft) { this.minecraft = minecraft; }

    public boolean isMouseGrabbed() { return mouseGrabbed; }

    public void grabMouse() { mouseGrabbed = true; }

    public void releaseMouse() { mouseGrabbed = false; }

    public double getScaledXPos(Window window) { return xpos; }

    public double getScaledYPos(Window window) { return ypos; }

    /** A button event at the cursor: a press goes to the open screen, else Pre is posted, and Post unless Pre was taken. */
    public void onButton(int button, int action) {
        if (minecraft.screen != null) {
            if (action == GLFW.GLFW_PRESS) minecraft.screen.mouseClicked(xpos, ypos);
            return;
        }
        MouseButtonInfo info = new MouseButtonInfo(button);
        if (!InputEvent.MouseButton.Pre.BUS.post(new InputEvent.MouseButton.Pre(info, action))) {
            InputEvent.MouseButton.Post.BUS.post(new InputEvent.MouseButton.Post(info, action));
        }
    }
}
