// Stand-in for Minecraft's world save properties (SaveProperties).
package net.minecraft;

public record class_5219(String levelName) {
    public String method_150() {
        return levelName;
    }
}
