package checkout;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * A payment method of a payment provider, with its icon and options. selected and the answers to
 * the options are the customer's choices, not part of the JSON.
 */
public final class PaymentMethod {

    @SerializedName("providerid")
    private String providerId;
    @SerializedName("methodid")
    private String methodId;
    private String name;
    private String icon;
    private ArrayList<CheckoutOption> options;
    private boolean selected;
    private HashMap<String, String> selectedOptions = new HashMap<>();

    public PaymentMethod() {}

    public String getProviderId() {
        return providerId;
    }

    public String getMethodId() {
        return methodId;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public ArrayList<CheckoutOption> getOptions() {
        return options;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The customer's answers by option key; answers are removed when a box is unchecked or a
     * field emptied.
     */
    public HashMap<String, String> getSelectedOptions() {
        return selectedOptions;
    }

    public void resetSelectedOptions() {
        selectedOptions.clear();
    }

    /**
     * True when every option has a non-blank answer; a method without options has nothing to answer.
     */
    public boolean isAllOptionsSelected() {
        return MethodOption.allAnswered(options, selectedOptions);
    }
}
