// Stand-in for the Forge loader's class of this name so the mod can run here; not Forge's code.
package net.minecraftforge.client.event;

import net.minecraft.client.input.MouseButtonInfo;
import net.minecraftforge.eventbus.api.bus.CancellableEventBus;
import net.minecraftforge.eventbus.api.bus.EventBus;

public class InputEvent {
    public static class Key {
        public static final EventBus<Key> BUS = new EventBus<>();
        private final int action;

        /**
         * The key code is dropped, so this event has no getKey, unlike Forge's event.
         */
        public Key(int key, int action) { this.action = action; }

        public int getAction() { return action; }
    }

    public static class MouseButton {
        private final MouseButtonInfo info;
        private final int action;

        MouseButton(MouseButtonInfo info, int action) {
            this.info = info;
            this.action = action;
        }

        public MouseButtonInfo getInfo() { return info; }

        public int getAction() { return action; }

        public static class Pre extends MouseButton {
            public static final CancellableEventBus<Pre> BUS = new CancellableEventBus<>();

            public Pre(MouseButtonInfo info, int action) { super(info, action); }
        }

        public static class Post extends MouseButton {
            public static final EventBus<Post> BUS = new EventBus<>();

            public Post(MouseButtonInfo info, int action) { super(info, action); }
        }
    }
}
