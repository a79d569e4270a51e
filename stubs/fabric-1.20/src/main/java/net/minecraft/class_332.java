// Stand-in for Minecraft 1.20.1's DrawContext: what it draws is recorded for the frame command.
package net.minecraft;

import net.fabricmc.standin.StandInClient;

public class class_332 {
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        StandInClient.fill(color);
    }

    public void method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        StandInClient.text(text.string(), (int) x, (int) y, color);
    }
}
