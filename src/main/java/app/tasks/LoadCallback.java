package app.tasks;

import android.os.Bundle;

/**
 * Told to load with a request code and its arguments (DispatchRunnable type 0).
 */
public interface LoadCallback {

    void onLoad(int code, Bundle args);
}
