// Stands in for androidx.lifecycle.viewmodel.CreationExtras (lifecycle-viewmodel 2.5; the served
// lifecycle 2.3.1 has none): the extra values handed to a ViewModelProvider.Factory, by key.
package viewmodel;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class CreationExtras {
    public final Map<Object, Object> map = new LinkedHashMap<>();

    /** The value stored under key, or null. */
    public Object get(Object key) {
        return map.get(key);
    }
}
