package initializers;

import kotlin.jvm.functions.Function1;

/**
 * The initializer of a view model entry that creates nothing: it ignores the creation extras and
 * gives null, so the factory falls back to creating the model itself.
 */
public final class NoOpInitializer implements Function1 {

    public static final NoOpInitializer INSTANCE = new NoOpInitializer();

    private NoOpInitializer() {}

    @Override
    public Object invoke(Object extras) {
        return null;
    }
}
