// Stands in for firebase-config's FirebaseRemoteConfig (renamed remote.RemoteConfigClient); the
// Remote Config service is not reachable here. The values are the local defaults: those of the
// app's XML resource remote_config_defaults (the defaults-map format of setDefaultsAsync), when
// the app has one. A fetch brings nothing new from anywhere, so fetchAndActivate() succeeds with
// false (nothing newly activated) and every value keeps answering its default.
package remote;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import androidx.emoji2.text.b0_2;

import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import tasks.PendingTask;

/**
 * Every value comes from defaults read once, on the first getInstance(), from the app's
 * remote_config_defaults XML resource; Firebase Remote Config loads no defaults until
 * setDefaultsAsync is called and serves values fetched from its server, while here nothing is ever
 * fetched.
 */
public final class RemoteConfigClient {
    private static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static RemoteConfigClient instance;

    private final ExecutorService service = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "remote-config");
        thread.setDaemon(true);
        return thread;
    });
    public final Executor executor = service;
    private final Map<String, String> defaults;
    private volatile b0_2 settings = new b0_2(0);

    private RemoteConfigClient(Map<String, String> defaults) {
        this.defaults = defaults;
    }

    public static synchronized RemoteConfigClient getInstance() {
        if (instance == null) {
            instance = new RemoteConfigClient(readDefaults(platform.FirebaseAppHelper.getInstance().context));
        }
        return instance;
    }

    public void setConfigSettings(b0_2 settings) {
        this.settings = settings;
    }

    /**
     * Always completes with false on the remote-config thread without contacting any server,
     * unlike the real call, which fetches and may activate new values.
     */
    public PendingTask fetchAndActivate() {
        return new PendingTask(Tasks.call(executor, () -> Boolean.FALSE));
    }

    public String getString(String key) {
        String value = defaults.get(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        return TRUE_REGEX.matcher(getString(key)).matches();
    }

    private static Map<String, String> readDefaults(Context context) {
        Map<String, String> values = new HashMap<>();
        int id = context.getResources().getIdentifier("remote_config_defaults", "xml", context.getPackageName());
        if (id == 0) {
            return values;
        }
        try (XmlResourceParser parser = context.getResources().getXml(id)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null && value != null) {
                        values.put(key, value);
                    }
                    if ("entry".equals(parser.getName())) {
                        key = null;
                        value = null;
                    }
                    tag = null;
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if (tag.equals("key")) {
                        key = parser.getText();
                    } else if (tag.equals("value")) {
                        value = parser.getText();
                    }
                }
            }
        } catch (Exception e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        return values;
    }
}
