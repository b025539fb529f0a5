// Stand-in for Minecraft's RegistryEntry, here a dimension id.
package net.minecraft;

public record class_6880(String method_55840) {
}
