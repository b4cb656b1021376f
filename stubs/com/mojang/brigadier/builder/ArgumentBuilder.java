// Stand-in for Brigadier.
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {

    private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    private final String name;
    private final IntegerArgumentType type;
    private Predicate<S> requirement = source -> true;
    private Command<S> command;

    // A null type makes a literal node.
    ArgumentBuilder(String name, IntegerArgumentType type) {
        this.name = name;
        this.type = type;
    }

    public T then(ArgumentBuilder<S, ?> child) {
        children.add(child);
        return self();
    }

    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return self();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return self();
    }

    // Each subclass passes itself as T.
    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    private boolean parse(String word, Map<String, Object> arguments) throws CommandSyntaxException {
        if (type == null) return name.equals(word);
        arguments.put(name, type.parse(word));
        return true;
    }

    // A child whose requirement fails for the source is absent.
    public int run(String[] words, int index, S source, Map<String, Object> arguments) throws CommandSyntaxException {
        if (index == words.length) {
            if (command == null) throw new CommandSyntaxException("Incomplete command");
            return command.run(new CommandContext<>(source, arguments));
        }
        for (ArgumentBuilder<S, ?> child : children) {
            // The first child that passes wins, and a bad integer throws at once; Brigadier tries
            // every fitting child, literals first, and fails only when none fits.
            if (child.requirement.test(source) && child.parse(words[index], arguments)) {
                return child.run(words, index + 1, source, arguments);
            }
        }
        throw new CommandSyntaxException("Unknown argument: " + words[index]);
    }
}
