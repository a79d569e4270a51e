// Stand-in for the config screen AutoConfig builds: an entry a public field; edits apply to the live config on save.
package me.shedaniel.autoconfig.gui;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.ConfigHolder;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import net.minecraft.class_437;

public class ConfigScreen<T extends ConfigData> extends class_437 {
    private final ConfigHolder<T> holder;
    private final class_437 parent;
    private final Map<Field, Object> edits = new LinkedHashMap<>();

    public ConfigScreen(ConfigHolder<T> holder, class_437 parent) {
        this.holder = holder;
        this.parent = parent;
    }

    public List<String> entries() throws IllegalAccessException {
        List<String> lines = new ArrayList<>();
        for (Field field : holder.getConfig().getClass().getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) lines.add(entry(field));
        }
        return lines;
    }

    public String set(String name, String value) throws ReflectiveOperationException {
        Field field = holder.getConfig().getClass().getField(name);
        Object parsed = switch (field.getType().getName()) {
            case "int" -> Integer.parseInt(value);
            case "double" -> Double.parseDouble(value);
            case "boolean" -> Boolean.parseBoolean(value);
            default -> value;
        };
        ConfigEntry.BoundedDiscrete bounds = field.getAnnotation(ConfigEntry.BoundedDiscrete.class);
        if (bounds != null) parsed = (int) Math.max(bounds.min(), Math.min(bounds.max(), (int) parsed));
        edits.put(field, parsed);
        return entry(field);
    }

    public class_437 save() throws IllegalAccessException {
        for (Map.Entry<Field, Object> edit : edits.entrySet()) edit.getKey().set(holder.getConfig(), edit.getValue());
        holder.save();
        return parent;
    }

    /**
     * Entries are labelled by raw field name and Gui.Tooltip is ignored, whereas AutoConfig's
     * screen shows translated labels and tooltips.
     */
    private String entry(Field field) throws IllegalAccessException {
        return field.getName() + " = " + (edits.containsKey(field) ? edits.get(field) : field.get(holder.getConfig()));
    }
}
