// Stand-in for Brigadier's argument node.
package com.mojang.brigadier.builder;

import java.util.function.Function;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
    private RequiredArgumentBuilder(String name, Function<String, T> type) { super(name, type); }

    /**
     * The type is a plain Function here, not Brigadier's ArgumentType.
     */
    public static <S, T> RequiredArgumentBuilder<S, T> argument(String name, Function<String, T> type) {
        return new RequiredArgumentBuilder<>(name, type);
    }
}
