package text;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.google.android.material.tabs.TabLayout;

import app.util.HtmlFormatter;

/**
 * Styled texts: HTML snippets as spans, coloured words, the typeface of tab titles.
 */
public final class TextFormatter {

    private TextFormatter() {}

    /** The HTML snippet as styled text. */
    public static Spanned fromHtml(String html) {
        return HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /** Same as fromHtml. */
    public static Spanned toSpanned(String html) {
        return fromHtml(html);
    }

    /** Same as fromHtml. */
    public static Spanned format(String html) {
        return fromHtml(html);
    }

    /** Same as fromHtml. */
    public static Spanned formatHtml(String html) {
        return fromHtml(html);
    }

    /** A page for a web view made of the HTML snippet (see HtmlFormatter.wrap). */
    public static String formatHtml(Context context, String html, boolean noMargins) {
        return HtmlFormatter.wrap(context, html, noMargins);
    }

    /** The text as an HTML snippet in the colour resource. */
    public static String colorize(int colorRes, Context context, String text) {
        int color = ContextCompat.getColor(context, colorRes);
        return String.format("<font color=\"#%06X\">%s</font>", 0xFFFFFF & color, text);
    }

    /** The text as a bold HTML snippet in the colour resource. */
    public static String highlight(int colorRes, Context context, String text) {
        return "<b>" + colorize(colorRes, context, text) + "</b>";
    }

    /** Sets the typeface on the title of every tab. */
    public static void applyTypeface(TabLayout tabLayout, Typeface typeface) {
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            if (tab instanceof ViewGroup) {
                ViewGroup tabView = (ViewGroup) tab;
                for (int j = 0; j < tabView.getChildCount(); j++) {
                    if (tabView.getChildAt(j) instanceof TextView) {
                        ((TextView) tabView.getChildAt(j)).setTypeface(typeface);
                    }
                }
            }
        }
    }

    /** Same as applyTypeface. */
    public static void applyFont(TabLayout tabLayout, Typeface typeface) {
        applyTypeface(tabLayout, typeface);
    }

    /** Same as applyTypeface. */
    public static void applyTabTypeface(TabLayout tabLayout, Typeface typeface) {
        applyTypeface(tabLayout, typeface);
    }
}
