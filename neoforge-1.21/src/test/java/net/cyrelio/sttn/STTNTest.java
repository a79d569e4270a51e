/*
 * Each test starts the NeoForge client in its own temporary game directory, feeds it commands such
 * as join, sleep, tick, wake, frame and move, and checks what it prints and the files it leaves
 * behind. Runs within one test share that directory, so a config edit or a saved day count carries
 * into the next run. Each frame prints a roll and HUD line, then the overlay's fill color and any
 * text.
 */
package net.cyrelio.sttn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import net.cyrelio.StandInRun;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class STTNTest {
    private static final String LOCKED = "input forwardImpulse=0.0 leftImpulse=0.0 up=false down=false left=false right=false jumping=false shiftKeyDown=false";
    private static final String FREE = "input forwardImpulse=1.0 leftImpulse=0.0 up=true down=false left=false right=false jumping=true shiftKeyDown=false";

    @TempDir
    Path gameDir;

    /**
     * What the client printed after its start line.
     */
    private String run(String... commands) throws Exception {
        String out = StandInRun.run("net.neoforged.standin.StandInClient", gameDir, commands);
        // Drops everything up to and including the line with loaded sttn:. If that marker is
        // absent, indexOf gives -1, which the newline search treats as 0, so only the first line
        // is dropped.
        return out.substring(out.indexOf('\n', out.indexOf("loaded sttn:")) + 1);
    }

    private void editConfig(String from, String to) throws Exception {
        Path file = gameDir.resolve("config/sttn-client.toml");
        // Every match of from is replaced; when from is absent the file is written back unchanged
        // and the edit has no effect.
        Files.writeString(file, Files.readString(file).replace(from, to));
    }

    @Test
    void startConstructsTheModRegistersTheSoundWritesTheConfigAndRegistersTheSubscribers() throws Exception {
        assertEquals("loaded sttn: constructed [net.cyrelio.sttn.STTN]; sounds registered [sttn:night_ambience]; configs loaded [config/sttn-client.toml];"
                + " subscribers registered [HotbarVisibilityHandler, PlayerDataHandler, SleepCameraHandler, SleepMovementLockHandler, SleepOverlayHandler, SleepOverlayRenderer]\n",
                StandInRun.run("net.neoforged.standin.StandInClient", gameDir));
        String config = Files.readString(gameDir.resolve("config/sttn-client.toml"));
        assertTrue(config.startsWith("[Timing]\n\t# How many seconds the fade-to-black takes when sleeping (default: 3)\n\t# Range: 1 ~ 10\n\tfadeInSeconds = 3\n"), config);
        assertTrue(config.contains("[Features]") && config.contains("\tenableLockedPlayerMovement = true\n") && config.contains("\tdayText = \"Day No. \"\n"), config);
    }

    @Test
    void aNightHidesHotbarAndChatUntil80PercentOfTheFadeOut() throws Exception {
        // With the default 3-second (60-tick) fade-in, 30 ticks in gives alpha 0x7F and roll 45,
        // and near the end alpha is 0xFA. Hotbar and chat stay hidden through 80 ticks of the
        // fade-out and show one tick later.
        assertEquals(String.join("\n",
                "sound sttn:night_ambience player 1.0 1.0",
                "roll=45.0 hotbar=hidden chat=hidden", "fill 0x7F000000",
                "roll=90.0 hotbar=hidden chat=hidden", "fill 0xFA000000", "text \"You're sleeping through the night...\" 0xF4FFFFFF at 105,116",
                "roll=7.9 hotbar=hidden chat=hidden", "fill 0x35000000",
                "roll=7.2 hotbar=shown chat=shown", "fill 0x32000000",
                "roll=0.0 hotbar=shown chat=shown", ""),
                run("join W1", "time 13000", "sleep", "tick", "tick 30", "frame", "tick 29", "frame", "tick 241", "wake", "tick 80", "frame", "tick", "frame", "tick 20", "frame"));
        // Sleep began at day time 13000, which is at least 12000, and lasted well over 100 ticks,
        // so exactly one day is counted and saved.
        assertEquals("{\"dayCount\":1}", Files.readString(gameDir.resolve("sttn_data/W1/daycount.json")));
    }

    @Test
    void movementIsLockedThroughTick60OfTheFadeOutUnlessDisabled() throws Exception {
        // After waking, input stays LOCKED after one tick and after 61 ticks, and turns FREE one
        // tick later.
        assertEquals(String.join("\n", FREE, "sound sttn:night_ambience player 1.0 1.0", LOCKED, LOCKED, FREE, ""), run("join W1", "move", "sleep", "tick 100", "wake", "tick", "move", "tick 60", "move", "tick", "move"));
        editConfig("enableLockedPlayerMovement = true", "enableLockedPlayerMovement = false");
        // With the lock off, the first tick after waking already moves freely.
        assertEquals("sound sttn:night_ambience player 1.0 1.0\n" + FREE + "\n", run("join W1", "sleep", "tick 100", "wake", "tick", "move"));
    }

    @Test
    void theCountIsLoadedOnJoiningAndSavedOnLeavingEachWorldAndAMalformedFileStartsAtZero() throws Exception {
        run("join W1", "time 13000", "sleep", "tick 100", "wake", "tick", "leave");
        Files.createDirectories(gameDir.resolve("sttn_data/W2"));
        Files.writeString(gameDir.resolve("sttn_data/W2/daycount.json"), "{\"dayCount\":");
        // W2 gets no time command, so no day is counted there and its overlay reads Day No. 0. W1
        // reloads its saved 1, and its second night makes it 2.
        String out = run("join W1", "leave", "join W2", "sleep", "tick 100", "wake", "tick 10", "frame", "leave",
                "join W1", "time 13000", "sleep", "tick 100", "wake", "tick 10", "frame", "leave");
        assertTrue(out.contains("text \"Day No. 0\"") && out.endsWith("text \"Day No. 2\" 0xC5FFFFFF at 186,116\n"), out);
        assertEquals("{\"dayCount\":0}", Files.readString(gameDir.resolve("sttn_data/W2/daycount.json")));
        assertEquals("{\"dayCount\":2}", Files.readString(gameDir.resolve("sttn_data/W1/daycount.json")));
    }

    @Test
    void anEditedConfigIsCorrectedAndFollowedByTheNextStart() throws Exception {
        run();
        editConfig("fadeInSeconds = 3", "fadeInSeconds = 50");
        editConfig("enableCameraTilt = true", "enableCameraTilt = false");
        editConfig("enableSound = true", "enableSound = false");
        editConfig("\"You're sleeping through the night...\"", "\"Zzz\"");
        // StandInRun.run is called directly because the correction line comes before the loaded
        // sttn: line, which run() would cut away.
        String out = StandInRun.run("net.neoforged.standin.StandInClient", gameDir, "join W1", "sleep", "tick", "tick 100", "frame", "tick 100", "frame");
        // 50 is outside the range 1 to 10, so it becomes 10, a 200-tick fade-in. 101 ticks in
        // gives 0x7F and 201 gives full black 0xFF. With tilt off the roll stays 0.0, and with
        // sound off no sound line is printed.
        assertTrue(out.startsWith("config sttn-client.toml: corrected Timing.fadeInSeconds from 50 to 10\n"), out);
        assertTrue(out.endsWith("\nroll=0.0 hotbar=hidden chat=hidden\nfill 0x7F000000\nroll=0.0 hotbar=hidden chat=hidden\nfill 0xFF000000\ntext \"Zzz\" 0xFEFFFFFF at 204,116\n"), out);
        assertTrue(Files.readString(gameDir.resolve("config/sttn-client.toml")).contains("\tfadeInSeconds = 10\n"));
        editConfig("enableOverlay = true", "enableOverlay = false");
        // With the overlay off, only the roll and HUD line is printed, with no fill.
        assertEquals("roll=0.0 hotbar=hidden chat=hidden\n", run("join W1", "sleep", "tick 5", "frame"));
    }
}
