// Stand-in for Minecraft 1.19.2's Vec3f as a rotation axis.
package net.minecraft;

import org.joml.Quaternionf;

public record class_1160(float x, float y, float z) {
    public static final class_1160 field_20707 = new class_1160(0f, 0f, 1f);

    public class_1158 method_23214(float degrees) {
        return new class_1158(new Quaternionf().rotationAxis((float) Math.toRadians(degrees), x, y, z));
    }
}
