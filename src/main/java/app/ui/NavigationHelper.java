package app.ui;

/**
 * Static helpers (R8 merged them into one class).
 *
 * Shop countries: the shop id may start with a country code ("NL-1234"), which picks the country's
 * backend host. Country ids are 1 (NL), 2 (DE) and 3, the default host, which has no code. Every
 * country's host is the one the system property shop.baseUrl names (a URL ending in "/"), by
 * default the shop's backend host.
 */
public final class NavigationHelper {

    public static final String BASE_URL_PROPERTY = "shop.baseUrl";
    public static final String DEFAULT_BASE_URL = "https://api.shop-backend.example/";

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

    /** A new transaction of the fragment manager (the second argument is the same manager). */
    public static androidx.fragment.app.a_2 beginTransaction(androidx.fragment.app.r0_2 fragmentManager,
                                                             androidx.fragment.app.r0_2 sameManager) {
        return new androidx.fragment.app.a_2(fragmentManager);
    }

    /** The same as beginTransaction. */
    public static androidx.fragment.app.a_2 newTransaction(androidx.fragment.app.r0_2 fragmentManager,
                                                           androidx.fragment.app.r0_2 sameManager) {
        return beginTransaction(fragmentManager, sameManager);
    }

    /**
     * Sets up the activity's navigation for a screen: whether the drawer can be opened, whether
     * the bottom bar shows, and the drawer's tab state (1 also returns the drawer to its root).
     */
    public static void setupNavigation(app.briritia.briritia.app.activity.MainActivity activity,
                                       boolean drawerEnabled, boolean bottomBarVisible, int tabState) {
        activity.setDrawerLocked(drawerEnabled);
        activity.setBottomNavVisible(bottomBarVisible);
        activity.setDrawerTabState(tabState);
    }

    /** The API value of a gender option (1 male, 2 female). */
    public static String genderKey(int genderId) {
        return genderId == 1 ? "male" : "female";
    }

    /** The title of a gender option (1 male, 2 female). */
    public static int genderTitleRes(int genderId) {
        return genderId == 1 ? app.briritia.briritia.R.string.gender_male : app.briritia.briritia.R.string.gender_female;
    }

    /**
     * The API value of a gender given as its title or its API value (either case); null for a
     * null or unknown gender.
     */
    public static String toGenderCode(String gender) {
        if (gender == null) {
            return null;
        }
        for (int genderId = 1; genderId <= 2; genderId++) {
            if (gender.equalsIgnoreCase(genderKey(genderId))
                    || gender.equalsIgnoreCase(com.bumptech.glide.e_2.f(genderTitleRes(genderId)))) {
                return genderKey(genderId);
            }
        }
        return null;
    }

    /** The same as toGenderCode. */
    public static String toGender(String gender) {
        return toGenderCode(gender);
    }

    /** The same as toGenderCode. */
    public static String genderToString(String gender) {
        return toGenderCode(gender);
    }

    /** The device's region is the Netherlands. */
    public static boolean isRegionNl() {
        return "NL".equalsIgnoreCase(java.util.Locale.getDefault().getCountry());
    }

    /** The device's region is Germany. */
    public static boolean isRegionDe() {
        return "DE".equalsIgnoreCase(java.util.Locale.getDefault().getCountry());
    }

    /** The device's region is neither the Netherlands nor Germany. */
    public static boolean hasOtherOption() {
        return !isRegionNl() && !isRegionDe();
    }

    /** In the Netherlands only the Dutch and German shops are offered. */
    public static boolean isRestrictedShop() {
        return isRegionNl();
    }

    /** In Germany only the Dutch and German shops are offered. */
    public static boolean isRestrictedApp() {
        return isRegionDe();
    }

    /** Whether the app asks for the shop's country first (system property shop.countryPicker). */
    public static boolean isCountryPickerEnabled() {
        return Boolean.getBoolean("shop.countryPicker");
    }

    /** Whether the app asks for the shop's language first (system property shop.languagePicker). */
    public static boolean isLanguagePickerEnabled() {
        return Boolean.getBoolean("shop.languagePicker");
    }

    /** Whether the app asks for the shop's currency first (system property shop.currencyPicker). */
    public static boolean isCurrencyPickerEnabled() {
        return Boolean.getBoolean("shop.currencyPicker");
    }
}
