/*
 * Keeps the reviews style as raw text and turns it into a ReviewsStyle only when getStyle is
 * called; the raw text is what travels through a Parcel.
 */
package app.briritia.briritia.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * The "reviewsmodule" section.
 */
public final class ReviewsModule implements Parcelable, Serializable {

    private String style;

    public ReviewsModule() {}

    /**
     * Example: " Reviews_Write " gives REVIEWS_WRITE, and null, blank or unknown text such as
     * "stars" gives DEFAULT_REVIEWSMODULE_STYLE.
     */
    public ReviewsStyle getStyle() {
        return ReviewsStyle.from(style, StartupDefaults.DEFAULT_REVIEWSMODULE_STYLE);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in ReviewsModule(Parcel) must match this write order.
        dest.writeString(this.style);
    }

    /**
     * Reads back the one string that was written, so parsing happens again on the rebuilt object.
     */
    public ReviewsModule(Parcel in) {
        this.style = in.readString();
    }

    public static final Parcelable.Creator<ReviewsModule> CREATOR = new Parcelable.Creator<ReviewsModule>() {
        @Override
        public ReviewsModule createFromParcel(Parcel source) {
            return new ReviewsModule(source);
        }

        @Override
        public ReviewsModule[] newArray(int size) {
            return new ReviewsModule[size];
        }
    };
}
