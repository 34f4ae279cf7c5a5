/*
 * Keeps the imageratio and imageresizing strings from the startup JSON and leaves all
 * interpretation to SettingsParser, passing the header defaults from StartupDefaults as fallbacks.
 * Only the raw strings are stored, parcelled and serialized, so each getter parses again on every
 * call.
 */
package app.briritia.briritia.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class ImageBlockConfig implements Parcelable, Serializable {

    // Maps JSON to POJO
    @SerializedName("imageratio")
    protected String imageRatio;

    @SerializedName("imageresizing")
    private String imageResizing;

    public ImageBlockConfig() {}

    /**
     * Parsing is left to SettingsParser, with the header image ratio default passed as the fallback.
     */
    public float[] getImageRatio() {
        return SettingsParser.getImageRatio(imageRatio, StartupDefaults.DEFAULT_HEADERS_IMAGERATIO);
    }

    /**
     * Uses the same raw value and default as getImageRatio, but SettingsParser returns the ratio
     * formatted as text rather than as a float array.
     */
    public String getImageRatioFormatted() {
        return SettingsParser.getImageRatioFormatted(imageRatio, StartupDefaults.DEFAULT_HEADERS_IMAGERATIO);
    }

    public ImageResizing getImageResizing() {
        return SettingsParser.getImageResizing(imageResizing, StartupDefaults.DEFAULT_HEADERS_IMAGERESIZING);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Ratio first, then resizing, matching the order of reads in the Parcel constructor.
        parcel.writeString(imageRatio);
        parcel.writeString(imageResizing);
    }

    public static final Parcelable.Creator<ImageBlockConfig> CREATOR = new ImageBlockCreator();

    public ImageBlockConfig(Parcel parcel) {
        imageRatio = parcel.readString();
        imageResizing = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
