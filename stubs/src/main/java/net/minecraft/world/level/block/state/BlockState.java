// Stand-in for the game's class of this name so the mod can run here; not the game's code.
package net.minecraft.world.level.block.state;

import java.util.Map;
import java.util.Set;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.properties.Property;

public record BlockState(Set<TagKey> tags, Map<Property<?>, Object> values) {
    public static final BlockState AIR = new BlockState(Set.of(), Map.of());

    public boolean is(TagKey tag) { return tags.contains(tag); }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Property<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("No property " + property.name());
        return (T) values.get(property);
    }
}
