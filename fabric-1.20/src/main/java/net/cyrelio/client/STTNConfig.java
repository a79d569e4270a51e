/*
 * Client settings held by AutoConfig and stored as JSON under the name sleep_through_the_night.
 * register must run before get, since get reads the holder that registration creates. Other
 * classes call get on each use instead of caching the settings.
 */
package net.cyrelio.client;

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
     * The bounds shape the settings screen entry. SleepOverlayHandler multiplies this value by 20
     * to get ticks, so 2 seconds becomes 40.
     */
    @ConfigEntry.Gui.Tooltip
    @ConfigEntry.BoundedDiscrete(min = 1, max = 10)
    public int fadeInSeconds = 2;

    @ConfigEntry.Gui.Tooltip
    @ConfigEntry.BoundedDiscrete(min = 1, max = 10)
    public int fadeOutSeconds = 5;

    @ConfigEntry.Gui.Tooltip
    public String sleepingText = "You're sleeping through the night...";

    @ConfigEntry.Gui.Tooltip
    public String dayText = "Day No. ";

    /**
     * Unbounded; it is cast to float and passed as the volume of the night ambience sound, as
     * soundPitch is for pitch.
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
