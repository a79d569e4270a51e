/*
 * Client entry point that registers each sleep handler and gives Mod Menu a config screen.
 */
package net.cyrelio.sttn.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.autoconfig.AutoConfig;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class STTNClient implements ClientModInitializer, ModMenuApi {
	@Override
	public void onInitializeClient() {
		PlayerDataHandler.register();
		// The other handlers read STTNConfig.get() only inside tick and render callbacks, which
		// run after this registration.
		STTNConfig.register();
		SleepOverlayHandler.register();
		SleepOverlayRenderer.register();
		SleepCameraHandler.register();
		HotbarVisibilityHandler.register();
	};

	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
		// Builds the screen from the class registered in STTNConfig.register.
		return parent -> AutoConfig.getConfigScreen(STTNConfig.class, parent).get();
	}
}
