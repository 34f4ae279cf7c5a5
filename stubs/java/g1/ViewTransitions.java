// Stands in for androidx.core.view.ViewCompat (core 1.6.0) under a renamed name: getTransitionName.
package g1;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewTransitions {
    public static String getTransitionName(View view) {
        return ViewCompat.getTransitionName(view);
    }
}
