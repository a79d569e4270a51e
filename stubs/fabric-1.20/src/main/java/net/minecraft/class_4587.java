// Stand-in for Minecraft 1.20.1's MatrixStack: one JOML matrix, rotated by JOML quaternions.
package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 {
    public final Matrix4f pose = new Matrix4f();

    public void method_22907(Quaternionf quaternion) {
        pose.rotate(quaternion);
    }
}
