/*
 * Shows a paged list of products for one of several query kinds: text search, category, brand,
 * lookbook, a plain id list, or an id list with a category. It keeps the top bar, search bar,
 * sort/filter bar, loaders, snackbars and cart badges in step with that list. Setup runs in
 * stages. U restores the fields from a saved bundle or reads them from the bundle in x. V inflates
 * the layout and builds the bars, adapter and loaders. b0 picks the first request from
 * loadingType. Each load method checks connectivity, sets productsLoading, shows a loader and
 * enqueues an ApiCall; the ApiCall is kept in a field so cancelRequests can stop it. c0 writes
 * every field back out under the keys U reads.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.briritia.briritia.ApptonizeApplication;
import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.CartItem;
import app.briritia.briritia.app.model.DrawerMenu;
import app.briritia.briritia.app.model.gson.startup.AnimationStyle;
import app.briritia.briritia.app.model.gson.startup.LayoutStyle;
import app.briritia.briritia.app.model.gson.startup.LoaderStyle;
import app.briritia.briritia.app.model.gson.startup.BottomBarMenuType;
import app.briritia.briritia.app.model.gson.startup.SearchSection;
import app.briritia.briritia.app.model.gson.startup.SortFilterType;
import app.briritia.briritia.app.model.gson.startup.TopBarItem;
import app.briritia.briritia.app.widget.DescriptionWebView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.util.ArrayMapper;
import ab.CompatUtils;
import app.util.HtmlFormatter;
import helpers.LongArrayUtils;
import helpers.SnackbarHelper;
import text.StringUtils;
import toast.ToastHelper;
import views.ViewUtils;

import app.core.AppConfigHelper;

import app.checkout.BadgeCounter;
import app.checkout.LayoutConfig;
import app.checkout.NavigationListener;
import app.checkout.SearchBarConfig;
import app.checkout.SearchBarHolder;
import app.checkout.SortFilterViewHolder;
import app.checkout.ToolbarController;

import app.contract.OverviewListener;
import c3.ProductsView;

import app.data.AppUtils;
import app.web.WebContentCallback;

import app.layout.NodeHolder;

import catalog.Category;
import catalog.OptionValue;
import catalog.Product2;
import content.ProductDetails;
import catalog.ProductOption;
import catalog.ProductVariant;

import network.ApiCall;
import cf.c0_2;
import cf.l0_2;
import net.MediaTypes;
import http.RequestBodies;

import app.ui.adapter.DrawerAdapter;
import app.ui.adapter.ViewClickListener;
import app.ui.adapter.ProductOverviewAdapter;

import app.cachehelper.CacheHelper;

import com.google.android.material.snackbar.Snackbar;

import progress.ProgressIndicator;

import x3.CartLoader;
import z3.ExtraLoader;

import filters.BrandFilterHost;

import app.clicks.ContentSpanSizeLookup;

import e.BaseDialog;
import callback.CallbackHolder;

import decoration.DividerStyle;
import decoration.SpacingDecoration;

import fonts.FontUtils;
import fonts.FontWeight;

import shop.api.SortingType;

import ui.navdrawer.NavigationDrawer;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands itself as listener to the ProductOverviewAdapter and, through LayoutConfig.leftPanel, to
 * the ToolbarController. The on...Click methods below are its answers to bar actions, and they
 * route to the host, which is cast to MainActivity.
 */
public class ProductListFragment extends androidx.fragment.app.u_2 implements OverviewListener, NavigationListener {

    public static final int defaultOffset = 0;

    /**
     * Adapter position of the product last opened from the list. onItemReady ignores every
     * position but this one, so only the matching item can start the postponed transition.
     */
    public int openedItemPosition = 0;
    /**
     * Set when a product has been opened. onItemReady clears it with getAndSet, so one opening
     * starts the transition once. f0 reads it to decide whether to call j0. U rebuilds it from the
     * saved boolean.
     */
    public AtomicBoolean productWasOpened = new AtomicBoolean();
    /**
     * Stops the postponed enter transition from starting twice. V replaces it with a fresh false
     * value each time the view is built, so a new view can start its own transition.
     */
    public AtomicBoolean transitionStarted = new AtomicBoolean();

    /**
     * Total number of items for the current query, or null while unknown. A null value hides the
     * count in both bars. c0 saves null as -1, and U turns -1 back into null.
     */
    public Integer totalItemsCount = null;
    /**
     * Stored, saved and restored together with loadedProducts, but the list size itself is what
     * decides whether a first page is requested.
     */
    public int loadedProductsListSize = 0;
    /**
     * Products received so far, in list order. c0 saves them through CacheHelper under a random
     * key. b0 starts a first load only while this list is empty, and the loaders use it to choose
     * between the full-screen loader and an appended placeholder.
     */
    public ArrayList<Product2> loadedProducts = new ArrayList<>();
    /**
     * Offset for the next page request. openCategory resets it to 0. Each of b0's initial loads
     * except the lookbook load also requires it to be 0, so a restored half-loaded list is not
     * requested again from the start.
     */
    public int productsLoadingOffset = 0;
    /**
     * True from the moment a list request is enqueued. cancelRequests clears it for every list
     * call it cancels. b0 checks it first so a restored or running request is not doubled.
     */
    public boolean productsLoading = false;
    /**
     * Set by the show...Failure methods and cleared whenever a new list request starts or a list
     * call is cancelled.
     */
    public boolean productsLoadingFailed = false;
    /**
     * Once true, b0 no longer issues a first page for the search, category, brand or id kinds.
     * openCategory clears it.
     */
    public boolean productsListFinished = false;

    /**
     * Current row/grid layout for the list. applyPreviewType skips all work when asked for this
     * same style without force.
     */
    public LayoutStyle previewType;
    public SortingType sortingType;
    /**
     * Selects which request b0 issues. It also selects which category id is looked up for the
     * content bottom sheet: searchCategoryId for search, selectedCategoryId for the two
     * category-based kinds.
     */
    public ProductQueryType loadingType;
    public PageType pageType;

    public String toolbarTitle = null;

    /**
     * Text search parameters. b0 passes searchBrandId and searchCategoryId as null when they are
     * zero or negative, so the -1 defaults mean "no filter". A searchPrice of exactly {0.0, 1.01}
     * is not forwarded.
     */
    public String searchInput;
    public double[] searchPrice = null;
    public long searchBrandId = -1L;
    public long searchCategoryId = -1L;

    /**
     * Ids picked when this page was opened, with -1 as the default read from the arguments. The
     * brand and lookbook ids only matter for the BY_BRAND_ID and BY_LOOKBOOK_ID kinds.
     */
    public long selectedNavDrawerId = -1L;
    public long selectedCategoryId = -1L;
    public long selectedBrandId = -1L;
    public long selectedLookbookId = -1L;

    /**
     * Category path whose last entry is the current category; U rebuilds it so the tail matches
     * selectedCategoryId. navigateToParentCategory removes entries from the end, and
     * findSubCategories scans from the end.
     */
    public ArrayList<Category> selectedCategoriesHistory = new ArrayList<>();

    public String loadedBrandName = null;
    /**
     * Product ids for the three BY_PRODUCTS_IDS kinds. b0 reads its length for those kinds, and an
     * empty array shows the "no products" message instead of a request.
     */
    public long[] productsIds;

    /**
     * Saved levels of drawer menus. V pushes a clone into the activity's drawer controller only
     * when this is not null. c0 records null with a 0 byte marker.
     */
    public Stack<ArrayList<DrawerMenu>> navigationDrawerStack = null;

    /**
     * When true, V hides the filter divider and keeps the views/filters row only for its layout
     * buttons. The flag is also handed to the sort/filter bar config.
     */
    public boolean forceHideSortFilter;
    public boolean useAlternativeNavigation;

    /**
     * Saved and restored with the rest of the state, and reset by openCategory, so a newly opened
     * category counts as a fresh view.
     */
    public boolean isFirebaseEventSent = false;

    public float slideOffset = 0.0F;

    /**
     * Set in T from E() and cleared in Y. Every use casts it to MainActivity, so the host must be
     * that activity for the listeners and V to work.
     */
    public ProductsView host;
    /**
     * Created in V and shared by both add-to-cart paths. After every cart change, its wishlist and
     * cart counts are pushed to the top bar and to MainActivity.
     */
    public BadgeCounter cartHelper;

    public ProductOverviewAdapter productsAdapter;

    /**
     * Kept in fields only so dismissMessages can close whichever is showing before a new category
     * loads or in a0.
     */
    public Snackbar noConnectionSnackbar;
    public Snackbar retrySnackbar;
    public Snackbar addedToCartSnackbar;
    public Snackbar generalSnackbar;

    /**
     * Used only with LoaderStyle.LOADER_3: overlayLoader wraps productsCoordinator, and
     * placeholderLoader is the skeleton matching the current preview type. Both must exist before
     * showLoader or updateLoaderVisibility runs with that style.
     */
    public CartLoader overlayLoader;
    public ExtraLoader placeholderLoader;

    public ToolbarController topBar;
    public SearchBarHolder searchBar;
    public SortFilterViewHolder sortFilterBar;

    /**
     * Up to seven layout switch buttons. V gives each a FilterClickListener with its own index
     * from 0 to 6, and shows only as many as AppConfigHelper.getPreviewTypes() has entries.
     */
    public ImageButton viewButton1;
    public ImageButton viewButton2;
    public ImageButton viewButton3;
    public ImageButton viewButton4;
    public ImageButton viewButton5;
    public ImageButton viewButton6;
    public ImageButton viewButton7;

    public BaseDialog sortingDialog;

    /**
     * One field per request kind, so cancelRequests can stop any call still in flight. Each load
     * method overwrites its own field with the newest call.
     */
    public ApiCall searchCall;
    public ApiCall categoryCall;
    public ApiCall brandCall;
    public ApiCall productsByIdsCall;
    public ApiCall productDetailCall;
    public ApiCall suggestionsCall;
    public ApiCall lookbookCall;

    // Views
    public CoordinatorLayout fragmentCoordinator;
    public RelativeLayout parentLayout;
    public CoordinatorLayout productsCoordinator;

    public AppBarLayout appBar;

    public View filterDivider;
    public RelativeLayout viewsFiltersContainer;
    public LinearLayout viewsContainer;

    public View viewsDivider;

    public RecyclerView productsRecycler;

    public LinearLayout contentBottomSheet;

    public ImageButton swipeUpIcon;

    public WebView contentWebView;

    public TextView errorMessage;
    public LinearLayout progressDimmedBackground;
    public ProgressIndicator progressBar;

