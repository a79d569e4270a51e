// What both stand-in clients (Fabric, NeoForge) share: the game directory, the command loop, the drawn frame and the sound line.
package standin;

import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

public abstract class StandInHost {
    private static final List<String> DRAWN = new ArrayList<>();

    /**
     * The game directory given at start (default run/), created if absent.
     */
    protected static File gameDirectory(String[] args) {
        File dir = new File(args.length > 0 ? args[0] : "run").getAbsoluteFile();
        dir.mkdirs();
        return dir;
    }

    /**
     * Runs commands, one a line, from standard input until quit or its end.
     */
    public void commands() {
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        try {
            for (String line; (line = in.readLine()) != null && !line.strip().equals("quit"); ) {
                if (line.isBlank()) continue;
                String[] words = line.stripLeading().split(" ", 2);
                try {
                    if (!command(words[0].strip(), words.length > 1 ? words[1] : "")) {
                        System.out.println("unknown command: " + line.strip());
                    }
                } catch (Exception e) {
                    System.out.println(words[0].strip() + " failed: " + e);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Runs one command; false when there is no such command. The rest of the line keeps its spaces.
     */
    protected abstract boolean command(String command, String rest) throws Exception;

    protected static void newFrame() {
        DRAWN.clear();
    }

    protected static void printDrawn() {
        DRAWN.forEach(System.out::println);
    }

    public static void fill(int color) {
        DRAWN.add(String.format("fill 0x%08X", color));
    }

    public static void text(String text, int x, int y, int color) {
        DRAWN.add(String.format("text \"%s\" 0x%08X at %d,%d", text, color, x, y));
    }

    /**
     * Logs a sound as the game plays it: known only when registered and defined in assets/namespace/sounds.json.
     */
    public static void playSound(String namespace, String path, boolean registered, String category, float volume, float pitch) {
        boolean defined;
        try (InputStream in = loader().getResourceAsStream("assets/" + namespace + "/sounds.json")) {
            defined = in != null && JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().has(path);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        String id = namespace + ":" + path;
        System.out.println(registered && defined ? "sound " + id + " " + category + " " + volume + " " + pitch : "unknown sound " + id);
    }

    protected static ClassLoader loader() {
        return Thread.currentThread().getContextClassLoader();
    }
}
