/*
 * Builds and shows the shop's home screen as a vertical list of home items assembled from startup
 * configuration: optional headers, a search bar, up to five content block sections, featured
 * product groups read from a cache, recently viewed products and a footer. The view callback V
 * wires the toolbar, bottom bar badges and a HomeAdapter that shares this fragment's homeItems
 * list and nested-list state map, and b0 fills that list only when it is empty and calls
 * refreshContent once cached featured products are an hour old. Item clicks come back through the
 * listener methods, which build the next fragment and hand it to the hosting MainActivity.
 * onProductClick records which item was opened so onItemImageLoaded can resume the shared element
 * return transition once that item's image shows again. onSaveInstanceState and onCreate carry the
 * opened item, transition flags, items and nested list states across recreation.
 */
package app.ui;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Parcelable;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.briritia.briritia.ApptonizeApplication;
import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.startup.AnimationStyle;
import app.briritia.briritia.app.model.gson.startup.BottomBarMenuType;
import app.briritia.briritia.app.model.gson.startup.ContentBlock;
import app.briritia.briritia.app.model.gson.startup.ContentJson;
import app.briritia.briritia.app.model.gson.startup.FeaturedProductType;
import app.briritia.briritia.app.model.gson.startup.StartupUrls;
import app.briritia.briritia.app.model.gson.startup.HomeNumber;
import app.briritia.briritia.app.model.gson.startup.HomeRowType;
import app.briritia.briritia.app.model.gson.startup.ProductPageStyle;
import app.briritia.briritia.app.model.gson.startup.RecentlyViewedType;
import app.briritia.briritia.app.model.gson.startup.SearchSection;
import app.briritia.briritia.app.model.gson.startup.StartupUrls;
import app.briritia.briritia.app.model.gson.startup.TopBarItem;
import app.briritia.briritia.app.model.homepage.ContentBlocksItem;
import app.briritia.briritia.app.model.homepage.FeaturedHeaderItem;
import app.briritia.briritia.app.model.homepage.FeaturedTimerItem;
import app.briritia.briritia.app.model.homepage.HeaderItem;
import app.briritia.briritia.app.model.homepage.HomeItem;
import app.briritia.briritia.app.model.homepage.HomeItemType;
import app.briritia.briritia.app.model.homepage.ProductListItem;
import app.briritia.briritia.app.model.homepage.RecentlyViewedItem;
import app.briritia.briritia.app.model.homepage.SearchItem;

import com.bumptech.glide.e_2;
import com.bumptech.glide.f_2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import analytics.AnalyticsLogger;

import app.buttons.ActionButton;

import app.cachehelper.CacheHelper;

import app.callbacks.HomepageView;
import app.callbacks.ItemListener;
import d3.MainActivityRef;

import app.checkout.BadgeCounter;
import app.checkout.FeatureFlags;
import app.checkout.GuestCheckoutStore;
import app.checkout.LayoutConfig;
import app.checkout.NavigationListener;
import app.checkout.TextChecks;
import app.checkout.ToolbarController;
import app.checkout.ToolbarListener;

import app.clicks.ClickHandler;
import app.clicks.HomeAdapter;

import ab.CompatUtils;

import app.core.AppConfigHelper;

import app.data.AppUtils;

import org.joda.time.DateTime;

import org.joda.time.format.DateTimeFormat;

import app.featured.FeaturedProductGroup;
import f3.HomePosition;
import app.featured.ProductSelection;

import app.listeners.ProductActionListener;

import network.ApiCall;

import com.google.android.material.snackbar.Snackbar;

import catalog.Category;
import g3.CategoryDisplayType;
import catalog.Product2;

import app.productoption.ProductSection;

import progress.ProgressIndicator;

import app.receiver.ColorLoader;

import decoration.DividerStyle;

import callbacks.RetryCallback;

import format.PriceFormatter;

import java.sql.Timestamp;

import app.ui.adapter.ViewClickListener;

import helpers.SnackbarHelper;
import f6.UrlUtils;

import views.ViewUtils;

import productpage.ProductCardBuilder;

import shop.api.SortingType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Home page fragment, shows the home page items in a RecyclerView.
 */

public class HomeFragment extends androidx.fragment.app.u_2 implements HomepageView, ItemListener, ProductActionListener, NavigationListener, ToolbarListener {

    /* Data section */
    public AtomicBoolean isProductOpened = new AtomicBoolean();
    /**
     * Set by the first qualifying onItemImageLoaded call, so the return transition is resumed at
     * most once per flag instance; V replaces it with a fresh false flag, and it is saved and
     * restored with the instance state.
     */
    public AtomicBoolean transitionStarted = new AtomicBoolean();
    /**
     * Position, section and featured position of the last clicked product, written by
     * onProductClick and compared in onItemImageLoaded to recognise the same item when it
     * reappears; they stay 0 and null until a product is opened.
     */
    public int openedItemPosition = 0;
    public ProductSection openedItemProductType = null;
    public HomePosition openedItemFeaturedPosition = null;
    public static final int defaultFlag = 0;

    /* Header section */
    public ToolbarController topBar;
    /**
     * Reload button, visible only when the configuration marks the app as a preview app; its
     * clicks go to a ClickHandler built with this fragment.
     */
    public ActionButton reloadFab;

    /* View section */
    public RelativeLayout rootLayout;
    public RecyclerView recyclerView;
    public HomeAdapter adapter;
    /**
     * Backing list of the HomeAdapter created in V, and b0 appends to this same instance, so
     * replacing the field after V runs would leave the adapter showing the old list. onCreate
     * restores it from CacheHelper before V builds the adapter.
     */
    public ArrayList<HomeItem> homeItems = new ArrayList<>();
    /**
     * Saved states of nested lists keyed by an Integer, shared by reference with the adapter;
     * insertion order is kept, so onSaveInstanceState can split it into two parallel lists that
     * onCreate pairs back by index.
     */
    public LinkedHashMap<Integer, Parcelable> recyclerViewStates = new LinkedHashMap<>();
    public ProgressIndicator progressBar;
    /**
     * Created in V from the inflater's context, so the wishlist, cart and recently viewed calls
     * made elsewhere need V to have run first.
     */
    public BadgeCounter productStore;

    /**
     * Host activity cast in onAttach and cleared in Y; the click handlers cast it further to
     * MainActivity.
     */
    public MainActivityRef activityListener;
    /**
     * Drawer item id taken from newInstance's arguments or from saved state, and passed to the
     * activity in V to mark the drawer selection.
     */
    public long selectedNavDrawerId;
    public CoordinatorLayout coordinatorLayout;
    /**
     * Last no-connection snackbar shown by refreshContent, kept so a0 can dismiss it.
     */
    public Snackbar snackbar;
    /**
     * In-flight featured products request started by refreshContent, kept so a0 can cancel it.
     */
    public ApiCall loadingTask;

    /**
     * @param navDrawerItemId The ID of the navigation drawer item (menu) that is
     *                        selected to display in the main screen
     * @return New HomeFragment instance
     */
    public static HomeFragment newInstance(final long navDrawerItemId) {
        // The drawer id travels in the arguments under the same key that onCreate reads when there
        // is no saved state and that onSaveInstanceState later pins.
        final HomeFragment fragment = new HomeFragment();
        final Bundle args = new Bundle();
        args.putLong("selectedNavDrawerId", navDrawerItemId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Method verifies container activity has implemented {@link MainActivityRef}
     */
    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        // The host must implement MainActivityRef; a failed cast is reported to Crashlytics and
        // rethrown with a message naming the host, so attaching to any other activity stops here.
        try {
            activityListener = (MainActivityRef) E();
        } catch (ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            throw new ClassCastException(E().toString()
                    + " must implement " + MainActivityRef.class.getSimpleName());
        }
    }

    /**
     * Getting data on screen activation
     * saved bundle is surviving orientation changes
     */

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A saved bundle takes priority over the arguments: after recreation every field below,
        // including the drawer id, comes from what onSaveInstanceState wrote.
        if (savedInstanceState != null) {
            // restoring data on orientation change:
            openedItemPosition = savedInstanceState.getInt("openedItemAdapterPosition");
            openedItemProductType = (ProductSection) savedInstanceState.getSerializable("openedItemProductType");
            openedItemFeaturedPosition = (HomePosition) savedInstanceState.getSerializable("openedItemFeaturedPosition");
            isProductOpened = new AtomicBoolean(savedInstanceState.getBoolean("isProductWasOpened"));
            transitionStarted = new AtomicBoolean(savedInstanceState.getBoolean("postponedEnterTransitionStarted"));
            // The bundle holds only the random key written by onSaveInstanceState; the list itself
            // is read back through CacheHelper under that key.
            homeItems = CacheHelper.getTypedList(savedInstanceState.getString("homeItems-uuid"),
                                                     HomeItem.CREATOR, true, new ArrayList<>());

            // restoring recyclerview state:
            recyclerViewStates = new LinkedHashMap<>(savedInstanceState.getInt("recyclerViewsSavedStates-size"));
            // Keys and values were saved as two parallel lists in the map's iteration order, so
            // pairing them by index rebuilds the same entries in the same order. With a saved size
            // of 0 the loop never reads either list.
            final ArrayList<Integer> recVStatesKeys = savedInstanceState.getIntegerArrayList("recyclerViewsSavedStates-keys");
            final ArrayList<Parcelable> recVStatesValues = savedInstanceState.getParcelableArrayList("recyclerViewsSavedStates-values");
            for (int i = 0; i < savedInstanceState.getInt("recyclerViewsSavedStates-size"); i++) {
                recyclerViewStates.put(recVStatesKeys.get(i), recVStatesValues.get(i));
            }
            // restoring navigation drawer item id data:
            selectedNavDrawerId = savedInstanceState.getLong("selectedNavDrawerId");
        } else {
            // Getting passed data:
            final BaseBundle arguments = x;
            // Without saved state, the arguments set by newInstance are required; a missing bundle
            // fails fast with IllegalArgumentException instead of defaulting the drawer id.
            if (arguments == null) {
                throw new IllegalArgumentException("getArguments() == null");
            }
            // Get selected navigation drawer item id provided by MainActivity:
            selectedNavDrawerId = arguments.getLong("selectedNavDrawerId");
        }
    }


