// Stands in for androidx.core.view.ViewCompat (core 1.6.0) under a renamed name: setBackground.
package g1;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewBackgroundHelper {
    public static void setBackground(View view, Drawable background) {
        ViewCompat.setBackground(view, background);
    }
}
