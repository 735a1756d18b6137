// Stand-in for the game's class of this name so the mod can run here; not the game's code.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class Checkbox extends AbstractWidget {
    private static final int BOX = 17;
    private boolean selected;

    private Checkbox(int x, int y, int width, Component message, boolean selected) {
        super(x, y, width, BOX, message);
        this.selected = selected;
    }

    public boolean selected() { return selected; }

    @Override
    public void onClick() { selected = !selected; }

    /**
     * The state shows only as an "[x] " or "[ ] " text prefix, where the game draws a box sprite.
     */
    @Override
    protected String label() { return (selected ? "[x] " : "[ ] ") + message.getString(); }

    public static Builder builder(Component message, Font font) { return new Builder(message, font); }

    public static class Builder {
        private final Component message;
        private final Font font;
        private int x, y;
        private boolean selected;

        Builder(Component message, Font font) {
            this.message = message;
            this.font = font;
        }

        public Builder pos(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public Builder selected(boolean selected) {
            this.selected = selected;
            return this;
        }

        public Checkbox build() { return new Checkbox(x, y, BOX + 4 + font.width(message), message, selected); }
    }
}
