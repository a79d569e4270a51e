// Stand-in for Minecraft's server: its world's properties, and loading its world.
package net.minecraft.server;

import net.fabricmc.standin.StandInClient;
import net.minecraft.class_5219;

public class MinecraftServer {
    private final class_5219 saveProperties;

    public MinecraftServer(String levelName) {
        this.saveProperties = new class_5219(levelName);
    }

    public class_5219 method_27728() {
        return saveProperties;
    }

    public void method_3735() {
        StandInClient.head(MinecraftServer.class, "method_3735");
    }
}
