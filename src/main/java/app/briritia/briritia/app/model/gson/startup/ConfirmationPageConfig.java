/*
 * Holds the raw pagelayout string from the startup JSON and resolves it to a ConfirmationPage on
 * each getPageLayout call, falling back to StartupDefaults.DEFAULT_CONFIRMATIONPAGE_LAYOUT. The
 * raw string, not the resolved value, is what travels through Parcel and Java serialization.
 */
package app.briritia.briritia.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class ConfirmationPageConfig implements Parcelable, Serializable {

    // Maps JSON to POJO
    @SerializedName("pagelayout")
    protected String pageLayout;

    public ConfirmationPageConfig() {}

    /**
     * Null, blank or unmatched text all yield the default. Matching trims the text and ignores
     * case, so " Abc " matches a value() of "abc", and the first constant in declaration order
     * that matches wins.
     */
    public ConfirmationPage getPageLayout() {
        if (pageLayout == null || pageLayout.trim().isEmpty()) {
            return StartupDefaults.DEFAULT_CONFIRMATIONPAGE_LAYOUT;
        }

        for (ConfirmationPage layoutType : ConfirmationPage.values()) {
            if (pageLayout.trim().equalsIgnoreCase(layoutType.value())) {
                return layoutType;
            }
        }

        return StartupDefaults.DEFAULT_CONFIRMATIONPAGE_LAYOUT;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The only field written; the Parcel constructor reads it back with one readString, so a
        // null stays null.
        parcel.writeString(pageLayout);
    }

    public static final Parcelable.Creator<ConfirmationPageConfig> CREATOR = new ConfirmationPageCreator();

    public ConfirmationPageConfig(Parcel parcel) {
        pageLayout = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
