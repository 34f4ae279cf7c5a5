/*
 * Creates view models from a list of entries, each pairing a class with an initializer. d scans
 * all entries for one whose modelClass equals the requested class and invokes its initializer with
 * the extras; c always throws, so creation must go through d.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.s0_2;

import kotlin.jvm.internal.Intrinsics;

public final class InitializerViewModelFactory implements s0_2 {
    public final InitializerEntry[] initializers;

    public InitializerViewModelFactory(InitializerEntry... initializers) {
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        this.initializers = initializers;
    }

    @Override
    public final ViewModel c(Class modelClass) {
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    @Override
    public final ViewModel d(Class modelClass, CreationExtras extras) {
        ViewModel viewModel = null;
        // The last initializer registered for the class wins.
        for (InitializerEntry initializerEntry : this.initializers) {
            if (Intrinsics.areEqual(initializerEntry.modelClass, modelClass)) {
                Object created = initializerEntry.initializer.invoke(extras);
                // A result that is not a ViewModel resets the match to null, even if an earlier
                // entry had produced one.
                viewModel = created instanceof ViewModel ? (ViewModel) created : null;
            }
        }
        if (viewModel != null) {
            return viewModel;
        }
        // Reached when no entry's class equals modelClass exactly (a subclass does not match), or
        // when the last match gave no ViewModel.
        throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
    }
}
