/*
 * Holds the layout settings that Gson fills from the startup JSON, mapping each lowercase key to a
 * field through @SerializedName. The colours and the status bar setting are kept as raw text. Each
 * of their getters converts that text on every call and passes the matching StartupDefaults value
 * as the fallback. The fonts and the icon set are returned as stored. The object also travels
 * between Android components as a Parcel, so writeToParcel and the Parcel constructor must keep
 * one shared field order; it is Serializable as well.
 */
package app.briritia.briritia.app.model.gson.startup;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The "layout" section: the three fonts (Google font names), the icon set, the status bar icon
 * colour and the colours of the app as "#rrggbb" texts.
 */
public final class StartupLayout implements Parcelable, Serializable {

    private String font;
    @SerializedName("secondfont")
    private String secondFont;
    @SerializedName("thirdfont")
    private String thirdFont;
    /**
     * A plain int, so when the "iconset" key is absent Gson leaves it at Java's default 0.
     */
    @SerializedName("iconset")
    private int iconSet;
    /**
     * Stored as text and only turned into a SystemTrayColor by getSystemTrayColor, so an unknown
     * value here never fails parsing of the whole section.
     */
    @SerializedName("systemtraycolor")
    private String systemTrayColor;
    @SerializedName("maincolor")
    private String mainColor;
    @SerializedName("backgroundcolor")
    private String backgroundColor;
    @SerializedName("topbarcolor")
    private String topBarColor;
    @SerializedName("topbariconscolor")
    private String topBarIconsColor;
    @SerializedName("topbartextcolor")
    private String topBarTextColor;
    @SerializedName("tabbarcolor")
    private String tabBarColor;
    @SerializedName("regulariconscolor")
    private String regularIconsColor;
    @SerializedName("addtowishlistbuttoncolor")
    private String addToWishlistButtonColor;
    @SerializedName("cartbuttoncolor")
    private String cartButtonColor;
    @SerializedName("salelabelcolor")
    private String saleLabelColor;
    @SerializedName("stockcolor")
    private String stockColor;
    @SerializedName("backordercolor")
    private String backorderColor;
    @SerializedName("notinstockcolor")
    private String notInStockColor;
    @SerializedName("deliverytimeframecolor")
    private String deliveryTimeFrameColor;
    @SerializedName("freeshippingtextcolor")
    private String freeShippingTextColor;
    @SerializedName("originalpricetextcolor")
    private String originalPriceTextColor;
    @SerializedName("ratingbarstarcolor")
    private String ratingBarStarColor;
    @SerializedName("home1textcolor")
    private String home1TextColor;
    @SerializedName("home1buttonbackgroundcolor")
    private String home1ButtonBackgroundColor;
    @SerializedName("sortfiltercolor")
    private String sortFilterColor;
    @SerializedName("viewselectioncolor")
    private String viewSelectionColor;

    /**
     * The no-argument constructor lets Gson create the object before it sets the fields; fields
     * whose keys are missing keep null or 0.
     */
    public StartupLayout() {}

    /**
     * Returned as stored and may be null or blank; check isFontNull before using it as a font
     * name.
     */
    public String getFont() {
        return font;
    }

    public String getSecondFont() {
        return secondFont;
    }

    public String getThirdFont() {
        return thirdFont;
    }

    /**
     * Returned as stored, so a missing key gives 0 rather than a default.
     */
    public int getIconSet() {
        return iconSet;
    }

    /**
     * Parsed anew on each call by SystemTrayColor.from: " Dark " is trimmed and matched without
     * case to DARK, while null, "" or an unknown word such as "grey" yield
     * DEFAULT_LAYOUT_SYSTEM_TRAY_COLOR.
     */
    public SystemTrayColor getSystemTrayColor() {
        return SystemTrayColor.from(systemTrayColor, StartupDefaults.DEFAULT_LAYOUT_SYSTEM_TRAY_COLOR);
    }

