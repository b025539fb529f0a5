/*
 * Common entry point whose onInitialize does nothing; all behaviour lives in WhereDidIDieClient.
 */
package net.evvidor.wheredididie;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.api.ModInitializer;

@Environment(EnvType.CLIENT)
public class WhereDidIDie implements ModInitializer {
	@Override
	public void onInitialize() {
	}
}
