package net.cyrelio.sttn.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class SleepCameraHandler {
    // Target roll when fully lying down (90 degrees)
    private static final float LYING_ROLL = 90f;

    // Target roll when upright (0 for normal gameplay)
    private static final float UPRIGHT_ROLL = 0f;

    // Hook for custom camera roll logic (currently unused)
    public static void register() {
    }

    // Returns the current camera roll angle based on sleep phase and timing.
    public static float getCurrentRoll() {
        // Check if camera tilt is disabled in config
        if (!STTNConfig.get().enableCameraTilt) {
            return UPRIGHT_ROLL;
        }

        SleepOverlayHandler.Phase phase = SleepOverlayHandler.currentPhase;
        class_310 mc = class_310.method_1551();
        // Without a world there is no elapsed time, so the camera stays upright.
        if (mc.field_1687 == null) return UPRIGHT_ROLL;

        long now = mc.field_1687.method_8510();
        // phaseStartTick stays at sleep start through SLEEPING, and is reset only at wake-up.
        long elapsed = now - SleepOverlayHandler.phaseStartTick;

        if (phase == SleepOverlayHandler.Phase.FADING_IN) {
            // Animate from upright to lying down over fadeInTicks
            float t = Math.min(1f, elapsed / (float) SleepOverlayHandler.getFadeInTicks());
            float eased = easeInOut(t);
            return eased * LYING_ROLL;
        } else if (phase == SleepOverlayHandler.Phase.SLEEPING) {
            // Maintain lying down position while sleeping
            return LYING_ROLL;
        } else if (phase == SleepOverlayHandler.Phase.FADING_OUT) {
            // Animate from lying down to upright over fadeOutTicks
            float t = Math.min(1f, elapsed / (float) SleepOverlayHandler.getFadeOutTicks());
            float eased = easeInOut(t);
            return LYING_ROLL * (1f - eased);
        } else {
            // Default upright position during NONE phase
            return UPRIGHT_ROLL;
        }
    }

    // Applies smooth ease-in-ease-out easing curve for natural animation timing.
    private static float easeInOut(float t) {
        // Maps 0 to 0, 0.5 to 0.5 and 1 to 1. Both halves meet at 0.5, so the motion has no jump;
        // 0.25 maps to 0.125 and 0.75 to 0.875.
        return t < 0.5f ? 2f * t * t : -1f + (4f - 2f * t) * t;
    }
}
