package org.spongepowered.asm.mixin;

/** Stand-in for Mixin's annotation naming the classes a mixin applies to. */
public @interface Mixin {
    Class<?>[] value();
}
