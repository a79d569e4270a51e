// Stand-in for Minecraft 1.19.2's DrawableHelper: what it fills is recorded for the frame command.
package net.minecraft;

import net.fabricmc.standin.StandInClient;

public class class_332 {
    public static void method_25294(class_4587 matrices, int x1, int y1, int x2, int y2, int color) {
        StandInClient.fill(color);
    }
}
