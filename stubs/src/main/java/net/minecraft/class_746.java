// Stand-in for Minecraft's ClientPlayerEntity, whose chat is printed.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_746 {
	public float health = 20;
	public class_243 pos = new class_243(0, 0, 0);
	public class_638 field_17892;
	public final List<class_2561> chat = new ArrayList<>();

	public float method_6032() {
		return health;
	}

	public class_243 method_19538() {
		return pos;
	}

	/**
	 * Ignores overlay, which Minecraft shows on the action bar.
	 */
	public void method_7353(class_2561 message, boolean overlay) {
		chat.add(message);
		System.out.println(message.getString());
	}
}
