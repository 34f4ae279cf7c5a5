/*
 * Nine sort-and-filter variants, each holding a lowercase key from sortfilter_1 to sortfilter_9.
 * The accessor viewType() returns that key string, not a number.
 */
package app.briritia.briritia.app.model.gson.startup;

public enum SortFilterType {

    SORTFILTER_1("sortfilter_1"),

    SORTFILTER_2("sortfilter_2"),

    SORTFILTER_3("sortfilter_3"),
    SORTFILTER_4("sortfilter_4"),
    SORTFILTER_5("sortfilter_5"),
    SORTFILTER_6("sortfilter_6"),
    SORTFILTER_7("sortfilter_7"),
    SORTFILTER_8("sortfilter_8"),
    SORTFILTER_9("sortfilter_9");


    private String viewType;

    SortFilterType(String viewType) {
        this.viewType = viewType;
    }

    public String viewType()
    {
        return this.viewType;
    }

}
