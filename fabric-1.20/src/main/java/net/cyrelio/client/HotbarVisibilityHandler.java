package net.cyrelio.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class HotbarVisibilityHandler {

    /**
     * Does nothing. Callers poll shouldHideHotbar() instead.
     */
    public static void register() {
    }

    /**
     * Whether the hotbar should be suppressed this frame.
     */
    public static boolean shouldHideHotbar() {
        // The phase is only read here. SleepOverlayHandler and SleepOverlayRenderer are what
        // change it.
        SleepOverlayHandler.Phase phase = SleepOverlayHandler.currentPhase;

        // Always hide during sleep
        if (phase == SleepOverlayHandler.Phase.FADING_IN || phase == SleepOverlayHandler.Phase.SLEEPING) {
            return true;
        }

        // Keep hidden until the fade out is 80% complete
        if (phase == SleepOverlayHandler.Phase.FADING_OUT) {
            class_310 mc = class_310.method_1551();
            // With no world there is no tick to measure, so the hotbar is shown.
            if (mc.field_1687 == null) return false;
            long elapsed = mc.field_1687.method_8510() - SleepOverlayHandler.phaseStartTick;
            // t is clamped to 1. With fadeOutSeconds = 5 (100 ticks), the hotbar stays hidden for
            // the first 80 ticks of the fade out.
            float t = Math.min(1f, (float) elapsed / SleepOverlayHandler.getFadeOutTicks());
            return t < 0.8f;
        }

        return false;
    }
}
