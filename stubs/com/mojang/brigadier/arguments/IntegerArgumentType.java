// Stand-in for Brigadier's bounded integer argument, which parses a word or refuses it.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public record IntegerArgumentType(int minimum, int maximum) implements java.util.function.Function<String, Integer> {
    public static IntegerArgumentType integer(int min, int max) { return new IntegerArgumentType(min, max); }
    public static int getInteger(CommandContext<?> context, String name) { return (Integer) context.arguments().get(name); }

    @Override
    public Integer apply(String word) {
        Integer value = word.matches("-?\\d{1,9}") ? Integer.valueOf(word) : null;
        // A bad or out-of-range word throws IllegalArgumentException here; Brigadier throws
        // CommandSyntaxException.
        if (value == null || value < minimum || value > maximum) {
            throw new IllegalArgumentException("Expected an integer within " + minimum + ".." + maximum + ", found " + word);
        }
        return value;
    }
}
