// Stands in for com.mikepenz.fastadapter.IAdapterExtension (fastadapter) under its renamed name.
package pb;

import android.os.Bundle;

public interface AdapterExtension {
    /** Restores this extension's state from a saved bundle. */
    void withSavedInstanceState(Bundle savedInstanceState);
}
