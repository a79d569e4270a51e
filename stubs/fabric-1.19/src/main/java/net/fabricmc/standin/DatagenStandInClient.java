// Stand-in client for 1.19.2: StandInClient with the datagen command, which runs the fabric-datagen entrypoints.
package net.fabricmc.standin;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_310;

public class DatagenStandInClient extends StandInClient {
    public static void main(String[] args) throws Exception {
        new DatagenStandInClient().start(args);
    }

    @Override
    protected boolean command(String command, String rest) throws Exception {
        if (!command.equals("datagen")) return super.command(command, rest);
        Path output = class_310.method_1551().field_1697.toPath().resolve("generated");
        Files.createDirectories(output);
        // Fabric API's generator accepts providers, but the one this stub hands each entrypoint
        // offers none, so nothing is written through it.
        for (Object entrypoint : entrypoints("fabric-datagen")) {
            ((DataGeneratorEntrypoint) entrypoint).onInitializeDataGenerator(new FabricDataGenerator());
            try (Stream<Path> files = Files.walk(output)) {
                List<Path> written = files.filter(Files::isRegularFile).toList();
                System.out.println("datagen " + entrypoint.getClass().getName() + ": " + (written.isEmpty() ? "wrote nothing" : "wrote " + written));
            }
        }
        return true;
    }
}
