package app.ui;

import fonts.FontWeight;

import java.util.EnumSet;

/**
 * The weights of one font whose provider request has finished, loaded or not. Starts empty when
 * given null.
 */
public final class FontState {

    public final EnumSet<FontWeight> finished;

    public FontState(EnumSet<FontWeight> finished) {
        this.finished = finished == null ? EnumSet.noneOf(FontWeight.class) : finished;
    }
}
