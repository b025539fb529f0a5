/*
 * Reports where the local player died in chat and adds two client commands that copy coordinates.
 * A handler that runs at the end of each client tick watches method_6032 on the player. On the
 * first tick it reads zero or less, the handler saves the position and dimension in shared
 * AtomicReferences and prints them with a clickable button that runs /copydeathcoords. A flag then
 * stops the message from repeating until the value is positive again. /copydeathcoords reads the
 * saved state, while /copycoords reads the current position, and both pass the text to
 * method_1455.
 */
package net.evvidor.wheredididie;

import java.util.concurrent.atomic.AtomicReference;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_124;
import net.minecraft.class_243;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2568;
import net.minecraft.class_310;
import net.minecraft.class_5250;

@Environment(EnvType.CLIENT)
public class WhereDidIDieClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Tracks if the death message has been sent
        final boolean[] hasSentDeathMessage = {false};

        // Stores the last death position
        final AtomicReference<class_243> deathPos = new AtomicReference<>();

        // Stores the dimension of the last death
        final AtomicReference<String> deathDimension = new AtomicReference<>();

        // Register a tick event handler to monitor player health
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Nothing is checked or reset while either field is null, so the flag keeps its value
            // through such ticks.
            if (client.field_1724 != null && client.field_1687 != null) {
                // Check if player just died
                if (client.field_1724.method_6032() <= 0 && !hasSentDeathMessage[0]) {

                    // Get the player's position and dimension
                    class_243 pos = client.field_1724.method_19538();
                    // Stores the unrounded position because /copydeathcoords does its own
                    // rounding, which gives the same numbers as this message.
                    deathPos.set(pos);
                    // Math.floor rounds toward negative infinity, not toward zero: 12.3456 becomes
                    // 12.34, but -12.3456 becomes -12.35 because floor(-1234.56) is -1235.
                    // Concatenation prints doubles in Java's default form, so 64 shows as 64.0,
                    // not 64.00.
                    double x = Math.floor(pos.field_1352 * 100) / 100.0;
                    double y = Math.floor(pos.field_1351 * 100) / 100.0;
                    double z = Math.floor(pos.field_1350 * 100) / 100.0;
                    // The dimension is read from field_17892 and saved so the copy command still
                    // reports the death dimension after the player has moved elsewhere.
                    String formattedDimension = client.field_1724.field_17892.method_40134().method_55840();
                    deathDimension.set(formattedDimension);
                    // Create the coordinates text
                    String coordText = "X: " + x + " Y: " + y + " Z: " + z + " in " + formattedDimension;

                    // Create a message with just the death text
                    class_5250 message = class_2561.method_43470("You died at " + coordText + " ");

                    // Create a separate "Copy coords" button
                    class_5250 button = class_2561.method_43470("[Copy coords]")
                            .method_27694(style -> {
                                // The click event runs /copydeathcoords, which is registered below
                                // on this same client; the hover event shows the tooltip text on
                                // mouse-over.
                                return style.method_10977(class_124.field_1075).method_10982(true) // Bold text
                                        .method_10958(new class_2558.class_10609("/copydeathcoords"))
                                        .method_10949(new class_2568.class_10613(class_2561.method_30163("Click to copy coordiantes to clipboard")));
                            });

                    // Append the button to the message
                    message.method_10852(button);

                    client.field_1724.method_7353(message, false);

                    // Set only after sending, so later ticks while the value stays at or below
                    // zero match neither branch and send nothing.
                    hasSentDeathMessage[0] = true;
                }
                // Reset if the player respawned
                else if (client.field_1724.method_6032() > 0) {
                    // Any positive value re-arms the message for the next death; deathPos is left
                    // as it is, so copying still works after respawning.
                    hasSentDeathMessage[0] = false;
                }
            }
        });

        // Now register the command that will be triggered by the clickable button
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            dispatcher.register(ClientCommandManager.literal("copydeathcoords")
                .executes(context -> {
                    // Fetches the client through the static method_1551 because the command
                    // context is not used.
                    class_310 client = class_310.method_1551();
                    if (client.field_1724 != null) {
                        // deathPos stays null until the first death seen since client start and is
                        // never cleared afterwards, so from then on it holds the latest death.
                        if (deathPos.get() != null) {
                            client.field_1724.method_7353(class_2561.method_43470("Copied last death coordinates to clipboard!"), false);
                            double x = Math.floor(deathPos.get().field_1352 * 100) / 100.0;
                            double y = Math.floor(deathPos.get().field_1351 * 100) / 100.0;
                            double z = Math.floor(deathPos.get().field_1350 * 100) / 100.0;
                            String formattedDimension = deathDimension.get();
                            // Create the coordinates text
                            String coordText = "X: " + x + " Y: " + y + " Z: " + z + " in " + formattedDimension;

                            client.field_1774.method_1455(coordText);
                        }
                        else {
                            client.field_1724.method_7353(class_2561.method_30163("No coordinates to copy! You haven't died yet"), false);
                        }
                    }
                    // Returns 1 in every branch, even when nothing was copied, so Brigadier counts
                    // every run as a success.
                    return 1;
                }));
        });

        // Register the command that copies the current coordinates
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            dispatcher.register(ClientCommandManager.literal("copycoords")
                .executes(context -> {
                    class_310 client = class_310.method_1551();
                    if (client.field_1724 != null) {
                        class_243 pos = client.field_1724.method_19538();
                        double x = Math.floor(pos.field_1352 * 100) / 100.0;
                        double y = Math.floor(pos.field_1351 * 100) / 100.0;
                        double z = Math.floor(pos.field_1350 * 100) / 100.0;
                        // Reads the current dimension, unlike /copydeathcoords, which uses the one
                        // saved at death.
                        String formattedDimension = client.field_1724.field_17892.method_40134().method_55840();
                        client.field_1724.method_7353(class_2561.method_43470("Copied coordinates to clipboard!"), false);
                        client.field_1774.method_1455("X: " + x + " Y: " + y + " Z: " + z + " in " + formattedDimension);
                    }
                    return 1;
                }));
        });
    }
}
