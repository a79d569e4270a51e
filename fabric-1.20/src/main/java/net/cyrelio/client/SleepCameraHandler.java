/*
 * Computes a camera roll from the phase kept by SleepOverlayHandler. The roll eases from 0 to 90
 * degrees during fade-in, holds 90 while sleeping and eases back to 0 during fade-out. Progress is
 * the ticks elapsed since phaseStartTick divided by the configured fade length, capped at 1.
 */
package net.cyrelio.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class SleepCameraHandler {

    private static final float LYING_ROLL = 90f;
    private static final float UPRIGHT_ROLL = 0f;

    public static void register() {
    }

    // Camera roll in degrees for the current sleep phase
    public static float getCurrentRoll() {

        if (!STTNConfig.get().enableCameraTilt) return UPRIGHT_ROLL;

        SleepOverlayHandler.Phase phase = SleepOverlayHandler.currentPhase;

        class_310 mc = class_310.method_1551();
        if (mc.field_1687 == null) return UPRIGHT_ROLL;
        long elapsed = mc.field_1687.method_8510() - SleepOverlayHandler.phaseStartTick;

        if (phase == SleepOverlayHandler.Phase.FADING_IN) {
            float t = Math.min(1f, (float) elapsed / SleepOverlayHandler.getFadeInTicks());
            return lerp(UPRIGHT_ROLL, LYING_ROLL, easeInOut(t));

        } else if (phase == SleepOverlayHandler.Phase.SLEEPING) {
            return LYING_ROLL;

        } else if (phase == SleepOverlayHandler.Phase.FADING_OUT) {
            // Stand back up over the fade-out duration
            float t = Math.min(1f, (float) elapsed / SleepOverlayHandler.getFadeOutTicks());
            // Mirrors the fade-in curve: at t = 0.25 the ease gives 0.125, so the roll is 90 *
            // 0.875 = 78.75 degrees.
            return LYING_ROLL * (1f - easeInOut(t));

        } else {
            return UPRIGHT_ROLL;
        }
    }

    private static float lerp(float a, float b, float t) {
        return a + (b - a) * t;
    }

    private static float easeInOut(float t) {
        // Quadratic ease: both branches give 0.5 at t = 0.5, and the second branch reaches 1 at t
        // = 1.
        return t < 0.5f ? 2f * t * t : -1f + (4f - 2f * t) * t;
    }
}