    /**
     * Unlike the other failure handlers, this puts the message in a toast and leaves errorMessage
     * as it was; it still hides the list. A null errors array falls back to the generic text;
     * otherwise the entries are joined, so {"A", "B"} becomes "A,\nB".
     */
    public static void showLookbookFailure(ProductListFragment fragment, Context context, long lookbookId, String[] errors) {
        fragment.productsLoadingFailed = true;
        ToastHelper.create(context, errors == null ? com.bumptech.glide.e_2.f(R.string.error_loading_data_text) : TextUtils.join(",\n", errors)).show();
        fragment.productsRecycler.setVisibility(View.GONE);
        // The retry snackbar is kept in retrySnackbar so dismissMessages can close it. Its
        // listener is built with the same lookbook id as the failed request.
        Snackbar retry = SnackbarHelper.make(fragment.fragmentCoordinator, com.bumptech.glide.e_2.f(R.string.snackbar_request_cannot_be_processed), -2);
        retry.setAction(com.bumptech.glide.e_2.f(R.string.snackbar_retry), new ProductListClickListener(fragment, context, lookbookId, 1));
        fragment.retrySnackbar = retry;
        retry.show();
    }

    /**
     * Undoes what showLoader did, branch by branch for the same loader style. Under LOADER_3 it
     * stops the overlay only if it is running, hides the placeholder only if it is showing, brings
     * back the app bar and decides again whether the content sheet belongs on screen.
     */
    public static void updateLoaderVisibility(ProductListFragment fragment) {
        if (AppConfigHelper.getLoaderStyle() == LoaderStyle.LOADER_3) {
            CartLoader overlayLoader = fragment.overlayLoader;
            if (overlayLoader.running) {
                overlayLoader.stop();
            }
            if (fragment.placeholderLoader.isShowing()) {
                fragment.placeholderLoader.hide();
            }
            fragment.appBar.setVisibility(View.VISIBLE);
            // Category whose content may fill the bottom sheet. For BY_SEARCH_INPUT with
            // searchCategoryId 7 it is 7; for BY_CATEGORY_ID with selectedCategoryId 12 it is 12.
            // For other kinds it stays 0, but the check below skips them anyway and the sheet is
            // hidden.
            long currentPostPageCategoryId = fragment.loadingType == ProductQueryType.BY_SEARCH_INPUT ? fragment.searchCategoryId : 0L;
            if (fragment.loadingType == ProductQueryType.BY_CATEGORY_ID ||
                    fragment.loadingType == ProductQueryType.BY_PRODUCTS_IDS_WITH_CATEGORY) {
                currentPostPageCategoryId = fragment.selectedCategoryId;
            }
            if (com.bumptech.glide.f_2.C().getOverviewPage().isShowContent()) {
                if (fragment.loadingType == ProductQueryType.BY_SEARCH_INPUT ||
                        fragment.loadingType == ProductQueryType.BY_CATEGORY_ID ||
                        fragment.loadingType == ProductQueryType.BY_PRODUCTS_IDS_WITH_CATEGORY) {
                    Category category = CompatUtils.findCategory(currentPostPageCategoryId, com.bumptech.glide.f_2.B());
                    // The sheet comes back collapsed only when the category exists and its content
                    // is not blank after trim. The early return keeps it visible. Every other path
                    // falls through and hides it.
                    if (category != null && category.getContent() != null && !category.getContent().trim().isEmpty()) {
                        BottomSheetBehavior.from(fragment.contentBottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED);
                        fragment.contentBottomSheet.setVisibility(View.VISIBLE);
                        return;
                    }
                }
            }
            fragment.contentBottomSheet.setVisibility(View.GONE);
        } else if (AppConfigHelper.getLoaderStyle() == LoaderStyle.LOADER_1) {
            fragment.productsRecycler.setVisibility(View.VISIBLE);
        } else {
            // Acts only while the progress bar is still showing, so a second call leaves the views
            // alone.
            if (fragment.progressBar != null && fragment.progressBar.getVisibility() != View.GONE) {
                fragment.progressBar.setVisibility(View.GONE);
                fragment.productsRecycler.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Marks the load as failed and replaces the list with the error text, either the joined server
     * errors or the generic message. It then shows a retry snackbar whose CheckoutClickListener3
     * carries the same search text, filters, price, offset, count and sorting as the failed
     * request.
     */
    public static void showTextSearchFailure(ProductListFragment fragment, Context context, String searchText, Long brandId, Long categoryId,
                                             Double[] price, int offset, int count, SortingType sortingType, String[] errors) {
        fragment.productsLoadingFailed = true;
        fragment.errorMessage.setText(errors == null ? com.bumptech.glide.e_2.f(R.string.error_loading_data_text) : TextUtils.join(",\n", errors));
        fragment.productsRecycler.setVisibility(View.GONE);
        fragment.errorMessage.setVisibility(View.VISIBLE);
        Snackbar retry = SnackbarHelper.make(fragment.fragmentCoordinator, com.bumptech.glide.e_2.f(R.string.snackbar_request_cannot_be_processed), -2);
        retry.setAction(com.bumptech.glide.e_2.f(R.string.snackbar_retry), new CheckoutClickListener3(fragment, context, searchText, brandId, categoryId, price, offset, count, sortingType, 1));
        fragment.retrySnackbar = retry;
        retry.show();
    }

    /**
     * Same error handling as the search failure. The ContextClickListener3 here gets brandId and
     * the last argument 3, while the category failure uses 2 and the two offline paths use 0 and
     * 1.
     */
    public static void showBrandFailure(ProductListFragment fragment, Context context, long brandId, int offset, int count, SortingType sortingType, String[] errors) {
        fragment.productsLoadingFailed = true;
        fragment.errorMessage.setText(errors == null ? com.bumptech.glide.e_2.f(R.string.error_loading_data_text) : TextUtils.join(",\n", errors));
        fragment.productsRecycler.setVisibility(View.GONE);
        fragment.errorMessage.setVisibility(View.VISIBLE);
        Snackbar retry = SnackbarHelper.make(fragment.fragmentCoordinator, com.bumptech.glide.e_2.f(R.string.snackbar_request_cannot_be_processed), -2);
        retry.setAction(com.bumptech.glide.e_2.f(R.string.snackbar_retry), new ContextClickListener3(fragment, context, brandId, offset, count, sortingType, 3));
        fragment.retrySnackbar = retry;
        retry.show();
    }

    /**
     * Category version of the failure handler. The retry listener is built with the category id,
     * page offset, count and sorting that failed, plus the last argument 2.
     */
    public static void showCategoryFailure(ProductListFragment fragment, Context context, long categoryId, int offset, int count, SortingType sortingType, String[] errors) {
        fragment.productsLoadingFailed = true;
        fragment.errorMessage.setText(errors == null ? com.bumptech.glide.e_2.f(R.string.error_loading_data_text) : TextUtils.join(",\n", errors));
        fragment.productsRecycler.setVisibility(View.GONE);
        fragment.errorMessage.setVisibility(View.VISIBLE);
        Snackbar retry = SnackbarHelper.make(fragment.fragmentCoordinator, com.bumptech.glide.e_2.f(R.string.snackbar_request_cannot_be_processed), -2);
        retry.setAction(com.bumptech.glide.e_2.f(R.string.snackbar_retry), new ContextClickListener3(fragment, context, categoryId, offset, count, sortingType, 2));
        fragment.retrySnackbar = retry;
        retry.show();
    }

    /**
     * Id-list version of the failure handler. The retry listener keeps the ids, optional category
     * and the post-sorting flag, so a retry can be built with the same request shape. The last
     * argument 1 distinguishes it from the offline path, which passes 0.
     */
    public static void showProductIdsFailure(ProductListFragment fragment, Context context, long[] productIds, int offset, int count,
                                             SortingType sortingType, Long categoryId, Boolean isPostSortingProductsLoading, String[] errors) {
        fragment.productsLoadingFailed = true;
        fragment.errorMessage.setText(errors == null ? com.bumptech.glide.e_2.f(R.string.error_loading_data_text) : TextUtils.join(",\n", errors));
        fragment.productsRecycler.setVisibility(View.GONE);
        fragment.errorMessage.setVisibility(View.VISIBLE);
        Snackbar retry = SnackbarHelper.make(fragment.fragmentCoordinator, com.bumptech.glide.e_2.f(R.string.snackbar_request_cannot_be_processed), -2);
        retry.setAction(com.bumptech.glide.e_2.f(R.string.snackbar_retry), new ActionClickListener6(fragment, context, productIds, offset, count, sortingType, categoryId, isPostSortingProductsLoading, 1));
        fragment.retrySnackbar = retry;
        retry.show();
    }

    /**
     * Adds the variant matching selectedOptions to the cart, or raises the quantity of an existing
     * entry. It then refreshes both badges and shows a snackbar with an "open" action. When no
     * variant matches, the entry is stored with variant id "" and tax rate 0.0.
     */
    public static void addVariantToCart(ProductListFragment fragment, Product2 product2, ProductDetails details, ArrayList selectedOptions) {
        ProductVariant foundVariant = AppUtils.findVariantWithOptions(details.getVariants(), selectedOptions);
        String variantId = foundVariant == null ? "" : foundVariant.getId();
        double taxRate = foundVariant == null ? 0.0 : foundVariant.getTaxRate();
        // Without backorder, the requested quantity is capped at stock. With 3 in stock and 5
        // requested, product2's quantity becomes 3 before it is used below. The cap changes the
        // passed product itself.
        if (foundVariant != null && !foundVariant.isBackorder() && foundVariant.getInStock() < product2.getQuantity()) {
            product2.setQuantity(foundVariant.getInStock());
        }
        // An entry counts as the same only when product id, variant id and options all match. If 2
        // are already in the cart and 3 are added, updateQuantity receives 5. The stock cap above
        // applies to the added amount, not to this sum.
        CartItem basketItem = fragment.cartHelper.findCartItem(product2.getId(), variantId, selectedOptions);
        if (basketItem != null) {
            int quantity = basketItem.getQuantity();
            fragment.cartHelper.updateQuantity(product2.getId(), variantId, selectedOptions, product2.getQuantity() + quantity, true);
        } else {
            fragment.cartHelper.addVariant(product2, details, variantId, selectedOptions, AppUtils.findMatchingNames(details.getOptions(), selectedOptions), taxRate, product2.getQuantity());
        }
        // Badge counts are read again after the change, and pushed both to the top bar and to
        // MainActivity so both show the same numbers.
        fragment.topBar.updateCart(fragment.cartHelper.getWishlistCount(), fragment.cartHelper.getCartCount());
        ((MainActivity) fragment.host).updateBadgeCounts(fragment.cartHelper.getWishlistCount(), fragment.cartHelper.getCartCount());
        Snackbar addedToCart = SnackbarHelper.make(fragment.fragmentCoordinator, com.bumptech.glide.e_2.f(R.string.snackbar_item_added_to_cart), -1);
        addedToCart.setAction(com.bumptech.glide.e_2.f(R.string.snackbar_open), new OptionClickListener(fragment, 1));
        fragment.addedToCartSnackbar = addedToCart;
        addedToCart.show();
    }

    // Asks for the first option that is not chosen yet
    public static void showVariantOptions(ProductListFragment fragment, Product2 product2, ProductDetails productDetails, ArrayList selectedOptions) {
        // Options that the selection already covers are skipped. The break after the first
        // uncovered option runs whether or not a dialog opened, so at most one dialog appears per
        // call, and none appears when every option is covered.
        for (ProductOption productOption : productDetails.getOptions()) {
            if (AppUtils.hasAnyOptionIn(productOption, selectedOptions)) {
                continue;
            }
            OptionValue optionValue = AppUtils.findMatchingValue(productOption, selectedOptions);
            String variantId = optionValue == null ? null : optionValue.getId();
            // Builds the dialog entries for this option from the variants. When the list comes
            // back empty, no dialog is shown and the loop still ends.
            ArrayList nextOptionValues = AppUtils.buildOptionItems(productOption, variantId, productDetails.getVariants());
            if (!nextOptionValues.isEmpty()) {
                // A copy of the selection without the current value is used to mark which entries
                // still lead to an existing variant. The caller's selectedOptions list is not
                // changed by this filtering.
                ArrayList tempOptions = new ArrayList<>(selectedOptions);
                tempOptions.remove(variantId);
                AppUtils.updateOptionStatesFiltered(tempOptions, nextOptionValues, productDetails.getVariants(), AppUtils.findVariantsWithOptions(productDetails.getVariants(), tempOptions), 2);
                SpinnerItemsDialog dialog = SpinnerItemsDialog.newInstance(nextOptionValues, productOption.getName(), false);
                // The listener receives the selection, the current value id, the details, the
                // product and the dialog itself. The choice made in the dialog can then build on
                // the same state.
                dialog.listener = new VariantOptionListener(fragment, selectedOptions, variantId, productDetails, product2, dialog, 1);
                androidx.fragment.app.r0_2 fm = fragment.F();
                androidx.fragment.app.a_2 ft = NavigationHelper.beginTransaction(fm, fm);
                ft.f(0, dialog, SpinnerItemsDialog.class.getSimpleName(), 1);
                ft.e(true);
            }
            break;
        }
    }

    /**
     * Resolves text from the search field through getProductByUrl. Unlike the list loaders, it
     * leaves productsLoading and the paging fields untouched and only shows the dimmed progress
     * overlay. That overlay appears only when a progress bar exists and is not already visible.
     */
    public final void loadByInput(String searchText) {
        // Offline, no request is made. The snackbar's retry listener carries the same text, and
        // noConnectionSnackbar keeps it so dismissMessages can close it.
        if (!ApptonizeApplication.instance.isNetworkConnected()) {
            Snackbar retry = SnackbarHelper.make(fragmentCoordinator, com.bumptech.glide.e_2.f(R.string.snackbar_no_connection), -2);
            retry.setAction(com.bumptech.glide.e_2.f(R.string.snackbar_retry), new ViewClickListener(this, 17, searchText));
            noConnectionSnackbar = retry;
            retry.show();
        } else {
            if (progressBar != null && progressBar.getVisibility() != View.VISIBLE) {
                progressDimmedBackground.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
            }
            suggestionsCall = AppUtils.createApiService(0, false).getProductByUrl(searchText);
            suggestionsCall.enqueue(new ResponseHandler(this, 10, searchText));
        }
    }

    /**
     * A lookbook arrives in one request with no offset or count. It therefore always uses the full
     * loader and never the appended placeholder that the paged loaders use.
     */
    public final void loadLookbook(Context context, long lookbookId) {
        if (!ApptonizeApplication.instance.isNetworkConnected()) {
            Snackbar retry = SnackbarHelper.make(fragmentCoordinator, com.bumptech.glide.e_2.f(R.string.snackbar_no_connection), -2);
            retry.setAction(com.bumptech.glide.e_2.f(R.string.snackbar_retry), new ProductListClickListener(this, context, lookbookId, 0));
            noConnectionSnackbar = retry;
            retry.show();
        } else {
            productsLoading = true;
            productsLoadingFailed = false;
            showLoader();
            lookbookCall = AppUtils.createApiService(0, false).getLookbook(lookbookId);
            lookbookCall.enqueue(new ContentLoadCallback(this, context, lookbookId, 1));
        }
    }

    /**
     * Requests one page of a brand's products. When some products are already shown, a placeholder
     * is appended to the list; otherwise the full loader covers the page. The callback receives
     * the same offset, count and sorting for its own use.
     */
    public final void loadProductsByBrand(Context context, long brandId, int offset, int count, SortingType sortingType) {
        if (!ApptonizeApplication.instance.isNetworkConnected()) {
            Snackbar retry = SnackbarHelper.make(fragmentCoordinator, com.bumptech.glide.e_2.f(R.string.snackbar_no_connection), -2);
            retry.setAction(com.bumptech.glide.e_2.f(R.string.snackbar_retry), new ContextClickListener3(this, context, brandId, offset, count, sortingType, 0));
            noConnectionSnackbar = retry;
            retry.show();
        } else {
            productsLoading = true;
            productsLoadingFailed = false;
            if (!loadedProducts.isEmpty()) {
                // View.post queues the append to run later on the UI thread rather than inside
                // this call. The runnable's second argument differs per loader: 1 here, 2 for
                // category, 3 for ids, 0 for search.
                productsRecycler.post(new AppendPlaceholderRunnable(this, 1));
            } else {
                showLoader();
            }
            brandCall = AppUtils.createApiService(0, false).getProductsByBrand(brandId, offset, count,
                    sortingType == null ? null : sortingType.apiValue);
            brandCall.enqueue(new ProductListLoadCallback(this, context, brandId, offset, count, sortingType, 1));
        }
    }

    /**
     * Category version of the paged load, with the same offline, loading-flag and loader rules as
     * the brand load. openCategory and b0 call it with a count of 100.
     */
    public final void loadProductsByCategory(Context context, long categoryId, int offset, int count, SortingType sortingType) {
        if (!ApptonizeApplication.instance.isNetworkConnected()) {
            Snackbar retry = SnackbarHelper.make(fragmentCoordinator, com.bumptech.glide.e_2.f(R.string.snackbar_no_connection), -2);
            retry.setAction(com.bumptech.glide.e_2.f(R.string.snackbar_retry), new ContextClickListener3(this, context, categoryId, offset, count, sortingType, 1));
            noConnectionSnackbar = retry;
            retry.show();
        } else {
            productsLoading = true;
            productsLoadingFailed = false;
            if (!loadedProducts.isEmpty()) {
                productsRecycler.post(new AppendPlaceholderRunnable(this, 2));
            } else {
                showLoader();
            }
            categoryCall = AppUtils.createApiService(0, false).getProductsByCategory(categoryId, offset, count, sortingType == null ? null : sortingType.apiValue);
            categoryCall.enqueue(new ProductListLoadCallback(this, context, categoryId, offset, count, sortingType, 0));
        }
    }

    /**
     * Sends the id list in a JSON body instead of query parameters. For ids {5, 9}, offset 0,
     * count 100 and no category or sorting, the body is {"ids":[5,9],"offset":0,"quantity":100}.
     */
    public final void loadProductsByIds(Context context, long[] productIds, int offset, int count, SortingType sortingType,
                                        Long categoryId, Boolean isPostSortingProductsLoading) {
        if (!ApptonizeApplication.instance.isNetworkConnected()) {
            Snackbar retry = SnackbarHelper.make(fragmentCoordinator, com.bumptech.glide.e_2.f(R.string.snackbar_no_connection), -2);
            retry.setAction(com.bumptech.glide.e_2.f(R.string.snackbar_retry), new ActionClickListener6(this, context, productIds, offset, count, sortingType, categoryId, isPostSortingProductsLoading, 0));
            noConnectionSnackbar = retry;
            retry.show();
        } else {
            productsLoading = true;
            productsLoadingFailed = false;
            if (!loadedProducts.isEmpty()) {
                productsRecycler.post(new AppendPlaceholderRunnable(this, 3));
            } else {
                showLoader();
            }
            JSONObject productIdsObject = new JSONObject();
            try {
                productIdsObject.put("ids", new JSONArray(productIds));
                productIdsObject.put("offset", offset);
                productIdsObject.put("quantity", count);
                // org.json removes a key when it is given a null value, so categoryid and sorting
                // are simply left out of the body when absent.
                productIdsObject.put("categoryid", categoryId == null ? null : Long.valueOf(categoryId.longValue()));
                productIdsObject.put("sorting", sortingType != null ? sortingType.apiValue : null);
            } catch (JSONException e) {
                // A JSONException is only logged; the object filled so far is still turned into
                // the body and sent.
                ViewUtils.logException(e);
            }
            String productIdsJson = productIdsObject.toString();
            Pattern typePattern = c0_2.d;
            // The body is sent with the media type "application/json; charset=utf-8".
            l0_2 requestBody = RequestBodies.create(productIdsJson, MediaTypes.parse("application/json; charset=utf-8"));
            productsByIdsCall = AppUtils.createApiService(0, false).getProductsByIds(requestBody);
            productsByIdsCall.enqueue(new ProductListCallback(this, context, productIds, offset, count, sortingType, categoryId, isPostSortingProductsLoading));
        }
    }

    /**
     * Builds the search query from the given filters. Only input, offset and quantity are always
     * present; sorting, category, brand and price are added only when given.
     */
    public final void loadProductsBySearch(Context context, String searchText, Long brandId, Long categoryId, Double[] price, int offset,
                                           int count, SortingType sortingType) {
        if (!ApptonizeApplication.instance.isNetworkConnected()) {
            Snackbar retry = SnackbarHelper.make(fragmentCoordinator, com.bumptech.glide.e_2.f(R.string.snackbar_no_connection), -2);
            retry.setAction(com.bumptech.glide.e_2.f(R.string.snackbar_retry), new CheckoutClickListener3(this, context, searchText, brandId, categoryId, price, offset, count, sortingType, 0));
            noConnectionSnackbar = retry;
            retry.show();
        } else {
            productsLoading = true;
            productsLoadingFailed = false;
            if (!loadedProducts.isEmpty()) {
                productsRecycler.post(new AppendPlaceholderRunnable(this, 0));
            } else {
                showLoader();
            }
            HashMap<String, String> searchParams = new HashMap<>();
            searchParams.put("input", searchText);
            searchParams.put("offset", String.valueOf(offset));
            searchParams.put("quantity", String.valueOf(count));
            if (sortingType != null) {
                searchParams.put("sorting", sortingType.apiValue);
            }
            if (categoryId != null) {
                searchParams.put("categoryid", String.valueOf(categoryId));
            }
            if (brandId != null) {
                searchParams.put("brandid", String.valueOf(brandId));
            }
            // The price range is sent only with exactly two bounds. {10.0, 50.0} becomes pricefrom
            // "10.0" and priceto "50.0"; a one-element array sends no price at all.
            if (price != null && price.length == 2) {
                searchParams.put("pricefrom", String.valueOf(price[0]));
                searchParams.put("priceto", String.valueOf(price[1]));
            }
            searchCall = AppUtils.createApiService(0, false).searchProducts(searchParams);
            searchCall.enqueue(new SearchCallback(this, context, searchText, brandId, categoryId, price, offset, count, sortingType));
        }
    }

    /**
     * Cancels every call still held. Only the list-loading calls (search, category, brand, ids,
     * lookbook) also reset productsLoading and productsLoadingFailed. The detail and suggestion
     * calls leave those flags alone because they never set them.
     */
    public final void cancelRequests() {
        if (searchCall != null) {
            searchCall.cancel();
            productsLoading = false;
            productsLoadingFailed = false;
        }
        if (categoryCall != null) {
            categoryCall.cancel();
            productsLoading = false;
            productsLoadingFailed = false;
        }
        if (brandCall != null) {
            brandCall.cancel();
            productsLoading = false;
            productsLoadingFailed = false;
        }
        if (productsByIdsCall != null) {
            productsByIdsCall.cancel();
            productsLoading = false;
            productsLoadingFailed = false;
        }
        if (productDetailCall != null) {
            productDetailCall.cancel();
        }
        if (lookbookCall != null) {
            lookbookCall.cancel();
            productsLoading = false;
            productsLoadingFailed = false;
        }
        if (suggestionsCall != null) {
            suggestionsCall.cancel();
        }
    }

    // Drops categories from the history until one with subcategories is on top
    public final void navigateToParentCategory() {
        // Needs at least two entries, since the last entry is read after removal; onBackClick only
        // calls this with more than one. The loop stops after removing an entry that has
        // subcategories, or once one entry is left. For [A, B(with subs), C, D], it removes D and
        // C and opens B. For [A, B(with subs)], it removes B and opens A.
        if (!selectedCategoriesHistory.isEmpty()) {
            do {
                if (selectedCategoriesHistory.remove(selectedCategoriesHistory.size() - 1).getSubCategories() != null
                        || selectedCategoriesHistory.size() <= 1) {
                    break;
                }
            } while (selectedCategoriesHistory.get(selectedCategoriesHistory.size() - 1).getSubCategories() == null);
            ((MainActivity) host).filterList = selectedCategoriesHistory;
            // openCategory resets paging, clears the list and requests the new top category's
            // first page.
            openCategory(selectedCategoriesHistory.get(selectedCategoriesHistory.size() - 1).getId());
            // If any remaining entry still has subcategories, the search bar lists the nearest
            // such list under the new top category; otherwise the bar is hidden.
            ArrayList<Category> subCategories = findSubCategories();
            if (subCategories != null) {
                searchBar.showSubCategories(selectedCategoriesHistory.get(selectedCategoriesHistory.size() - 1).getId(), subCategories);
                return;
            }
            searchBar.view.setVisibility(View.GONE);
        }
    }

    /**
     * Switches the list to another row/grid style. It marks the matching layout button, rebinds
     * the adapter with the new style, replaces the layout manager and decorations, and rebuilds
     * the placeholder for the style. Without force, a call with the style already in use returns
     * at once.
     */
    public final void applyPreviewType(LayoutStyle previewType, Context context, boolean force) {
        if (this.previewType == previewType && !force) {
            return;
        }
        this.previewType = previewType;
        // Button i is highlighted only when AppConfigHelper.getPreviewTypes()[i] is the new style.
        // With types [A, B] and style B, button 1 gets the rectangle background and button 0 loses
        // it.
        ArrayList<ImageView> imageViewsList = new DefaultItemList(this, 0);
        for (int i = 0; i < imageViewsList.size(); i++) {
            if (AppConfigHelper.getPreviewTypes().length > i && previewType == AppConfigHelper.getPreviewTypes()[i]) {
                imageViewsList.get(i).setBackgroundResource(R.drawable.background_rectangle);
            } else {
                imageViewsList.get(i).setBackgroundResource(0);
            }
        }
        ProductOverviewAdapter adapter = productsAdapter;
        adapter.overviewType = this.previewType;
        // The adapter is set again after its type changes, and item animations are turned off.
        productsRecycler.setAdapter(adapter);
        productsRecycler.setItemAnimator(null);
        // All old decorations are removed first, so switching styles does not stack spacing from
        // earlier styles.
        while (productsRecycler.getItemDecorationCount() > 0) {
            productsRecycler.removeItemDecorationAt(0);
        }
        switch (previewType) {
            case OVERVIEW_IMAGELEFT_1:
            case OVERVIEW_IMAGELEFT_2:
            case OVERVIEW_IMAGELEFT_3:
            case OVERVIEW_IMAGELEFT_4:
            case OVERVIEW_IMAGELEFT_5:
            case OVERVIEW_1_ROW_1:
            case OVERVIEW_1_ROW_2: {
                // The image-left and single-row styles use a one-column linear list. Spacing is
                // added only when AppConfigHelper has a divider style for the type, with the same
                // size on both axes.
                ViewUtils.setLinearLayout(1, productsRecycler);
                DividerStyle decorationConfig = AppConfigHelper.getDividerStyle(this.previewType);
                if (decorationConfig != null) {
                    float size = decorationConfig.size;
                    productsRecycler.addItemDecoration(new SpacingDecoration(context, decorationConfig.color, size, size));
                }
                break;
            }
            case OVERVIEW_S_ROW_1:
            case OVERVIEW_2_ROW_1:
            case OVERVIEW_2_ROW_2:
            case OVERVIEW_2_ROW_3:
            case OVERVIEW_2_ROW_4:
            case OVERVIEW_2_ROW_5:
            case OVERVIEW_2_ROW_6:
            case OVERVIEW_2_ROW_7:
            case OVERVIEW_2_ROW_8_DUPLICATE_OF_OVERVIEW_2_ROW_4:
            case OVERVIEW_2_ROW_9_DUPLICATE_OF_OVERVIEW_2_ROW_7:
            case OVERVIEW_2_ROW_10:
            case OVERVIEW_2_ROW_11:
            case OVERVIEW_2_ROW_13:
            case OVERVIEW_2_ROW_D1:
            case OVERVIEW_3_ROW_1:
            case OVERVIEW_3_ROW_2: {
                // Grid styles take their column count from the style's spanCount(), with a
                // ContentSpanSizeLookup that is given this fragment. Spacing follows the same
                // divider-style rule as the linear case.
                GridLayoutManager manager = new GridLayoutManager(G(), this.previewType.spanCount());
                manager.setSpanSizeLookup(new ContentSpanSizeLookup(2, this));
                productsRecycler.setLayoutManager(manager);
                DividerStyle decorationConfig = AppConfigHelper.getDividerStyle(this.previewType);
                if (decorationConfig != null) {
                    float size = decorationConfig.size;
                    productsRecycler.addItemDecoration(new SpacingDecoration(context, decorationConfig.color, size, size));
                }
                break;
            }
            // Other styles keep whatever layout manager the list already had.
            default:
                break;
        }
        // The placeholder is rebuilt so its shape matches the new style.
        placeholderLoader = ProductOverviewAdapter.createHolderForType(this.previewType, productsRecycler);
    }

    /**
     * Switches the page to another category. It closes messages and cancels requests first;
     * cancelRequests clears the loading flags, and the paging state is then reset to a blank first
     * page. Title and item count are cleared before the new request is sent.
     */
    public final void openCategory(long categoryId) {
        dismissMessages();
        cancelRequests();
        com.bumptech.glide.f_2.b();

        totalItemsCount = null;
        loadedProductsListSize = 0;
        loadedProducts.clear();
        productsAdapter.d();
        productsLoadingOffset = 0;
        productsLoading = false;
        productsLoadingFailed = false;
        productsListFinished = false;

        toolbarTitle = null;

        productsIds = null;
        isFirebaseEventSent = false;
        loadingType = ProductQueryType.BY_CATEGORY_ID;
        selectedCategoryId = categoryId;

        updateTitle(null);
        updateItemsCount(totalItemsCount);
        // The first page starts at offset 0 and asks for 100 items, the same page size b0 uses.
        loadProductsByCategory(G(), selectedCategoryId, productsLoadingOffset, 100, sortingType);

        // MainActivity gets the new category id and loading kind so its own state matches this
        // page.
        MainActivity activity = (MainActivity) host;
        activity.selectedCategoryId = selectedCategoryId;
        activity.productOverviewLoadingType = loadingType;
    }

    /**
     * true replaces the list with the "no products" text; false shows the list and hides the text.
     * The error text itself is only set in the true case.
     */
    public final void showNoProducts(boolean isEmpty) {
        if (isEmpty) {
            errorMessage.setText(com.bumptech.glide.e_2.f(R.string.no_products_found));
            productsRecycler.setVisibility(View.GONE);
            errorMessage.setVisibility(View.VISIBLE);
        } else {
            errorMessage.setVisibility(View.GONE);
            productsRecycler.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Walks the category path from the current category back towards the root and returns the
     * first non-empty subcategory list. For [A(with subs), B(none), C(empty)] it returns A's list.
     * It returns null when no entry has any.
     */
    public final ArrayList<Category> findSubCategories() {
        for (int i = selectedCategoriesHistory.size() - 1; i >= 0; i--) {
            if (selectedCategoriesHistory.get(i).getSubCategories() != null &&
                    !selectedCategoriesHistory.get(i).getSubCategories().isEmpty()) {
                return selectedCategoriesHistory.get(i).getSubCategories();
            }
        }
        return null;
    }

    /**
     * Closes the sorting dialog when it is showing and dismisses every snackbar field that is set.
     * openCategory calls it before a reload, and a0 calls it when leaving.
     */
    public final void dismissMessages() {
        Dialog dialog = sortingDialog;
        if (dialog != null && dialog.isShowing()) {
            sortingDialog.dismiss();
        }
        if (noConnectionSnackbar != null) {
            noConnectionSnackbar.dismiss();
        }
        if (retrySnackbar != null) {
            retrySnackbar.dismiss();
        }
        if (addedToCartSnackbar != null) {
            addedToCartSnackbar.dismiss();
        }
        if (generalSnackbar != null) {
            generalSnackbar.dismiss();
        }
    }

    /**
     * Opens the system chooser for a plain-text share of the given link. FLAG_ACTIVITY_NEW_TASK is
     * added to the share intent, and the chooser is passed to r0.
     */
    public final void shareText(String decodedLink) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, decodedLink);
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        r0(Intent.createChooser(share, com.bumptech.glide.e_2.f(R.string.share_with)));
    }

    /**
     * Every branch must be mirrored in updateLoaderVisibility. LOADER_3 hides the app bar and sheet. LOADER_1
     * hides list, error and progress without showing any spinner. The default style shows the
     * progress bar only once and skips a null bar.
     */
    public final void showLoader() {
        if (AppConfigHelper.getLoaderStyle() == LoaderStyle.LOADER_3) {
            CartLoader loader = overlayLoader;
            // Both LOADER_3 parts are started or shown only when not already active, so repeated
            // calls during paging do not restart them.
            if (!loader.running) {
                loader.start();
            }
            if (!placeholderLoader.isShowing()) {
                placeholderLoader.show();
            }
            appBar.setVisibility(View.GONE);
            contentBottomSheet.setVisibility(View.GONE);
        } else if (AppConfigHelper.getLoaderStyle() == LoaderStyle.LOADER_1) {
            productsRecycler.setVisibility(View.GONE);
            errorMessage.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        } else {
            if (progressBar != null && progressBar.getVisibility() != View.VISIBLE) {
                productsRecycler.setVisibility(View.GONE);
                errorMessage.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Both bars show the count only when it is known and the overview page config allows it.
     * Otherwise both are set to null. Either bar may be absent, so each is checked separately.
     */
    public final void updateItemsCount(Integer itemsCount) {
        if (itemsCount == null || !com.bumptech.glide.f_2.C().getOverviewPage().isShowNumberOfItems()) {
            if (topBar != null) {
                topBar.setItemsCount(null);
            }
            if (sortFilterBar != null) {
                sortFilterBar.setItemCount(null);
            }
        } else {
            if (topBar != null) {
                topBar.setItemsCount(itemsCount);
            }
            if (sortFilterBar != null) {
                sortFilterBar.setItemCount(itemsCount);
            }
        }
    }

    /**
     * A blank or null title clears both bars. The category label uses INVISIBLE, so it keeps its
     * space in the sort/filter bar layout.
     */
    public final void updateTitle(String toolbarTitle) {
        if (toolbarTitle == null || toolbarTitle.trim().isEmpty()) {
            if (topBar != null) {
                topBar.setTitle(null);
            }
            if (sortFilterBar != null) {
                if (sortFilterBar.categoryTitle != null) {
                    sortFilterBar.categoryTitle.setText("");
                    sortFilterBar.categoryTitle.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            if (topBar != null) {
                topBar.setTitle(toolbarTitle);
            }
            if (sortFilterBar != null) {
                if (sortFilterBar.categoryTitle != null) {
                    sortFilterBar.categoryTitle.setText(toolbarTitle);
                    sortFilterBar.categoryTitle.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Stores E() cast to ProductsView as host. A mismatch is recorded with FirebaseCrashlytics and
     * rethrown with a message naming the interface it needs.
     */
    @Override
    public final void T(Context context) {
        super.T(context);
        try {
            host = (ProductsView) E();
        } catch (ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            throw new ClassCastException(E().toString() + " must implement " + ProductsView.class.getSimpleName());
        }
    }

    /**
     * Saved state wins over the bundle in x, and the two branches read different key sets. The
     * saved keys are the ones c0 writes. The bundle in x must be present on first creation, and
     * its missing ids default to -1.
     */
    @Override
    public final void U(Bundle savedInstanceState) {
        super.U(savedInstanceState);
        if (savedInstanceState != null) {
            //... After config change
            openedItemPosition = savedInstanceState.getInt("openedItemAdapterPosition");
            productWasOpened = new AtomicBoolean(savedInstanceState.getBoolean("isProductWasOpened"));
            transitionStarted = new AtomicBoolean(savedInstanceState.getBoolean("postponedEnterTransitionStarted"));
            // -1 is the marker c0 writes for an unknown total, so it becomes null again here.
            totalItemsCount = savedInstanceState.getInt("totalItemsCount") == -1 ? null : Integer.valueOf(savedInstanceState.getInt("totalItemsCount"));
            loadedProductsListSize = savedInstanceState.getInt("loadedProductsListSize");
            // Lists are not stored in the bundle directly. The bundle holds a UUID string, and
            // CacheHelper returns the list stored under it.
            loadedProducts = CacheHelper.getArrayList(savedInstanceState.getString("loadedProducts-uuid"), Product2.CREATOR, true, null);
            productsLoadingOffset = savedInstanceState.getInt("productsLoadingOffset");
            productsLoading = savedInstanceState.getBoolean("isProductsLoading");
            productsLoadingFailed = savedInstanceState.getBoolean("isProductsLoadingFailed");
            productsListFinished = savedInstanceState.getBoolean("isProductsListFinished");
            previewType = (LayoutStyle) savedInstanceState.getSerializable("productsPreviewType");
            sortingType = (SortingType) savedInstanceState.getSerializable("productsSortingType");
            loadingType = (ProductQueryType) savedInstanceState.getSerializable("productsLoadingType");
            pageType = (PageType) savedInstanceState.getSerializable("pageType");
            toolbarTitle = savedInstanceState.getString("toolbarTitleString");
            searchInput = savedInstanceState.getString("searchInput");
            searchPrice = savedInstanceState.getDoubleArray("searchPrice");
            searchBrandId = savedInstanceState.getLong("searchBrandId");
            searchCategoryId = savedInstanceState.getLong("searchCategoryId");
            selectedNavDrawerId = savedInstanceState.getLong("selectedNavDrawerId");
            selectedCategoryId = savedInstanceState.getLong("selectedCategoryId");
            selectedBrandId = savedInstanceState.getLong("selectedBrandId");
            selectedLookbookId = savedInstanceState.getLong("selectedLookbookId");
            selectedCategoriesHistory = CacheHelper.getArrayList(savedInstanceState.getString("selectedCategoriesIdsHistory-uuid"), Category.CREATOR, true, null);
            loadedBrandName = savedInstanceState.getString("loadedBrandName");
            productsIds = savedInstanceState.getLongArray("productsIds");
            forceHideSortFilter = savedInstanceState.getBoolean("forceHideSortFilter");
            useAlternativeNavigation = savedInstanceState.getBoolean("useAlternativeNavigation");
            // A non-zero byte means a stack was saved. Its size and one UUID key per level, ending
            // in the level index, are then read back.
            if (savedInstanceState.getByte("navigationDrawerStackIsNull") != 0) {
                navigationDrawerStack = new Stack<>();
                int navigationDrawerStackCount = savedInstanceState.getInt("navigationDrawerStackSize");
                for (int i = 0; i < navigationDrawerStackCount; i++) {
                    navigationDrawerStack.add(CacheHelper.getArrayList(savedInstanceState.getString("navigationDrawerStack-uuid-i" + i), DrawerMenu.CREATOR, true, null));
                }
            } else {
                navigationDrawerStack = null;
            }
            isFirebaseEventSent = savedInstanceState.getBoolean("isFirebaseAnalyticsViewEventSent");
        } else {
            //... If first creation
            Bundle arguments = x;
            if (arguments == null) {
                // Fails fast when the bundle in x is missing, because every field below comes from
                // it.
                throw new IllegalArgumentException("getArguments() == null");
            }
            previewType = (LayoutStyle) arguments.getSerializable("productsPreviewType");
            sortingType = (SortingType) arguments.getSerializable("productsSortingType");
            loadingType = (ProductQueryType) arguments.getSerializable("productsLoadingType");
            pageType = (PageType) arguments.getSerializable("pageType");
            toolbarTitle = arguments.getString("toolbarTitle");
            searchInput = arguments.getString("searchInput");
            searchPrice = arguments.getDoubleArray("searchPrice");
            searchBrandId = arguments.getLong("searchBrandId", -1);
            searchCategoryId = arguments.getLong("searchCategoryId", -1);
            selectedNavDrawerId = arguments.getLong("selectedNavDrawerId", -1);
            selectedCategoryId = arguments.getLong("selectedCategoryId", -1);
            selectedCategoriesHistory = CacheHelper.getArrayList(arguments.getString("selectedCategoriesIdsHistoryUuid"), Category.CREATOR, true, null);
            // The history is rebuilt from the category tree when none was passed, or when its last
            // entry is not the selected category. A passed [10, 20] with selectedCategoryId 30 is
            // replaced by the tree path to 30.
            if (selectedCategoriesHistory == null) {
                selectedCategoriesHistory = new ArrayList<>(CompatUtils.findCategoryPath(selectedCategoryId, com.bumptech.glide.f_2.B()));
            } else if (selectedCategoriesHistory.isEmpty() || selectedCategoriesHistory.get(selectedCategoriesHistory.size() - 1).getId() != selectedCategoryId) {
                selectedCategoriesHistory.clear();
                selectedCategoriesHistory.addAll(new ArrayList<>(CompatUtils.findCategoryPath(selectedCategoryId, com.bumptech.glide.f_2.B())));
            }
            selectedBrandId = arguments.getLong("selectedBrandId", -1);
            selectedLookbookId = arguments.getLong("selectedLookbookId", -1);
            productsIds = arguments.getLongArray("productsIds");
            forceHideSortFilter = arguments.getBoolean("forceHideSortFilter", false);
            useAlternativeNavigation = arguments.getBoolean("useAlternativeNavigation", false);
            // Same byte marker as in the saved-state branch, but the level keys here use the
            // "navigationDrawerStackUuid-i" prefix.
            if (arguments.getByte("navigationDrawerStackIsNull") != 0) {
                navigationDrawerStack = new Stack<>();
                int navigationDrawerStackCount = arguments.getInt("navigationDrawerStackSize");
                for (int i = 0; i < navigationDrawerStackCount; i++) {
                    navigationDrawerStack.add(CacheHelper.getArrayList(arguments.getString("navigationDrawerStackUuid-i" + i), DrawerMenu.CREATOR, true, null));
                }
            } else {
                navigationDrawerStack = null;
            }
        }
    }

    /**
     * Builds the whole page. It first pushes this page's selection into MainActivity, then creates
     * the bars, finds the views, sizes the dividers and creates the adapter. The adapter must
     * exist before applyPreviewType, which reads productsAdapter. Loaders, scroll, web view and
     * bottom-sheet listeners come after.
     */
    @Override
    public final View V(LayoutInflater inflater, ViewGroup container) {
        MainActivity activity = (MainActivity) host;
        boolean menuEnabled;
        // The drawer-lock flag is true when the configured top bar has a menu item, or else when
        // the bottom navigation has a MENU entry.
        if (!ToolbarController.hasMenuItem(com.bumptech.glide.f_2.C().getNavigation().getTopBarOverviewPage())) {
            menuEnabled = activity.bottomNavAdapter != null && activity.bottomNavAdapter.hasItem(BottomBarMenuType.MENU);
        } else {
            menuEnabled = true;
        }
        activity.setDrawerLocked(menuEnabled);
        activity.setBottomNavVisible(true);
        // MainActivity receives this page's selection and search state so the activity matches the
        // restored or new page.
        activity.selectedCategoryId = selectedCategoryId;
        activity.selectedBrandId = selectedBrandId;
        activity.filterList = selectedCategoriesHistory;
        activity.loadedBrandName = loadedBrandName;
        activity.selectedSearchInput = searchInput;
        activity.selectedSearchPrice = searchPrice;
        activity.selectedSearchBrandId = searchBrandId;
        activity.selectedSearchCategoryId = searchCategoryId;
        activity.productsOverviewAlternativeNavigation = useAlternativeNavigation;
        activity.navigationDrawerStack = navigationDrawerStack;
        // A saved drawer stack is cloned into the drawer controller. For a menu that is not
        // tabbed, the top level is shown again in the DrawerAdapter with the controller's current
        // selection.
        if (navigationDrawerStack != null) {
            NavigationDrawer drawer = activity.menuController;
            drawer.menuStack = NavigationDrawer.cloneMenuStack(navigationDrawerStack);
            if (!NavigationDrawer.isTabbedMenu()) {
                AbstractCollection stack = drawer.menuStack;
                if (stack != null && !stack.isEmpty()) {
                    ((DrawerAdapter) drawer.getRecycler(true).getAdapter()).setItems((List) drawer.menuStack.peek(), drawer.selectedIdentifier, drawer.selectedType);
                }
            }
        }
        activity.setDrawerTabState(2);
        activity.updateNavDrawerSelection(selectedNavDrawerId, null);
        activity.updateTabSelection(null);
        View view = inflater.inflate(R.layout.fragment_products_overview, container, false);

        // A fresh flag for each new view lets onItemReady start the transition again after the
        // view is rebuilt.
        transitionStarted = new AtomicBoolean();

        // The wishlist and cart counts are read once here and placed in the toolbar config's
        // marginTop and marginBottom fields.
        cartHelper = new BadgeCounter(inflater.getContext());

        LayoutConfig toolBarLayoutConfig = new LayoutConfig();
        toolBarLayoutConfig.headerView = view.findViewById(R.id.toolbar_container);
        toolBarLayoutConfig.topBarStyle = com.bumptech.glide.f_2.C().getNavigation().getTopBarOverviewPage();
        toolBarLayoutConfig.columnCount = 5;
        toolBarLayoutConfig.marginTop = cartHelper.getWishlistCount();
        toolBarLayoutConfig.marginBottom = cartHelper.getCartCount();
        toolBarLayoutConfig.leftPanel = this;
        toolBarLayoutConfig.rightPanel = new ShortLinkAction(this);
        topBar = new ToolbarController(toolBarLayoutConfig);

        // The page header is built only when AppConfigHelper returns a header definition for this
        // page.
        if (AppConfigHelper.getOverviewPageHeader() != null) {
            NodeHolder header = new NodeHolder(2);
            header.primary = view.findViewById(R.id.page_header_container);
            header.secondary = AppConfigHelper.getOverviewPageHeader();
            header.target = app.checkout.PageType.OVERVIEW;
            header.owner = new CallbackHolder(12, this);
            header.extra = com.bumptech.glide.f_2.z().getHeaderStyleOverviewPageHeader();
            header.attach();
        }

        // No search bar is built for SEARCH_1, and searchBar then stays null. A lookbook always
        // hides the bar. SEARCH_10_OVERVIEW shows subcategories only for the two category-based
        // kinds with a non-empty history and an entry that has subcategories.
        if (AppConfigHelper.getSearchSection() != SearchSection.SEARCH_1) {
            SearchBarConfig searchConfig = new SearchBarConfig();
            searchConfig.container = view.findViewById(R.id.appbar_search_bar_container);
            searchConfig.section = AppConfigHelper.getSearchSection();
            searchConfig.pageId = 2;
            searchConfig.inputListener = new ShortLinkAction(this);
            searchConfig.submitListener = new ShortLinkAction(this);
            searchConfig.clearListener = new ShortLinkAction(this);
            searchConfig.categoryListener = new ShortLinkAction(this);
            searchBar = new SearchBarHolder(searchConfig);
            if (loadingType == ProductQueryType.BY_LOOKBOOK_ID) {
                searchBar.view.setVisibility(View.GONE);
            } else if (AppConfigHelper.getSearchSection() == SearchSection.SEARCH_10_OVERVIEW) {
                if (!selectedCategoriesHistory.isEmpty() && (loadingType == ProductQueryType.BY_CATEGORY_ID || loadingType == ProductQueryType.BY_PRODUCTS_IDS_WITH_CATEGORY)) {
                    ArrayList<Category> subCategories = findSubCategories();
                    if (subCategories != null) {
                        searchBar.showSubCategories(selectedCategoryId, subCategories);
                        searchBar.view.setVisibility(View.VISIBLE);
                    } else {
                        searchBar.view.setVisibility(View.GONE);
                    }
                } else {
                    searchBar.view.setVisibility(View.GONE);
                }
            }
        }

        // The sort/filter bar is skipped for SORTFILTER_1, and sortFilterBar then stays null;
        // updateTitle and updateItemsCount check for that.
        if (AppConfigHelper.getSortFilterType() != SortFilterType.SORTFILTER_1) {
            androidx.emoji2.text.x_2 sortFilterConfig = new androidx.emoji2.text.x_2();
            sortFilterConfig.b = view.findViewById(R.id.appbar_sort_filter_container_main);
            sortFilterConfig.c = view.findViewById(R.id.appbar_sort_filter_container_small);
            sortFilterConfig.d = AppConfigHelper.getSortFilterType();
            sortFilterConfig.e = new BrandFilterHost(13, this);
            sortFilterConfig.a = forceHideSortFilter;
            sortFilterBar = new SortFilterViewHolder(sortFilterConfig);
        }

        // Looked up from E() rather than from this layout. Every snackbar in this page anchors on
        // this coordinator.
        fragmentCoordinator = E().findViewById(R.id.fragment_coordinator_layout);
        parentLayout = view.findViewById(R.id.parent_layout);
        productsCoordinator = view.findViewById(R.id.coordinator_layout);
        appBar = view.findViewById(R.id.appbar_layout);
        filterDivider = view.findViewById(R.id.filter_divider);
        viewsFiltersContainer = view.findViewById(R.id.views_filters_container);
        viewsContainer = view.findViewById(R.id.views_container);
        viewButton1 = view.findViewById(R.id.view_1);
        viewButton2 = view.findViewById(R.id.view_2);
        viewButton3 = view.findViewById(R.id.view_3);
        viewButton4 = view.findViewById(R.id.view_4);
        viewButton5 = view.findViewById(R.id.view_5);
        viewButton6 = view.findViewById(R.id.view_6);
        viewButton7 = view.findViewById(R.id.view_7);
        viewsDivider = view.findViewById(R.id.views_divider);
        productsRecycler = view.findViewById(R.id.products_overview_recyclerview);
        contentBottomSheet = view.findViewById(R.id.content_bottom_sheet);
        swipeUpIcon = view.findViewById(R.id.swipe_up_icon);
        contentWebView = view.findViewById(R.id.content_web_view);
        errorMessage = view.findViewById(R.id.error_message);
        progressDimmedBackground = view.findViewById(R.id.progress_bar_dimmed_background);
        progressBar = view.findViewById(R.id.progress_bar);

        Context viewContext = inflater.getContext();

        parentLayout.setBackgroundColor(AppConfigHelper.getBackgroundColor(viewContext));
        viewsFiltersContainer.setBackgroundColor(com.bumptech.glide.f_2.C().getLayout().getViewSelectionColorInt(viewContext));
        // Places the layout-button row at the start, centered, or before the small sort/filter
        // container, depending on the configured view selection. Other values keep the layout's
        // own params.
        switch (com.bumptech.glide.f_2.C().getOverviewPage().getViewSelection()) {
            case VIEW_1:
                RelativeLayout.LayoutParams paramsViewSelection1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                paramsViewSelection1.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
                paramsViewSelection1.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                viewsContainer.setLayoutParams(paramsViewSelection1);
                break;
            case VIEW_2:
                RelativeLayout.LayoutParams paramsViewSelection2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                paramsViewSelection2.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                paramsViewSelection2.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                viewsContainer.setLayoutParams(paramsViewSelection2);
                break;
            case VIEW_3:
                RelativeLayout.LayoutParams paramsViewSelection3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                paramsViewSelection3.addRule(RelativeLayout.START_OF, R.id.appbar_sort_filter_container_small);
                paramsViewSelection3.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                viewsContainer.setLayoutParams(paramsViewSelection3);
                break;
            default:
                break;
        }
        // The layout buttons appear only with more than one configured preview type and never for
        // a lookbook. With three types, buttons 0 to 2 get icons for their styles and the rest are
        // hidden. A style missing from the switch gets -1 as its icon resource.
        if (AppConfigHelper.getPreviewTypes().length > 1 && loadingType != ProductQueryType.BY_LOOKBOOK_ID) {
            viewsContainer.setVisibility(View.VISIBLE);
            ArrayList<ImageView> imageViewsList = new DefaultItemList(this, 1);
            for (int i = 0; i < imageViewsList.size(); i++) {
                if (AppConfigHelper.getPreviewTypes().length > i) {
                    imageViewsList.get(i).setVisibility(View.VISIBLE);
                    ImageView imageView = imageViewsList.get(i);
                    LayoutStyle style = AppConfigHelper.getPreviewTypes()[i];
                    int iconRes;
                    switch (style) {
                        case OVERVIEW_S_ROW_1:
                            iconRes = R.drawable.icon_1_2pr_imagetop;
                            break;
                        case OVERVIEW_IMAGELEFT_1:
                        case OVERVIEW_IMAGELEFT_2:
                        case OVERVIEW_IMAGELEFT_3:
                        case OVERVIEW_IMAGELEFT_4:
                        case OVERVIEW_IMAGELEFT_5:
                            iconRes = R.drawable.icon_1pr_imageleft;
                            break;
                        case OVERVIEW_1_ROW_1:
                        case OVERVIEW_1_ROW_2:
                            iconRes = R.drawable.icon_1pr_imagetop;
                            break;
                        case OVERVIEW_2_ROW_1:
                        case OVERVIEW_2_ROW_2:
                        case OVERVIEW_2_ROW_3:
                        case OVERVIEW_2_ROW_4:
                        case OVERVIEW_2_ROW_5:
                        case OVERVIEW_2_ROW_6:
                        case OVERVIEW_2_ROW_7:
                        case OVERVIEW_2_ROW_8_DUPLICATE_OF_OVERVIEW_2_ROW_4:
                        case OVERVIEW_2_ROW_9_DUPLICATE_OF_OVERVIEW_2_ROW_7:
                        case OVERVIEW_2_ROW_10:
                        case OVERVIEW_2_ROW_11:
                        case OVERVIEW_2_ROW_13:
                        case OVERVIEW_2_ROW_D1:
                            iconRes = R.drawable.icon_2pr_imagetop;
                            break;
                        case OVERVIEW_3_ROW_1:
                        case OVERVIEW_3_ROW_2:
                            iconRes = R.drawable.icon_3pr_imagetop;
                            break;
                        default:
                            iconRes = -1;
                            break;
                    }
                    imageView.setImageResource(iconRes);
                } else {
                    imageViewsList.get(i).setVisibility(View.GONE);
                }
            }
        } else {
            viewsContainer.setVisibility(View.GONE);
        }
        // Three cases. Forced hiding keeps the row only for layout buttons. A single type or a
        // lookbook, without SORTFILTER_5, hides the whole row. Otherwise the row is shown, and the
        // divider is shown unless the type is SORTFILTER_1.
        if (forceHideSortFilter) {
            filterDivider.setVisibility(View.GONE);
            viewsFiltersContainer.setVisibility(AppConfigHelper.getPreviewTypes().length > 1 && loadingType != ProductQueryType.BY_LOOKBOOK_ID ? View.VISIBLE : View.GONE);
        } else if ((AppConfigHelper.getPreviewTypes().length <= 1 || loadingType == ProductQueryType.BY_LOOKBOOK_ID)
                && AppConfigHelper.getSortFilterType() != SortFilterType.SORTFILTER_5) {
            filterDivider.setVisibility(View.GONE);
            viewsFiltersContainer.setVisibility(View.GONE);
            // With SEARCH_10_OVERVIEW and a sort type other than SORTFILTER_5, the search bar's
            // bottom padding is set to 0. Its other paddings are kept.
            if (AppConfigHelper.getSearchSection() == SearchSection.SEARCH_10_OVERVIEW && AppConfigHelper.getSortFilterType() != SortFilterType.SORTFILTER_5) {
                View searchView = searchBar.view;
                searchView.setPaddingRelative(searchView.getPaddingLeft(), searchBar.view.getPaddingTop(), searchBar.view.getPaddingRight(), 0);
            }
        } else {
            filterDivider.setVisibility(AppConfigHelper.getSortFilterType() != SortFilterType.SORTFILTER_1 ? View.VISIBLE : View.GONE);
            viewsFiltersContainer.setVisibility(View.VISIBLE);
            if (AppConfigHelper.getSearchSection() == SearchSection.SEARCH_10_OVERVIEW && AppConfigHelper.getSortFilterType() != SortFilterType.SORTFILTER_5) {
                View searchView = searchBar.view;
                searchView.setPaddingRelative(searchView.getPaddingLeft(), searchBar.view.getPaddingTop(), searchBar.view.getPaddingRight(), 0);
            }
        }

        Context context = inflater.getContext();

        updateTitle(toolbarTitle);
        updateItemsCount(totalItemsCount);

        errorMessage.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

        DividerStyle lineStyle = DividerStyle.DEFAULT_VIEW_LINE;
        filterDivider.setBackgroundColor(lineStyle.color);
        // The chained assignment sets the filter divider's height and keeps that value, so the
        // views divider gets the same height.
        int lineHeight = filterDivider.getLayoutParams().height = (int) lineStyle.size;

        viewsDivider.setBackgroundColor(lineStyle.color);
        viewsDivider.getLayoutParams().height = lineHeight;

        // The adapter is told whether this is a lookbook, and gets this fragment as its listener.
        productsAdapter = new ProductOverviewAdapter(loadedProducts, previewType, loadingType == ProductQueryType.BY_LOOKBOOK_ID, this);
        productsAdapter.r(true);

        // force is true because previewType already equals this.previewType here, and the setup
        // must still run once for the new view.
        applyPreviewType(previewType, context, true);

        // The overlay loader wraps the products coordinator. The placeholder is created again for
        // the current preview type.
        overlayLoader = AppUtils.wrapView(productsCoordinator);
        placeholderLoader = ProductOverviewAdapter.createHolderForType(previewType, productsRecycler);

        // Scroll events on the list go to a ProductListScrollListener built with this fragment and
        // the context.
        productsRecycler.addOnScrollListener(new ProductListScrollListener(this, context));

        // The content sheet's WebView gets the client from DescriptionWebView.createClient, with a
        // WebContentCallback bound to this fragment.
        contentWebView.setWebViewClient(DescriptionWebView.createClient(context, new WebContentCallback(12, this)));

        contentBottomSheet.setOnClickListener(new OptionClickListener(this, 0));

        // The bottom-sheet callback is a PanelSlideListener bound to this fragment.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(contentBottomSheet);
        PanelSlideListener bottomSheetListener = new PanelSlideListener(1, this);
        behavior.addBottomSheetCallback(bottomSheetListener);

        // Each layout button's FilterClickListener carries its own index, from 0 for the first
        // button to 6 for the last.
        viewButton1.setOnClickListener(new FilterClickListener(this, context, 0));
        viewButton2.setOnClickListener(new FilterClickListener(this, context, 1));
        viewButton3.setOnClickListener(new FilterClickListener(this, context, 2));
        viewButton4.setOnClickListener(new FilterClickListener(this, context, 3));
        viewButton5.setOnClickListener(new FilterClickListener(this, context, 4));
        viewButton6.setOnClickListener(new FilterClickListener(this, context, 5));
        viewButton7.setOnClickListener(new FilterClickListener(this, context, 6));

        ((MainActivity) host).updateBadgeCounts(cartHelper.getWishlistCount(), cartHelper.getCartCount());

        return view;
    }

    @Override
    public final void X() {
        U = true;
    }

    @Override
    public final void Y() {
        U = true;
        // Clears host; every later use of host must come before this point.
        host = null;
    }

    /**
     * Closes the sorting dialog and snackbars and cancels every request still held in the ApiCall
     * fields.
     */
    @Override
    public final void a0() {
        U = true;

        dismissMessages();

        cancelRequests();
    }

    /**
     * Called when the back button was tapped
     */
    @Override
    public final void onBackClick() {
        // With TOPBAR_35, SEARCH_10_OVERVIEW and more than one category in the path, back climbs
        // to a parent category instead of leaving the page. This applies only to the two
        // category-based kinds.
        if (com.bumptech.glide.f_2.C().getNavigation().getTopBarOverviewPage() == TopBarItem.TOPBAR_35 &&
                AppConfigHelper.getSearchSection() == SearchSection.SEARCH_10_OVERVIEW && selectedCategoriesHistory.size() > 1) {
            if (loadingType == ProductQueryType.BY_CATEGORY_ID || loadingType == ProductQueryType.BY_PRODUCTS_IDS_WITH_CATEGORY) {
                navigateToParentCategory();
                return;
            }
        }
        // Any other case opens the drawer when alternative navigation is on, and passes the back
        // press to MainActivity otherwise.
        if (useAlternativeNavigation) {
            ((MainActivity) host).menuController.openDrawer();
        } else {
            ((MainActivity) host).onBackPressed();
        }
    }

    /**
     * Runs each time this method is entered. It first decides whether the content sheet shows
     * category content. It then issues at most the one first-page request matching loadingType,
     * and only when nothing is loaded or loading yet.
     */
    @Override
    public final void b0() {
        U = true;

        ProductQueryType loadingType = this.loadingType;
        final ProductQueryType productQueryType = ProductQueryType.BY_SEARCH_INPUT;
        // Same category choice as in updateLoaderVisibility: searchCategoryId for search,
        // selectedCategoryId for the two category kinds, 0 otherwise.
        long postPageCategoryId = loadingType == productQueryType ? searchCategoryId : 0L;
        final ProductQueryType productQueryType2 = ProductQueryType.BY_CATEGORY_ID;
        final ProductQueryType productQueryType3 = ProductQueryType.BY_PRODUCTS_IDS_WITH_CATEGORY;

        if (loadingType == productQueryType2 || loadingType == productQueryType3) {
            postPageCategoryId = selectedCategoryId;
        }

        Category category = null;
        boolean hasContent = false;
        if (com.bumptech.glide.f_2.C().getOverviewPage().isShowContent()) {
            if (loadingType == productQueryType || loadingType == productQueryType2 || loadingType == productQueryType3) {
                category = CompatUtils.findCategory(postPageCategoryId, com.bumptech.glide.f_2.B());
                if (category != null && category.getContent() != null && !category.getContent().trim().isEmpty()) {
                    hasContent = true;
                }
            }
        }

        // With content, the list gets bottom padding equal to the sheet's minimum height, so its
        // last rows can scroll clear of the collapsed sheet. Without content, that padding goes
        // back to 0 and clipping is turned off.
        if (hasContent) {
            productsRecycler.setPaddingRelative(productsRecycler.getPaddingLeft(), productsRecycler.getPaddingTop(), productsRecycler.getPaddingRight(), (int) L().getDimension(R.dimen.item_product_overview_content_min_height));
            productsRecycler.setClipToPadding(true);
            BottomSheetBehavior.from(contentBottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED);
            contentBottomSheet.setVisibility(View.VISIBLE);
            // Each "--SPLIT--" marker becomes "</p>" before HtmlFormatter.wrap builds the page.
            // The page is loaded with a null base URL as UTF-8 HTML.
            String updatedHtml = HtmlFormatter.wrap(G(), category.getContent().replace("--SPLIT--", "</p>").trim(), true);
            contentWebView.loadDataWithBaseURL(null, updatedHtml, "text/html", "UTF-8", null);
        } else {
            productsRecycler.setPaddingRelative(productsRecycler.getPaddingLeft(), productsRecycler.getPaddingTop(), productsRecycler.getPaddingRight(), 0);
            productsRecycler.setClipToPadding(false);
            contentBottomSheet.setVisibility(View.GONE);
        }

        // A search page loads only from a blank state: not loading, not finished, offset 0 and no
        // products. A restored list is therefore not fetched again.
        if (this.loadingType == productQueryType && !productsLoading && !productsListFinished && productsLoadingOffset == 0 && loadedProducts.isEmpty()) {
            Context context = G();
            Double[] price = null;
            // Ids of zero or less mean "no filter" and are sent as null. The default -1 therefore
            // never reaches the request.
            Long brandId = searchBrandId <= 0L ? null : Long.valueOf(searchBrandId);
            Long categoryId = searchCategoryId <= 0L ? null : Long.valueOf(searchCategoryId);
            double[] searchPrice = this.searchPrice;
            // The price is forwarded only when it has two values that are not exactly {0.0, 1.01}.
            // {20.0, 80.0} is boxed into a Double[] through ArrayMapper; {0.0, 1.01} sends no
            // price.
            if (searchPrice != null && searchPrice.length == 2 && (searchPrice[0] != 0.0 || searchPrice[1] != 1.01)) {
                if (searchPrice.length == 0) {
                    price = LongArrayUtils.EMPTY_DOUBLE_OBJECT_ARRAY;
                } else {
                    price = new Double[searchPrice.length];
                    Arrays.setAll(price, new ArrayMapper(searchPrice));
                }
            }
            loadProductsBySearch(context, searchInput, brandId, categoryId, price, productsLoadingOffset, 100, sortingType);
        }

        // Category and brand pages use the same blank-state check and a first page of 100 items.
        if (this.loadingType == productQueryType2 && !productsLoading && !productsListFinished && productsLoadingOffset == 0 && loadedProducts.isEmpty()) {
            loadProductsByCategory(G(), selectedCategoryId, productsLoadingOffset, 100, sortingType);
        }

        if (this.loadingType == ProductQueryType.BY_BRAND_ID && !productsLoading && !productsListFinished && productsLoadingOffset == 0 && loadedProducts.isEmpty()) {
            loadProductsByBrand(G(), selectedBrandId, productsLoadingOffset, 100, sortingType);
        }

        // A lookbook needs only "not loading" and an empty list, since it has no offset or
        // finished state.
        if (this.loadingType == ProductQueryType.BY_LOOKBOOK_ID && !productsLoading && loadedProducts.isEmpty()) {
            loadLookbook(G(), selectedLookbookId);
        }

        // An empty id array shows "no products" without a request. A non-empty one clears that
        // message before the first 100 are requested with the current sorting.
        if (this.loadingType == ProductQueryType.BY_PRODUCTS_IDS) {
            if (productsIds.length != 0) {
                if (!productsLoading && !productsListFinished && productsLoadingOffset == 0 && productsIds.length != 0 && loadedProducts.isEmpty()) {
                    showNoProducts(false);
                    loadProductsByIds(G(), productsIds, productsLoadingOffset, 100, sortingType, null, null);
                }
            } else {
                showNoProducts(true);
            }
        }

        if (this.loadingType == ProductQueryType.BY_PRODUCTS_IDS_POST_SORTING) {
            if (productsIds.length != 0) {
                if (!productsLoading && !productsListFinished && productsLoadingOffset == 0 && productsIds.length != 0 && loadedProducts.isEmpty()) {
                    showNoProducts(false);
                    // The post-sorting kind sends no sorting type and marks the request with
                    // Boolean.TRUE.
                    loadProductsByIds(G(), productsIds, productsLoadingOffset, 100, null, null, Boolean.TRUE);
                }
            } else {
                showNoProducts(true);
            }
        }

        if (this.loadingType == productQueryType3) {
            if (productsIds.length != 0) {
                if (!productsLoading && !productsListFinished && productsLoadingOffset == 0 && productsIds.length != 0 && loadedProducts.isEmpty()) {
                    showNoProducts(false);
                    // The category kind of the id request adds selectedCategoryId to the body.
                    loadProductsByIds(G(), productsIds, productsLoadingOffset, 100, sortingType, selectedCategoryId, null);
                }
            } else {
                showNoProducts(true);
            }
        }
    }

    @Override
    public final void onCartClick() {
        ((MainActivity) host).openCategoryProducts(new ShoppingCartFragment(), null);
    }

    /**
     * Writes every field under the keys the saved-state branch of U reads. Lists go to CacheHelper
     * under a new random UUID each time, and only that UUID goes into the bundle. A null
     * totalItemsCount is stored as -1.
     */
    @Override
    public final void c0(Bundle outState) {
        outState.putInt("openedItemAdapterPosition", openedItemPosition);
        outState.putBoolean("isProductWasOpened", productWasOpened.get());
        outState.putBoolean("postponedEnterTransitionStarted", transitionStarted.get());
        outState.putInt("totalItemsCount", totalItemsCount == null ? -1 : totalItemsCount);
        outState.putInt("loadedProductsListSize", loadedProductsListSize);
        outState.putString("loadedProducts-uuid", UUID.randomUUID().toString());
        CacheHelper.putArrayList(outState.getString("loadedProducts-uuid"), loadedProducts);
        outState.putInt("productsLoadingOffset", productsLoadingOffset);
        outState.putBoolean("isProductsLoading", productsLoading);
        outState.putBoolean("isProductsLoadingFailed", productsLoadingFailed);
        outState.putBoolean("isProductsListFinished", productsListFinished);
        outState.putSerializable("productsPreviewType", previewType);
        outState.putSerializable("productsSortingType", sortingType);
        outState.putSerializable("productsLoadingType", loadingType);
        outState.putSerializable("pageType", pageType);
        outState.putString("toolbarTitleString", toolbarTitle);
        outState.putString("searchInput", searchInput);
        outState.putDoubleArray("searchPrice", searchPrice);
        outState.putLong("searchBrandId", searchBrandId);
        outState.putLong("searchCategoryId", searchCategoryId);
        outState.putLong("selectedNavDrawerId", selectedNavDrawerId);
        outState.putLong("selectedCategoryId", selectedCategoryId);
        outState.putLong("selectedBrandId", selectedBrandId);
        outState.putLong("selectedLookbookId", selectedLookbookId);
        outState.putString("selectedCategoriesIdsHistory-uuid", UUID.randomUUID().toString());
        CacheHelper.putArrayList(outState.getString("selectedCategoriesIdsHistory-uuid"), selectedCategoriesHistory);
        outState.putString("loadedBrandName", loadedBrandName);
        outState.putLongArray("productsIds", productsIds);
        outState.putBoolean("forceHideSortFilter", forceHideSortFilter);
        outState.putBoolean("useAlternativeNavigation", useAlternativeNavigation);
        // Byte 1 marks a saved drawer stack, followed by its size and one cache key per level.
        // Byte 0 marks a null stack, which U restores as null.
        if (navigationDrawerStack != null) {
            outState.putByte("navigationDrawerStackIsNull", (byte) 1);
            outState.putInt("navigationDrawerStackSize", navigationDrawerStack.size());
            for (int i = 0; i < navigationDrawerStack.size(); i++) {
                outState.putString(StringUtils.concat("navigationDrawerStack-uuid-i", i), UUID.randomUUID().toString());
                CacheHelper.putArrayList(outState.getString("navigationDrawerStack-uuid-i" + i), navigationDrawerStack.get(i));
            }
        } else {
            outState.putByte("navigationDrawerStackIsNull", (byte) 0);
        }
        outState.putBoolean("isFirebaseAnalyticsViewEventSent", isFirebaseEventSent);
    }

    /**
     * With options, the product's variants are fetched first, and RequestCallback continues from
     * there. Without options, the plain item is added at once.
     */
    public final void addProductToCart(Product2 item, boolean withOptions) {
        if (withOptions) {
            Context context = G();
            if (!ApptonizeApplication.instance.isNetworkConnected()) {
                // The offline snackbar here has no retry action. The add is simply dropped.
                noConnectionSnackbar = SnackbarHelper.make(fragmentCoordinator, com.bumptech.glide.e_2.f(R.string.snackbar_no_connection), -1);
                noConnectionSnackbar.show();
            } else {
                ProductOverviewAdapter adapter = productsAdapter;
                // Before the variants request, lastBoundId is set to the product id on the
                // adapter, and its d() method is called.
                adapter.lastBoundId = item.getId();
                adapter.d();
                productDetailCall = AppUtils.createApiService(0, false).getProductVariants(String.valueOf(item.getId()));
                productDetailCall.enqueue(new RequestCallback(this, context, item, 4));
            }
        } else {
            // A plain item is matched with variant id "" and an empty option list, the same shape
            // addVariantToCart uses when no variant matches. If 1 is in the cart and 2 are added,
            // the entry becomes 3.
            CartItem basketItem = cartHelper.findCartItem(item.getId(), "", new ArrayList<>());
            if (basketItem != null) {
                long id = item.getId();
                ArrayList options = new ArrayList<>();
                int quantity = basketItem.getQuantity();
                cartHelper.updateQuantity(id, "", options, item.getQuantity() + quantity, true);
            } else {
                cartHelper.addProduct(item.getQuantity(), item);
            }
            // Badges and the "added to cart" snackbar follow the same steps as addVariantToCart.
            // Its listener here gets 2 instead of 1.
            topBar.updateCart(cartHelper.getWishlistCount(), cartHelper.getCartCount());
            ((MainActivity) host).updateBadgeCounts(cartHelper.getWishlistCount(), cartHelper.getCartCount());
            Snackbar addedToCart = SnackbarHelper.make(fragmentCoordinator, com.bumptech.glide.e_2.f(R.string.snackbar_item_added_to_cart), -1);
            addedToCart.setAction(com.bumptech.glide.e_2.f(R.string.snackbar_open), new OptionClickListener(this, 2));
            addedToCartSnackbar = addedToCart;
            addedToCart.show();
        }
    }

    @Override
    public final void f0(Bundle outState) {
        // j0 is called only when a product was opened and animations are on with ANIMATION_2 and
        // shared transitions enabled, and only when products are loaded.
        if (productWasOpened.get() && AppConfigHelper.isAnimationEnabled()
                && AppConfigHelper.getAnimationStyle() == AnimationStyle.ANIMATION_2 && AppConfigHelper.isSharedTransitionEnabled()) {
            if (loadedProducts != null && !loadedProducts.isEmpty()) {
                j0();
            }
        }
    }

    /**
     * Called when the user has tapped the search icon
     */
    @Override
    public final void onSearchClick() {
        ((MainActivity) host).openCategoryProducts(SearchFragment.newInstance(AppConfigHelper.getSearchConfig()), null);
    }

    /**
     * Starts the postponed enter transition once the previously opened item is ready
     */
    public final void onItemReady(int position) {
        // Three guards in order: the position must be the opened item's. The transition must not
        // have started; getAndSet marks it started on the first pass. productWasOpened is consumed
        // here, so s0 runs once per opening.
        if (openedItemPosition != position) {
            return;
        }
        if (transitionStarted.getAndSet(true)) {
            return;
        }
        if (!productWasOpened.getAndSet(false)) {
            return;
        }
        s0();
    }

    @Override
    public final void onFavoritesClick() {
        ((MainActivity) host).openCategoryProducts(new WishlistTabsFragment(), null);
    }

    @Override
    public final void onOptionsItemSelected2() {
    }

    /**
     * The home action opens the drawer through MainActivity's menuController and never leaves the
     * page.
     */
    @Override
    public final void onHomeClick() {
        ((MainActivity) host).menuController.openDrawer();
    }
}
