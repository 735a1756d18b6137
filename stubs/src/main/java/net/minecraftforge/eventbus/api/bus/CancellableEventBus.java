// Stand-in for the Forge loader's class of this name so the mod can run here; not Forge's code.
package net.minecraftforge.eventbus.api.bus;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** A listener that returns true takes the event: the later listeners are skipped, and post answers true. */
public final class CancellableEventBus<T> {
    private final List<Predicate<T>> listeners = new ArrayList<>();

    public void addListener(Predicate<T> listener) { listeners.add(listener); }

    public boolean post(T event) {
        for (Predicate<T> listener : listeners) {
            if (listener.test(event)) return true;
        }
        return false;
    }
}
