/*
 * Groups two StartupImage objects read from the "images" section; both are created at declaration
 * so a missing key still gives an image whose resizing falls back to its default, and each is
 * parcelled through writeParcelable with its own class name.
 */
package app.briritia.briritia.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The "images" section: the splash image and the logo.
 */
public final class StartupImages implements Parcelable, Serializable {

    /**
     * Mapped from the lower-case key "splashimage"; logo matches its key as written.
     */
    @SerializedName("splashimage")
    private StartupImage splashImage = new StartupImage();
    private StartupImage logo = new StartupImage();

    public StartupImages() {}

    public StartupImage getSplashImage() {
        return splashImage;
    }

    public StartupImage getLogo() {
        return logo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in StartupImages(Parcel) must match this write order.
        dest.writeParcelable(this.splashImage, flags);
        dest.writeParcelable(this.logo, flags);
    }

    /**
     * readParcelable returns null for an image written as null, replacing the object created at
     * declaration.
     */
    public StartupImages(Parcel in) {
        this.splashImage = in.readParcelable(StartupImage.class.getClassLoader());
        this.logo = in.readParcelable(StartupImage.class.getClassLoader());
    }

    public static final Parcelable.Creator<StartupImages> CREATOR = new Parcelable.Creator<StartupImages>() {
        @Override
        public StartupImages createFromParcel(Parcel source) {
            return new StartupImages(source);
        }

        @Override
        public StartupImages[] newArray(int size) {
            return new StartupImages[size];
        }
    };
}
