// Stands in for OkHttp's internal utilities (okhttp3.internal.Util) as the inlined header checks in
// app/http/CommonModule use them: format (String.format in Locale.US) and isSensitiveHeader (a
// header whose value must not appear in a message).
package httputil;

import java.util.Locale;

public final class HttpUtil {

    private HttpUtil() {
    }

    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }

    public static boolean isSensitiveHeader(String name) {
        return name.equalsIgnoreCase("Authorization") || name.equalsIgnoreCase("Cookie")
                || name.equalsIgnoreCase("Proxy-Authorization") || name.equalsIgnoreCase("Set-Cookie");
    }
}
