// Stands in for the Custom Tabs helper (CustomTabActivityHelper.openCustomTab) that the R8 build
// merged into f6.df_2 (N): the URI opens in a browser that offers Custom Tabs, or, when there is
// none on the device, through the fallback.
package f6;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

public final class df_2 {
    private static final String CUSTOM_TABS_SERVICE = "android.support.customtabs.action.CustomTabsService";

    private df_2() {
    }

    public static void N(Activity activity, Intent customTabsIntent, Uri uri, CustomTabFallback fallback) {
        String packageName = customTabsPackage(activity, uri);
        if (packageName == null) {
            if (fallback != null) {
                fallback.openUri(activity, uri);
            }
            return;
        }
        customTabsIntent.setPackage(packageName);
        customTabsIntent.setData(uri);
        activity.startActivity(customTabsIntent);
    }

    /** A browser that handles the URI and offers the Custom Tabs service, preferring the default one. */
    private static String customTabsPackage(Activity activity, Uri uri) {
        PackageManager pm = activity.getPackageManager();
        Intent view = new Intent(Intent.ACTION_VIEW, uri);
        ResolveInfo defaultHandler = pm.resolveActivity(view, 0);
        List<ResolveInfo> handlers = pm.queryIntentActivities(view, 0);
        String fallbackPackage = null;
        for (ResolveInfo handler : handlers) {
            String candidate = handler.activityInfo.packageName;
            Intent service = new Intent(CUSTOM_TABS_SERVICE).setPackage(candidate);
            if (pm.resolveService(service, 0) == null) {
                continue;
            }
            if (defaultHandler != null && candidate.equals(defaultHandler.activityInfo.packageName)) {
                return candidate;
            }
            if (fallbackPackage == null) {
                fallbackPackage = candidate;
            }
        }
        return fallbackPackage;
    }
}
