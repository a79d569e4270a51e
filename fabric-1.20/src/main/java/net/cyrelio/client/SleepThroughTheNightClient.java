/*
 * Client entry point that registers the sleep tick, HUD, camera, hotbar, save and config handlers,
 * and gives Mod Menu an AutoConfig screen. Config registration comes last; this works because the
 * handlers call STTNConfig.get only inside later callbacks.
 */
package net.cyrelio.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.autoconfig.AutoConfig;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class SleepThroughTheNightClient implements ClientModInitializer, ModMenuApi {

	public void onInitializeClient() {
		SleepOverlayHandler.register();
		SleepOverlayRenderer.register();

		SleepCameraHandler.register();
		HotbarVisibilityHandler.register();
		PlayerDataHandler.register();
		STTNConfig.register();
	}

	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
		return parent -> AutoConfig.getConfigScreen(STTNConfig.class, parent).get();
	}
}
