package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Entity;

// Stand-in for the game's Shulker.
public class Shulker extends Entity {
}
