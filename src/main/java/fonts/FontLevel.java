package fonts;

/**
 * The three fonts of the startup layout: FIRST is layout.font, SECOND layout.secondFont and
 * THIRD layout.thirdFont.
 */
public enum FontLevel {
    FIRST,
    SECOND,
    THIRD
}
