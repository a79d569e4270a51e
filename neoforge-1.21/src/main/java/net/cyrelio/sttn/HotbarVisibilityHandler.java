/*
 * Hides the vanilla hotbar and chat layers while the sleep overlay fades in or stays dark, and
 * keeps them hidden until 80% of the fade-out has passed. Both handlers read the static phase and
 * start tick kept by SleepOverlayHandler and use the same rule, differing only in the layer they
 * filter.
 */
package net.cyrelio.sttn;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

@EventBusSubscriber(modid = "sttn", value =  Dist.CLIENT)
public class HotbarVisibilityHandler {

    @SubscribeEvent
    public static void onRenderHotbar(RenderGuiLayerEvent.Pre event) {
        // Every GUI layer fires its own Pre event, so each handler picks out one layer, and
        // cancelling hides only that layer for this frame.
        if (!event.getName().equals(VanillaGuiLayers.HOTBAR)) return;

        SleepOverlayHandler.Phase phase = SleepOverlayHandler.currentPhase;

        // Hotbar immer hidden
        if (phase == SleepOverlayHandler.Phase.FADING_IN || phase == SleepOverlayHandler.Phase.SLEEPING) {
            event.setCanceled(true);
            return;
        }

        if (phase == SleepOverlayHandler.Phase.FADING_OUT) {
            long now = Minecraft.getInstance().level.getGameTime();
            long elapsed = now - SleepOverlayHandler.phaseStartTick;
            // Progress is elapsed game ticks over the fade-out length, capped at 1. With the
            // default 5 seconds (100 ticks), 60 ticks elapsed gives 0.6 and the bar stays hidden,
            // while from 80 ticks on it is drawn again.
            float progress = Math.min(1.0f, (float) elapsed / SleepOverlayHandler.getFadeOutTicks());

            // Hotbar wieder anzeigen nachdem overlay 80% transparent ist
            if (progress < 0.8f) {
                event.setCanceled(true);
                return;
            }

        }
    }


    @SubscribeEvent
    public static void onRenderChat(RenderGuiLayerEvent.Pre event) {
        if (!event.getName().equals(VanillaGuiLayers.CHAT)) return;

        SleepOverlayHandler.Phase phase = SleepOverlayHandler.currentPhase;

        // Same rule as the hotbar, so chat disappears and returns together with it.
        if (phase == SleepOverlayHandler.Phase.FADING_IN || phase == SleepOverlayHandler.Phase.SLEEPING) {
            event.setCanceled(true);
            return;
        }

        if (phase == SleepOverlayHandler.Phase.FADING_OUT) {
            long now = Minecraft.getInstance().level.getGameTime();
            long elapsed = now - SleepOverlayHandler.phaseStartTick;
            float progress = Math.min(1.0f, (float) elapsed / SleepOverlayHandler.getFadeOutTicks());
            if (progress < 0.8f) {
                event.setCanceled(true);
                return;
            }
        }
    }
}
