package launch;

import app.briritia.briritia.app.activity.MainActivity;

/**
 * Posted when the splash page goes away (kind 0): a moment later, the "rate the app" prompt is
 * offered if it is due.
 */
public final class LaunchRunnable implements Runnable {

    public final MainActivity activity;
    public final int kind;

    public LaunchRunnable(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.maybeShowRateBanner();
        }
    }
}
