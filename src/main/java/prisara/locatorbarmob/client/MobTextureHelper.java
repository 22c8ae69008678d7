/*
 * Resolves an icon texture for an entity by mapping its type key to a Base64 descriptor,
 * downloading the referenced image once in the background and registering it as a dynamic texture.
 * getMobTexture is the entry point: it derives the key with getMobType and returns a registered
 * Identifier if one exists. Otherwise it starts loadTextureAsync and returns null, so callers get
 * null until registration finishes and must ask again. Three static maps are shared: the fixed
 * descriptor table, the registered identifiers filled on the client thread, and a concurrent
 * in-progress set that blocks duplicate downloads and is cleared on failure so loading can be
 * retried.
 */
package prisara.locatorbarmob.client;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.platform.NativeImage;

import prisara.locatorbarmob.Constants;

import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;

public class MobTextureHelper {
    /**
     * Fixed table from entity type key to a Base64 string; loadTextureAsync expects each value to
     * decode to UTF-8 JSON holding textures.SKIN.url. Only keys present here are ever resolved,
     * since getMobType returns null for any other type.
     */
    private static final Map<String, String> MOB_TEXTURES = new HashMap<>();
    /**
     * Identifiers of textures already registered, keyed by mob key. Written only inside the
     * main-thread task in loadTextureAsync and read by getMobTexture; entries are never removed.
     */
    private static final Map<String, Identifier> LOADED_TEXTURES = new HashMap<>();
    /**
     * Keys whose load has started; the value is always true and only presence matters. The entry
     * stays after success, so a key is not downloaded again, and it is removed on any failure so
     * the next getMobTexture call starts a fresh attempt.
     */
    private static final Map<String, Boolean> LOADING_SET = new ConcurrentHashMap<>();

