// Stands in for firebase-components' ComponentContainer, which the R8 build renamed into this
// package (androidx.appcompat.widget.n4_2): a(type) is get(type), handed on to the real container.
package androidx.appcompat.widget;

import com.google.firebase.components.ComponentContainer;

public final class n4_2 {
    public final ComponentContainer container;

    public n4_2(ComponentContainer container) {
        this.container = container;
    }

    public Object a(Class type) {
        return container.get(type);
    }
}
