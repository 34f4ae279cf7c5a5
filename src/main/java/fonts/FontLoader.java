package fonts;

import android.content.Context;
import android.os.Handler;

import app.ui.FontState;

import com.google.android.gms.internal.measurement.o4_2;

/**
 * One font of the startup layout being loaded: SplashFragment requests it once per weight on the
 * loader's handler thread, and the callback (the fragment and the font level) is told when every
 * weight is done. Cancelling sets cancelled and drops the callback.
 */
public final class FontLoader {

    public final Context context;

    public o4_2 callback;

    /** The weights done so far. */
    public FontState state;

    public boolean cancelled;

    /** Runs the provider requests; created with the first request. */
    public Handler handler;

    public FontLoader(Context context, o4_2 callback) {
        this.context = context;
        this.callback = callback;
    }
}
