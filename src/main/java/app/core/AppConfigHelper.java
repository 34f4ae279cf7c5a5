/*
 * Static helpers that read settings from the startup model objects returned by
 * com.bumptech.glide.f_2.C() and reduce them to the values the screens test, a few of them
 * overriding the stored flag when the shop platform is SHOPIFY or LIGHTSPEED. A long block at the
 * end consists of alias accessors that forward to those readers under other names. Beside the
 * settings sit unrelated utilities: a field-by-field Parcel writer in which beginBlock reserves a
 * length slot that finishBlock fills afterwards, a parser that turns path-data strings into
 * PathNode arrays and Android Path objects, a routine that turns widget chains into Solver
 * constraints, lenient %s formatting, length-limited log tags and recursive file deletion. Each
 * settings reader calls f_2.C() again on every call rather than keeping a copy. The static cache
 * is created on first use inside getCachedValue, which holds the class lock while doing so.
 */
package app.core;

import android.content.Context;
import android.graphics.Path;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.util.Patterns;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import app.briritia.briritia.app.model.gson.startup.AnimationStyle;
import app.briritia.briritia.app.model.gson.startup.CartPageType;
import app.briritia.briritia.app.model.gson.startup.CartStock;
import app.briritia.briritia.app.model.gson.startup.CategoryPageLayout;
import app.briritia.briritia.app.model.gson.startup.ConfirmationPage;
import app.briritia.briritia.app.model.gson.startup.EcommercePlatform;
import app.briritia.briritia.app.model.gson.startup.FeaturedProductType;
import app.briritia.briritia.app.model.gson.startup.GiftDisplayMode;
import app.briritia.briritia.app.model.gson.startup.HeaderStyle;
import app.briritia.briritia.app.model.gson.startup.HomeHeaders;
import app.briritia.briritia.app.model.gson.startup.HomeNumber;
import app.briritia.briritia.app.model.gson.startup.HomeRowType;
import app.briritia.briritia.app.model.gson.startup.HomepageConfig;
import app.briritia.briritia.app.model.gson.startup.ImageResizing;
import app.briritia.briritia.app.model.gson.startup.LayoutStyle;
import app.briritia.briritia.app.model.gson.startup.LoaderStyle;
import app.briritia.briritia.app.model.gson.startup.LoyaltyType;
import app.briritia.briritia.app.model.gson.startup.MenuStyle;
import app.briritia.briritia.app.model.gson.startup.OpeningPageType;
import app.briritia.briritia.app.model.gson.startup.OrderPageLayout;
import app.briritia.briritia.app.model.gson.startup.PaymentFlow;
import app.briritia.briritia.app.model.gson.startup.ProductPage;
import app.briritia.briritia.app.model.gson.startup.ProductPageStyle;
import app.briritia.briritia.app.model.gson.startup.RecommendationMode;
import app.briritia.briritia.app.model.gson.startup.ProductStock;
import app.briritia.briritia.app.model.gson.startup.RecentlyViewedType;
import app.briritia.briritia.app.model.gson.startup.ReviewsStyle;
import app.briritia.briritia.app.model.gson.startup.SearchSection;
import app.briritia.briritia.app.model.gson.startup.SortFilterType;
import app.briritia.briritia.app.model.gson.startup.StartupItem;
import app.briritia.briritia.app.model.gson.startup.BottomBarStyle;
import app.briritia.briritia.app.model.gson.startup.TaxMode;
import app.briritia.briritia.app.model.gson.startup.TopBarItem;
import app.briritia.briritia.app.model.gson.startup.WishlistPageType;
import text.StringUtils;
import app.checkout.GuestCheckoutStore;
import m0.Row;
import m0.Solver;
import m0.Variable;
import o0.Anchor;
import o0.Widget;
import o0.WidgetChain;
import o0.WidgetContainer;
import views.ViewUtils;
import decoration.DividerStyle;
import app.typeface.PathNode;
import g6.CacheKey;
import g6.CachedValue;

/**
 * Declared abstract and made only of static members, so callers use the class name and never an
 * instance.
 */
public abstract class AppConfigHelper {

    /**
     * Built by the first getCachedValue call while the class lock is held; later calls reuse the
     * same instance.
     */
    public static e6.LruCache2 cache;

    public static String lastKey;

