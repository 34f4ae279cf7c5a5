// Stands in for EdgeEffectCompat.Api31Impl (androidx.core) under a renamed name.
package k1;

import android.widget.EdgeEffect;

public final class f_2 {
    /** getDistance(EdgeEffect). */
    public static float b(EdgeEffect edgeEffect) {
        return edgeEffect.getDistance();
    }

    /** onPullDistance(EdgeEffect, deltaDistance, displacement). */
    public static float c(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        return edgeEffect.onPullDistance(deltaDistance, displacement);
    }
}
