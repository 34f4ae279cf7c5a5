// Stands in for firebase-components' ComponentFactory as the R8 build renamed it (n8.f_2, create
// as j); the default method lets an implementation serve as the real ComponentFactory.
package n8;

import androidx.appcompat.widget.n4_2;

import com.google.firebase.components.ComponentContainer;

public interface f_2 extends com.google.firebase.components.ComponentFactory<Object> {
    Object j(n4_2 container);

    @Override
    default Object create(ComponentContainer container) {
        return j(new n4_2(container));
    }
}
