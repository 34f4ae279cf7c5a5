package app.briritia.briritia.app.model.gson.usermanagement;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds Address2 from a Parcel through its Parcel constructor.
 */
public final class Address2Creator implements Parcelable.Creator<Address2> {

    @Override
    public Address2 createFromParcel(Parcel parcel) {
        return new Address2(parcel);
    }

    @Override
    public Address2[] newArray(int size) {
        return new Address2[size];
    }
}
