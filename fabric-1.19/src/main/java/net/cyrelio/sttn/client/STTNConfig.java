/*
 * Client settings kept by AutoConfig and serialized with Gson under the name
 * "sleep_through_the_night". register must run before get, which reads the registered holder. The
 * handlers call get on each tick or frame, so an edited value takes effect on the next one.
 */
package net.cyrelio.sttn.client;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Config(name = "sleep_through_the_night")
@Environment(EnvType.CLIENT)
public class STTNConfig implements ConfigData {

    /**
     * Times 20 gives ticks, so the default of 3 is a 60 tick fade; the minimum of 1 keeps that
     * divisor above zero.
     */
    @ConfigEntry.Gui.Tooltip
    @ConfigEntry.BoundedDiscrete(min = 1, max = 10)
    public int fadeInSeconds = 3;

    /**
     * The default of 5 becomes 100 ticks of fade out.
     */
    @ConfigEntry.Gui.Tooltip
    @ConfigEntry.BoundedDiscrete(min = 1, max = 10)
    public int fadeOutSeconds = 5;

    /**
     * Shown during FADING_IN and SLEEPING.
     */
    @ConfigEntry.Gui.Tooltip
    public String sleepingText = "You're sleeping through the night...";

    /**
     * The day number is appended with no separator, so the trailing space gives "Day No. 4".
     */
    @ConfigEntry.Gui.Tooltip
    public String dayText = "Day No. ";

    /**
     * Cast to float and passed as the volume of each ambience play; it has no bounds.
     */
    @ConfigEntry.Gui.Tooltip
    public double soundVolume = 1.0;

    @ConfigEntry.Gui.Tooltip
    public double soundPitch = 1.0;

    @ConfigEntry.Gui.Tooltip
    public boolean enableOverlay = true;

    @ConfigEntry.Gui.Tooltip
    public boolean enableCameraTilt = true;

    @ConfigEntry.Gui.Tooltip
    public boolean enableSound = true;

    public static STTNConfig get() {
        return AutoConfig.getConfigHolder(STTNConfig.class).getConfig();
    }

    public static void register() {
        AutoConfig.register(STTNConfig.class, GsonConfigSerializer::new);
    }
}
