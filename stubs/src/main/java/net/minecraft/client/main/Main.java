// Stand-in for the game and its loader: starts the mod from fabric.mod.json and plays a line a tick.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.*;

public class Main {
	public static void main(String[] args) throws Exception {
		run(new InputStreamReader(System.in));
	}

	public static class_310 run(Reader input) throws Exception {
		ClientTickEvents.END_CLIENT_TICK.listeners.clear();
		ClientCommandRegistrationCallback.EVENT.listeners.clear();
		JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json")))
				.getAsJsonObject().getAsJsonObject("entrypoints");
		// Only plain class names are instantiated here; Fabric Loader also accepts method and
		// field references in entrypoint strings.
		for (JsonElement entrypoint : entrypoints.getAsJsonArray("main")) {
			((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
		}
		for (JsonElement entrypoint : entrypoints.getAsJsonArray("client")) {
			((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
		}
		CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
		// Passes null where Fabric supplies a CommandRegistryAccess.
		ClientCommandRegistrationCallback.EVENT.listeners.forEach(callback -> callback.register(dispatcher, null));

		class_310 client = new class_310();
		class_746 player = client.field_1724 = new class_746();
		client.field_1687 = player.field_17892 = new class_638(new class_6880("minecraft:overworld"));
		BufferedReader lines = new BufferedReader(input);
		for (String line; (line = lines.readLine()) != null; ) {
			String[] words = line.trim().split(" +");
			switch (words[0]) {
				case "health" -> player.health = Float.parseFloat(words[1]);
				case "pos" -> player.pos = new class_243(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
				case "dim" -> client.field_1687 = player.field_17892 = new class_638(new class_6880(words[1]));
				case "click" -> player.chat.stream().flatMap(text -> text.siblings.stream())
						.filter(text -> text.style.clickEvent instanceof class_2558.class_10609)
						.reduce((older, newer) -> newer)
						.ifPresent(button -> dispatcher.execute(((class_2558.class_10609) button.style.clickEvent).command().substring(1)));
				default -> dispatcher.execute(line.trim().replaceFirst("^/", ""));
			}
			ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(client));
		}
		return client;
	}
}
