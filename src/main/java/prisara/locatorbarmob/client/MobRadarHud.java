/*
 * Draws one marker per blip along a bar-width strip centred near the bottom of the screen. It
 * reads the blips from MobRadarLogic each frame, maps each normalized angle to a horizontal
 * position and draws a mob head, a player name or an up/down arrow there. Every part is tinted
 * with a white colour whose alpha comes from the configured opacity.
 */
package prisara.locatorbarmob.client;

import prisara.locatorbarmob.config.ModConfig;

import java.util.List;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class MobRadarHud {
    private static final int BAR_WIDTH = 182;

    private static final Identifier ARROW_UP =
            Identifier.fromNamespaceAndPath("minecraft", "hud/locator_bar_arrow_up");
    private static final Identifier ARROW_DOWN =
            Identifier.fromNamespaceAndPath("minecraft", "hud/locator_bar_arrow_down");

    public static void extractRenderState(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        if (!ModConfig.enabled) return;

        Minecraft client = Minecraft.getInstance();
        if (client.player == null || client.level == null) return;

        // The partial tick lets the logic interpolate positions between game ticks, so blips slide
        // smoothly instead of jumping.
        float tickDelta = deltaTracker.getGameTimeDeltaPartialTick(true);

        List<MobRadarLogic.Blip> blips = MobRadarLogic.computeBlips(client, tickDelta);
        if (blips.isEmpty()) return;

        int screenWidth = graphics.guiWidth();
        int screenHeight = graphics.guiHeight();

        // x centres the bar: on a 320-wide GUI, x = (320 - 182) / 2 = 69 and barCenterX = 69 + 91
        // = 160.
        int x = (screenWidth - BAR_WIDTH) / 2;
        int y = screenHeight - 29;
        int barCenterX = x + BAR_WIDTH / 2;

        // Opacity scaled to 0-255 fills the top alpha byte; for example, 0.5 gives (int)127.5 =
        // 127, so color = 0x7FFFFFFF.
        int opacityInt = (int)(ModConfig.opacity * 255);
        int color = (opacityInt << 24) | 0xFFFFFF;

        for (MobRadarLogic.Blip blip : blips) {
            Entity entity = blip.entity();
            int headSize = 8;
            // Angle -1..1 spans half the bar on each side: with normalizedAngle 0.5, pointX =
            // barCenterX + (int)45.5 = barCenterX + 45.
            int pointX = barCenterX + (int)(blip.normalizedAngle() * (BAR_WIDTH / 2.0));
            // Clamps the 8-pixel head inside the bar: if pointX = x + 2, then pointX - 4 = x - 2,
            // which is raised to x; the right edge stops at x + 174.
            int drawX = Math.max(x, Math.min(pointX - (headSize / 2), x + BAR_WIDTH - headSize));
            int drawY = y + 2 - (headSize / 2);

            // Players get no head icon here; they are shown only by name below.
            if (!(entity instanceof AbstractClientPlayer)) {
                var mobTex = MobTextureHelper.getMobTexture(entity);
                if (mobTex != null) {
                    // As used here, indices 0-1 are the base head UV, 2-3 the overlay UV, 4 a flag
                    // for drawing the overlay, and 5-6 the texture size.
                    float[] uvs = MobTextureHelper.getVanillaUV(null);
                    int texW = (int) uvs[5];
                    int texH = (int) uvs[6];
                    graphics.blit(RenderPipelines.GUI_TEXTURED, mobTex, drawX, drawY, uvs[0], uvs[1], headSize, headSize, 8, 8, texW, texH, color);
                    // Second (overlay) layer of the head
                    if (uvs[4] > 0.5f) {
                        graphics.blit(RenderPipelines.GUI_TEXTURED, mobTex, drawX, drawY, uvs[2], uvs[3], headSize, headSize, 8, 8, texW, texH, color);
                    }
                }
            }

            // The name is centred on pointX rather than on the clamped drawX, so near the bar ends
            // it can extend past the head.
            if (ModConfig.showNames && entity instanceof Player) {
                String name = entity.getName().getString();
                int nameWidth = client.font.width(name);
                graphics.text(client.font, entity.getName(), pointX - nameWidth / 2, drawY - 10, color);
            }

            // Arrows appear only when the target is more than 3 blocks above or below the player;
            // within that band nothing is drawn.
            if (blip.verticalDelta() > 3.0) {
                graphics.blitSprite(RenderPipelines.GUI_TEXTURED, ARROW_UP, drawX + (headSize - 7) / 2, drawY - 6, 7, 5);
            } else if (blip.verticalDelta() < -3.0) {
                graphics.blitSprite(RenderPipelines.GUI_TEXTURED, ARROW_DOWN, drawX + (headSize - 7) / 2, drawY + headSize + 1, 7, 5);
            }
        }
    }
}
