package app.briritia.briritia.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import annotation.JsonFieldName;

public final class ImageBlockConfig implements Parcelable, Serializable {

    // Maps JSON to POJO
    @JsonFieldName("imageratio")
    protected String imageRatio;

    @JsonFieldName("imageresizing")
    private String imageResizing;

    public ImageBlockConfig() {}

    /**
     * Parsing is left to ImageUtils, with the header image ratio default passed as the fallback.
     */
    public float[] getImageRatio() {
        return ImageUtils.getImageRatio(imageRatio, DefaultValues.DEFAULT_HEADERS_IMAGERATIO);
    }

    public String getImageRatioFormatted() {
        return ImageUtils.getImageRatioFormatted(imageRatio, DefaultValues.DEFAULT_HEADERS_IMAGERATIO);
    }

    /**
     * Same approach for resizing, with the header resizing default as the fallback.
     */
    public ImageResizing getImageResizing() {
        return ImageUtils.getImageResizing(imageResizing, DefaultValues.DEFAULT_HEADERS_IMAGERESIZING);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Write order, ratio then resizing, must match the Parcel constructor's read order, or the
        // two strings swap.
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
