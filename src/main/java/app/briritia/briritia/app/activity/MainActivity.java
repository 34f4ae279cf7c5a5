/*
 * Hosts the shop's single-activity UI: every screen is a fragment placed in one container through
 * replaceFragment or openCategoryProducts, and the many host interfaces let fragments and dialogs
 * call back for navigation, cart, checkout and payment. onCreate loads startup data, shows a
 * splash fragment and stores the launch intent. onSplashFinished then builds the bottom bar and
 * drawer, picks the first screen and replays that intent; after it, onNewIntent handles links at
 * once. Links from startup content, drawer items, intent extras, query parameters and dynamic
 * links all become product-list, category, product, page or cart screens. Checkout records a
 * pending payment in GuestCheckoutStore before leaving for a custom tab, and on each resume
 * checkPendingPayment asks for the order status while that record remains.
 */
package app.briritia.briritia.app.activity;

import app.tasks.DispatchRunnable;

import app.ui.AccountFragment;
import app.ui.AccountMenuAction;
import app.ui.OrderAction;
import app.ui.AddressPickerFragment;
import app.ui.AddressType;
import app.ui.CategoriesFragment;
import app.ui.EditGuestAddressFragment;
import app.ui.HomeFragment;
import app.ui.NullChecks;
import app.ui.OrderAction;
import app.ui.OrderDetailsFragment;
import app.ui.PageFragment;
import app.ui.PageType;
import app.ui.PaymentConfirmationFragment;
import app.ui.CheckoutFragment;
import app.ui.ProductQueryType;
import app.ui.ProductListFragment;
import app.ui.RequestParamMap;
import app.ui.ScreenArguments;
import app.ui.SearchFragment;
import app.ui.ShoppingCartFragment;
import app.ui.SignInUpTabsFragment;
import app.ui.SplashFragment;
import app.ui.TabType;
import app.ui.WishlistTabsFragment;

import ab.CompatUtils;

import me.leolin.shortcutbadger.ShortcutBadger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.a_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.briritia.briritia.ApptonizeApplication;
import app.briritia.briritia.R;
import app.briritia.briritia.app.model.CategoryFilter;
import app.briritia.briritia.app.model.DrawerMenu;
import app.briritia.briritia.app.model.DrawerHeaderMenu;
import app.briritia.briritia.app.model.ButtonType;
import app.briritia.briritia.app.model.gson.startup.BottomBarMenuType;
import app.briritia.briritia.app.model.gson.startup.PaymentFlow;
import app.briritia.briritia.app.model.gson.startup.ContentJson;
import app.briritia.briritia.app.model.gson.startup.LayoutStyle;
import app.briritia.briritia.app.model.gson.startup.StartupUrls;
import app.briritia.briritia.app.model.gson.startup.MenuItem;
import app.briritia.briritia.app.model.gson.startup.MenuStyle;
import app.briritia.briritia.app.model.gson.startup.StartupUrls;
import app.briritia.briritia.app.model.gson.startup.BottomBarStyle;
import app.briritia.briritia.app.model.gson.usermanagement.Address;
import app.briritia.briritia.app.model.gson.usermanagement.Customer;
import app.briritia.briritia.app.model.gson.usermanagement.UserData;
import app.briritia.briritia.app.widget.apptonize.ApptonizeBottomNavigationView;
import app.briritia.briritia.app.widget.apptonize.ApptonizeCircularProgressIndicator;
import app.briritia.briritia.app.widget.apptonize.ApptonizeRatingBar;

import productpage.ProductCardBuilder;

import b7.AlertDialogBuilder;

import c.StartForResultContract;

import c3.ActivityCallback;
import c3.ActivityHost;
import c3.AddReviewHost;
import c3.AddressHost;
import c3.CartHost;
import c3.CategoriesHost;
import c3.CategoriesListener;
import c3.CheckoutListener;
import c3.ContentHost;
import c3.MainActivityCallbacks;
import c3.MenuHost;
import c3.NavigationHost;
import c3.OrderHost;
import c3.PageHostListener;
import c3.PasswordListener;
import c3.PaymentListener;
import c3.PriceHost;
import c3.ProductPageListener;
import c3.ProductsHost;
import c3.ProductsView;
import c3.ProfileHost;
import c3.SearchEditorListener;
import c3.SearchNavigator;
import c3.SignInUpListener;
import c3.SpecificationsHostListener;
import c3.StartupCallback;
import c3.ToolbarHost;
import c3.WishlistListener;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import d3.MainActivityRef;

import app.data.AppUtils;
import app.data.RateAppCallback;

import e.AlertParams;
import e.BaseActivity;
import e.BaseDialog;

import e3.ScreenHost;

import text.StringUtils;

import text.TextFormatter;

import app.layout.NodeHolder;

import app.featured.FeaturedProductGroup;

import helpers.SnackbarHelper;
import f6.TaskUtils;
import f6.UrlUtils;

import g1.ViewHelpers;
import g1.ViewTransitions;

import catalog.Category;
import g3.CategoryDisplayType;
import catalog.Product;

import app.core.AppConfigHelper;

import network.ApiCall;

import model.PaymentStatus;
import purchase.PurchaseOrder;

import app.checkout.BadgeCounter;
import app.checkout.FeatureFlags;
import app.checkout.FeatureFlagsHelper;
import app.checkout.GuestCheckoutStore;
import app.checkout.Logger2;
import analytics.AnalyticsLogger;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import progress.ProgressIndicator;

import app.cachehelper.CacheHelper;

import fonts.FontUtils;
import fonts.FontWeight;

import m5.PlayServicesChecker;
import m5.PlayServicesVersion;

import me.leolin.shortcutbadger.ShortcutBadgeException;

import nc.BaseRatingBar;

import shop.api.ShopApi;
import shop.api.SortingType;

import o6.ActivityLifecycleHolder;
import o6.FailureListener;
import tasks.PendingTask;
import com.google.android.gms.tasks.TaskExecutors;
import o6.TaskListenerEntry;


import pb.AdapterExtension;
import pb.FastAdapter;
import pb.IdDistributor;

import q3.RateAppClickListener;

import qb.ItemAdapter;
import qb.ItemFilter;

import ui.navdrawer.NavigationDrawer;
import ui.navdrawer.NavigationDrawerListener;
import app.checkout.NavigationListener;

import r5.ParcelableBase;

import com.google.android.material.snackbar.Snackbar;

import r8.DynamicLinks;
import r8.PendingLinkData;

import views.ViewUtils;

import format.PriceFormatter;

import linkclient.DynamicLinkClient;
import s8.LinkData;
import s8.LinkRequest;


import u6.BottomNavBase;

import ub.DefaultItemList;

import uf.ClockHolder;

import app.dialogs.AddressDialogListener;
import app.dialogs.BackPressHandler;
import app.dialogs.ClickDispatcher;
import app.dialogs.CustomerDialogListener;
import app.dialogs.DialogActionListener;
import app.dialogs.DismissListener;
import app.dialogs.FragmentClickListener;
import app.dialogs.LatestCustomerCallback;
import app.dialogs.NavigationActionListener;
import app.dialogs.OrderCallback;
import app.dialogs.PaymentStatusCallback;
import app.dialogs.UserProfileCallback;
import app.dialogs.ViewActionListener;

import app.ui.adapter.DrawerAdapter;
import app.ui.adapter.DrawerMenuAdapter;

import xb.DrawerBuilder;

import z.TabConfigStrategy;

