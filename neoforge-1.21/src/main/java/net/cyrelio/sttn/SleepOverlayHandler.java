/*
 * Watches the local player each tick and drives the static phase state that the renderer, camera,
 * hotbar and movement handlers read. Lying down starts FADING_IN, records the start tick and the
 * time of day, and can play the ambience sound. Getting up starts FADING_OUT and, if a night
 * counts, increments and saves dayCount. The renderer moves FADING_IN on to SLEEPING and
 * FADING_OUT on to NONE, and logout resets the phase.
 */
package net.cyrelio.sttn;

import net.cyrelio.sttn.init.SttnModSounds;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "sttn", value =  Dist.CLIENT)
public class SleepOverlayHandler {

    public enum Phase {
        NONE, FADING_IN, SLEEPING, FADING_OUT
    }

    /**
     * Public statics written here, by the renderer and by PlayerDataHandler.
     */
    public static Phase currentPhase = Phase.NONE;
    public static int dayCount = 0;
    /**
     * Game time, not time of day, at which the current phase began; every handler measures elapsed
     * ticks from it.
     */
    public static long phaseStartTick = 0;

    /**
     * Remembers the previous tick so that the entry and exit branches below run once per sleep
     * rather than every tick.
     */
    private static boolean wasSleeping = false;
    private static long sleepStartTime = 0;
    public static int displayedDayCount = 0;

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof LocalPlayer player))
            return;

        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null)
            return;


        boolean isSleeping = player.isSleeping();

        if (isSleeping && !wasSleeping) {
            currentPhase = Phase.FADING_IN;
            phaseStartTick = mc.level.getGameTime();

            // The remainder gives the time within the current day, from 0 to 23999.
            sleepStartTime = mc.level.getDayTime() % 24000L; // Tageszeit holen
            wasSleeping = true;

            if (STTNConfig.ENABLE_SOUND.get()) {
                mc.player.playSound(
                        SttnModSounds.NIGHT_AMBIENCE.get(),
                        STTNConfig.SOUND_VOLUME.get().floatValue(),
                        STTNConfig.SOUND_PITCH.get().floatValue()
                );
            }

        } else if (!isSleeping && wasSleeping) {
            long now = mc.level.getGameTime();
            // The renderer changes the phase to SLEEPING without touching phaseStartTick, so this
            // still measures the time since the player lay down.
            long gameTimeSinceSleep = now - phaseStartTick;

            // Example: lying down at day time 13000 and rising 120 ticks later counts a night,
            // while lying down at 11000 never does.
            boolean nightPassed = sleepStartTime >= 12000 && gameTimeSinceSleep >= 100;

            if (nightPassed) {
                dayCount++;
                displayedDayCount = dayCount;

                // Saved at once, in addition to the save on logout.
                PlayerDataHandler.saveDayCount();
            }

            // The fade-out runs on every wake; when no night was counted, the overlay shows the
            // unchanged displayed count.
            currentPhase = Phase.FADING_OUT;
            phaseStartTick = mc.level.getGameTime();
            wasSleeping = false;
        }
    }

    // Leaving the world ends the sleep, so a bed left by logging out is not woken from in the next
    // world.
    @SubscribeEvent
    public static void onLogout(ClientPlayerNetworkEvent.LoggingOut event) {
        wasSleeping = false;
        currentPhase = Phase.NONE;
    }

    /**
     * Seconds to ticks at 20 per second; the config range of 1 to 10 gives 20 to 200.
     */
    public static int getFadeInTicks() {
        return STTNConfig.FADE_IN_SECONDS.get() * 20;
    }

    public static int getFadeOutTicks() {
        return STTNConfig.FADE_OUT_SECONDS.get() * 20;
    }
}
