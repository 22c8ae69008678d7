package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;
import java.util.function.Supplier;

// Stand-in for the game's DynamicTexture: an image with its label.
public class DynamicTexture {
    public final Supplier<String> label;
    public final NativeImage image;

    /**
     * Nothing is uploaded here, unlike the game's constructor.
     */
    public DynamicTexture(Supplier<String> label, NativeImage image) {
        this.label = label;
        this.image = image;
    }
}
