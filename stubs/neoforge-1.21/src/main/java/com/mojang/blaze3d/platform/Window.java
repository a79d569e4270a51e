// Stand-in for Minecraft's window: the GUI-scaled size is 427 x 240.
package com.mojang.blaze3d.platform;

public class Window {
    public int getGuiScaledWidth() {
        return 427;
    }

    public int getGuiScaledHeight() {
        return 240;
    }
}
