// Stand-in for the game's class of this name so the mod can run here; not the game's code.
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
    public static Identifier fromNamespaceAndPath(String namespace, String path) { return new Identifier(namespace, path); }

    public String getPath() { return path; }

    @Override
    public String toString() { return namespace + ":" + path; }
}
