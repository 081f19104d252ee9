// Stand-in for Brigadier's node builder, which here is the node itself.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import java.util.*;
import java.util.function.*;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    public final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    public Command<S> command;
    public Predicate<S> requirement = source -> true;
    private final String name;
    private final Function<String, ?> type;

    ArgumentBuilder(String name, Function<String, ?> type) { this.name = name; this.type = type; }

    /** A literal takes its name; an argument takes a word that its type parses. */
    public boolean accepts(String word, Map<String, Object> arguments) {
        if (type == null) return word.equals(name);
        // A word its type refuses throws at once; Brigadier would try the other children first.
        arguments.put(name, type.apply(word));
        return true;
    }

    @SuppressWarnings("unchecked")
    private T self() { return (T) this; }
    public T then(ArgumentBuilder<S, ?> child) { children.add(child); return self(); }
    public T executes(Command<S> command) { this.command = command; return self(); }
    public T requires(Predicate<S> requirement) { this.requirement = requirement; return self(); }
}
