/*
 * Draws the sleep fade on the HUD each frame, and also moves the phase forward: FADING_IN becomes
 * SLEEPING once alpha reaches 1, and FADING_OUT becomes NONE once it reaches 0. Alpha comes from
 * world ticks elapsed since SleepOverlayHandler.phaseStartTick, divided by the configured fade
 * length. Text shows only in the upper part of the alpha range.
 */
package net.cyrelio.sttn.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public class SleepOverlayRenderer {
    public static void register() {
        HudRenderCallback.EVENT.register((matrixStack, tickDelta) -> {
            // Check if overlay is disabled in config
            if (!STTNConfig.get().enableOverlay) {
                return;
            }
            
            // Hide overlay during NONE phase (no transparent/black screen when not sleeping)
            SleepOverlayHandler.Phase phase = SleepOverlayHandler.currentPhase;
            if (phase == SleepOverlayHandler.Phase.NONE) {
                return;
            }
            class_310 mc = class_310.method_1551();
            // Without a world there is no tick count to measure the fade against.
            if (mc.field_1687 == null) return;
            int screenW = mc.method_22683().method_4486();
            int screenH = mc.method_22683().method_4502();
            long now = mc.field_1687.method_8510();
            float alpha;
            String message;
            if (phase == SleepOverlayHandler.Phase.FADING_IN) {
                long elapsed = now - SleepOverlayHandler.phaseStartTick;
                // With fadeInSeconds 3 the fade lasts 60 ticks, so 30 elapsed ticks give alpha
                // 0.5.
                alpha = Math.min(1f, elapsed / (float) SleepOverlayHandler.getFadeInTicks());
                message = STTNConfig.get().sleepingText;
                if (alpha >= 1f) {
                    // This is the only place that sets SLEEPING; the draw below still uses this
                    // frame's alpha.
                    SleepOverlayHandler.currentPhase = SleepOverlayHandler.Phase.SLEEPING;
                }
            } else if (phase == SleepOverlayHandler.Phase.SLEEPING) {
                alpha = 1f;
                message = STTNConfig.get().sleepingText;
            } else if (phase == SleepOverlayHandler.Phase.FADING_OUT) {
                long elapsed = now - SleepOverlayHandler.phaseStartTick;
                // With fadeOutSeconds 5 the fade lasts 100 ticks, so 20 elapsed ticks give alpha
                // 0.8.
                alpha = Math.max(0f, 1f - (elapsed / (float) SleepOverlayHandler.getFadeOutTicks()));
                message = STTNConfig.get().dayText + SleepOverlayHandler.displayedDayCount;
                if (alpha <= 0f) {
                    // Setting NONE is what ends the overlay; this last frame is drawn at alpha 0.
                    SleepOverlayHandler.currentPhase = SleepOverlayHandler.Phase.NONE;
                }
            } else {
                return;
            }
            // Scales alpha to 0 to 255 and puts it in the top byte of an ARGB color; alpha 0.5
            // gives 127.
            int blackAlpha = (int)(alpha * 255) << 24;
            // Always fill the background black
            class_332.method_25294(matrixStack, 0, 0, screenW, screenH, blackAlpha | 0x000000);
            // Only show text if alpha > 0.6
            if (alpha > 0.6f) {
                // Maps alpha 0.6 to 1 onto 0 to 1, so the text appears last; alpha 0.8 gives 0.5,
                // or 127 of 255.
                float textAlpha = (alpha - 0.6f) / 0.4f;
                int textColor = ((int)(textAlpha * 255) << 24) | 0xFFFFFF;
                class_2561 text = class_2561.method_43470(message);
                // Centers the line by its measured width.
                int textX = (screenW - mc.field_1772.method_27525(text)) / 2;
                int textY = screenH / 2 - 4;
                mc.field_1772.method_30881(matrixStack, text, textX, textY, textColor);
            }
        });
    }
}
