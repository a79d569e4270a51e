// Stand-in for Minecraft 1.19.2's TextRenderer: 6 pixels a character; what it draws is recorded for the frame command.
package net.minecraft;

import net.fabricmc.standin.StandInClient;

public class class_327 {
    public int method_27525(class_2561 text) {
        return text.string().length() * 6;
    }

    public void method_30881(class_4587 matrices, class_2561 text, float x, float y, int color) {
        StandInClient.text(text.string(), (int) x, (int) y, color);
    }
}