    static {
        // Entries are filled during class initialization, before any lookup can run; a new mob
        // needs a key here equal to the segment getMobType extracts from its type string.
        MOB_TEXTURES.put("blaze", "eyJ0ZXh0dXJlcyI6IHsiU0tJTiI6IHsidXJsIjogImh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvZjMwYzE0ZDFhYWRmZmU4ZDkyZjliZDhmOTM4ZTIyMGExNTMyMWVjNWYzOTM0M2Q1ZjYxZTY3MGFhNzk1ODYzMSJ9fX0=");
        MOB_TEXTURES.put("cave_spider", "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvM2U4NTUzODBiNTQyZGQyMjI2NTk5NzhhOTY3Nzc2NGY5NTM3ZTc5YTZjNTA1MDU4MTEyMDFiODU3MDRlYjcwNSJ9fX0=");
        MOB_TEXTURES.put("creeper", "eyJ0ZXh0dXJlcyI6IHsiU0tJTiI6IHsidXJsIjogImh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvZjJlMzBlMzAzYTU0ZmQ0MjYxYjk1NTQ0NTMxMDFmMTZkMjQ2YjAxM2MzMzk4YjQ0NGVkMjJlZDI2M2E2ZDU4ZCJ9fX0=");
        MOB_TEXTURES.put("elder_guardian", "eyJ0ZXh0dXJlcyI6IHsiU0tJTiI6IHsidXJsIjogImh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvNjEwZTgwYTAxNDE2NWJhZGUwNjM0ZjdmOTZiNDc4NGE4YjRkODAyZGFjYzg4NjY1MzRhMmIwZmIyYjY1NTQzMyJ9fX0=");
        MOB_TEXTURES.put("enderman", "eyJ0ZXh0dXJlcyI6IHsiU0tJTiI6IHsidXJsIjogImh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvOTZjMGIzNmQ1M2ZmZjY5YTQ5YzdkNmYzOTMyZjJiMGZlOTQ4ZTAzMjIyNmQ1ZTgwNDVlYzU4NDA4YTM2ZTk1MSJ9fX0=");
        MOB_TEXTURES.put("endermite", "eyJ0ZXh0dXJlcyI6IHsiU0tJTiI6IHsidXJsIjogImh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvNWJjN2I5ZDM2ZmI5MmI2YmYyOTJiZTczZDMyYzZjNWIwZWNjMjViNDQzMjNhNTQxZmFlMWYxZTY3ZTM5M2EzZSJ9fX0=");
        MOB_TEXTURES.put("evoker", "eyJ0ZXh0dXJlcyI6IHsiU0tJTiI6IHsidXJsIjogImh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvNjMwY2U3NzVlZGI2NWRiOGMyNzQxYmRmYWU4NGYzYzBkMDI4NWFiYTkzYWZhZGM3NDkwMGQ1NWRmZDk1MDRhNSJ9fX0=");
        MOB_TEXTURES.put("ghast", "eyJ0ZXh0dXJlcyI6IHsiU0tJTiI6IHsidXJsIjogImh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvZGU4YTM4ZTlhZmJkM2RhMTBkMTliNTc3YzU1YzdiZmQ2YjRmMmU0MDdlNDRkNDAxN2IyM2JlOTE2N2FiZmYwMiJ9fX0=");
        MOB_TEXTURES.put("guardian", "eyJ0ZXh0dXJlcyI6IHsiU0tJTiI6IHsidXJsIjogImh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvYTBiZjM0YTcxZTc3MTViNmJhNTJkNWRkMWJhZTVjYjg1Zjc3M2RjOWIwZDQ1N2I0YmZjNWY5ZGQzY2M3Yzk0In19fQ==");
        MOB_TEXTURES.put("husk", "eyJ0ZXh0dXJlcyI6IHsiU0tJTiI6IHsidXJsIjogImh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvMjY5Yjk3MzRkMGU3YmYwNjBmZWRjNmJmN2ZlYzY0ZTFmN2FkNmZjODBiMGZkODQ0MWFkMGM3NTA4Yzg1MGQ3MyJ9fX0=");
        MOB_TEXTURES.put("illusioner", "eyJ0ZXh0dXJlcyI6IHsiU0tJTiI6IHsidXJsIjogImh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvNDYzOWQzMjVmNDQ5NDI1OGE0NzNhOTNhM2I0N2YzNGEwYzUxYjNmY2VhZjU5ZmVlODcyMDVhNWU3ZmYzMWY2OCJ9fX0=");
        MOB_TEXTURES.put("magma_cube", "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvNGY3ODBiMmZiZmMyNjZiNmQ5N2E4MDIwYjI4MzczNTFkNGM5ZWVkYmJhYmFkMmE4MDQ1MjcyYzMzYzY5MDE1OSJ9fX0=");
        MOB_TEXTURES.put("pillager", "eyJ0ZXh0dXJlcyI6IHsiU0tJTiI6IHsidXJsIjogImh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvNGFlZTZiYjM3Y2JmYzkyYjBkODZkYjVhZGE0NzkwYzY0ZmY0NDY4ZDY4Yjg0OTQyZmRlMDQ0MDVlOGVmNTMzMyJ9fX0=");
        MOB_TEXTURES.put("ravager", "eyJ0ZXh0dXJlcyI6IHsiU0tJTiI6IHsidXJsIjogImh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvY2QyMGJmNTJlYzM5MGEwNzk5Mjk5MTg0ZmM2NzhiZjg0Y2Y3MzJiYjFiZDc4ZmQxYzRiNDQxODU4ZjAyMzVhOCJ9fX0=");
        MOB_TEXTURES.put("shulker", "eyJ0ZXh0dXJlcyI6IHsiU0tJTiI6IHsidXJsIjogImh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvMTQzM2E0YjczMjczYTY0YzhhYjI4MzBiMGZmZjc3N2E2MWE0ODhjOTJmNjBmODNiZmIzZTQyMWY0MjhhNDQifX19");
        MOB_TEXTURES.put("silverfish", "eyJ0ZXh0dXJlcyI6IHsiU0tJTiI6IHsidXJsIjogImh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvODRhMjFiZWVjYTA3NDQ3ODRiOGY2ZTZmYmJiYWJmZmM4ZjhhMTQxNzJhMWZhNWE4ZTQ3MmMwZTAyODVjM2I5MyJ9fX0=");
        MOB_TEXTURES.put("skeleton", "eyJ0ZXh0dXJlcyI6IHsiU0tJTiI6IHsidXJsIjogImh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvOGJlNjU5MzM4MWYxYjYwOTk5YmY3OWQyNjllMGM4MmIyM2VhMjJkZDBjYTY5MmFlYWFlZWMwYWMyMTAxZThlIn19fQ==");
        MOB_TEXTURES.put("slime", "eyJ0ZXh0dXJlcyI6IHsiU0tJTiI6IHsidXJsIjogImh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvODk1YWVlYzZiODQyYWRhODY2OWY4NDZkNjViYzQ5NzYyNTk3ODI0YWI5NDRmMjJmNDViZjNiYmI5NDFhYmU2YyJ9fX0=");
        MOB_TEXTURES.put("spider", "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvYzg3YTk2YThjMjNiODNiMzJhNzNkZjA1MWY2Yjg0YzJlZjI0ZDI1YmE0MTkwZGJlNzRmMTExMzg2MjliNWFlZiJ9fX0=");
        MOB_TEXTURES.put("stray", "eyJ0ZXh0dXJlcyI6IHsiU0tJTiI6IHsidXJsIjogImh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvYzJhZGE5MTU5MjkzZTNmNWEwY2JlNTA5YjE2NjYyY2U0Yjg1ZTQ0MDk3YmZjNzE0YTYxOTA5ZmRjNTE1YjNkYSJ9fX0=");
        MOB_TEXTURES.put("vex", "eyJ0ZXh0dXJlcyI6IHsiU0tJTiI6IHsidXJsIjogImh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvODY5YTdjNmYwYTczNThjNTk0YzI5ZDNkNDJjZjdiNjk2MzhlZjNiNWIzZWMxZjlkMzgxNTBjOGIyYmZmNzgxMyJ9fX0=");
        MOB_TEXTURES.put("vindicator", "eyJ0ZXh0dXJlcyI6IHsiU0tJTiI6IHsidXJsIjogImh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvNGY2ZmI4OWQxYzYzMWJkN2U3OWZlMTg1YmExYTY3MDU0MjVmNWMzMWE1ZmY2MjY1MjFlMzk1ZDRhNmY3ZTIifX19");
        MOB_TEXTURES.put("witch", "eyJ0ZXh0dXJlcyI6IHsiU0tJTiI6IHsidXJsIjogImh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvMjBlMTNkMTg0NzRmYzk0ZWQ1NWFlYjcwNjk1NjZlNDY4N2Q3NzNkYWMxNmY0YzNmODcyMmZjOTViZjlmMmRmYSJ9fX0=");
        MOB_TEXTURES.put("wither_skeleton", "eyJ0ZXh0dXJlcyI6IHsiU0tJTiI6IHsidXJsIjogImh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvNDE3MmQ4NTI2MTkwMmFhMmRhN2Y3ODQzYmVlYTU3ZmU3NzVmNWM4OTI3ZTI0Y2VkMGM5ZjM5YjM3NzExMGY4ZCJ9fX0=");
        MOB_TEXTURES.put("zombie", "eyJ0ZXh0dXJlcyI6IHsiU0tJTiI6IHsidXJsIjogImh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvNzk3MTVjNjhiNzgxYzBhZDRlYjE2ZjlkN2NmNDU5MGMzODUwMzQ5MGM5MDU0ZDE1MDhlMjMyZDI0YjBiYWJhOSJ9fX0=");
        MOB_TEXTURES.put("zombie_villager", "eyJ0ZXh0dXJlcyI6IHsiU0tJTiI6IHsidXJsIjogImh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvMzdlODM4Y2NjMjY3NzZhMjE3YzY3ODM4NmY2YTY1NzkxZmU4Y2RhYjhjZTljYTRhYzZiMjgzOTdhNGQ4MWMyMiJ9fX0=");
        MOB_TEXTURES.put("ender_dragon", "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvNmYzNjA2ZmY5NGRkNTI3NWE3YWE0ZTcyNDczZTZhYWZiMWZlNmIxMDQzMzhhMDUxZjA2N2ZiYmNjY2MxYTI2MyJ9fX0=");
        MOB_TEXTURES.put("wither", "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvMjY5Y2FmMTliYWZhOTFhZTVkZDg5OTY1ZmZlMzY4MzVlMzlmOWNjMTc4MTI0NGNjNjgyZjM4OWMyZTM3ZDEzNCJ9fX0=");
        MOB_TEXTURES.put("drowned", "eyJ0ZXh0dXJlcyI6IHsiU0tJTiI6IHsidXJsIjogImh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvYzNmN2NjZjYxZGJjM2Y5ZmU5YTYzMzNjZGUwYzBlMTQzOTllYjJlZWE3MWQzNGNmMjIzYjNhY2UyMjA1MSJ9fX0=");
        MOB_TEXTURES.put("phantom", "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvNzQ2ODMwZGE1ZjgzYTNhYWVkODM4YTk5MTU2YWQ3ODFhNzg5Y2ZjZjEzZTI1YmVlZjdmNTRhODZlNGZhNCJ9fX0=");
        MOB_TEXTURES.put("hoglin", "eyJ0ZXh0dXJlcyI6IHsiU0tJTiI6IHsidXJsIjogImh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvOWJiOWJjMGYwMWRiZDc2MmEwOGQ5ZTc3YzA4MDY5ZWQ3Yzk1MzY0YWEzMGNhMTA3MjIwODU2MWI3MzBlOGQ3NSJ9fX0=");
        MOB_TEXTURES.put("piglin", "eyJ0ZXh0dXJlcyI6IHsiU0tJTiI6IHsidXJsIjogImh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvYzc5ZGE1ZmJmMmFlMWJkMGZmZGEyYjdkNWE2ZDgxMDc3NzIzMDNkMjQ2NjY3MzA5YWI0NTIwMzJhMTFmMjQ5In19fQ==");
        MOB_TEXTURES.put("piglin_brute", "eyJ0ZXh0dXJlcyI6IHsiU0tJTiI6IHsidXJsIjogImh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvM2UzMDBlOTAyNzM0OWM0OTA3NDk3NDM4YmFjMjllM2E0Yzg3YTg0OGM1MGIzNGMyMTI0MjcyN2I1N2Y0ZTFjZiJ9fX0=");
        MOB_TEXTURES.put("strider", "eyJ0ZXh0dXJlcyI6IHsiU0tJTiI6IHsidXJsIjogImh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvMThhOWFkZjc4MGVjN2RkNDYyNWM5YzA3NzkwNTJlNmExNWE0NTE4NjY2MjM1MTFlNGM4MmU5NjU1NzE0YjNjMSJ9fX0=");
        MOB_TEXTURES.put("zoglin", "eyJ0ZXh0dXJlcyI6IHsiU0tJTiI6IHsidXJsIjogImh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvZTY3ZTE4NjAyZTAzMDM1YWQ2ODk2N2NlMDkwMjM1ZDg5OTY2NjNmYjllYTQ3NTc4ZDNhN2ViYmM0MmE1Y2NmOSJ9fX0=");
        MOB_TEXTURES.put("zombified_piglin", "eyJ0ZXh0dXJlcyI6IHsiU0tJTiI6IHsidXJsIjogImh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvN2VhYmFlY2M1ZmFlNWE4YTQ5Yzg4NjNmZjQ4MzFhYWEyODQxOThmMWEyMzk4ODkwYzc2NWUwYThkZTE4ZGE4YyJ9fX0=");
        MOB_TEXTURES.put("warden", "eyJ0ZXh0dXJlcyI6IHsiU0tJTiI6IHsidXJsIjogImh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvY2Y2NDgxYzdjNDM1YzM0ZjIxZGZmMTA0M2E0YzcwMzRjNDQ1YTM4M2E1NDM1ZmExZjJhNTAzYTM0OGFmZDYyZiJ9fX0=");
        MOB_TEXTURES.put("bogged", "eyJ0ZXh0dXJlcyI6IHsiU0tJTiI6IHsidXJsIjogImh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvYTNiOTAwM2JhMmQwNTU2MmM3NTExOWI4YTYyMTg1YzY3MTMwZTkyODJmN2FjYmFjNGJjMjgyNGMyMWViOTVkOSJ9fX0=");
        MOB_TEXTURES.put("breeze", "eyJ0ZXh0dXJlcyI6IHsiU0tJTiI6IHsidXJsIjogImh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvYTI3NTcyOGFmN2U2YTI5Yzg4MTI1YjY3NWEzOWQ4OGFlOTkxOWJiNjFmZGMyMDAzMzdmZWQ2YWIwYzQ5ZDY1YyJ9fX0=");
        MOB_TEXTURES.put("creaking", "eyJ0ZXh0dXJlcyI6IHsiU0tJTiI6IHsidXJsIjogImh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvNzdiNWJlNzI3NjljY2ZmMWE2Y2I3N2M1ODQ4ZTAxZDdlNTcwNGEzZDM0OWMwNzM3ZmY5M2NiNTRkMDIzODBhYyJ9fX0=");
        MOB_TEXTURES.put("parched", "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvMjRhZWNlZmY1ZjI2ZGQ4NDEzYzVjMDM1NDdjMjM0YWMwMzEwOGQxODdhZjBiOWNkODM0YThjZTEyNTk4NTkxYyJ9fX0=");
    }

