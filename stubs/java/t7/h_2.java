// Stands in for com.google.android.material.tabs.TabLayout.TabView (material 1.4.0) under its
// renamed name: a tab's view, which measures the bounds of its visible content.
package t7;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class h_2 extends LinearLayout {
    public h_2(Context context) {
        super(context);
    }

    /** Width spanned by the visible children. */
    public int getContentWidth() {
        int left = Integer.MAX_VALUE;
        int right = 0;
        boolean any = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                left = any ? Math.min(left, child.getLeft()) : child.getLeft();
                right = any ? Math.max(right, child.getRight()) : child.getRight();
                any = true;
            }
        }
        return any ? right - left : 0;
    }

    /** Height spanned by the visible children. */
    public int getContentHeight() {
        int top = Integer.MAX_VALUE;
        int bottom = 0;
        boolean any = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                top = any ? Math.min(top, child.getTop()) : child.getTop();
                bottom = any ? Math.max(bottom, child.getBottom()) : child.getBottom();
                any = true;
            }
        }
        return any ? bottom - top : 0;
    }
}