    /**
     * The general section is read first, but a SHOPIFY shop returns false whatever the stored flag
     * says; every other platform gets the stored value.
     */
    public static boolean isMobilePhoneNumberRequired() {
        StartupItem config = com.bumptech.glide.f_2.C().getGeneral();
        if(getShopType2() == EcommercePlatform.SHOPIFY) {
            return false;
        }
        return config.isMobilePhoneNumberRequired();
    }
    /**
     * The layout section converts its stored color to an int itself and needs the Context to do
     * so; the other Color(Context) getters below follow the same path, except
     * getDisabledTextColor.
     */
    public static int getTabBarColor(Context context) {
        return com.bumptech.glide.f_2.C().getLayout().getTabBarColorInt(context);
    }
    /**
     * Substitutes arguments for %s markers in order without ever throwing on a bad argument; there
     * are no other format specifiers, so "%d" stays literal text.
     */
    public static String formatTemplate(String str, Object... objArr) {
        int length;
        int i = 0;
        // First pass turns each argument into its string in place, so an array passed explicitly
        // by the caller ends up holding strings afterwards.
        while (true) {
            length = objArr.length;
            if (i >= length) {
                break;
            }
            Object obj = objArr[i];
            // A null argument becomes the four-letter text "null" rather than causing an
            // exception.
            if (obj == null) {
                obj = "null";
            } else {
                // If an argument's toString throws, the exception is logged through
                // java.util.logging at WARNING and a marker replaces the argument, so one broken
                // object cannot stop the message being built.
                try {
                    obj = obj.toString();
                } catch (Exception e) {
                    // Class name plus '@' plus identity hash in hex, computed without calling any
                    // method of the failing object.
                    String obj2 = obj.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(obj));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(obj2), e);
                    obj = "<" + obj2 + " threw " + e.getClass().getName() + ">";
                }
            }
            objArr[i] = obj;
            i++;
        }
        // Capacity guess of the template length plus sixteen characters per argument; the builder
        // grows anyway if the guess is short.
        StringBuilder sb = new StringBuilder(str.length() + (length * 16));
        int i2 = 0;
        int i3 = 0;
        // Second pass stops when either the arguments or the %s markers run out, whichever comes
        // first.
        while (true) {
            int length2 = objArr.length;
            if (i2 < length2) {
                int indexOf = str.indexOf("%s", i3);
                if (indexOf == -1) {
                    break;
                }
                sb.append(str, i3, indexOf);
                sb.append(objArr[i2]);
                // Skips the two characters of the marker so the next search starts right after it.
                i3 = indexOf + 2;
                i2++;
            } else {
                break;
            }
        }
        // Copies whatever follows the last consumed marker, including any markers that had no
        // argument left, which therefore stay as literal %s text.
        sb.append(str, i3, str.length());
        // arguments without a placeholder are appended in brackets
        if (i2 < objArr.length) {
            // Example: formatTemplate("x=%s", 1, 2) gives "x=1 [2]", while formatTemplate("%s and
            // %s", 1) gives "1 and %s".
            sb.append(" [");
            sb.append(objArr[i2]);
            for (int i4 = i2 + 1; i4 < objArr.length; i4++) {
                sb.append(", ");
                sb.append(objArr[i4]);
            }
            sb.append(']');
        }
        return sb.toString();
    }

    /**
     * Same SHOPIFY override as isMobilePhoneNumberRequired: that platform always answers false and
     * the stored flag applies only elsewhere.
     */
    public static boolean isPhoneNumberRequired() {
        StartupItem config = com.bumptech.glide.f_2.C().getGeneral();
        if(getShopType2() == EcommercePlatform.SHOPIFY) {
            return false;
        }
        return config.isPhoneNumberRequired();
    }

    public static int getTopBarColor(Context context) {
        return com.bumptech.glide.f_2.C().getLayout().getTopBarColorInt(context);
    }

    // writes the block length into the placeholder reserved by beginBlock
    public static void finishBlock(Parcel parcel, int i) {
        // i is the data start that beginBlock returned, so i - 4 is the zero placeholder; example:
        // placeholder at 104, data from 108, current position 128, so 20 is written at 104 and the
        // position goes back to 128.
        int dataPosition = parcel.dataPosition();
        parcel.setDataPosition(i - 4);
        parcel.writeInt(dataPosition - i);
        parcel.setDataPosition(dataPosition);
    }

    public static boolean isShowInAppPaymentPage2() {
        return com.bumptech.glide.f_2.C().getGeneral().isShowInAppPaymentPage();
    }

    public static int getTopBarIconsColor(Context context) {
        return com.bumptech.glide.f_2.C().getLayout().getTopBarIconsColorInt(context);
    }

    /**
     * Writes a one-int placeholder, lets the object serialize itself, then overwrites the
     * placeholder with the byte count of what it wrote and restores the write position to the end.
     */
    public static void writeParcelable(Parcel parcel, Parcelable parcelable, int i) {
        int dataPosition = parcel.dataPosition();
        // This 1 never survives: it is overwritten by the payload length, so a reader sees a
        // length where writeParcelableArray and writeParcelableList write 0 for a null element.
        parcel.writeInt(1);
        int dataPosition2 = parcel.dataPosition();
        parcelable.writeToParcel(parcel, i);
        int dataPosition3 = parcel.dataPosition();
        // Jumping back is needed because writeToParcel leaves the position after the payload;
        // without restoring dataPosition3 the next field would overwrite the payload.
        parcel.setDataPosition(dataPosition);
        parcel.writeInt(dataPosition3 - dataPosition2);
        parcel.setDataPosition(dataPosition3);
    }

    public static boolean isShowMessagesPage2() {
        return com.bumptech.glide.f_2.C().getGeneral().isShowMessagesPage();
    }

    public static int getTopBarTextColor(Context context) {
        return com.bumptech.glide.f_2.C().getLayout().getTopBarTextColorInt(context);
    }


    public static boolean isShowWebPagesViaWebview2() {
        return com.bumptech.glide.f_2.C().getGeneral().isShowWebPagesViaWebview();
    }

    public static MenuStyle getMenu2() {
        return com.bumptech.glide.f_2.C().getNavigation().getMenu();
    }

    public static OpeningPageType getOpeningPageLayout2() {
        return com.bumptech.glide.f_2.C().getGeneral().getOpeningPageLayout();
    }

    public static BottomBarStyle getTabBar2() {
        return com.bumptech.glide.f_2.C().getNavigation().getTabBar();
    }

    public static Long getPageIdMessages2() {
        return com.bumptech.glide.f_2.C().getGeneral().getPageIdMessages();
    }

    public static TopBarItem getTopBar2() {
        return com.bumptech.glide.f_2.C().getNavigation().getTopBar();
    }

    public static PaymentFlow getPaymentFlow2() {
        return com.bumptech.glide.f_2.C().getGeneral().getPaymentFlow();
    }

    public static TopBarItem getTopBarHome2() {
        return com.bumptech.glide.f_2.C().getNavigation().getTopBarHome();
    }

    /**
     * SHOPIFY shops always get LoyaltyType.DEFAULT here; for other platforms the format comes from
     * the general section unchanged.
     */
    public static LoyaltyType getPhoneNumberFormat() {
        StartupItem config = com.bumptech.glide.f_2.C().getGeneral();
        if(getShopType2() == EcommercePlatform.SHOPIFY) {
            return LoyaltyType.DEFAULT;
        }
        return config.getPhoneNumberFormat();
    }

    public static TopBarItem getTopBarProductPage2() {
        return com.bumptech.glide.f_2.C().getNavigation().getTopBarProductPage();
    }
    public static int getRateBannerVisits2() {
        return com.bumptech.glide.f_2.C().getGeneral().getRateBannerVisits();
    }

    public static OrderPageLayout getOrderPageLayout() {
        return com.bumptech.glide.f_2.C().getOrderPage().getPageLayout();
    }

    public static EcommercePlatform getShopType2() {
        return com.bumptech.glide.f_2.C().getGeneral().getShopType();
    }
    /**
     * Groups the overview layouts into two spacing styles; a null layout makes the switch throw
     * NullPointerException before any case is checked.
     */
    public static DividerStyle getOverviewDividerStyle(LayoutStyle overviewLayout2) {
        DividerStyle overviewDividerStyle;
        switch (overviewLayout2) {
            case OVERVIEW_IMAGELEFT_1:
            case OVERVIEW_IMAGELEFT_2:
            case OVERVIEW_IMAGELEFT_3:
            case OVERVIEW_IMAGELEFT_4:
            case OVERVIEW_IMAGELEFT_5:
            case OVERVIEW_1_ROW_1:
            case OVERVIEW_1_ROW_2:
            case OVERVIEW_2_ROW_3:
            case OVERVIEW_2_ROW_4:
            case OVERVIEW_2_ROW_6:
            case OVERVIEW_2_ROW_7:
            case OVERVIEW_2_ROW_8_DUPLICATE_OF_OVERVIEW_2_ROW_4:
            case OVERVIEW_2_ROW_9_DUPLICATE_OF_OVERVIEW_2_ROW_7:
            case OVERVIEW_2_ROW_10:
            case OVERVIEW_2_ROW_11:
            case OVERVIEW_2_ROW_13:
            case OVERVIEW_2_ROW_D1:
                // Image-left and one- and two-per-row layouts in this list share the default
                // divider.
                overviewDividerStyle = DividerStyle.DEFAULT;
                break;
            case OVERVIEW_S_ROW_1:
            case OVERVIEW_2_ROW_1:
            case OVERVIEW_2_ROW_2:
            case OVERVIEW_2_ROW_5:
            case OVERVIEW_3_ROW_1:
            case OVERVIEW_3_ROW_2:
                // Remaining one-, two- and three-per-row layouts listed here use DIVIDER_1.
                overviewDividerStyle = DividerStyle.DIVIDER_1;
                break;
            default:
                // Any layout not named above gets null, so callers must handle having no divider
                // style.
                return null;
        }
        return overviewDividerStyle;
    }
    public static GiftDisplayMode getShowSingleVariant2() {
        return com.bumptech.glide.f_2.C().getGeneral().getShowSingleVariant();
    }
    public static LayoutStyle[] getAvailableViews2() {
        return com.bumptech.glide.f_2.C().getOverviewPage().getAvailableViews();
    }
    /**
     * Works out whether prices include VAT: with the TOPBAR_37 home top bar the customer's saved
     * choice decides, otherwise the configured mode is translated.
     */
    public static TaxMode resolveVatMode() {
        StartupItem config = com.bumptech.glide.f_2.C().getGeneral();
        // Only the TOPBAR_37 home top bar takes the saved-toggle path; every other top bar falls
        // through to the fixed mapping below.
        if (getTopBarHome2() == TopBarItem.TOPBAR_37) {
            // The saved value defaults to 1 when the configuration says TOGGLE_INCL and to 0
            // otherwise, so a customer who never touched the toggle sees the configured default.
            int defaultToggle = 0;
            if (config.getVat() == app.briritia.briritia.app.model.gson.startup.TaxMode.TOGGLE_INCL) {
                defaultToggle = 1;
            }
            int value;
            // The preference read happens while holding the GuestCheckoutStore class lock.
            synchronized (GuestCheckoutStore.class) {
                value = GuestCheckoutStore.getPrefs().getInt("vat_toggle_value", defaultToggle);
            }
            // Only a stored 1 means inclusive; 0 or any other stored number gives EXCL_VAT.
            return value == 1 ? TaxMode.INCL_VAT : TaxMode.EXCL_VAT;
        }
        // The fully qualified TaxMode here is the same imported enum, so TOGGLE_INCL becomes
        // INCL_VAT, both TOGGLE_EXCL and REGISTERED_USERS_EXCL_VAT become EXCL_VAT, and any other
        // value is returned as configured.
        if (config.getVat() == app.briritia.briritia.app.model.gson.startup.TaxMode.TOGGLE_INCL) {
            return TaxMode.INCL_VAT;
        } else if (config.getVat() == app.briritia.briritia.app.model.gson.startup.TaxMode.TOGGLE_EXCL ||
                config.getVat() == app.briritia.briritia.app.model.gson.startup.TaxMode.REGISTERED_USERS_EXCL_VAT) {
            return TaxMode.EXCL_VAT;
        } else {
            return config.getVat();
        }
    }
    public static boolean isAddToWishlist2() {
        return com.bumptech.glide.f_2.C().getOverviewPage().isAddToWishlist();
    }

    public static String getWebsiteUrl2() {
        return com.bumptech.glide.f_2.C().getGeneral().getWebsiteUrl();
    }

    public static boolean isShowSaleLabel2() {
        return com.bumptech.glide.f_2.C().getOverviewPage().isShowSaleLabel();
    }

    /**
     * Returns the home-section header only when two checks pass: the header-styles home section
     * exists and f_2.z() reports a home1 style; otherwise null.
     */
    public static HeaderStyle getHomeHeader1() {
        HomeHeaders config = com.bumptech.glide.f_2.C().getHeaderStyles();
        // The second condition is read from f_2.z(), not from the header-styles object fetched
        // above, so both must be non-null for a header to be returned.
        if (config.getHome() != null && com.bumptech.glide.f_2.z().getHeaderStyleHomeHome1() != null) {
            return config.getHome().getHome1();
        }
        return null;
    }

    public static boolean isShowStock2() {
        return com.bumptech.glide.f_2.C().getOverviewPage().isShowStock();
    }

    /**
     * Same two-check pattern as getHomeHeader1, for the second home block.
     */
    public static HeaderStyle getHomeHeader2() {
        HomeHeaders config = com.bumptech.glide.f_2.C().getHeaderStyles();
        if (config.getHome() != null && com.bumptech.glide.f_2.z().getHeaderStyleHomeHome2() != null) {
            return config.getHome().getHome2();
        }
        return null;
    }

    public static LoaderStyle getOverviewLoaderStyle() {
        return com.bumptech.glide.f_2.C().getOverviewPage().getLoaderStyle();
    }

    /**
     * Same two-check pattern, for the third home block.
     */
    public static HeaderStyle getHomeHeader3() {
        HomeHeaders config = com.bumptech.glide.f_2.C().getHeaderStyles();
        if (config.getHome() != null && com.bumptech.glide.f_2.z().getHeaderStyleHomeHome3() != null) {
            return config.getHome().getHome3();
        }
        return null;
    }

    public static SearchSection getOverviewSearchType() {
        return com.bumptech.glide.f_2.C().getOverviewPage().getSearchType();
    }

    /**
     * Same two-check pattern, for the fourth home block.
     */
    public static HeaderStyle getHomeHeader4() {
        HomeHeaders config = com.bumptech.glide.f_2.C().getHeaderStyles();
        if (config.getHome() != null && com.bumptech.glide.f_2.z().getHeaderStyleHomeHome4() != null) {
            return config.getHome().getHome4();
        }
        return null;
    }

    public static SortFilterType getOverviewSortFilter() {
        return com.bumptech.glide.f_2.C().getOverviewPage().getSortFilter();
    }

    /**
     * Same two-check pattern, for the fifth home block.
     */
    public static HeaderStyle getHomeHeader5() {
        HomeHeaders config = com.bumptech.glide.f_2.C().getHeaderStyles();
        if (config.getHome() != null && com.bumptech.glide.f_2.z().getHeaderStyleHomeHome5() != null) {
            return config.getHome().getHome5();
        }
        return null;
    }

    public static LayoutStyle getOverviewSpecialView() {
        return com.bumptech.glide.f_2.C().getOverviewPage().getSpecialView();
    }

    /**
     * Footer variant: needs both the home section and the footer entry from f_2.z(), else null.
     */
    public static HeaderStyle getHomePageFooter() {
        HomeHeaders config = com.bumptech.glide.f_2.C().getHeaderStyles();
        if (config.getHome() != null && com.bumptech.glide.f_2.z().getHeaderStyleHomePageFooter() != null) {
            return config.getHome().getPageFooter();
        }
        return null;
    }

    public static AnimationStyle getProductAnimationStyle() {
        return com.bumptech.glide.f_2.C().getProductPage().getAnimationStyle();
    }

    /**
     * Page-header variant of the home section, with the same null fallback.
     */
    public static HeaderStyle getHomePageHeader() {
        HomeHeaders config = com.bumptech.glide.f_2.C().getHeaderStyles();
        if (config.getHome() != null && com.bumptech.glide.f_2.z().getHeaderStyleHomePageHeader() != null) {
            return config.getHome().getPageHeader();
        }
        return null;
    }

    public static boolean isEnableFastLoading2() {
        return com.bumptech.glide.f_2.C().getProductPage().isEnableFastLoading();
    }

    /**
     * Uses the overview section of the header styles instead of the home section; null when either
     * that section or the z() entry is missing.
     */
    public static HeaderStyle getOverviewPageHeader() {
        HomeHeaders config = com.bumptech.glide.f_2.C().getHeaderStyles();
        if (config.getOverview() != null && com.bumptech.glide.f_2.z().getHeaderStyleOverviewPageHeader() != null) {
            return config.getOverview().getPageHeader();
        }
        return null;
    }

    public static boolean isFoldDescription2() {
        return com.bumptech.glide.f_2.C().getProductPage().isFoldDescription();
    }

    /**
     * Product-section variant; null when either the product section or the z() entry is missing.
     */
    public static HeaderStyle getProductPageHeader() {
        HomeHeaders config = com.bumptech.glide.f_2.C().getHeaderStyles();
        if (config.getProduct() != null && com.bumptech.glide.f_2.z().getHeaderStyleProductPageHeader() != null) {
            return config.getProduct().getPageHeader();
        }
        return null;
    }

    /**
     * LIGHTSPEED shops never show express checkout; other platforms use the product-page flag.
     */
    public static boolean isShowExpressCheckout() {
        ProductPage config = com.bumptech.glide.f_2.C().getProductPage();
        if(getShopType2() == EcommercePlatform.LIGHTSPEED) {
            return false;
        }
        return config.isShowExpressCheckout();
    }

    /**
     * Maps each home row type to a divider style; a null row type throws NullPointerException in
     * the switch.
     */
    public static DividerStyle getHomeDividerStyle(HomeRowType homePageLayout1) {
        DividerStyle divider2;
        switch (homePageLayout1) {
            case ROW_1_5:
            case ROW_1_6_DUPLICATE_OF_ROW_1_5:
            case ROW_1_14:
            case ROW_2_3:
            case ROW_2_5:
            case ROW_2_6:
            case ROW_2_7:
            case ROW_2_13_DEMO:
            case ROW_3_2:
            case ROW_3_3:
            case ROW_4_2:
            case ROW_4_3:
                // The rows listed above all use DEFAULT.
                divider2 = DividerStyle.DEFAULT;
                break;
            case ROW_1_16:
            case ROW_2_1:
            case ROW_2_8:
            case ROW_2_12:
            case ROW_2_14_DEMO:
            case ROW_2_16:
                // These rows use DIVIDER_4, and ROW_2_11 alone uses DIVIDER_3.
                divider2 = DividerStyle.DIVIDER_4;
                break;
            case ROW_2_11:
                divider2 = DividerStyle.DIVIDER_3;
                break;
            default:
                // Any unlisted row type gets null, meaning no divider style.
                return null;
        }
        return divider2;
    }

    public static boolean isShowProductStock() {
        return com.bumptech.glide.f_2.C().getProductPage().isShowStock();
    }

    public static FeaturedProductType getFeaturedProductStyleBelowHome12() {
        return com.bumptech.glide.f_2.C().getHomePage().getFeaturedProductStyleBelowHome1();
    }

    public static boolean isShowTextAtPrice2() {
        return com.bumptech.glide.f_2.C().getProductPage().isShowTextAtPrice();
    }

    public static FeaturedProductType getFeaturedProductStyleBelowHome22() {
        return com.bumptech.glide.f_2.C().getHomePage().getFeaturedProductStyleBelowHome2();
    }

    /**
     * True for LOADER_3, LOADER_4 or LOADER_5; the loader style is read again for each comparison,
     * up to three times.
     */
    public static boolean hasSpinnerLoader() {
        return getProductLoaderStyle() == LoaderStyle.LOADER_3 || getProductLoaderStyle() == LoaderStyle.LOADER_4 || getProductLoaderStyle() == LoaderStyle.LOADER_5;
    }

    // Resolves the chains of the container in one orientation (0 horizontal, otherwise vertical)
    // and adds their constraints to the solver.
    public static void applyChainConstraints(WidgetContainer container, Solver system, ArrayList widgets, int orientation) {
        // offset picks the begin anchor inside a widget's anchors array: 0 for horizontal and 2
        // for vertical, with the matching end anchor always at offset + 1.
        int offset;
        int chainsSize;
        WidgetChain[] chainsArray;
        if (orientation == 0) {
            chainsSize = container.horizontalChainsSize;
            chainsArray = container.horizontalChainsArray;
            offset = 0;
        } else {
            chainsSize = container.verticalChainsSize;
            chainsArray = container.verticalChainsArray;
            offset = 2;
        }
        // Each chain is measured once, when its defined flag is still false; later calls reuse the
        // stored counts and only add constraints again.
        for (int chainIndex = 0; chainIndex < chainsSize; chainIndex++) {
            WidgetChain chainHead = chainsArray[chainIndex];
            boolean defined = chainHead.defined;
            Widget first = chainHead.first;
            if (!defined) {
                int chainOrientation = chainHead.orientation;
                // startSide is the chain's own begin-anchor index, so a vertical chain
                // (orientation 1) reads anchors 2 and 3.
                int startSide = chainOrientation * 2;
                Widget widget = first;
                Widget previous = widget;
                boolean found = false;
                // walk the chain once to collect its visible and match-constraint widgets
                while (!found) {
                    // Every chain member is counted, including hidden ones, so widgetsCount and
                    // widgetsMatchCount can be compared later.
                    chainHead.widgetsCount++;
                    // Links left from an earlier pass are cleared before being rebuilt, so a
                    // widget removed from the chain does not keep stale neighbours.
                    widget.nextChainWidget[chainOrientation] = null;
                    widget.nextMatchConstraintsWidget[chainOrientation] = null;
                    int visibility = widget.visibility;
                    Anchor[] anchors = widget.anchors;
                    // Visibility 8 marks a widget that is skipped for first/last visible and
                    // match-constraint tracking but still walked through.
                    if (visibility != 8) {
                        widget.getLength(chainOrientation);
                        anchors[startSide].getMargin();
                        int endSide = startSide + 1;
                        anchors[endSide].getMargin();
                        anchors[startSide].getMargin();
                        anchors[endSide].getMargin();
                        if (chainHead.firstVisibleWidget == null) {
                            chainHead.firstVisibleWidget = widget;
                        }
                        chainHead.lastVisibleWidget = widget;
                        int dimensionBehaviour = widget.dimensionBehaviors[chainOrientation];
                        // Dimension behaviour 3 with match default 0, 2 or 3 counts the widget as
                        // match-constraint and adds any positive weight to the chain total.
                        if (dimensionBehaviour == 3) {
                            int matchDefault = widget.matchConstraintDefault[chainOrientation];
                            if (matchDefault == 0 || matchDefault == 3 || matchDefault == 2) {
                                chainHead.widgetsMatchCount++;
                                float weight = widget.weight[chainOrientation];
                                if (weight > 0.0F) {
                                    chainHead.totalWeight += weight;
                                }
                                // Only match defaults 0 and 3 join the weighted list; a negative
                                // weight marks the chain as having undefined weights, zero or
                                // positive as defined.
                                if (widget.visibility != 8 && dimensionBehaviour == 3 && (matchDefault == 0 || matchDefault == 3)) {
                                    if (weight < 0.0F) {
                                        chainHead.hasUndefinedWeights = true;
                                    } else {
                                        chainHead.hasDefinedWeights = true;
                                    }
                                    if (chainHead.weightedMatchConstraintsWidgets == null) {
                                        chainHead.weightedMatchConstraintsWidgets = new ArrayList<>();
                                    }
                                    chainHead.weightedMatchConstraintsWidgets.add(widget);
                                }
                                if (chainHead.firstMatchConstraintWidget == null) {
                                    chainHead.firstMatchConstraintWidget = widget;
                                }
                                // Match-constraint widgets are linked in chain order through
                                // nextMatchConstraintsWidget, starting from
                                // firstMatchConstraintWidget.
                                Widget lastMatchConstraintWidget = chainHead.lastMatchConstraintWidget;
                                if (lastMatchConstraintWidget != null) {
                                    lastMatchConstraintWidget.nextMatchConstraintsWidget[chainOrientation] = widget;
                                }
                                chainHead.lastMatchConstraintWidget = widget;
                            }
                        }
                    }
                    // On the first step previous and widget are the same, so the head is never
                    // linked to itself.
                    if (previous != widget) {
                        previous.nextChainWidget[chainOrientation] = widget;
                    }
                    // The next member is the owner of this widget's end-anchor target, accepted
                    // only if that owner's begin anchor points back here; a one-way link ends the
                    // chain.
                    Anchor nextTarget = anchors[startSide + 1].target;
                    Widget next;
                    if (nextTarget != null) {
                        next = nextTarget.owner;
                        Anchor backTarget = next.anchors[startSide].target;
                        if (backTarget == null || backTarget.owner != widget) {
                            next = null;
                        }
                    } else {
                        next = null;
                    }
                    // Reaching the end leaves widget on the last member, which becomes
                    // chainHead.last below.
                    if (next == null) {
                        next = widget;
                        found = true;
                    }
                    previous = widget;
                    widget = next;
                }
                Widget firstVisibleWidget = chainHead.firstVisibleWidget;
                if (firstVisibleWidget != null) {
                    firstVisibleWidget.anchors[startSide].getMargin();
                }
                Widget lastVisibleWidget = chainHead.lastVisibleWidget;
                if (lastVisibleWidget != null) {
                    lastVisibleWidget.anchors[startSide + 1].getMargin();
                }
                chainHead.last = widget;
                // A horizontal chain in right-to-left layout takes its head, and so its style and
                // bias, from the last widget instead of the first.
                if (chainOrientation == 0 && chainHead.isRtl) {
                    chainHead.head = widget;
                } else {
                    chainHead.head = first;
                }
                // Complex weights means the chain mixes widgets with and without weights, which
                // changes how negative weights are handled in the weighting step.
                chainHead.hasComplexMatchWeights = chainHead.hasDefinedWeights && chainHead.hasUndefinedWeights;
            }
            chainHead.defined = true;
            // A null widgets list means every chain is constrained; otherwise only chains whose
            // first widget is in the list get constraints.
            if (widgets == null || widgets.contains(first)) {
                Widget last = chainHead.last;
                Widget firstVisible = chainHead.firstVisibleWidget;
                Widget lastVisible = chainHead.lastVisibleWidget;
                Widget head = chainHead.head;
                float totalWeights = chainHead.totalWeight;
                // Container dimension behaviour 2 is treated as wrap-content, which adds
                // containment inequalities for each widget and for the chain end.
                boolean isWrapContent = container.dimensionBehaviors[orientation] == 2;
                boolean isChainSpread;
                boolean isChainSpreadInside;
                boolean isChainPacked;
                // Chain style is read from the head widget: 0 spread, 1 spread inside, 2 packed.
                if (orientation == 0) {
                    int chainStyle = head.horizontalChainStyle;
                    isChainSpread = chainStyle == 0;
                    isChainSpreadInside = chainStyle == 1;
                    isChainPacked = chainStyle == 2;
                } else {
                    int chainStyle = head.verticalChainStyle;
                    isChainSpread = chainStyle == 0;
                    isChainSpreadInside = chainStyle == 1;
                    isChainPacked = chainStyle == 2;
                }
                Widget widget = first;
                boolean done = false;
                Anchor[] containerAnchors;
                // Pass over all chain members, hidden ones included, tying each begin anchor to
                // whatever it targets.
                while (true) {
                    containerAnchors = container.anchors;
                    if (done) {
                        break;
                    }
                    Anchor begin = widget.anchors[offset];
                    // Packed chains start with strength 1, others with 4; packed members after the
                    // first visible one get 8 so the chain stays tight.
                    int strength = isChainPacked ? 1 : 4;
                    int margin = begin.getMargin();
                    int[] dimensionBehaviors = widget.dimensionBehaviors;
                    boolean isMatchConstraint = dimensionBehaviors[orientation] == 3 && widget.matchConstraintDefault[orientation] == 0;
                    Anchor beginTarget = begin.target;
                    // For every member but the first, the margin of the anchor it connects to is
                    // added to its own margin.
                    if (beginTarget != null && widget != first) {
                        margin = beginTarget.getMargin() + margin;
                    }
                    if (isChainPacked && widget != first && widget != firstVisible) {
                        strength = 8;
                    }
                    Anchor target = begin.target;
                    if (target != null) {
                        // The first visible widget gets the weaker lower bound (6); other members
                        // get 8.
                        if (widget == firstVisible) {
                            system.addGreaterThan(begin.solverVariable, target.solverVariable, margin, 6);
                        } else {
                            system.addGreaterThan(begin.solverVariable, target.solverVariable, margin, 8);
                        }
                        // A spread match-constraint widget is held with strength 5 instead of 4.
                        if (isMatchConstraint && !isChainPacked) {
                            strength = 5;
                        }
                        // In a packed chain, the first visible widget that sits in a barrier in
                        // this orientation keeps strength 5.
                        int finalStrength = widget == firstVisible && isChainPacked && widget.inBarrier[orientation] ? 5 : strength;
                        system.addEquality(begin.solverVariable, begin.target.solverVariable, margin, finalStrength);
                    }
                    Anchor[] anchors = widget.anchors;
                    // With wrap-content, a visible match-constraint widget may not have negative
                    // size and no member may begin before the container's begin edge.
                    if (isWrapContent) {
                        if (widget.visibility != 8 && dimensionBehaviors[orientation] == 3) {
                            system.addGreaterThan(anchors[offset + 1].solverVariable, anchors[offset].solverVariable, 0, 5);
                        }
                        system.addGreaterThan(anchors[offset].solverVariable, containerAnchors[offset].solverVariable, 0, 8);
                    }
                    // Same back-pointer test as in the measuring walk, so both passes stop at the
                    // same widget.
                    Anchor nextTarget = anchors[offset + 1].target;
                    Widget next;
                    if (nextTarget != null) {
                        next = nextTarget.owner;
                        Anchor backTarget = next.anchors[offset].target;
                        if (backTarget == null || backTarget.owner != widget) {
                            next = null;
                        }
                    } else {
                        next = null;
                    }
                    if (next != null) {
                        widget = next;
                    } else {
                        done = true;
                    }
                }
                // The last visible widget's end is bounded by the last member's end target, and in
                // some cases pinned to the container edge.
                if (lastVisible != null) {
                    Anchor[] lastAnchors = last.anchors;
                    int endSide = offset + 1;
                    if (lastAnchors[endSide].target != null) {
                        Anchor end = lastVisible.anchors[endSide];
                        Anchor endTarget;
                        // A spread match-constraint last widget whose end targets the container is
                        // pinned to that edge with strength 5.
                        if (lastVisible.dimensionBehaviors[orientation] == 3 && lastVisible.matchConstraintDefault[orientation] == 0 && !isChainPacked && (endTarget = end.target).owner == container) {
                            system.addEquality(end.solverVariable, endTarget.solverVariable, -end.getMargin(), 5);
                        } else if (isChainPacked) {
                            Anchor packedTarget = end.target;
                            if (packedTarget.owner == container) {
                                system.addEquality(end.solverVariable, packedTarget.solverVariable, -end.getMargin(), 4);
                            }
                        }
                        system.addLowerThan(end.solverVariable, last.anchors[endSide].target.solverVariable, -end.getMargin(), 6);
                    }
                }
                // With wrap-content the container's end must lie at least the last member's end
                // margin beyond that member.
                if (isWrapContent) {
                    int endSide = offset + 1;
                    Variable containerEnd = containerAnchors[endSide].solverVariable;
                    Anchor lastEnd = last.anchors[endSide];
                    system.addGreaterThan(containerEnd, lastEnd.solverVariable, lastEnd.getMargin(), 8);
                }
                ArrayList weightedWidgets = chainHead.weightedMatchConstraintsWidgets;
                if (weightedWidgets != null) {
                    int size = weightedWidgets.size();
                    // Weight sharing needs at least two weighted widgets; a lone one has nothing
                    // to be proportional to.
                    if (size > 1) {
                        // When only undefined weights exist, each negative weight is later read as
                        // 1, so the total becomes the match count; example: three unweighted
                        // widgets give a total of 3.
                        if (chainHead.hasUndefinedWeights && !chainHead.hasComplexMatchWeights) {
                            totalWeights = chainHead.widgetsMatchCount;
                        }
                        Widget lastPositiveMatchConstraintsWidget = null;
                        float lastPositiveProportion = 0.0F;
                        for (int n = 0; n < size; n++) {
                            Widget matchConstraintsWidget = (Widget) weightedWidgets.get(n);
                            float widgetProportion = matchConstraintsWidget.weight[orientation];
                            Anchor[] matchAnchors = matchConstraintsWidget.anchors;
                            // With complex weights an unweighted widget is pinned to zero size
                            // with strength 4 and left out of the proportions.
                            if (widgetProportion < 0.0F) {
                                if (chainHead.hasComplexMatchWeights) {
                                    system.addEquality(matchAnchors[offset + 1].solverVariable, matchAnchors[offset].solverVariable, 0, 4);
                                    continue;
                                }
                                widgetProportion = 1.0F;
                            }
                            // A zero weight pins the widget's size to zero with strength 8 and
                            // does not become the reference for the next widget.
                            if (widgetProportion == 0.0F) {
                                system.addEquality(matchAnchors[offset + 1].solverVariable, matchAnchors[offset].solverVariable, 0, 8);
                            } else {
                                // Each weighted widget is tied to the previous positive one by a
                                // row stating previous size = proportion × current size.
                                if (lastPositiveMatchConstraintsWidget != null) {
                                    Anchor[] lastAnchors = lastPositiveMatchConstraintsWidget.anchors;
                                    Variable variable = lastAnchors[offset].solverVariable;
                                    int endSide = offset + 1;
                                    Variable variable2 = lastAnchors[endSide].solverVariable;
                                    Variable variable3 = matchAnchors[offset].solverVariable;
                                    Variable variable4 = matchAnchors[endSide].solverVariable;
                                    Row row = system.createRow();
                                    row.constantValue = 0.0F;
                                    // Equal weights, or a zero total, give the plain equal-size
                                    // row below.
                                    if (totalWeights != 0.0F && lastPositiveProportion != widgetProportion) {
                                        if (lastPositiveProportion == 0.0F) {
                                            row.variables.put(variable, 1.0F);
                                            row.variables.put(variable2, -1.0F);
                                        } else if (widgetProportion == 0.0F) {
                                            row.variables.put(variable3, 1.0F);
                                            row.variables.put(variable4, -1.0F);
                                        } else {
                                            // Example: weights 1 and 2 with total 3 give
                                            // (1/3)/(2/3) = 0.5, so the earlier widget ends up
                                            // half as long as the later one.
                                            float proportion = lastPositiveProportion / totalWeights / (widgetProportion / totalWeights);
                                            row.variables.put(variable, 1.0F);
                                            row.variables.put(variable2, -1.0F);
                                            row.variables.put(variable4, proportion);
                                            row.variables.put(variable3, -proportion);
                                        }
                                    } else {
                                        // Row for equal sizes: previous begin - end + current end
                                        // - begin = 0.
                                        row.variables.put(variable, 1.0F);
                                        row.variables.put(variable2, -1.0F);
                                        row.variables.put(variable4, 1.0F);
                                        row.variables.put(variable3, -1.0F);
                                    }
                                    system.addConstraint(row);
                                }
                                lastPositiveProportion = widgetProportion;
                                lastPositiveMatchConstraintsWidget = matchConstraintsWidget;
                            }
                        }
                    }
                }
                // One visible widget, or a packed chain, is centred as a block between the first
                // member's begin target and the last member's end target using the head's bias.
                if (firstVisible != null && (firstVisible == lastVisible || isChainPacked)) {
                    Anchor begin = first.anchors[offset];
                    Anchor[] lastAnchors = last.anchors;
                    int endSide = offset + 1;
                    Anchor end = lastAnchors[endSide];
                    Anchor beginTargetAnchor = begin.target;
                    Variable beginTarget = beginTargetAnchor != null ? beginTargetAnchor.solverVariable : null;
                    Anchor endTargetAnchor = end.target;
                    Variable endTarget = endTargetAnchor != null ? endTargetAnchor.solverVariable : null;
                    Anchor firstBegin = firstVisible.anchors[offset];
                    // The end margin comes from the last visible widget, so hidden trailing
                    // members do not push the block.
                    if (lastVisible != null) {
                        end = lastVisible.anchors[endSide];
                    }
                    if (beginTarget != null && endTarget != null) {
                        float bias = orientation == 0 ? head.horizontalBiasPercent : head.verticalBiasPercent;
                        int beginMargin = firstBegin.getMargin();
                        int endMargin = end.getMargin();
                        system.addCentering(firstBegin.solverVariable, beginTarget, beginMargin, bias, endTarget, end.solverVariable, endMargin, 7);
                    }
                } else if (isChainSpread && firstVisible != null) {
                    int matchCount = chainHead.widgetsMatchCount;
                    // When every member is match-constraint the centring uses strength 8,
                    // otherwise 5.
                    boolean isLast = matchCount > 0 && chainHead.widgetsCount == matchCount;
                    Widget lastVisibleWidget = firstVisible;
                    Widget current = lastVisibleWidget;
                    while (current != null) {
                        Widget nextVisibleWidget = current.nextChainWidget[orientation];
                        // Hidden widgets are skipped when looking for the neighbour, so spacing is
                        // shared only among visible ones.
                        while (nextVisibleWidget != null && nextVisibleWidget.visibility == 8) {
                            nextVisibleWidget = nextVisibleWidget.nextChainWidget[orientation];
                        }
                        if (nextVisibleWidget != null || current == lastVisible) {
                            Anchor[] currentAnchors = current.anchors;
                            Anchor beginAnchor = currentAnchors[offset];
                            Variable startVariable = beginAnchor.solverVariable;
                            Anchor beginTargetAnchor = beginAnchor.target;
                            Variable startTargetVariable = beginTargetAnchor != null ? beginTargetAnchor.solverVariable : null;
                            // After the first visible widget, the start reference is the previous
                            // visible widget's end rather than this widget's own target.
                            if (lastVisibleWidget != current) {
                                startTargetVariable = lastVisibleWidget.anchors[offset + 1].solverVariable;
                            } else if (current == firstVisible) {
                                Anchor firstTarget = first.anchors[offset].target;
                                startTargetVariable = firstTarget != null ? firstTarget.solverVariable : null;
                            }
                            int startMargin = beginAnchor.getMargin();
                            int endSide = offset + 1;
                            int endMargin = currentAnchors[endSide].getMargin();
                            Anchor nextAnchor;
                            Variable nextVariable;
                            if (nextVisibleWidget != null) {
                                nextAnchor = nextVisibleWidget.anchors[offset];
                                nextVariable = nextAnchor.solverVariable;
                            } else {
                                nextAnchor = last.anchors[endSide].target;
                                nextVariable = nextAnchor != null ? nextAnchor.solverVariable : null;
                            }
                            Variable endVariable = currentAnchors[endSide].solverVariable;
                            if (nextAnchor != null) {
                                endMargin = nextAnchor.getMargin() + endMargin;
                            }
                            // The start gap adds the previous visible widget's end margin to this
                            // widget's begin margin.
                            int startMargin2 = lastVisibleWidget.anchors[endSide].getMargin() + startMargin;
                            if (startVariable != null && startTargetVariable != null && nextVariable != null && endVariable != null) {
                                // The outer ends of the chain use only their own margins, dropping
                                // the neighbour margin added above.
                                if (current == firstVisible) {
                                    startMargin2 = firstVisible.anchors[offset].getMargin();
                                }
                                if (current == lastVisible) {
                                    endMargin = lastVisible.anchors[endSide].getMargin();
                                }
                                system.addCentering(startVariable, startTargetVariable, startMargin2, 0.5F, nextVariable, endVariable, endMargin, isLast ? 8 : 5);
                            }
                        }
                        if (current.visibility != 8) {
                            lastVisibleWidget = current;
                        }
                        current = nextVisibleWidget;
                    }
                } else if (isChainSpreadInside && firstVisible != null) {
                    int matchCount = chainHead.widgetsMatchCount;
                    boolean isLast2 = matchCount > 0 && chainHead.widgetsCount == matchCount;
                    Widget current = firstVisible;
                    Widget lastVisibleWidget2 = current;
                    while (current != null) {
                        Widget nextVisibleWidget = current.nextChainWidget[orientation];
                        while (nextVisibleWidget != null && nextVisibleWidget.visibility == 8) {
                            nextVisibleWidget = nextVisibleWidget.nextChainWidget[orientation];
                        }
                        if (current != firstVisible && current != lastVisible && nextVisibleWidget != null) {
                            // The widget before the last visible one is centred against the last
                            // visible widget's begin anchor instead of a following neighbour.
                            if (nextVisibleWidget == lastVisible) {
                                nextVisibleWidget = null;
                            }
                            Anchor[] currentAnchors = current.anchors;
                            Anchor beginAnchor = currentAnchors[offset];
                            Variable startVariable = beginAnchor.solverVariable;
                            Anchor[] previousAnchors = lastVisibleWidget2.anchors;
                            int endSide = offset + 1;
                            Variable startTargetVariable = previousAnchors[endSide].solverVariable;
                            int startMargin = beginAnchor.getMargin();
                            int endMargin = currentAnchors[endSide].getMargin();
                            Anchor nextAnchor;
                            Variable nextVariable;
                            Variable nextTargetVariable;
                            if (nextVisibleWidget != null) {
                                nextAnchor = nextVisibleWidget.anchors[offset];
                                nextVariable = nextAnchor.solverVariable;
                                Anchor nextTarget = nextAnchor.target;
                                nextTargetVariable = nextTarget != null ? nextTarget.solverVariable : null;
                            } else {
                                nextAnchor = lastVisible.anchors[offset];
                                nextVariable = nextAnchor != null ? nextAnchor.solverVariable : null;
                                nextTargetVariable = currentAnchors[endSide].solverVariable;
                            }
                            int endMargin2 = nextAnchor != null ? nextAnchor.getMargin() + endMargin : endMargin;
                            int startMargin2 = lastVisibleWidget2.anchors[endSide].getMargin() + startMargin;
                            int strength = isLast2 ? 8 : 4;
                            if (startVariable != null && startTargetVariable != null && nextVariable != null && nextTargetVariable != null) {
                                system.addCentering(startVariable, startTargetVariable, startMargin2, 0.5F, nextVariable, nextTargetVariable, endMargin2, strength);
                            }
                        }
                        if (current.visibility != 8) {
                            lastVisibleWidget2 = current;
                        }
                        current = nextVisibleWidget;
                    }
                    // Outer edges: the first visible begin is pinned to the chain's begin target
                    // and the last visible end to its end target; a single visible widget is
                    // centred between them instead.
                    Anchor begin = firstVisible.anchors[offset];
                    Anchor beginTarget = first.anchors[offset].target;
                    Anchor[] lastVisibleAnchors = lastVisible.anchors;
                    int endSide = offset + 1;
                    Anchor end = lastVisibleAnchors[endSide];
                    Anchor endTarget = last.anchors[endSide].target;
                    if (beginTarget != null) {
                        if (firstVisible != lastVisible) {
                            system.addEquality(begin.solverVariable, beginTarget.solverVariable, begin.getMargin(), 5);
                        } else if (endTarget != null) {
                            system.addCentering(begin.solverVariable, beginTarget.solverVariable, begin.getMargin(), 0.5F, end.solverVariable, endTarget.solverVariable, end.getMargin(), 5);
                        }
                    }
                    if (endTarget != null && firstVisible != lastVisible) {
                        system.addEquality(end.solverVariable, endTarget.solverVariable, -end.getMargin(), 5);
                    }
                }
                // For spread and spread-inside chains with two or more visible widgets, the whole
                // span from first visible begin to last visible end is also centred at 0.5 between
                // the chain targets.
                if ((isChainSpread || isChainSpreadInside) && firstVisible != null && firstVisible != lastVisible) {
                    Anchor[] firstAnchors = firstVisible.anchors;
                    Anchor firstStartAnchor = firstAnchors[offset];
                    if (lastVisible == null) {
                        lastVisible = firstVisible;
                    }
                    int endSide = offset + 1;
                    Anchor lastEndAnchor = lastVisible.anchors[endSide];
                    Anchor beginTargetAnchor = firstStartAnchor.target;
                    Variable beginTarget = beginTargetAnchor != null ? beginTargetAnchor.solverVariable : null;
                    Anchor lastEndTargetAnchor = lastEndAnchor.target;
                    Variable lastEndTarget = lastEndTargetAnchor != null ? lastEndTargetAnchor.solverVariable : null;
                    Variable endTarget = null;
                    // If hidden widgets trail the last visible one, the end reference is the last
                    // member's target, not the last visible widget's own target.
                    if (last != lastVisible) {
                        Anchor lastTarget = last.anchors[endSide].target;
                        if (lastTarget != null) {
                            endTarget = lastTarget.solverVariable;
                        }
                    } else {
                        endTarget = lastEndTarget;
                    }
                    if (firstVisible == lastVisible) {
                        lastEndAnchor = firstAnchors[endSide];
                    }
                    if (beginTarget != null && endTarget != null) {
                        int beginMargin = firstStartAnchor.getMargin();
                        int endMargin = lastVisible.anchors[endSide].getMargin();
                        system.addCentering(firstStartAnchor.solverVariable, beginTarget, beginMargin, 0.5F, endTarget, lastEndAnchor.solverVariable, endMargin, 5);
                    }
                }
            }
        }
    }

    public static FeaturedProductType getFeaturedProductStyleBelowHome32() {
        return com.bumptech.glide.f_2.C().getHomePage().getFeaturedProductStyleBelowHome3();
    }

    public static ProductPageStyle getProductPageLayout() {
        return com.bumptech.glide.f_2.C().getProductPage().getPageLayout();
    }

    /**
     * Two paths match when they have the same number of nodes and each pair shares command type
     * and parameter count; the parameter values are not compared. A null on either side gives
     * false, even when both are null.
     */
    public static boolean areSamePaths(PathNode[] first, PathNode[] second) {
        if (first == null || second == null) {
            return false;
        }
        if (first.length != second.length) {
            return false;
        }
        for (int i = 0; i < first.length; i++) {
            if (first[i].type != second[i].type || first[i].params.length != second[i].params.length) {
                return false;
            }
        }
        return true;
    }

    public static HomeRowType getHomeStyle1() {
        return com.bumptech.glide.f_2.C().getHomePage().getHome1();
    }

    public static LoaderStyle getProductLoaderStyle() {
        return com.bumptech.glide.f_2.C().getProductPage().getLoaderStyle();
    }

    /**
     * Returns a new array of length n holding the first min(n, fArr.length) values, zero-filled
     * beyond that; example: {1, 2, 3} with n = 5 gives {1, 2, 3, 0, 0}. A negative n throws
     * IllegalArgumentException.
     */
    public static float[] copyOfFloats(float[] fArr, int n) {
        if (n >= 0) {
            if (fArr.length < 0) {
                throw new ArrayIndexOutOfBoundsException();
            }
            int i = n - 0;
            float[] copy = new float[i];
            System.arraycopy(fArr, 0, copy, 0, Math.min(fArr.length - 0, i));
            return copy;
        }
        throw new IllegalArgumentException();
    }

    public static HomeRowType getHomeStyle2() {
        return com.bumptech.glide.f_2.C().getHomePage().getHome2();
    }

    public static RecommendationMode getProductRecommendations() {
        return com.bumptech.glide.f_2.C().getProductPage().getRecommendations();
    }

    /**
     * Splits path data at command letters and parses the numbers after each letter into a
     * PathNode; null input gives null and an empty string gives an empty array.
     */
    public static PathNode[] parsePathData(String str) {
        if (str == null) {
            return null;
        }
        ArrayList<PathNode> parsedPath = new ArrayList<>();
        // end starts at 1 so the first character, normally a command letter, is not taken as the
        // split point of an empty segment.
        int end = 1;
        int start = 0;
        for (; end < str.length(); end++) {
            // advance to the next command letter; 'e' and 'E' belong to exponents
            for (; end < str.length(); end++) {
                char c = str.charAt(end);
                // Letter test: the product of distances to 'A' and 'Z' is zero or negative only
                // for characters between them, and likewise for the lower case range.
                if (((c - 'Z') * (c - 'A') <= 0 || (c - 'z') * (c - 'a') <= 0) && c != 'e' && c != 'E') {
                    break;
                }
            }
            // Trimming removes surrounding spaces, so a segment of only whitespace is dropped
            // instead of producing a node.
            String s = str.substring(start, end).trim();
            if (s.length() > 0) {
                float[] val;
                // z and Z take no numbers, so they get an empty array without parsing.
                if (s.charAt(0) != 'z' && s.charAt(0) != 'Z') {
                    try {
                        // The segment length is an upper bound on how many numbers it can hold,
                        // since each needs at least one character; copyOfFloats trims it to count
                        // afterwards.
                        float[] results = new float[s.length()];
                        int totalLength = s.length();
                        int count = 0;
                        int endPosition;
                        // Parsing starts after the command letter at index 0.
                        for (int startPosition = 1; startPosition < totalLength; startPosition = endPosition) {
                            boolean isSeparator = false;
                            boolean endWithNegOrDot = false;
                            boolean secondDot = false;
                            boolean isPrevExponent = false;
                            for (endPosition = startPosition; endPosition < s.length(); endPosition++) {
                                char c = s.charAt(endPosition);
                                if (c != ' ') {
                                    if (c == 'E' || c == 'e') {
                                        isPrevExponent = true;
                                    } else {
                                        switch (c) {
                                            case ',':
                                                isSeparator = true;
                                                break;
                                            case '-':
                                                // A '-' splits numbers unless it is the first
                                                // character of this number or directly follows an
                                                // exponent letter, so "1e-5" stays one number.
                                                if (endPosition != startPosition && !isPrevExponent) {
                                                    endWithNegOrDot = true;
                                                    isSeparator = true;
                                                }
                                                break;
                                            case '.':
                                                // A first '.' belongs to the current number; a
                                                // second one starts the next, so "0.5.5" reads as
                                                // 0.5 and .5.
                                                if (!secondDot) {
                                                    secondDot = true;
                                                    break;
                                                }
                                                endWithNegOrDot = true;
                                                isSeparator = true;
                                                break;
                                            default:
                                                break;
                                        }
                                        isPrevExponent = false;
                                    }
                                } else {
                                    isSeparator = true;
                                    isPrevExponent = false;
                                }
                                if (isSeparator) {
                                    break;
                                }
                            }
                            // Two separators in a row leave an empty span, which is skipped rather
                            // than parsed.
                            if (startPosition < endPosition) {
                                results[count] = Float.parseFloat(s.substring(startPosition, endPosition));
                                count++;
                            }
                            // a '-' or second '.' starts the next number, so it is not skipped
                            if (!endWithNegOrDot) {
                                endPosition++;
                            }
                        }
                        // Example: segment "L30-5" yields {30, -5}: the '-' ends "30" and starts
                        // the next number.
                        val = copyOfFloats(results, count);
                    } catch (NumberFormatException e) {
                        throw new RuntimeException(ViewUtils.concat("error in parsing \"", s, "\""), e);
                    }
                } else {
                    val = new float[0];
                }
                char cmd = s.charAt(0);
                parsedPath.add(new PathNode(cmd, val));
            }
            start = end;
        }
        // A final single-letter command such as a trailing Z is never parsed inside the loop
        // because the loop ends first; this adds it with no values. Example: "M0 0Z" ends with
        // start 4 and end 5, so Z is added here.
        if (end - start == 1 && start < str.length()) {
            char cmd = str.charAt(start);
            float[] val = new float[0];
            parsedPath.add(new PathNode(cmd, val));
        }
        return parsedPath.toArray(new PathNode[parsedPath.size()]);
    }

    public static HomeRowType getHomeStyle3() {
        return com.bumptech.glide.f_2.C().getHomePage().getHome3();
    }

    public static ProductStock getProductStockLayout() {
        return com.bumptech.glide.f_2.C().getProductPage().getStockLayout();
    }

    /**
     * Parses the string and draws the nodes into a new Path; null data gives null, and a failure
     * while drawing is rethrown with the data string in the message.
     */
    public static Path createPath(String pathData) {
        Path p = new Path();
        PathNode[] data = parsePathData(pathData);
        if (data != null) {
            try {
                PathNode.writePath(data, p);
                return p;
            } catch (RuntimeException e) {
                throw new RuntimeException(StringUtils.format("Error in parsing ", pathData), e);
            }
        }
        return null;
    }

    public static HomeRowType getHomeStyle4() {
        return com.bumptech.glide.f_2.C().getHomePage().getHome4();
    }

    public static ReviewsStyle getReviewsStyle() {
        return com.bumptech.glide.f_2.C().getReviewsModule().getStyle();
    }

    /**
     * The message is formatted only when the tag is loggable at DEBUG, so a disabled tag costs no
     * String.format call.
     */
    public static void logDebug(Object arg, String tag, String msg) {
        tag = logTagFor(tag);
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(msg, arg));
        }
    }

    public static HomeRowType getHomeStyle5() {
        return com.bumptech.glide.f_2.C().getHomePage().getHome5();
    }

    // log tags are limited to 23 characters before API 26
    public static String logTagFor(String tag) {
        // Example: tag "VeryLongComponentName" gives "TRuntime.VeryLongComponentName", 30
        // characters, cut to its first 23 on older versions; a null tag makes concat throw
        // NullPointerException.
        String result;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            result = "TRuntime".concat(".").concat(tag);
            String prefix = result;
            if (result.length() > 23) {
                return prefix.substring(0, 23);
            }
            return prefix;
        } else {
            // From Android O on the full prefixed tag is returned with no length limit.
            return "TRuntime".concat(".").concat(tag);
        }
    }

    /**
     * Returns a new array whose entries are built by the PathNode constructor from each source
     * node; null input gives null.
     */
    public static PathNode[] copyPathData(PathNode[] source) {
        if (source == null) {
            return null;
        }
        PathNode[] copy = new PathNode[source.length];
        for (int i = 0; i < source.length; i++) {
            copy[i] = new PathNode(source[i]);
        }
        return copy;
    }

    /**
     * HOME_2 to HOME_5 read their own ratio; HOME_1 and any other value fall back to the home1
     * ratio, and a null homeNumber throws in the switch.
     */
    public static String getHomeImageRatioFormatted(HomeNumber homeNumber) {
        HomepageConfig config = com.bumptech.glide.f_2.C().getHomePage();
        switch (homeNumber) {
            case HOME_2:
                return config.getImageRatioHome2Formatted();
            case HOME_3:
                return config.getImageRatioHome3Formatted();
            case HOME_4:
                return config.getImageRatioHome4Formatted();
            case HOME_5:
                return config.getImageRatioHome5Formatted();
            default:
                return config.getImageRatioHome1Formatted();
        }
    }

    public static WishlistPageType getWishlistPageLayout() {
        return com.bumptech.glide.f_2.C().getWishlistPage().getPageLayout();
    }

    /**
     * Deletes children depth-first before the directory itself; false means a directory listing
     * failed somewhere below, and in that case that directory is left undeleted.
     */
    public static boolean deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            File[] files = fileOrDirectory.listFiles();
            // listFiles returns null when the directory cannot be listed; the method then stops
            // without deleting it.
            if (files == null) {
                return false;
            }
            boolean success = true;
            for (File file : files) {
                boolean b = deleteRecursively(file);
                // Every child is still visited after a failure, because the recursive call runs
                // before the result is combined.
                success = b && success;
            }
            fileOrDirectory.delete();
            return success;
        }
        // For a plain file the method returns true whatever delete() reports.
        fileOrDirectory.delete();
        return true;
    }

    /**
     * Same fallback as getHomeImageRatioFormatted: anything but HOME_2 to HOME_5 reads the home1
     * resizing.
     */
    public static ImageResizing getHomeImageResizing(HomeNumber homeNumber) {
        HomepageConfig config = com.bumptech.glide.f_2.C().getHomePage();
        switch (homeNumber) {
            case HOME_2:
                return config.getImageResizingHome2();
            case HOME_3:
                return config.getImageResizingHome3();
            case HOME_4:
                return config.getImageResizingHome4();
            case HOME_5:
                return config.getImageResizingHome5();
            default:
                return config.getImageResizingHome1();
        }
    }

    public static LoaderStyle getWishlistLoaderStyle() {
        return com.bumptech.glide.f_2.C().getWishlistPage().getLoaderStyle();
    }

    /**
     * Uses the same prefixed tag as logDebug and writes only when ERROR is loggable for that tag.
     */
    public static void logError(String tag, String msg, Exception e) {
        tag = logTagFor(tag);
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, msg,e);
        }
    }

    public static boolean isCheckFeaturedProducts2() {
        return com.bumptech.glide.f_2.C().getHomePage().isCheckFeaturedProducts();
    }

    /**
     * True for opening layouts 3, 4 and 7; the layout is read again for each comparison.
     */
    public static boolean isOpeningPageTypeA() {
        return getOpeningPageLayout2() == OpeningPageType.OPENINGPAGE_3 || getOpeningPageLayout2() == OpeningPageType.OPENINGPAGE_4 || getOpeningPageLayout2() == OpeningPageType.OPENINGPAGE_7;
    }

    public static double getFreeShippingFrom2() {
        return com.bumptech.glide.f_2.C().getCartPage().getFreeShippingFrom();
    }

    public static RecentlyViewedType getRecentlyViewedStyle2() {
        return com.bumptech.glide.f_2.C().getHomePage().getRecentlyViewedStyle();
    }

    /**
     * Matches the whole string against Android's EMAIL_ADDRESS pattern; a null email throws
     * NullPointerException from the matcher.
     */
    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
    public static boolean isEmptyAfterPaid2() {
        return com.bumptech.glide.f_2.C().getCartPage().isEmptyAfterPaid();
    }
    public static SearchSection getHomeSearchType() {
        return com.bumptech.glide.f_2.C().getHomePage().getSearchType();
    }
    /**
     * True for opening layouts 2, 3 and 4, so layouts 3 and 4 satisfy both this and
     * isOpeningPageTypeA.
     */
    public static boolean isOpeningPageTypeB() {
        return getOpeningPageLayout2() == OpeningPageType.OPENINGPAGE_2 || getOpeningPageLayout2() == OpeningPageType.OPENINGPAGE_3 || getOpeningPageLayout2() == OpeningPageType.OPENINGPAGE_4;
    }
    public static CartPageType getCartPageLayout() {
        return com.bumptech.glide.f_2.C().getCartPage().getPageLayout();
    }
    /**
     * Follows images, logo, default and url in one chain with no null checks, unlike the currency
     * getters below.
     */
    public static String getLogoUrl() {
        return com.bumptech.glide.f_2.C().getImages().getLogo().getDefault().getUrl();
    }

    public static void writeBoolean(Parcel out, int parcelableSizePosition, boolean value) {
        // The header packs the field number into the low bits with 262144 (4 shifted left by 16)
        // in the high half, matching the four bytes of the int that follows; true is written as 1
        // and false as 0.
        out.writeInt(parcelableSizePosition | 262144);
        out.writeInt(value ? 1 : 0);
    }

    public static LoaderStyle getCartLoaderStyle() {
        return com.bumptech.glide.f_2.C().getCartPage().getLoaderStyle();
    }

    public static int getAddToWishlistButtonColor(Context context) {
        return com.bumptech.glide.f_2.C().getLayout().getAddToWishlistButtonColorInt(context);
    }

    /**
     * A null bundle writes nothing at all, so the field is simply absent; otherwise the bundle
     * sits between beginBlock and finishBlock so its length is recorded.
     */
    public static void writeBundle(Parcel out, int parcelableSizePosition, Bundle value) {
        if (value != null) {
            final int beginPos = beginBlock(out, parcelableSizePosition);
            out.writeBundle(value);
            finishBlock(out, beginPos);
        }
    }

    public static CartStock getCartStockLayout() {
        return com.bumptech.glide.f_2.C().getCartPage().getStockLayout();
    }

    public static int getBackgroundColor(Context context) {
        return com.bumptech.glide.f_2.C().getLayout().getBackgroundColorInt(context);
    }

    /**
     * Same absent-when-null rule; the array goes through a length-recorded block.
     */
    public static void writeByteArray(Parcel out, int parcelableSizePosition, byte[] value) {
        if (value != null) {
            final int beginPos = beginBlock(out, parcelableSizePosition);
            out.writeByteArray(value);
            finishBlock(out, beginPos);
        }
    }

    public static String getCategoryImageRatioFormatted() {
        return com.bumptech.glide.f_2.C().getCategoryPage().getImageRatioFormatted();
    }

    public static int getBackorderColor(Context context) {
        return com.bumptech.glide.f_2.C().getLayout().getBackorderColorInt(context);
    }

    public static void writeDouble(Parcel out, int parcelableSizePosition, double value) {
        // 524288 is 8 shifted left by 16, the size of the double that follows, placed in the
        // header's high half beside the field number.
        out.writeInt(parcelableSizePosition | 524288);
        out.writeDouble(value);
    }

    public static CategoryPageLayout getCategoryPageLayout() {
        return com.bumptech.glide.f_2.C().getCategoryPage().getPageLayout();
    }

    public static int getCartButtonColor(Context context) {
        return com.bumptech.glide.f_2.C().getLayout().getCartButtonColorInt(context);
    }

    /**
     * A null binder writes no field; otherwise the binder sits inside a length-recorded block.
     */
    public static void writeStrongBinder(Parcel out, int parcelableSizePosition, IBinder value) {
        if (value != null) {
            final int beginPos = beginBlock(out, parcelableSizePosition);
            out.writeStrongBinder(value);
            finishBlock(out, beginPos);
        }
    }

    public static ConfirmationPage getConfirmationPageLayout() {
        return com.bumptech.glide.f_2.C().getConfirmationPage().getPageLayout();
    }

    public static String getFont2() {
        return com.bumptech.glide.f_2.C().getLayout().getFont();
    }

    public static void writeInt(Parcel out, int parcelableSizePosition, int value) {
        // Like writeBoolean, the header carries a size of 4 in its high half and the value
        // follows.
        out.writeInt(parcelableSizePosition | 262144);
        out.writeInt(value);
    }

    public static String getDynamicLinkDomain2() {
        return com.bumptech.glide.f_2.C().getFirebase().getDynamicLinkDomain();
    }

    public static int getIconSet2() {
        return com.bumptech.glide.f_2.C().getLayout().getIconSet();
    }

    public static void writeLong(Parcel out, int parcelableSizePosition, long value) {
        // Eight-byte size in the header, then the long itself.
        out.writeInt(parcelableSizePosition | 524288);
        out.writeLong(value);
    }

    /**
     * An absent currency gives the empty string instead of a NullPointerException;
     * getCurrencyValue follows the same rule.
     */
    public static String getCurrencyCode() {
        StartupItem config = com.bumptech.glide.f_2.C().getGeneral();
        if(config.getCurrency() == null) {
            return "";
        }
        return config.getCurrency().getCode();
    }

    public static int getMainColor(Context context) {
        return com.bumptech.glide.f_2.C().getLayout().getMainColorInt(context);
    }

    /**
     * Same header as writeLong, but a null value writes nothing, leaving the field absent.
     */
    public static void writeLongObject(Parcel out, int parcelableSizePosition, Long value) {
        if (value != null) {
            out.writeInt(parcelableSizePosition | 524288);
            out.writeLong(value);
        }
    }

    public static String getCurrencyValue() {
        StartupItem config = com.bumptech.glide.f_2.C().getGeneral();
        if(config.getCurrency() == null) {
            return "";
        }
        return config.getCurrency().getValue();
    }

    public static int getNotInStockColor(Context context) {
        return com.bumptech.glide.f_2.C().getLayout().getNotInStockColorInt(context);
    }

    /**
     * Unlike writeParcelable, no inner length is written; the surrounding block length from
     * finishBlock covers the object.
     */
    public static void writeParcelableBlock(Parcel out, int parcelableSizePosition, Parcelable value, int parcelableFlags) {
        if (value != null) {
            final int beginPos = beginBlock(out, parcelableSizePosition);
            value.writeToParcel(out, parcelableFlags);
            finishBlock(out, beginPos);
        }
    }

    public static boolean isAddCompanyNameToDeliveryAddress2() {
        return com.bumptech.glide.f_2.C().getGeneral().isAddCompanyNameToDeliveryAddress();
    }

    public static int getOriginalPriceTextColor(Context context) {
        return com.bumptech.glide.f_2.C().getLayout().getOriginalPriceTextColorInt(context);
    }

    /**
     * Null strings are left out entirely rather than written as a null string.
     */
    public static void writeString(Parcel out, int parcelableSizePosition, String value) {
        if (value != null) {
            final int beginPos = beginBlock(out, parcelableSizePosition);
            out.writeString(value);
            finishBlock(out, beginPos);
        }
    }

    public static boolean isBackInStockNotifications2() {
        return com.bumptech.glide.f_2.C().getGeneral().isBackInStockNotifications();
    }

    public static int getRatingBarStarColor(Context context) {
        return com.bumptech.glide.f_2.C().getLayout().getRatingBarStarColorInt(context);
    }

    public static void writeStringArray(Parcel out, int parcelableSizePosition, String[] value) {
        if (value != null) {
            final int beginPos = beginBlock(out, parcelableSizePosition);
            out.writeStringArray(value);
            finishBlock(out, beginPos);
        }
    }

    /**
     * SHOPIFY shops never count as corporate accounts; the price-login aliases near the end all
     * inherit this.
     */
    public static boolean isCorporateAccount() {
        StartupItem config = com.bumptech.glide.f_2.C().getGeneral();
        if(getShopType2() == EcommercePlatform.SHOPIFY) {
            return false;
        }
        return config.isCorporateAccount();
    }

    public static int getRegularIconsColor(Context context) {
        return com.bumptech.glide.f_2.C().getLayout().getRegularIconsColorInt(context);
    }

    /**
     * Writes the element count, then for each element 0 when null or a length-prefixed payload via
     * writeParcelable, all inside one length-recorded block.
     */
    public static void writeParcelableArray(Parcel out, int parcelableSizePosition, Parcelable[] value, int parcelableFlags) {
        if (value != null) {
            final int beginPos = beginBlock(out, parcelableSizePosition);
            final int N = value.length;
            out.writeInt(N);
            for (int i = 0; i < N; i++) {
                final Parcelable parcelable = value[i];
                if (parcelable == null) {
                    out.writeInt(0);
                } else {
                    writeParcelable(out, parcelable, parcelableFlags);
                }
            }
            finishBlock(out, beginPos);
        }
    }

    public static boolean isEnableEanSearch2() {
        return com.bumptech.glide.f_2.C().getGeneral().isEnableEanSearch();
    }

    public static int getSaleLabelColor(Context context) {
        return com.bumptech.glide.f_2.C().getLayout().getSaleLabelColorInt(context);
    }

    /**
     * Same layout as writeParcelableArray, but elements are always written with flags 0.
     */
    public static void writeParcelableList(Parcel out, int parcelableSizePosition, List<?> value) {
        if (value != null) {
            final int beginPos = beginBlock(out, parcelableSizePosition);
            final int N = value.size();
            out.writeInt(N);
            for (int i = 0; i < N; i++) {
                // An element that is not Parcelable makes this cast throw ClassCastException
                // partway through the block.
                final Parcelable parcelable = (Parcelable)value.get(i);
                if (parcelable == null) {
                    out.writeInt(0);
                } else {
                    writeParcelable(out, parcelable, 0);
                }
            }
            finishBlock(out, beginPos);
        }
    }

    /**
     * SHOPIFY shops never require a gender; other platforms use the general-section flag.
     */
    public static boolean isGenderRequired() {
        StartupItem config = com.bumptech.glide.f_2.C().getGeneral();
        if(getShopType2() == EcommercePlatform.SHOPIFY) {
            return false;
        }
        return config.isGenderRequired();
    }

    public static int getSortFilterColor(Context context) {
        return com.bumptech.glide.f_2.C().getLayout().getSortFilterColorInt(context);
    }

    // writes the field header followed by a length placeholder; returns the start of the data
    public static int beginBlock(Parcel parcel, int parcelablePosition) {
        // The high half is all ones in place of a size, telling readers that the next int holds
        // the real length; that int starts as 0 and finishBlock overwrites it, so each beginBlock
        // must be followed by finishBlock with the returned position.
        parcel.writeInt(0xffff0000 | parcelablePosition);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * Compares the raw configured mode, so the saved toggle consulted by resolveVatMode plays no
     * part here.
     */
    public static boolean isVatRegisteredOnly() {
        StartupItem config = com.bumptech.glide.f_2.C().getGeneral();
        return config.getVat() == TaxMode.REGISTERED_USERS_EXCL_VAT;
    }

    public static int getStockColor(Context context) {
        return com.bumptech.glide.f_2.C().getLayout().getStockColorInt(context);
    }

    /**
     * Synchronized so the lazy creation and the lookup happen under the class lock; a key not in
     * the cache gives whatever the cache's get returns for a miss.
     */
    public synchronized static CachedValue getCachedValue(CacheKey key) {
        if(cache == null) {
            cache = new e6.LruCache2(2);
        }
        return (CachedValue) cache.get(key);
    }

    // The accessors below are the names the screens use for the settings above.

    public static EcommercePlatform getShopType() {
        return getShopType2();
    }

    public static EcommercePlatform getPlatform() {
        return getShopType2();
    }

    public static EcommercePlatform getEcommercePlatform() {
        return getShopType2();
    }

    public static MenuStyle getMenuType() {
        return getMenu2();
    }

    public static MenuStyle getMenuStyle() {
        return getMenu2();
    }

    /** The overview layouts the user can switch between; the first is the default. */
    public static LayoutStyle[] getPreviewTypes() {
        return getAvailableViews2();
    }

    public static LayoutStyle[] getProductsPreviewTypes() {
        return getAvailableViews2();
    }

    public static LayoutStyle[] getProductPreviewTypes() {
        return getAvailableViews2();
    }

    public static LayoutStyle[] getAvailableViews() {
        return getAvailableViews2();
    }

    /** The overview layout of lookbooks. */
    public static LayoutStyle getLookbookPreviewType() {
        return getOverviewSpecialView();
    }

    public static RecentlyViewedType getRecentlyViewedType() {
        return getRecentlyViewedStyle2();
    }

    public static boolean isFeaturedProductsEnabled() {
        return isCheckFeaturedProducts2();
    }

    /** The search bar of the product overview. */
    public static SearchSection getSearchSection() {
        return getOverviewSearchType();
    }

    /** Whether single-value options and variants are hidden, previewed or shown. */
    public static GiftDisplayMode getStockDisplayMode() {
        return getShowSingleVariant2();
    }

    public static GiftDisplayMode getGiftDisplayMode() {
        return getShowSingleVariant2();
    }

    /** The loader of the product overview. */
    public static LoaderStyle getLoaderStyle() {
        return getOverviewLoaderStyle();
    }

    public static RecommendationMode getRecommendationMode() {
        return getProductRecommendations();
    }

    public static RecommendationMode getRecommendationsMode() {
        return getProductRecommendations();
    }

    /**
     * The same as hasSpinnerLoader: the callers test it beside the animation style and fast
     * loading, where the other product-opening screens test hasSpinnerLoader.
     */
    public static boolean isAnimationEnabled() {
        // Tracks the product loader style, not any animation setting.
        return hasSpinnerLoader();
    }

    /** The same as isEnableFastLoading2 (tested beside hasSpinnerLoader and the animation style). */
    public static boolean isSharedTransitionEnabled() {
        return isEnableFastLoading2();
    }

    /** The same as hasSpinnerLoader (tested beside fast loading and the animation style). */
    public static boolean isSharedElementAnimationEnabled() {
        return hasSpinnerLoader();
    }

    /** The same as isEnableFastLoading2 (tested beside hasSpinnerLoader and the animation style). */
    public static boolean isSharedElementTransitionEnabled() {
        return isEnableFastLoading2();
    }

    public static boolean isAddCompanyNameToDeliveryAddress() {
        return isAddCompanyNameToDeliveryAddress2();
    }

    public static FeaturedProductType getFeaturedBelowHome1() {
        return getFeaturedProductStyleBelowHome12();
    }

    public static FeaturedProductType getFeaturedBelowHome2() {
        return getFeaturedProductStyleBelowHome22();
    }

    public static FeaturedProductType getFeaturedBelowHome3() {
        return getFeaturedProductStyleBelowHome32();
    }

    /** Whether featured products show the add-to-wishlist button. */
    public static boolean getFeaturedProductsStyle() {
        return isAddToWishlist2();
    }

    /** Whether featured products show the sale badge. */
    public static boolean getFeaturedProductsLayout() {
        return isShowSaleLabel2();
    }

    public static HeaderStyle getHome1Header() {
        return getHomeHeader1();
    }

    public static HeaderStyle getHome2Header() {
        return getHomeHeader2();
    }

    public static HeaderStyle getHome3Header() {
        return getHomeHeader3();
    }

    public static HeaderStyle getHome4Header() {
        return getHomeHeader4();
    }

    public static HeaderStyle getHome5Header() {
        return getHomeHeader5();
    }

    public static HomeRowType getHome1RowType() {
        return getHomeStyle1();
    }

    public static HomeRowType getHome2RowType() {
        return getHomeStyle2();
    }

    public static HomeRowType getHome3RowType() {
        return getHomeStyle3();
    }

    public static HomeRowType getHome4RowType() {
        return getHomeStyle4();
    }

    public static HomeRowType getHome5RowType() {
        return getHomeStyle5();
    }

    /** The spacing of a home row type. */
    public static DividerStyle getRowLayout(HomeRowType rowType) {
        return getHomeDividerStyle(rowType);
    }

    /** The image resizing of a home section's content blocks. */
    public static ImageResizing getHomeSpacingTop(HomeNumber homeNumber) {
        return getHomeImageResizing(homeNumber);
    }

    /** The image ratio of a home section's content blocks. */
    public static String getHomeSpacingBottom(HomeNumber homeNumber) {
        return getHomeImageRatioFormatted(homeNumber);
    }

    public static SortFilterType getSortFilterType() {
        return getOverviewSortFilter();
    }

    public static AnimationStyle getAnimationStyle() {
        return getProductAnimationStyle();
    }

    public static AnimationStyle getProductTransitionAnimation() {
        return getProductAnimationStyle();
    }

    /**
     * The same as hasSpinnerLoader: the product page's skeleton loaders (which the other product
     * pages create under hasSpinnerLoader).
     */
    public static boolean isSkeletonLoadingEnabled() {
        return hasSpinnerLoader();
    }

    public static boolean isStockTitleEnabled() {
        return isShowProductStock();
    }

    public static boolean isShowStockLabel() {
        return isShowProductStock();
    }

    public static boolean isNotifyMeEnabled() {
        return isBackInStockNotifications2();
    }

    public static boolean isExpressCheckoutEnabled() {
        return isShowExpressCheckout();
    }

    public static ProductStock getProductStockStyle() {
        return getProductStockLayout();
    }

    public static CartStock getCartStockMode() {
        return getCartStockLayout();
    }

    public static ProductPageStyle getProductPageStyle() {
        return getProductPageLayout();
    }

    public static PaymentFlow getPaymentOpenMode() {
        return getPaymentFlow2();
    }

    public static PaymentFlow getPaymentRedirectType() {
        return getPaymentFlow2();
    }

    public static PaymentFlow getPaymentFlow() {
        return getPaymentFlow2();
    }

    public static PaymentFlow getCheckoutType() {
        return getPaymentFlow2();
    }

    /** The cart is emptied once an order is paid. */
    public static boolean isClearCartOnPaid() {
        return isEmptyAfterPaid2();
    }

    public static boolean shouldResetAfterPayment() {
        return isEmptyAfterPaid2();
    }

    public static boolean shouldCompleteOrderOnPayment() {
        return isEmptyAfterPaid2();
    }

    /** How many app openings before the rating dialog shows (1: ask after a shipped order). */
    public static int getRateAppMode() {
        return getRateBannerVisits2();
    }

    public static TopBarItem getTopBarStyle() {
        return getTopBarHome2();
    }

    public static TopBarItem getToolbarStyle() {
        return getTopBarProductPage2();
    }

    public static BottomBarStyle getTabBarStyle() {
        return getTabBar2();
    }

    public static BottomBarStyle getNavigationType() {
        return getTabBar2();
    }

    /** Whether the search opens with the barcode scanner. */
    public static boolean getSearchStyle() {
        return isEnableEanSearch2();
    }

    public static boolean getSearchConfig() {
        return isEnableEanSearch2();
    }

    public static boolean getSearchMode() {
        return isEnableEanSearch2();
    }

    public static OpeningPageType getOpeningPageType() {
        return getOpeningPageLayout2();
    }

    public static OpeningPageType getStartPage() {
        return getOpeningPageLayout2();
    }

    /** The opening page is the login (layouts 2 to 4), so the app needs a signed-in customer. */
    public static boolean isLoginRequired() {
        return isOpeningPageTypeB();
    }

    /** Only business customers register (layouts 3, 4 and 7). */
    public static boolean isRegistrationRequired() {
        return isOpeningPageTypeA();
    }

    /** The image ratio of header images (the menu headers use it too). */
    public static String getImageRatio() {
        return com.bumptech.glide.f_2.C().getHeaders().getImageRatioFormatted();
    }

    public static boolean isSaleBadgeEnabled() {
        return isShowSaleLabel2();
    }

    public static boolean isWishlistEnabled() {
        return isAddToWishlist2();
    }

    public static DividerStyle getDividerStyle(LayoutStyle layoutStyle) {
        return getOverviewDividerStyle(layoutStyle);
    }

    /** The page of the contact (messages) button. */
    public static Long getContactPageId() {
        return getPageIdMessages2();
    }

    public static boolean isContactButtonEnabled() {
        return isShowMessagesPage2();
    }

    /** A business shop shows its prices only to identified customers. */
    public static boolean hidesPricesForGuests() {
        return isCorporateAccount();
    }

    public static boolean hidesOriginalPrice() {
        return isCorporateAccount();
    }

    public static boolean requiresLoginForPrices() {
        return isCorporateAccount();
    }

    public static boolean isPriceLoginRequired() {
        return isCorporateAccount();
    }

    /** The prices are shown without VAT. */
    public static boolean isShowExclVat() {
        // True only when resolveVatMode yields EXCL_VAT; INCL_VAT and any other mode passed
        // through unchanged give false.
        return resolveVatMode() == TaxMode.EXCL_VAT;
    }

    public static String getCurrency() {
        return getCurrencyCode();
    }

    public static String getDynamicLinkDomain() {
        return getDynamicLinkDomain2();
    }

    /** The dynamic-link domain, whose links Dynamic Links resolves. */
    public static String getShopUrl() {
        return getDynamicLinkDomain2();
    }

    /** The shop's website, whose category and product links the app opens itself. */
    public static String getSecondaryShopUrl() {
        return getWebsiteUrl2();
    }

    public static boolean useInAppWebView() {
        return isShowWebPagesViaWebview2();
    }

    /** The drawer menu items. */
    public static ArrayList getDrawerSetting() {
        // Hands back the raw list that f_2.A() returns.
        return com.bumptech.glide.f_2.A();
    }

    public static int getInStockColor(Context context) {
        return getStockColor(context);
    }

    public static int getOutOfStockColor(Context context) {
        return getNotInStockColor(context);
    }

    public static int getOriginalPriceColor(Context context) {
        return getOriginalPriceTextColor(context);
    }

    public static int getDiscountBadgeColor(Context context) {
        return getSaleLabelColor(context);
    }

    public static int getHighlightColor(Context context) {
        return getMainColor(context);
    }

    public static int getThemeColor(Context context) {
        return getMainColor(context);
    }

    public static int getPrimaryColor(Context context) {
        return getMainColor(context);
    }

    public static int getAccentColor(Context context) {
        return getMainColor(context);
    }

    public static int getButtonColor(Context context) {
        return getCartButtonColor(context);
    }

    public static int getButtonTextColor(Context context) {
        // Returns the same color as getButtonColor, the cart-button color.
        return getCartButtonColor(context);
    }

    public static int getDisabledTextColor(Context context) {
        // The only color getter here that reads a fixed app resource instead of the layout
        // settings, so configuration changes do not affect it.
        return androidx.core.content.ContextCompat.getColor(context, app.briritia.briritia.R.color.iconTintNotActive);
    }

    public static int getNavigationBarColor(Context context) {
        return getTabBarColor(context);
    }
}
