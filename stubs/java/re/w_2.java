// Stands in for a small toast helper as the R8 build renamed it (re.w_2): f makes a short toast
// with the given text, which the caller shows.
package re;

import android.content.Context;
import android.widget.Toast;

public final class w_2 {

    private w_2() {
    }

    public static Toast f(Context context, CharSequence text) {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }
}
