/*
 * Carries four dynamic link settings mapped from the startup JSON keys dynamiclink_domain,
 * dynamiclink_iosibi, dynamiclink_androidapn and dynamiclink_iosisi. Getters turn a missing value
 * into an empty string, so callers never receive null. The raw fields, nulls included, are what
 * get written to a Parcel or serialized.
 */
package app.briritia.briritia.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class DynamicLinkConfig implements Parcelable, Serializable {

    // Maps JSON to POJO
    @SerializedName("dynamiclink_domain")
    private String dynamicLinkDomain;

    @SerializedName("dynamiclink_iosibi")
    private String dynamicLinkIosIbi;

    @SerializedName("dynamiclink_androidapn")
    private String dynamicLinkAndroidApn;

    @SerializedName("dynamiclink_iosisi")
    private String dynamicLinkIosIsi;

    public DynamicLinkConfig() {}

    /**
     * Each getter maps only null to an empty string; any other value is returned unchanged, with
     * no trimming.
     */
    public String getDynamicLinkAndroidApn() {
        return (dynamicLinkAndroidApn == null) ? "" : dynamicLinkAndroidApn;
    }

    public String getDynamicLinkDomain() {
        return (dynamicLinkDomain == null) ? "" : dynamicLinkDomain;
    }

    public String getDynamicLinkIosIbi() {
        return (dynamicLinkIosIbi == null) ? "" : dynamicLinkIosIbi;
    }

    public String getDynamicLinkIosIsi() {
        return (dynamicLinkIosIsi == null) ? "" : dynamicLinkIosIsi;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Order is domain, iosibi, androidapn, iosisi, and the Parcel constructor reads in exactly
        // this order. Since all four are plain strings, changing the order on one side only would
        // load values into the wrong fields without any error.
        parcel.writeString(dynamicLinkDomain);
        parcel.writeString(dynamicLinkIosIbi);
        parcel.writeString(dynamicLinkAndroidApn);
        parcel.writeString(dynamicLinkIosIsi);
    }

    public static final Parcelable.Creator<DynamicLinkConfig> CREATOR = new DynamicLinkConfigCreator();

    public DynamicLinkConfig(Parcel parcel) {
        dynamicLinkDomain = parcel.readString();
        dynamicLinkIosIbi = parcel.readString();
        dynamicLinkAndroidApn = parcel.readString();
        dynamicLinkIosIsi = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
