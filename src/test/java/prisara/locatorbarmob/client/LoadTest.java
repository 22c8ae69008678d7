/*
 * Checks that the mod registers its toggle key and its HUD layer only on the client: first a load
 * with the side set to dedicated server, then a normal boot, inspecting the client's key list and
 * layer order after each.
 */
package prisara.locatorbarmob.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.main.Main;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import prisara.locatorbarmob.LocatorBarModNeoForge;

class LoadTest {
    private static List<String> layers() {
        return Game.CLIENT.gui.layers.stream().map(Map.Entry::getKey).map(Object::toString).toList();
    }

    @Test
    void registersTheKeyAndTheLayerOnTheClientOnly() throws Exception {
        // Main.load posts both registration events on either side, so the empty results below come
        // from the mod's own side check.
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        Main.load(LocatorBarModNeoForge.class.getName());
        assertTrue(Game.CLIENT.keyMappings.isEmpty());
        assertEquals(List.of("minecraft:contextual_info_bar", "minecraft:chat"), layers());

        Game.boot();
        KeyMapping key = Game.CLIENT.keyMappings.get(0);
        assertEquals(List.of(key), Game.CLIENT.keyMappings);
        assertEquals(GLFW.GLFW_KEY_R, key.keyCode);
        assertEquals("locatorbarmob:radar", key.category.id().toString());
        // The radar layer must land right after the contextual info bar and ahead of chat.
        assertEquals(List.of("minecraft:contextual_info_bar", "locatorbarmob:mob_radar", "minecraft:chat"), layers());
    }
}
