// Stand-in for Minecraft 1.19.2's InGameHud: the hotbar layer, then Fabric's HUD callback.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.standin.StandInClient;

public class class_329 {
    public void renderFrame(float tickDelta) {
        method_1753(new class_4587(), tickDelta);
    }

    /**
     * Only the hotbar is drawn; Minecraft's HUD render draws many more layers.
     */
    public void method_1753(class_4587 matrices, float tickDelta) {
        method_1759(tickDelta, matrices);
        for (HudRenderCallback callback : HudRenderCallback.EVENT.listeners()) callback.onHudRender(matrices, tickDelta);
    }

    private void method_1759(float tickDelta, class_4587 matrices) {
        if (StandInClient.head(class_329.class, "method_1759", tickDelta, matrices)) return;
        StandInClient.hotbarRendered();
    }
}
