/*
 * Holds the raw pagelayout string from the startup JSON and resolves it to an OrderPageLayout on
 * each getPageLayout call. It uses StartupDefaults.DEFAULT_ORDERPAGE_LAYOUT when the string is
 * missing, blank or unknown, and only the raw string is parcelled and serialized.
 */
package app.briritia.briritia.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class OrderPageConfig implements Parcelable, Serializable {

    // Maps JSON to POJO
    @SerializedName("pagelayout")
    protected String pageLayout;

    public OrderPageConfig() {}

    public OrderPageLayout getPageLayout() {
        if (pageLayout == null || pageLayout.trim().isEmpty()) {
            return StartupDefaults.DEFAULT_ORDERPAGE_LAYOUT;
        }

        // The trimmed text is compared to each value() ignoring case, and the first match in
        // declaration order wins.
        for (OrderPageLayout layoutType : OrderPageLayout.values()) {
            if (pageLayout.trim().equalsIgnoreCase(layoutType.value())) {
                return layoutType;
            }
        }

        return StartupDefaults.DEFAULT_ORDERPAGE_LAYOUT;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(pageLayout);
    }

    public static final Parcelable.Creator<OrderPageConfig> CREATOR = new OrderPageCreator();

    public OrderPageConfig(Parcel parcel) {
        pageLayout = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
