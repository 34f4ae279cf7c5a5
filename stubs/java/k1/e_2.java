// Stands in for EdgeEffectCompat's helper before API 31 (androidx.core) under a renamed name.
package k1;

import android.widget.EdgeEffect;

public final class e_2 {
    /** onPull(EdgeEffect, deltaDistance, displacement). */
    public static void a(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        edgeEffect.onPull(deltaDistance, displacement);
    }
}
