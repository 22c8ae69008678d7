package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

// Stand-in for the game client: its world, player, HUD, keys, textures and client-thread tasks.
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer player;
    public ClientLevel level;
    public final Gui gui = new Gui();
    public final Font font = new Font();
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    private final TextureManager textureManager = new TextureManager();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public TextureManager getTextureManager() {
        return textureManager;
    }

    /** Queues a task for the client thread; safe from any thread. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void pressKey(int keyCode) {
        for (KeyMapping mapping : keyMappings) {
            if (mapping.keyCode == keyCode) mapping.clicks++;
        }
    }

    /** One client tick: the queued tasks, then ClientTickEvent.Post on the game bus. */
    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }
}
