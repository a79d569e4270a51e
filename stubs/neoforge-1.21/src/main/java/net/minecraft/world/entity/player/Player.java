// Stand-in for Minecraft's player: whether it sleeps.
package net.minecraft.world.entity.player;

public abstract class Player {
    public boolean sleeping;

    public boolean isSleeping() {
        return sleeping;
    }
}
