// Stands in for ViewModelProvider.NewInstanceFactory.getInstance() under a renamed name: the shared
// factory that creates view models through their no-argument constructor.
package defaults;

public final class FactoryDefaults {
    private static final androidx.lifecycle.s0_2 INSTANCE = new androidx.fragment.app.t0_2();

    public static androidx.lifecycle.s0_2 instance() {
        return INSTANCE;
    }
}
