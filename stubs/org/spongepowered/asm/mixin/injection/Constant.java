package org.spongepowered.asm.mixin.injection;

/** Stand-in for Mixin's constant selector: an int value. */
public @interface Constant {
    int intValue();
}
