// Stands in for androidx.core.app.SharedElementCallback (core 1.6.0) under a renamed name. The
// fragment library maps shared elements with an ArrayList of names and an ArrayMap of views; the
// real callback is handed on to the form the app's callbacks override.
package util;

import android.view.View;

import androidx.collection.ArrayMap;
import androidx.core.app.SharedElementCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class ElementTransitionCallback extends SharedElementCallback {
    @Override
    @SuppressWarnings("unchecked")
    public final void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
        onMapSharedElements((ArrayList<String>) names, (ArrayMap<String, View>) sharedElements);
    }

    /** onMapSharedElements(List, Map) as the fragment library calls it. */
    public void onMapSharedElements(ArrayList<String> names, ArrayMap<String, View> sharedElements) {
    }
}
