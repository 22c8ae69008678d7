package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;

// Stand-in for the game's client-side player; also stands for other players in the world.
public class AbstractClientPlayer extends Player {
}
