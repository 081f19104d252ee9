/*
 * Replaces every int constant 99 inside ItemStack's methods with MAX_CAP, so counts above 99 get
 * through the stack's validation and codecs.
 */
package net.calrono.mixin;

import net.calrono.MaxStack;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/**
 * 将 ItemStack 所有方法中的常量 99（堆叠数量上限）改为 9999，
 * 使数量超过 99 的堆叠也能通过校验与编解码。
 */
@Mixin(ItemStack.class)
public abstract class ItemStackCountCodecMixin {

    /**
     * The wildcard targets all ItemStack methods, so any literal 99 there becomes 9999, not only
     * count checks.
     */
    @ModifyConstant(method = "*", constant = @Constant(intValue = 99))
    private static int maxstack$raiseCountLimit(int original) {
        return MaxStack.MAX_CAP;
    }
}
