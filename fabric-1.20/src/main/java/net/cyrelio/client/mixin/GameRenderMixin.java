/*
 * Tilts the rendered world by a roll angle read from SleepCameraHandler, applying it to the matrix
 * passed into class_757.method_3188 before that method's own body runs.
 */
package net.cyrelio.client.mixin;

import net.cyrelio.client.SleepCameraHandler;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4587;
import net.minecraft.class_757;
import net.minecraft.class_7833;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_757.class)
public class GameRenderMixin {

    @Inject(method = "method_3188", at = @At("HEAD"))
    private void onRenderWorld(float tickDelta, long limitTime, class_4587 matrix,
                               CallbackInfo ci) {
        float roll = SleepCameraHandler.getCurrentRoll();
        // A roll of exactly zero skips the rotation and leaves the matrix untouched.
        if (roll != 0) {
            // Multiplies in a rotation of roll degrees about class_7833.field_40718, so everything
            // later drawn with this matrix inherits the tilt.
            matrix.method_22907(class_7833.field_40718.rotationDegrees(roll));
        }
    }
}
