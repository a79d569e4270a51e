// Stand-in for Minecraft's local player (ClientPlayerEntity): sleeping, and playing a sound at it.
package net.minecraft;

import net.fabricmc.standin.StandInClient;

public class class_746 {
    public boolean sleeping;

    public boolean method_6113() {
        return sleeping;
    }

    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) {
        class_2960 id = sound.method_14833();
        StandInClient.playSound(id.namespace(), id.path(), class_2378.soundEvents().containsValue(sound), category.name, volume, pitch);
    }
}
