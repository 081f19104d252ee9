// Stand-in for Minecraft's item, with its vanilla limit as MAX_STACK_SIZE.
package net.minecraft.world.item;

import net.minecraft.core.component.*;

public class Item {
    final DataComponentMap components;

    public Item(int maxStackSize) { components = new DataComponentMap.Simple(java.util.Map.of(DataComponents.MAX_STACK_SIZE, maxStackSize)); }
    public int getDefaultMaxStackSize() { return components.getOrDefault(DataComponents.MAX_STACK_SIZE, 1); }
}
