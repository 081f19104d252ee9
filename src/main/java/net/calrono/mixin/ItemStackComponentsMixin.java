/*
 * Replaces the map returned by ItemStack.getComponents with a cached MaxStackComponentMap wrapper
 * while a custom limit is set, so code reading MAX_STACK_SIZE straight from components sees the
 * custom value.
 */
package net.calrono.mixin;

import net.calrono.MaxStackComponentMap;
import net.calrono.MaxStackState;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 启用自定义上限时包装物品堆叠的组件表，使读取到的最大堆叠上限为自定义值，
 * 仅对原上限大于 1 的物品生效。
 */
@Mixin(ItemStack.class)
public abstract class ItemStackComponentsMixin {

    @Inject(method = "getComponents", at = @At("RETURN"), cancellable = true)
    private void maxstack$wrapComponents(CallbackInfoReturnable<DataComponentMap> cir) {
        // At 0 or 1 the original map is returned unwrapped, so no wrappers are made while
        // disabled.
        if (MaxStackState.getMaxStack() > 1) {
            cir.setReturnValue(MaxStackComponentMap.wrap(cir.getReturnValue()));
        }
    }
}