    /**
     * Each colour getter works the same way: it hands the stored text and its own StartupDefaults
     * constant to SettingsParser.getColor and returns that int. The field is left unchanged, so
     * repeated calls give the same result.
     */
    public int getMainColorInt(Context context) {
        return SettingsParser.getColor(mainColor, StartupDefaults.DEFAULT_LAYOUT_MAIN_COLOR);
    }

    public int getBackgroundColorInt(Context context) {
        return SettingsParser.getColor(backgroundColor, StartupDefaults.DEFAULT_LAYOUT_BACKGROUND_COLOR);
    }

    public int getTopBarColorInt(Context context) {
        return SettingsParser.getColor(topBarColor, StartupDefaults.DEFAULT_LAYOUT_TOP_BAR_COLOR);
    }

    public int getTopBarIconsColorInt(Context context) {
        return SettingsParser.getColor(topBarIconsColor, StartupDefaults.DEFAULT_LAYOUT_TOP_BAR_ICONS_COLOR);
    }

    public int getTopBarTextColorInt(Context context) {
        return SettingsParser.getColor(topBarTextColor, StartupDefaults.DEFAULT_LAYOUT_TOP_BAR_TEXT_COLOR);
    }

    public int getTabBarColorInt(Context context) {
        return SettingsParser.getColor(tabBarColor, StartupDefaults.DEFAULT_LAYOUT_TAB_BAR_COLOR);
    }

    public int getRegularIconsColorInt(Context context) {
        return SettingsParser.getColor(regularIconsColor, StartupDefaults.DEFAULT_LAYOUT_REGULAR_ICONS_COLOR);
    }

    public int getAddToWishlistButtonColorInt(Context context) {
        return SettingsParser.getColor(addToWishlistButtonColor, StartupDefaults.DEFAULT_LAYOUT_ADD_TO_WISHLIST_BUTTON_COLOR);
    }

    public int getCartButtonColorInt(Context context) {
        return SettingsParser.getColor(cartButtonColor, StartupDefaults.DEFAULT_LAYOUT_CART_BUTTON_COLOR);
    }

    public int getSaleLabelColorInt(Context context) {
        return SettingsParser.getColor(saleLabelColor, StartupDefaults.DEFAULT_LAYOUT_SALE_LABEL_COLOR);
    }

    public int getStockColorInt(Context context) {
        return SettingsParser.getColor(stockColor, StartupDefaults.DEFAULT_LAYOUT_STOCK_COLOR);
    }

    public int getBackorderColorInt(Context context) {
        return SettingsParser.getColor(backorderColor, StartupDefaults.DEFAULT_LAYOUT_BACKORDER_COLOR);
    }

    public int getNotInStockColorInt(Context context) {
        return SettingsParser.getColor(notInStockColor, StartupDefaults.DEFAULT_LAYOUT_NOT_IN_STOCK_COLOR);
    }

    public int getDeliveryTimeFrameColorInt(Context context) {
        return SettingsParser.getColor(deliveryTimeFrameColor, StartupDefaults.DEFAULT_LAYOUT_DELIVERY_TIME_FRAME_COLOR);
    }

    public int getFreeShippingTextColorInt(Context context) {
        return SettingsParser.getColor(freeShippingTextColor, StartupDefaults.DEFAULT_LAYOUT_FREE_SHIPPING_TEXT_COLOR);
    }

    public int getOriginalPriceTextColorInt(Context context) {
        return SettingsParser.getColor(originalPriceTextColor, StartupDefaults.DEFAULT_LAYOUT_ORIGINAL_PRICE_TEXT_COLOR);
    }

    public int getRatingBarStarColorInt(Context context) {
        return SettingsParser.getColor(ratingBarStarColor, StartupDefaults.DEFAULT_LAYOUT_RATING_BAR_STAR_COLOR);
    }

    public int getHome1TextColorInt(Context context) {
        return SettingsParser.getColor(home1TextColor, StartupDefaults.DEFAULT_LAYOUT_HOME1_TEXT_COLOR);
    }

    public int getHome1ButtonBackgroundColorInt(Context context) {
        return SettingsParser.getColor(home1ButtonBackgroundColor, StartupDefaults.DEFAULT_LAYOUT_HOME1_BUTTON_BACKGROUND_COLOR);
    }

