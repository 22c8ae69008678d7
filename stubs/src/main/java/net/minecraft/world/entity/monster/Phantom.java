package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Entity;

// Stand-in for the game's Phantom.
public class Phantom extends Entity {
}
