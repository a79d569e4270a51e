/*
 * Persists the client's day counter as JSON, one file per world. Joining a server loads the count
 * into SleepOverlayHandler, and disconnecting saves it. The overlay handler also saves after each
 * counted night. Every path goes through getSaveFile, which picks a folder under the game
 * directory named after the integrated server's world, so all connections without one share the
 * "unknown" folder.
 */
package net.cyrelio.client;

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
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            loadDayCount();
        });

        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            saveDayCount();
        });
    }

    private static File getSaveFile() {
        class_310 mc = class_310.method_1551();
        Path gameDir = mc.field_1697.toPath();

        // Use the singleplayer world name, or "unknown" when there is no integrated server
        String worldName = "unknown";
        if (mc.method_1576() != null) {
            worldName = mc.method_1576().method_27728().method_150();
        }

        File dir = gameDir.resolve("sttn_data").resolve(worldName).toFile();
        // mkdirs runs on every call and its result is ignored; a failure to create the folder
        // shows up as an IOException when the writer opens.
        dir.mkdirs();
        return new File(dir, "daycount.json");
    }

    public static void saveDayCount() {
        // FileWriter rewrites the whole file. An IOException is only printed, so the counter stays
        // in memory without being saved.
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
        // Reset first, so a count from the previous world never carries into a world that has no
        // save file.
        SleepOverlayHandler.dayCount = 0;
        SleepOverlayHandler.displayedDayCount = 0;
        if (!file.exists()) {
            return;
        }

        try (Reader reader = new FileReader(file)) {
            JsonObject obj = GSON.fromJson(reader, JsonObject.class);
            // An empty file or a missing key leaves both counters at zero. So does an unreadable
            // or malformed file.
            if (obj != null && obj.has("dayCount")) {
                SleepOverlayHandler.dayCount = obj.get("dayCount").getAsInt();
                SleepOverlayHandler.displayedDayCount = SleepOverlayHandler.dayCount;
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }
}
