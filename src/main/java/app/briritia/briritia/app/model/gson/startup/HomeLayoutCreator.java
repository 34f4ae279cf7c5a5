package app.briritia.briritia.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds HomeLayout from a Parcel through its Parcel constructor.
 */
public final class HomeLayoutCreator implements Parcelable.Creator<HomeLayout> {

    @Override
    public HomeLayout createFromParcel(Parcel parcel) {
        return new HomeLayout(parcel);
    }

    @Override
    public HomeLayout[] newArray(int size) {
        return new HomeLayout[size];
    }
}
