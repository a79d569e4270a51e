/*
 * Drives the client through scripted commands in a temporary game directory, then checks the
 * printed output and the saved day-count files. Each test joins or leaves worlds, sets the time,
 * sleeps, ticks and renders frames. It then compares rolls, fills, texts and sounds line by line,
 * so a change to fade timing, the day rule or the file format shows up here.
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
    private static final String CLIENT = "net.fabricmc.standin.DatagenStandInClient";

    @TempDir
    Path gameDir;

    /**
     * What the client printed after its start line.
     */
    private String run(String... commands) throws Exception {
        String out = StandInRun.run(CLIENT, gameDir, commands);
        // The first line is the start summary, which only the start test checks. The other tests
        // compare what follows it.
        return out.substring(out.indexOf('\n') + 1);
    }

    @Test
    void startRunsEntrypointsRegistersTheSoundAndAppliesTheMixins() throws Exception {
        assertEquals("loaded sttn: entrypoints [main, client, modmenu, fabric-datagen] (main and client run); sounds registered [sttn:night_ambience];"
                + " mixins applied [ExampleMixin, ExampleClientMixin, GameRenderMixin, InGameHudMixin]\n", StandInRun.run(CLIENT, gameDir));
    }

    @Test
    void datagenRunsTheEntrypointWhichWritesNothing() throws Exception {
        assertEquals("datagen net.cyrelio.sttn.client.STTNDataGenerator: wrote nothing\n", run("datagen"));
    }

    @Test
    void aNightFadesInOver60TicksCountsTheDayAndFadesOut() throws Exception {
        // Sleep is seen on the first tick, so after 1 + 30 + 30 + 240 = 301 ticks the second sound
        // falls 300 ticks after the start. After 30 of the 60 fade-in ticks the roll is halfway,
        // at 45.0. The wake is seen on the next tick, so the frames fall 9 and 80 ticks into the
        // fade-out: 90 × (1 − 2 × 0.09²) ≈ 88.5.
        assertEquals(String.join("\n",
                "sound sttn:night_ambience ambient 1.0 1.0",
                "roll=45.0 hotbar=hidden", "fill 0x7F000000",
                "roll=90.0 hotbar=hidden", "fill 0xFF000000", "text \"You're sleeping through the night...\" 0xFEFFFFFF at 105,116",
                "sound sttn:night_ambience ambient 1.0 1.0",
                "roll=88.5 hotbar=hidden", "fill 0xE8000000", "text \"Day No. 1\" 0xC5FFFFFF at 186,116",
                "roll=7.2 hotbar=shown", "fill 0x32000000", ""),
                run("join W1", "time 13000", "sleep", "tick", "tick 30", "frame", "tick 30", "frame", "tick 240", "wake", "tick 10", "frame", "tick 71", "frame"));
        assertEquals("{\"dayCount\":1}", Files.readString(gameDir.resolve("sttn_data/W1/daycount.json")));
    }

    @Test
    void noDayBeforeTime12000OrUnder100Ticks() throws Exception {
        // Time 11998 has moved on by one when sleep is seen, and 11999 fails the 12000 rule. The
        // second sleep lasts 99 ticks, one short of 100.
        String out = run("join W1", "time 11998", "sleep", "tick 100", "wake", "tick",
                "time 13000", "sleep", "tick 99", "wake", "tick 10", "frame", "leave");
        // The fade-out still runs and shows the unchanged 0. Only the leave writes the file.
        assertTrue(out.endsWith("text \"Day No. 0\" 0xC5FFFFFF at 186,116\n"), out);
        assertEquals("{\"dayCount\":0}", Files.readString(gameDir.resolve("sttn_data/W1/daycount.json")));
    }

    @Test
    void theCountIsLoadedOnJoinAndSavedOnLeavePerWorldAndAMalformedFileStartsAtZero() throws Exception {
        Files.createDirectories(gameDir.resolve("sttn_data/W1"));
        Files.createDirectories(gameDir.resolve("sttn_data/W2"));
        Files.writeString(gameDir.resolve("sttn_data/W1/daycount.json"), "{\"dayCount\":6}");
        Files.writeString(gameDir.resolve("sttn_data/W2/daycount.json"), "{\"dayCount\":");
        // W1 loads 6 and its leave writes 6 back. W2's truncated file fails to parse, so its count
        // starts at 0 and one night makes it 1.
        String out = run("join W1", "leave", "join W2", "time 13000", "sleep", "tick 100", "wake", "tick 10", "frame", "leave");
        assertTrue(out.endsWith("text \"Day No. 1\" 0xC5FFFFFF at 186,116\n"), out);
        assertEquals("{\"dayCount\":6}", Files.readString(gameDir.resolve("sttn_data/W1/daycount.json")));
        assertEquals("{\"dayCount\":1}", Files.readString(gameDir.resolve("sttn_data/W2/daycount.json")));
    }

    @Test
    void theSettingsScreenSavesAndTheNextNightFollowsIt() throws Exception {
        run("config", "set fadeInSeconds 0", "set sleepingText Zzz", "set dayText Morning ", "set enableCameraTilt false", "set enableSound false", "save");
        // With tilt off the roll stays 0, and with a 0-second fade-in the sleeping text shows by
        // the first frame. The day text, trailing space included, is joined to the count.
        assertEquals(String.join("\n", "roll=0.0 hotbar=hidden", "fill 0xFF000000", "text \"Zzz\" 0xFEFFFFFF at 204,116",
                        "roll=0.0 hotbar=hidden", "fill 0xE8000000", "text \"Morning 1\" 0xC5FFFFFF at 186,116", ""),
                run("join W1", "time 13000", "sleep", "tick 21", "frame", "tick 80", "wake", "tick 10", "frame"));
        assertTrue(run("config", "set enableOverlay false", "save", "join W1", "sleep", "tick 30", "frame").endsWith("saved\nroll=0.0 hotbar=hidden\n"));
    }
}
