/*
 * Drives the single shared client from tests: boot loads the mod once and wipes the world and the
 * settings, play runs text commands through Main.run and returns what they printed, including
 * cannot-read messages in place of exceptions, and tickUntil ticks until a condition holds. Every
 * helper touches the static client, so each test must call boot before its first command.
 */
package prisara.locatorbarmob.client;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.function.BooleanSupplier;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.world.entity.Entity;
import prisara.locatorbarmob.LocatorBarModNeoForge;
import prisara.locatorbarmob.config.ModConfig;

/** The mod booted in the stand-in game client as its start command boots it, and commands played to it. */
final class Game {
    static final Minecraft CLIENT = Minecraft.getInstance();
    private static boolean booted;

    /** Boots once per JVM; each call leaves the world and the settings as a new game has them. */
    static void boot() throws Exception {
        // A second load would register the key and the layer again.
        if (!booted) Main.boot(LocatorBarModNeoForge.class.getName());
        booted = true;
        // A null level makes the next spawn or block command build a fresh world, dropping every
        // entity from earlier tests.
        CLIENT.level = null;
        CLIENT.player = null;
        CLIENT.gui.hud.hidden = false;
        ModConfig.enabled = true;
        ModConfig.showNames = true;
        ModConfig.opacity = 1.0f;
    }

    /** Runs the commands; gives what they printed. */
    static String play(String... lines) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream printed = new PrintStream(out, true);
        for (String line : lines) Main.run(line, printed);
        return out.toString();
    }

    static Entity lastEntity() {
        List<Entity> entities = CLIENT.level.entities;
        return entities.get(entities.size() - 1);
    }

    /** Ticks the game until done, five seconds at most. */
    static void tickUntil(BooleanSupplier done) {
        // Each tick command sleeps 50 ms, so 100 rounds is about five seconds; a condition that is
        // already true costs no tick.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) play("tick 1");
        assertTrue(done.getAsBoolean());
    }
}
