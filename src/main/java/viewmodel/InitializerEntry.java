package viewmodel;

import functions.Initializer;

import initializers.NoOpInitializer;

public final class InitializerEntry {
    public final Class modelClass;
    public final Initializer initializer;

    /**
     * Always uses the no-op initializer. Only the model class differs between entries.
     */
    public InitializerEntry(Class modelClass) {
        NoOpInitializer noOpInitializer = NoOpInitializer.INSTANCE;
        this.modelClass = modelClass;
        this.initializer = noOpInitializer;
    }
}
