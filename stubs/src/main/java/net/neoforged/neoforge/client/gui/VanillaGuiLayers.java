package net.neoforged.neoforge.client.gui;

import net.minecraft.resources.Identifier;

// Stand-in for NeoForge's ids of the game's own HUD layers.
public class VanillaGuiLayers {
    public static final Identifier CONTEXTUAL_INFO_BAR = Identifier.parse("contextual_info_bar");
}
