package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Entity;

// Stand-in for the game's Ghast.
public class Ghast extends Entity {
}
