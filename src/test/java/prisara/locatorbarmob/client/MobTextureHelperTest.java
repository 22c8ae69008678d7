/*
 * Checks MobTextureHelper.getMobTexture: the first call gives null while a download runs, and a
 * later client tick registers the texture under locatorbarmob:mob/<type>. The second test points
 * the JVM's proxy port at its own host to count requests and to fail the first one.
 */
package prisara.locatorbarmob.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import javax.imageio.ImageIO;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MobTextureHelperTest {
    @BeforeEach
    void boot() throws Exception {
        Game.boot();
        Game.play("player 0 64 0 0");
    }

    @Test
    void downloadsTheSkinAndRegistersItOnTheClientThread() {
        Game.play("mob zombie 0 64 5");
        Entity zombie = Game.lastEntity();
        assertNull(MobTextureHelper.getMobTexture(zombie));
        // The condition calls getMobTexture each round, and each tick runs the client-thread task
        // that registers the downloaded image.
        Game.tickUntil(() -> MobTextureHelper.getMobTexture(zombie) != null);
        Identifier id = MobTextureHelper.getMobTexture(zombie);
        assertEquals("locatorbarmob:mob/zombie", id.toString());
        assertNotNull(Game.CLIENT.getTextureManager().getTexture(id));
    }

    @Test
    void fetchesOnceAtATimeAndAgainAfterAFailure() throws Exception {
        // A skin host that answers 404 to the first request, once let go, then a PNG.
        AtomicInteger requests = new AtomicInteger();
        CountDownLatch letGo = new CountDownLatch(1);
        HttpServer host = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // A pooled executor lets each request wait on the latch in its own thread.
        host.setExecutor(Executors.newCachedThreadPool());
        host.createContext("/", exchange -> {
            int request = requests.incrementAndGet();
            try {
                letGo.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            // Length -1 sends no body; 0 streams a body of unknown length, here the PNG.
            exchange.sendResponseHeaders(request == 1 ? 404 : 200, request == 1 ? -1 : 0);
            if (request > 1) ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB), "png", exchange.getResponseBody());
            exchange.close();
        });
        host.start();
        String textureServerPort = System.setProperty("http.proxyPort", String.valueOf(host.getAddress().getPort()));
        try {
            Game.play("animal cow 3 64 0");
            // A passive mob gets no texture and, as the count below shows, makes no request.
            assertNull(MobTextureHelper.getMobTexture(Game.lastEntity()));
            Game.play("mob skeleton 0 64 5");
            Entity skeleton = Game.lastEntity();
            // Repeated calls while the fetch hangs must not start another one.
            for (int i = 0; i < 3; i++) assertNull(MobTextureHelper.getMobTexture(skeleton));
            // Gives any extra request time to reach the host before the count is read.
            Thread.sleep(200);
            assertEquals(1, requests.get());
            // Once released, the first request gets 404; a later call fetches again and gets the
            // PNG, so exactly two requests reach the host.
            letGo.countDown();
            Game.tickUntil(() -> MobTextureHelper.getMobTexture(skeleton) != null);
            assertEquals(2, requests.get());
        } finally {
            System.setProperty("http.proxyPort", textureServerPort);
            host.stop(0);
        }
    }
}