    /**
     * Returns null in three cases: the type is not in the table, its texture is still loading, or
     * a load failed (the failure cleared the in-progress mark, so this call queues it again).
     * Example: the first call for a zombie gets null and starts the download; once the main thread
     * registers it, calls return locatorbarmob:mob/zombie.
     */
    public static Identifier getMobTexture(Entity entity) {
        String mobType = getMobType(entity);
        if (mobType == null) return null;
        if (LOADED_TEXTURES.containsKey(mobType)) return LOADED_TEXTURES.get(mobType);
        String b64 = MOB_TEXTURES.get(mobType);
        // getMobType only returns table keys, so b64 is non-null here; repeat calls are harmless
        // because loadTextureAsync returns at once while a load is pending or done.
        if (b64 != null) loadTextureAsync(mobType, b64);
        return null;
    }

    /**
     * Returns a new seven-element array with the same fixed values for every mobType; the argument
     * is not read. A fresh array is built on each call, so a caller that changes it does not
     * affect other callers.
     */
    public static float[] getVanillaUV(String mobType) {
        return new float[]{8.0f, 8.0f, 40.0f, 8.0f, 1.0f, 64.0f, 64.0f};
    }

    private static String getMobType(Entity entity) {
        // Lowercased so the lookup matches the lowercase table keys whatever case the type string
        // uses.
        String full = entity.getType().toShortString().toLowerCase();
        // Keeps only the text after the last dot, so a form like "a.b.zombie" becomes "zombie"; a
        // string with no dot is used whole.
        String type = full.contains(".") ? full.substring(full.lastIndexOf('.') + 1) : full;
        // Any type without a table entry yields null, which makes getMobTexture return null
        // without starting a load.
        return MOB_TEXTURES.containsKey(type) ? type : null;
    }

