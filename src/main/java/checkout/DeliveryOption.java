package checkout;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An option of a delivery method that the customer fills in or picks.
 */
public final class DeliveryOption extends MethodOption {

    public DeliveryOption() {}

    public DeliveryOption(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<DeliveryOption> CREATOR = new Parcelable.Creator<DeliveryOption>() {
        @Override
        public DeliveryOption createFromParcel(Parcel source) {
            return new DeliveryOption(source);
        }

        @Override
        public DeliveryOption[] newArray(int size) {
            return new DeliveryOption[size];
        }
    };
}
