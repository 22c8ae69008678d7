package net.minecraft.network.chat;

import java.util.Map;

// Stand-in for the game's chat Component: literal text, or a translation key with its arguments.
public class Component {
    /** The loaded language: translation key to format. */
    public static Map<String, String> language = Map.of();

    private final String text;
    private final Object[] args;

    private Component(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public static Component literal(String text) {
        return new Component(text, null);
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, args);
    }

    /** The text, or the key's loaded translation formatted with the arguments, or the key itself. */
    public String getString() {
        // Any Java format works here; the game's translations accept only %s, %n$s and %%.
        return args == null ? text : String.format(language.getOrDefault(text, text), args);
    }
}
