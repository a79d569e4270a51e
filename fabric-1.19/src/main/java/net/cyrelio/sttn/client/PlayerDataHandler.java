/*
 * Keeps the sleep day count across sessions as a small JSON file per world name. register loads
 * the count on join and saves it on disconnect, and SleepOverlayHandler also calls saveDayCount
 * after each counted night. Both paths go through getSaveFile, and both read or write the static
 * dayCount and displayedDayCount on SleepOverlayHandler, which the overlay shows.
 */
package net.cyrelio.sttn.client;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class PlayerDataHandler {
    private static final Gson GSON = new Gson();

    public static void register() {
        // Loading on join resets the counts before any sleep tick can change them for the new
        // world.
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            loadDayCount();
        });
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            saveDayCount();
        });
    }

    /**
     * Two worlds with the same name share one file, and when method_1576() returns null every such
     * session uses the "unknown" folder; the directories are created on each call.
     */
    private static File getSaveFile() {
        class_310 mc = class_310.method_1551();
        Path gameDir = mc.field_1697.toPath();
        String worldName = "unknown";
        if (mc.method_1576() != null) {
            worldName = mc.method_1576().method_27728().method_150();
        }
        File dir = gameDir.resolve("sttn_data").resolve(worldName).toFile();
        dir.mkdirs();
        return new File(dir, "daycount.json");
    }

    /**
     * Overwrites the file with a single {"dayCount": n} object; on an IOException the trace is
     * printed and the count in memory is kept.
     */
    public static void saveDayCount() {
        try (Writer writer = new FileWriter(getSaveFile())) {
            JsonObject obj = new JsonObject();
            obj.addProperty("dayCount", SleepOverlayHandler.dayCount);
            GSON.toJson(obj, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void loadDayCount() {
        File file = getSaveFile();
        // Both counts are reset to 0 first, so a count from the last world does not carry over.
        SleepOverlayHandler.dayCount = 0;
        SleepOverlayHandler.displayedDayCount = 0;
        if (!file.exists()) {
            return;
        }
        try (Reader reader = new FileReader(file)) {
            JsonObject obj = GSON.fromJson(reader, JsonObject.class);
            // An empty, unreadable or malformed file, or one without dayCount, leaves both counts at 0.
            if (obj != null && obj.has("dayCount")) {
                // A non-numeric value makes getAsInt throw before this assignment, so the counts
                // stay at the 0 set above.
                SleepOverlayHandler.dayCount = obj.get("dayCount").getAsInt();
                SleepOverlayHandler.displayedDayCount = SleepOverlayHandler.dayCount;
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }
}
