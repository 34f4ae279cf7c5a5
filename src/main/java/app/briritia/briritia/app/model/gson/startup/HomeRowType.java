/*
 * Lists every home section layout style, each with a style key, a numeric viewType and a spanSize.
 * HomeLayout switches on these constants to decide padding and wrapping. For the 1_, 2_, 3_ and 4_
 * rows, spanSize is 12 divided by the leading digit of the key.
 */
package app.briritia.briritia.app.model.gson.startup;

public enum HomeRowType {

    //region home style

    S_ROW_1("s_row_1", 1, 12),

    S_ROW_2("s_row_2", 2, 12),



    /**
     * Each viewType joins the row digit and the index, so ROW_1_10_DEMO is 110 and ROW_2_16 is
     * 216. Every value in the enum is distinct.
     */
    ROW_1_1("1_row_1", 11, 12),

    ROW_1_2("1_row_2", 12, 12),

    ROW_1_3("1_row_3", 13, 12),

    ROW_1_4("1_row_4", 14, 12),

    ROW_1_5("1_row_5", 15, 12),

    ROW_1_6_DUPLICATE_OF_ROW_1_5("1_row_6", 16, 12),

    ROW_1_7("1_row_7", 17, 12),

    ROW_1_8("1_row_8", 18, 12),

    ROW_1_9("1_row_9", 19, 12),

    ROW_1_10_DEMO("1_row_10", 110, 12),

    ROW_1_11_DEMO("1_row_11", 111, 12),

    ROW_1_12("1_row_12", 112, 12),

    ROW_1_13("1_row_13", 113, 12),

    ROW_1_14("1_row_14", 114, 12),

    ROW_1_15("1_row_15", 115, 12),

    ROW_1_16("1_row_16", 116, 12),

    ROW_1_17("1_row_17", 117, 12),



    /**
     * Span 6 here matches the six nulls HomeLayout appends to an odd-sized ROW_2 list.
     */
    ROW_2_1("2_row_1", 21, 6),

    ROW_2_2("2_row_2", 22, 6),

    ROW_2_3("2_row_3", 23, 6),

    ROW_2_4("2_row_4", 24, 6),

    ROW_2_5("2_row_5", 25, 6),

    ROW_2_6("2_row_6", 26, 6),

    ROW_2_7("2_row_7", 27, 6),

    ROW_2_8("2_row_8", 28, 6),

    ROW_2_9("2_row_9", 29, 6),

    ROW_2_10("2_row_10", 210, 6),

    ROW_2_11("2_row_11", 211, 6),

    ROW_2_12("2_row_12", 212, 6),

    ROW_2_13_DEMO("2_row_13", 213, 6),

    ROW_2_14_DEMO("2_row_14", 214, 6),

    ROW_2_15("2_row_15", 215, 6),

    ROW_2_16("2_row_16", 216, 6),



    /**
     * Span 4 equals the number of nulls HomeLayout adds per missing cell for ROW_3 styles.
     */
    ROW_3_1("3_row_1", 31, 4),

    ROW_3_2("3_row_2", 32, 4),

    ROW_3_3("3_row_3", 33, 4),



    /**
     * Span 3 likewise equals the per-cell null count for ROW_4 styles.
     */
    ROW_4_1("4_row_1", 41, 3),

    ROW_4_2("4_row_2", 42, 3),

    ROW_4_3("4_row_3", 43, 3);

    //endregion

    private String style;
    private int viewType;
    private int spanSize;

    HomeRowType(String style, int viewType, int spanSize) {
        this.style = style;
        this.viewType = viewType;
        this.spanSize = spanSize;
    }



    public int spanSize() {
        return spanSize;
    }



    public String style() {
        return style;
    }



    public int viewType() {
        return viewType;
    }

}