    /**
     * All UI preparations before view appearing at the screen (like icons, titles and such)
     * in this homepage are preparation of product recyclerview
     */
    @Override
    public final View V(final LayoutInflater inflater, final ViewGroup container) {
        final MainActivity activity = (MainActivity) activityListener;

        // The menu button is shown when the top bar has one or the bottom bar has a menu item
        final boolean showMenu;
        // The host is treated as MainActivity here. The menu button appears when the top bar style
        // has one; otherwise it appears only when a bottom bar exists and holds a MENU item.
        if (ToolbarController.hasMenuButton(AppConfigHelper.getTopBarStyle())) {
            showMenu = true;
        } else {
            final FeatureFlags bottomBar = activity.bottomNavAdapter;
            showMenu = bottomBar != null && bottomBar.hasItem(BottomBarMenuType.MENU);
        }
        // Navigation, drawer selection, bottom tab and activity state are all updated before the
        // layout is inflated, marking HOME as the current destination.
        NavigationHelper.setupNavigation(activity, showMenu, true, 1);

        // Update navigation drawer
        activity.updateNavDrawerSelection(selectedNavDrawerId, StartupUrls.URL_HOME);

        // Update bottom dock
        activity.updateTabSelection(BottomBarMenuType.HOME);

        // Update main activity UI
        activity.refreshNavigationState();

        View view = inflater.inflate(R.layout.fragment_homepage, container, false);

        // A new view starts with the transition flag cleared so that one image load can resume the
        // return transition again; productStore is rebuilt here with the view's context as well.
        transitionStarted = new AtomicBoolean();
        productStore = new BadgeCounter(inflater.getContext());

        // Screen views
        coordinatorLayout = E().findViewById(R.id.fragment_coordinator_layout);
        rootLayout = view.findViewById(R.id.parent_layout);
        recyclerView = view.findViewById(R.id.homepage_rv);
        reloadFab = view.findViewById(R.id.reload_settings_fab);
        progressBar = view.findViewById(R.id.progress_bar);

        /*
         * This setting will improve view performance
         * Override default animation
         */
        recyclerView.setItemAnimator(null);
        // Item animations are off and the list's own size is declared independent of adapter
        // changes; b0 inserts all rows with a single range notification.
        recyclerView.setHasFixedSize(true);

        final Context ctx = inflater.getContext();

        /* Update view */
        rootLayout.setBackgroundColor(AppConfigHelper.getBackgroundColor(ctx));

        // MARGIN_1 removes the list padding; MARGIN_2 uses the horizontal activity margin on both
        // sides and the vertical one at the bottom only, so dimensions of 16 px each give padding
        // 16, 0, 16, 16. Both turn off clipToPadding so rows scroll into the padded area, and any
        // other value keeps the layout's padding.
        switch (f_2.C().getHomePage().getMargins()) {
            default:
                break;
            case MARGIN_1:
                recyclerView.setPaddingRelative(0, 0, 0, 0);
                recyclerView.setClipToPadding(false);
                break;
            case MARGIN_2:
                int px = (int) L().getDimension(R.dimen.activity_horizontal_margin);
                recyclerView.setPaddingRelative(px, 0, px, (int) L().getDimension(R.dimen.activity_vertical_margin));
                recyclerView.setClipToPadding(false);
                break;
        }

        // The reload button is shown only when the general configuration flags the build as a
        // preview app.
        reloadFab.setVisibility(f_2.C().getGeneral().isPreviewApp()
                ? View.VISIBLE : View.GONE);


          /* Application header */

        final LayoutConfig layoutConfig = new LayoutConfig();
        // The header and footer views handed to ToolbarController are the toolbar container and
        // the list itself; marginTop and marginBottom are filled with the wishlist and cart counts
        // from productStore.
        layoutConfig.headerView = view.findViewById(R.id.toolbar_container);
        layoutConfig.footerView = view.findViewById(R.id.homepage_rv);
        layoutConfig.topBarStyle = AppConfigHelper.getTopBarStyle();
        layoutConfig.columnCount = 3;
        layoutConfig.marginTop = productStore.getWishlistCount();
        layoutConfig.marginBottom = productStore.getCartCount();

        layoutConfig.leftPanel = this;
        // This fragment is passed as tabBarConfig only when the contact button is enabled and a
        // contact page id exists; otherwise null is passed.
        layoutConfig.tabBarConfig = AppConfigHelper.isContactButtonEnabled()
                && AppConfigHelper.getContactPageId() != null ? this : null;

        topBar = new ToolbarController(layoutConfig);

        // The subtitle is set only for the TOPBAR_6 style and is set to null for every other
        // style.
        topBar.setTitle(e_2.f(R.string.home_topbar_title));
        topBar.setSubtitle(AppConfigHelper.getTopBarStyle() == TopBarItem.TOPBAR_6 ? e_2.f(R.string.home_topbar_subtitle) : null);

        // The adapter receives the same homeItems list and state map, plus this fragment for each
        // of its three listener roles; b0 later fills that list and notifies this adapter.
        adapter = new HomeAdapter(homeItems, recyclerViewStates, this, this, this);
        recyclerView.setAdapter(adapter);
        ViewUtils.configureRecyclerView(1, recyclerView);

        reloadFab.setOnClickListener(new ClickHandler(14, this));

        // Bottom bar badges are seeded with the current wishlist and cart counts and skipped when
        // there is no bottom bar; onWishlistClick repeats this update after each toggle.
        final int wishlistCount = productStore.getWishlistCount();
        final int cartCount = productStore.getCartCount();
        final FeatureFlags bottomBar = activity.bottomNavAdapter;
        if (bottomBar != null) {
            bottomBar.setBadge(BottomBarMenuType.WISHLIST, wishlistCount);
            activity.bottomNavAdapter.setBadge(BottomBarMenuType.CART, cartCount);
        }

        return view;
    }


    @Override
    public final void X() {
        super.X();
    }

    @Override
    public final void Y() {
        super.Y();
        // The activity reference is dropped here; the listener methods dereference
        // activityListener, so they need it to be set.
        activityListener = null;
    }

