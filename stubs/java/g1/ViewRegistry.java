// Stands in for androidx.core.view.ViewCompat (core 1.6.0) under a renamed name: the map of views to
// their ViewPropertyAnimatorCompat (sViewPropertyAnimatorMap), which ViewCompat creates on first
// use.
package g1;

import java.util.WeakHashMap;

public final class ViewRegistry {
    public static WeakHashMap viewMap = null;
}
