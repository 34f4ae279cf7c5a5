package f6;

import android.net.Uri;

/**
 * Links and ids as the startup configuration and the backend give them: menu and content-block
 * links hold a category, product or page id as text, or a URL.
 */
public final class UrlUtils {

    private UrlUtils() {}

    /** The URL as a Uri, or null when it is null or blank. */
    public static Uri toUri(String url) {
        if (url == null || url.trim().isEmpty()) {
            return null;
        }
        return Uri.parse(url.trim());
    }

    /** Same as toUri. */
    public static Uri parseUri(String url) {
        return toUri(url);
    }

    /** The URL as a Uri; a null or blank URL gives an empty Uri. */
    public static Uri parseUrl(String url) {
        Uri uri = toUri(url);
        return uri == null ? Uri.EMPTY : uri;
    }

    /** The URL with https added when it has no scheme, or null when it is null or blank. */
    public static Uri normalizeUrl(String url) {
        Uri uri = toUri(url);
        if (uri != null && uri.getScheme() == null) {
            uri = Uri.parse("https://" + url.trim());
        }
        return uri;
    }

    /** The text as a number, or the fallback when it is not one. */
    public static long parseLong(String text, long fallback) {
        if (text == null) {
            return fallback;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The text as a number, or the fallback (which may be null) when it is not one. */
    public static Long parseLong(String text, Long fallback) {
        return toLong(text, fallback);
    }

    /** Same as parseLong. */
    public static long parseId(String text, long fallback) {
        return parseLong(text, fallback);
    }

    /** The text as a number, or the fallback (which may be null) when it is not one. */
    public static Long toLong(String text, Long fallback) {
        if (text == null) {
            return fallback;
        }
        try {
            return Long.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The text as a number, or null when it is not one. */
    public static Integer parseInteger(String text) {
        if (text == null) {
            return null;
        }
        try {
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The shared-element transition name of a product image: its URL, so that a list cell and
     * the product page showing the same image match.
     */
    public static String toTransitionName(String imageUrl) {
        return "image_" + imageUrl;
    }

    /** Same as toTransitionName. */
    public static String transitionNameFor(String imageUrl) {
        return toTransitionName(imageUrl);
    }
}