    /**
     * Builds the home page items when the list is still empty
     * and reloads the settings when the featured products are outdated
     */
    @Override
    public final void b0() {
        super.b0();

        // Rows are built only when the list is empty, so a list restored in onCreate is shown as
        // saved rather than rebuilt. The additions below give the on-screen order: page header,
        // search bar, then for each of the five sections its header and blocks, with featured
        // products after sections 1 to 3, RECENTLY_VIEWED_3 after section 2's featured products,
        // types 2 and 4 after section 5, and finally the footer.
        if (this.homeItems.isEmpty()) {
            final ArrayList<HomeItem> homeItems = this.homeItems;
            final Context context = G();

            // Rows are collected in a temporary list first so the adapter is notified once for the
            // whole batch.
            final ArrayList<HomeItem> tempHomeItems = new ArrayList<>();

            if (AppConfigHelper.getHomePageHeader() != null) {
                tempHomeItems.add(new HeaderItem(HomeItemType.HEADER,
                                                   AppConfigHelper.getHomePageHeader(),
                                                   f_2.z().getHeaderStyleHomePageHeader()));
            }

            // The search bar row is added for every search type except SEARCH_1 and
            // SEARCH_10_OVERVIEW; hasSectionContent and isBelowSectionVisible use the same two
            // exclusions.
            if (AppConfigHelper.getHomeSearchType() != SearchSection.SEARCH_1 && AppConfigHelper.getHomeSearchType() != SearchSection.SEARCH_10_OVERVIEW) {
                tempHomeItems.add(new SearchItem(HomeItemType.SEARCHBAR, AppConfigHelper.getHomeSearchType()));
            }

            if (AppConfigHelper.getHome1Header() != null) {
                tempHomeItems.add(new HeaderItem(HomeItemType.HEADER,
                                                   AppConfigHelper.getHome1Header(),
                                                   f_2.z().getHeaderStyleHomeHome1()));
            }

            /* Content block */
            final ArrayList<ContentBlock> home1Blocks = f_2.x().getHome1Formatted();
            // When the row layout's divider style has type 0, true is passed as isFirstBlockText,
            // which makes both visibility helpers return false for this section.
            final DividerStyle home1DividerStyle = AppConfigHelper.getRowLayout(AppConfigHelper.getHome1RowType());

            // An empty section adds no row, and the visibility helpers treat it as absent when
            // they look for a neighbouring section.
            if (!home1Blocks.isEmpty()) {
                tempHomeItems.add(new ContentBlocksItem(
                        HomeItemType.CONTENTBLOCKS,
                        HomeNumber.HOME_1,
                        AppConfigHelper.getHome1RowType(),
                        home1Blocks,
                        AppConfigHelper.getHomeSpacingTop(HomeNumber.HOME_1),
                        AppConfigHelper.getHomeSpacingBottom(HomeNumber.HOME_1),
                        isBelowSectionVisible(HomeNumber.HOME_1, home1DividerStyle != null && home1DividerStyle.type == 0),
                        isAfterSectionVisible(HomeNumber.HOME_1, home1DividerStyle != null && home1DividerStyle.type == 0),
                        resolveTextColor(context, HomeNumber.HOME_1,
                                         AppConfigHelper.getHome1RowType())));
            }

            // Featured rows come from the cached groups at BELOW_HOME1; buildFeaturedProducts
            // returns an empty list when the feature is off, the type is FEATURED_PRODUCT_1 or no
            // group at that position has products.
            tempHomeItems.addAll(buildFeaturedProducts(AppConfigHelper.getFeaturedBelowHome1(),
                                                          HomePosition.BELOW_HOME1, e_2.f(R.string.featured_products_below_home_1)));

            if (AppConfigHelper.getHome2Header() != null) {
                tempHomeItems.add(
                        new HeaderItem(HomeItemType.HEADER,
                                          AppConfigHelper.getHome2Header(),
                                          f_2.z().getHeaderStyleHomeHome2()));
            }

            /* Content block */
            final ArrayList<ContentBlock> home2Blocks = f_2.x().getHome2Formatted();
            final DividerStyle home2DividerStyle = AppConfigHelper.getRowLayout(AppConfigHelper.getHome2RowType());

            if (!home2Blocks.isEmpty()) {
                tempHomeItems.add(new ContentBlocksItem(
                        HomeItemType.CONTENTBLOCKS,
                        HomeNumber.HOME_2,
                        AppConfigHelper.getHome2RowType(),
                        home2Blocks,
                        AppConfigHelper.getHomeSpacingTop(HomeNumber.HOME_2),
                        AppConfigHelper.getHomeSpacingBottom(HomeNumber.HOME_2),
                        isBelowSectionVisible(HomeNumber.HOME_2, home2DividerStyle != null && home2DividerStyle.type == 0),
                        isAfterSectionVisible(HomeNumber.HOME_2, home2DividerStyle != null && home2DividerStyle.type == 0),
                        resolveTextColor(context, HomeNumber.HOME_2,
                                         AppConfigHelper.getHome2RowType())));
            }

            // Featured product block:
            tempHomeItems.addAll(buildFeaturedProducts(AppConfigHelper.getFeaturedBelowHome2(),
                                                          HomePosition.BELOW_HOME2, e_2.f(R.string.featured_products_below_home_2)));

            // Recently viewed products appear here, between section 2's featured rows and section
            // 3, only for RECENTLY_VIEWED_3 and only when at least one product has been viewed.
            if (AppConfigHelper.getRecentlyViewedType() != RecentlyViewedType.RECENTLY_VIEWED_1
                    && AppConfigHelper.getRecentlyViewedType() == RecentlyViewedType.RECENTLY_VIEWED_3
                    && productStore.getRecentlyViewedCount() > 0) {
                tempHomeItems.add(new RecentlyViewedItem(
                        HomeItemType.RECENTLY_PRODUCTS,
                        AppConfigHelper.getRecentlyViewedType(),
                        productStore.getRecentlyViewedProducts(),
                        productStore.getRecentlyViewedDetails(),
                        f_2.C().getHomePage().getRecentlyViewedImageResizing(),
                        f_2.C().getHomePage().getRecentlyViewedImageRatioFormatted(), false, false));
            }

            if (AppConfigHelper.getHome3Header() != null) {
                tempHomeItems.add(new HeaderItem(HomeItemType.HEADER,
                                                   AppConfigHelper.getHome3Header(),
                                                   f_2.z().getHeaderStyleHomeHome3()));
            }

            /* Content block */
            final ArrayList<ContentBlock> home3Blocks = f_2.x().getHome3Formatted();
            final DividerStyle home3DividerStyle = AppConfigHelper.getRowLayout(AppConfigHelper.getHome3RowType());

            if (!home3Blocks.isEmpty()) {
                tempHomeItems.add(new ContentBlocksItem(
                        HomeItemType.CONTENTBLOCKS,
                        HomeNumber.HOME_3,
                        AppConfigHelper.getHome3RowType(),
                        home3Blocks,
                        AppConfigHelper.getHomeSpacingTop(HomeNumber.HOME_3),
                        AppConfigHelper.getHomeSpacingBottom(HomeNumber.HOME_3),
                        isBelowSectionVisible(HomeNumber.HOME_3, home3DividerStyle != null && home3DividerStyle.type == 0),
                        isAfterSectionVisible(HomeNumber.HOME_3, home3DividerStyle != null && home3DividerStyle.type == 0),
                        resolveTextColor(context, HomeNumber.HOME_3,
                                         AppConfigHelper.getHome3RowType())));
            }

            // Featured product block:
            tempHomeItems.addAll(buildFeaturedProducts(AppConfigHelper.getFeaturedBelowHome3(),
                                                          HomePosition.BELOW_HOME3, e_2.f(R.string.featured_products_below_home_3)));

            if (AppConfigHelper.getHome4Header() != null) {
                tempHomeItems.add(new HeaderItem(HomeItemType.HEADER,
                                                   AppConfigHelper.getHome4Header(),
                                                   f_2.z().getHeaderStyleHomeHome4()));
            }

            /* Content block */
            final ArrayList<ContentBlock> home4Blocks = f_2.x().getHome4Formatted();
            final DividerStyle home4DividerStyle = AppConfigHelper.getRowLayout(AppConfigHelper.getHome4RowType());

            if (!home4Blocks.isEmpty()) {
                tempHomeItems.add(new ContentBlocksItem(
                        HomeItemType.CONTENTBLOCKS,
                        HomeNumber.HOME_4,
                        AppConfigHelper.getHome4RowType(),
                        home4Blocks,
                        AppConfigHelper.getHomeSpacingTop(HomeNumber.HOME_4),
                        AppConfigHelper.getHomeSpacingBottom(HomeNumber.HOME_4),
                        isBelowSectionVisible(HomeNumber.HOME_4, home4DividerStyle != null && home4DividerStyle.type == 0),
                        isAfterSectionVisible(HomeNumber.HOME_4, home4DividerStyle != null && home4DividerStyle.type == 0),
                        resolveTextColor(context, HomeNumber.HOME_4,
                                         AppConfigHelper.getHome4RowType())));
            }

            if (AppConfigHelper.getHome5Header() != null) {
                tempHomeItems.add(new HeaderItem(HomeItemType.HEADER,
                                                   AppConfigHelper.getHome5Header(),
                                                   f_2.z().getHeaderStyleHomeHome5()));
            }

            /* Content block */
            final ArrayList<ContentBlock> home5Blocks = f_2.x().getHome5Formatted();
            final DividerStyle home5DividerStyle = AppConfigHelper.getRowLayout(AppConfigHelper.getHome5RowType());

            if (!home5Blocks.isEmpty()) {
                tempHomeItems.add(new ContentBlocksItem(
                        HomeItemType.CONTENTBLOCKS,
                        HomeNumber.HOME_5,
                        AppConfigHelper.getHome5RowType(),
                        home5Blocks,
                        AppConfigHelper.getHomeSpacingTop(HomeNumber.HOME_5),
                        AppConfigHelper.getHomeSpacingBottom(HomeNumber.HOME_5),
                        isBelowSectionVisible(HomeNumber.HOME_5, home5DividerStyle != null && home5DividerStyle.type == 0),
                        isAfterSectionVisible(HomeNumber.HOME_5, home5DividerStyle != null && home5DividerStyle.type == 0),
                        resolveTextColor(context, HomeNumber.HOME_5,
                                         AppConfigHelper.getHome5RowType())));
            }

            // RECENTLY_VIEWED_2 and RECENTLY_VIEWED_4 place the same row after section 5 instead,
            // again only with a non-empty history.
            if (AppConfigHelper.getRecentlyViewedType() != RecentlyViewedType.RECENTLY_VIEWED_1
                    && (AppConfigHelper.getRecentlyViewedType() == RecentlyViewedType.RECENTLY_VIEWED_2 || AppConfigHelper.getRecentlyViewedType() == RecentlyViewedType.RECENTLY_VIEWED_4)
                    && productStore.getRecentlyViewedCount() > 0) {
                tempHomeItems.add(new RecentlyViewedItem(
                        HomeItemType.RECENTLY_PRODUCTS,
                        AppConfigHelper.getRecentlyViewedType(),
                        productStore.getRecentlyViewedProducts(),
                        productStore.getRecentlyViewedDetails(),
                        f_2.C().getHomePage().getRecentlyViewedImageResizing(),
                        f_2.C().getHomePage().getRecentlyViewedImageRatioFormatted(), false, false));
            }

            if (AppConfigHelper.getHomePageFooter() != null) {
                tempHomeItems.add(new HeaderItem(HomeItemType.HEADER,
                                                   AppConfigHelper.getHomePageFooter(),
                                                   f_2.z().getHeaderStyleHomePageFooter()));
            }

            // Appending to the existing list keeps the adapter's reference valid; because the list
            // was empty, a range starting at 0 with the new size covers every row.
            homeItems.addAll(tempHomeItems);
            adapter.notifyItemRangeInserted(0, this.homeItems.size());

        }

        // Runs on every call, whether or not rows were just built, and only when featured products
        // are enabled.
        if (AppConfigHelper.isFeaturedProductsEnabled()) {
            final long timeSinceLastUpdate = TimeUnit.MILLISECONDS.toMinutes(
                    System.currentTimeMillis() - GuestCheckoutStore.readLong("featured_products_loaded_time"));

            // The age is measured in whole minutes since the stored load time: loaded 90 minutes
            // ago gives 90, which is at least 60 and triggers a refresh, while 59 minutes gives
            // none.
            if (timeSinceLastUpdate >= 60L) {

                // A refresh is requested only when at least one of the three positions uses a
                // featured type other than FEATURED_PRODUCT_1, the type that buildFeaturedProducts
                // skips.
                if (AppConfigHelper.getFeaturedBelowHome1() != FeaturedProductType.FEATURED_PRODUCT_1
                        || AppConfigHelper.getFeaturedBelowHome2() != FeaturedProductType.FEATURED_PRODUCT_1
                        || AppConfigHelper.getFeaturedBelowHome3() != FeaturedProductType.FEATURED_PRODUCT_1) {
                    refreshContent(G());
                }
            }
        }
    }

