// Stands in for firebase-components' ComponentFactory as the R8 build renamed it
// (components.ComponentFactory, create as createAccumulator); the default method lets it serve as
// the real ComponentFactory.
package components;

import androidx.appcompat.widget.n4_2;

import com.google.firebase.components.ComponentContainer;

public interface ComponentFactory extends com.google.firebase.components.ComponentFactory<Object> {
    Object createAccumulator(n4_2 container);

    @Override
    default Object create(ComponentContainer container) {
        return createAccumulator(new n4_2(container));
    }
}
