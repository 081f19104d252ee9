// Stand-in for Minecraft's item stack, with the item codec's count check.
package net.minecraft.world.item;

import net.minecraft.core.component.*;

public record ItemStack(Item item, int getCount) {
    /**
     * Returns the item's shared map; Minecraft gives each stack its own map.
     */
    public DataComponentMap getComponents() { return item.components; }
    public int getMaxStackSize() { return item.components.getOrDefault(DataComponents.MAX_STACK_SIZE, 1); }

    /** The item codec's check: the count lies within 1..99. */
    public void validateCount() {
        if (getCount < 1 || getCount > 99) throw new IllegalArgumentException("Count out of range: " + getCount);
    }
}
