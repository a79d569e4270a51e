// Stand-in for Minecraft's client play network handler (ClientPlayNetworkHandler).
package net.minecraft;

public class class_634 {
}
