// Stands in for kotlinx-coroutines' Dispatchers as the R8 build renamed it (re.e0_2): b = IO.
package re;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class e0_2 {

    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private e0_2() {
    }
}
