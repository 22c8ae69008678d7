/*
 * Calls MobRadarLogic.computeBlips directly with the player at the origin facing +z and checks
 * which entities become blips, in what order, and with which angle and height. The radius stays at
 * its 64-block default, since boot never resets it.
 */
package prisara.locatorbarmob.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.minecraft.world.entity.Entity;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import prisara.locatorbarmob.config.ModConfig;

class MobRadarLogicTest {
    @BeforeEach
    void boot() throws Exception {
        Game.boot();
        Game.play("player 0 64 0 0");
    }

    private static List<MobRadarLogic.Blip> scan() {
        return MobRadarLogic.computeBlips(Game.CLIENT, 0f);
    }

    private static List<Entity> scanned() {
        return scan().stream().map(MobRadarLogic.Blip::entity).toList();
    }

    @Test
    void givesEachMobItsAngleFromTheViewAndItsHeightDifference() {
        Game.play("mob zombie 0 64 10", "mob zombie -10 64 0", "mob zombie 0 66 -10");
        List<MobRadarLogic.Blip> blips = scan();
        // Blips follow the level's list order; index 0 is the player, who is never among them.
        assertEquals(Game.CLIENT.level.entities.subList(1, 4), blips.stream().map(MobRadarLogic.Blip::entity).toList());
        // Ahead gives 0, 90 degrees toward -x gives 0.5 and straight behind gives plus or minus 1,
        // so the angle is divided by 180; the sign at exactly 180 is left unchecked.
        assertEquals(0.0, blips.get(0).normalizedAngle(), 1e-9);
        assertEquals(0.5, blips.get(1).normalizedAngle(), 1e-9);
        assertEquals(1.0, Math.abs(blips.get(2).normalizedAngle()), 1e-9);
        assertEquals(0.0, blips.get(1).verticalDelta());
        // The delta is the mob's y minus the player's: 66 - 64 = 2.
        assertEquals(2.0, blips.get(2).verticalDelta());
    }

    @Test
    void keepsOnlyLivingHostileOthersWithinTheSphere() {
        // The ghast is about 70.7 blocks away, outside 64, the cow is not hostile, and the zombie
        // is marked dead next; the slime, at about 56.6 blocks, stays inside.
        Game.play("mob ghast 50 64 50", "animal cow 3 64 0", "mob zombie 0 64 3");
        Game.lastEntity().alive = false;
        Game.play("other Alex 0 64 5", "mob slime 40 64 40");
        Entity alex = Game.CLIENT.level.entities.get(4);
        assertEquals(List.of(alex, Game.lastEntity()), scanned());
    }

    @Test
    void aBlockHidesOnlyMobsPast16Blocks() {
        // Both eye lines run level at y 65.62 through a block at y 65; only the zombie 20 blocks
        // away is hidden.
        Game.play("block 0 65 10", "block 5 65 0", "mob zombie 0 64 20", "mob zombie 10 64 0");
        assertEquals(List.of(Game.lastEntity()), scanned());
    }

    @Test
    void isEmptyWhenDisabledOrWithTheHudHidden() {
        Game.play("mob zombie 0 64 5", "hud hide");
        assertTrue(scan().isEmpty());
        Game.play("hud show");
        ModConfig.enabled = false;
        assertTrue(scan().isEmpty());
    }
}
