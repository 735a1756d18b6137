// Stand-in for the game's class of this name so the mod can run here; not the game's code.
package net.minecraft.tags;

public class BlockTags {
    public static final TagKey BEDS = new TagKey("beds");
}
