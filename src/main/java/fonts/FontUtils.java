package fonts;

import android.content.Context;
import android.graphics.Typeface;

import com.bumptech.glide.f_2;

import java.util.HashMap;

/**
 * The typefaces of the startup layout's fonts. SplashFragment requests each font in every weight
 * from the font provider and hands the results to put(); texts then ask for a weight of a font
 * level. A font or weight that did not load gives the system font in that weight.
 */
public final class FontUtils {

    private static FontUtils instance;

    /** The application context, set when the application starts. */
    public Context context;

    /** Loaded typefaces by font name, then weight. */
    private final HashMap<String, HashMap<FontWeight, Typeface>> typefaces = new HashMap<>();

    public static synchronized FontUtils getInstance() {
        if (instance == null) {
            instance = new FontUtils();
        }
        return instance;
    }

    /** The first font of the layout in the given weight. */
    public static Typeface getTypeface(FontWeight weight) {
        return getTypeface(weight, FontLevel.FIRST);
    }

    /** The font of the given level of the layout in the given weight. */
    public static Typeface getTypeface(FontWeight weight, FontLevel level) {
        String name;
        switch (level) {
            case SECOND:
                name = f_2.C().getLayout().getSecondFont();
                break;
            case THIRD:
                name = f_2.C().getLayout().getThirdFont();
                break;
            default:
                name = f_2.C().getLayout().getFont();
                break;
        }
        FontUtils fonts = getInstance();
        synchronized (fonts.typefaces) {
            HashMap<FontWeight, Typeface> weights = fonts.typefaces.get(name);
            if (weights != null && weights.get(weight) != null) {
                return weights.get(weight);
            }
        }
        return Typeface.create(Typeface.DEFAULT, weight.weight, false);
    }

    /** Same as getTypeface(weight, level). */
    public static Typeface getTypefaceForLevel(FontWeight weight, FontLevel level) {
        return getTypeface(weight, level);
    }

    /** Same as getTypeface(weight, level). */
    public static Typeface getLeveledTypeface(FontWeight weight, FontLevel level) {
        return getTypeface(weight, level);
    }

    /** Keeps a loaded typeface of the named font in the given weight. */
    public static void put(String name, FontWeight weight, Typeface typeface) {
        FontUtils fonts = getInstance();
        synchronized (fonts.typefaces) {
            HashMap<FontWeight, Typeface> weights = fonts.typefaces.get(name);
            if (weights == null) {
                weights = new HashMap<>();
                fonts.typefaces.put(name, weights);
            }
            weights.put(weight, typeface);
        }
    }
}
