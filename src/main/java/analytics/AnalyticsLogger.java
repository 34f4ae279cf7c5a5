package analytics;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import e.BaseDialog;

/**
 * Analytics events (through Firebase Analytics) and the app's loading dialogs.
 */
public final class AnalyticsLogger {

    private AnalyticsLogger() {}

    /** Records an analytics event with its parameters (may be null). */
    public static void logEvent(Context context, String name, Bundle params) {
        FirebaseAnalytics.getInstance(context).logEvent(name, params);
    }

    /** Throws NullPointerException for a missing value. */
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /**
     * A dialog with a spinner and the message that cannot be cancelled by the user. The caller
     * shows and dismisses it.
     */
    public static BaseDialog createProgressDialog(Context context, String message) {
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER_VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        text.setPadding(padding, 0, 0, 0);
        content.addView(text);
        BaseDialog dialog = new BaseDialog(context);
        dialog.setView(content);
        dialog.setCancelable(false);
        return dialog;
    }

    /** Same as createProgressDialog. */
    public static BaseDialog createLoadingDialog(Context context, String message) {
        return createProgressDialog(context, message);
    }
}
