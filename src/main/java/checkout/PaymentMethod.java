package checkout;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * A payment method of a payment provider, with its icon and options. selected and the answers to
 * the options are the customer's choices, not part of the JSON.
 */
public final class PaymentMethod implements Parcelable, Serializable {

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in PaymentMethod(Parcel) must match this write order.
        dest.writeString(this.providerId);
        dest.writeString(this.methodId);
        dest.writeString(this.name);
        dest.writeString(this.icon);
        dest.writeTypedList(this.options);
        dest.writeByte((byte) (this.selected ? 1 : 0));
        dest.writeSerializable(this.selectedOptions);
    }

    public PaymentMethod(Parcel in) {
        this.providerId = in.readString();
        this.methodId = in.readString();
        this.name = in.readString();
        this.icon = in.readString();
        this.options = in.createTypedArrayList(CheckoutOption.CREATOR);
        this.selected = in.readByte() != 0;
        this.selectedOptions = (HashMap<String, String>) in.readSerializable();
        if (this.selectedOptions == null) {
            this.selectedOptions = new HashMap<>();
        }
    }

    public static final Parcelable.Creator<PaymentMethod> CREATOR = new Parcelable.Creator<PaymentMethod>() {
        @Override
        public PaymentMethod createFromParcel(Parcel source) {
            return new PaymentMethod(source);
        }

        @Override
        public PaymentMethod[] newArray(int size) {
            return new PaymentMethod[size];
        }
    };
}
