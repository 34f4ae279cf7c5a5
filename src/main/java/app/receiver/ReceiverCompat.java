/*
 * Wraps receiver registration and foreground-service start for callers. registerReceiverCompat
 * turns a not-exported request that has no permission into a registration guarded by an
 * app-specific permission. Otherwise it passes the caller's permission straight through.
 */
package app.receiver;

import ab.CompatUtils;
import views.ViewUtils;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Handler;

/**
 * Compatibility layer for Context.registerReceiver / startForegroundService.
 */
public abstract class ReceiverCompat {

    public static ComponentName startForegroundService(Context context, Intent service) {
        return context.startForegroundService(service);
    }

    public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver,
                                                IntentFilter filter, String broadcastPermission,
                                                Handler scheduler, int flags) {
        // This branch runs only when the caller sets RECEIVER_NOT_EXPORTED and gives no
        // permission. The permission name is built from the package name, so package "a.b" needs
        // "a.b.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION".
        if ((flags & Context.RECEIVER_NOT_EXPORTED) != 0 && broadcastPermission == null) {
            Object lock = ColorLoader.lock;
            String defaultPermission =
                    context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
            // If that permission is not granted to the app, registration stops here with a
            // RuntimeException instead of registering unguarded.
            if (CompatUtils.checkAppPermission(context, defaultPermission) != PackageManager.PERMISSION_GRANTED) {
                throw new RuntimeException(ViewUtils.concat("Permission ", defaultPermission,
                        " is required by your application to receive broadcasts, please add it to your manifest"));
            }
            // The overload without flags is used, so only senders holding defaultPermission can
            // reach the receiver.
            return context.registerReceiver(receiver, filter, defaultPermission, scheduler);
        } else {
            // Of the caller's flags, only the RECEIVER_VISIBLE_TO_INSTANT_APPS bit is passed on;
            // every other bit is masked out.
            return context.registerReceiver(receiver, filter, broadcastPermission, scheduler,
                    flags & Context.RECEIVER_VISIBLE_TO_INSTANT_APPS);
        }
    }
}