    private static void loadTextureAsync(String mobType, String base64Value) {
        // Returns at once if this key is loading or has already loaded, since success leaves the
        // mark in place.
        if (LOADING_SET.containsKey(mobType)) return;
        LOADING_SET.put(mobType, true);
        // Decoding, the network fetch and image decoding run on the default async executor of
        // CompletableFuture, keeping them off the calling thread.
        CompletableFuture.runAsync(() -> {
            try {
                // The descriptor is Base64 of UTF-8 JSON; an invalid Base64 value throws here and
                // lands in the outer catch.
                String decoded = new String(Base64.getDecoder().decode(base64Value), StandardCharsets.UTF_8);
                JsonObject json = JsonParser.parseString(decoded).getAsJsonObject();
                // Walks textures, then SKIN, then url; if any level is missing or has the wrong
                // JSON type, the resulting exception is caught by the outer catch.
                String textureUrl = json.getAsJsonObject("textures").getAsJsonObject("SKIN").get("url").getAsString();
                // The stream is closed when this block exits; NativeImage.read has consumed it by
                // then, so the image handed to the main thread does not depend on it.
                try (InputStream is = URI.create(textureUrl).toURL().openStream()) {
                    NativeImage image = NativeImage.read(is);
                    // Registration is queued on the client's main thread, where the texture
                    // manager is used; the worker thread only produces the image.
                    Minecraft.getInstance().execute(() -> {
                        try {
                            // Ajout du préfixe "mob/" au chemin
                            Identifier id = Identifier.parse("locatorbarmob:mob/" + mobType);
                            // The supplier gives the texture the label "mob_" plus the key, for
                            // example mob_creeper.
                            DynamicTexture texture = new DynamicTexture(() -> "mob_" + mobType, image);
                            Minecraft.getInstance().getTextureManager().register(id, texture);
                            // Stored last, so getMobTexture only sees an identifier after register
                            // has returned without throwing.
                            LOADED_TEXTURES.put(mobType, id);
                        } catch (Exception e) {
                            // This failure happens on the main thread after the download
                            // succeeded; clearing the mark lets the next getMobTexture call retry
                            // from the download.
                            LOADING_SET.remove(mobType);
                            Constants.LOG.warn("Impossible d'enregistrer la texture pour {}", mobType, e);
                        }
                    });
                }
            } catch (Exception e) {
                // Catches decode, JSON, URL and image-read failures from the worker thread;
                // removing the mark re-enables loading for this key on a later getMobTexture call.
                LOADING_SET.remove(mobType);
                // The exception is passed as the last argument so the logger can record its stack
                // trace after filling the placeholder with the key.
                Constants.LOG.warn("Impossible de charger la texture pour {}", mobType, e);
            }
        });
    }
}
