package checkout;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

import catalog.OptionValue;
import form.InputType;

/**
 * An option of a payment or delivery method that the customer fills in or picks (bank, terms,
 * pick-up point, date ...). payload is the customer's answer: the text, "1" for a checked box, the
 * date, or the chosen select-box value id.
 */
public abstract class MethodOption implements Parcelable, Serializable {

    private String key;
    private String type;
    private String name;
    private String label;
    private String payload;
    @SerializedName("selectboxvalues")
    private ArrayList<OptionValue> selectBoxValues;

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

    public ArrayList<OptionValue> getSelectBoxValues() {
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
        // The read order in MethodOption(Parcel) must match this write order.
        dest.writeString(this.key);
        dest.writeString(this.type);
        dest.writeString(this.name);
        dest.writeString(this.label);
        dest.writeString(this.payload);
        dest.writeTypedList(this.selectBoxValues);
    }

    protected MethodOption() {}

    protected MethodOption(Parcel in) {
        this.key = in.readString();
        this.type = in.readString();
        this.name = in.readString();
        this.label = in.readString();
        this.payload = in.readString();
        this.selectBoxValues = in.createTypedArrayList(OptionValue.CREATOR);
    }

    /**
     * True when every option has a non-blank answer by its key; a method without options has
     * nothing to answer.
     */
    static boolean allAnswered(ArrayList<? extends MethodOption> options, Map<String, String> answers) {
        if (options != null) {
            for (MethodOption option : options) {
                String answer = answers.get(option.getKey());
                if (answer == null || answer.trim().isEmpty()) {
                    return false;
                }
            }
        }
        return true;
    }
}
