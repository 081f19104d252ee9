/*
 * Hooks Item.getDefaultMaxStackSize so the item's base limit passes through
 * MaxStackState.overrideMaxStack, which replaces it only when the item was stackable and the
 * setting is above 1.
 */
package net.calrono.mixin;

import net.calrono.MaxStackState;
import net.minecraft.world.item.Item;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 修改物品的默认最大叠加值。
 */
@Mixin(Item.class)
public abstract class ItemMaxStackMixin {

    @Inject(method = "getDefaultMaxStackSize", at = @At("TAIL"), cancellable = true)
    private void maxstack$overrideDefaultMaxStack(CallbackInfoReturnable<Integer> cir) {
        // Example: a default of 16 with the setting at 500 becomes 500, while a default of 1 stays
        // 1.
        cir.setReturnValue(MaxStackState.overrideMaxStack(cir.getReturnValueI()));
    }
}
