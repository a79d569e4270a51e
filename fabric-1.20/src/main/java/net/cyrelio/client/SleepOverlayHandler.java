/*
 * Watches the local player on every client tick and drives a shared phase that the renderer,
 * camera and hotbar code read. When method_6113 turns true, it sets FADING_IN, records the start
 * tick and the time of day, and plays the night ambience. While it stays true, the ambience
 * replays every 300 ticks. When it turns false, the phase becomes FADING_OUT and a day may be
 * counted. SleepOverlayRenderer, not this class, moves FADING_IN on to SLEEPING and FADING_OUT on
 * to NONE.
 */
package net.cyrelio.client;

import net.cyrelio.sound.SttnModSounds;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_3419;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public class SleepOverlayHandler {

    @Environment(EnvType.CLIENT)
    public enum Phase {
        NONE, FADING_IN, SLEEPING, FADING_OUT
    }

    /**
     * Written both here and by SleepOverlayRenderer when a fade finishes.
     */
    public static Phase currentPhase = Phase.NONE;
    public static int dayCount = 0;
    public static long phaseStartTick = 0;
    private static boolean wasSleeping = false;
    private static long sleepStartTime = 0;
    /**
     * This is the value the overlay text shows. It is set to match dayCount on each counted night
     * and on load.
     */
    public static int displayedDayCount = 0;

    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Out of a world nobody sleeps, so a bed left by disconnecting is not woken from in the
            // next world.
            if (client.field_1724 == null || client.field_1687 == null) {
                wasSleeping = false;
                currentPhase = Phase.NONE;
                return;
            }

            class_746 player = client.field_1724;
            boolean isSleeping = player.method_6113();

            if (isSleeping && !wasSleeping) {
                // Started sleeping — begin fade in
                currentPhase = Phase.FADING_IN;
                phaseStartTick = client.field_1687.method_8510();
                // Only the position within the 24000-tick cycle is kept, so the wake check can
                // compare it against 12000 however many cycles have passed.
                sleepStartTime = client.field_1687.method_8532() % 24000L;
                wasSleeping = true;
                if (STTNConfig.get().enableSound) {
                    client.field_1724.method_17356(
                            SttnModSounds.NIGHT_AMBIENCE,
                            class_3419.field_15256,
                            (float) STTNConfig.get().soundVolume,
                            (float) STTNConfig.get().soundPitch
                    );
                }

            } else if (isSleeping && wasSleeping) {
                // Every 15 seconds (300 ticks), play the night ambience again
                long ticksSinceSleep = client.field_1687.method_8510() - phaseStartTick;
                // Needs an exact multiple, so the sound fires only on the tick where the elapsed
                // time is 300, 600, and so on.
                if (ticksSinceSleep % 300L == 0 && ticksSinceSleep > 0) {
                    if (STTNConfig.get().enableSound) {
                        client.field_1724.method_17356(
                                SttnModSounds.NIGHT_AMBIENCE,
                                class_3419.field_15256,
                                (float) STTNConfig.get().soundVolume,
                                (float) STTNConfig.get().soundPitch
                        );
                    }
                }

            } else if (!isSleeping && wasSleeping) {
                // Woke up — start fade out; count a day only if sleep began at night
                // and lasted at least 100 ticks
                long gameTimeSinceSleep = client.field_1687.method_8510() - phaseStartTick;
                // Example: sleep that began at time of day 13000 and ended 150 ticks later counts
                // as a day. Sleep that began at 11000 never counts, however long it lasted.
                boolean nightPassed = sleepStartTime >= 12000L && gameTimeSinceSleep >= 100;
                if (nightPassed) {
                    dayCount++;
                    displayedDayCount = dayCount;
                    PlayerDataHandler.saveDayCount();
                }
                currentPhase = Phase.FADING_OUT;
                phaseStartTick = client.field_1687.method_8510();
                wasSleeping = false;
            }
        });
    }

    // Fade durations in ticks (20 ticks = 1 second)
    public static int getFadeInTicks() {
        return STTNConfig.get().fadeInSeconds * 20;
    }

    public static int getFadeOutTicks() {
        return STTNConfig.get().fadeOutSeconds * 20;
    }

}
