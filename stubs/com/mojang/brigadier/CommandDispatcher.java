// Stand-in for Brigadier's dispatcher: walks the words of a line through the nodes.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.CommandContext;
import java.util.*;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public void register(LiteralArgumentBuilder<S> command) { root.then(command); }

    public int execute(String line, S source) {
        ArgumentBuilder<S, ?> node = root;
        Map<String, Object> arguments = new HashMap<>();
        for (String word : line.trim().split("\\s+")) {
            node = node == null ? null : node.children.stream()
                    .filter(child -> child.requirement.test(source) && child.accepts(word, arguments)).findFirst().orElse(null);
        }
        // Any unmatched or incomplete line throws IllegalArgumentException here, unlike Brigadier,
        // which throws CommandSyntaxException.
        if (node == null || node.command == null) throw new IllegalArgumentException("Unknown or incomplete command: " + line);
        return node.command.run(new CommandContext<>(source, arguments));
    }
}
