// Stands in for f6.wa_2, into which the R8 build merged an ML Kit telemetry record (registered by
// app/core/AppServices.java, no field read) and Material's ViewUtils.dpToPx (e).
package f6;

import android.content.Context;
import android.util.TypedValue;

public final class wa_2 {

    /** dp in pixels of the context's display, e.g. 24 dp at density 2 gives 48. */
    public static float e(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
