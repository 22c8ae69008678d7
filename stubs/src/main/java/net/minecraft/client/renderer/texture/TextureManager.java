package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.Identifier;

// Stand-in for the game's TextureManager: textures kept by id.
public class TextureManager {
    private final Map<Identifier, DynamicTexture> textures = new HashMap<>();

    public void register(Identifier id, DynamicTexture texture) {
        textures.put(id, texture);
    }

    /**
     * Unknown ids give null here; the game's manager loads them.
     */
    public DynamicTexture getTexture(Identifier id) {
        return textures.get(id);
    }
}