    /**
     * Returning from an opened product with the shared element animation
     */
    @Override
    public final void f0(final Bundle savedInstanceState) {
        // Uses the same three animation conditions as onProductClick, plus the flag it set: the
        // call goes on to j0 only after a product was opened with the shared transition and while
        // rows exist.
        if (isProductOpened.get() && AppConfigHelper.isAnimationEnabled()
                && AppConfigHelper.getAnimationStyle() == AnimationStyle.ANIMATION_2
                && AppConfigHelper.isSharedTransitionEnabled()) {
            final ArrayList<HomeItem> homeItems = this.homeItems;
            if (homeItems != null && !homeItems.isEmpty()) {
                j0();
            }
        }
    }

    /**
     * Called when an item image is shown; resumes the transition
     * once the opened product's item is back on screen
     */
    @Override
    public final void onItemImageLoaded(final int position,
                                        final ProductSection productSection,
                                        final HomePosition featuredPosition) {
        // A load is ignored when both position and section differ from the opened item and a
        // recorded featured position also differs; if the position or section matches, or no
        // featured position was recorded, the load counts. Example: opened item 3 in a featured
        // section at BELOW_HOME2, with a load reporting 5 in the recently viewed section at
        // BELOW_HOME1, is ignored.
        if (openedItemPosition != position && openedItemProductType != productSection) {
            final HomePosition openedItemFeaturedPosition = this.openedItemFeaturedPosition;
            if (openedItemFeaturedPosition != null && openedItemFeaturedPosition != featuredPosition) {
                return;
            }
        }
        // getAndSet lets only the first counting load proceed; later loads return here until V
        // creates a new flag, even when this first load finds no opened product.
        if (transitionStarted.getAndSet(true)) {
            return;
        }
        // Clearing the opened flag in the same step means s0 runs at most once per product
        // opening.
        if (!isProductOpened.getAndSet(false)) {
            return;
        }
        s0();
    }

    /**
     * This event handled when product item is clicked
     * this will open the product page of the clicked product
     *
     * @param productVariants The product which being processed
     */

    @Override
    public final void onProductClick(final Product2 productVariants,
                  final String previousTitle,
                  final int clickedItemPosition,
                  final View clickedView,
                  final ProductSection productSection,
                  final HomePosition featuredPosition) {
        // The opened item is recorded on every click, before the animation check, so
        // onItemImageLoaded and onSaveInstanceState see it even when no transition is used.
        openedItemPosition = clickedItemPosition;
        openedItemProductType = productSection;
        openedItemFeaturedPosition = featuredPosition;

        // With all three animation settings on, the opened flag is set and the exit transition
        // gets an end listener before the product page opens; with any of them off, no shared
        // transition is set up here.
        if (AppConfigHelper.isAnimationEnabled()
                && AppConfigHelper.getAnimationStyle() == AnimationStyle.ANIMATION_2
                && AppConfigHelper.isSharedTransitionEnabled()) {
            isProductOpened.set(true);
            p0(new SharedElementMapper(0, this));
            Transition transition = TransitionInflater
                                            .from(G())
                                            .inflateTransition(R.transition.fragment_exit_transition);
            transition.addListener(new TransitionEndListener(0, this));
            q0(transition);
        }

        // The image view inside the clicked row supplies the transition name and view passed along
        // with the product fragment, so clickedView must contain a view with id image.
        ImageView productImageView = clickedView.findViewById(R.id.image);

        // Recently viewed products use the product name as the full title and pass 6 to
        // RequestParamMap; every other section uses getFullTitle and passes 0. The other builder
        // fields are the same in both branches.
        if (productSection == ProductSection.RECENTLY_VIEWED) {
            final MainActivity activity = (MainActivity) activityListener;
            final ProductCardBuilder builder = new ProductCardBuilder();
            builder.setId(productVariants.getId());
            builder.setPreviousTitle(previousTitle);
            builder.setBrand(productVariants.getBrand());
            builder.setName(productVariants.getName());
            builder.setFullTitle(productVariants.getName());
            builder.setPrice(productVariants.getPriceRespectVat());
            builder.setOriginalPrice(productVariants.getOriginalPriceRespectVat());
            builder.setManyPrices(productVariants.isManyPrices());
            builder.setVariants(productVariants.getAllVariants());
            builder.setLabelName(productVariants.getProductLabelName());
            builder.setLabelColor(productVariants.getProductLabelColorInt(G()));
            // isSale gets 0.0 when the product page style is PRODUCT_PAGE_9 and 15.0 for every
            // other style.
            builder.setSale(productVariants.isSale(AppConfigHelper.getProductPageStyle() == ProductPageStyle.PRODUCT_PAGE_9 ? 0.0 : 15.0));
            builder.setDiscountPercentage(productVariants.getDiscountPercentage());
            builder.setAnimated();
            activity.openCategoryProducts(builder.build(),
                    new RequestParamMap(productImageView.getTransitionName(), productImageView, 6));
        } else {
            final MainActivity activity = (MainActivity) activityListener;
            final ProductCardBuilder builder = new ProductCardBuilder();
            builder.setId(productVariants.getId());
            builder.setPreviousTitle(previousTitle);
            builder.setBrand(productVariants.getBrand());
            builder.setName(productVariants.getName());
            builder.setFullTitle(productVariants.getFullTitle());
            builder.setPrice(productVariants.getPriceRespectVat());
            builder.setOriginalPrice(productVariants.getOriginalPriceRespectVat());
            builder.setManyPrices(productVariants.isManyPrices());
            builder.setVariants(productVariants.getAllVariants());
            builder.setLabelName(productVariants.getProductLabelName());
            builder.setLabelColor(productVariants.getProductLabelColorInt(G()));
            builder.setSale(productVariants.isSale(AppConfigHelper.getProductPageStyle() == ProductPageStyle.PRODUCT_PAGE_9 ? 0.0 : 15.0));
            builder.setDiscountPercentage(productVariants.getDiscountPercentage());
            builder.setAnimated();
            activity.openCategoryProducts(builder.build(),
                    new RequestParamMap(productImageView.getTransitionName(), productImageView, 0));
        }
    }

    @Override
    public final boolean isInWishlist(final long productID) {
        return productStore.isInWishlist(productID);
    }

    @Override
    public final void onWishlistClick(final Product2 productVariants) {
        // Toggles membership: a product already in the wishlist is removed by id, otherwise the
        // whole product is added. Both the toolbar and the bottom bar badges are then refreshed
        // with new wishlist and cart counts.
        if (productStore.isInWishlist(productVariants.getId())) {
            productStore.removeFromWishlist(productVariants.getId());
        } else {
            productStore.addToWishlist(productVariants);
        }

        topBar.updateBadges(productStore.getWishlistCount(), productStore.getCartCount());

        final MainActivity activity = (MainActivity) activityListener;
        final int wishlistCount = productStore.getWishlistCount();
        final int cartCount = productStore.getCartCount();
        final FeatureFlags bottomBar = activity.bottomNavAdapter;
        if (bottomBar != null) {
            bottomBar.setBadge(BottomBarMenuType.WISHLIST, wishlistCount);
            activity.bottomNavAdapter.setBadge(BottomBarMenuType.CART, cartCount);
        }
    }

    @Override
    public final void onSearchClick() {
        final MainActivity activity = (MainActivity) activityListener;
        activity.openCategoryProducts(SearchFragment.newInstance(AppConfigHelper.getSearchStyle()), null);
    }

    @Override
    public final void onHomeClick() {
        ((MainActivity) activityListener).menuController.openDrawer();
    }

