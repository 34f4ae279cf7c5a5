package fonts;

/**
 * The font weights the app's texts use. One font provider request is made per weight when the
 * startup fonts load, with the CSS weight value below.
 */
public enum FontWeight {
    THIN(100),
    EXTRA_LIGHT(200),
    LIGHT(300),
    REGULAR(400),
    MEDIUM(500),
    SEMI_BOLD(600),
    BOLD(700),
    EXTRA_BOLD(800),
    BLACK(900);

    public final int weight;

    FontWeight(int weight) {
        this.weight = weight;
    }
}
