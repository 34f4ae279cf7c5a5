// Stands in for the factory of FragmentManagerViewModel (fragment 1.3.6) under its renamed name: it
// creates view models through their no-argument constructor.
package androidx.fragment.app;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.s0_2;

import viewmodel.CreationExtras;

public final class t0_2 implements s0_2 {
    @Override
    public ViewModel c(Class modelClass) {
        try {
            return (ViewModel) modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }

    @Override
    public ViewModel d(Class modelClass, CreationExtras extras) {
        return c(modelClass);
    }
}
