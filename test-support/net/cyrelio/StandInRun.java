package net.cyrelio;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Path;

/**
 * Test helper of every version module: starts a stand-in client on the test class path, as the README's start command
 * does, feeds it commands and gives back what it printed.
 */
public final class StandInRun {
    public static String run(String client, Path gameDir, String... commands) throws IOException {
        Process process = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), client, gameDir.toString())
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        try (OutputStream input = process.getOutputStream()) {
            input.write((String.join("\n", commands) + "\nquit\n").getBytes());
        }
        return new String(process.getInputStream().readAllBytes()).replace("\r", "");
    }
}
