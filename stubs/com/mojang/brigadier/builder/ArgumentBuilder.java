// Stand-in for Brigadier's argument builders: a node of the command tree, a literal matched by its name or an
// argument parsed by its type, with its children and its command.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ArgumentBuilder<S> {

    private final String name;
    private final ArgumentType<?> type; // null for a literal
    private final List<ArgumentBuilder<S>> children = new ArrayList<>();
    private Command<S> command;

    public ArgumentBuilder(String name, ArgumentType<?> type) {
        this.name = name;
        this.type = type;
    }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
        children.add(child);
        return this;
    }

    public ArgumentBuilder<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }

    public Command<S> getCommand() {
        return command;
    }

    /** The child that takes the word, an argument's value put into arguments; null when none does. */
    public ArgumentBuilder<S> child(String word, Map<String, Object> arguments) throws CommandSyntaxException {
        for (ArgumentBuilder<S> child : children) {
            // Any word goes to the first argument child; Brigadier also tries the other children.
            if (child.type != null) {
                arguments.put(child.name, child.type.parse(word));
                return child;
            }
            if (child.name.equals(word)) return child;
        }
        return null;
    }
}
