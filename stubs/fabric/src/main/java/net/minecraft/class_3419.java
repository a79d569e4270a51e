// Stand-in for Minecraft's sound category (SoundCategory).
package net.minecraft;

public enum class_3419 {
    field_15256("ambient");

    public final String name;

    class_3419(String name) {
        this.name = name;
    }
}
