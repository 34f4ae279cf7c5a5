// Stands in for Retrofit's Platform (retrofit2.Platform, renamed gg.l0_2) on Android: c is the
// platform, a whether it has Java 8 types (default methods), and callbackExecutor() the executor the
// callbacks run on: Android's main thread, as Retrofit's Android platform does.
package gg;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class l0_2 {

    public static final l0_2 c = new l0_2(Build.VERSION.SDK_INT >= 24);

    public final boolean a;
    private Executor mainThread;

    l0_2(boolean hasJava8Types) {
        this.a = hasJava8Types;
    }

    public synchronized Executor callbackExecutor() {
        if (mainThread == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            mainThread = handler::post;
        }
        return mainThread;
    }
}
