// Stands in for firebase-common's FirebaseApp as the R8 build inlined it
// (platform.FirebaseAppHelper): a thin view of the real default FirebaseApp with the fields the
// inlined code reads (options.apiKey, context); init() is the deleted-app check.
package platform;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public final class FirebaseAppHelper {
    private static FirebaseAppHelper instance;

    public final FirebaseApp app;
    public final Options options;
    public final Context context;

    private FirebaseAppHelper(FirebaseApp app) {
        this.app = app;
        this.options = new Options(app.getOptions().getApiKey());
        this.context = app.getApplicationContext();
    }

    public static synchronized FirebaseAppHelper getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseAppHelper(app);
        }
        return instance;
    }

    /** Throws IllegalStateException once the app has been deleted, as every FirebaseApp call does. */
    public void init() {
        app.getOptions();
    }

    /** The FirebaseOptions fields that the inlined code reads. */
    public static final class Options {
        public final String apiKey;

        public Options(String apiKey) {
            this.apiKey = apiKey;
        }
    }
}
