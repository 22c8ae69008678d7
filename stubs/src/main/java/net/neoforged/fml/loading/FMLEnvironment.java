package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

// Stand-in for NeoForge's FMLEnvironment: the running side.
public class FMLEnvironment {
    /**
     * CLIENT unless reassigned; NeoForge sets the launched side.
     */
    public static Dist dist = Dist.CLIENT;

    public static Dist getDist() {
        return dist;
    }
}
