/*
 * Rolls the camera sideways to 90 degrees as the sleep fade-in runs, holds that angle while
 * sleeping, and eases it back to upright during the fade-out. It reads the phase and start tick
 * from SleepOverlayHandler each time the camera angles are computed.
 */
package net.cyrelio.sttn;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ViewportEvent;

@EventBusSubscriber(modid = "sttn", value = Dist.CLIENT)
public class SleepCameraHandler {

    private static final float LYING_ROLL = 90.0f;
    private static final float UPRIGHT_ROLL = 0.0f;

    @SubscribeEvent
    public static void onCameraAngles(ViewportEvent.ComputeCameraAngles event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null)
            return;

        SleepOverlayHandler.Phase phase = SleepOverlayHandler.currentPhase;
        long now = mc.level.getGameTime();
        // The fade-in length is used only for FADING_IN; every other phase divides by the fade-out
        // length, whose result matters only in FADING_OUT.
        int fadeTicks = phase == SleepOverlayHandler.Phase.FADING_IN ? SleepOverlayHandler.getFadeInTicks() : SleepOverlayHandler.getFadeOutTicks();
        float progress = Math.min(1f, (float) (now - SleepOverlayHandler.phaseStartTick) / fadeTicks);

        float roll = UPRIGHT_ROLL;


        if (STTNConfig.ENABLE_CAMERA_TILT.get()) {
            if (phase == SleepOverlayHandler.Phase.FADING_IN) {
                // Example: progress 0.25 eases to 0.125, giving 11.25 degrees; progress 0.75 eases
                // to 0.875, giving 78.75 degrees.
                roll = easeInOut(progress) * LYING_ROLL;
            } else if (phase == SleepOverlayHandler.Phase.SLEEPING) {
                roll = LYING_ROLL;
            } else if (phase == SleepOverlayHandler.Phase.FADING_OUT) {
                roll = LYING_ROLL * (1 - easeInOut(progress));
            }

            // In NONE the roll stays 0; when the tilt is disabled the event is left untouched.
            event.setRoll(roll);
        }
    }

    /**
     * Maps 0..1 onto 0..1 with two quadratic halves that meet at 0.5 when t is 0.5, so the roll
     * starts and ends slowly.
     */
    private static float easeInOut(float t) {
        return t < 0.5f ? 2 * t * t : -1 + (4 - 2 * t) * t;
    }
}
