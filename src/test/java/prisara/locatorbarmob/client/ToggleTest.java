/*
 * Checks the toggle key end to end: a press only queues a click, and the client tick handler
 * consumes every queued click, flips ModConfig.enabled and, when a player exists, shows the new
 * state as an overlay message.
 */
package prisara.locatorbarmob.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import prisara.locatorbarmob.config.ModConfig;

class ToggleTest {
    @BeforeEach
    void boot() throws Exception {
        Game.boot();
    }

    @Test
    void aPressTurnsTheRadarOffAtTheNextTick() {
        Game.play("player 0 64 0 0", "key R");
        assertTrue(ModConfig.enabled);
        Game.play("tick 1");
        assertFalse(ModConfig.enabled);
        assertEquals("Mob radar: OFF", Game.CLIENT.player.overlayMessage);
    }

    @Test
    void everyQueuedPressIsDrainedWithOrWithoutAPlayer() {
        // With no player yet, both clicks drain in one tick, so enabled ends where it began.
        Game.play("key R", "key R", "tick 1");
        assertTrue(ModConfig.enabled);
        Game.play("key R", "tick 1");
        assertFalse(ModConfig.enabled);
    }
}
