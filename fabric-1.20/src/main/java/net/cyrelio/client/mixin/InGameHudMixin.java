/*
 * Hides the hotbar on demand by cancelling class_329.method_1759 at its start whenever
 * HotbarVisibilityHandler reports it should be hidden.
 */
package net.cyrelio.client.mixin;

import net.cyrelio.client.HotbarVisibilityHandler;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_329;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_329.class)
public class InGameHudMixin {
    /**
     * cancellable = true is required, because Mixin rejects ci.cancel() on a non-cancellable
     * injection.
     */
    @Inject(method = "method_1759", at = @At("HEAD"), cancellable = true)
    private void onRenderHotbar(float tickDelta, class_332 context, CallbackInfo ci) {
        if (HotbarVisibilityHandler.shouldHideHotbar()) {
            // Cancelling at HEAD returns before any original code runs, so nothing from it is
            // drawn this call.
            ci.cancel();
        }
    }
}
