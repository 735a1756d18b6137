/*
 * Routes client input to the HUD panel. A toggle key cycles the overlay and mouse capture, and
 * left presses and releases over the panel drag it, click sections or toggle expansion. Each
 * client tick advances the bed tracker and the panel slide and follows any drag. Panel input is
 * handled only when no screen is open, the overlay is enabled and the mouse is released from the
 * game.
 */
package com.sollalin.worldplusmod12111mod;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;

import org.lwjgl.glfw.GLFW;

public class KeyHandler {

    /**
     * This stays null until registerKey runs, and onKeyInput returns early before then.
     */
    static KeyMapping toggleKey;

    public static void registerKey(RegisterKeyMappingsEvent event) {
        toggleKey = new KeyMapping(
            "key.worldplusmod.toggle",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_PERIOD,
            KeyMapping.Category.MISC
        );
        event.register(toggleKey);
    }

    // ─── Key input → toggle GUI when pressed ────────────────────────────

    public static void onKeyInput(InputEvent.Key event) {
        // Repeat and release actions are ignored, so holding the key advances only one step.
        if (event.getAction() != GLFW.GLFW_PRESS) return;

        Minecraft mc = Minecraft.getInstance();
        if (mc.screen != null) return;

        if (toggleKey == null) return;

        // ─── Toggle overlay + GUI ───────────────────────────────────────

        if (toggleKey.consumeClick()) {
            boolean guiOn = ConfigHandler.displayEnabled;
            boolean mouseGrabbed = mc.mouseHandler.isMouseGrabbed();

            // Each press advances one step. A hidden overlay becomes shown. A shown overlay with
            // the mouse captured frees the cursor for the panel. A shown overlay with a free
            // cursor is hidden, any drag ends and the mouse is recaptured.
            if (!guiOn) {
                ConfigHandler.displayEnabled = true;
            } else if (mouseGrabbed) {
                mc.mouseHandler.releaseMouse();
            } else {
                ConfigHandler.displayEnabled = false;
                WorldPanel.stopDrag();
                mc.mouseHandler.grabMouse();
            }
            // The state is saved on every press, including the step that only frees the cursor.
            ConfigHandler.savePanelState();
        }
    }

    // ─── Client tick ────────────────────────────────────────────────────

    public static void onClientTick(TickEvent.ClientTickEvent.Post event) {

        // These run before the early returns, so they advance even with no player or with a screen
        // open.
        BedSpawnTracker.tick();
        WorldPanel.tickSlide();


        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.screen != null) return;

        if (!ConfigHandler.displayEnabled) return;
        if (mc.mouseHandler.isMouseGrabbed()) return;

        // The button is polled from GLFW each tick, so a drag follows the cursor while held and
        // ends in the first tick the button reads as up.
        boolean lheld = isLeftPressed(mc);
        int mouseX = getMouseX(mc);
        int mouseY = getMouseY(mc);

        if (WorldPanel.isDragging) {
            if (lheld) {
                WorldPanel.updateDrag(mouseX, mouseY);
            } else {
                WorldPanel.stopDrag();
            }
        }
    }

    // ─── Mouse click → panel expand/collapse ────────────────────────────

    public static boolean onMouseButtonPreCancellable(InputEvent.MouseButton.Pre event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.screen != null) return false;
        if (!ConfigHandler.displayEnabled) return false;
        if (mc.mouseHandler.isMouseGrabbed()) return false;
        if (event.getInfo().button() != GLFW.GLFW_MOUSE_BUTTON_LEFT) return false;
        if (event.getAction() != GLFW.GLFW_PRESS) return false;

        int mouseX = getMouseX(mc);
        int mouseY = getMouseY(mc);

        // A press on the header starts a drag, and other presses on the panel go to handleClick.
        // Returning true reports the press as used by the panel.
        if (WorldPanel.isMouseOverPanel(mouseX, mouseY)) {
            if (WorldPanel.isMouseOverHeader(mouseX, mouseY)) {
                WorldPanel.startDrag(mouseX, mouseY);
            } else {
                WorldPanel.handleClick(mouseX, mouseY);
            }
            return true;
        }
        // A press outside the panel ends any drag and hands the mouse back to the game.
        WorldPanel.stopDrag();
        mc.mouseHandler.grabMouse();
        return false;
    }

    public static void onMouseButtonPost(InputEvent.MouseButton.Post event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.screen != null) return;
        if (!ConfigHandler.displayEnabled) return;
        if (mc.mouseHandler.isMouseGrabbed()) return;
        if (event.getInfo().button() != GLFW.GLFW_MOUSE_BUTTON_LEFT) return;
        if (event.getAction() != GLFW.GLFW_RELEASE) return;

        int mouseX = getMouseX(mc);
        int mouseY = getMouseY(mc);
        // This is captured before stopDrag, so a release that ends a drag never toggles expansion.
        boolean wasDrag = WorldPanel.wasDrag();
        WorldPanel.stopDrag();

        if (!wasDrag && WorldPanel.isMouseOverHeader(mouseX, mouseY)) {
            WorldPanel.toggleExpanded();
        }
    }

    // ─── Helpers ────────────────────────────────────────────────────────

    static int getMouseX(Minecraft mc) {
        return (int) mc.mouseHandler.getScaledXPos(mc.getWindow());
    }

    static int getMouseY(Minecraft mc) {
        return (int) mc.mouseHandler.getScaledYPos(mc.getWindow());
    }

    static boolean isLeftPressed(Minecraft mc) {
        return GLFW.glfwGetMouseButton(mc.getWindow().handle(), GLFW.GLFW_MOUSE_BUTTON_LEFT) == GLFW.GLFW_PRESS;
    }
}
