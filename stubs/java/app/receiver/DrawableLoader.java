// Stands in for androidx.core.content.ContextCompat.getDrawable and appcompat's
// AppCompatResources.getDrawable under the renamed name the app's files use.
package app.receiver;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

public final class DrawableLoader {

    private DrawableLoader() {}

    /** ContextCompat.getDrawable. */
    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    /** AppCompatResources.getDrawable. */
    public static Drawable load(Context context, int drawableRes) {
        return AppCompatResources.getDrawable(context, drawableRes);
    }
}
