/*
 * Decodes via ImageIO; the game's NativeImage holds native memory instead.
 */
package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

// Stand-in for the game's NativeImage: a PNG decoded with javax.imageio.
public class NativeImage {
    public final BufferedImage image;

    private NativeImage(BufferedImage image) {
        this.image = image;
    }

    public static NativeImage read(InputStream in) throws IOException {
        BufferedImage image = ImageIO.read(in);
        if (image == null) throw new IOException("not an image");
        return new NativeImage(image);
    }
}
