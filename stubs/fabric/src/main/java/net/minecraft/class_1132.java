// Stand-in for Minecraft's integrated server (IntegratedServer) of a singleplayer world.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1132 extends MinecraftServer {
    public class_1132(String levelName) {
        super(levelName);
    }
}
