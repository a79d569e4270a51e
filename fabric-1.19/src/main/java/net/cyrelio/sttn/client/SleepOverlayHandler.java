package net.cyrelio.sttn.client;

import net.cyrelio.sttn.sound.SttnModSounds;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_3419;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public class SleepOverlayHandler {
    @Environment(EnvType.CLIENT)
    public enum Phase { NONE, FADING_IN, SLEEPING, FADING_OUT }
    public static Phase currentPhase = Phase.NONE;
    public static int dayCount = 0;
    public static long phaseStartTick = 0; // Accessible by other classes
    private static boolean wasSleeping = false;
    private static long sleepStartTime = 0; // World time when sleep started

    public static int displayedDayCount = 0; // Day count shown in overlay during fade out
    /**
     * 20 ticks per second, so the default 3 s gives 60 ticks.
     */
    public static int getFadeInTicks() { return STTNConfig.get().fadeInSeconds * 20; }
    public static int getFadeOutTicks() { return STTNConfig.get().fadeOutSeconds * 20; }

    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // With no player or world the tick is skipped, and the sleep ends, so a bed left by
            // disconnecting is not woken from in the next world.
            if (client.field_1724 == null || client.field_1687 == null) { wasSleeping = false; currentPhase = Phase.NONE; return; }
            class_746 player = client.field_1724;
            boolean isSleeping = player.method_6113();
            // Phases change only on a change in the sleeping state, never on every tick.
            if (isSleeping && !wasSleeping) {
                // Started sleeping
                currentPhase = Phase.FADING_IN;
                phaseStartTick = client.field_1687.method_8510();
                // Reduced to one 24000-tick cycle, e.g. 36500 becomes 12500.
                sleepStartTime = client.field_1687.method_8532() % 24000L;
                wasSleeping = true;
                // Play night ambience sound when player starts sleeping (if enabled)
                if (STTNConfig.get().enableSound) {
                    client.field_1724.method_17356(SttnModSounds.NIGHT_AMBIENCE, class_3419.field_15256, (float) STTNConfig.get().soundVolume, (float) STTNConfig.get().soundPitch);
                }
            } else if (isSleeping && wasSleeping) {
                // Continue to play sound every 15 seconds while sleeping (if enabled)
                long gameTimeSinceSleep = client.field_1687.method_8510() - phaseStartTick;
                // An exact multiple of 300 ticks (15 s) is needed, so this relies on running every
                // tick. Tick 0 is excluded because the start branch already played it.
                if (gameTimeSinceSleep % 300 == 0 && gameTimeSinceSleep > 0 && STTNConfig.get().enableSound) {
                    client.field_1724.method_17356(SttnModSounds.NIGHT_AMBIENCE, class_3419.field_15256, (float) STTNConfig.get().soundVolume, (float) STTNConfig.get().soundPitch);
                }
            } else if (!isSleeping && wasSleeping) {
                // Woke up
                long gameTimeSinceSleep = client.field_1687.method_8510() - phaseStartTick;
                // A day counts only if sleep began in the second half of the cycle (at or after
                // 12000) and lasted at least 100 ticks (5 s).
                boolean nightPassed = sleepStartTime >= 12000L && gameTimeSinceSleep >= 100;
                if (nightPassed) {
                    // Increment immediately when real sleep ends
                    dayCount++;
                    displayedDayCount = dayCount;
                    // Saved at once, not only on disconnect.
                    PlayerDataHandler.saveDayCount();
                }
                // FADING_OUT starts even when no day was counted, showing the previous
                // displayedDayCount.
                currentPhase = Phase.FADING_OUT;
                phaseStartTick = client.field_1687.method_8510();
                wasSleeping = false;
            }
        });
    }
}
