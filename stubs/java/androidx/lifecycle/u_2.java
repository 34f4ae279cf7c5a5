// Stands in for androidx.lifecycle.LifecycleRegistry (lifecycle-runtime 2.3.1) under its renamed
// name: a registry that hands every call on to the real lifecycle it wraps (a fragment view's).
package androidx.lifecycle;

public class u_2 extends LifecycleRegistry {
    public final Lifecycle lifecycle;

    public u_2(LifecycleOwner owner) {
        super(owner);
        this.lifecycle = owner.getLifecycle();
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        lifecycle.addObserver(observer);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        lifecycle.removeObserver(observer);
    }

    @Override
    public State getCurrentState() {
        return lifecycle.getCurrentState();
    }
}
