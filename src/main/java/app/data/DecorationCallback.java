package app.data;

/**
 * A reference kept with a list's SpacingDecoration: kind 11 holds the categories page.
 */
public final class DecorationCallback {

    public final int kind;
    public final Object target;

    public DecorationCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
