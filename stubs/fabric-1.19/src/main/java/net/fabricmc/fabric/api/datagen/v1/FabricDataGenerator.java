// Stand-in for Fabric API's data generator (1.19.2); no provider can be added to it, so it writes nothing.
package net.fabricmc.fabric.api.datagen.v1;

public class FabricDataGenerator {
}
