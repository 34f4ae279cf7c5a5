package catalog;

import com.google.gson.annotations.SerializedName;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A customer review. datetime is "yyyy-MM-dd HH:mm:ss"; stars run from 0 to 5.
 */
public final class Review {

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
}
