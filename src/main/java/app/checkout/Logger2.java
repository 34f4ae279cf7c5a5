package app.checkout;

import android.util.Log;

/**
 * Debug trace points of the network callbacks and the checkout: each writes one debug line to
 * the log under the tag "Apptonize", naming the event.
 */
public final class Logger2 {

    private static final String TAG = "Apptonize";

    private Logger2() {}

    /** A response arrived. */
    public static void logResponse() {
        Log.d(TAG, "response");
    }

    /** A request failed. */
    public static void logFailure() {
        Log.d(TAG, "failure");
    }

    /** An error was handled. */
    public static void logError() {
        Log.d(TAG, "error");
    }

    /** A debug step. */
    public static void logDebug() {
        Log.d(TAG, "debug");
    }

    /** A debug step. */
    public static void debug() {
        Log.d(TAG, "debug");
    }

    /** A step of a callback. */
    public static void log() {
        Log.d(TAG, "log");
    }

    /** The keyboard is about to be closed by an editor action. */
    public static void hideKeyboard() {
        Log.d(TAG, "editor action done");
    }

    /** A response was handled. */
    public static void flush() {
        Log.d(TAG, "response handled");
    }

    /** A purchase order is being submitted. */
    public static void trackPurchase() {
        Log.d(TAG, "purchase submitted");
    }
}
