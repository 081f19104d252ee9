package org.spongepowered.asm.mixin.injection;

/** Stand-in for Mixin's injection point, here RETURN or TAIL. */
public @interface At {
    String value();
}
