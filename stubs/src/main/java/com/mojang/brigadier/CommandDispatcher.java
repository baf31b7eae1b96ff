// Stand-in for Brigadier.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import com.mojang.brigadier.tree.*;
import java.util.*;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, source -> true, null, new ArrayList<>());

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        root.children().add(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandNode<S> node = root;
        Map<String, Object> arguments = new HashMap<>();
        // Splits on runs of spaces and keeps the first matching child with no backtracking;
        // Brigadier needs single spaces and tries each possible branch.
        for (String word : input.trim().split(" +")) {
            CommandNode<S> next = null;
            CommandSyntaxException error = null;
            for (CommandNode<S> child : node.children()) {
                if (!child.requirement().test(source)) continue;
                if (child.type() == null) {
                    if (child.name().equals(word)) next = child;
                } else {
                    try {
                        arguments.put(child.name(), child.type().parse(word));
                        next = child;
                    } catch (CommandSyntaxException e) {
                        error = e;
                    }
                }
                if (next != null) break;
            }
            if (next == null) {
                if (error != null) throw error;
                throw new CommandSyntaxException(node == root ? "Unknown command" : "Incorrect argument for command");
            }
            node = next;
        }
        if (node.command() == null) throw new CommandSyntaxException("Unknown or incomplete command");
        return node.command().run(new CommandContext<>(source, arguments));
    }
}
