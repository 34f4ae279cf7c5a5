package app.dialogs;

import app.briritia.briritia.app.activity.MainActivity;

/**
 * Posted when back was pressed once on the last screen (kind 1): once it runs, a further back
 * press asks again instead of closing the app.
 */
public final class BackPressHandler implements Runnable {

    public final MainActivity activity;
    public final int kind;

    public BackPressHandler(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.exitArmed = false;
    }
}
