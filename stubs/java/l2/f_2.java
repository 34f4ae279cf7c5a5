// Stands in for androidx.savedstate's SavedStateRegistryOwner as the R8 build renamed it (l2.f_2).
package l2;

import androidx.savedstate.SavedStateRegistryOwner;

public interface f_2 extends SavedStateRegistryOwner {
}
