/*
 * Declares the mod's settings in four sections (timing, text, sound and features) and builds them
 * once, in the static initializer, into SPEC. Each push opens a section that the matching pop
 * closes, and all values must be defined before build is called. The other handlers read the
 * values through get() while they run. Ranged values keep their bounds, so the fade lengths are
 * never zero.
 */
package net.cyrelio.sttn;

import net.neoforged.neoforge.common.ModConfigSpec;

public class STTNConfig {

    /**
     * Shared builder; each push must be balanced by a pop before build, or later values land in
     * the wrong section.
     */
    public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * Assigned last, once every value below has been defined on the builder.
     */
    public static final ModConfigSpec SPEC;

    // Timing
    public static final ModConfigSpec.IntValue FADE_IN_SECONDS;
    public static final ModConfigSpec.IntValue FADE_OUT_SECONDS;
    public static final ModConfigSpec.IntValue LOCK_MOVEMENT_DURATION;

    // Texts
    public static final ModConfigSpec.ConfigValue<String> SLEEPING_TEXT;
    public static final ModConfigSpec.ConfigValue<String> DAY_TEXT;

    // Sound
    public static final ModConfigSpec.DoubleValue SOUND_VOLUME;
    public static final ModConfigSpec.DoubleValue SOUND_PITCH;

    // Features
    public static final ModConfigSpec.BooleanValue ENABLE_CAMERA_TILT;
    public static final ModConfigSpec.BooleanValue ENABLE_OVERLAY;
    public static final ModConfigSpec.BooleanValue ENABLE_SOUND;
    public static final ModConfigSpec.BooleanValue ENABLE_LOCK_PLAYER_MOVEMENT;


    static {
        BUILDER.push("Timing");
        // SleepOverlayHandler turns these seconds into ticks at 20 per second, and the lower bound
        // of 1 means a fade always lasts at least 20 ticks, so the progress divisions elsewhere
        // never divide by zero.
        FADE_IN_SECONDS = BUILDER
                .comment("How many seconds the fade-to-black takes when sleeping (default: 3)")
                .defineInRange("fadeInSeconds", 3, 1, 10);

        FADE_OUT_SECONDS = BUILDER
                .comment("How many seconds the fade-out takes when waking up (default: 5)")
                .defineInRange("fadeOutSeconds", 5, 1, 10);

        // Compared against ticks since the fade-out started: the default 3 gives 60 ticks.
        LOCK_MOVEMENT_DURATION = BUILDER
                .comment("How many seconds the player cannot move after waking up (default: 3)")
                .defineInRange("lockMovementDuration", 3, 1, 10);
        BUILDER.pop();

        BUILDER.push("Text");
        SLEEPING_TEXT = BUILDER
                .comment("Text shown on screen while sleeping")
                .define("sleepingText", "You're sleeping through the night...");

        // The renderer appends the displayed count straight after this prefix, so the trailing
        // space matters: "Day No. " plus 3 gives "Day No. 3".
        DAY_TEXT = BUILDER
                .comment("Prefix for the day counter. Final text will be e.g. 'Day No. 3'")
                .define("dayText", "Day No. ");
        BUILDER.pop();

        BUILDER.push("Sound");
        // Both sound values are turned into floats and passed to playSound when the player lies
        // down.
        SOUND_VOLUME = BUILDER
                .comment("Volume of the sleep ambience sound (0.0 to 1.0)")
                .defineInRange("soundVolume", 1.0, 0.0, 1.0);

        SOUND_PITCH = BUILDER
                .comment("Pitch of the sleep ambience sound (0.5 to 2.0)")
                .defineInRange("soundPitch", 1.0, 0.5, 2.0);
        BUILDER.pop();

        BUILDER.push("Features");
        // The renderer also performs the phase changes to SLEEPING and NONE, and it returns before
        // them when this is false.
        ENABLE_OVERLAY = BUILDER
                .comment("Enable the black screen overlay when sleeping")
                .define("enableOverlay", true);

        ENABLE_CAMERA_TILT = BUILDER
                .comment("Enable the camera tilt effect when sleeping")
                .define("enableCameraTilt", true);

        ENABLE_SOUND = BUILDER
                .comment("Enable the sleep ambience sound")
                .define("enableSound", true);

       // Stored under the key enableLockedPlayerMovement, which differs from the field name.
       ENABLE_LOCK_PLAYER_MOVEMENT = BUILDER
                .comment("Enable the player movement to be locked after waking up.")
                .define("enableLockedPlayerMovement", true);


        BUILDER.pop();

        // Finalises the spec after the last section is closed.
        SPEC = BUILDER.build();
    }
}
