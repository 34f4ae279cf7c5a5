// Stands in for firebase-config's FirebaseRemoteConfigSettings and its Builder, which the R8 build
// merged into this package (androidx.emoji2.text.b0_2): b(seconds) sets the minimum fetch
// interval, a(seconds) the fetch timeout, and b0_2(builder) builds the settings.
package androidx.emoji2.text;

public final class b0_2 {
    // The R8 build merged several classes into this one; the int constructor's value names which.
    public final int kind;
    public long minimumFetchIntervalInSeconds = fetch.FetchSettings.DEFAULT_INTERVAL;
    public long fetchTimeoutInSeconds = 60L;

    public b0_2(int kind) {
        this.kind = kind;
    }

    public b0_2(b0_2 builder) {
        this.kind = builder.kind;
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
        this.fetchTimeoutInSeconds = builder.fetchTimeoutInSeconds;
    }

    public b0_2 b(long seconds) {
        if (seconds < 0L) {
            throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. " + seconds + " is an invalid argument");
        }
        minimumFetchIntervalInSeconds = seconds;
        return this;
    }

    public b0_2 a(long seconds) {
        if (seconds < 0L) {
            throw new IllegalArgumentException("Fetch connection timeout has to be a non-negative number. " + seconds + " is an invalid argument");
        }
        fetchTimeoutInSeconds = seconds;
        return this;
    }
}
