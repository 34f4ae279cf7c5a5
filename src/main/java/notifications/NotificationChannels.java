package notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Builds the app's notification channels (Android 8.0 and later).
 */
public final class NotificationChannels {

    private NotificationChannels() {
    }

    /** A channel with the given id and visible name, at the default importance. */
    public static NotificationChannel create(String id, String name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
