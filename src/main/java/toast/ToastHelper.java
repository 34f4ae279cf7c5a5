package toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Long toasts with a text; the caller shows them.
 */
public final class ToastHelper {

    private ToastHelper() {}

    public static Toast create(Context context, CharSequence text) {
        return Toast.makeText(context, text, Toast.LENGTH_LONG);
    }

    /** Same as create. */
    public static Toast makeToast(Context context, CharSequence text) {
        return create(context, text);
    }
}
