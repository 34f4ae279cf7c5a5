/*
 * Static helper for getting the notification service from a Context.
 */
package notifications;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Looks up system services.
 */
public final class SystemServices {

    private SystemServices() {
    }

    /**
     * The return type is Object, so callers must cast it to NotificationManager.
     */
    public static Object getNotificationManager(Context context) {
        return context.getSystemService(NotificationManager.class);
    }
}
