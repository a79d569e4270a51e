/*
 * Tilts the world view by a roll angle taken from SleepCameraHandler, applied to the matrix stack
 * at the start of class_757's method_3188.
 */
package net.cyrelio.sttn.client.mixin;

import net.cyrelio.sttn.client.SleepCameraHandler;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1160;
import net.minecraft.class_4587;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_757.class)
public class GameRenderMixin {
    @Inject(method = "method_3188", at = @At("HEAD"))
    private void onRenderWorld(float tickDelta, long limitTime, class_4587 matrix, CallbackInfo ci) {
        float roll = SleepCameraHandler.getCurrentRoll();
        // When the roll is zero, the matrix is left untouched.
        if (roll != 0) {
            // method_23214 builds a rotation of roll around the class_1160 axis field_20707, and
            // method_22907 multiplies it onto the top of the stack.
            matrix.method_22907(class_1160.field_20707.method_23214(roll));
        }
    }
}
