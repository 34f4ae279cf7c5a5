// Stands in for firebase-components' Lazy as the R8 build renamed it (lazyinit.LazyValue): the
// provider is asked once, on the first get().
package lazyinit;

import com.google.firebase.components.Lazy;
import com.google.firebase.inject.Provider;

public final class LazyValue extends Lazy<Object> {
    public LazyValue(Provider<Object> provider) {
        super(provider);
    }
}
