/*
 * Pairs a model class with an initializer function; the constructor always uses
 * NoOpInitializer.INSTANCE, whatever class it is given.
 */
package viewmodel;

import kotlin.jvm.functions.Function1;

import initializers.NoOpInitializer;

public final class InitializerEntry {
    public final Class modelClass;
    public final Function1 initializer;

    public InitializerEntry(Class modelClass) {
        NoOpInitializer noOpInitializer = NoOpInitializer.INSTANCE;
        this.modelClass = modelClass;
        this.initializer = noOpInitializer;
    }
}
