package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

// Stand-in for the game's client world: its entities and solid blocks.
public class ClientLevel {
    public final List<Entity> entities = new ArrayList<>();
    /** Solid blocks, each as List.of(x, y, z). */
    public final Set<List<Integer>> blocks = new HashSet<>();

    public List<Entity> getEntities(Entity except, AABB box, Predicate<Entity> predicate) {
        List<Entity> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (entity != except && entity.getBoundingBox().intersects(box) && predicate.test(entity)) found.add(entity);
        }
        return found;
    }

    /**
     * A listed block fills its whole cube here; the game's blocks have their own shapes.
     */
    public boolean isSolid(double x, double y, double z) {
        return blocks.contains(List.of((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)));
    }
}
