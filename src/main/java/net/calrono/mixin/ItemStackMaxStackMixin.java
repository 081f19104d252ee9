/*
 * Hooks ItemStack.getMaxStackSize and runs its result through MaxStackState.overrideMaxStack,
 * giving the final per-stack limit alongside the component wrapper and the item default hook.
 */
package net.calrono.mixin;

import net.calrono.MaxStackState;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 修改物品堆叠最终返回的最大堆叠上限。
 */
@Mixin(ItemStack.class)
public abstract class ItemStackMaxStackMixin {

    @Inject(method = "getMaxStackSize", at = @At("TAIL"), cancellable = true)
    private void maxstack$overrideMaxStack(CallbackInfoReturnable<Integer> cir) {
        // The result may already come from the component wrapper; applying overrideMaxStack again
        // returns the same custom number for any input above 1.
        cir.setReturnValue(MaxStackState.overrideMaxStack(cir.getReturnValueI()));
    }
}
