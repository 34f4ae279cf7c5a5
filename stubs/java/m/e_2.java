// Stands in for androidx.browser's CustomTabsIntent.Builder as the R8 build renamed it (m.e_2;
// androidx.browser is not in the build): a is the intent being built, b the default colour
// scheme (b.a = toolbar colour), a() builds the Custom Tabs intent.
package m;

import android.content.Intent;
import android.os.Bundle;

public final class e_2 {
    public final Intent a = new Intent(Intent.ACTION_VIEW);
    public final ColorScheme b = new ColorScheme();

    public e_2() {
        // A Custom Tabs intent always carries the session extra, null without a session.
        Bundle bundle = new Bundle();
        bundle.putBinder("android.support.customtabs.extra.SESSION", null);
        a.putExtras(bundle);
    }

    /** The Custom Tabs intent, with the toolbar colour when one was set. */
    public Intent a() {
        if (b.a != null) {
            a.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", b.a.intValue());
        }
        return a;
    }

    /** CustomTabColorSchemeParams.Builder: a = toolbar colour. */
    public static final class ColorScheme {
        public Integer a;
    }
}
