// Stand-in for AutoConfig's Gson serializer: reads and writes config/<name>.json in the game directory with Gson.
package me.shedaniel.autoconfig.serializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import net.minecraft.class_310;

public class GsonConfigSerializer<T extends ConfigData> implements ConfigSerializer<T> {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private final Path file;
    private final Class<T> configClass;

    public GsonConfigSerializer(Config definition, Class<T> configClass) {
        this.file = class_310.method_1551().field_1697.toPath().resolve("config").resolve(definition.name() + ".json");
        this.configClass = configClass;
    }

    @Override
    public void serialize(T config) {
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(config));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * A missing or empty file gives the defaults, which are written at once.
     */
    @Override
    public T deserialize() {
        try {
            // Read and parse errors are not wrapped in SerializationException here, as
            // AutoConfig's Gson serializer wraps them.
            T config = Files.exists(file) ? GSON.fromJson(Files.readString(file), configClass) : null;
            if (config == null) {
                config = configClass.getDeclaredConstructor().newInstance();
                serialize(config);
            }
            return config;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
