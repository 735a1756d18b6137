// Stand-in for the Forge loader's class of this name so the mod can run here; not Forge's code.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.bus.EventBus;

public class TickEvent {
    public static class ClientTickEvent {
        public static class Post {
            public static final EventBus<Post> BUS = new EventBus<>();
        }
    }
}
