package net.minecraft.client.gui;

// Stand-in for the game's Font: every character 6 px wide.
public class Font {
    public int width(String text) {
        // The game's font measures each glyph, so real text widths differ.
        return 6 * text.length();
    }
}
