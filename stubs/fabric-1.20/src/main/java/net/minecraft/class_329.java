// Stand-in for Minecraft 1.20.1's InGameHud: the hotbar layer, then Fabric's HUD callback.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.standin.StandInClient;

public class class_329 {
    public void renderFrame(float tickDelta) {
        method_1753(new class_332(), tickDelta);
    }

    /**
     * Only the hotbar is drawn; Minecraft's HUD render also draws many other layers.
     */
    public void method_1753(class_332 context, float tickDelta) {
        method_1759(tickDelta, context);
        for (HudRenderCallback callback : HudRenderCallback.EVENT.listeners()) callback.onHudRender(context, tickDelta);
    }

    private void method_1759(float tickDelta, class_332 context) {
        if (StandInClient.head(class_329.class, "method_1759", tickDelta, context)) return;
        StandInClient.hotbarRendered();
    }
}
