package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

// Stand-in for the game's GUI renderer: records each draw call as a line instead of drawing it.
public class GuiGraphicsExtractor {
    public final List<String> calls = new ArrayList<>();
    private final int width;
    private final int height;

    public GuiGraphicsExtractor(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int guiWidth() {
        return width;
    }

    public int guiHeight() {
        return height;
    }

    /**
     * The pipeline is ignored and not recorded here, where the game draws through it.
     */
    public void blit(String pipeline, Identifier texture, int x, int y, float u, float v, int width, int height,
                     int uWidth, int vHeight, int textureWidth, int textureHeight, int color) {
        calls.add(String.format("blit %s at %d,%d size %dx%d uv %s,%s %dx%d of %dx%d color %08x", texture, x, y,
                width, height, u, v, uWidth, vHeight, textureWidth, textureHeight, color));
    }

    public void blitSprite(String pipeline, Identifier sprite, int x, int y, int width, int height) {
        calls.add(String.format("sprite %s at %d,%d size %dx%d", sprite, x, y, width, height));
    }

    public void text(Font font, Component text, int x, int y, int color) {
        calls.add(String.format("text \"%s\" at %d,%d color %08x", text.getString(), x, y, color));
    }
}
