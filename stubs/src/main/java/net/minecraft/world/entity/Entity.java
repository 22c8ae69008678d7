package net.minecraft.world.entity;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

// Stand-in for the game's Entity: a type, a place in a level, a yaw, a name and an alive flag.
public class Entity {
    /**
     * One eye height for all entities here; the game's depends on type and pose.
     */
    private static final double EYE_HEIGHT = 1.62;

    public EntityType type;
    public Component name;
    public ClientLevel level;
    public Vec3 position;
    public float yRot;
    public boolean alive = true;

    public EntityType getType() {
        return type;
    }

    public Component getName() {
        return name;
    }

    /**
     * partialTick is ignored here; the game interpolates from the previous tick.
     */
    public Vec3 getPosition(float partialTick) {
        return position;
    }

    public float getViewYRot(float partialTick) {
        return yRot;
    }

    public boolean isAlive() {
        return alive;
    }

    /** A 0.6 x 1.8 box standing on the entity's position. */
    public AABB getBoundingBox() {
        return new AABB(position.x - 0.3, position.y, position.z - 0.3, position.x + 0.3, position.y + 1.8, position.z + 0.3);
    }

    /** False when a solid block lies on the segment between the two entities' eyes. */
    public boolean hasLineOfSight(Entity other) {
        Vec3 from = new Vec3(position.x, position.y + EYE_HEIGHT, position.z);
        Vec3 to = new Vec3(other.position.x, other.position.y + EYE_HEIGHT, other.position.z);
        int steps = (int) Math.ceil(from.distanceTo(to) * 10);
        for (int i = 0; i <= steps; i++) {
            double t = (double) i / Math.max(steps, 1);
            if (level.isSolid(from.x + (to.x - from.x) * t, from.y + (to.y - from.y) * t, from.z + (to.z - from.z) * t)) {
                return false;
            }
        }
        return true;
    }
}
