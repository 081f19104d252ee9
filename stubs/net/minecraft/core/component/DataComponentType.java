// Stand-in for Minecraft's data component type: a key of component maps.
package net.minecraft.core.component;

public final class DataComponentType<T> {}
