/*
 * Lists the overview layouts, each with a style string, an int view type and a grid span count.
 * Every viewType in the list differs, so each constant can be told apart by viewType alone. Span
 * count follows the group: 1 for the _1_ and imageleft rows, 2 for the _2_ and s rows, and 3 for
 * the _3_ rows.
 */
package app.briritia.briritia.app.model.gson.startup;

public enum LayoutStyle {

    LOCAL_OVERVIEW_LOOKBOOK("", 1000, 1),

    OVERVIEW_S_ROW_1("overview_s_row_1", 1127, 2),

    OVERVIEW_IMAGELEFT_1("overview_imageleft_1", 1, 1),
    OVERVIEW_IMAGELEFT_2("overview_imageleft_2", 2, 1),
    OVERVIEW_IMAGELEFT_3("overview_imageleft_3", 3, 1),
    OVERVIEW_IMAGELEFT_4("overview_imageleft_4", 4, 1),
    OVERVIEW_IMAGELEFT_5("overview_imageleft_5", 5, 1),

    OVERVIEW_1_ROW_1("overview_1_row_1", 11, 1),
    OVERVIEW_1_ROW_2("overview_1_row_2", 12, 1),

    OVERVIEW_2_ROW_1("overview_2_row_1", 21, 2),
    OVERVIEW_2_ROW_2("overview_2_row_2", 22, 2),
    OVERVIEW_2_ROW_3("overview_2_row_3", 23, 2),
    OVERVIEW_2_ROW_4("overview_2_row_4", 24, 2),
    OVERVIEW_2_ROW_5("overview_2_row_5", 25, 2),
    OVERVIEW_2_ROW_6("overview_2_row_6", 26, 2),
    OVERVIEW_2_ROW_7("overview_2_row_7", 27, 2),
    /**
     * Despite its name, this constant keeps its own style string and its own view type, 28, which
     * differs from OVERVIEW_2_ROW_4's 24.
     */
    OVERVIEW_2_ROW_8_DUPLICATE_OF_OVERVIEW_2_ROW_4("overview_2_row_8", 28, 2),
    OVERVIEW_2_ROW_9_DUPLICATE_OF_OVERVIEW_2_ROW_7("overview_2_row_9", 29, 2),
    OVERVIEW_2_ROW_10("overview_2_row_10", 210, 2),
    OVERVIEW_2_ROW_11("overview_2_row_11", 211, 2),
    OVERVIEW_2_ROW_13("overview_2_row_13", 213, 2),
    OVERVIEW_2_ROW_D1("overview_2_row_D1", 201, 2),

    OVERVIEW_3_ROW_1("overview_3_row_1", 31, 3),
    OVERVIEW_3_ROW_2("overview_3_row_2", 32, 3);

    private String style;
    private int viewType;
    private int spanCount;

    // Constructor

    LayoutStyle(String style, int viewType, int spanCount) {
        this.style = style;
        this.viewType = viewType;
        this.spanCount = spanCount;
    }

    // Getters

    public int spanCount() {
        return spanCount;
    }

    public String style() {
        return style;
    }

    public int viewType() {
        return viewType;
    }

}