    public int getSortFilterColorInt(Context context) {
        return SettingsParser.getColor(sortFilterColor, StartupDefaults.DEFAULT_LAYOUT_SORT_FILTER_COLOR);
    }

    public int getViewSelectionColorInt(Context context) {
        return SettingsParser.getColor(viewSelectionColor, StartupDefaults.DEFAULT_LAYOUT_VIEW_SELECTION_COLOR);
    }

    /**
     * True when no main font is configured.
     */
    public boolean isFontNull() {
        // The null test must come first, or trim() would throw on a missing font; trimming makes a
        // whitespace-only name such as "  " count as not configured too.
        return font == null || font.trim().isEmpty();
    }

    @Override
    public int describeContents() {
        // 0 says the parcel holds no file descriptors, which is true here since every field is a
        // String or an int.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in StartupLayout(Parcel) must match this write order.
        dest.writeString(this.font);
        // Any of these strings may be null; Parcel.writeString accepts null and readString gives
        // null back in the same slot.
        dest.writeString(this.secondFont);
        dest.writeString(this.thirdFont);
        // The single int among the strings; the Parcel constructor must read it with readInt at
        // this same position or every later field would shift.
        dest.writeInt(this.iconSet);
        dest.writeString(this.systemTrayColor);
        dest.writeString(this.mainColor);
        dest.writeString(this.backgroundColor);
        dest.writeString(this.topBarColor);
        dest.writeString(this.topBarIconsColor);
        dest.writeString(this.topBarTextColor);
        dest.writeString(this.tabBarColor);
        dest.writeString(this.regularIconsColor);
        dest.writeString(this.addToWishlistButtonColor);
        dest.writeString(this.cartButtonColor);
        dest.writeString(this.saleLabelColor);
        dest.writeString(this.stockColor);
        dest.writeString(this.backorderColor);
        dest.writeString(this.notInStockColor);
        dest.writeString(this.deliveryTimeFrameColor);
        dest.writeString(this.freeShippingTextColor);
        dest.writeString(this.originalPriceTextColor);
        dest.writeString(this.ratingBarStarColor);
        dest.writeString(this.home1TextColor);
        dest.writeString(this.home1ButtonBackgroundColor);
        dest.writeString(this.sortFilterColor);
        dest.writeString(this.viewSelectionColor);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. A new field must be added at
     * the same position in both methods, otherwise each following value lands in the wrong field.
     */
    public StartupLayout(Parcel in) {
        this.font = in.readString();
        this.secondFont = in.readString();
        this.thirdFont = in.readString();
        // Matches the writeInt for iconSet; reading a string here would misalign the rest.
        this.iconSet = in.readInt();
        this.systemTrayColor = in.readString();
        this.mainColor = in.readString();
        this.backgroundColor = in.readString();
        this.topBarColor = in.readString();
        this.topBarIconsColor = in.readString();
        this.topBarTextColor = in.readString();
        this.tabBarColor = in.readString();
        this.regularIconsColor = in.readString();
        this.addToWishlistButtonColor = in.readString();
        this.cartButtonColor = in.readString();
        this.saleLabelColor = in.readString();
        this.stockColor = in.readString();
        this.backorderColor = in.readString();
        this.notInStockColor = in.readString();
        this.deliveryTimeFrameColor = in.readString();
        this.freeShippingTextColor = in.readString();
        this.originalPriceTextColor = in.readString();
        this.ratingBarStarColor = in.readString();
        this.home1TextColor = in.readString();
        this.home1ButtonBackgroundColor = in.readString();
        this.sortFilterColor = in.readString();
        this.viewSelectionColor = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field to rebuild the object from a Parcel; it
     * delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<StartupLayout> CREATOR = new Parcelable.Creator<StartupLayout>() {
        @Override
        public StartupLayout createFromParcel(Parcel source) {
            return new StartupLayout(source);
        }

        @Override
        public StartupLayout[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null, as the Parcelable
            // contract expects.
            return new StartupLayout[size];
        }
    };
}
