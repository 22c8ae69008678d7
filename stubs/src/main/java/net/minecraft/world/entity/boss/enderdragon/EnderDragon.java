package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.world.entity.Entity;

// Stand-in for the game's EnderDragon.
public class EnderDragon extends Entity {
}
