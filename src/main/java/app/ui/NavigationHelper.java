package app.ui;

/**
 * Static helpers (R8 merged them into one class).
 *
 * Shop countries: the shop id may start with a country code ("NL-1234"), which picks the country's
 * backend host. Country ids are 1 (NL), 2 (DE) and 3, the default host, which has no code. Every
 * country's host is the one the system property shop.baseUrl names (a URL ending in "/"), by
 * default the stand-in shop server on this machine.
 */
public final class NavigationHelper {

    public static final String BASE_URL_PROPERTY = "shop.baseUrl";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    private NavigationHelper() {
    }

    /** The backend host of the country, ending in "/". */
    public static String getBaseUrl(int countryId) {
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    /** The code a shop id may start with for the country; the default country has none (""). */
    public static String getCountryCode(int countryId) {
        switch (countryId) {
            case 1:
                return "NL";
            case 2:
                return "DE";
            default:
                return "";
        }
    }

    /** The builder's text followed by the two parts. */
    public static String buildUrl(StringBuilder builder, String part, String end) {
        builder.append(part);
        builder.append(end);
        return builder.toString();
    }
}
