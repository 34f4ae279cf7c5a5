package catalog;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A customer review. datetime is "yyyy-MM-dd HH:mm:ss"; stars run from 0 to 5.
 */
public final class Review implements Parcelable, Serializable {

    private long id;
    private String author;
    private String content;
    private float stars;
    @SerializedName("datetime")
    private String dateTime;

    public Review() {}

    public long getId() {
        return id;
    }

    public String getAuthor() {
        return author;
    }

    public String getContent() {
        return content;
    }

    public float getStars() {
        return stars;
    }

    /**
     * The date in the device's medium date format; the raw text when it does not parse.
     */
    public String getDateTimeFormatted() {
        if (dateTime == null) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(dateTime);
            return DateFormat.getDateInstance(DateFormat.MEDIUM).format(date);
        } catch (ParseException e) {
            return dateTime;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in Review(Parcel) must match this write order.
        dest.writeLong(this.id);
        dest.writeString(this.author);
        dest.writeString(this.content);
        dest.writeFloat(this.stars);
        dest.writeString(this.dateTime);
    }

    public Review(Parcel in) {
        this.id = in.readLong();
        this.author = in.readString();
        this.content = in.readString();
        this.stars = in.readFloat();
        this.dateTime = in.readString();
    }

    public static final Parcelable.Creator<Review> CREATOR = new Parcelable.Creator<Review>() {
        @Override
        public Review createFromParcel(Parcel source) {
            return new Review(source);
        }

        @Override
        public Review[] newArray(int size) {
            return new Review[size];
        }
    };
}
