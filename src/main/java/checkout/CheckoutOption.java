package checkout;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

import form.InputType;

/**
 * An option of a payment method that the customer fills in or picks (bank, terms, date ...).
 * payload is the customer's answer: the text, "1" for a checked box, the date, or the chosen
 * select-box value id.
 */
public final class CheckoutOption implements Parcelable, Serializable {

    private String key;
    private String type;
    private String name;
    private String label;
    private String payload;
    @SerializedName("selectboxvalues")
    private ArrayList<SelectBoxValue> selectBoxValues;

    public CheckoutOption() {}

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getPayload() {
        return payload;
    }

    public ArrayList<SelectBoxValue> getSelectBoxValues() {
        return selectBoxValues;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public InputType getType() {
        return InputType.from(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in CheckoutOption(Parcel) must match this write order.
        dest.writeString(this.key);
        dest.writeString(this.type);
        dest.writeString(this.name);
        dest.writeString(this.label);
        dest.writeString(this.payload);
        dest.writeTypedList(this.selectBoxValues);
    }

    public CheckoutOption(Parcel in) {
        this.key = in.readString();
        this.type = in.readString();
        this.name = in.readString();
        this.label = in.readString();
        this.payload = in.readString();
        this.selectBoxValues = in.createTypedArrayList(SelectBoxValue.CREATOR);
    }

    public static final Parcelable.Creator<CheckoutOption> CREATOR = new Parcelable.Creator<CheckoutOption>() {
        @Override
        public CheckoutOption createFromParcel(Parcel source) {
            return new CheckoutOption(source);
        }

        @Override
        public CheckoutOption[] newArray(int size) {
            return new CheckoutOption[size];
        }
    };
}
