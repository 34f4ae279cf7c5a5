// Stands in for androidx.core.app.NotificationManagerCompat (core 1.6.0) under its renamed name.
package v0;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public final class m0_2 {
    public final NotificationManagerCompat manager;

    public m0_2(Context context) {
        this.manager = NotificationManagerCompat.from(context);
    }

    /** areNotificationsEnabled(). */
    public final boolean a() {
        return manager.areNotificationsEnabled();
    }
}
