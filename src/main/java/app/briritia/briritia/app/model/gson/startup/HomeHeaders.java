/*
 * Holds the header blocks of three pages plus the order confirmation content, as Gson fills them
 * from the startup settings, and hands out single content entries from those blocks. Each
 * getHeaderStyle getter picks one block and returns null when that block is absent. Otherwise it
 * asks the block for the entry under a fixed key. The object can travel through a Parcel, written
 * field by field and read back in the same order, or through Java serialization.
 */
package app.briritia.briritia.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The "headerstyles" section: the headers of the home page, the product list page and the product
 * page, and the content of the order confirmation page.
 */
public final class HomeHeaders implements Parcelable, Serializable {

    /**
     * Stays null when the JSON lacks this key, and the getters below check for that.
     */
    private TextBlock home;
    private TextBlock overview;
    private TextBlock product;
    @SerializedName("confirmationpage")
    private ContentJson confirmationPage;

    public HomeHeaders() {}

    public TextBlock getHome() {
        return home;
    }

    public TextBlock getOverview() {
        return overview;
    }

    public TextBlock getProduct() {
        return product;
    }

    public ContentJson getConfirmationPage() {
        return confirmationPage;
    }

    /**
     * Checking home first makes a missing home block give null rather than a NullPointerException;
     * the string picks the entry inside the block.
     */
    public ContentJson getHeaderStyleHomePageHeader() {
        return home == null ? null : home.content("pageheader");
    }

    public ContentJson getHeaderStyleHomeHome1() {
        return home == null ? null : home.content("home1");
    }

    public ContentJson getHeaderStyleHomeHome2() {
        return home == null ? null : home.content("home2");
    }

    public ContentJson getHeaderStyleHomeHome3() {
        return home == null ? null : home.content("home3");
    }

    public ContentJson getHeaderStyleHomeHome4() {
        return home == null ? null : home.content("home4");
    }

    public ContentJson getHeaderStyleHomeHome5() {
        return home == null ? null : home.content("home5");
    }

    public ContentJson getHeaderStyleHomePageFooter() {
        return home == null ? null : home.content("pagefooter");
    }

    /**
     * The overview and product blocks are looked up only under the page header key.
     */
    public ContentJson getHeaderStyleOverviewPageHeader() {
        return overview == null ? null : overview.content("pageheader");
    }

    public ContentJson getHeaderStyleProductPageHeader() {
        return product == null ? null : product.content("pageheader");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in HomeHeaders(Parcel) must match this write order.
        dest.writeParcelable(this.home, flags);
        dest.writeParcelable(this.overview, flags);
        dest.writeParcelable(this.product, flags);
        dest.writeParcelable(this.confirmationPage, flags);
    }

    /**
     * Reads each value with the class loader of its own type so the nested objects can be rebuilt;
     * a null written by writeParcelable comes back as null.
     */
    public HomeHeaders(Parcel in) {
        this.home = in.readParcelable(TextBlock.class.getClassLoader());
        this.overview = in.readParcelable(TextBlock.class.getClassLoader());
        this.product = in.readParcelable(TextBlock.class.getClassLoader());
        this.confirmationPage = in.readParcelable(ContentJson.class.getClassLoader());
    }

    public static final Parcelable.Creator<HomeHeaders> CREATOR = new Parcelable.Creator<HomeHeaders>() {
        @Override
        public HomeHeaders createFromParcel(Parcel source) {
            return new HomeHeaders(source);
        }

        @Override
        public HomeHeaders[] newArray(int size) {
            return new HomeHeaders[size];
        }
    };
}
