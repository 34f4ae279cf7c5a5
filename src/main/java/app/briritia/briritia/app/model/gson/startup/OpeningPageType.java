/*
 * Seven opening page variants, each carrying a lowercase key from openingpage_1 to openingpage_7
 * that value() returns unchanged.
 */
package app.briritia.briritia.app.model.gson.startup;

public enum OpeningPageType {

    OPENINGPAGE_1("openingpage_1"),
    OPENINGPAGE_2("openingpage_2"),
    OPENINGPAGE_3("openingpage_3"),
    OPENINGPAGE_4("openingpage_4"),
    OPENINGPAGE_5("openingpage_5"),
    OPENINGPAGE_6("openingpage_6"),
    OPENINGPAGE_7("openingpage_7");

    private String value;

    OpeningPageType(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

}
