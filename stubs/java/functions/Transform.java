// Stands in for a Kotlin function type (kotlin.jvm.functions.Function1) under the name the app's
// build gave it: closeResource is the function; the default invoke hands the Kotlin call on to it.
package functions;

import kotlin.jvm.functions.Function1;

public interface Transform extends Function1<Object, Object> {

    Object closeResource(Object argument);

    @Override
    default Object invoke(Object argument) {
        return closeResource(argument);
    }
}
