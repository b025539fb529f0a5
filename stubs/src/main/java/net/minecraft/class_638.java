// Stand-in for Minecraft's ClientWorld.
package net.minecraft;

public record class_638(class_6880 method_40134) {
}
