package app.briritia.briritia.app.widget.apptonize;

import android.content.Context;
import android.util.AttributeSet;

import progress.ProgressIndicator;

import app.core.AppConfigHelper;

/**
 * The app's loading spinner: an indeterminate circular indicator in the layout's main colour.
 */
public class ApptonizeCircularProgressIndicator extends ProgressIndicator {

    public ApptonizeCircularProgressIndicator(Context context) {
        super(context);
    }

    public ApptonizeCircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Colours the indicator with the given colour, or the layout's main colour when null. */
    public void applyStyle(Context context, Integer color) {
        setIndicatorColor(color != null ? color : AppConfigHelper.getMainColor(context));
        setIndeterminate(true);
    }
}
