package app.checkout;

import java.util.List;

/**
 * Whether a part of the app that the startup configuration fills is switched on.
 */
public final class FeatureFlagsHelper {

    private FeatureFlagsHelper() {}

    /** On when the configuration gives it any entries (for the drawer: menu items). */
    public static boolean isEnabled(List<?> entries) {
        return entries != null && !entries.isEmpty();
    }
}
