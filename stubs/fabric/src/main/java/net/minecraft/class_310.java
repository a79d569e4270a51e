// Stand-in for Minecraft's client (MinecraftClient): the world, player, server, window and renderers the stand-in client fills.
package net.minecraft;

import java.io.File;

import net.fabricmc.standin.StandInClient;

public class class_310 {
    private static class_310 instance;
    public final File field_1697;
    public final class_327 field_1772 = new class_327();
    public final class_757 field_1773 = new class_757();
    public final class_329 field_1705 = new class_329();
    private final class_1041 window = new class_1041();
    public class_638 field_1687;
    public class_746 field_1724;
    public class_1132 server;

    public class_310(File runDirectory) {
        this.field_1697 = runDirectory;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1132 method_1576() {
        return server;
    }

    public class_1041 method_22683() {
        return window;
    }

    /**
     * The game loop: here, the stand-in client's command loop.
     */
    public void method_1514() {
        if (StandInClient.head(class_310.class, "method_1514")) return;
        StandInClient.instance.commands();
    }
}
