/*
 * Renders frames through the command interface and checks the radar layer's exact draw calls; the
 * player at the origin faces +z at yaw 0, so dead ahead maps to x 160, the middle of the bar.
 */
package prisara.locatorbarmob.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import prisara.locatorbarmob.config.ModConfig;

class MobRadarHudTest {
    @BeforeEach
    void boot() throws Exception {
        Game.boot();
        Game.play("player 0 64 0 0");
    }

    /** The radar layer's draw calls, in a 320 x 240 GUI: the bar spans x 69..251, the heads stand at y 209. */
    private static List<String> radar() {
        String frame = Game.play("frame 320 240");
        return frame.lines().dropWhile(line -> !line.endsWith("mob_radar")).skip(1)
                .takeWhile(line -> line.startsWith("  ")).map(String::strip).toList();
    }

    @Test
    void drawsMobHeadsAndPlayerNamesAtTheirPlaceOnTheBar() {
        Game.play("mob zombie 0 64 10", "other Alex -10 64 10");
        // The head texture is registered on a later tick, so the frame is redrawn each tick until
        // a blit comes first.
        Game.tickUntil(() -> radar().stream().findFirst().filter(line -> line.startsWith("blit")).isPresent());
        // The face and overlay crops of the 64 x 64 skin sit at 160 - 4 for the zombie dead ahead;
        // Alex, 45 degrees toward -x, is 0.25 of the half width 91 right of centre, about 182, so
        // his 24 px name starts at 170.
        assertEquals(List.of(
                "blit locatorbarmob:mob/zombie at 156,209 size 8x8 uv 8.0,8.0 8x8 of 64x64 color ffffffff",
                "blit locatorbarmob:mob/zombie at 156,209 size 8x8 uv 40.0,8.0 8x8 of 64x64 color ffffffff",
                "text \"Alex\" at 170,199 color ffffffff"), radar());
    }

    @Test
    void clampsToTheBarAndTintsByOpacity() {
        // 0.5 becomes alpha 0x7f, 127 of 255, in the text colour.
        ModConfig.opacity = 0.5f;
        // Left, exactly behind, pins to the left end of the bar and Right, one block toward -x, to
        // its right end; both are 6 blocks up, so each also gets an up arrow.
        Game.play("other Left 0 70 -10", "other Right -1 70 -10");
        assertEquals(List.of("text \"Left\" at 57,199 color 7fffffff",
                "sprite minecraft:hud/locator_bar_arrow_up at 69,203 size 7x5",
                "text \"Right\" at 233,199 color 7fffffff",
                "sprite minecraft:hud/locator_bar_arrow_up at 243,203 size 7x5"), radar());
    }

    @Test
    void pointsAnArrowAtMobsMoreThan3BlocksAboveOrBelow() {
        // Up is 4 above, Down 4 below and Level exactly 3 above, which gets no arrow; showNames is
        // read at draw time, so turning it off after spawning still hides the names.
        Game.play("other Up 0 68 10", "other Level 0 67 10", "other Down 0 60 10");
        ModConfig.showNames = false;
        assertEquals(List.of("sprite minecraft:hud/locator_bar_arrow_up at 156,203 size 7x5",
                "sprite minecraft:hud/locator_bar_arrow_down at 156,218 size 7x5"), radar());
    }
}
