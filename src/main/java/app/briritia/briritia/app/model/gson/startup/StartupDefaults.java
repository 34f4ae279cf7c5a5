/*
 * Holds the fallback for each startup setting as a constant named after its JSON section and key;
 * the settings classes pass these to SettingsParser or to an enum's from method, which return the
 * fallback when the text is missing, blank or matches no constant. Enum fallbacks are constants,
 * while ratios and colours are text in the same form the server's values take, so the same parser
 * reads both.
 */
package app.briritia.briritia.app.model.gson.startup;


/**
 * The values the startup settings fall back to when a key is missing, blank or unknown.
 */
public final class StartupDefaults {

    /**
     * The private constructor keeps the class from being instantiated; it only holds constants.
     */
    private StartupDefaults() {}

    /**
     * StartupItem.getShopType passes this to SettingsParser.parse, which finds the list of
     * constants through the default's declaring class, so this default must stay non-null or every
     * shop type text would come back null.
     */
    public static final EcommercePlatform DEFAULT_GENERAL_SHOP_TYPE = EcommercePlatform.SHOPIFY;
    public static final UpdateWarning DEFAULT_GENERAL_UPDATE_WARNING = UpdateWarning.NONE;
    public static final PaymentFlow DEFAULT_GENERAL_PAYMENT_FLOW = PaymentFlow.WEBVIEW;
    public static final GiftDisplayMode DEFAULT_GENERAL_SHOW_SINGLE_VARIANT = GiftDisplayMode.PREVIEW;
    public static final OpeningPageType DEFAULT_GENERAL_OPENING_PAGE_LAYOUT = OpeningPageType.OPENINGPAGE_1;
    /**
     * Also a default for SettingsParser.parse, through StartupItem.getPhoneNumberFormat, so it
     * must stay non-null for the same reason as the shop type.
     */
    public static final LoyaltyType DEFAULT_GENERAL_PHONE_NUMBER_FORMAT = LoyaltyType.DEFAULT;
    public static final TaxMode DEFAULT_GENERAL_VAT = TaxMode.INCL_VAT;
    public static final SystemTrayColor DEFAULT_LAYOUT_SYSTEM_TRAY_COLOR = SystemTrayColor.DARK;
    /**
     * These colour texts have the form SettingsParser.getColor reads; when one is its defaultColor
     * it is parsed with Color.parseColor and no further fallback, so each must stay a valid
     * "#rrggbb" or "#aarrggbb" text.
     */
    public static final String DEFAULT_LAYOUT_MAIN_COLOR = "#000000";
    /**
     * Color.parseColor gives six-digit texts full alpha, so "#FFFFFF" becomes 0xFFFFFFFF; only the
     * eight-digit "#aarrggbb" form can make a default see-through.
     */
    public static final String DEFAULT_LAYOUT_BACKGROUND_COLOR = "#FFFFFF";
    public static final String DEFAULT_LAYOUT_TOP_BAR_COLOR = "#FFFFFF";
    public static final String DEFAULT_LAYOUT_TOP_BAR_ICONS_COLOR = "#000000";
    public static final String DEFAULT_LAYOUT_TOP_BAR_TEXT_COLOR = "#000000";
    public static final String DEFAULT_LAYOUT_TAB_BAR_COLOR = "#FFFFFF";
    public static final String DEFAULT_LAYOUT_REGULAR_ICONS_COLOR = "#000000";
    public static final String DEFAULT_LAYOUT_ADD_TO_WISHLIST_BUTTON_COLOR = "#000000";
    public static final String DEFAULT_LAYOUT_CART_BUTTON_COLOR = "#000000";
    public static final String DEFAULT_LAYOUT_SALE_LABEL_COLOR = "#D32F2F";
    public static final String DEFAULT_LAYOUT_STOCK_COLOR = "#388E3C";
    public static final String DEFAULT_LAYOUT_BACKORDER_COLOR = "#F57C00";
    public static final String DEFAULT_LAYOUT_NOT_IN_STOCK_COLOR = "#D32F2F";
    public static final String DEFAULT_LAYOUT_DELIVERY_TIME_FRAME_COLOR = "#388E3C";
    public static final String DEFAULT_LAYOUT_FREE_SHIPPING_TEXT_COLOR = "#388E3C";
    public static final String DEFAULT_LAYOUT_ORIGINAL_PRICE_TEXT_COLOR = "#9E9E9E";
    public static final String DEFAULT_LAYOUT_RATING_BAR_STAR_COLOR = "#FFC107";
    public static final String DEFAULT_LAYOUT_HOME1_TEXT_COLOR = "#000000";
    public static final String DEFAULT_LAYOUT_HOME1_BUTTON_BACKGROUND_COLOR = "#000000";
    public static final String DEFAULT_LAYOUT_SORT_FILTER_COLOR = "#000000";
    public static final String DEFAULT_LAYOUT_VIEW_SELECTION_COLOR = "#FFFFFF";
    /**
     * This and DEFAULT_OVERVIEWPAGE_VIEW both start as OVERVIEW_2_ROW_1 but are separate
     * constants, so changing one leaves the other as it is.
     */
    public static final LayoutStyle DEFAULT_OVERVIEWPAGE_SPECIAL_VIEW = LayoutStyle.OVERVIEW_2_ROW_1;
    public static final ViewStyleType DEFAULT_OVERVIEWPAGE_VIEW_SELECTION = ViewStyleType.VIEW_1;
    public static final FilterType DEFAULT_OVERVIEWPAGE_FILTER_STYLE = FilterType.FILTER_1;
    public static final SortFilterType DEFAULT_OVERVIEWPAGE_SORT_FILTER = SortFilterType.SORTFILTER_1;
    /**
     * SearchSection.from returns this for an unknown search type; SEARCH_1 gives viewType 1000 + 1
     * = 1001.
     */
    public static final SearchSection DEFAULT_OVERVIEWPAGE_SEARCH_TYPE = SearchSection.SEARCH_1;
    public static final LoaderStyle DEFAULT_OVERVIEWPAGE_LOADER_STYLE = LoaderStyle.LOADER_1;
    /**
     * Ratio defaults go through SettingsParser.getImageRatio: "1:1" parses to {1, 1} and is
     * formatted back as "1:1" because whole floats drop their ".0"; a default that cannot be
     * parsed ends in {1, 1} as well.
     */
    public static final String DEFAULT_OVERVIEWPAGE_IMAGERATIO = "1:1";
    /**
     * CENTER_CROP is the only resizing that SettingsParser.convertImageResizingToScaleType turns
     * into ImageView.ScaleType.CENTER_CROP; any other non-null value becomes FIT_CENTER.
     */
    public static final ImageResizing DEFAULT_OVERVIEWPAGE_IMAGERESIZING = ImageResizing.CENTER_CROP;
    public static final LayoutStyle DEFAULT_OVERVIEWPAGE_VIEW = LayoutStyle.OVERVIEW_2_ROW_1;
    public static final ProductPageStyle DEFAULT_PRODUCTPAGE_PAGE_LAYOUT = ProductPageStyle.PRODUCT_PAGE_1;
    public static final AnimationStyle DEFAULT_PRODUCTPAGE_ANIMATION_STYLE = AnimationStyle.ANIMATION_1;
    public static final LoaderStyle DEFAULT_PRODUCTPAGE_LOADER_STYLE = LoaderStyle.LOADER_1;
    public static final RecommendationMode DEFAULT_PRODUCTPAGE_RECOMMENDATIONS = RecommendationMode.RELATED_PRODUCTS;
    public static final ProductStock DEFAULT_PRODUCTPAGE_STOCK_LAYOUT = ProductStock.PRODUCT_STOCK_1;
    public static final String DEFAULT_PRODUCTPAGE_IMAGERATIO = "1:1";
    public static final ImageResizing DEFAULT_PRODUCTPAGE_IMAGERESIZING = ImageResizing.FIT_CENTER;
    public static final CartPageType DEFAULT_CARTPAGE_PAGE_LAYOUT = CartPageType.CARTPAGE_1;
    public static final CartStock DEFAULT_CARTPAGE_STOCK_LAYOUT = CartStock.CART_STOCK_1;
    public static final LoaderStyle DEFAULT_CARTPAGE_LOADER_STYLE = LoaderStyle.LOADER_1;
    public static final String DEFAULT_CARTPAGE_IMAGERATIO = "1:1";
    public static final ImageResizing DEFAULT_CARTPAGE_IMAGERESIZING = ImageResizing.CENTER_CROP;
    public static final CategoryPageLayout DEFAULT_CATEGORYPAGE_PAGE_LAYOUT = CategoryPageLayout.CATEGORYPAGE_1;
    public static final String DEFAULT_CATEGORYPAGE_IMAGERATIO = "1:1";
    public static final ImageResizing DEFAULT_CATEGORYPAGE_IMAGERESIZING = ImageResizing.CENTER_CROP;
    public static final WishlistPageType DEFAULT_WISHLISTPAGE_PAGE_LAYOUT = WishlistPageType.WISHLISTPAGE_1;
    public static final LoaderStyle DEFAULT_WISHLISTPAGE_LOADER_STYLE = LoaderStyle.LOADER_1;
    public static final String DEFAULT_WISHLISTPAGE_IMAGERATIO = "1:1";
    public static final ImageResizing DEFAULT_WISHLISTPAGE_IMAGERESIZING = ImageResizing.CENTER_CROP;
    public static final ReviewsStyle DEFAULT_REVIEWSMODULE_STYLE = ReviewsStyle.REVIEWS;
    public static final MenuStyle DEFAULT_NAVIGATION_MENU = MenuStyle.MENU_1;
    public static final BottomBarStyle DEFAULT_NAVIGATION_TAB_BAR = BottomBarStyle.TABBAR_0;
    public static final TopBarItem DEFAULT_NAVIGATION_TOP_BAR = TopBarItem.TOPBAR_1;
    public static final TopBarItem DEFAULT_NAVIGATION_TOP_BAR_HOME = TopBarItem.TOPBAR_1;
    public static final TopBarItem DEFAULT_NAVIGATION_TOP_BAR_OVERVIEW_PAGE = TopBarItem.TOPBAR_1;
    public static final TopBarItem DEFAULT_NAVIGATION_TOP_BAR_PRODUCT_PAGE = TopBarItem.TOPBAR_1;
    public static final TopBarItem DEFAULT_NAVIGATION_TOP_BAR_CATEGORY_PAGE = TopBarItem.TOPBAR_1;
    /**
     * Read by StartupImage.getImageResizing for the splash image and the logo when their
     * "imageresizing" text is missing or unknown.
     */
    public static final ImageResizing DEFAULT_IMAGE_IMAGERESIZING = ImageResizing.FIT_CENTER;
    /**
     * The five home rows alternate defaults, ROW_1_1 for home1, home3 and home5 and ROW_2_1 for
     * home2 and home4.
     */
    public static final HomeRowType DEFAULT_HOMEPAGE_HOME1 = HomeRowType.ROW_1_1;
    public static final HomeRowType DEFAULT_HOMEPAGE_HOME2 = HomeRowType.ROW_2_1;
    public static final HomeRowType DEFAULT_HOMEPAGE_HOME3 = HomeRowType.ROW_1_1;
    public static final HomeRowType DEFAULT_HOMEPAGE_HOME4 = HomeRowType.ROW_2_1;
    public static final HomeRowType DEFAULT_HOMEPAGE_HOME5 = HomeRowType.ROW_1_1;
    public static final String DEFAULT_HOMEPAGE_HOME1_IMAGERATIO = "1:1";
    public static final String DEFAULT_HOMEPAGE_HOME2_IMAGERATIO = "1:1";
    public static final String DEFAULT_HOMEPAGE_HOME3_IMAGERATIO = "1:1";
    public static final String DEFAULT_HOMEPAGE_HOME4_IMAGERATIO = "1:1";
    public static final String DEFAULT_HOMEPAGE_HOME5_IMAGERATIO = "1:1";
    public static final ImageResizing DEFAULT_HOMEPAGE_HOME1_IMAGERESIZING = ImageResizing.CENTER_CROP;
    public static final ImageResizing DEFAULT_HOMEPAGE_HOME2_IMAGERESIZING = ImageResizing.CENTER_CROP;
    public static final ImageResizing DEFAULT_HOMEPAGE_HOME3_IMAGERESIZING = ImageResizing.CENTER_CROP;
    public static final ImageResizing DEFAULT_HOMEPAGE_HOME4_IMAGERESIZING = ImageResizing.CENTER_CROP;
    public static final ImageResizing DEFAULT_HOMEPAGE_HOME5_IMAGERESIZING = ImageResizing.CENTER_CROP;
    public static final FeaturedProductType DEFAULT_HOMEPAGE_FEATUREDPRODUCT_STYLE_BELOW_HOME1 = FeaturedProductType.FEATURED_PRODUCT_1;
    public static final FeaturedProductType DEFAULT_HOMEPAGE_FEATUREDPRODUCT_STYLE_BELOW_HOME2 = FeaturedProductType.FEATURED_PRODUCT_1;
    public static final FeaturedProductType DEFAULT_HOMEPAGE_FEATUREDPRODUCT_STYLE_BELOW_HOME3 = FeaturedProductType.FEATURED_PRODUCT_1;
    public static final String DEFAULT_HOMEPAGE_FEATUREDPRODUCT_IMAGERATIO = "1:1";
    public static final ImageResizing DEFAULT_HOMEPAGE_FEATUREDPRODUCT_IMAGERESIZING = ImageResizing.FIT_CENTER;
    public static final MarginType DEFAULT_HOMEPAGE_MARGIN_TYPE = MarginType.MARGIN_1;
    public static final String DEFAULT_HOMEPAGE_RECENTLYVIEWED_IMAGERATIO = "1:1";
    public static final ImageResizing DEFAULT_HOMEPAGE_RECENTLYVIEWED_IMAGERESIZING = ImageResizing.FIT_CENTER;
    public static final RecentlyViewedType DEFAULT_HOMEPAGE_RECENTLYVIEWED_STYLE = RecentlyViewedType.RECENTLY_VIEWED_1;
    public static final SearchSection DEFAULT_HOMEPAGE_SEARCH_TYPE = SearchSection.SEARCH_1;
    /**
     * The only ratio default that is not square: "3:1" parses to {3, 1}, width three times height,
     * and formats back as "3:1".
     */
    public static final String DEFAULT_HEADERS_IMAGERATIO = "3:1";
    public static final ImageResizing DEFAULT_HEADERS_IMAGERESIZING = ImageResizing.CENTER_CROP;
    public static final ConfirmationPage DEFAULT_CONFIRMATIONPAGE_LAYOUT = ConfirmationPage.CONFIRMATIONPAGE_1;
    public static final OrderPageLayout DEFAULT_ORDERPAGE_LAYOUT = OrderPageLayout.ORDERPAGE_1;
}
