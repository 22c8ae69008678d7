package net.minecraft.client.main;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Shulker;
import net.minecraft.world.entity.monster.cubemob.Slime;
import net.minecraft.world.entity.monster.hoglin.Hoglin;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

// Stand-in for the game client's start: loads the mod the way NeoForge does, then plays the game from commands on
// standard input, one a line (see the README).
public class Main {
    public static void main(String[] args) throws Exception {
        HttpServer textureServer = boot(args[0]);
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            for (String line; (line = in.readLine()) != null; ) run(line, System.out);
        } finally {
            textureServer.stop(0);
        }
    }

    /** Starts the texture server, then loads the mod on the client side. */
    public static HttpServer boot(String modClassName) throws Exception {
        HttpServer textureServer = TextureServer.start();
        FMLEnvironment.dist = Dist.CLIENT;
        load(modClassName);
        return textureServer;
    }

    /** Loads the mod's language, constructs its @Mod class with a new mod bus and posts the registration events. */
    @SuppressWarnings("unchecked")
    public static void load(String modClassName) throws Exception {
        Class<?> modClass = Class.forName(modClassName);
        String modId = modClass.getAnnotation(Mod.class).value();
        try (InputStream lang = modClass.getResourceAsStream("/assets/" + modId + "/lang/en_us.json")) {
            // Only the mod's own en_us file is read here, replacing the whole language, where the
            // game merges every loaded language file.
            Component.language = new Gson().fromJson(new InputStreamReader(lang, StandardCharsets.UTF_8), Map.class);
        }
        IEventBus modBus = BusBuilder.builder().build();
        // Only a constructor taking just an IEventBus is accepted here; NeoForge also allows ones
        // taking the mod container or the side.
        modClass.getConstructor(IEventBus.class).newInstance(modBus);
        // Both client events are posted whatever FMLEnvironment.dist says, whereas NeoForge never
        // posts them on a dedicated server, so a server-side load here tests only the mod's own
        // side check.
        modBus.post(new RegisterKeyMappingsEvent());
        modBus.post(new RegisterGuiLayersEvent());
    }

    public static void run(String line, PrintStream out) {
        String[] words = line.trim().split("\\s+");
        Minecraft client = Minecraft.getInstance();
        try {
            switch (words[0]) {
                case "player" -> {
                    float yaw = Float.parseFloat(words[4]);
                    LocalPlayer player = spawn(new LocalPlayer(), "player", "Player", words[1], words[2], words[3]);
                    player.yRot = yaw;
                    if (client.player != null) client.level.entities.remove(client.player);
                    client.player = player;
                }
                case "mob" -> spawn(switch (words[1]) {
                    case "slime" -> new Slime();
                    case "ghast" -> new Ghast();
                    case "shulker" -> new Shulker();
                    case "hoglin" -> new Hoglin();
                    case "phantom" -> new Phantom();
                    case "wither" -> new WitherBoss();
                    case "ender_dragon" -> new EnderDragon();
                    default -> new Monster();
                }, words[1], words[1], words[2], words[3], words[4]);
                case "animal" -> spawn(new Entity(), words[1], words[1], words[2], words[3], words[4]);
                case "other" -> spawn(new AbstractClientPlayer(), "player", words[1], words[2], words[3], words[4]);
                case "block" -> level().blocks.add(List.of(Integer.parseInt(words[1]), Integer.parseInt(words[2]),
                        Integer.parseInt(words[3])));
                case "key" -> client.pressKey(words[1].matches("[A-Za-z]")
                        ? Character.toUpperCase(words[1].charAt(0)) : Integer.parseInt(words[1]));
                case "hud" -> client.gui.hud.hidden = switch (words[1]) {
                    case "hide" -> true;
                    case "show" -> false;
                    default -> throw new IllegalArgumentException("hud takes hide or show");
                };
                case "tick" -> {
                    for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                        Thread.sleep(50);
                        client.tick();
                    }
                }
                case "frame" -> client.gui.render(Integer.parseInt(words[1]), Integer.parseInt(words[2]),
                        new DeltaTracker(0f)).forEach(out::println);
                default -> throw new IllegalArgumentException("unknown command");
            }
        } catch (Exception e) {
            out.println("cannot read \"" + line + "\": " + e);
        }
    }

    private static ClientLevel level() {
        Minecraft client = Minecraft.getInstance();
        if (client.level == null) client.level = new ClientLevel();
        return client.level;
    }

    private static <T extends Entity> T spawn(T entity, String type, String name, String x, String y, String z) {
        entity.type = new EntityType(type);
        entity.name = Component.literal(name);
        entity.position = new Vec3(Double.parseDouble(x), Double.parseDouble(y), Double.parseDouble(z));
        entity.level = level();
        entity.level.entities.add(entity);
        return entity;
    }
}
