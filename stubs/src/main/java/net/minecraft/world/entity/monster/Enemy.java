package net.minecraft.world.entity.monster;

// Stand-in for the game's marker of hostile mobs.
public interface Enemy {
}
