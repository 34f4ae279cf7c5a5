package checkout;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An option of a payment method that the customer fills in or picks.
 */
public final class CheckoutOption extends MethodOption {

    public CheckoutOption() {}

    public CheckoutOption(Parcel in) {
        super(in);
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
