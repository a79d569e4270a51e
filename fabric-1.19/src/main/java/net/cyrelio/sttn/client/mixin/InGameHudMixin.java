/*
 * Lets HotbarVisibilityHandler suppress class_329's method_1759 by checking it on every call and
 * cancelling before the body runs.
 */
package net.cyrelio.sttn.client.mixin;

import net.cyrelio.sttn.client.HotbarVisibilityHandler;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_329;
import net.minecraft.class_4587;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_329.class)
public class InGameHudMixin {
    /**
     * cancellable = true is needed, or ci.cancel() would be rejected by Mixin.
     */
    @Inject(method = "method_1759", at = @At("HEAD"), cancellable = true)
    private void onRenderHotbar(float tickDelta, class_4587 matrixStack, CallbackInfo ci) {
        // Checked on each call, so hiding follows the handler frame by frame.
        if (HotbarVisibilityHandler.shouldHideHotbar()) {
            ci.cancel();
        }
    }
}
