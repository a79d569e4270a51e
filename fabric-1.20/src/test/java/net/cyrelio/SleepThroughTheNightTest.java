/*
 * Runs the client through scripted commands in a temporary game directory, then checks the printed
 * frames, sounds and per-world day-count files. The tests cover the sleep start, the 300-tick
 * sound repeat, the fade timing, the rule of sleep from 12000 lasting 100 ticks, per-world loading
 * and saving, and the settings screen.
 */
package net.cyrelio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SleepThroughTheNightTest {
    @TempDir
    Path gameDir;

    private String run(String... commands) throws Exception {
        return StandInRun.run("net.fabricmc.standin.StandInClient", gameDir, commands);
    }

    private String dayCount(String world) throws Exception {
        // Returns the raw JSON text, so tests compare the exact saved form.
        return Files.readString(gameDir.resolve("sttn_data").resolve(world).resolve("daycount.json"));
    }

    @Test
    void startRunsEntrypointsRegistersTheSoundAndAppliesTheMixins() throws Exception {
        assertTrue(run().startsWith("loaded sttn: entrypoints [main, client, modmenu] (main and client run); sounds registered [sttn:night_ambience];"
                + " mixins applied [ExampleMixin, ExampleClientMixin, GameRenderMixin, InGameHudMixin]\n"));
    }

    @Test
    void aNightFadesInCountsTheDayAndFadesOut() throws Exception {
        // Sleep is seen on the first tick, so after 1 + 20 + 20 + 260 = 301 ticks the second sound
        // falls 300 ticks after the start. The wake is seen on the first of the 80 ticks, so the
        // frames fall 79, 80, 99 and 100 ticks into the fade-out. The rolls fit a 100-tick
        // fade-out: 79/100 eases to about 0.912, and 90 × 0.088 ≈ 7.9. By 100 the fill is gone.
        String out = run("join W1", "time 13000", "sleep", "tick", "tick 20", "frame", "tick 20", "frame", "tick 260",
                "wake", "tick 80", "frame", "tick", "frame", "tick 19", "frame", "tick", "frame");
        assertEquals(String.join("\n",
                "sound sttn:night_ambience ambient 1.0 1.0",
                "roll=45.0 hotbar=hidden", "fill 0x7F000000",
                "roll=90.0 hotbar=hidden", "fill 0xFF000000", "text \"You're sleeping through the night...\" 0xFEFFFFFF at 105,116",
                "sound sttn:night_ambience ambient 1.0 1.0",
                "roll=7.9 hotbar=hidden", "fill 0x35000000",
                "roll=7.2 hotbar=shown", "fill 0x32000000",
                "roll=0.0 hotbar=shown", "fill 0x02000000",
                "roll=0.0 hotbar=shown", ""), out.substring(out.indexOf('\n') + 1));
        assertEquals("{\"dayCount\":1}", dayCount("W1"));
        // The same directory still holds 1, so loading it and counting this night shows day 2.
        String fadeOut = run("join W1", "time 13000", "sleep", "tick 100", "wake", "tick 10", "frame");
        assertTrue(fadeOut.endsWith("fill 0xE8000000\ntext \"Day No. 2\" 0xC5FFFFFF at 186,116\n"), fadeOut);
    }

    @Test
    void aDayNeedsSleepFromTime12000For100Ticks() throws Exception {
        // The tick that sees the player asleep has already moved the time of day on by one.
        run("join Early", "time 11998", "sleep", "tick 100", "wake", "tick");
        // Joining already creates the world folder, but with no counted day and no leave no file
        // is written.
        assertFalse(Files.exists(gameDir.resolve("sttn_data/Early/daycount.json")));
        // 11999 has moved on to 12000 when sleep is seen, which passes. The wake saves at once,
        // without a leave.
        run("join Night", "time 11999", "sleep", "tick 100", "wake", "tick");
        assertEquals("{\"dayCount\":1}", dayCount("Night"));
        String out = run("join Night", "time 13000", "sleep", "tick 99", "wake", "tick", "tick 10", "frame");
        assertEquals("{\"dayCount\":1}", dayCount("Night"));
        assertTrue(out.contains("text \"Day No. 1\""), out);
    }

    @Test
    void theCountIsPerWorldAndAnEmptyOrMalformedFileStartsItAtZero() throws Exception {
        String out = run("join W1", "time 13000", "sleep", "tick 100", "wake", "tick", "leave",
                "join W2", "time 13000", "sleep", "tick 5", "wake", "tick 10", "frame", "leave");
        assertTrue(out.contains("text \"Day No. 0\""), out);
        assertEquals("{\"dayCount\":0}", dayCount("W2"));
        // An empty file makes Gson return null, and a truncated one throws. Either way W2 starts
        // at 0.
        for (String unreadable : new String[] {"", "{\"dayCount\":"}) {
            Files.writeString(gameDir.resolve("sttn_data/W2/daycount.json"), unreadable);
            out = run("join W1", "leave", "join W2", "time 13000", "sleep", "tick 100", "wake", "tick 10", "frame");
            assertTrue(out.contains("text \"Day No. 1\"") && !out.contains("failed"), out);
            assertEquals("{\"dayCount\":1}", dayCount("W2"));
        }
    }

    @Test
    void theSettingsScreenSavesAndTheNextNightFollowsIt() throws Exception {
        String night = "join W1\ntime 13000\nsleep\ntick\ntick 40\nframe";
        // The later fadeInSeconds 4 wins, and 40 for fadeOutSeconds is reported and saved as 10.
        assertTrue(run("config", "set fadeInSeconds 0", "set fadeOutSeconds 40", "set enableCameraTilt false", "set enableSound false", "set fadeInSeconds 4",
                "save", night).contains("fadeOutSeconds = 10\n"));
        String config = Files.readString(gameDir.resolve("config/sleep_through_the_night.json"));
        assertTrue(config.contains("\"fadeInSeconds\": 4") && config.contains("\"fadeOutSeconds\": 10"), config);
        String out = run(night);
        // With tilt off the roll holds at 0, and the fill after 40 of 80 fade-in ticks matches the
        // halfway frame of the default night.
        assertTrue(out.endsWith("\nroll=0.0 hotbar=hidden\nfill 0x7F000000\n"), out);
        assertFalse(out.contains("\nsound "), out);
        out = run("config", "set enableOverlay false", "save", night);
        assertTrue(out.endsWith("saved\nroll=0.0 hotbar=hidden\n"), out);
    }
}
