package net.minecraft.client.main;

import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import javax.imageio.ImageIO;

// Stand-in for the skin texture host, which can't be reached here: on 127.0.0.1, made the JVM's HTTP proxy, so
// every http:// download reaches it and none leaves the machine.
public class TextureServer {
    /** Answers GET /texture/<hash> with a 64x64 PNG coloured from the hash, and 404 to anything else. */
    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (exchange.getRequestMethod().equals("GET") && path.matches("/texture/[^/]+")) {
                // Each texture here is a single flat colour, unlike the real skins a skin host
                // serves.
                BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
                int color = 0xFF000000 | path.hashCode();
                for (int i = 0; i < 64 * 64; i++) image.setRGB(i % 64, i / 64, color);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                exchange.sendResponseHeaders(200, png.size());
                exchange.getResponseBody().write(png.toByteArray());
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }
}
