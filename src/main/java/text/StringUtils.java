package text;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Small string and number helpers.
 */
public final class StringUtils {

    private StringUtils() {}

    /** The prefix followed by the number, e.g. ("key-i", 2) gives "key-i2". */
    public static String concat(String prefix, int number) {
        return prefix + number;
    }

    /** The two parts as one string. */
    public static String concat(String first, String second) {
        return first + second;
    }

    /** The message followed by the value. */
    public static String format(String message, Object value) {
        return message + value;
    }

    /** Whether the text starts with the prefix. */
    public static boolean startsWith(String text, String prefix) {
        return text.startsWith(prefix);
    }

    /** The text without leading and trailing whitespace. */
    public static CharSequence trim(String text) {
        return text.trim();
    }

    /** (a - b) * t + c: with a the end, b and c the start, the value at t between them. */
    public static float lerp(float a, float b, float t, float c) {
        return (a - b) * t + c;
    }

    /** Inflates the layout into root (attached when root is not null) with the parent's context. */
    public static View inflate(ViewGroup parent, int layoutRes, ViewGroup root) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root);
    }
}
