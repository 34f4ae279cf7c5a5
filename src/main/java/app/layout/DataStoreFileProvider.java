/*
 * Supplies the file behind a named preferences store when it is called as a zero-argument Kotlin
 * function. It reads the name from the held store.NamedStore and combines it through Checks.concat
 * with a preferences suffix and a directory part. The result is resolved under the application's
 * files directory.
 */
package app.layout;

import android.content.Context;

import checks.Checks;

import java.io.File;

public final class DataStoreFileProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Object context;
    public final Object nameSource;

    public DataStoreFileProvider(Context context, Object nameSource) {
        // Arity zero for the Kotlin Lambda base, matching invoke taking no arguments.
        super(0);
        this.context = context;
        this.nameSource = nameSource;
    }

    @Override
    public final Object invoke() {
        Context applicationContext = (Context) this.context;
        Checks.requireExpression(applicationContext, "applicationContext");
        String name = ((store.NamedStore) this.nameSource).name;
        Checks.requireParameter(name, "name");
        String fileName = Checks.concat(".preferences_pb", name);
        Checks.requireParameter(fileName, "fileName");
        return new File(applicationContext.getApplicationContext().getFilesDir(), Checks.concat(fileName, "datastore/"));
    }
}
