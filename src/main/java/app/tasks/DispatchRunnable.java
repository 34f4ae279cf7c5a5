/*
 * Runs one deferred action chosen by type, and reads the same three fields differently for each
 * action. The actions are a load callback, delivery of a stored activity result, an intent-sender
 * failure report, a permission check, an index selection, a sweep over a callback list, a stepping
 * rating animation and a bottom sheet state change. The list-taking constructors fix type to 5 and
 * copy the list; the others only store their arguments in different orders. run copies the fields
 * into locals and then casts target and payload to what the chosen case needs, so a mismatched
 * pairing fails with ClassCastException.
 */
package app.tasks;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.emoji2.text.k_2;
import androidx.fragment.app.l_2;

import app.common.IndexSelector;
import app.permissions.PermissionResultCallback;
import app.briritia.briritia.app.widget.apptonize.ApptonizeRatingBar;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Runnable that performs one of several deferred actions, chosen by {@link #type}.
 */
public final class DispatchRunnable implements Runnable {

    public final Object target;
    public final int code;
    public final Object payload;

    /**
     * Not final, unlike the other fields: the list constructors set it to 5 themselves, and the
     * others take it from the caller.
     */
    public int type;

    public DispatchRunnable(k_2 callback, int code) {
        this((List<k_2>) Arrays.asList(Objects.requireNonNull(callback, "initCallback cannot be null")), code, (Throwable) null);
    }

    public DispatchRunnable(int code, ArrayList<k_2> callbacks) {
        this(callbacks, code, (Throwable) null);
    }

    /**
     * Copies the list, so the caller adding or removing entries later does not change what run
     * iterates; the Throwable is stored in target, which case 5 never reads.
     */
    public DispatchRunnable(List<k_2> list, int code, Throwable error) {
        this.type = 5;
        if (list == null) {
            throw new NullPointerException("initCallbacks cannot be null");
        } else {
            this.payload = new ArrayList(list);
            this.code = code;
            this.target = error;
        }
    }

    public DispatchRunnable(Object target, int code, Object payload, int type) {
        this.type = type;
        this.target = target;
        this.code = code;
        this.payload = payload;
    }

    /**
     * The last int is never read.
     */
    public DispatchRunnable(Object target, Object payload, int code, int type, int unused) {
        this.type = type;
        this.target = target;
        this.payload = payload;
        this.code = code;
    }

    public DispatchRunnable(Object payload, Object target, int code, int type) {
        this.type = type;
        this.payload = payload;
        this.target = target;
        this.code = code;
    }

    public final void run() {
        int type = this.type;
        Object payload = this.payload;
        int code = this.code;
        Object target = this.target;
        switch (type) {
            case 0:
                ((LoadCallback) target).onLoad(code, (Bundle) payload);
                return;
            // Looks up the key stored under code in registry.a. With no entry or no callback, the
            // result is parked in registry.f. Otherwise it is delivered only if the key could be
            // removed from registry.d, and silently dropped if not.
            case 1:
                Object result = ((l_2) payload).s;
                androidx.activity.g_2 registry = (androidx.activity.g_2) target;
                String key = (String) registry.a.get(code);
                if (key != null) {
                    androidx.activity.result.e_2 entry = (androidx.activity.result.e_2) registry.e.get(key);
                    if (entry == null || entry.a == null) {
                        registry.g.remove(key);
                        registry.f.put(key, result);
                        return;
                    }
                    androidx.activity.result.b_2 resultCallback = entry.a;
                    if (registry.d.remove(key)) {
                        resultCallback.d(result);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                ((androidx.activity.g_2) target).a(code, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) payload));
                return;
            // Fills one checkPermission result per requested permission against this app's package
            // and reports them under the same code; the activity must also implement
            // PermissionResultCallback.
            case 3:
                String[] permissions = (String[]) payload;
                int[] grantResults = new int[permissions.length];
                Activity activity = (Activity) target;
                PackageManager packageManager = activity.getPackageManager();
                String packageName = activity.getPackageName();
                int length = permissions.length;
                for (int i = 0; i < length; i++) {
                    grantResults[i] = packageManager.checkPermission(permissions[i], packageName);
                }
                ((PermissionResultCallback) activity).onRequestPermissionsResult(code, permissions, grantResults);
                return;
            case 4:
                ((IndexSelector) payload).select(code);
                return;
            // A code of 1 calls b() on every callback in order; any other code calls a() instead.
            case 5:
                List list = (List) payload;
                int size = list.size();
                if (code != 1) {
                    for (int i = 0; i < size; i++) {
                        ((k_2) list.get(i)).a();
                    }
                    return;
                } else {
                    for (int i = 0; i < size; i++) {
                        ((k_2) list.get(i)).b();
                    }
                    return;
                }
            // Each run raises the rating by one and reposts this runnable until 5 is reached; with
            // code 300, the run that lifts the rating to 2 waits 300 - 20 = 280 ms. A null bar or
            // a full rating clears every pending message on the handler, which ends the loop.
            case 6:
                Handler handler = (Handler) target;
                ApptonizeRatingBar apptonizeRatingBar = (ApptonizeRatingBar) payload;
                if (apptonizeRatingBar == null || apptonizeRatingBar.getRating() >= 5.0f) {
                    handler.removeCallbacksAndMessages(null);
                    return;
                } else {
                    apptonizeRatingBar.setRating(apptonizeRatingBar.getRating() + 1.0f);
                    handler.postDelayed(this, (long) (code - (apptonizeRatingBar.getRating() * 10.0f)));
                    return;
                }
            // Any type outside 0 to 6 is treated as a bottom sheet state change, with code used as
            // the state.
            default:
                ((BottomSheetBehavior) target).setState(code);
                return;
        }
    }
}
