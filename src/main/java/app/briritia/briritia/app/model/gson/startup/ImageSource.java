/*
 * Holds one image URL as Gson fills it from the startup settings, and carries it through a Parcel
 * as a single string or through Java serialization.
 */
package app.briritia.briritia.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * The source of an image: its URL.
 */
public final class ImageSource implements Parcelable, Serializable {

    /**
     * Null when the JSON has no url; writeString and readString keep that null across a Parcel.
     */
    private String url;

    public ImageSource() {}

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in ImageSource(Parcel) must match this write order.
        dest.writeString(this.url);
    }

    /**
     * Reads only the one string that writeToParcel wrote.
     */
    public ImageSource(Parcel in) {
        this.url = in.readString();
    }

    public static final Parcelable.Creator<ImageSource> CREATOR = new Parcelable.Creator<ImageSource>() {
        @Override
        public ImageSource createFromParcel(Parcel source) {
            return new ImageSource(source);
        }

        @Override
        public ImageSource[] newArray(int size) {
            return new ImageSource[size];
        }
    };
}
