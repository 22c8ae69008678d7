package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.client.DeltaTracker;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.client.gui.GuiLayer;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

// Stand-in for the game's HUD: its hidden flag and its layers, drawn in order.
public class Gui {
    public static class Hud {
        public boolean hidden;

        public boolean isHidden() {
            return hidden;
        }
    }

    public final Hud hud = new Hud();
    /**
     * Only two vanilla layers exist here, while the game registers many, so layer order is checked
     * only against these two.
     */
    public final List<Map.Entry<Identifier, GuiLayer>> layers = new ArrayList<>(List.of(
            Map.entry(VanillaGuiLayers.CONTEXTUAL_INFO_BAR, (GuiLayer) (graphics, delta) -> {}),
            Map.entry(Identifier.parse("chat"), (GuiLayer) (graphics, delta) -> {})));

    /** Draws every layer at that GUI size; gives each layer's id followed by its draw calls. */
    public List<String> render(int width, int height, DeltaTracker delta) {
        List<String> lines = new ArrayList<>();
        for (Map.Entry<Identifier, GuiLayer> layer : layers) {
            GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(width, height);
            layer.getValue().render(graphics, delta);
            lines.add("layer " + layer.getKey());
            graphics.calls.forEach(call -> lines.add("  " + call));
        }
        return lines;
    }
}
