// Stand-in for the game's class of this name so the mod can run here; not the game's code.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

/** Paints nothing: records each text drawn, at its place on the screen after the pose. */
public class GuiGraphics {
    public record Text(String text, int x, int y) { }

    public final List<Text> drawn = new ArrayList<>();
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);

    public Matrix3x2fStack pose() { return pose; }

    public void fill(int x1, int y1, int x2, int y2, int colour) { }

    public void drawString(Font font, String text, int x, int y, int colour, boolean shadow) {
        Vector2f at = pose.transformPosition(x, y, new Vector2f());
        drawn.add(new Text(text, Math.round(at.x), Math.round(at.y)));
    }

    public void drawString(Font font, Component text, int x, int y, int colour, boolean shadow) {
        drawString(font, text.getString(), x, y, colour, shadow);
    }
}
