// Stand-in for Minecraft's server: the data of its world.
package net.minecraft.server;

import net.minecraft.world.level.storage.WorldData;

public class MinecraftServer {
    private final WorldData worldData;

    public MinecraftServer(String levelName) {
        this.worldData = () -> levelName;
    }

    public WorldData getWorldData() {
        return worldData;
    }
}
