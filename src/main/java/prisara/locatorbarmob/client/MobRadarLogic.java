/*
 * Builds the list of radar blips for the current frame. It queries the level for living players
 * and listed hostile types around the player and then keeps those within a spherical radius and,
 * beyond 16 blocks, those in line of sight. For each kept entity it turns the horizontal offset
 * into an angle relative to the player's view, scaled to -1..1, and stores the height difference
 * and the mob texture.
 */
package prisara.locatorbarmob.client;

import prisara.locatorbarmob.config.ModConfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Shulker;
import net.minecraft.world.entity.monster.cubemob.Slime;
import net.minecraft.world.entity.monster.hoglin.Hoglin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class MobRadarLogic {

    /**
     * normalizedAngle is 0 straight ahead and ±1 directly behind; verticalDelta is the target's
     * height minus the player's; texture stays null for players.
     */
    public record Blip(Entity entity, double normalizedAngle, double verticalDelta, Identifier texture) {}

    public static List<Blip> computeBlips(Minecraft client, float tickDelta) {
        List<Blip> blips = new ArrayList<>();
        // A hidden HUD or a disabled radar yields an empty list, which makes the HUD draw nothing.
        if (!ModConfig.enabled || client.player == null || client.level == null || client.gui.hud.isHidden()) {
            return blips;
        }

        double radius = ModConfig.radius;
        float playerYaw = client.player.getViewYRot(tickDelta);
        Vec3 playerPos = client.player.getPosition(tickDelta);

        // The inflated box is a cube reaching radius on each axis, so its corners lie beyond
        // radius and are trimmed by the distance check below.
        List<Entity> entities = client.level.getEntities(
            (Entity) null,
            client.player.getBoundingBox().inflate(radius),
            entity -> entity.isAlive() && entity != client.player &&
                    (entity instanceof Player || entity instanceof Enemy || entity instanceof Slime ||
                    entity instanceof Ghast || entity instanceof Shulker ||
                    entity instanceof Hoglin || entity instanceof Phantom ||
                    entity instanceof WitherBoss || entity instanceof EnderDragon)
        );

        for (Entity entity : entities) {
            Vec3 otherPos = entity.getPosition(tickDelta);
            double distance = playerPos.distanceTo(otherPos);

            if (distance > radius) continue;

            // Performance: Skip line of sight check for very close mobs
            if (distance > 16.0 && !client.player.hasLineOfSight(entity)) continue;

            double dx = otherPos.x - playerPos.x;
            double dz = otherPos.z - playerPos.z;
            double dy = otherPos.y - playerPos.y;

            // atan2 measures from +X toward +Z, and subtracting 90 aligns it with yaw, where 0
            // faces +Z. A mob due +Z gives 90 - 90 = 0; one due +X gives -90.
            double angleToMob = Math.toDegrees(Math.atan2(dz, dx)) - 90.0;
            // wrapDegrees keeps the result within -180..180: with yaw 0, the +X mob stays at -90
            // and normalizes to -0.5, left of centre.
            double relativeAngle = Mth.wrapDegrees(angleToMob - playerYaw);
            double normalizedAngle = relativeAngle / 180.0;

            Identifier texture = null;
            if (!(entity instanceof AbstractClientPlayer)) {
                texture = MobTextureHelper.getMobTexture(entity);
            }

            blips.add(new Blip(entity, normalizedAngle, dy, texture));
        }

        return blips;
    }
}
