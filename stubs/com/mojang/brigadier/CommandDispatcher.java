// Stand-in for Brigadier's CommandDispatcher: holds the registered literals and runs a typed command line.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {

    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    /** Follows each word of the line down the tree, then runs the command of the node it ends on. */
    public int execute(String input, S source) throws CommandSyntaxException {
        ArgumentBuilder<S> node = root;
        Map<String, Object> arguments = new HashMap<>();
        // Runs of spaces split words here; Brigadier wants exactly one space.
        for (String word : input.trim().split(" +")) {
            ArgumentBuilder<S> child = node.child(word, arguments);
            if (child == null) throw new CommandSyntaxException((node == root ? "Unknown command: " : "Unexpected word: ") + word);
            node = child;
        }
        if (node.getCommand() == null) throw new CommandSyntaxException("Incomplete command: " + input);
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }
}
