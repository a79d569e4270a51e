// Stand-in for Minecraft's GameRenderer: a frame renders the world with the camera matrix, then the HUD.
package net.minecraft;

import net.fabricmc.standin.StandInClient;

public class class_757 {
    public void method_3192(float tickDelta, long startTime, boolean tick) {
        if (class_310.method_1551().field_1687 != null) method_3188(tickDelta, startTime, new class_4587());
        class_310.method_1551().field_1705.renderFrame(tickDelta);
    }

    public void method_3188(float tickDelta, long limitTime, class_4587 matrices) {
        StandInClient.head(class_757.class, "method_3188", tickDelta, limitTime, matrices);
        StandInClient.worldRendered(matrices.pose);
    }
}