    @Override
    public final void onFavoritesClick() {
        final MainActivity activity = (MainActivity) activityListener;
        activity.openCategoryProducts(new WishlistTabsFragment(), null);
    }

    @Override
    public final void onCartClick() {
        final MainActivity activity = (MainActivity) activityListener;
        activity.openCategoryProducts(new ShoppingCartFragment(), null);
    }

    /**
     * A null content item is ignored; otherwise the activity resolves the link.
     */
    public final void openNavItem(ContentJson content) {
        final MainActivity activity = (MainActivity) activityListener;
        if (content != null) {
            activity.handleStartupLink(content);
        }
    }

    public final void openSearch() {
        final MainActivity activity = (MainActivity) activityListener;
        activity.openCategoryProducts(SearchFragment.newInstance(AppConfigHelper.getSearchStyle()), null);
    }

    /**
     * Nothing opens when no contact page id is configured.
     */
    public final void openContactPage() {
        final Long pageId = AppConfigHelper.getContactPageId();
        final MainActivity activity = (MainActivity) activityListener;
        if (pageId != null) {
            activity.openCategoryProducts(PageFragment.newInstance(pageId), null);
        }
    }

    @Override
    public final void onBackClick() {
    }

    /**
     * Method replaces view on the current content block click
     */
    public final void onContentBlockClick(ContentBlock contentBlock) {
        final MainActivity activity = (MainActivity) activityListener;

        // A block whose trimmed first text equals this literal, ignoring case, replaces the screen
        // with a new SplashFragment and returns before analytics logging and link handling.
        if (contentBlock.getText1() != null
                && contentBlock.getText1().trim().equalsIgnoreCase("Transformeren")) {
            activity.replaceFragment(SplashFragment.newInstance(true, false));

            return;
        }

        // Every other click is logged as view_content_block with the block's name, link type text
        // and link url, including blocks that carry no link.
        Bundle bundle = new Bundle();
        bundle.putString("content_block_name", contentBlock.getName());
        bundle.putString("content_block_type", contentBlock.getLinkType().text());
        bundle.putString("content_block_path", contentBlock.getLinkUrl());
        AnalyticsLogger.logEvent(activity,
                "view_content_block", bundle);

        // NONE links stop after logging; each remaining link type opens at most one screen below,
        // and a type that is not listed does nothing.
        if (contentBlock.getLinkType() == StartupUrls.NONE) {
            return;
        }

        if (contentBlock.getLinkType() == StartupUrls.CATEGORY) {
            // The category id is parsed from the link url with -1 as the fallback and then looked
            // up in the category data, so the result can be null.
            Category category = CompatUtils.findCategory(
                    UrlUtils.parseId(contentBlock.getLinkUrl(), -1L),
                    f_2.B());

            // A product list opens when the category is missing, displays products directly or has
            // no subcategories; only a found category with subcategories opens the category
            // screen. Example: a category with three subcategories and a display type other than
            // PRODUCTS goes to CategoriesFragment.
            if (category == null || category.getDisplayType().equals(CategoryDisplayType.PRODUCTS.getId())
                    || category.getSubCategories() == null || category.getSubCategories().isEmpty()) {
                Bundle args = new Bundle();
                // Each product list setting is written both into the fragment arguments and onto
                // the matching activity field; the first configured preview type is used, and the
                // sort comes from the category or is null when the category was not found.
                args.putSerializable("productsPreviewType", activity.productOverviewPreviewType = AppConfigHelper.getProductsPreviewTypes()[0]);
                final SortingType sortingType = category != null ? category.getSortingType() : null;
                activity.productOverviewSortingType = sortingType;
                args.putSerializable("productsSortingType", sortingType);
                args.putSerializable("productsLoadingType", activity.productOverviewLoadingType = ProductQueryType.BY_CATEGORY_ID);
                args.putSerializable("pageType", PageType.OVERVIEW);
                args.putLong("selectedNavDrawerId", -1L);
                args.putLong("selectedCategoryId", UrlUtils.parseId(contentBlock.getLinkUrl(), -1L));
                f_2.b();
                ProductListFragment fragment = new ProductListFragment();
                fragment.setArguments(args);
                activity.openCategoryProducts(fragment, null);
            } else {
                activity.openCategoryProducts(CategoriesFragment.newRootCategoryInstance(-1L,
                                                                                    category.getName(),  category), null);
            }
        } else if (contentBlock.getLinkType() == StartupUrls.PRODUCT) {
            long productId = UrlUtils.parseId(contentBlock.getLinkUrl(), -1L);

            // Product and page links whose id cannot be parsed, which yields -1, are ignored.
            if (productId != -1L) {
                ProductCardBuilder builder = new ProductCardBuilder();
                builder.setId(productId);
                activity.openCategoryProducts(builder.build(), null);
            }
        } else if (contentBlock.getLinkType() == StartupUrls.PAGE) {
            long pageId = UrlUtils.parseId(contentBlock.getLinkUrl(), -1L);

            if (pageId != -1L) {
                activity.openCategoryProducts(PageFragment.newInstance(pageId), null);
            }
        } else if (contentBlock.getLinkType() == StartupUrls.CUSTOM_URL) {
            // The activity receives the url and the first text; when it reports the url as
            // unhandled, an error message is shown instead.
            if (!activity.handleCustomUrl(contentBlock.getLinkUrl(), contentBlock.getText1())) {
                PriceFormatter.create(activity, e_2.f(R.string.error_url_not_found)).show();
            }
        } else if (contentBlock.getLinkType() == StartupUrls.BRAND) {
            // Brand links open a product list sorted by NEWEST with the sort and filter controls
            // hidden.
            Bundle args = new Bundle();
            args.putSerializable("productsPreviewType", activity.productOverviewPreviewType = AppConfigHelper.getProductsPreviewTypes()[0]);
            args.putSerializable("productsSortingType", activity.productOverviewSortingType = SortingType.NEWEST);
            args.putSerializable("productsLoadingType", activity.productOverviewLoadingType = ProductQueryType.BY_BRAND_ID);
            args.putSerializable("pageType", PageType.OVERVIEW);
            args.putLong("selectedNavDrawerId", -1L);
            args.putLong("selectedBrandId", UrlUtils.parseId(contentBlock.getLinkUrl(), -1L));
            args.putBoolean("forceHideSortFilter", true);
            f_2.b();
            ProductListFragment fragment = new ProductListFragment();
            fragment.setArguments(args);
            activity.openCategoryProducts(fragment, null);
        } else if (contentBlock.getLinkType() == StartupUrls.LOOKBOOK) {
            // Lookbook lists use the lookbook preview type and no sorting, stored as null in both
            // the arguments and the activity.
            Bundle args = new Bundle();
            args.putSerializable("productsPreviewType", activity.productOverviewPreviewType = AppConfigHelper.getLookbookPreviewType());
            activity.productOverviewSortingType = null;
            args.putSerializable("productsSortingType", null);
            args.putSerializable("productsLoadingType", activity.productOverviewLoadingType = ProductQueryType.BY_LOOKBOOK_ID);
            args.putSerializable("pageType", PageType.OVERVIEW);
            args.putLong("selectedNavDrawerId", -1L);
            args.putLong("selectedLookbookId", UrlUtils.parseId(contentBlock.getLinkUrl(), -1L));
            args.putBoolean("forceHideSortFilter", true);
            f_2.b();
            ProductListFragment fragment = new ProductListFragment();
            fragment.setArguments(args);
            activity.openCategoryProducts(fragment, null);
        } else if (contentBlock.getLinkType() == StartupUrls.URL_BRANDS) {
            activity.openCategoryProducts(CategoriesFragment.newInstance(-1L,
                                                                    e_2.f(R.string.brands_menu), TabType.BRANDS), null);
        } else if (contentBlock.getLinkType() == StartupUrls.URL_HOME) {
            // A home link replaces the screen with a fresh HomeFragment whose drawer id is -1.
            activity.replaceFragment(newInstance(-1L));
        } else if (contentBlock.getLinkType() == StartupUrls.URL_ACCOUNT) {
            // Account links open the account screen for logged-in users and the sign-in tabs for
            // everyone else.
            if (GuestCheckoutStore.isLoggedIn()) {
                activity.openCategoryProducts(AccountFragment.newInstance(-1L), null);
            } else {
                activity.openCategoryProducts(SignInUpTabsFragment.newInstance(-1L,
                                                                         AccountMenuAction.OPEN_MY_PROFILE, false), null);
            }
        } else if (contentBlock.getLinkType() == StartupUrls.URL_WISHLIST) {
            activity.openCategoryProducts(new WishlistTabsFragment(), null);
        } else if (contentBlock.getLinkType() == StartupUrls.URL_CART) {
            activity.openCategoryProducts(new ShoppingCartFragment(), null);
        } else if (contentBlock.getLinkType() == StartupUrls.URL_SEARCH) {
            activity.openCategoryProducts(SearchFragment.newInstance(AppConfigHelper.getSearchStyle()), null);
        } else if (contentBlock.getLinkType() == StartupUrls.URL_LOOKBOOKS) {
            activity.openCategoryProducts(CategoriesFragment.newInstance(-1L,
                                                                    contentBlock.getName(), TabType.LOOKBOOKS), null);
        }
    }

