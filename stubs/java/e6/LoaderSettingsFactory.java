// Stands in for SkeletonConfig.default(Context) of the skeleton-loading library under its renamed
// name: light grey masks with rounded corners and a shimmer.
package e6;

import android.content.Context;

public final class LoaderSettingsFactory {
    public static x3.b_2 fromContext(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        return new x3.b_2(0xFFE0E0E0, 8f * density, true, 0x66FFFFFF, 2000L);
    }
}
