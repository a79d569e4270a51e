/*
 * Draws a black full-screen fill whose opacity follows the sleep phase, with a centred line of
 * text that fades in once the fill passes 60% opacity. It also advances the shared phase from
 * FADING_IN to SLEEPING when the fill reaches full opacity, and from FADING_OUT to NONE when it
 * reaches zero. It runs after the GUI has been drawn on each frame.
 */
package net.cyrelio.sttn;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

@EventBusSubscriber(modid = "sttn", value =  Dist.CLIENT)
public class SleepOverlayRenderer {

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {

        if (!STTNConfig.ENABLE_OVERLAY.get())
            return;

        SleepOverlayHandler.Phase phase = SleepOverlayHandler.currentPhase;
        if (phase == SleepOverlayHandler.Phase.NONE) {
            return;
        }

        Minecraft mc = Minecraft.getInstance();

        GuiGraphics graphics = event.getGuiGraphics();
        int screenW = mc.getWindow().getGuiScaledWidth();
        int screenH = mc.getWindow().getGuiScaledHeight();
        long now = mc.level.getGameTime();

        float overlayAlpha;
        String text;

        if (phase == SleepOverlayHandler.Phase.FADING_IN) {
            long elapsed = now - SleepOverlayHandler.phaseStartTick;
            // Example: with the default fade-in of 60 ticks, 30 ticks elapsed gives an opacity of
            // 0.5.
            overlayAlpha = Math.min(1f, (float) elapsed / SleepOverlayHandler.getFadeInTicks());
            text = STTNConfig.SLEEPING_TEXT.get();
            if (overlayAlpha >= 1f) {
                // The phase change happens in the render pass and takes effect from the next frame
                // on; phaseStartTick is left as it was.
                SleepOverlayHandler.currentPhase = SleepOverlayHandler.Phase.SLEEPING;
            }

        } else if (phase == SleepOverlayHandler.Phase.SLEEPING) {
            overlayAlpha = 1f;
            text = STTNConfig.SLEEPING_TEXT.get();

        } else if (phase == SleepOverlayHandler.Phase.FADING_OUT) {
            long elapsed = now - SleepOverlayHandler.phaseStartTick;
            // Example: with the default fade-out of 100 ticks, 25 ticks elapsed gives an opacity
            // of 0.75.
            overlayAlpha = Math.max(0f, 1f - (float) elapsed / SleepOverlayHandler.getFadeOutTicks());
            text = STTNConfig.DAY_TEXT.get() + SleepOverlayHandler.displayedDayCount;
            if (overlayAlpha <= 0f) {
                SleepOverlayHandler.currentPhase = SleepOverlayHandler.Phase.NONE;
            }
        } else {
            return;
        }

        // Opacity goes into the top byte of an ARGB colour with zero RGB, i.e. black: 0.5 becomes
        // 127, giving 0x7F000000.
        int alpha = (int) (overlayAlpha * 255) << 24;
        graphics.fill(0, 0, screenW, screenH, alpha | 0x000000);

        // Text einblenden
        if (overlayAlpha > 0.6f) {
            // Rescales fill opacity from 0.6..1 to 0..1, so a fill at 0.8 gives text at 0.5, which
            // is alpha 127.
            float textAlpha = (overlayAlpha - 0.6f) / 0.4f;
            int textColor = ((int) (textAlpha * 255) << 24) | 0xFFFFFF;


            Component component = Component.literal(text);

            int textWidth = mc.font.width(component);
            // Centres the text horizontally, and the y value places it just above the vertical
            // middle.
            int textX = (screenW - textWidth) / 2;
            int textY = (screenH / 2) - 4;

            graphics.drawString(mc.font, component, textX, textY, textColor, true);
        }
    }
}
