/*
 * Runs the mod headless through Main.run, feeding script lines that set health, position and
 * dimension, run commands or click the newest chat button, then checks the chat messages and
 * clipboard left on the returned client.
 */
package net.evvidor.wheredididie;

import static org.junit.jupiter.api.Assertions.*;

import java.io.StringReader;
import java.util.List;
import net.minecraft.*;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

class WhereDidIDieClientTest {
	@Test
	void reportsEachDeathOnce() throws Exception {
		// Health -1 before recovering to 20 adds no report; the nether death after recovery adds
		// the second.
		List<class_2561> chat = Main.run(new StringReader("pos -3.14159 64 2.5\nhealth 0\nhealth -1\nhealth 20\ndim minecraft:the_nether\nhealth 0")).field_1724.chat;
		assertEquals(2, chat.size());
		// -3.14159 shows as -3.15 while 2.5 stays 2.5, so coordinates are floored to two decimals,
		// not rounded.
		assertEquals("You died at X: -3.15 Y: 64.0 Z: 2.5 in minecraft:overworld [Copy coords]", chat.get(0).getString());
		class_2583 button = chat.get(0).siblings.get(0).style;
		assertEquals(class_124.field_1075, button.color);
		assertTrue(button.bold);
		assertEquals(new class_2558.class_10609("/copydeathcoords"), button.clickEvent);
		assertEquals("Click to copy coordiantes to clipboard", ((class_2568.class_10613) button.hoverEvent).value().getString());
		assertTrue(chat.get(1).getString().endsWith(" in minecraft:the_nether [Copy coords]"));
	}

	@Test
	void copyDeathCoordsCopiesTheLastDeath() throws Exception {
		class_310 client = Main.run(new StringReader("/copydeathcoords"));
		assertEquals("No coordinates to copy! You haven't died yet", client.field_1724.chat.get(0).getString());
		assertNull(client.field_1774.clipboard);
		// The position and dimension change after the death, yet the clipboard gets the death's
		// values.
		client = Main.run(new StringReader("pos 5.5 70 -8.25\nhealth 0\nhealth 20\npos 0 0 0\ndim minecraft:the_end\nclick"));
		// Index 1 because the death report is message 0.
		assertEquals("Copied last death coordinates to clipboard!", client.field_1724.chat.get(1).getString());
		assertEquals("X: 5.5 Y: 70.0 Z: -8.25 in minecraft:overworld", client.field_1774.clipboard);
	}

	@Test
	void copyCoordsCopiesTheCurrentPosition() throws Exception {
		class_310 client = Main.run(new StringReader("pos 1.239 -0.001 7\ndim minecraft:the_nether\n/copycoords"));
		assertEquals("Copied coordinates to clipboard!", client.field_1724.chat.get(0).getString());
		assertEquals("X: 1.23 Y: -0.01 Z: 7.0 in minecraft:the_nether", client.field_1774.clipboard);
	}
}
