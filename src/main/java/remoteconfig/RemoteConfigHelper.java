package remoteconfig;

import remote.RemoteConfigClient;

/**
 * Evaluates the Remote Config conditions that home content blocks carry: a condition names a
 * Remote Config parameter, and it holds when that parameter is true.
 */
public final class RemoteConfigHelper {

    private static RemoteConfigHelper instance;

    public static synchronized RemoteConfigHelper getInstance() {
        if (instance == null) {
            instance = new RemoteConfigHelper();
        }
        return instance;
    }

    public boolean evaluateCondition(String condition) {
        return RemoteConfigClient.getInstance().getBoolean(condition);
    }
}
