/*
 * Five supported countries, each holding its lowercase two-letter code string.
 */
package app.ui;

public enum CountryCode {

    NL("nl"),
    DE("de"),
    GB("gb"),
    FR("fr"),
    IT("it");

    public final String code;

    CountryCode(String countryCode) {
        code = countryCode;
    }

}
