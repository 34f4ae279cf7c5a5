// Stands in for f6.t1_2, into which the R8 build merged an ML Kit telemetry record (registered by
// app/core/AppServices.java, no field read) and androidx.core's SharedElementCallback, whose
// onMapSharedElements it names d(names, sharedElements); the real callback hands on to d.
package f6;

import android.view.View;

import androidx.core.app.SharedElementCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class t1_2 extends SharedElementCallback {

    /** Maps the shared element names to views; by default the mapping is left as it is. */
    public void d(ArrayList names, p.b_2 sharedElements) {
    }

    @Override
    public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
        p.b_2 mapped = new p.b_2();
        mapped.putAll(sharedElements);
        d(new ArrayList(names), mapped);
        sharedElements.clear();
        for (Map.Entry<Object, Object> entry : mapped.entrySet()) {
            sharedElements.put((String) entry.getKey(), (View) entry.getValue());
        }
    }
}
