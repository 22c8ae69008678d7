package com.mojang.blaze3d.platform;

// Stand-in for the game's InputConstants: the kinds of input a key mapping listens to.
public class InputConstants {
    /**
     * The game also has SCANCODE and MOUSE.
     */
    public enum Type { KEYSYM }
}
