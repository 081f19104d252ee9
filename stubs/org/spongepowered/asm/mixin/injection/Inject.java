package org.spongepowered.asm.mixin.injection;

/** Stand-in for Mixin's injection of a handler call into the named methods. */
public @interface Inject {
    String[] method();
    At[] at();

    boolean cancellable() default false;
}
