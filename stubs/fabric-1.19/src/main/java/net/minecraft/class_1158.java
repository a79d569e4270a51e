// Stand-in for Minecraft 1.19.2's Quaternion, holding a JOML one.
package net.minecraft;

import org.joml.Quaternionf;

public record class_1158(Quaternionf quaternion) {
}
