package app.briritia.briritia.app.model.gson.usermanagement;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * The answer to a password reset request: the message to show.
 */
public final class ResetPasswordResponse implements Parcelable, Serializable {

    private String message;

    public ResetPasswordResponse() {}

    public String getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in ResetPasswordResponse(Parcel) must match this write order.
        dest.writeString(this.message);
    }

    public ResetPasswordResponse(Parcel in) {
        this.message = in.readString();
    }

    public static final Parcelable.Creator<ResetPasswordResponse> CREATOR = new Parcelable.Creator<ResetPasswordResponse>() {
        @Override
        public ResetPasswordResponse createFromParcel(Parcel source) {
            return new ResetPasswordResponse(source);
        }

        @Override
        public ResetPasswordResponse[] newArray(int size) {
            return new ResetPasswordResponse[size];
        }
    };
}
