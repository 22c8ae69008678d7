package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;

// Stand-in for the game's Player.
public class Player extends Entity {
}
