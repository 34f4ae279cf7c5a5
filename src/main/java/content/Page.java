package content;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

import app.util.HtmlFormatter;

/**
 * A content page of the shop: a title and HTML content.
 */
public final class Page implements Parcelable, Serializable {

    private long id;
    private String title;
    private String content;

    public Page() {}

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /**
     * The content as a complete HTML page for a WebView, in the theme's primary text colour.
     */
    public String getContentFormatted(Context context) {
        return HtmlFormatter.wrap(context, content == null ? "" : content, false);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in Page(Parcel) must match this write order.
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
    }

    public Page(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.content = in.readString();
    }

    public static final Parcelable.Creator<Page> CREATOR = new Parcelable.Creator<Page>() {
        @Override
        public Page createFromParcel(Parcel source) {
            return new Page(source);
        }

        @Override
        public Page[] newArray(int size) {
            return new Page[size];
        }
    };
}
