// Stands in for OkHttp's CacheControl (okhttp3.CacheControl, renamed cf.i_2) built from all its
// directives (or, by of, from a real okhttp3.CacheControl); toString() gives the Cache-Control
// header value the way OkHttp writes it (the real class has no public constructor for the response
// directives the app may set).
package cf;

public final class i_2 {

    public final boolean noCache;
    public final boolean noStore;
    public final int maxAgeSeconds;
    public final int sMaxAgeSeconds;
    public final boolean isPrivate;
    public final boolean isPublic;
    public final boolean mustRevalidate;
    public final int maxStaleSeconds;
    public final int minFreshSeconds;
    public final boolean onlyIfCached;
    public final boolean noTransform;
    public final boolean immutable;
    private String headerValue;

    /**
     * Unlike OkHttp's private constructor, this one is public, so any mix of directives can be
     * built; a non-null headerValue is what toString returns, with no check against the fields.
     */
    public i_2(boolean noCache, boolean noStore, int maxAgeSeconds, int sMaxAgeSeconds, boolean isPrivate,
            boolean isPublic, boolean mustRevalidate, int maxStaleSeconds, int minFreshSeconds,
            boolean onlyIfCached, boolean noTransform, boolean immutable, String headerValue) {
        this.noCache = noCache;
        this.noStore = noStore;
        this.maxAgeSeconds = maxAgeSeconds;
        this.sMaxAgeSeconds = sMaxAgeSeconds;
        this.isPrivate = isPrivate;
        this.isPublic = isPublic;
        this.mustRevalidate = mustRevalidate;
        this.maxStaleSeconds = maxStaleSeconds;
        this.minFreshSeconds = minFreshSeconds;
        this.onlyIfCached = onlyIfCached;
        this.noTransform = noTransform;
        this.immutable = immutable;
        this.headerValue = headerValue;
    }

    /**
     * Passes no header text, so toString rebuilds the value from the directives, whereas a
     * CacheControl that OkHttp parsed from a single header can give back that header's own text.
     */
    public static i_2 of(okhttp3.CacheControl c) {
        return new i_2(c.noCache(), c.noStore(), c.maxAgeSeconds(), c.sMaxAgeSeconds(), c.isPrivate(),
                c.isPublic(), c.mustRevalidate(), c.maxStaleSeconds(), c.minFreshSeconds(), c.onlyIfCached(),
                c.noTransform(), c.immutable(), null);
    }

    @Override
    public String toString() {
        String result = headerValue;
        if (result == null) {
            StringBuilder b = new StringBuilder();
            if (noCache) b.append("no-cache, ");
            if (noStore) b.append("no-store, ");
            if (maxAgeSeconds != -1) b.append("max-age=").append(maxAgeSeconds).append(", ");
            if (sMaxAgeSeconds != -1) b.append("s-maxage=").append(sMaxAgeSeconds).append(", ");
            if (isPrivate) b.append("private, ");
            if (isPublic) b.append("public, ");
            if (mustRevalidate) b.append("must-revalidate, ");
            if (maxStaleSeconds != -1) b.append("max-stale=").append(maxStaleSeconds).append(", ");
            if (minFreshSeconds != -1) b.append("min-fresh=").append(minFreshSeconds).append(", ");
            if (onlyIfCached) b.append("only-if-cached, ");
            if (noTransform) b.append("no-transform, ");
            if (immutable) b.append("immutable, ");
            if (b.length() == 0) return "";
            b.delete(b.length() - 2, b.length());
            result = b.toString();
            headerValue = result;
        }
        return result;
    }
}
