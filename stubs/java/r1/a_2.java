// Stands in for datastore-preferences' PreferenceDataStoreSingletonDelegate as the R8 build
// renamed it (r1.a_2); DataStore is not served on Maven Central. It keeps what the preferences
// data store named name is made from: the corruption handler, the migrations and the scope its
// reads and writes run in.
package r1;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class a_2 {

    public final String name;
    public final q1.a_2 corruptionHandler;
    public final Function1 produceMigrations;
    public final CoroutineScope scope;

    public a_2(String name, q1.a_2 corruptionHandler, Function1 produceMigrations, CoroutineScope scope) {
        this.name = name;
        this.corruptionHandler = corruptionHandler;
        this.produceMigrations = produceMigrations;
        this.scope = scope;
    }
}
