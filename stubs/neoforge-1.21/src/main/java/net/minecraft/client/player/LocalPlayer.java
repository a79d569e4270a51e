// Stand-in for Minecraft's local player: a sound it plays comes from the player sound source.
package net.minecraft.client.player;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Player;
import net.neoforged.standin.StandInClient;

public class LocalPlayer extends Player {
    public void playSound(SoundEvent sound, float volume, float pitch) {
        StandInClient.playSound(sound, "player", volume, pitch);
    }
}
