/*
 * Stores the day counter from SleepOverlayHandler as a small JSON file per world name under the
 * game directory. It is read when the client player logs in and written on logout, and
 * SleepOverlayHandler also writes it after each counted night. Both directions locate the file
 * through getSaveFile, which builds the path sttn_data/<world name>/daycount.json.
 */
package net.cyrelio.sttn;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;

@EventBusSubscriber(modid = "sttn")
public class PlayerDataHandler {

    private static final Gson GSON = new Gson();

    // ==== File-Management ====

    private static File getSaveFile() {
        Minecraft mc = Minecraft.getInstance();

        Path gameDir = mc.gameDirectory.toPath();
        // Without an integrated server, as on a multiplayer server, every session shares this one
        // "unknown" folder.
        String worldName = "unknown";

        // Für Singleplayer world-space erstellen
        if (mc.getSingleplayerServer() != null) {
            worldName = mc.getSingleplayerServer().getWorldData().getLevelName();
        }

        File dir = gameDir.resolve("sttn_data").resolve(worldName).toFile();
        // Creates the whole folder chain before the file is opened; its result is ignored, so a
        // folder that already exists is fine.
        dir.mkdirs();
        return new File(dir, "daycount.json");
    }

    // dayCount speichern
    public static void saveDayCount() {
        try (Writer writer = new FileWriter(getSaveFile())) {
            JsonObject obj = new JsonObject();
            // Only the true count is stored, e.g. {"dayCount":3}; the loader copies it into
            // displayedDayCount as well.
            obj.addProperty("dayCount", SleepOverlayHandler.dayCount);
            GSON.toJson(obj, writer);
        } catch (IOException e) {
            // A failed write is only printed, and the count in memory stays as it was.
            e.printStackTrace();
        }
    }

    // dayCount laden
    public static void loadDayCount() {
        File file = getSaveFile();
        // Both counters restart at zero, and stay there for a fresh world (no file yet).
        SleepOverlayHandler.dayCount = 0;
        SleepOverlayHandler.displayedDayCount = 0;
        if (!file.exists()) {
            return;
        }

        try (Reader reader = new FileReader(file)) {
            JsonObject obj = GSON.fromJson(reader, JsonObject.class);
            // Gson returns null for an empty file. In that case, as with a missing key or an
            // unreadable or malformed file, the counters stay at zero.
            if (obj != null && obj.has("dayCount")) {
                // A non-numeric value makes getAsInt throw, which the catch below turns into a
                // printed trace with both counters left at zero.
                SleepOverlayHandler.dayCount = obj.get("dayCount").getAsInt();
                SleepOverlayHandler.displayedDayCount = SleepOverlayHandler.dayCount;
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    // ==== Event hooks ====

    @SubscribeEvent
    public static void onPlayerLogin(ClientPlayerNetworkEvent.LoggingIn event) {
        // Only a LocalPlayer triggers a load; any other player object leaves the counters
        // untouched.
        if (!(event.getPlayer() instanceof LocalPlayer)) return;
        loadDayCount();
    }

    @SubscribeEvent
    public static void onPlayerLogout(ClientPlayerNetworkEvent.LoggingOut event) {
        if (!(event.getPlayer() instanceof LocalPlayer)) return;
        // Writes the count that is current at logout, including nights counted since the last
        // save.
        saveDayCount();
    }
}
