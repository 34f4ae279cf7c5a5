package app.checkout;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import app.briritia.briritia.app.model.gson.startup.HeaderStyle;

/**
 * How the home page's section headers look for each header style: the divider under the
 * centred divider styles, the text sizes (in pixels) and the bold titles of the larger styles.
 */
public final class HeaderStyleHelper {

    private HeaderStyleHelper() {}

    /** The centred divider styles draw a line under the title. */
    public static boolean hasDivider(HeaderStyle style) {
        return style == HeaderStyle.HEADER_CENTER_DIVIDER_1
                || style == HeaderStyle.HEADER_CENTER_DIVIDER_2
                || style == HeaderStyle.HEADER_CENTER_DIVIDER_3;
    }

    public static void setDividerVisibility(View divider, boolean visible) {
        divider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Styles ending in 1 use small titles (16 sp), 2 medium (20 sp) and the others large (24 sp). */
    public static float getTitleTextSize(HeaderStyle style, Context context) {
        float sp;
        switch (style) {
            case HEADER_1:
            case HEADER_LEFT_1:
            case HEADER_CENTER_1:
            case HEADER_CENTER_DIVIDER_1:
                sp = 16f;
                break;
            case HEADER_2:
            case HEADER_LEFT_2:
            case HEADER_CENTER_2:
            case HEADER_CENTER_DIVIDER_2:
            case HEADER_31_DUPLICATE_OF_HEADER_2:
                sp = 20f;
                break;
            default:
                sp = 24f;
                break;
        }
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /** Subtitles are 14 sp under small titles and 16 sp under the others. */
    public static float getSubtitleTextSize(HeaderStyle style, Context context) {
        float sp = getTitleTextSize(style, context) <= TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f,
                context.getResources().getDisplayMetrics()) ? 14f : 16f;
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /** The large styles have bold titles. */
    public static boolean isBoldTitle(HeaderStyle style) {
        return style == HeaderStyle.HEADER_LEFT_3
                || style == HeaderStyle.HEADER_CENTER_3
                || style == HeaderStyle.HEADER_CENTER_DIVIDER_3
                || style == HeaderStyle.HEADER_32
                || style == HeaderStyle.HEADER_33
                || style == HeaderStyle.HEADER_35;
    }
}
