// Stands in for kotlinx-coroutines' CoroutineScope(context) factory (CoroutineScopeKt) as the R8
// build renamed it (uc.a_2.a).
package uc;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class a_2 {

    private a_2() {
    }

    public static CoroutineScope a(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
