// Stands in for androidx.lifecycle.LifecycleRegistry (lifecycle-runtime 2.3.1) under its renamed
// name: a Lifecycle that hands every call on to the real lifecycle it wraps.
package androidx.lifecycle;

public class u_2 extends Lifecycle {
    public final Lifecycle lifecycle;

    public u_2(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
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
