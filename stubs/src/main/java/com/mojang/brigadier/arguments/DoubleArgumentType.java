// Stand-in for Brigadier.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;

public record DoubleArgumentType(double minimum, double maximum) implements ArgumentType<Double> {
    public static DoubleArgumentType doubleArg(double min, double max) { return new DoubleArgumentType(min, max); }
    public static double getDouble(CommandContext<?> context, String name) { return context.getArgument(name, Double.class); }

    public Double parse(String word) throws CommandSyntaxException {
        double value;
        try {
            // Double.parseDouble also takes forms such as 1e3 that Brigadier's number reader
            // rejects.
            value = Double.parseDouble(word);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Invalid double '" + word + "'");
        }
        if (value < minimum) throw new CommandSyntaxException("Double must not be less than " + minimum + ", found " + value);
        if (value > maximum) throw new CommandSyntaxException("Double must not be more than " + maximum + ", found " + value);
        return value;
    }
}
