// Stand-in for Minecraft's world data.
package net.minecraft.world.level.storage;

public interface WorldData {
    String getLevelName();
}
