// Stand-in for the game's class of this name so the mod can run here; not the game's code.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    public interface OnPress {
        void onPress(Button button);
    }

    private final OnPress onPress;

    private Button(int x, int y, int width, int height, Component message, OnPress onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    @Override
    public void onClick() { onPress.onPress(this); }

    public static Builder builder(Component message, OnPress onPress) { return new Builder(message, onPress); }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private int x, y, width, height;

        Builder(Component message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder bounds(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * Bounds left unset stay zero here, which gives a button no click can reach, unlike the
         * game's builder, which defaults to 150 by 20.
         */
        public Button build() { return new Button(x, y, width, height, message, onPress); }
    }
}
