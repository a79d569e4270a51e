/*
 * Registers the night_ambience sound event under the sttn namespace while the class initializes.
 */
package net.cyrelio.sttn.sound;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;

public class SttnModSounds {

    public static final class_3414 NIGHT_AMBIENCE = registerSoundEvent("night_ambience");

    private static class_3414 registerSoundEvent(String name) {
        class_2960 id = new class_2960("sttn", name);
        return class_2378.method_10230(class_2378.field_11156, id, new class_3414(id));
    }

    /**
     * Empty; calling it loads the class, which runs the registration above.
     */
    public static void register() {}
}
