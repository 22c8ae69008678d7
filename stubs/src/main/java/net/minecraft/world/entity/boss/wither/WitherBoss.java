package net.minecraft.world.entity.boss.wither;

import net.minecraft.world.entity.Entity;

// Stand-in for the game's WitherBoss.
public class WitherBoss extends Entity {
}
