package net.minecraft.client;

// Stand-in for the game's DeltaTracker: the partial tick the caller chose.
public record DeltaTracker(float partialTick) {
    /**
     * runsNormally is ignored here, unlike in the game's tracker.
     */
    public float getGameTimeDeltaPartialTick(boolean runsNormally) {
        return partialTick;
    }
}
