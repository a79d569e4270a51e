package net.cyrelio.sttn;

import net.cyrelio.sttn.init.SttnModSounds;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

/**
 * The mod's entry: FML constructs it with the mod bus, to which the sound register is attached, and registers the
 * client config whose values every handler reads.
 */
@Mod("sttn")
public class STTN {

    public STTN(IEventBus modEventBus, ModContainer modContainer) {
        SttnModSounds.REGISTRY.register(modEventBus);
        modContainer.registerConfig(ModConfig.Type.CLIENT, STTNConfig.SPEC);
    }
}
