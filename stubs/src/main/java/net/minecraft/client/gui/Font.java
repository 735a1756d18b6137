// Stand-in for the game's class of this name so the mod can run here; not the game's code.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
    public final int lineHeight = 9;

    /** Six pixels a character: the usual glyph and its gap. */
    public int width(String text) { return text.length() * 6; }

    public int width(Component text) { return width(text.getString()); }
}
