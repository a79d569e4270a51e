// Stand-in for Minecraft 1.19.2's Registry: a map from id to entry, and the sound event registry.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    public static final class_2378<class_3414> field_11156 = new class_2378<>();
    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.entries.put(id, entry);
        return entry;
    }

    public static Map<class_2960, class_3414> soundEvents() {
        return field_11156.entries;
    }
}
