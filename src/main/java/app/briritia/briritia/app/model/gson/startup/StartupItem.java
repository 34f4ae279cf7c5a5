/*
 * Gson copies the "general" JSON object into these fields, keeping every enum-like setting as its
 * raw string; the getters parse that string on each call through SettingsParser.parse or an enum's
 * from method, with the StartupDefaults constant as fallback. Flags and counts are plain fields,
 * so a key the JSON omits leaves false, 0 or null. writeToParcel and StartupItem(Parcel) carry the
 * raw strings, so a value the app does not know survives a round trip and parses the same way
 * afterwards.
 */
package app.briritia.briritia.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import shop.api.SortingType;

/**
 * The "general" section of the startup settings: shop platform, links, payment flow, VAT mode,
 * currency and the form rules for customers.
 */
public final class StartupItem implements Parcelable, Serializable {

    @SerializedName("shoptype")
    private String shopType;
    @SerializedName("websiteurl")
    private String websiteUrl;
    private String whatsapp;
    @SerializedName("conditionsurl")
    private String conditionsUrl;
    @SerializedName("updatewarning")
    private String updateWarning;
    @SerializedName("paymentflow")
    private String paymentFlow;
    /**
     * A primitive int, so it is 0 when the JSON leaves the key out.
     */
    @SerializedName("ratebannervisits")
    private int rateBannerVisits;
    @SerializedName("showsinglevariant")
    private String showSingleVariant;
    @SerializedName("openingpagelayout")
    private String openingPageLayout;
    /**
     * Boxed, so a missing key leaves null, which callers can tell apart from an id of 0.
     */
    @SerializedName("pageidmessages")
    private Long pageIdMessages;
    @SerializedName("phonenumberformat")
    private String phoneNumberFormat;
    private String vat;
    /**
     * The boolean flags from here on are primitives, so each is false unless the JSON sets it to
     * true.
     */
    @SerializedName("previewapp")
    private boolean previewApp;
    @SerializedName("showinapppaymentpage")
    private boolean showInAppPaymentPage;
    @SerializedName("showmessagespage")
    private boolean showMessagesPage;
    @SerializedName("showwebpagesviawebview")
    private boolean showWebPagesViaWebview;
    @SerializedName("enableeansearch")
    private boolean enableEanSearch;
    @SerializedName("backinstocknotifications")
    private boolean backInStockNotifications;
    @SerializedName("addcompanynametodeliveryaddress")
    private boolean addCompanyNameToDeliveryAddress;
    @SerializedName("corporateaccount")
    private boolean corporateAccount;
    @SerializedName("genderrequired")
    private boolean genderRequired;
    @SerializedName("guestorderviabrowser")
    private boolean guestOrderViaBrowser;
    @SerializedName("mobilephonenumberrequired")
    private boolean mobilePhoneNumberRequired;
    @SerializedName("phonenumberrequired")
    private boolean phoneNumberRequired;
    @SerializedName("defaultsortingsearch")
    private String defaultSortingSearch;
    /**
     * No initializer, so unlike the Startup sections this stays null when the JSON has no
     * currency, and getCurrency then returns null.
     */
    private CodeValuePair currency;

    public StartupItem() {}

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public String getConditionsUrl() {
        return conditionsUrl;
    }

    public int getRateBannerVisits() {
        return rateBannerVisits;
    }

    public Long getPageIdMessages() {
        return pageIdMessages;
    }

    public boolean isPreviewApp() {
        return previewApp;
    }

    public boolean isShowInAppPaymentPage() {
        return showInAppPaymentPage;
    }

    public boolean isShowMessagesPage() {
        return showMessagesPage;
    }

    public boolean isShowWebPagesViaWebview() {
        return showWebPagesViaWebview;
    }

    public boolean isEnableEanSearch() {
        return enableEanSearch;
    }

    public boolean isBackInStockNotifications() {
        return backInStockNotifications;
    }

    public boolean isAddCompanyNameToDeliveryAddress() {
        return addCompanyNameToDeliveryAddress;
    }

    public boolean isCorporateAccount() {
        return corporateAccount;
    }

    public boolean isGenderRequired() {
        return genderRequired;
    }

    public boolean isGuestOrderViaBrowser() {
        return guestOrderViaBrowser;
    }

    public boolean isMobilePhoneNumberRequired() {
        return mobilePhoneNumberRequired;
    }

    public boolean isPhoneNumberRequired() {
        return phoneNumberRequired;
    }

    public CodeValuePair getCurrency() {
        return currency;
    }

    /**
     * SettingsParser.parse trims the text and compares it, ignoring case, with each
     * EcommercePlatform's value(); no match, or blank text, gives SHOPIFY.
     */
    public EcommercePlatform getShopType() {
        return SettingsParser.parse(shopType, StartupDefaults.DEFAULT_GENERAL_SHOP_TYPE, EcommercePlatform::value);
    }

    public UpdateWarning getUpdateWarning() {
        return UpdateWarning.from(updateWarning, StartupDefaults.DEFAULT_GENERAL_UPDATE_WARNING);
    }

    public PaymentFlow getPaymentFlow() {
        return PaymentFlow.from(paymentFlow, StartupDefaults.DEFAULT_GENERAL_PAYMENT_FLOW);
    }

