// Stands in for datastore-preferences' default produceMigrations lambda as the R8 build renamed
// it (u.g_2.u): for any context it gives no migrations.
package u;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class g_2 implements Function1<Object, List<Object>> {

    public static final g_2 u = new g_2();

    private g_2() {
    }

    @Override
    public List<Object> invoke(Object context) {
        return Collections.emptyList();
    }
}
