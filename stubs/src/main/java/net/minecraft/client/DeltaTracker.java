// Stand-in for the game's class of this name so the mod can run here; not the game's code.
package net.minecraft.client;

public interface DeltaTracker {
    DeltaTracker ZERO = new DeltaTracker() { };
}