public class MainActivity extends BaseActivity implements
        NavigationDrawerListener, StartupCallback, ProductsView, MainActivityRef, CategoriesHost,
        ScreenHost, ToolbarHost, MainActivityCallbacks, SearchNavigator, CartHost,
        SignInUpListener, ProfileHost, PasswordListener, MenuHost, AddressHost, PaymentListener,
        ActivityCallback, ActivityHost, CheckoutListener, ProductPageListener, ProductsHost, SearchEditorListener,
        CategoriesListener, PageHostListener, WishlistListener, ContentHost, SpecificationsHostListener, AddReviewHost,
        PriceHost, NavigationHost, OrderHost,
        callbacks.ActivityCallbacks, app.callbacks.ActivityHost2, listener.AddGuestAddressListener,
        app.contract.AddressPickerHost, app.host.HostListener, listener.FragmentListener,
        callbacks.UserDetailsCallbacks, callbacks.ForgotPasswordListener, app.callbacks.GiftsListener,
        listener.OrderDetailsListener, c3.OrdersNavigator, listeners.ConfirmationListener,
        app.contract.WebViewHost, hosts.ProductImagesHost {

    public static final int DEFAULT_TAB_INDEX = 0;
    /**
     * Carried across recreation under the key productId together with the other saved fields.
     */
    public long productId;
    public RelativeLayout parentLayout;
    public CoordinatorLayout coordinatorLayout;
    public BottomNavBase bottomNavigationBar;
    public ProgressIndicator progressBar;
    /**
     * Each request that is started is kept in one of these fields so onPause can cancel it.
     */
    public ApiCall urlResolveCall, customerLoadCall, rateBannerCall, pendingCall, paymentStatusCall, pendingStatusCall;
    /**
     * Null when setupNavigation finds no bottom-bar items or the TABBAR_5 style; every badge, tab
     * and visibility method checks for null before using it.
     */
    public FeatureFlags bottomNavAdapter;
    /**
     * Owns the database whose products_shoppingcart_table clearCart empties; created once in
     * onCreate.
     */
    public BadgeCounter databaseHelper;
    public NavigationDrawer menuController;
    /**
     * Created by whichever of replaceFragment or openCategoryProducts runs first and reused
     * afterwards, so its constructor argument, 0 or 1, depends on which of the two ran first.
     */
    public FragmentClickListener fragmentListener;
    /**
     * Each dialog field lets its show method return early while the same dialog is on screen and
     * lets onPause dismiss it; phoneDialog is shared by the two phone prompts.
     */
    public BaseDialog rateAppDialog = null, billingAddressDialog = null, provinceDialog = null, phoneDialog = null;
    /**
     * Bottom-bar tab marked checked by updateTabSelection; null means no item is checked.
     */
    public BottomBarMenuType selectedTab = null;
    /**
     * splashFinished gates intent handling and the resume checks; newIntentReceived and
     * receivedIntent hold an intent that arrived before the splash ended, to be replayed by
     * onSplashFinished.
     */
    public boolean splashFinished = false, newIntentReceived = false;
    public Intent receivedIntent = null;
    /**
     * Set by the first back press at the root of the back stack; a back press while it is set
     * calls finishAffinity.
     */
    public boolean exitArmed = false;
    /**
     * -1 means nothing is selected; these values feed the sort and filter rebuilds in
     * onActivityResult and are saved across recreation.
     */
    public long selectedNavDrawerId = -1L, selectedCategoryId = -1L, selectedBrandId = -1L;
    /**
     * Passed unchanged into every product list rebuilt after a sort or filter result.
     */
    public ArrayList filterList = null;
    /**
     * Search text reused by every rebuilt search list and sent to FilterActivity from the search
     * page.
     */
    public String selectedSearchInput = null;
    /**
     * Price range, brand and category of the current search; the filter result supplies new values
     * that the rebuilt search list receives.
     */
    public double[] selectedSearchPrice = null;
    public long selectedSearchBrandId = -1L, selectedSearchCategoryId = -1L;
    public String loadedBrandName = null;
    /**
     * Passed to rebuilt product lists so they keep the drawer mode and drawer stack of the list
     * they follow.
     */
    public boolean productsOverviewAlternativeNavigation = false;
    public Stack navigationDrawerStack = null;
    /**
     * Describe the product list opened last; each product-list opener here assigns them, and
     * onActivityResult reads them to rebuild that list with a new sort or filter.
     */
    public ProductQueryType productOverviewLoadingType = null;
    public LayoutStyle productOverviewPreviewType = null;
    public SortingType productOverviewSortingType = null;
    /**
     * Order in progress: the customer and addresses are set by checkLoginAndLoad, the order,
     * discount code and comments by the two checkout entry points, and onBackPressed uses them to
     * rebuild OrderDetailsFragment after the address picker.
     */
    public Customer orderCustomerInfo = null;
    public ArrayList orderAddresses = new ArrayList<>();
    public PurchaseOrder purchaseOrderData = null;
    public String appliedDiscountCode = null, userComments = null;
    /**
     * Registered in the constructor because AndroidX requires activity result launchers to be
     * registered before the activity reaches the STARTED state.
     */
    public final ActivityResultLauncher resultLauncher;

    public MainActivity() {
        StartForResultContract resultContract = new StartForResultContract();
        TabConfigStrategy resultCallback = new TabConfigStrategy(4);
        resultLauncher = registerForActivityResult(resultContract, resultCallback);
    }

    /**
     * Removes all five pending-payment keys inside a block synchronized on
     * GuestCheckoutStore.class, so the removal is not interleaved with other blocks locked on that
     * class. clearCart, handlePaymentStatus, resolveOrderStatus and beginCheckout's key set all
     * refer to these same five keys.
     */
    public static void clearPaymentPrefs() {
        synchronized (GuestCheckoutStore.class) {
            GuestCheckoutStore.remove("should_check_payment_later");
            GuestCheckoutStore.remove("payment_leaving_time");
            GuestCheckoutStore.remove("purchase_order_id");
            GuestCheckoutStore.remove("purchase_order_identifier");
            GuestCheckoutStore.remove("purchase_order_payment_method");
        }
    }

    /**
     * Logs a begin_checkout analytics event with the cart total and the configured currency, marks
     * that a payment must be checked later together with the current time, and opens the checkout
     * URL in a custom tab. When the user comes back, onResume calls checkPendingPayment, which
     * uses the saved time to choose between a normal and a timed-out status request.
     */
    public final void beginCheckout(String checkoutUrl, double cartTotal) {
        Bundle beginCheckoutBundle = new Bundle();
        beginCheckoutBundle.putDouble("value", cartTotal);
        String currency = AppConfigHelper.getCurrency();
        beginCheckoutBundle.putString("currency", currency);
        AnalyticsLogger.logEvent(this, "begin_checkout", beginCheckoutBundle);
        GuestCheckoutStore.saveBoolean("should_check_payment_later");
        AtomicReference clockReference = ClockHolder.current;
        GuestCheckoutStore.saveLong(System.currentTimeMillis(), "payment_leaving_time");
        // Order keys from an earlier attempt are removed, so checkPendingPayment cannot query a
        // stale order; with no id, resolveOrderStatus clears the record and shows the pending
        // confirmation instead.
        GuestCheckoutStore.remove("purchase_order_id");
        GuestCheckoutStore.remove("purchase_order_identifier");
        GuestCheckoutStore.remove("purchase_order_payment_method");
        AppUtils.openCustomTab(this, checkoutUrl);
    }

    /**
     * Turns a startup content link into a screen by its link type; NONE and any type not tested
     * here open nothing. Every screen goes through openCategoryProducts, and the product-list
     * branches also record preview, sort and loading type so a later filter or sort result can
     * rebuild the list.
     */
    public final void handleStartupLink(ContentJson contentJson) {
        if (contentJson.getLinkType() != StartupUrls.NONE) {
            if (contentJson.getLinkType() == StartupUrls.CATEGORY) {
                // The id is parsed from the link URL, falling back to -1 when it does not parse,
                // and searched with CompatUtils.findCategory against B().
                Category selectedCategory = CompatUtils.findCategory(UrlUtils.parseLong(contentJson.getLinkUrl(), -1L), com.bumptech.glide.f_2.B());
                // A flat product list is used when the category is not found, is marked for
                // product display, or has no subcategories; only a found category with
                // subcategories and another display type opens the category tree. Example: an id
                // that is not found gives null, so a list opens with a null sort type.
                if (selectedCategory == null || selectedCategory.getDisplayType().equals(CategoryDisplayType.PRODUCTS.getId()) || selectedCategory.getSubCategories() == null || selectedCategory.getSubCategories().isEmpty()) {
                    Bundle productsOverviewArgs = new Bundle();
                    // Takes the first configured preview type, so the preview-type array must hold
                    // at least one entry.
                    productOverviewPreviewType = AppConfigHelper.getPreviewTypes()[0];
                    productsOverviewArgs.putSerializable("productsPreviewType", productOverviewPreviewType);
                    productOverviewSortingType = (selectedCategory != null ? selectedCategory.getSortingType() : null);
                    productsOverviewArgs.putSerializable("productsSortingType", productOverviewSortingType);
                    productOverviewLoadingType = ProductQueryType.BY_CATEGORY_ID;
                    productsOverviewArgs.putSerializable("productsLoadingType", productOverviewLoadingType);
                    productsOverviewArgs.putSerializable("pageType", PageType.OVERVIEW);
                    // -1 marks that no drawer item is selected for a screen opened from startup
                    // content.
                    productsOverviewArgs.putLong("selectedNavDrawerId", -1L);
                    productsOverviewArgs.putLong("selectedCategoryId", UrlUtils.parseLong(contentJson.getLinkUrl(), -1L));
                    com.bumptech.glide.f_2.b();
                    Fragment productsOverviewFragment = new ProductListFragment();
                    productsOverviewFragment.setArguments(productsOverviewArgs);
                    openCategoryProducts(productsOverviewFragment, null);
                } else {
                    Fragment categoryFragment = CategoriesFragment.newRootCategoryInstance(-1L, selectedCategory.getName(), selectedCategory);
                    openCategoryProducts(categoryFragment, null);
                }
            } else if (contentJson.getLinkType() == StartupUrls.PRODUCT) {
                // A URL that does not parse yields -1 and then nothing is opened; page links below
                // follow the same rule.
                long productId = UrlUtils.parseLong(contentJson.getLinkUrl(), -1L);
                if (productId != -1L) {
                    ProductCardBuilder productCardBuilder = new ProductCardBuilder();
                    productCardBuilder.setProductId(productId);
                    openCategoryProducts(productCardBuilder.build(), null);
                }
            } else if (contentJson.getLinkType() == StartupUrls.PAGE) {
                long pageId = UrlUtils.parseLong(contentJson.getLinkUrl(), -1L);
                if (pageId != -1L) {
                    Fragment pageFragment = PageFragment.newInstance(pageId);
                    openCategoryProducts(pageFragment, null);
                }
            } else if (contentJson.getLinkType() == StartupUrls.CUSTOM_URL) {
                // handleCustomUrl returns false only for a null or blank URL, which is the only
                // case that shows the not-found dialog.
                if (!handleCustomUrl(contentJson.getLinkUrl(), contentJson.getText1())) {
                    PriceFormatter.createMessageDialog(
                            this, com.bumptech.glide.e_2.f(R.string.error_url_not_found)).show();
                }
            } else if (contentJson.getLinkType() == StartupUrls.BRAND) {
                // Brand lists always sort NEWEST; like lookbook lists they set
                // forceHideSortFilter. onActivityResult rebuilds only category, product-id and
                // search lists after a sort change.
                Bundle productsOverviewArgs = new Bundle();
                productOverviewPreviewType = AppConfigHelper.getPreviewTypes()[0];
                productsOverviewArgs.putSerializable("productsPreviewType", productOverviewPreviewType);
                productOverviewSortingType = SortingType.NEWEST;
                productsOverviewArgs.putSerializable("productsSortingType", productOverviewSortingType);
                productOverviewLoadingType = ProductQueryType.BY_BRAND_ID;
                productsOverviewArgs.putSerializable("productsLoadingType", productOverviewLoadingType);
                productsOverviewArgs.putSerializable("pageType", PageType.OVERVIEW);
                productsOverviewArgs.putLong("selectedNavDrawerId", -1L);
                productsOverviewArgs.putLong("selectedBrandId", UrlUtils.parseLong(contentJson.getLinkUrl(), -1L));
                productsOverviewArgs.putBoolean("forceHideSortFilter", true);
                com.bumptech.glide.f_2.b();
                Fragment productsOverviewFragment = new ProductListFragment();
                productsOverviewFragment.setArguments(productsOverviewArgs);
                openCategoryProducts(productsOverviewFragment, null);
            } else if (contentJson.getLinkType() == StartupUrls.LOOKBOOK) {
                // Lookbook lists use the separate lookbook preview type and carry no sort type at
                // all.
                Bundle productsOverviewArgs = new Bundle();
                productOverviewPreviewType = AppConfigHelper.getLookbookPreviewType();
                productsOverviewArgs.putSerializable("productsPreviewType", productOverviewPreviewType);
                productOverviewSortingType = null;
                productsOverviewArgs.putSerializable("productsSortingType", productOverviewSortingType);
                productOverviewLoadingType = ProductQueryType.BY_LOOKBOOK_ID;
                productsOverviewArgs.putSerializable("productsLoadingType", productOverviewLoadingType);
                productsOverviewArgs.putSerializable("pageType", PageType.OVERVIEW);
                productsOverviewArgs.putLong("selectedNavDrawerId", -1L);
                productsOverviewArgs.putLong("selectedLookbookId", UrlUtils.parseLong(contentJson.getLinkUrl(), -1L));
                productsOverviewArgs.putBoolean("forceHideSortFilter", true);
                com.bumptech.glide.f_2.b();
                Fragment productsOverviewFragment = new ProductListFragment();
                productsOverviewFragment.setArguments(productsOverviewArgs);
                openCategoryProducts(productsOverviewFragment, null);
            } else if (contentJson.getLinkType() == StartupUrls.URL_LOOKBOOKS) {
                // URL_LOOKBOOKS opens a lookbook listing titled with the link's first text.
                Fragment categoriesFragment = CategoriesFragment.newInstance(-1L, contentJson.getText1(), TabType.LOOKBOOKS);
                openCategoryProducts(categoriesFragment, null);
            }
        }
    }

    /**
     * Drawer counterpart of handleStartupLink: it records the tapped item as selectedNavDrawerId
     * before dispatching and passes that id into the category, list, home, account and brand
     * screens it builds. It also handles the built-in home, account, brands, wishlist, cart,
     * search and lookbook types, which startup links do not.
     */
    public final void handleMenuLink(long menuItemId, MenuItem menuItem) {
        Logger2.log();
        selectedNavDrawerId = menuItemId;
        if (menuItem.getType() != StartupUrls.NONE) {
            if (menuItem.getType() == StartupUrls.CATEGORY) {
                Category selectedCategory = CompatUtils.findCategory(UrlUtils.parseLong(menuItem.getUrl(), -1L), com.bumptech.glide.f_2.B());
                // Besides the rules used for startup links, MENU_7, MENU_8, MENU_12 and MENU_13
                // always open a product list here, even for a category that has subcategories.
                if (selectedCategory == null || selectedCategory.getDisplayType().equals(CategoryDisplayType.PRODUCTS.getId()) || selectedCategory.getSubCategories() == null || selectedCategory.getSubCategories().isEmpty() || AppConfigHelper.getMenuStyle() == MenuStyle.MENU_7 || AppConfigHelper.getMenuStyle() == MenuStyle.MENU_8 || AppConfigHelper.getMenuStyle() == MenuStyle.MENU_12 || AppConfigHelper.getMenuStyle() == MenuStyle.MENU_13) {
                    ScreenArguments productsOverviewArgs = new ScreenArguments();
                    productOverviewPreviewType = AppConfigHelper.getPreviewTypes()[0];
                    productsOverviewArgs.setPreviewType(productOverviewPreviewType);
                    productOverviewSortingType = (selectedCategory != null ? selectedCategory.getSortingType() : null);
                    productsOverviewArgs.setSortingType(productOverviewSortingType);
                    productOverviewLoadingType = ProductQueryType.BY_CATEGORY_ID;
                    productsOverviewArgs.setLoadingType(productOverviewLoadingType);
                    productsOverviewArgs.setPageType(PageType.OVERVIEW);
                    productsOverviewArgs.setNavDrawerId(menuItemId);
                    productsOverviewArgs.arguments.putLong("selectedCategoryId", UrlUtils.parseLong(menuItem.getUrl(), -1L));
                    // Only the wide drawer passes the drawer's menu stack along, through
                    // NavigationDrawer.cloneMenuStack on menuController.menuStack; every other
                    // drawer passes null.
                    productsOverviewArgs.setAlternativeNavigation(NavigationDrawer.usesWideDrawer());
                    productsOverviewArgs.setNavigationDrawerStack(NavigationDrawer.usesWideDrawer() ? NavigationDrawer.cloneMenuStack(menuController.menuStack) : null);
                    com.bumptech.glide.f_2.b();
                    openCategoryProducts(productsOverviewArgs.build(), null);
                } else {
                    Fragment categoryFragment = CategoriesFragment.newRootCategoryInstance(menuItemId, selectedCategory.getName(), selectedCategory);
                    openCategoryProducts(categoryFragment, null);
                }
            } else if (menuItem.getType() == StartupUrls.PAGE) {
                long pageId = UrlUtils.parseLong(menuItem.getUrl(), -1L);
                if (pageId != -1L) {
                    Fragment pageFragment = PageFragment.newInstance(pageId);
                    openCategoryProducts(pageFragment, null);
                }
            } else if (menuItem.getType() == StartupUrls.CUSTOM_URL) {
                if (!handleCustomUrl(menuItem.getUrl(), menuItem.getName())) {
                    PriceFormatter.createMessageDialog(
                            this, com.bumptech.glide.e_2.f(R.string.error_url_not_found)).show();
                }
            } else if (menuItem.getType() == StartupUrls.BRAND) {
                ScreenArguments productsOverviewArgs = new ScreenArguments();
                productOverviewPreviewType = AppConfigHelper.getPreviewTypes()[0];
                productsOverviewArgs.setPreviewType(productOverviewPreviewType);
                productOverviewSortingType = SortingType.NEWEST;
                productsOverviewArgs.setSortingType(productOverviewSortingType);
                productOverviewLoadingType = ProductQueryType.BY_BRAND_ID;
                productsOverviewArgs.setLoadingType(productOverviewLoadingType);
                productsOverviewArgs.setPageType(PageType.OVERVIEW);
                productsOverviewArgs.setNavDrawerId(menuItemId);
                productsOverviewArgs.arguments.putLong("selectedBrandId",
                        UrlUtils.parseLong(menuItem.getUrl(), -1L));
                productsOverviewArgs.arguments.putBoolean("forceHideSortFilter",
                        true);
                productsOverviewArgs.setAlternativeNavigation(NavigationDrawer.usesWideDrawer());
                productsOverviewArgs.setNavigationDrawerStack(NavigationDrawer.usesWideDrawer() ? NavigationDrawer.cloneMenuStack(menuController.menuStack) : null);
                com.bumptech.glide.f_2.b();
                openCategoryProducts(productsOverviewArgs.build(), null);
            } else if (menuItem.getType() == StartupUrls.LOOKBOOK) {
                ScreenArguments productsOverviewArgs = new ScreenArguments();
                productOverviewPreviewType = AppConfigHelper.getLookbookPreviewType();
                productsOverviewArgs.setPreviewType(productOverviewPreviewType);
                productOverviewSortingType = null;
                productsOverviewArgs.setSortingType(productOverviewSortingType);
                productOverviewLoadingType = ProductQueryType.BY_LOOKBOOK_ID;
                productsOverviewArgs.setLoadingType(productOverviewLoadingType);
                productsOverviewArgs.setPageType(PageType.OVERVIEW);
                productsOverviewArgs.setNavDrawerId(menuItemId);
                productsOverviewArgs.arguments.putLong("selectedLookbookId",
                        UrlUtils.parseLong(menuItem.getUrl(), -1L));
                productsOverviewArgs.arguments.putBoolean("forceHideSortFilter",
                        true);
                productsOverviewArgs.setAlternativeNavigation(NavigationDrawer.usesWideDrawer());
                productsOverviewArgs.setNavigationDrawerStack(NavigationDrawer.usesWideDrawer() ? NavigationDrawer.cloneMenuStack(menuController.menuStack) : null);
                com.bumptech.glide.f_2.b();
                openCategoryProducts(productsOverviewArgs.build(), null);
            } else if (menuItem.getType() == StartupUrls.UI_HOME
                    || menuItem.getType() == StartupUrls.URL_HOME) {
                // Home is shown through replaceFragment rather than openCategoryProducts, unlike
                // every other drawer target.
                replaceFragment(HomeFragment.newInstance(menuItemId));
            } else if (menuItem.getType() == StartupUrls.UI_SETTINGS
                    || menuItem.getType() == StartupUrls.URL_ACCOUNT) {
                // The account item opens the account screen for a logged-in user and otherwise the
                // sign-in tabs with the OPEN_MY_PROFILE action.
                if (GuestCheckoutStore.isLoggedIn()) {
                    openCategoryProducts(AccountFragment.newInstance(menuItemId), null);
                } else {
                    openCategoryProducts(
                            SignInUpTabsFragment.newInstance(menuItemId, AccountMenuAction.OPEN_MY_PROFILE, false),
                            null);
                }
            } else if (menuItem.getType() == StartupUrls.UI_BRANDS
                    || menuItem.getType() == StartupUrls.URL_BRANDS) {
                Fragment categoriesFragment
                        = CategoriesFragment.newInstance(menuItemId, com.bumptech.glide.e_2.f(R.string.brands_menu),
                        TabType.BRANDS);
                openCategoryProducts(categoriesFragment, null);
            } else if (menuItem.getType() == StartupUrls.URL_WISHLIST) {
                Fragment wishlistFragment = new WishlistTabsFragment();
                openCategoryProducts(wishlistFragment, null);
            } else if (menuItem.getType() == StartupUrls.URL_CART) {
                Fragment shoppingCartFragment = new ShoppingCartFragment();
                openCategoryProducts(shoppingCartFragment, null);
            } else if (menuItem.getType() == StartupUrls.URL_SEARCH) {
                openCategoryProducts(SearchFragment.newInstance(AppConfigHelper.getSearchMode()), null);
            } else if (menuItem.getType() == StartupUrls.URL_LOOKBOOKS) {
                Fragment lookbooksFragment
                        = CategoriesFragment.newInstance(
                        menuItemId,
                        menuItem.getName(),
                        TabType.LOOKBOOKS);
                openCategoryProducts(lookbooksFragment, null);
            }
        }
    }

    /**
     * Stores the order, discount code and comments before opening the address picker, because
     * onBackPressed rebuilds OrderDetailsFragment from these fields when the user leaves the
     * picker, and onSaveInstanceState keeps them across recreation.
     */
    public final void handlePaymentRedirect(AddressType addressType, String billingId, String deliveryId,
                                            PurchaseOrder purchaseOrder, String discountCode,
                                            String comments) {
        purchaseOrderData = purchaseOrder;
        appliedDiscountCode = discountCode;
        userComments = comments;
        Fragment addressPickerFragment = new AddressPickerFragment();
        Bundle addressPickerBundle = new Bundle();
        addressPickerBundle.putSerializable("addressType", addressType);
        addressPickerBundle.putString("billingId", billingId);
        addressPickerBundle.putString("deliveryId", deliveryId);
        addressPickerFragment.setArguments(addressPickerBundle);
        openCategoryProducts(addressPickerFragment, null);
    }

    /**
     * Same field bookkeeping as handlePaymentRedirect, but opens the guest address editor with
     * OPEN_ORDER_DETAILS as the follow-up action.
     */
    public final void openOrderAddresses(AddressType addressType, PurchaseOrder purchaseOrder,
                                         String discountCode, String comments) {
        purchaseOrderData = purchaseOrder;
        appliedDiscountCode = discountCode;
        userComments = comments;
        OrderAction actionAfterSuccess = OrderAction.OPEN_ORDER_DETAILS;
        Fragment orderAddressesFragment = new EditGuestAddressFragment();
        Bundle orderAddressesBundle = new Bundle();
        orderAddressesBundle.putSerializable("addressType", addressType);
        orderAddressesBundle.putSerializable("actionAfter", actionAfterSuccess);
        orderAddressesFragment.setArguments(orderAddressesBundle);
        openCategoryProducts(orderAddressesFragment, null);
    }

    /**
     * Calls popBackStack(1) before adding the checkout screen. The two CheckoutFragment calls
     * differ only in the first flag, true for the WEBVIEW payment flow; order total, identifier
     * and payment id pass through unchanged, with 0 and nulls in the other slots.
     */
    public final void startPaymentDetails(double orderTotal, String orderIdentifier, String paymentId) {
        popBackStack(1);
        Fragment paymentDetailsFragment;
        if (AppConfigHelper.getCheckoutType() == PaymentFlow.WEBVIEW) {
            paymentDetailsFragment
                    = CheckoutFragment.newInstance(true, null,
                    orderTotal, 0L,
                    null, orderIdentifier, paymentId);
        } else {
            paymentDetailsFragment
                    = CheckoutFragment.newInstance(
                    false, null,
                    orderTotal, 0L, null,
                    orderIdentifier, paymentId);
        }
        openCategoryProducts(paymentDetailsFragment, null);
    }

    /**
     * Applies a resolved payment result. The pending-payment keys are cleared before the status is
     * examined, so only an AWAITING status writes them back, leaving checkPendingPayment to ask
     * again on the next resume.
     */
    public final void handlePaymentStatus(PaymentStatus paymentStatus, long leavingTime,
                                          String orderNumber, String orderId,
                                          String orderIdentifier, String paymentMethod) {
        // The invoice check runs before any status branch, so an invoice order empties the cart
        // even when the payment was cancelled.
        if ("invoice".equalsIgnoreCase(paymentMethod)) {
            clearCart();
        }
        clearPaymentPrefs();
        // PAID shows the confirmation with the order number, clears the cart when the config asks
        // for it and then calls maybeShowRateBanner.
        switch (paymentStatus) {
            case PAID:
                if (AppConfigHelper.isClearCartOnPaid()) {
                    clearCart();
                }
                replaceFragment(PaymentConfirmationFragment.newInstance(orderNumber, false));
                maybeShowRateBanner();
                break;
            // Every other status calls popBackStack(1); CANCELLED also shows an error dialog,
            // AWAITING adds a pending confirmation after the pop, and any other status only pops.
            default:
                if (paymentStatus == PaymentStatus.CANCELLED) {
                    PriceFormatter.createMessageDialog(this, com.bumptech.glide.e_2.f(R.string.payment_failed)).show();
                } else if (paymentStatus == PaymentStatus.AWAITING) {
                    // These writes depend on clearPaymentPrefs having run above; in the opposite
                    // order the AWAITING record would be wiped again. The given leavingTime is
                    // kept, so the five-minute window in checkPendingPayment counts from the
                    // original departure.
                    GuestCheckoutStore.saveBoolean("should_check_payment_later");
                    GuestCheckoutStore.saveLong(leavingTime, "payment_leaving_time");
                    GuestCheckoutStore.putString("purchase_order_id", orderId);
                    GuestCheckoutStore.putString("purchase_order_identifier", orderIdentifier);
                    GuestCheckoutStore.remove("purchase_order_payment_method");
                }
                popBackStack(1);
                if (paymentStatus == PaymentStatus.AWAITING) {
                    replaceFragment(PaymentConfirmationFragment.newInstance(null, true));
                }
                break;
        }
    }

    /**
     * Sets the wishlist and cart badges and does nothing without a bottom bar;
     * onBadgeCountsChanged is identical.
     */
    public final void updateBadgeCounts(int wishlistCount, int cartCount) {
        if (bottomNavAdapter != null) {
            bottomNavAdapter.setBadge(BottomBarMenuType.WISHLIST, wishlistCount);
            bottomNavAdapter.setBadge(BottomBarMenuType.CART, cartCount);
        }
    }

    /**
     * Opens a brand product list sorted NEWEST with forceHideSortFilter set and no drawer item
     * selected, recording preview, sort and loading type for later rebuilds.
     */
    public final void openBrandProducts(long selectedBrandId) {
        Bundle productsOverviewArgs = new Bundle();
        productOverviewPreviewType = AppConfigHelper.getPreviewTypes()[0];
        productsOverviewArgs.putSerializable("productsPreviewType", productOverviewPreviewType);
        productOverviewSortingType = SortingType.NEWEST;
        productsOverviewArgs.putSerializable("productsSortingType", productOverviewSortingType);
        productOverviewLoadingType = ProductQueryType.BY_BRAND_ID;
        productsOverviewArgs.putSerializable("productsLoadingType", productOverviewLoadingType);
        productsOverviewArgs.putSerializable("pageType", PageType.OVERVIEW);
        productsOverviewArgs.putLong("selectedNavDrawerId", -1L);
        productsOverviewArgs.putLong("selectedBrandId", selectedBrandId);
        productsOverviewArgs.putBoolean("forceHideSortFilter", true);
        com.bumptech.glide.f_2.b();
        Fragment productsOverviewFragment = new ProductListFragment();
        productsOverviewFragment.setArguments(productsOverviewArgs);
        openCategoryProducts(productsOverviewFragment, null);
    }

    /**
     * The category must be non-null because its sort type and id are read directly; opens its
     * product list and records the list state.
     */
    public final void openCategoryProductsFromCategory(Category selectedCategory) {
        Bundle productsOverviewArgs = new Bundle();
        productOverviewPreviewType = AppConfigHelper.getPreviewTypes()[0];
        productsOverviewArgs.putSerializable("productsPreviewType", productOverviewPreviewType);
        productOverviewSortingType = selectedCategory.getSortingType();
        productsOverviewArgs.putSerializable("productsSortingType", productOverviewSortingType);
        productOverviewLoadingType = ProductQueryType.BY_CATEGORY_ID;
        productsOverviewArgs.putSerializable("productsLoadingType", productOverviewLoadingType);
        productsOverviewArgs.putSerializable("pageType", PageType.OVERVIEW);
        productsOverviewArgs.putLong("selectedNavDrawerId", -1L);
        productsOverviewArgs.putLong("selectedCategoryId", selectedCategory.getId());
        com.bumptech.glide.f_2.b();
        Fragment productsOverviewFragment = new ProductListFragment();
        productsOverviewFragment.setArguments(productsOverviewArgs);
        openCategoryProducts(productsOverviewFragment, null);
    }

    /**
     * Resets navigation chrome to its root state. setDrawerLocked gets true when the drawer
     * setting is enabled, or, with it off, when the tab bar is shown and holds a MENU item;
     * otherwise false. The bottom bar follows the isShowTabBar flag of C().getProductPage(), the
     * drawer returns to its root through setDrawerTabState(1), and drawer and tab selections are
     * cleared.
     */
    public final void refreshNavigationState() {
        boolean checkIsMenuAvailable = false;
        if (FeatureFlagsHelper.isEnabled(AppConfigHelper.getDrawerSetting())) {
            checkIsMenuAvailable = true;
        } else if (com.bumptech.glide.f_2.C().getProductPage().isShowTabBar()) {
            checkIsMenuAvailable = bottomNavAdapter != null && bottomNavAdapter.hasItem(BottomBarMenuType.MENU);
        }
        setDrawerLocked(checkIsMenuAvailable);
        setBottomNavVisible(com.bumptech.glide.f_2.C().getProductPage().isShowTabBar());
        setDrawerTabState(1);
        updateNavDrawerSelection(-1L, null);
        updateTabSelection(null);
    }

    /**
     * Parses the string as an intent URI and hands the intent to handleDynamicLink; a
     * URISyntaxException is reported to Crashlytics and shown as the not-found dialog.
     */
    public final void parseAndOpenUri(String browserDestination) {
        try {
            Intent browserIntent = Intent.parseUri(browserDestination, 1);
            handleDynamicLink(browserIntent);
        } catch (URISyntaxException exception) {
            FirebaseCrashlytics.getInstance().recordException(exception);
            exception.printStackTrace();
            PriceFormatter.createMessageDialog(
                    this, com.bumptech.glide.e_2.f(R.string.error_url_not_found)).show();
        }
    }

    public final void handleStartupLinkNullable(ContentJson startupLink) {
        if (startupLink != null) {
            handleStartupLink(startupLink);
        }
    }

    /**
     * Passes the product object itself in the arguments, where the other product-page openers pass
     * only an id or an EAN.
     */
    public final void openProductDetail(Product loadedProduct) {
        ProductCardBuilder productCardBuilder = new ProductCardBuilder();
        productCardBuilder.arguments.putParcelable("loadedProduct", loadedProduct);
        openCategoryProducts(productCardBuilder.build(), null);
    }

    public final void openCart() {
        Fragment shoppingCartFragment;
        shoppingCartFragment = new ShoppingCartFragment();
        openCategoryProducts(shoppingCartFragment, null);
    }

    public final void onBadgeCountsChanged(int wishlistCount, int cartCount) {
        if (bottomNavAdapter != null) {
            bottomNavAdapter.setBadge(BottomBarMenuType.WISHLIST, wishlistCount);
            bottomNavAdapter.setBadge(BottomBarMenuType.CART, cartCount);
        }
    }

    /**
     * Starts FilterActivity with request code 1, whose result is handled in the first branch of
     * onActivityResult. The overview page passes the current category id and the search page the
     * current search text; other page types pass only the page type. The preview type is stored so
     * the rebuilt list keeps it.
     */
    public final void openFilters(LayoutStyle previewType, PageType pageType) {
        productOverviewPreviewType = previewType;
        Intent activityIntent = new Intent(this, FilterActivity.class);
        if (pageType == PageType.OVERVIEW) {
            activityIntent.putExtra("selectedCategoryId", selectedCategoryId);
        } else if (pageType == PageType.SEARCH) {
            activityIntent.putExtra("selectedSearchInput", selectedSearchInput);
        }
        activityIntent.putExtra("pageType", pageType);
        startActivityForResult(activityIntent, 1);
    }

    /**
     * Only one province dialog at a time; its Add button hands the provinces, address and customer
     * to DialogActionListener.
     */
    public final void showProvinceMissingDialog(Customer customerData, Address customerAddress,
                                                ArrayList availableProvinces) {
        if (provinceDialog != null && provinceDialog.isShowing())
            return;
        provinceDialog = PriceFormatter.createDialog(
                this,
                "",
                com.bumptech.glide.e_2.f(R.string.province_missing),
                com.bumptech.glide.e_2.f(R.string.alert_dialog_close),
                new DismissListener(1),
                com.bumptech.glide.e_2.f(R.string.add),
                new DialogActionListener(this, availableProvinces, customerAddress, customerData, 0));
        provinceDialog.show();
    }

    /**
     * Only one billing-address dialog at a time; Add Address hands the customer and the follow-up
     * order action to AddressDialogListener.
     */
    public final void showBillingAddressDialog(Customer customerInfo, OrderAction dialogAction) {
        if (billingAddressDialog != null && billingAddressDialog.isShowing())
            return;
        billingAddressDialog = PriceFormatter.createDialog(
                this,
                "",
                com.bumptech.glide.e_2.f(R.string.delivery_billing_addresses_missing),
                com.bumptech.glide.e_2.f(R.string.alert_dialog_close),
                new DismissListener(0),
                com.bumptech.glide.e_2.f(R.string.add_address),
                new AddressDialogListener(this, customerInfo, dialogAction));
        billingAddressDialog.show();
    }

    /**
     * Both phone prompts share phoneDialog, so neither opens while the other is showing; they
     * differ in message, DismissListener argument and CustomerDialogListener mode.
     */
    public final void showPhoneNumberDialog(UserData userDetails) {
        if (phoneDialog != null && phoneDialog.isShowing())
            return;
        phoneDialog = PriceFormatter.createDialog(
                this,
                "",
                com.bumptech.glide.e_2.f(R.string.mobile_phone_number_required),
                com.bumptech.glide.e_2.f(R.string.alert_dialog_close),
                new DismissListener(3),
                com.bumptech.glide.e_2.f(R.string.add),
                new CustomerDialogListener(this, userDetails, 1));
        phoneDialog.show();
    }

    public final void showPhoneRequiredDialog(UserData userDetails) {
        if (phoneDialog != null && phoneDialog.isShowing())
            return;
        phoneDialog = PriceFormatter.createDialog(
                this,
                "",
                com.bumptech.glide.e_2.f(R.string.phone_number_required),
                com.bumptech.glide.e_2.f(R.string.alert_dialog_close),
                new DismissListener(2),
                com.bumptech.glide.e_2.f(R.string.add),
                new CustomerDialogListener(this, userDetails, 0));
        phoneDialog.show();
    }

    /**
     * Runs once the splash ends: styles the bottom bar, progress bar and background, rebuilds
     * navigation, and counts this opening in app_opened_times, which maybeShowRateBanner compares
     * with the rate mode. splashFinished is set last, after any stored intent is replayed, so
     * onNewIntent and onResume act only from then on.
     */
    public final void onSplashFinished() {
        ((ApptonizeBottomNavigationView) bottomNavigationBar).applyStyle(this);
        ((ApptonizeCircularProgressIndicator) progressBar).applyStyle(this, null);
        parentLayout.setBackgroundColor(AppConfigHelper.getBackgroundColor(this));
        setupNavigation(this);
        GuestCheckoutStore.saveLong(
                GuestCheckoutStore.readLong("app_opened_times") + 1L, "app_opened_times");
        // When the config requires login and nobody is logged in, the first screen is sign-in with
        // the OPEN_HOMEPAGE action instead of home.
        if (AppConfigHelper.isLoginRequired() && !GuestCheckoutStore.isLoggedIn()) {
            Fragment accountFragment = SignInUpTabsFragment.newInstance(-1L, AccountMenuAction.OPEN_HOMEPAGE, false);
            replaceFragment(accountFragment);
        } else {
            Fragment homeFragment = HomeFragment.newInstance(-1L);
            replaceFragment(homeFragment);
        }
        // A payment left pending from an earlier session is checked before any launch intent is
        // handled.
        checkPendingPayment();
        // selectedTab is only passed on when it is null, so this call unchecks every bottom-bar
        // item.
        if (selectedTab == null) {
            updateTabSelection(selectedTab);
        }
        // An intent stored by onCreate or onNewIntent before the splash ended is handled here.
        if (newIntentReceived) {
            handleIntent(receivedIntent);
        }
        splashFinished = true;
    }

    /**
     * When the Play services availability check returns anything other than 1, the Play Store page
     * for this package is opened; otherwise an error toast is shown. enforceRestart then ends the
     * task with finishAffinity, while false continues startup as if the splash had finished.
     */
    public final void handleUnsupportedDevice(boolean enforceRestart) {
        if (PlayServicesChecker.instance.checkAvailability(this, PlayServicesVersion.versionCode) != 1) {
            AppUtils.openPlayStoreApp(this, getPackageName());
        } else {
            Toast.makeText(
                    this,
                    com.bumptech.glide.e_2.f(R.string.error_google_play_services_missing),
                    Toast.LENGTH_LONG).show();
        }
        if (enforceRestart) {
            finishAffinity();
        } else {
            onSplashFinished();
        }
    }

    /**
     * Same behaviour as openCategoryProductsFromCategory; handleCustomUrl uses it for categories
     * matched by URL.
     */
    public final void openCategoryById(Category selectedCategory) {
        Bundle productsOverviewArgs = new Bundle();
        productOverviewPreviewType = AppConfigHelper.getPreviewTypes()[0];
        productsOverviewArgs.putSerializable("productsPreviewType", productOverviewPreviewType);
        productOverviewSortingType = selectedCategory.getSortingType();
        productsOverviewArgs.putSerializable("productsSortingType", productOverviewSortingType);
        productOverviewLoadingType = ProductQueryType.BY_CATEGORY_ID;
        productsOverviewArgs.putSerializable("productsLoadingType", productOverviewLoadingType);
        productsOverviewArgs.putSerializable("pageType", PageType.OVERVIEW);
        productsOverviewArgs.putLong("selectedNavDrawerId", -1L);
        productsOverviewArgs.putLong("selectedCategoryId", selectedCategory.getId());
        com.bumptech.glide.f_2.b();
        Fragment productsOverviewFragment = new ProductListFragment();
        productsOverviewFragment.setArguments(productsOverviewArgs);
        openCategoryProducts(productsOverviewFragment, null);
    }

    /**
     * Same behaviour as parseAndOpenUri; handleCustomUrl uses it for links on the shop host.
     */
    public final void parseAndOpenUriFallback(String deepLinkInput) {
        try {
            Intent deepLinkIntent = Intent.parseUri(deepLinkInput, 1);
            handleDynamicLink(deepLinkIntent);
        } catch (URISyntaxException exception) {
            FirebaseCrashlytics.getInstance().recordException(exception);
            exception.printStackTrace();
            PriceFormatter.createMessageDialog(
                    this, com.bumptech.glide.e_2.f(R.string.error_url_not_found)).show();
        }
    }

    /**
     * Routes a custom URL and returns true for any non-blank input, so false means only null or
     * blank. A whatsapp: prefix, in any case, opens a chat with the configured number. A host
     * equal to the shop host goes to dynamic-link handling; a host equal to the secondary shop
     * host first tries a local category match and otherwise asks the server through resolveUrl;
     * anything else, including a URL without a host, is opened outside the app. Host comparisons
     * ignore case.
     */
    public final boolean handleCustomUrl(String targetUrl, String deepLinkPage) {
        if (targetUrl != null && !targetUrl.trim().isEmpty()) {
            Uri targetUri, domainUri, legacyDomainUri;
            if (targetUrl.toLowerCase().startsWith("whatsapp:")) {
                AppUtils.openWhatsAppChat(this, com.bumptech.glide.f_2.C().getGeneral().getWhatsapp());
                return true;
            }
            targetUri = UrlUtils.parseUri(targetUrl);
            domainUri = UrlUtils.parseUri(AppConfigHelper.getShopUrl());
            legacyDomainUri = UrlUtils.parseUri(AppConfigHelper.getSecondaryShopUrl());
            if (domainUri != null && targetUri != null
                    && domainUri.getHost() != null
                    && targetUri.getHost() != null
                    && domainUri.getHost().equalsIgnoreCase(targetUri.getHost())) {
                parseAndOpenUriFallback(targetUrl);
                return true;
            } else if (legacyDomainUri != null && targetUri != null
                    && legacyDomainUri.getHost() != null
                    && targetUri.getHost() != null
                    && legacyDomainUri.getHost().equalsIgnoreCase(targetUri.getHost())) {
                String convertedUrl = targetUri.toString();
                Category localCategory = CompatUtils.findCategoryByUrl(convertedUrl, com.bumptech.glide.f_2.B());
                if (localCategory != null) {
                    openCategoryById(localCategory);
                    return true;
                }
                // No local category matched, so the server is asked; the title travels with the
                // request to its callback.
                resolveUrl(targetUrl, deepLinkPage);
                return true;
            } else {
                AppUtils.openUrl(this, targetUrl);
                return true;
            }
        }
        return false;
    }

    /**
     * Prepares order details. A guest whose stored data is complete goes straight to
     * OrderDetailsFragment with the stored customer and addresses. Otherwise the network is
     * needed: offline shows a no-connection snackbar whose retry is a ClickDispatcher, online
     * shows the loading state and fetches the account, handled by OrderCallback.
     */
    public final void checkLoginAndLoad() {
        if (!GuestCheckoutStore.isLoggedIn() && GuestCheckoutStore.isGuestDataComplete()) {
            orderCustomerInfo = GuestCheckoutStore.getGuestCustomer();
            // The address list is cleared and refilled rather than replaced, so the fragment
            // receives the field's own list object.
            orderAddresses.clear();
            orderAddresses.addAll(GuestCheckoutStore.getGuestAddresses());
            Fragment existingPurchaseOrder
                    = OrderDetailsFragment.newInstance(
                    orderCustomerInfo, orderAddresses);
            openCategoryProducts(existingPurchaseOrder, null);
        } else if (!ApptonizeApplication.instance.isNetworkConnected()) {
            Snackbar networkErrorSnackbar = SnackbarHelper.make(
                    coordinatorLayout,
                    com.bumptech.glide.e_2.f(R.string.snackbar_no_connection),
                    -2);
            networkErrorSnackbar.setAction(
                    com.bumptech.glide.e_2.f(R.string.snackbar_retry),
                    new ClickDispatcher(0, this));
            networkErrorSnackbar.show();
        } else {
            showLoadingState();

            // The stored customer id and identifier are sent as read, null when they were never
            // stored; the call is kept so onPause can cancel it.
            customerLoadCall = AppUtils.createApiService(0, false)
                    .getAccount(GuestCheckoutStore
                            .getString("customer_id", null),
                            GuestCheckoutStore
                                    .getString("customer_identifier", null));

            customerLoadCall.enqueue(new OrderCallback(this, 0));
        }
    }

    /**
     * Takes the brand id as text; if it does not parse as a long nothing is opened, otherwise it
     * behaves like openBrandProducts.
     */
    public final void openBrandById(String selectedBrand) {
        Long brandId = UrlUtils.parseLong(selectedBrand, null);
        if (brandId != null) {
            Bundle productsOverviewArgs = new Bundle();
            productOverviewPreviewType = AppConfigHelper.getPreviewTypes()[0];
            productsOverviewArgs.putSerializable("productsPreviewType", productOverviewPreviewType);
            productOverviewSortingType = SortingType.NEWEST;
            productsOverviewArgs.putSerializable("productsSortingType", productOverviewSortingType);
            productOverviewLoadingType = ProductQueryType.BY_BRAND_ID;
            productsOverviewArgs.putSerializable("productsLoadingType", productOverviewLoadingType);
            productsOverviewArgs.putSerializable("pageType", PageType.OVERVIEW);
            productsOverviewArgs.putLong("selectedNavDrawerId", -1L);
            productsOverviewArgs.putLong("selectedBrandId", brandId);
            productsOverviewArgs.putBoolean("forceHideSortFilter", true);
            com.bumptech.glide.f_2.b();
            Fragment productsOverviewFragment = new ProductListFragment();
            productsOverviewFragment.setArguments(productsOverviewArgs);
            openCategoryProducts(productsOverviewFragment, null);
        }
    }

    /**
     * Parses the id and does nothing when it fails; an id with no matching category still opens a
     * list, only with a null sort type.
     */
    public final void openCategoryByStringId(String selectedCategory) {
        Category localCategory;
        Long categoryId = UrlUtils.parseLong(selectedCategory, null);
        if (categoryId != null) {
            localCategory = CompatUtils.findCategory(categoryId, com.bumptech.glide.f_2.B());
            Bundle productsOverviewArgs = new Bundle();
            productOverviewPreviewType = AppConfigHelper.getPreviewTypes()[0];
            productsOverviewArgs.putSerializable("productsPreviewType", productOverviewPreviewType);
            productOverviewSortingType = (localCategory != null ? localCategory.getSortingType() : null);
            productsOverviewArgs.putSerializable("productsSortingType", productOverviewSortingType);
            productOverviewLoadingType = ProductQueryType.BY_CATEGORY_ID;
            productsOverviewArgs.putSerializable("productsLoadingType", productOverviewLoadingType);
            productsOverviewArgs.putSerializable("pageType", PageType.OVERVIEW);
            productsOverviewArgs.putLong("selectedNavDrawerId", -1L);
            productsOverviewArgs.putLong("selectedCategoryId", categoryId);
            com.bumptech.glide.f_2.b();
            Fragment productsOverviewFragment = new ProductListFragment();
            productsOverviewFragment.setArguments(productsOverviewArgs);
            openCategoryProducts(productsOverviewFragment, null);
        }
    }

    /**
     * Looks up the entry at index E() minus countToPop in d and passes its s to R(). Nothing
     * happens unless E() exceeds countToPop. Example: with E() at 4, countToPop 1 picks index 3
     * and countToPop 2 picks index 2; with E() at 1, countToPop 1 does nothing.
     */
    public final void popBackStack(int countToPop) {
        androidx.fragment.app.r0_2 fragmentManager = i();
        if (fragmentManager.E() > countToPop) {
            a_2 fragmentEntry
                    = fragmentManager.d.get(
                    fragmentManager.E() - countToPop);
            fragmentManager.R(fragmentEntry.s);
        }
    }

    // Hides the keyboard when a touch ends outside the focused view.
    @Override
    public final boolean dispatchTouchEvent(MotionEvent touchEvent) {
        View targetView;
        boolean touchResult;

        // Only action code 1 with a focused view gets the keyboard check; every other event passes
        // straight through.
        if (touchEvent.getAction() == 1) {
            targetView = getCurrentFocus();
            if (targetView != null) {
                // The event is dispatched first, so any focus change it causes is visible to the
                // checks below.
                touchResult = super.dispatchTouchEvent(touchEvent);
                View activeFocus = getCurrentFocus();
                // If dispatching left no focused view, the old view is used, so the keyboard is
                // still hidden through it.
                View newFocus = activeFocus != null ? activeFocus : targetView;

                // The same view is still focused, so the touch is compared with its bounds in
                // window coordinates. Example: a view at (20, 300) sized 200 by 50 gives the
                // rectangle 20..220 by 300..350; a touch at (100, 320) keeps the keyboard, a touch
                // at (100, 500) hides it.
                if (newFocus.equals(targetView)) {
                    Rect outRect = new Rect();
                    int[] viewLocation = new int[2];

                    targetView.getLocationInWindow(viewLocation);
                    outRect.set(
                            viewLocation[0], viewLocation[1],
                            viewLocation[0] + targetView.getWidth(),
                            viewLocation[1] + targetView.getHeight());

                    if (outRect.contains(
                            (int) touchEvent.getX(),
                            (int) touchEvent.getY())) {
                        return touchResult;
                    }
                } else if (newFocus instanceof EditText) {
                    // Focus moved to another EditText, so the keyboard stays for that field.
                    return touchResult;
                }

                // In every remaining case the keyboard is hidden through the focused view's window
                // token and its focus is cleared; the dispatch result is returned unchanged.
                InputMethodManager inputManager = (InputMethodManager) getSystemService("input_method");
                inputManager.hideSoftInputFromWindow(newFocus.getWindowToken(), 0);
                newFocus.clearFocus();
                return touchResult;
            }
        }
        return super.dispatchTouchEvent(touchEvent);
    }

    /**
     * Stores the tab even without a bottom bar, then checks each menu item whose id equals the
     * tab's id and unchecks the rest; null unchecks all items.
     */
    public final void updateTabSelection(BottomBarMenuType newSelectedTab) {
        selectedTab = newSelectedTab;
        if (bottomNavAdapter != null) {
            for (int tabIndex = 0; tabIndex < bottomNavAdapter.navigationView.getMenu().size(); tabIndex++) {
                bottomNavAdapter.navigationView.getMenu().getItem(tabIndex).setChecked(newSelectedTab != null && newSelectedTab.id() == bottomNavAdapter.navigationView.getMenu().getItem(tabIndex).getItemId());
            }
        }
    }

    /**
     * A startup URL type takes precedence over an item id, and with neither (-1 and null) the
     * drawer highlight is cleared; each branch refreshes the drawer adapter. The field is updated
     * even when no drawer exists.
     */
    public final void updateNavDrawerSelection(long newSelectedNavDrawerItem,
                                               StartupUrls newSelectedStartupUrl) {
        selectedNavDrawerId = newSelectedNavDrawerItem;
        if (menuController != null) {
            if (newSelectedStartupUrl != null) {
                menuController.selectedIdentifier = null;
                menuController.selectedType = newSelectedStartupUrl;
                menuController.refreshAdapter();
            } else if (newSelectedNavDrawerItem != -1L) {
                menuController.selectedIdentifier = newSelectedNavDrawerItem;
                menuController.selectedType = null;
                menuController.refreshAdapter();
            } else {
                menuController.selectedIdentifier = null;
                menuController.selectedType = null;
                menuController.refreshAdapter();
            }
        }
    }

    /**
     * Adds a fragment like openCategoryProducts, but first enqueues a p0_2 operation built with -1
     * and 1 whenever E() is above zero, and takes no shared elements and no product-list check.
     * Home, splash, sign-in and confirmation screens come through here. Does nothing once the
     * activity is finishing or destroyed.
     */
    public final void replaceFragment(Fragment targetFragment) {
        if (isFinishing() || isDestroyed()) return;

        androidx.fragment.app.r0_2 fragmentManager = i();

        if (fragmentManager.E() > 0) {
            fragmentManager.v(new androidx.fragment.app.p0_2(fragmentManager, -1, 1), false);
        }

        // An existing listener is passed to i0 before U receives it again; the first call creates
        // it, with argument 0 here and 1 in openCategoryProducts.
        if (fragmentListener != null) {
            fragmentManager.i0(fragmentListener);
        } else {
            fragmentListener = new FragmentClickListener(this, 0);
        }

        fragmentManager.U(fragmentListener, false);
        androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(fragmentManager);
        fragmentTransaction.p = true;
        // The fragment's canonical class name is used both as the tag given to f and as the name
        // given to c.
        fragmentTransaction.f(R.id.fragment_container,
                targetFragment,
                targetFragment.getClass().getCanonicalName(), 2);

        fragmentTransaction.c(targetFragment.getClass().getCanonicalName());
        fragmentTransaction.e(true);
    }

    /**
     * Stores the state in the drawer's menuStyle; state 1 also calls popToRoot. Without a drawer
     * nothing happens.
     */
    public final void setDrawerTabState(int tabState) {
        if (menuController != null) {
            menuController.menuStyle = tabState;
            if (tabState == 1) {
                menuController.popToRoot();
            }
        }
    }

    /**
     * Main way to show a screen: adds the fragment to the container in a new transaction, after
     * any shared-element pairs from transitions. Every rebuilt list from onActivityResult and
     * every link handler comes through here. Does nothing once the activity is finishing or
     * destroyed.
     */
    public final void openCategoryProducts(Fragment targetFragment, RequestParamMap transitions) {
        if (isFinishing() || isDestroyed()) return;
        androidx.fragment.app.r0_2 fragmentManager = i();

        if (targetFragment instanceof ProductListFragment) {
            int fragmentBackCount = fragmentManager.E();
            // When both the new fragment and the fragment of the last entry are
            // ProductListFragment and E() is above 1, popBackStack(1) runs first. Example: E() at
            // 3 with a list on top calls it once; E() at 1 never does.
            if (fragmentBackCount > 1) {
                androidx.fragment.app.a_2 lastFragment
                        = fragmentManager.d.get(
                        fragmentBackCount - 1);
                if (fragmentManager.D(lastFragment.i) instanceof ProductListFragment) {
                    popBackStack(1);
                }
            }
        }

        if (fragmentListener != null) {
            fragmentManager.i0(fragmentListener);
        } else {
            fragmentListener = new FragmentClickListener(this, 1);
        }

        fragmentManager.U(fragmentListener, false);
        androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(fragmentManager);
        fragmentTransaction.p = true;

        if (transitions != null) {
            // Each entry maps a target transition name, the key, to a source view, the value.
            for (Object entryObject : transitions.entrySet()) {
                Map.Entry sharedElement = (Map.Entry) entryObject;
                View sharedView = (View) sharedElement.getValue();
                String nextViewName = (String) sharedElement.getKey();
                androidx.fragment.app.h1_2 transitionImpl = androidx.fragment.app.c1_2.a;
                WeakHashMap animatorMap = ViewHelpers.propertyAnimatorMap;
                String uniqueView = ViewTransitions.getTransitionName(sharedView);
                // The source view must have a transition name; a null one throws
                // IllegalArgumentException.
                if (uniqueView == null) {
                    throw new IllegalArgumentException(
                            "Unique transitionNames are required for all sharedElements");
                }

                // n and o are created together, so o is non-null whenever n is; a repeated target
                // or source name throws IllegalArgumentException before anything is added.
                if (fragmentTransaction.n == null) {
                    fragmentTransaction.n = new ArrayList<>();
                    fragmentTransaction.o = new ArrayList<>();
                } else if (fragmentTransaction.o.contains(nextViewName)) {
                    throw new IllegalArgumentException(
                            ViewUtils.concat("A shared element with the target name '",
                                    nextViewName,
                                    "' has already been added to the transaction."));
                } else if (fragmentTransaction.n.contains(uniqueView)) {
                    throw new IllegalArgumentException(
                            ViewUtils.concat("A shared element with the source name '",
                                    uniqueView,
                                    "' has already been added to the transaction."));
                }

                // Source names go into n and target names into o at the same index, keeping each
                // pair aligned.
                fragmentTransaction.n.add(uniqueView);
                fragmentTransaction.o.add(nextViewName);
            }
        }

        fragmentTransaction.f(R.id.fragment_container,
                targetFragment,
                targetFragment.getClass().getCanonicalName(), 2);

        fragmentTransaction.c(targetFragment.getClass().getCanonicalName());
        fragmentTransaction.e(true);
    }

    /**
     * Builds the bottom bar and the navigation drawer from startup data and replaces any drawer
     * built before, which lets onCreate and onSplashFinished both call it. The bottom-bar adapter
     * exists only when D() is non-empty and the tab-bar style is not TABBAR_5; otherwise the field
     * is null and the bar is hidden. The drawer is either tabbed, with up to two tabs, or a stack
     * of menu levels shaped by the menu style. The launcher badge is then set to 0 through
     * ShortcutBadger.
     */
    public final void setupNavigation(Context context) {
        if (!com.bumptech.glide.f_2.D().isEmpty()
                && AppConfigHelper.getTabBarStyle() != BottomBarStyle.TABBAR_5) {
            FeatureFlags navigationConfig
                    = new FeatureFlags();
            navigationConfig.navigationView = bottomNavigationBar;
            navigationConfig.menuItems = com.bumptech.glide.f_2.D();
            navigationConfig.listener = new NavigationActionListener(this);
            bottomNavAdapter = new FeatureFlags(navigationConfig);
        } else {
            bottomNavAdapter = null;
            bottomNavigationBar.setVisibility(View.GONE);
        }

        if (menuController != null) {
            // Restores the drawer's original content before the old controller is released.
            NodeHolder drawerHolder = menuController.drawerHolder;
            // Restoration runs only when original items or state were stashed; both stashed
            // listeners are then checked for null.
            if (drawerHolder.originalItems != null || drawerHolder.originalState != null) {
                NullChecks.checkNotNull(drawerHolder.originalClickListener);
                NullChecks.checkNotNull(drawerHolder.originalLongClickListener);
                List originalItems = (List) drawerHolder.originalItems;
                ItemAdapter itemAdapter = ((DrawerBuilder) drawerHolder.builder).itemAdapter;
                // Items pass through the adapter's interceptor; their ids are checked by the
                // adapter's IdDistributor, or the default one, only when id distribution is on.
                ArrayList interceptedItems = itemAdapter.interceptItems(originalItems);
                if (itemAdapter.useIdDistributor) {
                    IdDistributor idDistributor = itemAdapter.idDistributor;
                    (idDistributor == null ? IdDistributor.DEFAULT : idDistributor).checkIds(interceptedItems);
                }
                ItemFilter itemFilter = itemAdapter.itemFilter;
                // An active filter constraint is reset with performFiltering(null) before the item
                // list is swapped.
                if (itemFilter.constraint != null) {
                    itemFilter.performFiltering(null);
                }
                itemAdapter.registerTypes(interceptedItems);
                DefaultItemList itemList = (DefaultItemList) itemAdapter.itemList;
                // The item list gets a new list of the intercepted items, and its FastAdapter,
                // when attached, is told the whole data set changed.
                itemList.items = new ArrayList<>(interceptedItems);
                FastAdapter listAdapter = itemList.fastAdapter;
                if (listAdapter != null) {
                    listAdapter.notifyAdapterDataSetChanged();
                }
                FastAdapter drawerAdapter = ((DrawerBuilder) drawerHolder.builder).adapter;
                Bundle originalState = (Bundle) drawerHolder.originalState;
                // Each adapter extension receives the stashed state back through
                // withSavedInstanceState.
                Iterator extensionIterator = drawerAdapter.extensions.values().iterator();
                while (true) {
                    Iterator mapIterator = extensionIterator;
                    if (!mapIterator.hasNext()) {
                        break;
                    }
                    ((AdapterExtension) mapIterator.next()).withSavedInstanceState(originalState);
                }
                // The stash is emptied so the restore cannot run a second time; the list scrolls
                // to the top and the sticky header and footer are shown again.
                drawerHolder.originalClickListener = null;
                drawerHolder.originalLongClickListener = null;
                drawerHolder.originalItems = null;
                drawerHolder.originalState = null;
                ((DrawerBuilder) drawerHolder.builder).recyclerView.smoothScrollToPosition(0);
                DrawerBuilder drawerBuilder = (DrawerBuilder) drawerHolder.builder;
                if (drawerBuilder.stickyHeaderView != null) {
                    drawerBuilder.stickyHeaderView.setVisibility(View.VISIBLE);
                }
                if (drawerBuilder.stickyFooterView != null) {
                    drawerBuilder.stickyFooterView.setVisibility(View.VISIBLE);
                }
            }
            ((DrawerBuilder) menuController.drawerHolder.builder).sliderLayout.removeAllViews();
            // After its slider views are removed, every reference of the old controller is
            // dropped, its menu stack included, before the new one is built.
            menuController.drawerHolder = null;
            menuController.context = null;
            menuController.primaryRecycler = null;
            menuController.secondaryRecycler = null;
            menuController.mainAdapter = null;
            menuController.secondaryAdapter = null;
            menuController.menuStack.clear();
            menuController.menuStack = null;
            menuController.topRecycler = null;
            menuController.tabAdapter = null;
            menuController.tabLayout = null;
            menuController.pendingMainItems = null;
            menuController.pendingSubItems = null;
            menuController = null;
        }

        // The drawer is configured through a CacheHelper built with 14, holding this activity in
        // first and second and the given context in third.
        CacheHelper drawerConfig = new CacheHelper(14);
        drawerConfig.first = this;
        drawerConfig.third = context;
        drawerConfig.second = this;
        NavigationDrawer navigationDrawer = new NavigationDrawer(drawerConfig);
        menuController = navigationDrawer;

        // Tabbed drawers show at most the first two top-level items of A() as tabs; the first tab
        // added is selected because addTab is told to select it while the layout has no tabs.
        if (NavigationDrawer.isTabbedMenu()) {
            navigationDrawer.tabLayout.removeAllTabs();
            ArrayList startupMenu
                    = NavigationDrawer.cloneMenuList(com.bumptech.glide.f_2.A());
            for (int menuIdx = 0; menuIdx < startupMenu.size() && menuIdx < 2; menuIdx++) {
                TabLayout tabLayout = navigationDrawer.tabLayout;
                TabLayout.Tab menuTab = tabLayout.newTab();
                menuTab.setText(((MenuItem) startupMenu.get(menuIdx)).getName());
                tabLayout.addTab(menuTab, tabLayout.getTabCount() == 0);
            }

            TextFormatter.applyTypeface(
                    navigationDrawer.tabLayout,
                    FontUtils.getTypeface(FontWeight.EXTRA_BOLD));

            // The first tab's list holds its submenus followed by every top-level item after the
            // tabs. Example: with four top-level items two become tabs and items three and four
            // are appended to both tab lists; with a single item only pendingMainItems is built,
            // and with none neither is assigned.
            if (navigationDrawer.tabLayout.getTabCount() >= 1) {
                navigationDrawer.pendingMainItems = NavigationDrawer.buildMenuItems(
                        0L,
                        ((MenuItem) startupMenu.get(0)).getSubMenus(),
                        new ArrayList<>(
                                startupMenu.subList(
                                        navigationDrawer.tabLayout.getTabCount(),
                                        startupMenu.size())));
            }

            if (navigationDrawer.tabLayout.getTabCount() >= 2) {
                // The second tab's items are built with the main list's size as the first
                // argument, where the first tab used 0.
                navigationDrawer.pendingSubItems = NavigationDrawer.buildMenuItems(
                        navigationDrawer.pendingMainItems.size(),
                        ((MenuItem) startupMenu.get(1)).getSubMenus(),
                        new ArrayList<>(
                                startupMenu.subList(
                                        navigationDrawer.tabLayout.getTabCount(),
                                        startupMenu.size())));
            }

            // The tab adapter starts on the first tab's items with the drawer's current selection;
            // DrawerTabListener receives later tab selections.
            if (navigationDrawer.tabAdapter == null) {
                navigationDrawer.tabAdapter = new DrawerMenuAdapter(navigationDrawer);
            }
            navigationDrawer.tabAdapter.setItems(navigationDrawer.pendingMainItems, navigationDrawer.selectedIdentifier, navigationDrawer.selectedType);
            navigationDrawer.topRecycler.setAdapter(navigationDrawer.tabAdapter);
            navigationDrawer.topRecycler.setItemAnimator(null);
            ViewUtils.applyLayoutManager(1, navigationDrawer.topRecycler);
            TabLayout tabLayout = navigationDrawer.tabLayout;
            ui.navdrawer.DrawerTabListener tabListener = new ui.navdrawer.DrawerTabListener(navigationDrawer);
            tabLayout.addOnTabSelectedListener(tabListener);
        } else {
            // Non-tabbed drawers keep a stack of menu levels; the root level is built below and
            // pushed onto the cleared stack.
            navigationDrawer.menuStack.clear();
            ArrayList menuItems;
            // MENU_10_DEMO builds the menu from B() instead of A(), numbering entries in one
            // running sequence. Example: a leaf category at id 0 moves the counter to 1; a
            // category at id 1 with two subcategories gives them 2 and 3, and if countMenuItems
            // reports 2 for the nested list, its overview entry gets 4 and the next category
            // starts at 5.
            if (AppConfigHelper.getMenuStyle() == MenuStyle.MENU_10_DEMO) {
                ArrayList startupCategories
                        = com.bumptech.glide.f_2.B();
                menuItems = new ArrayList<>();
                int menuItemId = 0;
                for (Category menuCategory : (ArrayList<Category>) startupCategories) {
                    if (menuCategory.getSubCategories() != null && !menuCategory.getSubCategories().isEmpty()) {
                        int firstSubItemId = menuItemId + 1;
                        ArrayList menuSubItems
                                = new ArrayList<>();
                        int submenuItemId = firstSubItemId;

                        for (Category menuSubCategory : menuCategory.getSubCategories()) {
                            menuSubItems.add(new DrawerMenu(0,
                                    submenuItemId, menuSubCategory.getName(),
                                    StartupUrls.CATEGORY.id(), String.valueOf(menuSubCategory.getId()), null));
                            submenuItemId++;
                        }

                        ArrayList nestedSubItems = NavigationDrawer.flattenCategories(
                                1, firstSubItemId,
                                menuSubItems);

                        menuItems.add(new DrawerMenu(0, menuItemId,
                                menuCategory.getName(), StartupUrls.CATEGORY.id(), String.valueOf(menuCategory.getId()), nestedSubItems));
                        int lastSubItemId = NavigationDrawer.countMenuItems(nestedSubItems) + menuItemId;
                        int overviewItemId = lastSubItemId + 1;
                        // The overview entry, pointing at the parent category itself, is put first
                        // in the nested list.
                        nestedSubItems.add(0, new DrawerMenu(0, overviewItemId, menuCategory.getName(),
                                StartupUrls.CATEGORY.id(), String.valueOf(menuCategory.getId()), null));
                        menuItemId = overviewItemId;
                    } else {
                        menuItems.add(new DrawerMenu(0, menuItemId,
                                menuCategory.getName(), StartupUrls.CATEGORY.id(), String.valueOf(menuCategory.getId()), null));
                    }
                    menuItemId++;
                }
            } else {
                menuItems = NavigationDrawer.cloneMenuList(com.bumptech.glide.f_2.A());
                // MENU_4 puts Home and Settings entries at the top of the cloned menu.
                if (AppConfigHelper.getMenuStyle() == MenuStyle.MENU_4) {
                    menuItems.add(0, new MenuItem(com.bumptech.glide.e_2.f(
                            R.string.bottom_bar_home), StartupUrls.UI_HOME.id()));
                    menuItems.add(1, new MenuItem(
                            com.bumptech.glide.e_2.f(R.string.settings),
                            StartupUrls.UI_SETTINGS.id()));
                }
                if (AppConfigHelper.getMenuStyle() == MenuStyle.MENU_9) {
                    // MENU_9 inserts Brands just before the last item: with five items it goes to
                    // index 4, with an empty list to index 0.
                    int insertPosition = Math.max(menuItems.size() - 1, 0);
                    menuItems.add(insertPosition, new MenuItem(
                            com.bumptech.glide.e_2.f(R.string.brands_menu),
                            StartupUrls.UI_BRANDS.id()));
                }

                // MENU_1, MENU_5 and MENU_9 use a flat list with level 0 for items and level 1 for
                // their submenus, numbered in one sequence. Example: an item with two submenus
                // takes ids 0, 1 and 2, and the next item starts at 3.
                if (AppConfigHelper.getMenuStyle() == MenuStyle.MENU_1
                        || AppConfigHelper.getMenuStyle() == MenuStyle.MENU_5
                        || AppConfigHelper.getMenuStyle() == MenuStyle.MENU_9) {
                    ArrayList menuEntries = new ArrayList<>();
                    int menuItemId = 0;

                    for (MenuItem menuItem : (ArrayList<MenuItem>) menuItems) {
                        int nextItemId = menuItemId + 1;
                        menuEntries.add(new DrawerMenu(0, menuItemId, menuItem, null));
                        if (menuItem.getSubMenus() != null && !menuItem.getSubMenus().isEmpty()) {
                            for (MenuItem menuSubitem : menuItem.getSubMenus()) {
                                menuEntries.add(new DrawerMenu(1, nextItemId, menuSubitem, null));
                                nextItemId++;
                            }
                        }
                        menuItemId = nextItemId;
                    }
                    menuItems = NavigationDrawer.flattenBrands(0, 0, menuEntries, true);
                } else if (AppConfigHelper.getMenuStyle() == MenuStyle.MENU_4
                        || AppConfigHelper.getMenuStyle() == MenuStyle.MENU_7
                        || AppConfigHelper.getMenuStyle() == MenuStyle.MENU_8
                        || AppConfigHelper.getMenuStyle() == MenuStyle.MENU_12
                        || AppConfigHelper.getMenuStyle() == MenuStyle.MENU_13) {
                    // MENU_4 also reaches this branch, so it gets both the Home and Settings
                    // entries and the category flattening; MENU_7, MENU_8, MENU_12 and MENU_13
                    // share it.
                    menuItems = NavigationDrawer.flattenBrands(0, 0, NavigationDrawer.flattenCategories(0, 0, NavigationDrawer.wrapSubMenus(0, 0, menuItems)), true);
                } else {
                    menuItems = NavigationDrawer.flattenBrands(0, 0, NavigationDrawer.wrapSubMenus(0, 0, menuItems), true);
                }
            }
            // Special menus get a close header as the first entry of the root level.
            if (NavigationDrawer.isSpecialMenu()) {
                menuItems.add(0, new DrawerHeaderMenu(ButtonType.CLOSE));
            }
            navigationDrawer.menuStack.push(menuItems);
            // Each adapter is created only when the controller has none; the main adapter gets the
            // root level, and no items are set on the secondary adapter here.
            if (navigationDrawer.mainAdapter == null) {
                navigationDrawer.mainAdapter = new DrawerAdapter(navigationDrawer);
            }
            navigationDrawer.mainAdapter.setItems((List) navigationDrawer.menuStack.peek(), navigationDrawer.selectedIdentifier, navigationDrawer.selectedType);
            if (navigationDrawer.secondaryAdapter == null) {
                navigationDrawer.secondaryAdapter = new DrawerAdapter(navigationDrawer);
            }
            navigationDrawer.primaryRecycler.setAdapter(navigationDrawer.mainAdapter);
            navigationDrawer.primaryRecycler.setItemAnimator(null);
            ViewUtils.applyLayoutManager(1, navigationDrawer.primaryRecycler);
            navigationDrawer.secondaryRecycler.setAdapter(navigationDrawer.secondaryAdapter);
            navigationDrawer.secondaryRecycler.setItemAnimator(null);
            ViewUtils.applyLayoutManager(1, navigationDrawer.secondaryRecycler);
            NavigationDrawer.applyMenuListener(navigationDrawer.context, navigationDrawer.mainAdapter, navigationDrawer.primaryRecycler);
            NavigationDrawer.applyMenuListener(navigationDrawer.context, navigationDrawer.secondaryAdapter, navigationDrawer.secondaryRecycler);
        }

        // Failures to set the launcher badge are logged only when debug logging is on for the
        // ShortcutBadger tag and are otherwise ignored.
        try {
            ShortcutBadger.applyCountOrThrow(this, 0);
        } catch (ShortcutBadgeException exception) {
            if (Log.isLoggable("ShortcutBadger", Log.DEBUG)) {
                Log.d("ShortcutBadger", "Unable to execute badge", exception);
            }
        }
    }

    /**
     * Swaps content for the progress bar: hides the coordinator layout and bottom bar and calls
     * setDrawerLocked(false). It acts only while the progress bar is not yet visible, so repeated
     * calls change nothing; hideLoading reverses it.
     */
    public final void showLoadingState() {
        if (progressBar != null) {
            if (progressBar.getVisibility() != View.VISIBLE) {
                coordinatorLayout.setVisibility(View.GONE);
                setBottomNavVisible(false);
                setDrawerLocked(false);
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds the rate prompt, one at a time: a custom view with subtitle and rating bar, a No
     * thanks button and a Rate us button that share one RateAppCallback and are told apart by 0
     * and 1. The dialog is cancelable.
     */
    public final void showRateDialog() {
        if (rateAppDialog != null && rateAppDialog.isShowing())
            return;
        RateAppCallback rateAppCallback = new RateAppCallback(10, this);
        View rateDialogView = (ViewGroup) LayoutInflater.from(
                this).inflate(
                R.layout.layout_alertdialog_rateapp, null, false);
        TextView subtitleView
                = (TextView) rateDialogView.findViewById(R.id.rate_app_subtitle);
        BaseRatingBar ratingBar = (ApptonizeRatingBar) rateDialogView.findViewById(R.id.rating_bar);
        subtitleView.setText(com.bumptech.glide.e_2.f(
                R.string.rate_app_subtitle));
        subtitleView.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        // Rating 5 is set on the inflated view before the dialog is created.
        ratingBar.setRating(5.0F);

        AlertDialogBuilder rateDialogBuilder = new AlertDialogBuilder(this);
        AlertParams dialogParams = (AlertParams) rateDialogBuilder.params;
        dialogParams.view = rateDialogView;
        String dialogTitle = com.bumptech.glide.e_2.f(R.string.no_thanks);
        RateAppClickListener dialogClickListener = new RateAppClickListener(
                rateAppCallback, 0);
        dialogParams.negativeButtonText = dialogTitle;
        dialogParams.negativeButtonListener = dialogClickListener;
        rateDialogBuilder.setPositiveButton(com.bumptech.glide.e_2.f(R.string.rate_us),
                new RateAppClickListener(rateAppCallback, 1));
        rateDialogBuilder.setCancelable(true);
        rateAppDialog = rateDialogBuilder.create();
        rateAppDialog.show();

        // After show, the rating bar is looked up in the dialog, set to 1, and a DispatchRunnable
        // is posted on a new Handler with a 100 ms delay.
        BaseRatingBar apptonizeRatingBar = (ApptonizeRatingBar) rateAppDialog.findViewById(R.id.rating_bar);
        if (apptonizeRatingBar != null) {
            apptonizeRatingBar.setRating(1.0F);
            Handler handler = new Handler();
            handler.postDelayed(new DispatchRunnable(apptonizeRatingBar, handler, 100, 6), 100);
        }
    }

    /**
     * Rate mode 1 fetches the logged-in customer's orders, only online and with both stored ids,
     * and leaves the outcome to LatestCustomerCallback with the mode, API and ids. A mode above 1
     * is a threshold on app_opened_times, counted in onSplashFinished. Example: mode 3 shows the
     * dialog from the third counted opening on, as long as rate_banner_shown is not set. Modes
     * below 1 do nothing.
     */
    public final void maybeShowRateBanner() {
        if (AppConfigHelper.getRateAppMode() == 1 && GuestCheckoutStore.isLoggedIn()
                && !GuestCheckoutStore.readBoolean("rate_banner_shown")) {
            String userId = GuestCheckoutStore.getString("customer_id", null);
            String userIdentifier = GuestCheckoutStore.getString("customer_identifier", null);
            int rateAppMode = AppConfigHelper.getRateAppMode();
            if (ApptonizeApplication.instance.isNetworkConnected() && userId != null && userIdentifier != null) {
                ShopApi latestCustomerRequest = AppUtils.createApiService(0, false);
                rateBannerCall = latestCustomerRequest.getOrders(
                        userId, userIdentifier);
                rateBannerCall.enqueue(new LatestCustomerCallback(
                        this, rateAppMode, latestCustomerRequest, userId, userIdentifier));
            }
        } else if (AppConfigHelper.getRateAppMode() > 1
                && GuestCheckoutStore.readLong("app_opened_times") >= AppConfigHelper.getRateAppMode()
                && !GuestCheckoutStore.readBoolean("rate_banner_shown")) {
            showRateDialog();
        }
    }

    /**
     * With both order id and identifier the status is requested, but only online; offline nothing
     * changes and the stored keys remain for the next resume. Without either value the pending
     * record is cleared and the pending confirmation is shown. paymentTimedOut is handed to
     * PaymentStatusCallback.
     */
    public final void resolveOrderStatus(String orderId, String orderIdentifier, boolean paymentTimedOut) {
        if (orderId != null && orderIdentifier != null) {
            if (ApptonizeApplication.instance.isNetworkConnected()) {
                paymentStatusCall = AppUtils.createApiService(0, false)
                        .getPaymentStatus(orderId, orderIdentifier);
                paymentStatusCall.enqueue(new PaymentStatusCallback(this, paymentTimedOut));
            }

        } else {
            clearPaymentPrefs();
            Fragment updatedPaymentRequest
                    = PaymentConfirmationFragment.newInstance(null, true);
            replaceFragment(updatedPaymentRequest);
        }
    }

    /**
     * Only RESULT_OK results act. Request 1 is the FilterActivity started by openFilters, request
     * 2 carries a new sort type and request 4 a scanned barcode; every rebuilt screen opens
     * through openCategoryProducts using the stored product-list fields.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode,
                                       Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode != 1) {
                if (requestCode != 2) {
                    // A non-blank barcode opens a product page built with the barcode as
                    // productEAN.
                    if (requestCode == 4 && resultData != null) {
                        String detectedBarcode = resultData.getStringExtra("detectedBarcode");
                        if (detectedBarcode != null && !detectedBarcode.trim().isEmpty()) {
                            ProductCardBuilder productCardBuilder = new ProductCardBuilder();
                            productCardBuilder.arguments.putString("productEAN", detectedBarcode);
                            openCategoryProducts(productCardBuilder.build(), null);
                        }
                    }
                } else if (resultData != null) {
                    SortingType selectedSortingType = (SortingType) resultData.getSerializableExtra("selectedSortingType");
                    // Nothing happens when the sort is absent or unchanged. The list is rebuilt
                    // according to the loading type recorded when it was opened; any other loading
                    // type opens nothing but still records the new sort.
                    if (selectedSortingType != null && selectedSortingType != productOverviewSortingType) {
                        if (productOverviewLoadingType == ProductQueryType.BY_CATEGORY_ID) {
                            ScreenArguments productsOverviewArgs = new ScreenArguments();
                            productsOverviewArgs.setPreviewType(productOverviewPreviewType);
                            productsOverviewArgs.setSortingType(selectedSortingType);
                            productsOverviewArgs.setLoadingType(productOverviewLoadingType);
                            productsOverviewArgs.setPageType(PageType.OVERVIEW);
                            productsOverviewArgs.setNavDrawerId(selectedNavDrawerId);
                            productsOverviewArgs.arguments.putLong(
                                    "selectedCategoryId",
                                    selectedCategoryId);

                            productsOverviewArgs.setFilters(filterList);
                            productsOverviewArgs.setAlternativeNavigation(productsOverviewAlternativeNavigation);
                            productsOverviewArgs.setNavigationDrawerStack(navigationDrawerStack);
                            openCategoryProducts(productsOverviewArgs.build(), null);
                        } else if (productOverviewLoadingType == ProductQueryType.BY_PRODUCTS_IDS_WITH_CATEGORY) {
                            ScreenArguments productsOverviewArgs = new ScreenArguments();
                            productsOverviewArgs.setPreviewType(productOverviewPreviewType);
                            productsOverviewArgs.setSortingType(selectedSortingType);
                            productsOverviewArgs.setLoadingType(productOverviewLoadingType);
                            productsOverviewArgs.setPageType(PageType.OVERVIEW);
                            productsOverviewArgs.setNavDrawerId(selectedNavDrawerId);
                            productsOverviewArgs.arguments.putLong(
                                    "selectedCategoryId",
                                    selectedCategoryId);

                            productsOverviewArgs.setFilters(filterList);

                            // The product-id list takes its title from the category found in
                            // o().getCategories(), or an empty title, and its ids from m(),
                            // falling back to an empty array.
                            CategoryFilter categoryInfo = CompatUtils.findCategoryById(selectedCategoryId,
                                    com.bumptech.glide.f_2.o().getCategories());
                            productsOverviewArgs.arguments.putString(
                                    "toolbarTitle", categoryInfo == null ? "" : categoryInfo.getName());
                            productsOverviewArgs.arguments.putSerializable(
                                    "productsIds",
                                    com.bumptech.glide.f_2.m() == null ? new long[0] : com.bumptech.glide.f_2.m());
                            productsOverviewArgs.setAlternativeNavigation(productsOverviewAlternativeNavigation);
                            productsOverviewArgs.setNavigationDrawerStack(navigationDrawerStack);
                            openCategoryProducts(productsOverviewArgs.build(), null);
                        } else if (productOverviewLoadingType == ProductQueryType.BY_SEARCH_INPUT) {
                            ScreenArguments productsOverviewArgs = new ScreenArguments();
                            productsOverviewArgs.setPreviewType(productOverviewPreviewType);
                            productsOverviewArgs.setSortingType(selectedSortingType);
                            productsOverviewArgs.setLoadingType(productOverviewLoadingType);
                            productsOverviewArgs.setPageType(PageType.SEARCH);
                            productsOverviewArgs.setNavDrawerId(selectedNavDrawerId);
                            productsOverviewArgs.arguments.putString("searchInput",
                                    selectedSearchInput);

                            productsOverviewArgs.arguments.putDoubleArray(
                                    "searchPrice",
                                    selectedSearchPrice);

                            productsOverviewArgs.arguments.putLong(
                                    "searchBrandId",
                                    selectedSearchBrandId);

                            productsOverviewArgs.arguments.putLong(
                                    "searchCategoryId",
                                    selectedSearchCategoryId);

                            // Search titles join the searched_for text and the quoted search
                            // input.
                            productsOverviewArgs.arguments.putString("toolbarTitle", String.format("%s \"%s\"",
                                    com.bumptech.glide.e_2.f(R.string.searched_for),
                                    selectedSearchInput));

                            productsOverviewArgs.setAlternativeNavigation(productsOverviewAlternativeNavigation);
                            productsOverviewArgs.setNavigationDrawerStack(navigationDrawerStack);
                            openCategoryProducts(productsOverviewArgs.build(), null);
                        }
                        // Recorded after the rebuild, so the next result is compared with the sort
                        // now in use.
                        productOverviewSortingType = selectedSortingType;
                    }
                }

            } else {
                // Filter result for a category or product-id list: it is rebuilt as a product-id
                // list only when the result holds a category id other than -1 and a name and m()
                // returns ids; the new category's own sort replaces the current one.
                if (resultData != null) {
                    if (productOverviewLoadingType == ProductQueryType.BY_CATEGORY_ID
                            || productOverviewLoadingType == ProductQueryType.BY_PRODUCTS_IDS_WITH_CATEGORY) {
                        long newCategoryId = resultData.getLongExtra("selectedCategoryId", -1L);
                        String newCategoryName = resultData.getStringExtra("selectedCategoryName");
                        long[] productsIds = com.bumptech.glide.f_2.m();
                        if (newCategoryId != -1L
                                && newCategoryName != null && productsIds != null) {
                            Category selectedCategory = CompatUtils.findCategory(
                                    newCategoryId, com.bumptech.glide.f_2.B());
                            ScreenArguments productsOverviewArgs = new ScreenArguments();
                            productsOverviewArgs.setPreviewType(productOverviewPreviewType);
                            productOverviewSortingType = selectedCategory != null ? selectedCategory.getSortingType() : null;
                            productsOverviewArgs.setSortingType(productOverviewSortingType);
                            productOverviewLoadingType = ProductQueryType.BY_PRODUCTS_IDS_WITH_CATEGORY;
                            productsOverviewArgs.setLoadingType(productOverviewLoadingType);
                            productsOverviewArgs.setPageType(PageType.OVERVIEW);
                            // The drawer selection is kept only when the category is unchanged.
                            // Example: with selectedCategoryId 12, a result of 12 keeps
                            // selectedNavDrawerId while 15 gives -1.
                            long displayedNavId = selectedCategoryId == newCategoryId ? selectedNavDrawerId : -1L;
                            productsOverviewArgs.setNavDrawerId(displayedNavId);
                            productsOverviewArgs.arguments.putLong("selectedCategoryId", newCategoryId);
                            productsOverviewArgs.setFilters(filterList);
                            productsOverviewArgs.arguments.putString("toolbarTitle", newCategoryName);
                            productsOverviewArgs.arguments.putSerializable("productsIds", productsIds);
                            productsOverviewArgs.setAlternativeNavigation(productsOverviewAlternativeNavigation);
                            productsOverviewArgs.setNavigationDrawerStack(navigationDrawerStack);
                            openCategoryProducts(productsOverviewArgs.build(), null);
                        }
                    } else if (productOverviewLoadingType == ProductQueryType.BY_SEARCH_INPUT) {
                        // Filter result for a search list: price range, brand and category come
                        // from the result, with -1 for an absent id, while the search input and
                        // sort stay as they were.
                        double[] newSearchPrice = resultData.getDoubleArrayExtra("selectedSearchPrice");
                        long newSearchBrandId = resultData.getLongExtra("selectedSearchBrandId", -1L);
                        long newSearchCategoryId = resultData.getLongExtra("selectedSearchCategoryId", -1L);
                        ScreenArguments productsOverviewArgs = new ScreenArguments();
                        productsOverviewArgs.setPreviewType(productOverviewPreviewType);
                        productsOverviewArgs.setSortingType(productOverviewSortingType);
                        productsOverviewArgs.setLoadingType(productOverviewLoadingType);
                        productsOverviewArgs.setPageType(PageType.SEARCH);
                        productsOverviewArgs.setNavDrawerId(selectedNavDrawerId);
                        productsOverviewArgs.arguments.putString("searchInput",
                                selectedSearchInput);

                        productsOverviewArgs.arguments.putDoubleArray(
                                "searchPrice",
                                newSearchPrice);

                        productsOverviewArgs.arguments.putLong(
                                "searchBrandId",
                                newSearchBrandId);

                        productsOverviewArgs.arguments.putLong(
                                "searchCategoryId",
                                newSearchCategoryId);

                        productsOverviewArgs.arguments.putString("toolbarTitle", String.format("%s \"%s\"",
                                com.bumptech.glide.e_2.f(R.string.searched_for),
                                selectedSearchInput));

                        productsOverviewArgs.setAlternativeNavigation(productsOverviewAlternativeNavigation);
                        productsOverviewArgs.setNavigationDrawerStack(navigationDrawerStack);
                        openCategoryProducts(productsOverviewArgs.build(), null);
                    }
                }
            }
        }
    }

    /**
     * Back order: an open drawer is closed first; with more than one entry, the two checkout
     * screens get special handling and anything else calls popBackStack(1); at the root, the first
     * press sets exitArmed, shows a toast and posts a BackPressHandler 2000 ms later, and a press
     * while armed calls finishAffinity.
     */
    @Override
    public final void onBackPressed() {
        Fragment previousFragment;
        int backStackCount = i().E();
        if (menuController != null && menuController.isDrawerOpen()) {
            menuController.closeDrawer();
        } else if (backStackCount > 1) {
            int currentFragmentIndex = backStackCount - 1;
            androidx.fragment.app.r0_2 currentFragmentManager = i();
            a_2 currentFragment
                    = currentFragmentManager.d.get(currentFragmentIndex);
            // The fragment on top is found by passing the last entry's i to D.
            previousFragment = currentFragmentManager.D(currentFragment.i);
            boolean previousFragmentIsAddressPickerFragment = previousFragment instanceof AddressPickerFragment;
            boolean previousFragmentIsPaymentDetailsFragment = previousFragment instanceof CheckoutFragment;

            // Leaving the address picker: popBackStack(2) runs, then OrderDetailsFragment is
            // opened again from the stored order fields with the picker's addresses.
            if (previousFragmentIsAddressPickerFragment) {
                popBackStack(2);
                Customer currentUserCustomer = orderCustomerInfo;
                AddressPickerFragment addressPicker
                        = (AddressPickerFragment) previousFragment;
                final int DEFAULT_INDEX = -1;
                ArrayList formattedAddresses;
                if (addressPicker.addressAdapter.getItemCount() == 0) {
                    formattedAddresses = new ArrayList<>();
                } else {
                    // Each address is copied with clone(), and the delivery, billing and default
                    // flags are cleared on every copy.
                    formattedAddresses = new ArrayList<>(addressPicker.addressAdapter.items.size());
                    for (Address nextAddress : (ArrayList<Address>) addressPicker.addressAdapter.items) {
                        formattedAddresses.add(nextAddress.clone());
                    }

                    int selectedAddressIndex = addressPicker.addressAdapter.selectedPosition;
                    int defaultAddressIndex = DEFAULT_INDEX;

                    for (int i = 0; i < formattedAddresses.size(); i++) {
                        if (((Address) formattedAddresses.get(i)).isDefault()
                                && defaultAddressIndex == DEFAULT_INDEX) {
                            defaultAddressIndex = i;
                        }

                        ((Address) formattedAddresses.get(i)).setDeliveryAddress(false);
                        ((Address) formattedAddresses.get(i)).setBillingAddress(false);
                        ((Address) formattedAddresses.get(i)).setDefault(false);
                    }

                    // Exactly one copy becomes default: the picker's selected position if set,
                    // else the first address that was default, else index 0. Example: three
                    // addresses, no selection and the third marked default gives index 2; none
                    // marked gives 0.
                    if (!formattedAddresses.isEmpty()) {
                        int updatedAddressIndex = 0;
                        if (selectedAddressIndex != DEFAULT_INDEX) {
                            updatedAddressIndex = selectedAddressIndex;
                        } else if (defaultAddressIndex != DEFAULT_INDEX) {
                            updatedAddressIndex = defaultAddressIndex;
                        }
                        ((Address) formattedAddresses.get(updatedAddressIndex)).setDefault(true);
                    }
                }
                Fragment orderDetailsFragment = OrderDetailsFragment.newInstanceWithOrder(
                        currentUserCustomer,
                        formattedAddresses, purchaseOrderData, appliedDiscountCode, userComments);
                openCategoryProducts(orderDetailsFragment, null);
            } else if (previousFragmentIsPaymentDetailsFragment
                    && "invoice".equalsIgnoreCase(GuestCheckoutStore.getString("purchase_order_payment_method", null))) {
                // Backing out of checkout with invoice as the stored method clears the cart and
                // shows the pending confirmation instead of the previous screen.
                if ("invoice".equalsIgnoreCase(GuestCheckoutStore.getString("purchase_order_payment_method", null))) {
                    clearCart();
                }
                Fragment paymentConfirmationFragment = PaymentConfirmationFragment.newInstance(null, true);
                replaceFragment(paymentConfirmationFragment);
            } else {
                popBackStack(1);
            }
        } else if (exitArmed) {
            finishAffinity();
        } else {
            exitArmed = true;
            String exitPrompt = com.bumptech.glide.e_2.f(R.string.click_back_to_exit);
            Toast.makeText(this, exitPrompt, Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new BackPressHandler(this, 1), 2000L);
        }
    }

    /**
     * Loads startup data before super.onCreate. If any of it throws, the error goes to
     * Crashlytics, the cache is cleared and the saved state is discarded, so the activity starts
     * fresh from the splash and skips setupNavigation here. Otherwise saved fields are restored
     * from the keys onSaveInstanceState writes; with no saved state a splash fragment is shown and
     * the launch intent is kept for onSplashFinished.
     */
    @Override
    public final void onCreate(Bundle savedInstanceStateParam) {
        int startupLoaded;
        try {
            com.bumptech.glide.f_2.C();
            com.bumptech.glide.f_2.A();
            com.bumptech.glide.f_2.D();
            com.bumptech.glide.f_2.x();
            com.bumptech.glide.f_2.z();
            com.bumptech.glide.f_2.y();
            com.bumptech.glide.f_2.B();
            com.bumptech.glide.f_2.w();
            // An empty STARTUP_FEATUREDPRODUCTS list is cached whenever the cache returns null for
            // that key.
            if (CacheHelper.getArrayList(
                    "STARTUP_FEATUREDPRODUCTS",
                    FeaturedProductGroup.CREATOR, false,
                    null) == null) {
                CacheHelper.putArrayList(
                        "STARTUP_FEATUREDPRODUCTS",
                        new ArrayList<>());
            }
            startupLoaded = 1;
        } catch (Throwable exceptionMessage) {
            FirebaseCrashlytics.getInstance().recordException(exceptionMessage);
            exceptionMessage.printStackTrace();
            CacheHelper.clear();
            startupLoaded = 0;
        }

        // Dropping the saved state makes super.onCreate restore no fragments and skips the field
        // restore below.
        if (startupLoaded == 0)
            savedInstanceStateParam = null;

        super.onCreate(savedInstanceStateParam);
        setContentView(R.layout.activity_main);

        if (savedInstanceStateParam != null) {
            // Restore mirrors onSaveInstanceState key by key; a key absent from the bundle yields
            // the Bundle default, for example 0 for a long rather than -1.
            selectedTab = (BottomBarMenuType) savedInstanceStateParam.getSerializable(
                    "currentSelectedTab");
            splashFinished = savedInstanceStateParam.getBoolean("isSplashScreenFinished");
            newIntentReceived = savedInstanceStateParam.getBoolean("isNewIntentReceived");

            receivedIntent = (Intent) savedInstanceStateParam.getParcelable("receivedIntent");
            // exitArmed is never restored, so a recreated activity always needs two back presses
            // to exit.
            exitArmed = false;
            selectedNavDrawerId = savedInstanceStateParam.getLong("selectedNavDrawerId");
            selectedCategoryId = savedInstanceStateParam.getLong("selectedCategoryId");
            selectedBrandId = savedInstanceStateParam.getLong("selectedBrandId");
            selectedSearchInput = savedInstanceStateParam.getString("selectedSearchInput");
            selectedSearchPrice = savedInstanceStateParam.getDoubleArray("selectedSearchPrice");
            selectedSearchBrandId = savedInstanceStateParam.getLong("selectedSearchBrandId");
            selectedSearchCategoryId = savedInstanceStateParam.getLong("selectedSearchCategoryId");
            loadedBrandName = savedInstanceStateParam.getString("loadedBrandName");
            productsOverviewAlternativeNavigation = savedInstanceStateParam.getBoolean("productsOverviewAlternativeNavigation");
            // A flag of 1 means a stack was saved; each level is read from the cache under the
            // UUID stored at navigationDrawerStack-uuid-i followed by its index.
            if (savedInstanceStateParam.getByte("navigationDrawerStackIsNull") != 0) {
                navigationDrawerStack = new Stack<>();
                int navigationDrawerStackSize = savedInstanceStateParam.getInt("navigationDrawerStackSize");

                for (int i = 0; i < navigationDrawerStackSize; i++) {
                    navigationDrawerStack.add(CacheHelper.getArrayList(
                            savedInstanceStateParam.getString("navigationDrawerStack-uuid-i" + i), DrawerMenu.CREATOR, true, null));
                }
            } else {
                navigationDrawerStack = null;
            }

            productOverviewLoadingType = (ProductQueryType) savedInstanceStateParam.getSerializable("productOverviewLoadingType");
            productOverviewPreviewType = (LayoutStyle) savedInstanceStateParam.getSerializable("productOverviewPreviewType");
            productOverviewSortingType = (SortingType) savedInstanceStateParam.getSerializable("productOverviewSortingType");
            orderCustomerInfo = (Customer) savedInstanceStateParam.getParcelable("orderCustomerInfo");
            // The saved list replaces the field, and getParcelableArrayList returns null when the
            // key is absent.
            orderAddresses = savedInstanceStateParam.getParcelableArrayList("orderAddresses");
            purchaseOrderData = (PurchaseOrder) savedInstanceStateParam.getParcelable("purchaseOrderData");
            appliedDiscountCode = savedInstanceStateParam.getString("appliedDiscountCode");
            userComments = savedInstanceStateParam.getString("userComments");
            productId = savedInstanceStateParam.getLong("productId");
        }

        databaseHelper = new BadgeCounter(this);
        parentLayout = (RelativeLayout) findViewById(R.id.parent_layout);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.fragment_coordinator_layout);
        FrameLayout appFragmentContainer = (FrameLayout) findViewById(R.id.fragment_container);
        bottomNavigationBar = (BottomNavBase) findViewById(R.id.bottom_navigation_bar);
        progressBar = (ProgressIndicator) findViewById(R.id.progress_bar);

        // Navigation is built here only when startup data loaded; onSplashFinished builds it
        // again.
        if (startupLoaded != 0) {
            parentLayout.setBackgroundColor(AppConfigHelper.getBackgroundColor(this));
            setupNavigation(this);
        }

        if (savedInstanceStateParam == null) {
            Fragment splashFragment = SplashFragment.newInstance(false, false);
            replaceFragment(splashFragment);
            // The launch intent is held until onSplashFinished handles it.
            newIntentReceived = true;
            receivedIntent = getIntent();
        }
    }

    /**
     * Always stores the newest intent; it is handled at once only after the splash has finished,
     * otherwise onSplashFinished replays the latest one stored.
     */
    @Override
    public final void onNewIntent(Intent updatedActivityIntent) {
        super.onNewIntent(updatedActivityIntent);
        newIntentReceived = true;
        receivedIntent = updatedActivityIntent;
        if (splashFinished) {
            handleIntent(updatedActivityIntent);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        // hideLoading runs first, so content is visible again when the activity returns while a
        // request was loading; then each stored request that is set is cancelled and every dialog
        // still showing is dismissed.
        hideLoading();
        if (urlResolveCall != null)
            urlResolveCall.cancel();
        if (customerLoadCall != null)
            customerLoadCall.cancel();
        if (rateBannerCall != null)
            rateBannerCall.cancel();
        if (pendingCall != null)
            pendingCall.cancel();
        if (paymentStatusCall != null)
            paymentStatusCall.cancel();
        if (pendingStatusCall != null)
            pendingStatusCall.cancel();

        if (rateAppDialog != null && rateAppDialog.isShowing())
            rateAppDialog.dismiss();

        if (billingAddressDialog != null && billingAddressDialog.isShowing())
            billingAddressDialog.dismiss();
        if (provinceDialog != null && provinceDialog.isShowing())
            provinceDialog.dismiss();
        if (phoneDialog != null && phoneDialog.isShowing())
            phoneDialog.dismiss();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults
        );
    }

    /**
     * After the splash, each resume checks for a pending payment, for example on return from the
     * custom tab opened by beginCheckout, and unchecks all bottom-bar items when no tab is
     * selected.
     */
    @Override
    public final void onResume() {
        super.onResume();

        if (splashFinished) {
            checkPendingPayment();
            if (selectedTab == null) {
                updateTabSelection(selectedTab);
            }
        }
    }

    /**
     * Writes the keys onCreate restores. The drawer stack does not go into the bundle itself: each
     * level is cached through CacheHelper under a fresh random UUID, and only the UUIDs, the stack
     * size and a null flag are saved.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putSerializable(
                "currentSelectedTab", selectedTab);

        outState.putBoolean(
                "isSplashScreenFinished", splashFinished);

        outState.putBoolean(
                "isNewIntentReceived", newIntentReceived);

        outState.putParcelable(
                "receivedIntent", receivedIntent);

        outState.putLong(
                "selectedNavDrawerId", selectedNavDrawerId);

        outState.putLong(
                "selectedCategoryId", selectedCategoryId);

        outState.putLong(
                "selectedBrandId", selectedBrandId);

        outState.putString(
                "selectedSearchInput", selectedSearchInput);

        outState.putDoubleArray(
                "selectedSearchPrice", selectedSearchPrice);

        outState.putLong(
                "selectedSearchBrandId", selectedSearchBrandId);

        outState.putLong(
                "selectedSearchCategoryId", selectedSearchCategoryId);

        outState.putString(
                "loadedBrandName", loadedBrandName);

        outState.putBoolean("productsOverviewAlternativeNavigation", productsOverviewAlternativeNavigation);
        if (navigationDrawerStack != null) {
            outState.putByte("navigationDrawerStackIsNull", (byte) 1);
            outState.putInt("navigationDrawerStackSize", navigationDrawerStack.size());

            int navigationDrawerStackIndex = 0;
            while (navigationDrawerStackIndex < navigationDrawerStack.size()) {
                String navigationDrawerStackKey = StringUtils.concat("navigationDrawerStack-uuid-i", navigationDrawerStackIndex);
                UUID navigationDrawerStackId = UUID.randomUUID();
                outState.putString(navigationDrawerStackKey, navigationDrawerStackId.toString());
                // The cache key is read back from outState under the name built with +, so it has
                // to match the name StringUtils.concat built just above.
                CacheHelper.putArrayList(
                        outState.getString("navigationDrawerStack-uuid-i" + navigationDrawerStackIndex),
                        (ArrayList) navigationDrawerStack.get(navigationDrawerStackIndex));
                navigationDrawerStackIndex++;
            }
        } else {
            outState.putByte("navigationDrawerStackIsNull", (byte) 0);
        }

        outState.putSerializable("productOverviewLoadingType", productOverviewLoadingType);
        outState.putSerializable("productOverviewPreviewType", productOverviewPreviewType);
        outState.putSerializable("productOverviewSortingType", productOverviewSortingType);
        outState.putParcelable("orderCustomerInfo", orderCustomerInfo);
        outState.putParcelableArrayList("orderAddresses", orderAddresses);
        outState.putParcelable("purchaseOrderData", purchaseOrderData);
        outState.putString("appliedDiscountCode", appliedDiscountCode);
        outState.putString("userComments", userComments);
        outState.putLong("productId", productId);
    }

    /**
     * Resolves an intent as a Firebase Dynamic Link and sends the result to
     * NavigationActionListener on the main thread, with a failure listener registered after it. A
     * null intent is ignored.
     */
    public final void handleDynamicLink(Intent dynamicLinkIntent) {
        if (dynamicLinkIntent == null) {
            return;
        }

        Uri shopDomainUri = UrlUtils.parseUri(AppConfigHelper.getShopUrl());
        PendingTask dynamicLinkTask;

        // For a link whose host equals the shop host, the request is built from the data URI.
        if (dynamicLinkIntent.getData() != null && shopDomainUri != null
                && dynamicLinkIntent.getData().getHost() != null
                && shopDomainUri.getHost() != null
                && dynamicLinkIntent.getData().getHost().equalsIgnoreCase(
                shopDomainUri.getHost())) {
            DynamicLinks dynamicLinks = DynamicLinks.getInstance();
            Uri linkData = dynamicLinkIntent.getData();
            DynamicLinkClient linkClient = (DynamicLinkClient) dynamicLinks;
            LinkRequest linkRequest = new LinkRequest(linkClient.analytics, linkData.toString());
            dynamicLinkTask = linkClient.apiClient.execute(1, linkRequest);
        } else {
            // Otherwise the request uses the data string; when the intent carries
            // DYNAMIC_LINK_DATA bytes, they are turned into LinkData and an already-completed task
            // with it replaces the request's task.
            DynamicLinkClient linkClient = (DynamicLinkClient) DynamicLinks.getInstance();
            String dataString = dynamicLinkIntent.getDataString();
            LinkRequest linkRequest = new LinkRequest(linkClient.analytics, dataString);
            dynamicLinkTask = linkClient.apiClient.execute(1, linkRequest);
            Parcelable.Creator<LinkData> creator = LinkData.CREATOR;
            byte[] byteArrayExtra = dynamicLinkIntent.getByteArrayExtra("com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
            PendingLinkData pendingLinkData = null;
            ParcelableBase parcelableData;
            if (byteArrayExtra == null) {
                parcelableData = null;
            } else {
                AnalyticsLogger.checkNotNull(creator);
                Parcel parcel = Parcel.obtain();
                parcel.unmarshall(byteArrayExtra, 0, byteArrayExtra.length);
                // setDataPosition(0) rewinds the parcel after unmarshall so createFromParcel reads
                // from the start; the parcel is recycled afterwards.
                parcel.setDataPosition(0);
                parcelableData = creator.createFromParcel(parcel);
                parcel.recycle();
            }
            LinkData linkData = (LinkData) parcelableData;
            if (linkData != null) {
                pendingLinkData = new PendingLinkData(linkData);
            }
            if (pendingLinkData != null) {
                dynamicLinkTask = TaskUtils.forResult(pendingLinkData);
            }
        }

        // Both listeners run on the main thread and are registered against this activity's
        // lifecycle. notifyListeners delivers at once when the task has already finished.
        NavigationActionListener successListener = new NavigationActionListener(this);
        Executor mainThreadExecutor;
        TaskListenerEntry successEntry = new TaskListenerEntry(mainThreadExecutor = TaskExecutors.MAIN_THREAD, successListener);
        tasks.ListenerQueue listenerQueue = dynamicLinkTask.listeners;
        listenerQueue.add(successEntry);
        ActivityLifecycleHolder.of(this).add(successEntry);
        dynamicLinkTask.notifyListeners();

        TabConfigStrategy failureListener = new TabConfigStrategy(3);
        TaskListenerEntry failureEntry
                = new TaskListenerEntry((Executor) mainThreadExecutor, (FailureListener) failureListener);
        listenerQueue.add(failureEntry);
        ActivityLifecycleHolder.of(this).add(failureEntry);
        dynamicLinkTask.notifyListeners();
    }

    /**
     * Sends the URL to getProductByUrl, whose result UserProfileCallback handles with the URL and
     * title. Offline shows a no-connection snackbar whose retry carries the same URL and title;
     * online shows the loading state and keeps the call so onPause can cancel it.
     */
    public final void resolveUrl(String selectedUrl, String title) {
        if (!ApptonizeApplication.instance.isNetworkConnected()) {
            Snackbar networkErrorSnackbar = SnackbarHelper.make(
                    coordinatorLayout, com.bumptech.glide.e_2.f(
                            R.string.snackbar_no_connection), -2);
            networkErrorSnackbar.setAction(
                    com.bumptech.glide.e_2.f(R.string.snackbar_retry),
                    new ViewActionListener(this, selectedUrl, title, 0));
            networkErrorSnackbar.show();
        } else {
            showLoadingState();
            urlResolveCall = AppUtils.createApiService(0, false).getProductByUrl(selectedUrl);
            urlResolveCall.enqueue(new UserProfileCallback(this, selectedUrl, title, 0));
        }
    }

    public final void clearCart() {
        // Payment prefs are cleared as well. Rows are deleted while holding the helper's lock, and
        // the database is closed inside it. The helper is then closed and the cart badge is
        // reset.
        clearPaymentPrefs();
        synchronized (databaseHelper) {
            SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();

            writableDatabase.delete("products_shoppingcart_table", null, null);
            Logger2.log();
            writableDatabase.close();
        }
        databaseHelper.close();
        // The cart badge is reset only when a bottom bar exists.
        if (bottomNavAdapter != null) {
            bottomNavAdapter.setBadge(BottomBarMenuType.CART, 0);
        }
    }

    /**
     * A stored invoice method clears the cart and skips the status check. Otherwise, when a
     * payment is marked for checking, whole minutes since payment_leaving_time choose the flag:
     * under 5 passes false, 5 or more true. Example: leaving 4 minutes 59 seconds ago truncates to
     * 4 and gives false, 7 minutes ago gives true.
     */
    public final void checkPendingPayment() {
        if ("invoice".equalsIgnoreCase(GuestCheckoutStore.getString("purchase_order_payment_method", null))) {
            clearCart();
        } else {
            AtomicReference clockReference = ClockHolder.current;
            if (TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() -
                    GuestCheckoutStore.readLong("payment_leaving_time")) < 5L
                    && GuestCheckoutStore.readBoolean("should_check_payment_later")) {
                String checkoutUid = GuestCheckoutStore.getString("purchase_order_id", null);
                String userCustomerId = GuestCheckoutStore.getString("purchase_order_identifier", null);
                resolveOrderStatus(checkoutUid, userCustomerId, false);
            } else if (GuestCheckoutStore.readBoolean("should_check_payment_later")) {
                String checkoutUid = GuestCheckoutStore.getString("purchase_order_id", null);
                String userCustomerId = GuestCheckoutStore.getString("purchase_order_identifier", null);
                resolveOrderStatus(checkoutUid, userCustomerId, true);
            }
        }
    }

    /**
     * Without a bottom-bar adapter the bar view is hidden whatever the argument.
     */
    public final void setBottomNavVisible(boolean visible) {
        if (bottomNavAdapter != null && visible) {
            bottomNavAdapter.navigationView.setVisibility(View.VISIBLE);
        } else if (bottomNavAdapter != null && !visible) {
            bottomNavAdapter.navigationView.setVisibility(View.GONE);
        } else {
            findViewById(R.id.bottom_navigation_bar).setVisibility(View.GONE);
        }
    }

    /**
     * true passes lock mode 0 and false passes 1, and nothing happens without a drawer holder;
     * showLoadingState passes false and hideLoading true.
     */
    public final void setDrawerLocked(boolean drawerEnabled) {
        if (menuController != null && menuController.drawerHolder != null) {
            ((DrawerBuilder) menuController.drawerHolder.builder).drawerLayout.setDrawerLockMode(
                    drawerEnabled ? 0 : 1);
        }
    }

    /**
     * Opens screens named by intent extras, then by the query parameters of the intent data, then
     * passes the intent to handleDynamicLink, and finally empties the intent and forgets the
     * stored one.
     */
    public final void handleIntent(Intent activityIntent) {
        if (activityIntent != null && activityIntent.getExtras() != null) {
            // Each recognised extra key, trimmed and matched without case, opens its screen, so
            // several keys open several screens in the bundle's key order; getString returns null
            // for a value that is not a String.
            for (String key : activityIntent.getExtras().keySet()) {
                String value = activityIntent.getExtras().getString(key);
                Logger2.log();
                if (key.trim().equalsIgnoreCase("category_id")) {

                    openCategoryByStringId(value);
                } else if (key.trim().equalsIgnoreCase("brand_id")) {

                    openBrandById(value);
                } else if (key.trim().equalsIgnoreCase("product_id")) {
                    Long productId = UrlUtils.parseLong(value, null);
                    if (productId != null) {
                        ProductCardBuilder productCardBuilder = new ProductCardBuilder();
                        productCardBuilder.setProductId(productId);
                        openCategoryProducts(productCardBuilder.build(), null);
                    }
                } else if (key.trim().equalsIgnoreCase("page_id")) {
                    Long pageId = UrlUtils.parseLong(value, null);
                    if (pageId != null) {
                        openCategoryProducts(PageFragment.newInstance(pageId), null);
                    }
                } else if (key.trim().equalsIgnoreCase("shopping_cart")) {
                    Fragment shoppingCartFragment = new ShoppingCartFragment();
                    openCategoryProducts(shoppingCartFragment, null);
                }
            }
        }

        // Query parameters are tried in a fixed order and only the first present one is used:
        // category, brand, product, page, then shopping cart.
        if (activityIntent != null && activityIntent.getData() != null) {
            if (activityIntent.getData().getQueryParameter("category_id") != null) {
                openCategoryByStringId(activityIntent.getData().getQueryParameter("category_id"));
            } else if (activityIntent.getData().getQueryParameter("brand_id") != null) {
                openBrandById(activityIntent.getData().getQueryParameter("brand_id"));
            } else if (activityIntent.getData().getQueryParameter("product_id") != null) {
                Long productId = UrlUtils.parseLong(activityIntent.getData().getQueryParameter("product_id"), null);
                if (productId != null) {
                    ProductCardBuilder productCardBuilder = new ProductCardBuilder();
                    productCardBuilder.setProductId(productId);
                    openCategoryProducts(productCardBuilder.build(), null);
                }
            } else if (activityIntent.getData().getQueryParameter("page_id") != null) {
                Long pageId = UrlUtils.parseLong(activityIntent.getData().getQueryParameter("page_id"), null);
                if (pageId != null) {
                    openCategoryProducts(PageFragment.newInstance(pageId), null);
                }
            } else if (activityIntent.getData().getQueryParameter("shopping_cart") != null) {
                Fragment shoppingCartFragment = new ShoppingCartFragment();
                openCategoryProducts(shoppingCartFragment, null);
            }
        }

        handleDynamicLink(activityIntent);
        if (activityIntent != null) {
            // Clearing runs after handleDynamicLink has read the data; replaceExtras(null) and
            // setData(null) empty the intent object itself, so handling the same intent again
            // opens nothing.
            activityIntent.replaceExtras((Bundle) null);
            activityIntent.setData(null);
        }
        newIntentReceived = false;
        receivedIntent = null;
    }

    /**
     * Reverse of showLoadingState; it acts only while the progress bar is not GONE, then shows the
     * content and bottom bar and calls setDrawerLocked(true).
     */
    public final void hideLoading() {
        if (progressBar != null) {
            if (progressBar.getVisibility() != View.GONE) {
                progressBar.setVisibility(View.GONE);
                coordinatorLayout.setVisibility(View.VISIBLE);

                setBottomNavVisible(true);
                setDrawerLocked(true);
            }
        }
    }
}
