package app.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

/**
 * Wraps an HTML fragment (a category's content, a product description, a content page) into a page
 * for a WebView: the theme's primary text colour, a sans-serif font and images scaled to the width.
 */
public final class HtmlFormatter {

    private HtmlFormatter() {}

    /** With noMargins the body has no margin, so the text lines up with the views around it. */
    public static String wrap(Context context, String html, boolean noMargins) {
        int textColor = Color.BLACK;
        TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
        try {
            textColor = attributes.getColor(0, Color.BLACK);
        } finally {
            attributes.recycle();
        }
        String color = String.format("#%06X", 0xFFFFFF & textColor);
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>body{" + (noMargins ? "margin:0;padding:0;" : "") + "color:" + color
                + ";font-family:sans-serif;}img{max-width:100%;height:auto;}</style></head><body>"
                + html + "</body></html>";
    }
}
