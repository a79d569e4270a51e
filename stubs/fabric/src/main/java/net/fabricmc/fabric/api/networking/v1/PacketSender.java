// Stand-in for Fabric API's packet sender; the stand-in client sends no packets.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
