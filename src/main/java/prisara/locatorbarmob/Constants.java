/*
 * Holds the mod's identifier, display name and the shared logger used across the mod.
 */
package prisara.locatorbarmob;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Constants {
    public static final String MOD_ID = "locatorbarmob";
    public static final String MOD_NAME = "LocatorBarMob";
    public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);
}
