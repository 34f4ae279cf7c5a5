package form;

/**
 * The input of a checkout option: a text field, a check box, a date or a select box. type() is
 * the "type" text of the option in the JSON.
 */
public enum InputType {

    INPUT("input"),
    CHECK("check"),
    DATE("date"),
    SELECTBOX("selectbox");

    private final String type;

    InputType(String type) {
        this.type = type;
    }

    public String type() {
        return type;
    }

    /**
     * Trims and ignores case. Null, blank or unknown text gives INPUT.
     */
    public static InputType from(String text) {
        if (text != null) {
            for (InputType inputType : values()) {
                if (text.trim().equalsIgnoreCase(inputType.type)) {
                    return inputType;
                }
            }
        }
        return INPUT;
    }
}
