// Stands in for com.google.android.material.progressindicator.CircularProgressIndicator (material
// 1.4.0) under the renamed name the app uses (also k7.i_2, LoadingIndicator). The real class is
// final, and the app's own spinner derives from this one, so this is a plain ProgressBar: an
// indeterminate circular spinner whose colour can be set.
package progress;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ProgressIndicator extends ProgressBar {
    public ProgressIndicator(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public ProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public ProgressIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }

    /** setIndicatorColor(int...): the first colour tints the spinner. */
    public void setIndicatorColor(int... colors) {
        if (colors.length > 0) {
            setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
            setProgressTintList(ColorStateList.valueOf(colors[0]));
        }
    }
}
