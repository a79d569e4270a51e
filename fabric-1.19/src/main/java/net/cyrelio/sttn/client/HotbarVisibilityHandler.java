package net.cyrelio.sttn.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class HotbarVisibilityHandler {

    // Hook for custom hotbar hide/show logic (currently unused)
    public static void register() {
    }

    // Returns true if the hotbar should remain hidden (fading during sleep).
    public static boolean shouldHideHotbar() {
        SleepOverlayHandler.Phase phase = SleepOverlayHandler.currentPhase;

        if (phase == SleepOverlayHandler.Phase.FADING_IN || phase == SleepOverlayHandler.Phase.SLEEPING) {
            return true;
        } else if (phase == SleepOverlayHandler.Phase.FADING_OUT) {
            // Calculate fade progress as in SleepOverlayRenderer and hide until mostly transparent
            class_310 mc = class_310.method_1551();
            // With no world there is no tick to measure against, so the hotbar is shown.
            if (mc.field_1687 == null) return false;
            long now = mc.field_1687.method_8510();
            long elapsed = now - SleepOverlayHandler.phaseStartTick;
            float t = Math.min(1f, elapsed / (float) SleepOverlayHandler.getFadeOutTicks());
            return t < 0.8f; // Hide until last 20% of fade
        } else {
            return false;
        }
    }
}
