package net.minecraft.client.player;

import net.minecraft.network.chat.Component;

// Stand-in for the game's local player: keeps and prints the overlay messages sent to it.
public class LocalPlayer extends AbstractClientPlayer {
    public String overlayMessage;

    public void sendOverlayMessage(Component message) {
        overlayMessage = message.getString();
        System.out.println("overlay: " + overlayMessage);
    }
}
