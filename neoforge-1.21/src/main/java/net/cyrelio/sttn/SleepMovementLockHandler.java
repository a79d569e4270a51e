/*
 * After waking, clears the client's movement input for a configured number of seconds counted from
 * the start of the fade-out, so the player cannot walk, jump or sneak. It reads the phase and
 * start tick shared by SleepOverlayHandler and acts only during FADING_OUT.
 */
package net.cyrelio.sttn;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.Input;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.MovementInputUpdateEvent;

@EventBusSubscriber(modid = "sttn", value = Dist.CLIENT)
public class SleepMovementLockHandler {

    @SubscribeEvent
    public static void onMovementInput(MovementInputUpdateEvent event) {

        if (!STTNConfig.ENABLE_LOCK_PLAYER_MOVEMENT.get()) {
            return;
        }

        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null)
            return;

        SleepOverlayHandler.Phase phase = SleepOverlayHandler.currentPhase;


        // Once the renderer moves the phase from FADING_OUT to NONE, the lock ends here even if
        // the configured duration has not yet passed.
        if (phase != SleepOverlayHandler.Phase.FADING_OUT)
            return;

        long now = mc.level.getGameTime();
        long elapsed = now - SleepOverlayHandler.phaseStartTick;
        // Seconds become ticks at 20 per second. Because the check below uses greater-than, a
        // 3-second lock covers elapsed values 0 through 60.
        long lockDurationTicks = STTNConfig.LOCK_MOVEMENT_DURATION.get() * 20L;

        // Nur für config duration locken.
        if (elapsed > lockDurationTicks) {
            return;
        }


        Input input = event.getInput();
        // Both the analog impulses and the per-direction key flags are cleared, so no part of this
        // tick's input carries movement.
        input.forwardImpulse = 0f;
        input.leftImpulse = 0f;
        input.jumping = false;
        input.shiftKeyDown = false;
        input.up = false;
        input.left = false;
        input.right = false;
        input.down = false;
    }
}
