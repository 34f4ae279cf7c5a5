package wishlist;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * The link that shares a wishlist.
 */
public final class ShareUrlResponse implements Parcelable, Serializable {

    private String url;

    public ShareUrlResponse() {}

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in ShareUrlResponse(Parcel) must match this write order.
        dest.writeString(this.url);
    }

    public ShareUrlResponse(Parcel in) {
        this.url = in.readString();
    }

    public static final Parcelable.Creator<ShareUrlResponse> CREATOR = new Parcelable.Creator<ShareUrlResponse>() {
        @Override
        public ShareUrlResponse createFromParcel(Parcel source) {
            return new ShareUrlResponse(source);
        }

        @Override
        public ShareUrlResponse[] newArray(int size) {
            return new ShareUrlResponse[size];
        }
    };
}
