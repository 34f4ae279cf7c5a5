package app.briritia.briritia.app.model.gson.startup;

import android.graphics.Color;
import android.widget.ImageView;

/**
 * Lenient readers for the text values of the startup settings. Each trims the text, ignores case
 * where it compares, and gives the caller's default for a missing, blank or unreadable value.
 */
public final class SettingsParser {

    private SettingsParser() {}

    /**
     * The text form of an enum constant, as its style(), value() or type() gives it.
     */
    public interface Key<E> {
        String of(E constant);
    }

    public static <E extends Enum<E>> E parse(String text, E defaultValue, Key<E> key) {
        if (text == null || text.trim().isEmpty()) {
            return defaultValue;
        }
        E[] constants = defaultValue != null ? defaultValue.getDeclaringClass().getEnumConstants() : null;
        if (constants == null) {
            return defaultValue;
        }
        for (E constant : constants) {
            if (text.trim().equalsIgnoreCase(key.of(constant))) {
                return constant;
            }
        }
        return defaultValue;
    }

    /**
     * A ratio "width:height" (for example "4:3") as {width, height}; both parts must be positive.
     */
    public static float[] getImageRatio(String ratio, String defaultRatio) {
        float[] parsed = parseRatio(ratio);
        if (parsed == null) {
            parsed = parseRatio(defaultRatio);
        }
        return parsed == null ? new float[]{1f, 1f} : parsed;
    }

    /**
     * The ratio as ConstraintSet takes it, "width:height".
     */
    public static String getImageRatioFormatted(String ratio, String defaultRatio) {
        float[] parsed = getImageRatio(ratio, defaultRatio);
        return format(parsed[0]) + ":" + format(parsed[1]);
    }

    public static ImageResizing getImageResizing(String text, ImageResizing defaultValue) {
        if (text == null || text.trim().isEmpty()) {
            return defaultValue;
        }
        for (ImageResizing resizing : ImageResizing.values()) {
            if (text.trim().equalsIgnoreCase(resizing.type())) {
                return resizing;
            }
        }
        return defaultValue;
    }

    public static SearchSection getSearchType(String text, SearchSection defaultValue) {
        return SearchSection.from(text, defaultValue);
    }

    /**
     * A colour "#rrggbb" or "#aarrggbb"; the default colour text when unreadable.
     */
    public static int getColor(String color, String defaultColor) {
        if (color != null && !color.trim().isEmpty()) {
            try {
                return Color.parseColor(color.trim());
            } catch (IllegalArgumentException e) {
                // falls back to the default below
            }
        }
        return Color.parseColor(defaultColor);
    }

    /**
     * FIT_CENTER and CENTER_CROP become the ImageView scale types of the same name; null stays
     * null.
     */
    public static ImageView.ScaleType convertImageResizingToScaleType(ImageResizing resizing) {
        if (resizing == null) {
            return null;
        }
        return resizing == ImageResizing.CENTER_CROP ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER;
    }

    private static float[] parseRatio(String ratio) {
        if (ratio == null) {
            return null;
        }
        String[] parts = ratio.trim().split(":");
        if (parts.length != 2) {
            return null;
        }
        try {
            float width = Float.parseFloat(parts[0].trim());
            float height = Float.parseFloat(parts[1].trim());
            if (width <= 0 || height <= 0) {
                return null;
            }
            return new float[]{width, height};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String format(float value) {
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }
}
