package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Entity;

// Stand-in for the game's hostile mobs (zombie, skeleton, creeper, ...).
public class Monster extends Entity implements Enemy {
}
