// Stand-in for NeoForge's config spec: the builder hands each entry on to a night-config ConfigSpec; values read the loaded config.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.ConfigSpec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ModConfigSpec {
    private final ConfigSpec spec;
    private final Map<List<String>, String> comments;
    private final Map<List<String>, Comparable<?>[]> ranges;
    private CommentedConfig config;

    private ModConfigSpec(Builder builder) {
        this.spec = builder.spec;
        this.comments = builder.comments;
        this.ranges = builder.ranges;
    }

    /**
     * Corrects a loaded config as NeoForge does: a number out of its range is clamped into it, a missing or mistyped
     * value gets its default. Sets the comments; the values read this config from now on. Returns the corrections of
     * values that were there.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<String> correct(CommentedConfig loaded) {
        Map<List<String>, Object> replaced = new LinkedHashMap<>();
        spec.correct(loaded, (action, path, incorrect, corrected) -> {
            if (action != ConfigSpec.CorrectionAction.ADD) replaced.put(List.copyOf(path), incorrect);
        });
        List<String> corrections = new ArrayList<>();
        replaced.forEach((path, incorrect) -> {
            Comparable[] range = ranges.get(path);
            if (range != null && range[0].getClass().isInstance(incorrect)) loaded.set(path, range[0].compareTo(incorrect) > 0 ? range[0] : range[1]);
            corrections.add(String.join(".", path) + " from " + incorrect + " to " + loaded.get(path));
        });
        comments.forEach(loaded::setComment);
        config = loaded;
        return corrections;
    }

    public static class Builder {
        private final ConfigSpec spec = new ConfigSpec();
        private final Map<List<String>, String> comments = new LinkedHashMap<>();
        private final Map<List<String>, Comparable<?>[]> ranges = new HashMap<>();
        private final List<String> section = new ArrayList<>();
        private ModConfigSpec built;
        private String comment;

        /**
         * Unlike NeoForge, a pending comment is not given to the section here; it stays for the
         * next value defined.
         */
        public Builder push(String name) {
            section.add(name);
            return this;
        }

        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        /**
         * Only the single-string form exists here; NeoForge's builder also takes several lines.
         */
        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return inRange(new IntValue(this, path(name, "Range: " + min + " ~ " + max)), defaultValue, min, max);
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return inRange(new DoubleValue(this, path(name, "Range: " + min + " ~ " + max)), defaultValue, min, max);
        }

        public BooleanValue define(String name, boolean defaultValue) {
            BooleanValue value = new BooleanValue(this, path(name, null));
            spec.define(value.path, defaultValue);
            return value;
        }

        public <T> ConfigValue<T> define(String name, T defaultValue) {
            ConfigValue<T> value = new ConfigValue<>(this, path(name, null));
            spec.define(value.path, defaultValue);
            return value;
        }

        public ModConfigSpec build() {
            built = new ModConfigSpec(this);
            return built;
        }

        private <V extends Comparable<? super V>, C extends ConfigValue<V>> C inRange(C value, V defaultValue, V min, V max) {
            spec.defineInRange(value.path, defaultValue, min, max);
            ranges.put(value.path, new Comparable<?>[]{min, max});
            return value;
        }

        private List<String> path(String name, String range) {
            List<String> path = new ArrayList<>(section);
            path.add(name);
            String text = comment == null ? range : range == null ? comment : comment + "\n" + range;
            if (text != null) comments.put(path, " " + text.replace("\n", "\n "));
            comment = null;
            return path;
        }
    }

    /**
     * Offers only get() here, reading the config on each call; NeoForge's values also have set,
     * save and getDefault, and cache what they read.
     */
    public static class ConfigValue<T> {
        private final Builder builder;
        final List<String> path;

        ConfigValue(Builder builder, List<String> path) {
            this.builder = builder;
            this.path = path;
        }

        public T get() {
            ModConfigSpec spec = builder.built;
            if (spec == null || spec.config == null) throw new IllegalStateException("Cannot get config value before config is loaded.");
            return spec.config.get(path);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(Builder builder, List<String> path) {
            super(builder, path);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(Builder builder, List<String> path) {
            super(builder, path);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(Builder builder, List<String> path) {
            super(builder, path);
        }
    }
}
