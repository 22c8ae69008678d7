/*
 * Holds the radar settings in mutable static fields, so a change from the toggle key or from a
 * test reaches every reader at once.
 */
package prisara.locatorbarmob.config;

/**
 * Radar settings, read by the HUD and the scan and flipped by the toggle key.
 */
public class ModConfig {
    public static boolean enabled = true;
    public static boolean showNames = true;
    /**
     * Scan radius in blocks.
     */
    public static double radius = 64.0;
    /**
     * Alpha of the heads and names, in 0..1.
     */
    public static float opacity = 1.0f;
}
