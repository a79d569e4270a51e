// Stand-in for Minecraft 1.19.2's MatrixStack: one JOML matrix, rotated by the game's own quaternions.
package net.minecraft;

import org.joml.Matrix4f;

public class class_4587 {
    public final Matrix4f pose = new Matrix4f();

    public void method_22907(class_1158 quaternion) {
        pose.rotate(quaternion.quaternion());
    }
}
