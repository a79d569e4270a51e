/*
 * Declares the mod's sound events in a deferred register, so they are created during NeoForge
 * registration rather than when the class loads.
 */
package net.cyrelio.sttn.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class SttnModSounds {
    public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, "sttn");

    /**
     * Variable-range, so hearing distance grows with playback volume.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> NIGHT_AMBIENCE = REGISTRY.register("night_ambience",
                    () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("sttn", "night_ambience")));
}
