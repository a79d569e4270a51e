// Stand-in for FML and the game's client under NeoForge: loads the mod as FML does, posts the game's events, plays the commands.
package net.neoforged.standin;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.Input;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.MovementInputUpdateEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import standin.StandInHost;

public class StandInClient extends StandInHost {
    private final IEventBus modBus = BusBuilder.builder().build();
    private final IEventBus gameBus = BusBuilder.builder().build();
    private final Minecraft minecraft;
    private ServerPlayer serverPlayer;

    private StandInClient(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public static void main(String[] args) throws Exception {
        // The event bus logs through Log4j, here to the console without a configuration.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        // Config files keep the order in which the spec defines its entries.
        Config.setInsertionOrderPreserved(true);
        new StandInClient(new Minecraft(gameDirectory(args))).start();
    }

    /**
     * As FML: reads neoforge.mods.toml, scans the mod's classes, constructs the @Mod class, fills the registers,
     * loads the configs and registers the client's subscribers on the game bus.
     */
    private void start() throws Exception {
        URL modsToml = loader().getResource("META-INF/neoforge.mods.toml");
        if (modsToml == null) throw new IllegalStateException("META-INF/neoforge.mods.toml not found on the class path");
        Config mods;
        try (InputStream in = modsToml.openStream()) {
            mods = TomlFormat.instance().createParser().parse(in);
        }
        // Only the first mods entry is loaded, where FML loads every mod the file lists.
        String modId = mods.<List<Config>>get("mods").get(0).get("modId");
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader()));
            }
        }
        ModContainer container = new ModContainer(modId);
        List<String> constructed = new ArrayList<>();
        for (Class<?> modClass : classes) {
            Mod mod = modClass.getAnnotation(Mod.class);
            if (mod == null || !mod.value().equals(modId)) continue;
            // Only a public constructor taking exactly an IEventBus and a ModContainer is used,
            // where FML also accepts other mixes of these parameters and the Dist, or none.
            modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
            constructed.add(modClass.getName());
        }
        // One event fills every register at once, where NeoForge posts a RegisterEvent for each
        // registry.
        modBus.post(new RegisterEvent());
        List<String> configs = new ArrayList<>();
        for (ModConfig config : container.getConfigs()) {
            for (String correction : config.load(minecraft.gameDirectory.toPath().resolve("config"))) {
                System.out.println("config " + config.getFileName() + ": corrected " + correction);
            }
            configs.add("config/" + config.getFileName());
        }
        List<String> subscribers = new ArrayList<>();
        for (Class<?> subscriber : classes) {
            EventBusSubscriber annotation = subscriber.getAnnotation(EventBusSubscriber.class);
            // Every client subscriber goes to the game bus without regard to the annotation's bus
            // or modid, which FML uses to pick the mod bus and the owning mod.
            if (annotation == null || !Arrays.asList(annotation.value()).contains(Dist.CLIENT)) continue;
            gameBus.register(subscriber);
            subscribers.add(subscriber.getSimpleName());
        }
        System.out.println("loaded " + modId + ": constructed " + constructed + "; sounds registered " + Registry.of(Registries.SOUND_EVENT).entries.keySet()
                + "; configs loaded " + configs + "; subscribers registered " + subscribers);
        commands();
    }

    @Override
    protected boolean command(String command, String rest) {
        switch (command) {
            case "join" -> {
                minecraft.singleplayerServer = new MinecraftServer(rest.strip());
                serverPlayer = new ServerPlayer();
                minecraft.level = new ClientLevel();
                minecraft.player = new LocalPlayer();
                gameBus.post(new PlayerEvent.PlayerLoggedInEvent(serverPlayer));
                gameBus.post(new ClientPlayerNetworkEvent.LoggingIn(minecraft.player));
            }
            case "leave" -> {
                gameBus.post(new PlayerEvent.PlayerLoggedOutEvent(serverPlayer));
                gameBus.post(new ClientPlayerNetworkEvent.LoggingOut(minecraft.player));
                minecraft.singleplayerServer = null;
                minecraft.level = null;
                minecraft.player = null;
            }
            case "time" -> minecraft.level.dayTime = Long.parseLong(rest.strip());
            case "sleep", "wake" -> minecraft.player.sleeping = command.equals("sleep");
            case "tick" -> {
                for (int i = rest.isBlank() ? 1 : Integer.parseInt(rest.strip()); i > 0 && minecraft.level != null; i--) {
                    minecraft.level.gameTime++;
                    minecraft.level.dayTime++;
                    // Only the client player gets a tick event here, where the game also posts one
                    // for the server player each tick.
                    gameBus.post(new PlayerTickEvent.Post(minecraft.player));
                    frame();
                }
            }
            case "frame" -> {
                System.out.println(frame());
                printDrawn();
            }
            case "move" -> {
                Input input = new Input();
                input.up = true;
                input.forwardImpulse = 1f;
                input.jumping = true;
                gameBus.post(new MovementInputUpdateEvent(input));
                System.out.println("input forwardImpulse=" + input.forwardImpulse + " leftImpulse=" + input.leftImpulse + " up=" + input.up + " down=" + input.down
                        + " left=" + input.left + " right=" + input.right + " jumping=" + input.jumping + " shiftKeyDown=" + input.shiftKeyDown);
            }
            default -> {
                return false;
            }
        }
        return true;
    }

    /**
     * One frame as the game orders it: the camera angles, the hotbar and chat layers, then RenderGuiEvent.Post.
     * Nothing renders outside a world.
     */
    private String frame() {
        newFrame();
        if (minecraft.level == null) return "no world";
        float roll = gameBus.post(new ViewportEvent.ComputeCameraAngles()).getRoll();
        GuiGraphics graphics = new GuiGraphics();
        boolean hotbar = !gameBus.post(new RenderGuiLayerEvent.Pre(VanillaGuiLayers.HOTBAR, graphics)).isCanceled();
        boolean chat = !gameBus.post(new RenderGuiLayerEvent.Pre(VanillaGuiLayers.CHAT, graphics)).isCanceled();
        gameBus.post(new RenderGuiEvent.Post(graphics));
        return String.format(Locale.ROOT, "roll=%.1f hotbar=%s chat=%s", roll, hotbar ? "shown" : "hidden", chat ? "shown" : "hidden");
    }

    public static void playSound(SoundEvent sound, String category, float volume, float pitch) {
        boolean registered = Registry.of(Registries.SOUND_EVENT).entries.containsValue(sound);
        playSound(sound.getLocation().namespace(), sound.getLocation().path(), registered, category, volume, pitch);
    }
}
