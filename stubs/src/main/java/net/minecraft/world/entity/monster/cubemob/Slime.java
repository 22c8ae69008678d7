package net.minecraft.world.entity.monster.cubemob;

import net.minecraft.world.entity.Entity;

// Stand-in for the game's Slime.
public class Slime extends Entity {
}
