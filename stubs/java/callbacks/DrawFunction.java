// Stands in for a Kotlin function type (kotlin.jvm.functions.Function1) under the name the app's
// build gave it: draw is the function; the default invoke hands the Kotlin call on to it.
package callbacks;

import kotlin.jvm.functions.Function1;

public interface DrawFunction extends Function1<Object, Object> {

    Object draw(Object argument);

    @Override
    default Object invoke(Object argument) {
        return draw(argument);
    }
}
