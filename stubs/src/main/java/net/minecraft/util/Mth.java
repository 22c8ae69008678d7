package net.minecraft.util;

// Stand-in for the game's maths helpers.
public class Mth {
    /** The same angle in -180..180. */
    public static double wrapDegrees(double degrees) {
        double wrapped = degrees % 360.0;
        if (wrapped >= 180.0) wrapped -= 360.0;
        if (wrapped < -180.0) wrapped += 360.0;
        return wrapped;
    }
}
