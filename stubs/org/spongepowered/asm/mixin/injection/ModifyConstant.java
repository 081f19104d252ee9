package org.spongepowered.asm.mixin.injection;

/** Stand-in for Mixin's handler that modifies a constant in the named methods. */
public @interface ModifyConstant {
    String[] method();
    Constant[] constant();
}
