// Stands in for the fallback of the Custom Tabs helper (CustomTabActivityHelper.CustomTabFallback)
// that the R8 build merged into f6: opens the URI some other way when no browser offers Custom Tabs.
package f6;

import android.app.Activity;
import android.net.Uri;

public interface CustomTabFallback {
    void openUri(Activity activity, Uri uri);
}
