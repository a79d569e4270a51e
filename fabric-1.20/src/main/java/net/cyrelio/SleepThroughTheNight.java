/*
 * Common mod entry point that defines the mod id and shared logger, and registers the mod's sounds
 * through SttnModSounds on initialization.
 */
package net.cyrelio;

import net.cyrelio.sound.SttnModSounds;
import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SleepThroughTheNight implements ModInitializer {
	public static final String MOD_ID = "sttn";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {

		SttnModSounds.register();
	}
}
