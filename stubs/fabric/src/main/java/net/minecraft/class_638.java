// Stand-in for Minecraft's client world (ClientWorld): game time and time of day.
package net.minecraft;

public class class_638 {
    public long time;
    public long timeOfDay;

    public long method_8510() {
        return time;
    }

    public long method_8532() {
        return timeOfDay;
    }
}
