// Stand-in for Minecraft's client level: game time and time of day.
package net.minecraft.client.multiplayer;

public class ClientLevel {
    public long gameTime;
    public long dayTime;

    public long getGameTime() {
        return gameTime;
    }

    public long getDayTime() {
        return dayTime;
    }
}
