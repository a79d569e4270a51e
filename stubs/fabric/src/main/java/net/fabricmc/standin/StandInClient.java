// Stand-in for the Fabric Loader and the game's client: loads the mod, applies its HEAD mixins, plays the commands.
package net.fabricmc.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.terraformersmc.modmenu.api.ModMenuApi;
import me.shedaniel.autoconfig.gui.ConfigScreen;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_1132;
import net.minecraft.class_2378;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_746;
import org.joml.Matrix4f;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import standin.StandInHost;

public class StandInClient extends StandInHost {
    public static StandInClient instance;
    private static final Map<String, List<Injection>> INJECTIONS = new HashMap<>();
    private static float roll;
    private static boolean hotbarShown;
    private final Map<String, List<Object>> entrypoints = new LinkedHashMap<>();
    private ConfigScreen<?> screen;

    private record Injection(Method handler, Object mixin, boolean cancellable) {
    }

    public static void main(String[] args) throws Exception {
        new StandInClient().start(args);
    }

    protected void start(String[] args) throws Exception {
        instance = this;
        class_310 client = new class_310(gameDirectory(args));
        JsonObject mod = json("fabric.mod.json");
        List<String> mixins = new ArrayList<>();
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            JsonObject mixinConfig = json(config.getAsString());
            for (String side : new String[]{"mixins", "client"}) {
                if (!mixinConfig.has(side)) continue;
                for (JsonElement name : mixinConfig.getAsJsonArray(side)) {
                    applyMixin(mixinConfig.get("package").getAsString() + "." + name.getAsString());
                    mixins.add(name.getAsString());
                }
            }
        }
        for (Map.Entry<String, JsonElement> entry : mod.getAsJsonObject("entrypoints").entrySet()) {
            for (JsonElement name : entry.getValue().getAsJsonArray()) {
                entrypoints.computeIfAbsent(entry.getKey(), k -> new ArrayList<>())
                        .add(Class.forName(name.getAsString(), true, loader()).getConstructor().newInstance());
            }
        }
        for (Object main : entrypoints("main")) ((ModInitializer) main).onInitialize();
        for (Object main : entrypoints("client")) ((ClientModInitializer) main).onInitializeClient();
        System.out.println("loaded " + mod.get("id").getAsString() + ": entrypoints " + entrypoints.keySet()
                + " (main and client run); sounds registered " + class_2378.soundEvents().keySet() + "; mixins applied " + mixins);
        client.method_1514();
    }

    protected List<Object> entrypoints(String key) {
        return entrypoints.getOrDefault(key, List.of());
    }

    /**
     * Keeps each HEAD injection of a mixin class for its target method, which calls it through head().
     */
    private static void applyMixin(String className) throws Exception {
        // Unlike Mixin, no bytecode is woven here: only the class annotations are read, so a
        // target method runs a handler only if its own code calls head().
        ClassNode node = new ClassNode();
        try (InputStream in = loader().getResourceAsStream(className.replace('.', '/') + ".class")) {
            new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
        }
        Class<?> target = null;
        for (AnnotationNode annotation : node.invisibleAnnotations) {
            if (annotation.desc.equals(Type.getDescriptor(Mixin.class))) {
                // Only the first class in the @Mixin value is used, whereas Mixin applies the
                // mixin to each class listed.
                Type type = (Type) ((List<?>) annotation.values.get(annotation.values.indexOf("value") + 1)).get(0);
                target = Class.forName(type.getClassName(), false, loader());
            }
        }
        Class<?> mixinClass = Class.forName(className, true, loader());
        Constructor<?> constructor = mixinClass.getDeclaredConstructor();
        constructor.setAccessible(true);
        // Mixin merges handlers into the target class; here they run on this one separate
        // instance, so this in a handler is never the target object.
        Object mixin = constructor.newInstance();
        for (Method handler : mixinClass.getDeclaredMethods()) {
            Inject inject = handler.getAnnotation(Inject.class);
            if (inject == null) continue;
            // Only the first method name is read, and it is matched by name alone, whereas Mixin
            // injects into each listed method and can match a descriptor.
            String method = inject.method()[0];
            if (!inject.at()[0].value().equals("HEAD")) throw new IllegalStateException(className + ": only HEAD injections are supported");
            if (Arrays.stream(target.getDeclaredMethods()).noneMatch(m -> m.getName().equals(method))) {
                throw new IllegalStateException("Invalid mixin " + className + ": no target method " + method + " in " + target.getName());
            }
            handler.setAccessible(true);
            INJECTIONS.computeIfAbsent(target.getName() + "#" + method, k -> new ArrayList<>())
                    .add(new Injection(handler, mixin, inject.cancellable()));
        }
    }

    /**
     * Called at the start of a target method; true when an injection cancelled it.
     */
    public static boolean head(Class<?> target, String method, Object... args) {
        for (Injection injection : INJECTIONS.getOrDefault(target.getName() + "#" + method, List.of())) {
            CallbackInfo info = new CallbackInfo(method, injection.cancellable());
            Object[] all = Arrays.copyOf(args, args.length + 1);
            all[args.length] = info;
            try {
                injection.handler().invoke(injection.mixin(), all);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (info.isCancelled()) return true;
        }
        return false;
    }

    @Override
    protected boolean command(String command, String rest) throws Exception {
        class_310 client = class_310.method_1551();
        switch (command) {
            case "join" -> {
                client.server = new class_1132(rest.strip());
                client.server.method_3735();
                client.field_1687 = new class_638();
                client.field_1724 = new class_746();
                for (var listener : ClientPlayConnectionEvents.JOIN.listeners()) listener.onPlayReady(new class_634(), new PacketSender() { }, client);
            }
            case "leave" -> {
                for (var listener : ClientPlayConnectionEvents.DISCONNECT.listeners()) listener.onPlayDisconnect(new class_634(), client);
                client.server = null;
                client.field_1687 = null;
                client.field_1724 = null;
            }
            case "time" -> client.field_1687.timeOfDay = Long.parseLong(rest.strip());
            case "sleep", "wake" -> client.field_1724.sleeping = command.equals("sleep");
            case "tick" -> {
                for (int i = rest.isBlank() ? 1 : Integer.parseInt(rest.strip()); i > 0; i--) {
                    if (client.field_1687 != null) {
                        client.field_1687.time++;
                        client.field_1687.timeOfDay++;
                    }
                    for (var listener : ClientTickEvents.END_CLIENT_TICK.listeners()) listener.onEndTick(client);
                    // One frame is drawn after each tick, whereas the game draws frames apart from
                    // its ticks.
                    render(client);
                }
            }
            case "frame" -> {
                render(client);
                System.out.println(String.format(Locale.ROOT, "roll=%.1f hotbar=%s", roll, hotbarShown ? "shown" : "hidden"));
                printDrawn();
            }
            case "config" -> {
                // Passes no parent screen, where Mod Menu passes its own screen.
                screen = (ConfigScreen<?>) ((ModMenuApi) entrypoints("modmenu").get(0)).getModConfigScreenFactory().create(null);
                screen.entries().forEach(System.out::println);
            }
            case "set" -> System.out.println(screen.set(rest.split(" ", 2)[0], rest.split(" ", 2)[1]));
            case "save" -> {
                screen.save();
                screen = null;
                System.out.println("saved");
            }
            default -> {
                return false;
            }
        }
        return true;
    }

    private static void render(class_310 client) {
        newFrame();
        roll = 0;
        hotbarShown = false;
        client.field_1773.method_3192(1f, System.nanoTime(), true);
    }

    /**
     * The world renders with the camera matrix; the roll is read back from it.
     */
    public static void worldRendered(Matrix4f pose) {
        roll = (float) Math.toDegrees(Math.atan2(pose.m01(), pose.m00()));
    }

    public static void hotbarRendered() {
        hotbarShown = true;
    }

    private static JsonObject json(String resource) throws IOException {
        try (InputStream in = loader().getResourceAsStream(resource)) {
            if (in == null) throw new IOException(resource + " not found on the class path");
            return JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
        }
    }
}
