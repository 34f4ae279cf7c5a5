// Stands in for androidx.lifecycle.ViewModelStore under its renamed name: the view models by key.
package androidx.lifecycle;

import java.util.HashMap;

public class t0_2 {
    public final HashMap<String, Object> a = new HashMap<>();

    /** clear(): clears every model and forgets them. */
    public final void clear() {
        for (Object model : a.values()) {
            ((p0_2) model).b();
        }
        a.clear();
    }
}
