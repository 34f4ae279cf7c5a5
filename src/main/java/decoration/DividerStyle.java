package decoration;

import com.bumptech.glide.f_2;

/**
 * The spacing between list items: a line colour (0 for none, the gap then shows the background
 * behind the items) and the gap size in pixels. The files read the colour and the size under
 * several names; each name below is the same value.
 */
public enum DividerStyle {
    /** Lists: a 1 dp gap. */
    DEFAULT(0, f_2.c(1f)),
    /** Product grids: an 8 dp gap. */
    DIVIDER_1(0, f_2.c(8f)),
    /** Horizontal product rows: an 8 dp gap. */
    DIVIDER_2(0, f_2.c(8f)),
    /** Option chips: a 4 dp gap. */
    DIVIDER_3(0, f_2.c(4f)),
    /** Image rows of the home page: a 2 dp gap. */
    DIVIDER_4(0, f_2.c(2f)),
    /** A 1 dp grey separator line drawn as a view. */
    DEFAULT_VIEW_LINE(0xFFDDDDDD, f_2.c(1f));

    /** The line colour (ARGB), 0 for none. */
    public final int color;
    public final int colorRes;
    public final int mode;
    public final int type;
    public final int divider;
    public final int thickness;
    public final int height;
    public final int spacingStart;

    /** The gap in pixels. */
    public final float size;
    public final float inset;
    public final float margin;
    public final float spacing;
    public final float spacingEnd;
    public final float width;

    DividerStyle(int color, float size) {
        this.color = color;
        this.colorRes = color;
        this.mode = color;
        this.type = color;
        this.divider = color;
        this.thickness = color;
        this.height = color;
        this.spacingStart = color;
        this.size = size;
        this.inset = size;
        this.margin = size;
        this.spacing = size;
        this.spacingEnd = size;
        this.width = size;
    }
}
