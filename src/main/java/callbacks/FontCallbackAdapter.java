/*
 * Wraps a FontResultCallback for a FontsContractCompat request. Each of the two overridden
 * callbacks keeps its argument in a final local and posts a Runnable that passes it on unchanged,
 * so the wrapped callback gets either the typeface or the failure reason on the main thread, in
 * the order they were posted.
 */
package callbacks;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

import androidx.core.provider.FontsContractCompat;

import fonts.FontResultCallback;

/**
 * Hands the font provider's answer, which arrives on the loader's thread, to the result callback
 * on the main thread.
 */
public final class FontCallbackAdapter extends FontsContractCompat.FontRequestCallback {

    private final FontResultCallback callback;
    /**
     * Bound to the main looper when the adapter is built, so posts land on the main thread
     * whichever thread creates the adapter.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public FontCallbackAdapter(FontResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onTypefaceRetrieved(final Typeface typeface) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onTypefaceRetrieved(typeface);
            }
        });
    }

    @Override
    public void onTypefaceRequestFailed(final int reason) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onTypefaceRequestFailed(reason);
            }
        });
    }
}
