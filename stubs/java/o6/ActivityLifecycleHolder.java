// Stands in for play-services-tasks' activity-scoped listener holder (zzv, a LifecycleCallback)
// that the R8 build inlined: the listener entries added for an activity are cancelled when that
// activity stops, so no result reaches a stopped screen.
package o6;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import tasks.QueuedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps one holder per activity in a weak map and registers it for the application's lifecycle
 * callbacks. Stops of other activities are ignored. After cancelling its entries, it unregisters
 * itself and leaves the map, so a later of() builds a new holder.
 */
public final class ActivityLifecycleHolder implements Application.ActivityLifecycleCallbacks {
    private static final Map<Activity, ActivityLifecycleHolder> HOLDERS = new WeakHashMap<>();

    private final Activity activity;
    private final List<QueuedListener> entries = new ArrayList<>();

    private ActivityLifecycleHolder(Activity activity) {
        this.activity = activity;
    }

    public static ActivityLifecycleHolder of(Activity activity) {
        synchronized (HOLDERS) {
            ActivityLifecycleHolder holder = HOLDERS.get(activity);
            if (holder == null) {
                holder = new ActivityLifecycleHolder(activity);
                HOLDERS.put(activity, holder);
                activity.getApplication().registerActivityLifecycleCallbacks(holder);
            }
            return holder;
        }
    }

    public void add(QueuedListener entry) {
        synchronized (entries) {
            entries.add(entry);
        }
    }

    @Override
    public void onActivityStopped(Activity stopped) {
        if (stopped != activity) {
            return;
        }
        synchronized (entries) {
            for (QueuedListener entry : entries) {
                entry.cancel();
            }
            entries.clear();
        }
        synchronized (HOLDERS) {
            HOLDERS.remove(activity);
        }
        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity a) {
    }
}
