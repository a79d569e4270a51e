package net.cyrelio.sttn;

import net.cyrelio.sttn.sound.SttnModSounds;
import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * MOD_ID also names the logger, so this mod's log lines are tagged "sttn".
 */
public class STTN implements ModInitializer {
	// This logger is used to write text to the console and the log file.
	// It is considered best practice to use your mod id as the logger's name.
	// That way, it's clear which mod wrote info, warnings, and errors.
	public static final String MOD_ID = "sttn";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		// Sounds are registered in the common entry point, which Fabric runs on both client and
		// server.
		SttnModSounds.register();
	}
}
