// Stand-in for the game's class of this name so the mod can run here; not the game's code.
package net.minecraft.resources;

public record ResourceKey<T>(Identifier identifier) { }
