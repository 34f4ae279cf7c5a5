package checkout;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import app.briritia.briritia.app.model.gson.startup.TaxMode;
import app.core.AppConfigHelper;

/**
 * A delivery method offered for a purchase order, with its costs and options. selected and the
 * answers to the options are the customer's choices; the server returns the chosen method selected,
 * its answers as the options' payloads.
 */
public final class DeliveryMethod implements Parcelable, Serializable {

    @SerializedName("deliverymethodid")
    private String deliveryMethodId;
    private String name;
    private String description;
    @SerializedName("deliverycosts")
    private double deliveryCostsInclVat;
    @SerializedName("deliverycosts_ex")
    private double deliveryCostsExclVat;
    private ArrayList<DeliveryOption> options;
    private boolean selected;
    private HashMap<String, String> selectedOptions = new HashMap<>();

    public DeliveryMethod() {}

    public String getDeliveryMethodId() {
        return deliveryMethodId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public double getDeliveryCostsInclVat() {
        return deliveryCostsInclVat;
    }

    public double getDeliveryCostsExclVat() {
        return deliveryCostsExclVat;
    }

    public ArrayList<DeliveryOption> getOptions() {
        return options;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The price for the resolved VAT mode; 0 when the mode is neither INCL_VAT nor EXCL_VAT.
     */
    public double getDeliveryCostsRespectVat() {
        if (AppConfigHelper.resolveVatMode() == TaxMode.INCL_VAT) {
            return deliveryCostsInclVat;
        } else if (AppConfigHelper.resolveVatMode() == TaxMode.EXCL_VAT) {
            return deliveryCostsExclVat;
        }
        return 0;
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
        // The read order in DeliveryMethod(Parcel) must match this write order.
        dest.writeString(this.deliveryMethodId);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeDouble(this.deliveryCostsInclVat);
        dest.writeDouble(this.deliveryCostsExclVat);
        dest.writeTypedList(this.options);
        dest.writeByte((byte) (this.selected ? 1 : 0));
        dest.writeSerializable(this.selectedOptions);
    }

    public DeliveryMethod(Parcel in) {
        this.deliveryMethodId = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.deliveryCostsInclVat = in.readDouble();
        this.deliveryCostsExclVat = in.readDouble();
        this.options = in.createTypedArrayList(DeliveryOption.CREATOR);
        this.selected = in.readByte() != 0;
        this.selectedOptions = (HashMap<String, String>) in.readSerializable();
        if (this.selectedOptions == null) {
            this.selectedOptions = new HashMap<>();
        }
    }

    public static final Parcelable.Creator<DeliveryMethod> CREATOR = new Parcelable.Creator<DeliveryMethod>() {
        @Override
        public DeliveryMethod createFromParcel(Parcel source) {
            return new DeliveryMethod(source);
        }

        @Override
        public DeliveryMethod[] newArray(int size) {
            return new DeliveryMethod[size];
        }
    };
}
