package net.minecraft.world.entity.monster.hoglin;

import net.minecraft.world.entity.Entity;

// Stand-in for the game's Hoglin.
public class Hoglin extends Entity {
}
