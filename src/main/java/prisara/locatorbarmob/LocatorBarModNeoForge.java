/*
 * Entry point the mod loader builds with the mod event bus; it logs a load message and starts
 * client setup only when running on the client.
 */
package prisara.locatorbarmob;

import prisara.locatorbarmob.client.LocatorBarModNeoForgeClient;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;

@Mod(Constants.MOD_ID)
public class LocatorBarModNeoForge {
    public LocatorBarModNeoForge(IEventBus modEventBus) {
        Constants.LOG.info("LocatorBarMob (NeoForge) chargé");
        // The radar's key mapping and GUI layer exist only on the client, so a dedicated server
        // skips this setup.
        if (FMLEnvironment.getDist() == Dist.CLIENT) {
            LocatorBarModNeoForgeClient.init(modEventBus);
        }
    }
}
