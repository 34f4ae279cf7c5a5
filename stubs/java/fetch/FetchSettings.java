// Stands in for firebase-config's ConfigFetchHandler constants (renamed fetch.FetchSettings):
// the default minimum fetch interval, 12 hours in seconds.
package fetch;

public final class FetchSettings {
    public static final long DEFAULT_INTERVAL = 12L * 60L * 60L;

    private FetchSettings() {
    }
}
