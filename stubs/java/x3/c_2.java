// Stands in for SkeletonLayout of the skeleton-loading library under its renamed name; see
// CartLoader.
package x3;

import android.content.Context;
import android.view.View;

public class c_2 extends CartLoader {
    public c_2(Context context, View originView, View templateView, b_2 config) {
        super(context, originView, templateView, config);
    }
}
