// Stand-in for Minecraft's MinecraftClient.
package net.minecraft;

public class class_310 {
	private static class_310 instance;
	public class_746 field_1724;
	public class_638 field_1687;
	public final class_309 field_1774 = new class_309();

	public class_310() {
		instance = this;
	}

	public static class_310 method_1551() {
		return instance;
	}
}
