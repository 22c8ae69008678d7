/*
 * Sets up the radar on the client. init adds key-mapping and GUI-layer registration listeners to
 * the mod bus and subscribes this class to the game bus for tick events. Registration creates the
 * toggle key and places the radar layer above the vanilla contextual info bar. Each client tick
 * drains pending presses of that key and flips the shared enabled flag that the HUD and blip logic
 * both read.
 */
package prisara.locatorbarmob.client;

import com.mojang.blaze3d.platform.InputConstants;

import prisara.locatorbarmob.Constants;
import prisara.locatorbarmob.config.ModConfig;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
import net.neoforged.neoforge.common.NeoForge;

import org.lwjgl.glfw.GLFW;

@EventBusSubscriber(Dist.CLIENT)
public class LocatorBarModNeoForgeClient {

    /**
     * Stays null until key mappings are registered, and the tick handler treats null as "nothing
     * to do yet".
     */
    private static KeyMapping toggleRadarKeyMapping;

    public static void init(IEventBus modEventBus) {
        modEventBus.addListener(LocatorBarModNeoForgeClient::registerKeyMappings);
        modEventBus.addListener(LocatorBarModNeoForgeClient::registerGuiLayers);
        NeoForge.EVENT_BUS.register(LocatorBarModNeoForgeClient.class);
    }

    /**
     * Creates a key category under the mod's namespace and binds the toggle to the R keyboard key
     * by default.
     */
    private static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        KeyMapping.Category category = KeyMapping.Category.register(
                Identifier.fromNamespaceAndPath(Constants.MOD_ID, "radar")
        );
        toggleRadarKeyMapping = new KeyMapping(
            "key.locatorbarmob.toggle",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_R,
                category
        );
        event.register(toggleRadarKeyMapping);
    }

    /**
     * Registering above the contextual info bar makes the radar heads and arrows draw over that
     * vanilla bar area.
     */
    private static void registerGuiLayers(RegisterGuiLayersEvent event) {
        event.registerAbove(
            VanillaGuiLayers.CONTEXTUAL_INFO_BAR,
            Identifier.fromNamespaceAndPath(Constants.MOD_ID, "mob_radar"),
                MobRadarHud::extractRenderState
        );
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        // Ticks can arrive before key registration has run, and consumeClick would fail on a null
        // mapping.
        if (toggleRadarKeyMapping == null) {
            return;
        }
        Minecraft client = Minecraft.getInstance();
        // consumeClick yields true once per queued press, so each press toggles once: two presses
        // in one tick leave the flag unchanged.
        while (toggleRadarKeyMapping.consumeClick()) {
            ModConfig.enabled = !ModConfig.enabled;
            // Without a player the flag still toggles, just with no on-screen confirmation.
            if (client.player != null) {
                client.player.sendOverlayMessage(
                        Component.translatable(
                                "message.locatorbarmob.toggled",
                                ModConfig.enabled ? "ON" : "OFF"
                        )
                );
            }
        }
    }
}
