/*
 * Draws a black full-screen HUD layer whose opacity follows the sleep phase, with centered text on
 * top. Opacity rises from 0 to 1 over the fade-in ticks, stays at 1 while sleeping, and falls to 0
 * over the fade-out ticks. The text shows the sleeping message until waking, then the day text
 * plus the displayed count. Reaching full or zero opacity also advances the shared phase. Because
 * of that, when the overlay is disabled the early return leaves the phase at FADING_IN or
 * FADING_OUT.
 */
package net.cyrelio.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2561;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class SleepOverlayRenderer {

    public static void register() {
        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
            if (!STTNConfig.get().enableOverlay) return;
            SleepOverlayHandler.Phase phase = SleepOverlayHandler.currentPhase;
            if (phase == SleepOverlayHandler.Phase.NONE) return;

            class_310 mc = class_310.method_1551();
            if (mc.field_1687 == null) return;

            int screenW = mc.method_22683().method_4486();
            int screenH = mc.method_22683().method_4502();

            float alpha;
            String message;

            long now = mc.field_1687.method_8510();

            if (phase == SleepOverlayHandler.Phase.FADING_IN) {
                long elapsed = now - SleepOverlayHandler.phaseStartTick;
                alpha = Math.min(1f, (float) elapsed / SleepOverlayHandler.getFadeInTicks());
                message = STTNConfig.get().sleepingText;

                if (alpha >= 1f) {
                    SleepOverlayHandler.currentPhase = SleepOverlayHandler.Phase.SLEEPING;
                }

            } else if (phase == SleepOverlayHandler.Phase.SLEEPING) {
                alpha = 1f;
                message = STTNConfig.get().sleepingText;

            } else if (phase == SleepOverlayHandler.Phase.FADING_OUT) {
                long elapsed = now - SleepOverlayHandler.phaseStartTick;
                alpha = Math.max(0f, 1f - (float) elapsed / SleepOverlayHandler.getFadeOutTicks());
                message = STTNConfig.get().dayText + SleepOverlayHandler.displayedDayCount;

                if (alpha <= 0f) {
                    SleepOverlayHandler.currentPhase = SleepOverlayHandler.Phase.NONE;
                }

            } else {
                return;
            }

            // Draw full-screen black overlay at current alpha
            int blackAlpha = ((int)(alpha * 255)) << 24;
            drawContext.method_25294(0, 0, screenW, screenH, blackAlpha);

            // Draw text — only visible once overlay is dark enough (alpha > 0.6)
            if (alpha > 0.6f) {
                // Maps the range 0.6 to 1 onto 0 to 1, so an overlay alpha of 0.8 gives a text
                // alpha of 0.5, or 127 in the top byte.
                float textAlpha = (alpha - 0.6f) / 0.4f;
                int textColor = ((int)(textAlpha * 255)) << 24 | 0xFFFFFF;

                class_2561 text = class_2561.method_43470(message);
                // Centers the text horizontally using the width the font measures for it.
                int textX = (screenW - mc.field_1772.method_27525(text)) / 2;
                int textY = (screenH / 2) - 4;

                drawContext.method_27535(mc.field_1772, text, textX, textY, textColor);
            }
        });
    }
}
