// Stands in for the ActivityResultRegistry of ComponentActivity (activity 1.2.4) under its renamed
// name: the registered keys by request code, the callbacks by key, the keys launched and not yet
// answered, and the results waiting for a callback.
package androidx.activity;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.e_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class g_2 {
    /** mRcToKey. */
    public final Map<Integer, String> a = new HashMap<>();
    /** mLaunchedKeys. */
    public final ArrayList<String> d = new ArrayList<>();
    /** mKeyToCallback. */
    public final Map<String, e_2> e = new HashMap<>();
    /** mPendingResults. */
    public final Map<String, Object> f = new HashMap<>();
    /** mParsedPendingResults. */
    public final Map<String, Object> g = new HashMap<>();

    /** dispatchResult(requestCode, resultCode, data): false when the code is not registered. */
    @SuppressWarnings("unchecked")
    public final boolean a(int requestCode, int resultCode, Intent data) {
        String key = a.get(requestCode);
        if (key == null) {
            return false;
        }
        e_2 entry = e.get(key);
        if (entry != null && entry.a != null && d.remove(key)) {
            entry.a.d(entry.b.parseResult(resultCode, data));
        } else {
            g.remove(key);
            f.put(key, new ActivityResult(resultCode, data));
        }
        return true;
    }
}
