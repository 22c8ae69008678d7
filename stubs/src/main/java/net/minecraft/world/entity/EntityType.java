package net.minecraft.world.entity;

// Stand-in for the game's EntityType: the type's path, e.g. zombie.
public record EntityType(String path) {
    public String toShortString() {
        return path;
    }
}
