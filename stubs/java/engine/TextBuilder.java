// Stands in for an R8-outlined helper (engine.TextBuilder) that starts a StringBuilder with a
// given text, as used by the inlined ConstraintLayout solver code.
package engine;

public final class TextBuilder {
    private TextBuilder() {
    }

    /** A new StringBuilder holding text. */
    public static StringBuilder from(String text) {
        return new StringBuilder(text);
    }
}
