// Stand-in for Minecraft's Style.
package net.minecraft;

public class class_2583 {
	public class_124 color;
	public Boolean bold;
	public class_2558 clickEvent;
	public class_2568 hoverEvent;

	/**
	 * Mutates this; Minecraft's immutable Style returns a new one.
	 */
	public class_2583 method_10977(class_124 color) {
		this.color = color;
		return this;
	}

	public class_2583 method_10982(Boolean bold) {
		this.bold = bold;
		return this;
	}

	public class_2583 method_10958(class_2558 clickEvent) {
		this.clickEvent = clickEvent;
		return this;
	}

	public class_2583 method_10949(class_2568 hoverEvent) {
		this.hoverEvent = hoverEvent;
		return this;
	}
}
