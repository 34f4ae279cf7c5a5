/*
 * Shows the wishlist as a RecyclerView fed by products fetched by id from the API, and moves
 * wishlist items into the cart. V reads the customer ids, builds the adapter over loadedProducts
 * and wires the paging scroll listener and the two button listeners. b0 shows the empty message
 * when the store holds no ids, and otherwise starts a load of up to 100 ids if nothing is loaded
 * or loading yet. c0 saves the loading flags and the product list and U restores them, with the
 * list held in CacheHelper under a random UUID key. The static helpers take the fragment as an
 * argument: they show load errors, restore the views after loading and add chosen variants to the
 * cart.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.briritia.briritia.ApptonizeApplication;
import app.briritia.briritia.R;
import app.briritia.briritia.app.model.CartItem;
import app.briritia.briritia.app.model.gson.startup.WishlistPageType;

import app.checkout.BadgeCounter;
import app.checkout.GuestCheckoutStore;
import app.cachehelper.CacheHelper;
import app.core.AppConfigHelper;
import app.data.AppUtils;
import app.ui.adapter.ViewClickListener;
import app.ui.adapter.WishlistAdapter;

import com.bumptech.glide.e_2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import callbacks.CartStore;
import decoration.DividerStyle;
import decoration.SpacingDecoration;
import content.ProductDetails;
import e.BaseDialog;
import fonts.FontUtils;
import fonts.FontWeight;
import helpers.SnackbarHelper;
import http.RequestBodies;
import cf.l0_2;
import net.MediaTypes;
import catalog.OptionValue;
import catalog.Product2;
import catalog.ProductOption;
import catalog.ProductVariant;
import network.ApiCall;
import paging.PagingListener;
import progress.ProgressIndicator;
import x3.CartLoader;
import z3.ExtraLoader;
import com.google.android.material.snackbar.Snackbar;
import views.ViewUtils;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WishlistFragment extends androidx.fragment.app.u_2 implements CartStore {
    public static final int INITIAL_INDEX = 0;

    public RelativeLayout parentLayout;

    public RecyclerView wishlistRecyclerView;
    public TextView errorMessageView;
    public ProgressIndicator progressBar;

    public WishlistAdapter wishlistAdapter;

    public LinearLayout controlsContainer;
    public View controlsShadow;
    public Button addAllButton;
    public Button shareButton;

    public BaseDialog loginLauncher;

    public CartLoader skeletonLoader;
    public ExtraLoader placeholderLoader;

    /**
     * Set in onAttach from M and cleared in Y. Every use casts it to WishlistTabsFragment, so the
     * host must be of that class.
     */
    public MarkerInterface callbacks;

    /**
     * Rebuilt in each V; it holds the wishlist ids as well as the cart lines that this fragment
     * adds to or raises.
     */
    public BadgeCounter wishlistStore;

    public String customerId;
    public String customerIdentifier;

    /**
     * Adapter position of the last product opened through onItemClicked; onPageRestored acts only
     * for this position.
     */
    public int openedItemPosition = 0;
    /**
     * Flips to true the first time onPageRestored gets past its position check; V replaces it with
     * a fresh false flag.
     */
    public AtomicBoolean transitionStarted = new AtomicBoolean();

    public ApiCall wishlistRequest;
    public ApiCall refreshRequest;
    public ApiCall addToWishlistRequest;

    public Snackbar noConnectionSnackbar;
    public Snackbar deleteSnackbar;
    public Snackbar retrySnackbar;
    public Snackbar addedToCartSnackbar;
    public Snackbar addSnackbar;

    public CoordinatorLayout coordinatorLayout;

    public int loadedProductsCount = 0;

    /**
     * The list handed to WishlistAdapter in V. Its emptiness decides whether b0 starts a load and
     * which loading view loadWishlistProducts shows.
     */
    public ArrayList<Product2> loadedProducts = new ArrayList<>();
    public boolean isLoading = false;
    public boolean isLoadingFailed = false;
    public boolean isListFinished = false;
    /**
     * The product removed most recently, bound to the delete snackbar's undo action and kept
     * across state saves.
     */
    public Product2 lastDeletedProduct = null;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // When M is non-null it must implement MarkerInterface; otherwise the cast failure is
        // recorded in Crashlytics and rethrown with a message naming the required interface.
        if(M != null) {
            try
            {
                callbacks = (MarkerInterface) M;
            }
            catch (ClassCastException e)
            {
                FirebaseCrashlytics.getInstance().recordException(e);
                throw new ClassCastException(M.toString() + " must implement " + MarkerInterface.class.getSimpleName());
            }
        }
    }

    @Override
    public final void U(Bundle savedInstanceState) {
        super.U(savedInstanceState);

        // A null Bundle means no saved state, so the field initializers stand.
        if (savedInstanceState != null) {
            openedItemPosition = savedInstanceState.getInt("openedItemAdapterPosition");
            transitionStarted = new AtomicBoolean(savedInstanceState.getBoolean("postponedEnterTransitionStarted"));

            loadedProductsCount = savedInstanceState.getInt("loadedWishlistProductsListSize");
            // The Bundle does not hold the list itself: c0 stores it in CacheHelper under a random
            // UUID and saves only that key, which is looked up again here.
            loadedProducts = CacheHelper.getTypedList(savedInstanceState.getString("loadedWishlistProducts-uuid"), Product2.CREATOR, true, null);
            isLoading = savedInstanceState.getBoolean("isWishlistProductsLoading");
            isLoadingFailed = savedInstanceState.getBoolean("isWishlistProductsLoadingFailed");
            isListFinished = savedInstanceState.getBoolean("isWishlistProductsListFinished");
            lastDeletedProduct = savedInstanceState.getParcelable("lastDeletedProduct");

            customerId = savedInstanceState.getString("customerId");
            customerIdentifier = savedInstanceState.getString("customerIdentifier");
        }
    }

    @Override
    public final View V(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_tab_wishlist, container, false);

        // Overwrites any flag restored by U, so each new view starts with the transition not yet
        // run.
        transitionStarted = new AtomicBoolean();

        wishlistStore = new BadgeCounter(inflater.getContext());

        // Read from GuestCheckoutStore every time the view is built, which replaces the values U
        // restored.
        customerId = GuestCheckoutStore.readString("customer_id", null);
        customerIdentifier = GuestCheckoutStore.readString("customer_identifier", null);

        coordinatorLayout = E().findViewById(R.id.fragment_coordinator_layout);
        parentLayout = view.findViewById(R.id.parent_layout);
        errorMessageView = view.findViewById(R.id.error_message);
        progressBar = view.findViewById(R.id.progress_bar);
        wishlistRecyclerView = view.findViewById(R.id.wishlist_recyclerview);
        controlsContainer = view.findViewById(R.id.controls_container);
        controlsShadow = view.findViewById(R.id.controls_shadow);
        addAllButton = view.findViewById(R.id.add_all_to_cart);
        shareButton = view.findViewById(R.id.share_wishlist);

        final Context context = inflater.getContext();
        parentLayout.setBackgroundColor(AppConfigHelper.getBackgroundColor(context));
        controlsContainer.setBackgroundColor(AppConfigHelper.getBackgroundColor(context));

        final Context localContext = inflater.getContext();
        // The add-all and share controls show only for the WISHLISTPAGE_3_DEMO layout;
        // showEmptyState and refreshViewState repeat the same test.
        final boolean isLayoutDemo = AppConfigHelper.getWishlistPageLayout() ==  WishlistPageType.WISHLISTPAGE_3_DEMO;
        setControlsVisible(isLayoutDemo);

        addAllButton.setText(e_2.f(R.string.add_all_to_cart));
        shareButton.setText(e_2.f(R.string.share_wishlist));

        errorMessageView.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        addAllButton.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        shareButton.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

        wishlistAdapter = new WishlistAdapter(loadedProducts, 1, this);
        // Stable ids let RecyclerView keep item views matched to items across
        // notifyDataSetChanged, which onWishlistItemToggled calls.
        wishlistAdapter.setHasStableIds(true);

        wishlistRecyclerView.setAdapter(wishlistAdapter);
        // Without an item animator, updates such as redrawing the selected item apply with no
        // change animation.
        wishlistRecyclerView.setItemAnimator(null);
        ViewUtils.applyLayoutManager(1, wishlistRecyclerView);
        final DividerStyle dividerStyle = DividerStyle.DEFAULT;
        wishlistRecyclerView.addItemDecoration(new SpacingDecoration(localContext, dividerStyle.color, dividerStyle.margin, dividerStyle.margin));

        skeletonLoader = AppUtils.wrapView(parentLayout);
        // Built from the stored wishlist count and the list view. Like skeletonLoader, it is shown
        // and hidden only under the LOADER_3 style.
        placeholderLoader = WishlistAdapter.createItemViewHolder(wishlistStore.getWishlistCount(), wishlistRecyclerView);

        wishlistRecyclerView.addOnScrollListener(new PagingListener(2, this));

        addAllButton.setOnClickListener(new ActionBarClickListener(this, 0));
        shareButton.setOnClickListener(new ViewClickListener(this, 23, localContext));

        return view;
    }

    @Override
    public final void X() {
        // Marks the lifecycle callback as handled
        U = true;
    }

    @Override
    public final void Y() {
        U = true;

        // Once this is null, every method that checks callbacks skips its host calls.
        callbacks = null;
    }

    @Override
    public final void a0() {
        U = true;

        // Cancelling a pending load also clears isLoading and isLoadingFailed, so b0 can start the
        // load again the next time it runs.
        if (wishlistRequest != null) {
            wishlistRequest.cancel();
            isLoading = false;
            isLoadingFailed = false;
        }

        if (refreshRequest != null)
            refreshRequest.cancel();
        if (addToWishlistRequest != null)
            addToWishlistRequest.cancel();

        // Snackbars hang on coordinatorLayout, which V finds outside this fragment's own view, so
        // each one that exists is dismissed here.
        if (noConnectionSnackbar != null)
            noConnectionSnackbar.dismiss();

        if (retrySnackbar != null)
            retrySnackbar.dismiss();

        if (addedToCartSnackbar != null)
            addedToCartSnackbar.dismiss();

        if (addSnackbar != null)
            addSnackbar.dismiss();

        if (deleteSnackbar != null)
            deleteSnackbar.dismiss();
    }

    @Override
    public final void b0() {
        U = true;

        // Example: with 3 stored ids, an empty list, and no load running or finished, the list is
        // shown and one request asks for those 3 ids, since the limit is 100. With 0 stored ids
        // the empty message shows and nothing is requested.
        final int itemsCount = wishlistStore.getWishlistCount();

        if (itemsCount == 0)
            showEmptyState(true);
        else {
            if (!(isLoading || isListFinished) && itemsCount > 0 && loadedProducts.isEmpty()) {
                showEmptyState(false);
                loadWishlistProducts(100, wishlistStore.getWishlistIds());
            }
        }
    }

    @Override
    public final void c0(Bundle outState) {
        outState.putInt("openedItemAdapterPosition", openedItemPosition);
        outState.putBoolean("postponedEnterTransitionStarted", transitionStarted.get());

        outState.putInt("loadedWishlistProductsListSize", loadedProductsCount);
        // A new UUID on every save keys the list in CacheHelper; reading the key back from
        // outState makes the cache entry and the Bundle agree.
        outState.putString("loadedWishlistProducts-uuid", UUID.randomUUID().toString());
        CacheHelper.putTypedList(outState.getString("loadedWishlistProducts-uuid"), loadedProducts);
        outState.putBoolean("isWishlistProductsLoading", isLoading);
        outState.putBoolean("isWishlistProductsLoadingFailed", isLoadingFailed);
        outState.putBoolean("isWishlistProductsListFinished", isListFinished);
        outState.putParcelable("lastDeletedProduct", lastDeletedProduct);

        outState.putString("customerId", customerId);
        outState.putString("customerIdentifier", customerIdentifier);
    }

    /**
     * Container and shadow always get the same visibility: VISIBLE for true and GONE for false.
     */
    public final void setControlsVisible(boolean isVisible) {
        controlsContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        controlsShadow.setVisibility(!isVisible ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onWishlistItemToggled(Product2 product, boolean state) {
        // True fetches the product's variants first and hands the response to RequestCallback.
        // False adds the product to the cart straight away, with no variant or options.
        if (state) {
            final Context ctx = G();
            // Without a connection, only a snackbar is shown and nothing is requested or selected.
            if (ApptonizeApplication.instance.isNetworkConnected() == false) {
                noConnectionSnackbar = SnackbarHelper.make(coordinatorLayout, e_2.f(R.string.snackbar_no_connection), -1);
                noConnectionSnackbar.show();
            }
            else {
                // Marks this product as selected in the adapter and redraws the list before the
                // variant request goes out.
                wishlistAdapter.selectedId = product.getId();
                wishlistAdapter.notifyDataSetChanged();

                addToWishlistRequest = AppUtils.createApiService(0, false).getProductVariants(String.valueOf(product.getId()));
                addToWishlistRequest.enqueue(new RequestCallback(this, ctx, product, 6));
            }
        }
        else
            addProductsToCart(product);
    }

    @Override
    public final void onItemClicked(Product2 product, String transitionName, int position, View view) {
        // The position is stored before the host opens the detail page, so onPageRestored can
        // later recognise the same item. Without a host, nothing happens.
        final MarkerInterface callbacks = this.callbacks;
        if (callbacks != null) {
            openedItemPosition = position;
            ((WishlistTabsFragment) callbacks).openProductDetail(product, transitionName, position, view);
        }
    }

    @Override
    public final void onItemDeleted(int position, Product2 product) {
        // The empty check below reads loadedProducts, which this method does not change, so it
        // sees the list exactly as the caller left it.
        wishlistStore.removeFromWishlist(product.getId());

        lastDeletedProduct = product;

        if (loadedProducts.size() == 0) {
            showEmptyState(true);
            // Once the list is empty, the whole wishlist store is cleared as well, not just this
            // id.
            wishlistStore.clearWishlist();
        }

        final MarkerInterface callbacks = this.callbacks;
        if (callbacks != null)
            ((WishlistTabsFragment) callbacks).refreshToolbar();

        deleteSnackbar = SnackbarHelper.make(coordinatorLayout, e_2.f(R.string.snackbar_item_deleted), 0);
        // Undo is bound to the deleted product and the position it held.
        deleteSnackbar.setAction(e_2.f(R.string.snackbar_undo), new ProductItemClickListener(this, lastDeletedProduct, position, 1));
        deleteSnackbar.show();
    }

    @Override
    public final void onPageRestored(int position) {
        // Example: after item 4 was opened, calls for positions other than 4 return at once, and
        // only the first call for position 4 gets past the flag check below.
        if (openedItemPosition != position)
            return;

        // Trigger code only once :)
        if (transitionStarted.getAndSet(true)) {
            return;
        }

        final WishlistTabsFragment hostFragment = (WishlistTabsFragment) callbacks;
        // Consumes the host flag, so one opened product starts the postponed transition (s0) once.
        if (hostFragment.productWasOpened.getAndSet(false))
            hostFragment.s0();
    }

    /**
     * Each product goes in as a base product, with an empty variant id and no options. An existing
     * matching cart line is raised by one (quantity 2 becomes 3); otherwise a new line with
     * quantity 1 is added.
     */
    public final void addProductsToCart(Product2... products) {
        for (Product2 product : products) {
            final String variantId = "";
            ArrayList<Long> optionIds = new ArrayList<>();

            CartItem cartItem = wishlistStore.findCartItem(product.getId(), variantId, optionIds);
            if (cartItem != null)
                wishlistStore.updateQuantity(product.getId(), variantId, optionIds, cartItem.getQuantity() + 1, true);
            else
                wishlistStore.addProduct(1, product);
        }

        // The host toolbar is refreshed only while a host is attached.
        final MarkerInterface callbacks = this.callbacks;
        if (callbacks != null)
            ((WishlistTabsFragment) callbacks).refreshToolbar();

        // One product gets the singular snackbar and several get the plural one. A call with no
        // products shows no snackbar, although the toolbar refresh above still runs.
        if (products.length == 1) {
            addedToCartSnackbar = SnackbarHelper.make(coordinatorLayout, e_2.f(R.string.snackbar_item_added_to_cart), -1);
            addedToCartSnackbar.setAction(e_2.f(R.string.snackbar_open), new ActionBarClickListener(this, 1));
            addedToCartSnackbar.show();
        } else if (products.length > 1) {
            addedToCartSnackbar = SnackbarHelper.make(coordinatorLayout, e_2.f(R.string.snackbar_items_added_to_cart), -1);
            addedToCartSnackbar.setAction(e_2.f(R.string.snackbar_open), new ActionBarClickListener(this, 2));
            addedToCartSnackbar.show();
        }
    }

    /**
     * Requests the first limit ids from the list. Without a connection it shows a retry snackbar
     * bound to the same ids and limit, and leaves the loading flags untouched.
     */
    public final void loadWishlistProducts(int limit, ArrayList<Long> ids) {
        if (ApptonizeApplication.instance.isNetworkConnected() == false) {
            noConnectionSnackbar = SnackbarHelper.make(coordinatorLayout, e_2.f(R.string.snackbar_no_connection), -2);
            noConnectionSnackbar.setAction(e_2.f(R.string.snackbar_retry), new RemoveItemClickListener(this, ids, limit, 0));
            noConnectionSnackbar.show();
            return;
        }

        isLoading = true;
        isLoadingFailed = false;

        // When products are already shown, a task is posted to the list and the views are not
        // swapped; otherwise the configured loader style chooses the placeholder.
        if (!loadedProducts.isEmpty()) {
            wishlistRecyclerView.post(new androidx.activity.d_2(15, this));
        }
        else {
            // LOADER_3 shows the skeleton and the placeholder over the existing views, and each
            // show is skipped if that loader is already visible.
            if (AppConfigHelper.getWishlistLoaderStyle() == app.briritia.briritia.app.model.gson.startup.LoaderStyle.LOADER_3) {
                if (skeletonLoader.shown == false)
                    skeletonLoader.show();

                if (placeholderLoader.isShowing() == false)
                    placeholderLoader.show();

                setControlsVisible(false);
            } else if (AppConfigHelper.getWishlistLoaderStyle() == app.briritia.briritia.app.model.gson.startup.LoaderStyle.LOADER_1) {
                setControlsVisible(false);
                wishlistRecyclerView.setVisibility(View.GONE);
                errorMessageView.setVisibility(View.GONE);

                progressBar.setVisibility(View.GONE);
            }
            else if (progressBar != null && progressBar.getVisibility() != View.VISIBLE) {
                setControlsVisible(false);

                wishlistRecyclerView.setVisibility(View.GONE);
                errorMessageView.setVisibility(View.GONE);

                progressBar.setVisibility(View.VISIBLE);
            }
        }

        final ArrayList<Long> productIds = new ArrayList<>();

        JSONObject jsonObject = new JSONObject();
        try {
            final JSONArray jsonArray = new JSONArray();
            // Both bounds apply. With limit 100 and 3 ids, 3 are sent; with limit 2 and 5 ids, the
            // first 2 are sent. productIds records exactly the ids sent.
            for(int i = 0; i < limit && i < ids.size(); i++) {
                final Long productId = ids.get(i);
                productIds.add(productId);
                jsonArray.put(ids.get(i));
            }
            jsonObject.put("ids", jsonArray);
        } catch (JSONException e) {
            ViewUtils.logException(e);
        }

        final String jsonString = jsonObject.toString();
        final l0_2 body = RequestBodies.create(jsonString, MediaTypes.parse("application/json; charset=utf-8"));

        wishlistRequest = AppUtils.createApiService(0, false).getProductsByIds(body);
        // The callback receives the full id list and the limit as well as the subset that was
        // actually sent.
        wishlistRequest.enqueue(new CartLoadCallback(this, ids, limit, productIds));
    }

    /**
     * Marks the load as failed, shows the error text where the list was, and offers a retry
     * snackbar for the same ids and take.
     */
    public static void showLoadError(final WishlistFragment wishlistFragment, final ArrayList<Long> ids, final int take, final String[] errors) {
        wishlistFragment.isLoadingFailed = true;

        // Server errors are joined one per line, so {"A","B"} becomes "A,\nB"; a null array falls
        // back to the generic loading error text.
        final String errorMessage = ((errors == null)
                ? e_2.f(R.string.error_loading_data_text)
                : TextUtils.join(",\n", errors));
        wishlistFragment.errorMessageView.setText(errorMessage);

        wishlistFragment.setControlsVisible(false);

        wishlistFragment.wishlistRecyclerView.setVisibility(View.GONE);
        wishlistFragment.errorMessageView.setVisibility(View.VISIBLE);

        wishlistFragment.retrySnackbar = SnackbarHelper.make(wishlistFragment.coordinatorLayout,
                e_2.f(R.string.snackbar_request_cannot_be_processed),
                -2);

        wishlistFragment.retrySnackbar.setAction(e_2.f(R.string.snackbar_retry),
                new RemoveItemClickListener(wishlistFragment, ids, take, 1));

        wishlistFragment.retrySnackbar.show();
    }

    // Shows a picker for the first option not chosen yet
    public static void showOptionSelector(final WishlistFragment wishlistFragment, final Product2 product, final ProductDetails productDetails, final ArrayList productOptionIds) {
        ProductOption optionToSelect = null;
        // Takes the first option, in product order, for which hasAnyOptionIn finds none of
        // productOptionIds. If every option already has a chosen value, no dialog is shown.
        for (final ProductOption productOption : productDetails.getOptions()) {
            if (AppUtils.hasAnyOptionIn(productOption, productOptionIds) != false)
                continue;
            optionToSelect = productOption;
            break;
        }

        if (optionToSelect != null) {
            // A value of this option that appears in productOptionIds becomes the preselected one,
            // or null when none matches.
            final OptionValue optionValue = AppUtils.findMatchingValue(optionToSelect, productOptionIds);
            final String selectedValueId = (optionValue == null) ? null : optionValue.getId();

            final ArrayList mappedOptionItems = AppUtils.buildOptionItems(optionToSelect, selectedValueId, productDetails.getVariants());
            // No dialog is shown when the option yields no items.
            if (mappedOptionItems.isEmpty() == false) {
                final ArrayList availableOptionIds = new ArrayList<>(productOptionIds);
                // The preselected value is removed, so the availability check counts only the
                // other chosen options.
                availableOptionIds.remove(selectedValueId);

                AppUtils.updateOptionStatesFiltered(availableOptionIds, mappedOptionItems, productDetails.getVariants(), AppUtils.findVariantsWithOptions(productDetails.getVariants(), availableOptionIds), 2);

                final SpinnerItemsDialog dialog = SpinnerItemsDialog.newInstance(mappedOptionItems, optionToSelect.getName(), false);
                // The listener receives the chosen ids so far, the preselected id, the product
                // data and the dialog itself.
                dialog.listener = new VariantOptionListener(wishlistFragment, productOptionIds, selectedValueId, productDetails, product, dialog, 3);

                final androidx.fragment.app.r0_2 fm = wishlistFragment.F();
                final androidx.fragment.app.a_2 fragmentTransaction = NavigationHelper.beginTransaction(fm, fm);
                fragmentTransaction.f(0, dialog, SpinnerItemsDialog.class.getSimpleName(), 1);
                fragmentTransaction.e(true);

            }
        }
    }

    public static void addVariantToCart(final WishlistFragment wishlistFragment, final Product2 product, final ProductDetails productDetails, final ArrayList productOptions) {
        // Looks for the variant that matches all chosen options. Without a match, the cart line
        // uses an empty variant id and a tax rate of 0.
        final ProductVariant productVariant = AppUtils.findVariantWithOptions(productDetails.getVariants(), productOptions);

        final String variantId = (productVariant == null) ? "" : productVariant.getId();
        final double taxRate = (productVariant == null) ? 0d : productVariant.getTaxRate();

        // Example: chosen options match a variant with rate 0.2 and no cart line exists, so a new
        // line with quantity 1 at 0.2 is added. The same call again raises that line to 2.
        CartItem cartItem = wishlistFragment.wishlistStore.findCartItem(product.getId(), variantId, productOptions);
        if (cartItem != null)
            wishlistFragment.wishlistStore.updateQuantity(product.getId(), variantId, productOptions, cartItem.getQuantity() + 1, true);
        else {

            // Option names are looked up only when a new line is created.
            final ArrayList optionNames = AppUtils.findMatchingNames(productDetails.getOptions(), productOptions);
            wishlistFragment.wishlistStore.addVariant(product, productDetails, variantId, productOptions, optionNames, taxRate, 1);

        }

        final MarkerInterface callbacks = wishlistFragment.callbacks;
        if (callbacks != null)
            ((WishlistTabsFragment) callbacks).refreshToolbar();

        // A single variant is added per call, so only the singular snackbar is used.
        wishlistFragment.addedToCartSnackbar = SnackbarHelper.make(wishlistFragment.coordinatorLayout, e_2.f(R.string.snackbar_item_added_to_cart), -1);
        wishlistFragment.addedToCartSnackbar.setAction(e_2.f(R.string.snackbar_open), new ActionBarClickListener(wishlistFragment, 3));
        wishlistFragment.addedToCartSnackbar.show();
    }

    @Override
    public final boolean isInWishlist(long productId) {
        // True when the store finds an item with this id, whatever the loaded list holds.
        return wishlistStore.findItemById(productId) != null;
    }

    public final void showEmptyState(boolean stateEmpty) {
        // False shows the list, plus the controls for the demo layout, and hides the message. True
        // shows the empty-wishlist text and hides the list and controls.
        if (!stateEmpty) {
            errorMessageView.setVisibility(View.GONE);

            setControlsVisible((AppConfigHelper.getWishlistPageLayout() ==  WishlistPageType.WISHLISTPAGE_3_DEMO));
            wishlistRecyclerView.setVisibility(View.VISIBLE);
        }
        else {
            final String errorMessage = e_2.f(R.string.empty_wishlist);
            errorMessageView.setText(errorMessage);

            setControlsVisible(false);

            wishlistRecyclerView.setVisibility(View.GONE);
            errorMessageView.setVisibility(View.VISIBLE);
        }
    }

    // Returns the ids that have no loaded product yet
    public static ArrayList<Long> filterExistingIds(final WishlistFragment wishlistFragment, final ArrayList<Long> ids, final ArrayList<Product2> products) {
        final ArrayList<Long> nonExisting = new ArrayList<>();
        // Keeps the order of ids, and duplicates stay in. Example: ids [1,2,3] with loaded
        // products of id 2 returns [1,3].
        for (Long id : ids) {
            boolean containsId = false;

            for (final Product2 product : products) {
                if (id.longValue() == product.getId()) {
                    containsId = true;
                    break;
                }
            }

            if (containsId == false)
                nonExisting.add(id);
        }

        return nonExisting;
    }

    /**
     * Reverses what loadWishlistProducts showed for the same loader style. For LOADER_3 it hides
     * the skeleton and the placeholder. For LOADER_1 it shows the list again. For any other style
     * it hides the progress bar and shows the list, but only when the bar was not already gone.
     */
    public static void refreshViewState(WishlistFragment wishlistFragment) {
        if (AppConfigHelper.getWishlistLoaderStyle() == app.briritia.briritia.app.model.gson.startup.LoaderStyle.LOADER_3) {
            if (wishlistFragment.skeletonLoader.shown)
                wishlistFragment.skeletonLoader.hide();
            if (wishlistFragment.placeholderLoader.isShowing())
                wishlistFragment.placeholderLoader.hide();

            final boolean isLayoutDemo = AppConfigHelper.getWishlistPageLayout() ==  WishlistPageType.WISHLISTPAGE_3_DEMO;
            wishlistFragment.setControlsVisible(isLayoutDemo);
        } else if (AppConfigHelper.getWishlistLoaderStyle() == app.briritia.briritia.app.model.gson.startup.LoaderStyle.LOADER_1) {
            final boolean isLayoutDemo = AppConfigHelper.getWishlistPageLayout() ==  WishlistPageType.WISHLISTPAGE_3_DEMO;
            wishlistFragment.setControlsVisible(isLayoutDemo);

            wishlistFragment.wishlistRecyclerView.setVisibility(View.VISIBLE);
        } else if (wishlistFragment.progressBar != null && wishlistFragment.progressBar.getVisibility() != View.GONE) {
            wishlistFragment.progressBar.setVisibility(View.GONE);

            final boolean isLayoutDemo = AppConfigHelper.getWishlistPageLayout() ==  WishlistPageType.WISHLISTPAGE_3_DEMO;
            wishlistFragment.setControlsVisible(isLayoutDemo);

            wishlistFragment.wishlistRecyclerView.setVisibility(View.VISIBLE);
        }
    }
}
