/*
 * Keeps the "imageresizing" text as it came from the JSON and turns it into an ImageResizing on
 * each getImageResizing call, falling back to FIT_CENTER; the parcel methods write and read both
 * fields in the same order.
 */
package app.briritia.briritia.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * An image of the "images" section: its source and how it is scaled.
 */
public final class StartupImage implements Parcelable, Serializable {

    /**
     * Kept as raw text so an unrecognised value is carried through parceling unchanged and still
     * yields the default when read.
     */
    @SerializedName("imageresizing")
    private String imageResizing;
    /**
     * The JSON key is "default", a Java keyword, so the field needs another name.
     */
    @SerializedName("default")
    private ImageSource defaultImage = new ImageSource();

    public StartupImage() {}

    public ImageSource getDefault() {
        return defaultImage;
    }

    public ImageResizing getImageResizing() {
        return SettingsParser.getImageResizing(imageResizing, StartupDefaults.DEFAULT_IMAGE_IMAGERESIZING);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in StartupImage(Parcel) must match this write order.
        dest.writeString(this.imageResizing);
        dest.writeParcelable(this.defaultImage, flags);
    }

    public StartupImage(Parcel in) {
        this.imageResizing = in.readString();
        this.defaultImage = in.readParcelable(ImageSource.class.getClassLoader());
    }

    public static final Parcelable.Creator<StartupImage> CREATOR = new Parcelable.Creator<StartupImage>() {
        @Override
        public StartupImage createFromParcel(Parcel source) {
            return new StartupImage(source);
        }

        @Override
        public StartupImage[] newArray(int size) {
            return new StartupImage[size];
        }
    };
}
