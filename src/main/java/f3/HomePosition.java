package f3;

/**
 * Where a featured product group is shown: below home section 1, 2 or 3.
 */
public enum HomePosition {

    BELOW_HOME1("below_home1"),
    BELOW_HOME2("below_home2"),
    BELOW_HOME3("below_home3");

    private final String value;

    HomePosition(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Trims and ignores case; null for null, blank or unknown text.
     */
    public static HomePosition from(String text) {
        if (text != null) {
            for (HomePosition position : values()) {
                if (text.trim().equalsIgnoreCase(position.value)) {
                    return position;
                }
            }
        }
        return null;
    }
}
