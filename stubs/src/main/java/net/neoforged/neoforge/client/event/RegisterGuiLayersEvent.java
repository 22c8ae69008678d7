package net.neoforged.neoforge.client.event;

import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.client.gui.GuiLayer;

// Stand-in for NeoForge's RegisterGuiLayersEvent: places layers among the HUD's.
public class RegisterGuiLayersEvent extends Event {
    /** Puts the layer right after other; fails when other isn't a layer. */
    public void registerAbove(Identifier other, Identifier id, GuiLayer layer) {
        List<Map.Entry<Identifier, GuiLayer>> layers = Minecraft.getInstance().gui.layers;
        int index = layers.stream().map(Map.Entry::getKey).toList().indexOf(other);
        if (index < 0) throw new IllegalArgumentException("no layer " + other);
        layers.add(index + 1, Map.entry(id, layer));
    }
}