    /**
     * Saves the state needed to recreate the screen:
     * - Last opened product's item (needed for the return transition)
     * - Transition indicators
     * - Home items and the nested lists' states
     * - Opened Navigation drawer menu item id
     */
    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        // Every key written here is read back under the same name in onCreate; renaming only one
        // side would restore 0, false or null instead of the saved value.
        outState.putInt("openedItemAdapterPosition", openedItemPosition);
        outState.putSerializable("openedItemProductType", openedItemProductType);
        outState.putSerializable("openedItemFeaturedPosition", openedItemFeaturedPosition);
        outState.putBoolean("isProductWasOpened", isProductOpened.get());
        outState.putBoolean("postponedEnterTransitionStarted", transitionStarted.get());

        // saving homeitems and recyclerview state:
        outState.putString("homeItems-uuid", UUID.randomUUID().toString());
        // A fresh random key goes into the bundle and the rows are stored in CacheHelper under it,
        // keeping the list itself out of the bundle; onCreate reads the key back to fetch the
        // list.
        CacheHelper.putTypedList(outState.getString("homeItems-uuid"), homeItems);

        // The state map is split into parallel key and value lists in iteration order, plus its
        // size, so onCreate can rebuild it by index.
        final ArrayList<Integer> recVStatesKeys = new ArrayList<>();
        final ArrayList<Parcelable> recVStatesValues = new ArrayList<>();

        for (Map.Entry<Integer, Parcelable> interParcelableEntry : recyclerViewStates.entrySet()) {
            recVStatesKeys.add(interParcelableEntry.getKey());
            recVStatesValues.add(interParcelableEntry.getValue());

        }
        outState.putInt("recyclerViewsSavedStates-size", recyclerViewStates.size());
        outState.putIntegerArrayList("recyclerViewsSavedStates-keys", recVStatesKeys);
        outState.putParcelableArrayList("recyclerViewsSavedStates-values", recVStatesValues);