    public GiftDisplayMode getShowSingleVariant() {
        return GiftDisplayMode.from(showSingleVariant, StartupDefaults.DEFAULT_GENERAL_SHOW_SINGLE_VARIANT);
    }

    /**
     * An unknown layout text gives OPENINGPAGE_1 rather than an error.
     */
    public OpeningPageType getOpeningPageLayout() {
        return SettingsParser.parse(openingPageLayout, StartupDefaults.DEFAULT_GENERAL_OPENING_PAGE_LAYOUT, OpeningPageType::value);
    }

    /**
     * The phone number format text is matched against the LoyaltyType constants through value(),
     * with LoyaltyType.DEFAULT as fallback.
     */
    public LoyaltyType getPhoneNumberFormat() {
        return SettingsParser.parse(phoneNumberFormat, StartupDefaults.DEFAULT_GENERAL_PHONE_NUMBER_FORMAT, LoyaltyType::value);
    }

    public TaxMode getVat() {
        return TaxMode.from(vat, StartupDefaults.DEFAULT_GENERAL_VAT);
    }

    /**
     * The sort order for search results; null (the shop's own order) when absent or unknown.
     */
    public SortingType getDefaultSortingSearch() {
        return SortingType.from(defaultSortingSearch, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings are written with writeString, which accepts null, so absent settings stay absent
     * after a round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in StartupItem(Parcel) must match this write order.
        dest.writeString(this.shopType);
        dest.writeString(this.websiteUrl);
        dest.writeString(this.whatsapp);
        dest.writeString(this.conditionsUrl);
        dest.writeString(this.updateWarning);
        dest.writeString(this.paymentFlow);
        dest.writeInt(this.rateBannerVisits);
        dest.writeString(this.showSingleVariant);
        dest.writeString(this.openingPageLayout);
        // writeValue writes a type tag before the value and handles null, so the Long comes back
        // through readValue as null or as the same number.
        dest.writeValue(this.pageIdMessages);
        dest.writeString(this.phoneNumberFormat);
        dest.writeString(this.vat);
        // Each flag takes one byte, 1 for true and 0 for false; the constructor turns any non-zero
        // byte back into true.
        dest.writeByte((byte) (this.previewApp ? 1 : 0));
        dest.writeByte((byte) (this.showInAppPaymentPage ? 1 : 0));
        dest.writeByte((byte) (this.showMessagesPage ? 1 : 0));
        dest.writeByte((byte) (this.showWebPagesViaWebview ? 1 : 0));
        dest.writeByte((byte) (this.enableEanSearch ? 1 : 0));
        dest.writeByte((byte) (this.backInStockNotifications ? 1 : 0));
        dest.writeByte((byte) (this.addCompanyNameToDeliveryAddress ? 1 : 0));
        dest.writeByte((byte) (this.corporateAccount ? 1 : 0));
        dest.writeByte((byte) (this.genderRequired ? 1 : 0));
        dest.writeByte((byte) (this.guestOrderViaBrowser ? 1 : 0));
        dest.writeByte((byte) (this.mobilePhoneNumberRequired ? 1 : 0));
        dest.writeByte((byte) (this.phoneNumberRequired ? 1 : 0));
        dest.writeString(this.defaultSortingSearch);
        // writeParcelable accepts null and records it, so a missing currency comes back as null
        // from readParcelable.
        dest.writeParcelable(this.currency, flags);
    }

    public StartupItem(Parcel in) {
        this.shopType = in.readString();
        this.websiteUrl = in.readString();
        this.whatsapp = in.readString();
        this.conditionsUrl = in.readString();
        this.updateWarning = in.readString();
        this.paymentFlow = in.readString();
        this.rateBannerVisits = in.readInt();
        this.showSingleVariant = in.readString();
        this.openingPageLayout = in.readString();
        // The cast matches what writeValue stored: a Long, or null when pageIdMessages was absent.
        this.pageIdMessages = (Long) in.readValue(Long.class.getClassLoader());
        this.phoneNumberFormat = in.readString();
        this.vat = in.readString();
        this.previewApp = in.readByte() != 0;
        this.showInAppPaymentPage = in.readByte() != 0;
        this.showMessagesPage = in.readByte() != 0;
        this.showWebPagesViaWebview = in.readByte() != 0;
        this.enableEanSearch = in.readByte() != 0;
        this.backInStockNotifications = in.readByte() != 0;
        this.addCompanyNameToDeliveryAddress = in.readByte() != 0;
        this.corporateAccount = in.readByte() != 0;
        this.genderRequired = in.readByte() != 0;
        this.guestOrderViaBrowser = in.readByte() != 0;
        this.mobilePhoneNumberRequired = in.readByte() != 0;
        this.phoneNumberRequired = in.readByte() != 0;
        this.defaultSortingSearch = in.readString();
        this.currency = in.readParcelable(CodeValuePair.class.getClassLoader());
    }

    /**
     * Android reads this field by name to rebuild a StartupItem from a parcel, as Startup(Parcel)
     * does for its general section through readParcelable.
     */
    public static final Parcelable.Creator<StartupItem> CREATOR = new Parcelable.Creator<StartupItem>() {
        @Override
        public StartupItem createFromParcel(Parcel source) {
            return new StartupItem(source);
        }

        @Override
        public StartupItem[] newArray(int size) {
            return new StartupItem[size];
        }
    };
}
