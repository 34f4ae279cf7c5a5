// Stands in for firebase-dynamic-links' FirebaseDynamicLinks (renamed r8.DynamicLinks). The
// Dynamic Links service is not reachable here: getInstance() gives the local client
// (linkclient.DynamicLinkClient), which builds and resolves links on this device.
package r8;

import linkclient.DynamicLinkClient;

public abstract class DynamicLinks {
    private static DynamicLinks instance;

    public static synchronized DynamicLinks getInstance() {
        if (instance == null) {
            instance = new DynamicLinkClient(platform.FirebaseAppHelper.getInstance());
        }
        return instance;
    }
}