        // pin navigation drawer item id:
        outState.putLong("selectedNavDrawerId", selectedNavDrawerId);
    }

    /**
     * Cancels the running settings request, dismisses the snackbar
     * and stops the featured products timers
     */
    @Override
    public final void a0() {
        // Stops background work tied to the screen: a pending request is cancelled and a shown
        // snackbar dismissed, each only if refreshContent created it.
        super.a0();
        if (loadingTask != null)
            loadingTask.cancel();
        if (snackbar != null)
            snackbar.dismiss();
        // Only FEATURED_HEADER2 rows are cast, and buildFeaturedProducts creates every row of that
        // type as a FeaturedTimerItem, so the cast holds for lists it built.
        for (HomeItem item : homeItems) {
            if (item.getHomeItemType() == HomeItemType.FEATURED_HEADER2)
                ((FeaturedTimerItem) item).stopTimer();
        }
    }


    /**
     * Redraws all home items
     */
    @Override
    public final void onOptionsItemSelected2() {
        // adapter is null until V runs, so a call before the view exists does nothing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * White is returned for ROW_2_11 and ROW_2_16 in any section; otherwise section 1 uses its
     * configured text color unless its row is ROW_1_16, and every other case returns null.
     * Example: HOME_3 with ROW_1_16 gives null, and HOME_1 with ROW_2_16 gives white.
     */
    public static Integer resolveTextColor(Context context, HomeNumber home, HomeRowType homeRowType) {
        if (homeRowType == HomeRowType.ROW_2_11 || homeRowType == HomeRowType.ROW_2_16)
            return ColorLoader.getColor(context, android.R.color.white);

        if (home == HomeNumber.HOME_1 && homeRowType != HomeRowType.ROW_1_16)
            return f_2.C().getLayout().getHome1TextColorInt(context);

        return null;
    }

    /**
     * The checks run down the page: for each next gap, if hasFollowingContent finds rows there
     * they decide the answer, if the next section has blocks the answer is true, otherwise the
     * search moves one section further down. Example: HOME_1 with blocks, no featured products
     * below it and no section 2 header, but with blocks in section 2, fails the first check and
     * returns true at the second.
     */
    public final boolean isAfterSectionVisible(final HomeNumber home, final boolean isFirstBlockText) {
        // A section whose isFirstBlockText is true never gets true, whatever follows it.
        if (isFirstBlockText) return false;

        if (home == HomeNumber.HOME_1 && !f_2.x().getHome1Formatted().isEmpty() && hasFollowingContent(HomeNumber.HOME_1)) {
            return (AppConfigHelper.isFeaturedProductsEnabled()
                    && AppConfigHelper.getFeaturedBelowHome1() != FeaturedProductType.FEATURED_PRODUCT_1
                    || AppConfigHelper.getHome2Header() != null) && !isFirstBlockText;
        }

        if (home == HomeNumber.HOME_1 && !f_2.x().getHome1Formatted().isEmpty()
                && !f_2.x().getHome2Formatted().isEmpty()) {
            return true;
        }

        if (((home == HomeNumber.HOME_1 && !f_2.x().getHome1Formatted().isEmpty())
                || (home == HomeNumber.HOME_2 && !f_2.x().getHome2Formatted().isEmpty()))
                && hasFollowingContent(HomeNumber.HOME_2)) {
            return (AppConfigHelper.isFeaturedProductsEnabled()
                    && AppConfigHelper.getFeaturedBelowHome2() != FeaturedProductType.FEATURED_PRODUCT_1
                    || AppConfigHelper.getRecentlyViewedType() == RecentlyViewedType.RECENTLY_VIEWED_3
                    && productStore.getRecentlyViewedCount() > 0
                    || AppConfigHelper.getHome3Header() != null) && !isFirstBlockText;
        }

        if (((home == HomeNumber.HOME_1 && !f_2.x().getHome1Formatted().isEmpty())
                || (home == HomeNumber.HOME_2 && !f_2.x().getHome2Formatted().isEmpty()))
                && !f_2.x().getHome3Formatted().isEmpty()) {
            return true;
        }

        // Example: HOME_2 with blocks, nothing between sections 2 and 3, section 3 empty and a
        // section 4 header present fails the earlier checks, then hasFollowingContent(HOME_3) is
        // true because of that header, so the result is true.
        if (((home == HomeNumber.HOME_1 && !f_2.x().getHome1Formatted().isEmpty())
                || (home == HomeNumber.HOME_2 && !f_2.x().getHome2Formatted().isEmpty())
                || (home == HomeNumber.HOME_3 && !f_2.x().getHome3Formatted().isEmpty()))
                && hasFollowingContent(HomeNumber.HOME_3)) {
            return (AppConfigHelper.isFeaturedProductsEnabled()
                    && AppConfigHelper.getFeaturedBelowHome3() != FeaturedProductType.FEATURED_PRODUCT_1
                    || AppConfigHelper.getHome4Header() != null) && !isFirstBlockText;
        }

        if (((home == HomeNumber.HOME_1 && !f_2.x().getHome1Formatted().isEmpty())
                || (home == HomeNumber.HOME_2 && !f_2.x().getHome2Formatted().isEmpty())
                || (home == HomeNumber.HOME_3 && !f_2.x().getHome3Formatted().isEmpty()))
                && !f_2.x().getHome4Formatted().isEmpty()) {
            return true;
        }

        if (((home == HomeNumber.HOME_1 && !f_2.x().getHome1Formatted().isEmpty())
                || (home == HomeNumber.HOME_2 && !f_2.x().getHome2Formatted().isEmpty())
                || (home == HomeNumber.HOME_3 && !f_2.x().getHome3Formatted().isEmpty())
                || (home == HomeNumber.HOME_4 && !f_2.x().getHome4Formatted().isEmpty()))
                && hasFollowingContent(HomeNumber.HOME_4)) {
            // After section 4, only a section 5 header counts as a row in between.
            return AppConfigHelper.getHome5Header() != null && !isFirstBlockText;
        }

        if (((home == HomeNumber.HOME_1 && !f_2.x().getHome1Formatted().isEmpty())
                || (home == HomeNumber.HOME_2 && !f_2.x().getHome2Formatted().isEmpty())
                || (home == HomeNumber.HOME_3 && !f_2.x().getHome3Formatted().isEmpty())
                || (home == HomeNumber.HOME_4 && !f_2.x().getHome4Formatted().isEmpty()))
                && !f_2.x().getHome5Formatted().isEmpty()) {
            return true;
        }

        if (((home == HomeNumber.HOME_1 && !f_2.x().getHome1Formatted().isEmpty())
                || (home == HomeNumber.HOME_2 && !f_2.x().getHome2Formatted().isEmpty())
                || (home == HomeNumber.HOME_3 && !f_2.x().getHome3Formatted().isEmpty())
                || (home == HomeNumber.HOME_4 && !f_2.x().getHome4Formatted().isEmpty())
                || (home == HomeNumber.HOME_5 && !f_2.x().getHome5Formatted().isEmpty()))
                && hasFollowingContent(HomeNumber.HOME_5)) {
            // Below section 5, the recently viewed row (types 2 and 4 with history) or the page
            // footer counts; with neither, the result is false.
            return ((AppConfigHelper.getRecentlyViewedType() == RecentlyViewedType.RECENTLY_VIEWED_2
                    || AppConfigHelper.getRecentlyViewedType() == RecentlyViewedType.RECENTLY_VIEWED_4)
                    && productStore.getRecentlyViewedCount() > 0
                    || AppConfigHelper.getHomePageFooter() != null) && !isFirstBlockText;
        }
        return false;
    }

    /**
     * Mirrors isAfterSectionVisible but looks upward: starting at the gap just above the section,
     * a gap holding rows per hasSectionContent decides the answer, a non-empty section directly
     * above yields false, otherwise the search moves one section higher. Example: HOME_3 with
     * blocks and a section 3 header whose text is blank gives false, because
     * hasSectionContent(HOME_3) is true and the blank header decides.
     */
    public final boolean isBelowSectionVisible(final HomeNumber home, final boolean isFirstBlockText) {
        if (isFirstBlockText) return false;

        if (home == HomeNumber.HOME_5 && !f_2.x().getHome5Formatted().isEmpty() && hasSectionContent(HomeNumber.HOME_5)) {
            // The gap above section 5 can only hold its header, and that header counts only when
            // its text is not blank.
            return (AppConfigHelper.getHome5Header() != null && !TextChecks.isBlank(AppConfigHelper.getHome5Header().value())) && !isFirstBlockText;
        }

        if (home == HomeNumber.HOME_5 && !f_2.x().getHome5Formatted().isEmpty()
                && !f_2.x().getHome4Formatted().isEmpty()) {
            return false;
        }

        if (((home == HomeNumber.HOME_5 && !f_2.x().getHome5Formatted().isEmpty())
                || (home == HomeNumber.HOME_4 && !f_2.x().getHome4Formatted().isEmpty()))
                && hasSectionContent(HomeNumber.HOME_4)) {
            // When the gap above section 4 has no header, featured products below section 3
            // decide, judged from configuration only.
            return AppConfigHelper.getHome4Header() != null
                    ? !TextChecks.isBlank(AppConfigHelper.getHome4Header().value()) && !isFirstBlockText
                    : AppConfigHelper.isFeaturedProductsEnabled()
                    && AppConfigHelper.getFeaturedBelowHome3() != FeaturedProductType.FEATURED_PRODUCT_1
                    && !isFirstBlockText;
        }

        if (((home == HomeNumber.HOME_5 && !f_2.x().getHome5Formatted().isEmpty())
                || (home == HomeNumber.HOME_4 && !f_2.x().getHome4Formatted().isEmpty()))
                && !f_2.x().getHome3Formatted().isEmpty()) {
            return false;
        }

        if (((home == HomeNumber.HOME_5 && !f_2.x().getHome5Formatted().isEmpty())
                || (home == HomeNumber.HOME_4 && !f_2.x().getHome4Formatted().isEmpty())
                || (home == HomeNumber.HOME_3 && !f_2.x().getHome3Formatted().isEmpty()))
                && hasSectionContent(HomeNumber.HOME_3)) {
            // Above section 3 the gap can hold the header, RECENTLY_VIEWED_3 with history, or
            // featured products below section 2; a present header decides on its own, and a blank
            // one gives false.
            return AppConfigHelper.getHome3Header() != null
                    ? !TextChecks.isBlank(AppConfigHelper.getHome3Header().value()) && !isFirstBlockText
                    : AppConfigHelper.getRecentlyViewedType()
                    == RecentlyViewedType.RECENTLY_VIEWED_3
                    && productStore.getRecentlyViewedCount() > 0 && !isFirstBlockText
                    || AppConfigHelper.isFeaturedProductsEnabled()
                    && AppConfigHelper.getFeaturedBelowHome2() != FeaturedProductType.FEATURED_PRODUCT_1
                    && !isFirstBlockText;
        }

        if (((home == HomeNumber.HOME_5 && !f_2.x().getHome5Formatted().isEmpty())
                || (home == HomeNumber.HOME_4 && !f_2.x().getHome4Formatted().isEmpty())
                || (home == HomeNumber.HOME_3 && !f_2.x().getHome3Formatted().isEmpty()))
                && !f_2.x().getHome2Formatted().isEmpty()) {
            return false;
        }

        if (((home == HomeNumber.HOME_5 && !f_2.x().getHome5Formatted().isEmpty())
                || (home == HomeNumber.HOME_4 && !f_2.x().getHome4Formatted().isEmpty())
                || (home == HomeNumber.HOME_3 && !f_2.x().getHome3Formatted().isEmpty())
                || (home == HomeNumber.HOME_2 && !f_2.x().getHome2Formatted().isEmpty()))
                && hasSectionContent(HomeNumber.HOME_2)) {
            return AppConfigHelper.getHome2Header() != null
                    ? !TextChecks.isBlank(AppConfigHelper.getHome2Header().value()) && !isFirstBlockText
                    : AppConfigHelper.isFeaturedProductsEnabled()
                    && AppConfigHelper.getFeaturedBelowHome1() != FeaturedProductType.FEATURED_PRODUCT_1
                    && !isFirstBlockText;
        }

        if (((home == HomeNumber.HOME_5 && !f_2.x().getHome5Formatted().isEmpty())
                || (home == HomeNumber.HOME_4 && !f_2.x().getHome4Formatted().isEmpty())
                || (home == HomeNumber.HOME_3 && !f_2.x().getHome3Formatted().isEmpty())
                || (home == HomeNumber.HOME_2 && !f_2.x().getHome2Formatted().isEmpty()))
                && !f_2.x().getHome1Formatted().isEmpty()) {
            return false;
        }

        if (((home == HomeNumber.HOME_5 && !f_2.x().getHome5Formatted().isEmpty())
                || (home == HomeNumber.HOME_4 && !f_2.x().getHome4Formatted().isEmpty())
                || (home == HomeNumber.HOME_3 && !f_2.x().getHome3Formatted().isEmpty())
                || (home == HomeNumber.HOME_2 && !f_2.x().getHome2Formatted().isEmpty())
                || (home == HomeNumber.HOME_1 && !f_2.x().getHome1Formatted().isEmpty()))
                && hasSectionContent(HomeNumber.HOME_1)) {
            // At the top with no section 1 header, the page header decides: it counts only when
            // the search bar is hidden (SEARCH_1 or SEARCH_10_OVERVIEW) and its text is not blank,
            // so a visible search bar makes the answer false.
            return AppConfigHelper.getHome1Header() != null
                    ? !TextChecks.isBlank(AppConfigHelper.getHome1Header().value()) && !isFirstBlockText
                    : (AppConfigHelper.getHomeSearchType() == SearchSection.SEARCH_1
                    || AppConfigHelper.getHomeSearchType() == SearchSection.SEARCH_10_OVERVIEW)
                    && AppConfigHelper.getHomePageHeader() != null
                    && !TextChecks.isBlank(AppConfigHelper.getHomePageHeader().value()) && !isFirstBlockText;
        }
        // No gap with rows and no non-empty section above gives false.
        return false;
    }

    /**
     * Tells whether b0 adds any row between the previous content section and this section's
     * blocks, following b0's order: for section 1 the page header, search bar or section 1 header;
     * for sections 2 to 4 the section header or the featured rows (and for section 3
     * RECENTLY_VIEWED_3 with history) after the section before; for section 5 only its header.
     * Featured products count from configuration alone, without looking at the cached groups.
     */
    public final boolean hasSectionContent(HomeNumber home) {
        switch (home) {
            case HOME_1: {
                return AppConfigHelper.getHome1Header() != null
                        || (AppConfigHelper.getHomeSearchType() != SearchSection.SEARCH_1
                        && AppConfigHelper.getHomeSearchType() != SearchSection.SEARCH_10_OVERVIEW)
                        || AppConfigHelper.getHomePageHeader() != null;
            }
            case HOME_2: {
                return AppConfigHelper.getHome2Header() != null
                        || (AppConfigHelper.isFeaturedProductsEnabled()
                        && AppConfigHelper.getFeaturedBelowHome1() != FeaturedProductType.FEATURED_PRODUCT_1);
            }
            case HOME_3: {
                return AppConfigHelper.getHome3Header() != null
                        || (AppConfigHelper.getRecentlyViewedType()
                        == RecentlyViewedType.RECENTLY_VIEWED_3
                        && productStore.getRecentlyViewedCount() > 0)
                        || (AppConfigHelper.isFeaturedProductsEnabled()
                        && AppConfigHelper.getFeaturedBelowHome2() != FeaturedProductType.FEATURED_PRODUCT_1);
            }
            case HOME_4: {
                return AppConfigHelper.getHome4Header() != null
                        || (AppConfigHelper.isFeaturedProductsEnabled()
                        && AppConfigHelper.getFeaturedBelowHome3() != FeaturedProductType.FEATURED_PRODUCT_1);
            }
            case HOME_5: {
                return AppConfigHelper.getHome5Header() != null;
            }
            default:
                return false;
        }
    }

    /**
     * The downward counterpart: tells whether b0 adds any row after this section's blocks and
     * before the next section's. Section 4 has only the section 5 header after it, and section 5
     * has the recently viewed row (types 2 and 4) or the footer.
     */
    public final boolean hasFollowingContent(HomeNumber home) {
        switch (home) {
            case HOME_1: {
                return (AppConfigHelper.isFeaturedProductsEnabled()
                        && AppConfigHelper.getFeaturedBelowHome1() != FeaturedProductType.FEATURED_PRODUCT_1)
                        || AppConfigHelper.getHome2Header() != null;
            }
            case HOME_2: {
                return (AppConfigHelper.isFeaturedProductsEnabled()
                        && AppConfigHelper.getFeaturedBelowHome2() != FeaturedProductType.FEATURED_PRODUCT_1)
                        || (AppConfigHelper.getRecentlyViewedType() == RecentlyViewedType.RECENTLY_VIEWED_3
                        && productStore.getRecentlyViewedCount() > 0)
                        || AppConfigHelper.getHome3Header() != null;
            }
            case HOME_3: {
                return (AppConfigHelper.isFeaturedProductsEnabled()
                        && AppConfigHelper.getFeaturedBelowHome3() != FeaturedProductType.FEATURED_PRODUCT_1)
                        || AppConfigHelper.getHome4Header() != null;
            }
            case HOME_4: {
                return AppConfigHelper.getHome5Header() != null;
            }
            case HOME_5: {
                return ((AppConfigHelper.getRecentlyViewedType() == RecentlyViewedType.RECENTLY_VIEWED_2
                        || AppConfigHelper.getRecentlyViewedType() == RecentlyViewedType.RECENTLY_VIEWED_4)
                        && productStore.getRecentlyViewedCount() > 0)
                        || AppConfigHelper.getHomePageFooter() != null;
            }
            default:
                return false;
        }
    }

    /**
     * Static and free of fragment state: it reads the featured groups cached under
     * STARTUP_FEATUREDPRODUCTS and returns the rows for one position, or an empty list when
     * nothing qualifies.
     */
    public static ArrayList<HomeItem> buildFeaturedProducts(
            FeaturedProductType featuredProductType, HomePosition position, String headerTitle) {
        final ArrayList<HomeItem> tempHomeItems = new ArrayList<>();
        ArrayList<FeaturedProductGroup> productGroupsList = CacheHelper.getTypedList("STARTUP_FEATUREDPRODUCTS", FeaturedProductGroup.CREATOR, false, null);
        ArrayList<FeaturedProductGroup> positionGroupList = null;

        // When the cache holds no list, an empty one is stored so later reads find it, and the
        // result is then empty.
        if (productGroupsList == null) {
            productGroupsList = new ArrayList<>();
            CacheHelper.putTypedList("STARTUP_FEATUREDPRODUCTS", productGroupsList);
        }

        // Only groups at the requested position that have products are kept, and with none left
        // the list becomes null, which the next check turns into an empty result. Example: groups
        // A and B at BELOW_HOME2, where B has no products, keep only A.
        if (!productGroupsList.isEmpty()) {
            positionGroupList = new ArrayList<>();
            for (FeaturedProductGroup productGroup : productGroupsList) {
                if (productGroup.getPosition() == position && productGroup.hasProducts()) {
                    positionGroupList.add(productGroup);
                }
            }
            if (positionGroupList.isEmpty()) {
                positionGroupList = null;
            }
        }

        if (!AppConfigHelper.isFeaturedProductsEnabled()
                || featuredProductType == FeaturedProductType.FEATURED_PRODUCT_1
                || positionGroupList == null) {
            return tempHomeItems;
        }

        // Types 4, 5 and 8 give one product list per group; types 4 and 8 also drop groups that
        // are about to end and put a timer header before each remaining group's list. Every other
        // type gets one header for all groups, followed by their lists.
        if (featuredProductType == FeaturedProductType.FEATURED_PRODUCT_4
                || featuredProductType == FeaturedProductType.FEATURED_PRODUCT_5
                || featuredProductType == FeaturedProductType.FEATURED_PRODUCT_8) {
            for (FeaturedProductGroup productGroup : positionGroupList) {
                if (featuredProductType == FeaturedProductType.FEATURED_PRODUCT_4
                        || featuredProductType == FeaturedProductType.FEATURED_PRODUCT_8) {
                    // groups whose end time is less than 10 seconds away are skipped
                    boolean expired = false;
                    try {
                        // An end time that is null, in another format or otherwise unparsable is
                        // reported and the group is skipped. Example: an end of 12:00:00 at
                        // 11:59:55 gives 11:59:50, which is earlier than now, so the group is
                        // dropped; at 11:59:45 it stays.
                        final String datime = productGroup.getDatetimeTo();
                        final DateTime pojoDateTime = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")
                                .withOffsetParsed().parseDateTime(datime);
                        if (new Timestamp(pojoDateTime.getMillis()).toInstant().toEpochMilli()
                                - TimeUnit.SECONDS.toMillis(10)
                                < System.currentTimeMillis())
                            expired = true;
                    } catch (UnsupportedOperationException | IllegalArgumentException | NullPointerException | IndexOutOfBoundsException e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        e.printStackTrace();
                        expired = true;
                    }
                    if (expired) continue;
                }

                if (featuredProductType == FeaturedProductType.FEATURED_PRODUCT_4
                        || featuredProductType == FeaturedProductType.FEATURED_PRODUCT_8)
                    tempHomeItems.add(new FeaturedTimerItem(HomeItemType.FEATURED_HEADER2,
                            position, featuredProductType, headerTitle, productGroup.getDatetimeTo()));

                tempHomeItems.add(new ProductListItem(
                        HomeItemType.FEATURED_PRODUCTS,
                        position,
                        featuredProductType,
                        productGroup.getProductsFormatted(), f_2
                        .C()
                        .getHomePage().getFeaturedProductImageResizing(), f_2.C().getHomePage().getFeaturedProductImageRatioFormatted(),
                        AppConfigHelper.getFeaturedProductsStyle(), AppConfigHelper.getFeaturedProductsLayout()));
            }
        } else {
            // The shared header comes from the first group: FEATURED_PRODUCT_7 uses the given
            // title and other types use the group's name, and a category id is attached only when
            // that group selects by categories and lists exactly one; otherwise it is null.
            tempHomeItems.add(new FeaturedHeaderItem(HomeItemType.FEATURED_HEADER1,
                                position, featuredProductType, featuredProductType == FeaturedProductType.FEATURED_PRODUCT_7 ?
                                headerTitle : positionGroupList.get(0).getName(),
                                (positionGroupList.get(0).getProductSelection() == ProductSelection.PRODUCT_CATEGORIES
                                        && positionGroupList.get(0).getProductCategories() != null
                                        && positionGroupList.get(0).getProductCategories().length == 1)
                                        ? Long.valueOf(positionGroupList.get(0).getProductCategories()[0]) : null));

            for (FeaturedProductGroup productGroup : positionGroupList) {
                tempHomeItems.add(new ProductListItem(
                        HomeItemType.FEATURED_PRODUCTS,
                        position,
                        featuredProductType,
                        productGroup.getProductsFormatted(), f_2
                        .C()
                        .getHomePage().getFeaturedProductImageResizing(), f_2.C().getHomePage().getFeaturedProductImageRatioFormatted(),
                        AppConfigHelper.getFeaturedProductsStyle(), AppConfigHelper.getFeaturedProductsLayout()));
            }
        }


        return tempHomeItems;
    }

    /**
     * Reloads the settings, or offers a retry when there is no connection
     */
    public final void refreshContent(Context context) {
        // Offline, no request is made: a snackbar with a retry action is shown and kept for a0,
        // and the method returns.
        if (!ApptonizeApplication.instance.isNetworkConnected()) {
            // -2: shown until dismissed
            final Snackbar messageBar = SnackbarHelper.make(coordinatorLayout,
                                           e_2.f(R.string.snackbar_no_connection), -2);
            messageBar.setAction(e_2.f(R.string.snackbar_retry),
                                                new ViewClickListener(this, 13, context));
            snackbar = messageBar;
            messageBar.show();

            return;
        }

        // The list is hidden behind the progress bar only when the bar is not already visible, so
        // repeated calls do not toggle it.
        if (progressBar != null && progressBar.getVisibility() != View.VISIBLE) {
            recyclerView.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        }

        // The request handle is kept so a0 can cancel it, and its result arrives through a
        // RetryCallback built with this fragment.
        loadingTask = AppUtils.createApiService(0, false).getFeaturedProducts();
        loadingTask.enqueue(new RetryCallback(2, this));
    }

    public final void openProductsByIds(String title, long[] idsList) {
        // Opens a product list of exactly the given ids under the given toolbar title, with no
        // sorting and the sort and filter controls hidden; as in onContentBlockClick, each setting
        // is mirrored onto the activity's fields.
        final MainActivity activity = (MainActivity) activityListener;
        Bundle args = new Bundle();
        args.putSerializable("productsPreviewType", activity.productOverviewPreviewType = AppConfigHelper.getProductsPreviewTypes()[0]);
        activity.productOverviewSortingType = null;
        args.putSerializable("productsSortingType", null);
        args.putSerializable("productsLoadingType", activity.productOverviewLoadingType = ProductQueryType.BY_PRODUCTS_IDS_POST_SORTING);
        args.putSerializable("pageType", PageType.OVERVIEW);
        args.putLong("selectedNavDrawerId", -1L);
        args.putString("toolbarTitle", title);
        args.putSerializable("productsIds", idsList);
        args.putBoolean("forceHideSortFilter", true);
        f_2.b();
        ProductListFragment fragment = new ProductListFragment();
        fragment.setArguments(args);
        activity.openCategoryProducts(fragment, null);
    }
}
