/*
 * Shows the customer's previously purchased products in a list, loaded in two stages. First, an
 * orders request for the customer is handed to OrderHistoryCallback. Then loadOrdersByIds fetches
 * individual orders from an id array, five at a time, each with its own ProductsLoadCallback. The
 * view-building method must run before any loading, display or cart method, because it creates the
 * views, adapter, loader controllers, request maps and localCart that those methods use. Paging
 * progress lives in the ordersByIds fields and the order id arrays, which go into the saved-state
 * bundle so a recreated fragment can resume. Products can be added to localCart directly or after
 * option values are picked in a dialog, and deletions are recorded in GuestCheckoutStore with an
 * undo action.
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
import app.briritia.briritia.app.model.gson.startup.LoaderStyle;

import app.ui.adapter.WishlistAdapter;
import e.BaseDialog;
import app.cachehelper.CacheHelper;
import catalog.OptionValue;
import catalog.Product2;
import catalog.ProductOption;
import catalog.ProductVariant;
import app.checkout.BadgeCounter;
import app.checkout.GuestCheckoutStore;
import app.core.AppConfigHelper;
import app.data.AppUtils;
import decoration.DividerStyle;
import decoration.SpacingDecoration;
import content.ProductDetails;
import app.dialogs.DismissListener;
import fonts.FontUtils;
import fonts.FontWeight;
import format.PriceFormatter;
import helpers.SnackbarHelper;
import callbacks.CartStore;
import com.google.android.material.snackbar.Snackbar;
import network.ApiCall;
import paging.PagingListener;
import progress.ProgressIndicator;
import x3.CartLoader;
import z3.ExtraLoader;
import views.ViewUtils;

import com.bumptech.glide.e_2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Receives item toggles, clicks, deletions and page restores through the CartStore methods.
 * Several methods cast listener to WishlistTabsFragment, so the parent must be that type as well
 * as a SplashScreenContract.
 */
public class RecentlyPurchasedFragment extends androidx.fragment.app.u_2 implements CartStore {
    /**
     * Adapter position of the product last opened through onItemClicked; onPageRestored acts only
     * when called with this same position.
     */
    public int openedItemPosition = 0;
    /**
     * Flipped to true by the first matching onPageRestored so its work runs once; replaced with a
     * fresh false instance every time the view is rebuilt.
     */
    public AtomicBoolean enterTransitionStarted = new AtomicBoolean();
    public int loadedRecentlyPurchasedCount = 0;

    /**
     * Created together with the view from the inflater's context; every cart addition and
     * isInWishlist depend on it existing.
     */
    public BadgeCounter localCart;
    public ArrayList<Product2> recentlyPurchasedProducts = new ArrayList<>();

    public RelativeLayout parentLayout;
    public ProgressIndicator progressBar;
    public TextView errorMessage;

    public RecyclerView recyclerView;
    public WishlistAdapter adapter;

    public LinearLayout controlsContainer;
    public View controlsShadow;
    public Button showOrderHistoryButton;

    public CartLoader shimmerController;
    public ExtraLoader placeholderController;

    /**
     * Kept so the teardown method can dismiss any of them still on screen.
     */
    public Snackbar noConnectionSnackbar, retrySnackbar, requestFailedSnackbar, addedToCartSnackbar,  pendingSnackbar, deleteSnackbar;
    public CoordinatorLayout coordinatorLayout;
    public SplashScreenContract listener;

    public final static int STATE_NONE = 0;
    public BaseDialog loginDialog = null;
    public String customerId;
    public String customerIdentifier;

    /**
     * Kept so the teardown method can cancel any call still running.
     */
    public ApiCall ordersRequest;
    public ApiCall ordersByIdsRequest;
    public ApiCall productRequest;

    /**
     * Index into orderIds where the next five-order batch starts; b0 starts a first batch only
     * while it is 0.
     */
    public int ordersByIdsOffset = 0;
    public boolean isOrdersByIdsLoading = false;
    /**
     * Set when a batch fails and cleared when a new batch starts or the fragment tears down with
     * its request map present.
     */
    public boolean isOrdersByIdsLoadingFailed = false;
    public boolean isOrdersByIdsFinished = false;
    public String[] orderIds, silentOrderIds;
    /**
     * Calls keyed by order id; an order id that repeats shares one entry, so only the latest call
     * under that key is reachable for cancelling.
     */
    public HashMap<String, ApiCall> ordersByIdRequests, silentRequests;
    /**
     * loadOrdersByIds stores a null value for each order id as its request starts, marking that
     * order as in flight.
     */
    public HashMap<String, app.briritia.briritia.app.model.gson.usermanagement.Order> loadedOrdersById, ordersByIdResults;
    /**
     * Saved across recreation so the undo action on the delete snackbar can still refer to the
     * removed product.
     */
    public Product2 lastDeletedProduct = null;

    /**
     * Shows the error message of a failed orders request and offers a retry.
     */
    public static void showOrdersError(RecentlyPurchasedFragment fragment, String customerId, String customerIdentifier, String[] errors) {
        // A null errors array falls back to a generic message; otherwise the messages are joined
        // one per line, so {"a","b"} shows "a," then "b" on the next line.
        fragment.errorMessage.setText(errors == null ? e_2.f(R.string.orders_load_failed)
                : TextUtils.join(",\n", errors));
        // Hides the list and its controls so the error text is the only content shown.
        fragment.setControlsVisible(false);
        fragment.recyclerView.setVisibility(View.GONE);
        fragment.errorMessage.setVisibility(View.VISIBLE);
        Snackbar snackbar = SnackbarHelper.make(fragment.coordinatorLayout, e_2.f(R.string.snackbar_request_cannot_be_processed), -2);
        // The retry listener carries both customer values so the same orders request can be
        // repeated.
        snackbar.setAction(e_2.f(R.string.snackbar_retry), new TextPairClickListener(fragment, customerId, customerIdentifier, 1));
        fragment.retrySnackbar = snackbar;
        snackbar.show();
    }

    /**
     * Marks the orders by ids loading as failed, cancels the pending requests and offers a retry.
     */
    public static void onOrdersByIdsLoadFailed(RecentlyPurchasedFragment fragment) {
        fragment.isOrdersByIdsLoadingFailed = true;
        // Clearing the loading flag lets a later batch start once the user retries.
        fragment.isOrdersByIdsLoading = false;
        // With some products already shown the list stays up and a list update is queued on the
        // RecyclerView; with none, the full-screen loader is taken down instead.
        if (!fragment.recentlyPurchasedProducts.isEmpty()) {
            fragment.recyclerView.post(new ListUpdateRunnable(fragment, 2));
        } else {
            fragment.hideLoading();
        }
        if (fragment.ordersByIdRequests != null) {
            // Every remaining call in the batch map is cancelled, skipping null entries.
            for (Map.Entry<String, ApiCall> entry : fragment.ordersByIdRequests.entrySet()) {
                if (entry.getValue() != null) entry.getValue().cancel();
            }
        }
        Snackbar snackbar = SnackbarHelper.make(fragment.coordinatorLayout, e_2.f(R.string.snackbar_request_cannot_be_processed), -2);
        // Unlike showOrdersError, this retry carries no customer values, only the action code.
        snackbar.setAction(e_2.f(R.string.snackbar_retry), new ActionClickListener(fragment, 1));
        fragment.requestFailedSnackbar = snackbar;
        snackbar.show();
    }

    /**
     * Cancels all silent background requests.
     */
    public static void cancelSilentRequests(RecentlyPurchasedFragment fragment) {
        // Null when the view was never built; null map entries are skipped.
        if (fragment.silentRequests != null) {
            for (Map.Entry<String, ApiCall> entry : fragment.silentRequests.entrySet()) {
                if (entry.getValue() != null) entry.getValue().cancel();
            }
        }
    }

    /**
     * Adds the product with the selected option values to the local cart.
     */
    public static void addSelectionToCart(RecentlyPurchasedFragment fragment, Product2 product, ProductDetails details, ArrayList<String> selectedValues) {
        // Without a matching variant the id becomes "" and the tax rate 0.0, the same empty id
        // that onWishlistItemToggled uses for products added without options.
        ProductVariant variant = AppUtils.findVariantWithOptions(details.getVariants(), selectedValues);
        String variantId = variant == null ? "" : variant.getId();
        double taxRate = variant == null ? 0.0 : variant.getTaxRate();
        // Matching is by product id, variant id and the chosen values together: an existing line
        // with quantity 2 becomes 3; otherwise a new line with quantity 1 is added with the option
        // names that match the selection.
        CartItem cartItem = fragment.localCart.findCartItem(product.getId(), variantId, selectedValues);
        if (cartItem != null) {
            fragment.localCart.updateQuantity(product.getId(), variantId, selectedValues, cartItem.getQuantity() + 1, true);
        } else {
            fragment.localCart.addVariant(product, details, variantId, selectedValues,
                    AppUtils.findMatchingNames(details.getOptions(), selectedValues), taxRate, 1);
        }
        // Casts the parent so the toolbar can refresh after the cart changes.
        if (fragment.listener != null) ((WishlistTabsFragment) fragment.listener).refreshToolbar();
        Snackbar snackbar = SnackbarHelper.make(fragment.coordinatorLayout, e_2.f(R.string.snackbar_item_added_to_cart), -1);
        snackbar.setAction(e_2.f(R.string.snackbar_open), new ActionClickListener(fragment, 2));
        fragment.addedToCartSnackbar = snackbar;
        snackbar.show();
    }

    /**
     * Opens the selection dialog for the first option that still needs a value.
     */
    public static void showNextOptionSelection(RecentlyPurchasedFragment fragment, Product2 product, ProductDetails details, ArrayList<String> selectedValues) {
        // Walks the options in order and handles only the first one that has no value in
        // selectedValues yet, because the loop always breaks after it.
        for (ProductOption option : details.getOptions()) {
            // Options that already have a chosen value are skipped, so each call moves one step
            // further through the option list.
            if (AppUtils.hasAnyOptionIn(option, selectedValues)) {
                continue;
            }
            OptionValue selectedValue = AppUtils.findMatchingValue(option, selectedValues);
            String valueId = selectedValue == null ? null : selectedValue.getId();
            // Builds the pickable values for this option against all variants.
            ArrayList values = AppUtils.buildOptionItems(option, valueId, details.getVariants());
            if (!values.isEmpty()) {
                // Copies the selection without this option's value, then marks each candidate
                // using only the variants that still match the other choices.
                ArrayList<String> otherValues = new ArrayList<>(selectedValues);
                otherValues.remove(valueId);
                AppUtils.updateOptionStatesFiltered(otherValues, values, details.getVariants(),
                        AppUtils.findVariantsWithOptions(details.getVariants(), otherValues), 2);
                SpinnerItemsDialog dialog = SpinnerItemsDialog.newInstance(values, option.getName(), false);
                // The listener gets the running selection, the product and the dialog, so a pick
                // can continue the chain with the next unselected option.
                dialog.listener = new VariantOptionListener(fragment, selectedValues, valueId, details, product, dialog, 2);
                androidx.fragment.app.r0_2 manager = fragment.F();
                // The dialog is added and committed through a fragment transaction under its class
                // name as tag.
                androidx.fragment.app.a_2 transaction = NavigationHelper.beginTransaction(manager, manager);
                transaction.f(0, dialog, SpinnerItemsDialog.class.getSimpleName(), 1);
                transaction.e(true);
            }
            // If the first unselected option yields no values, no dialog opens and nothing later
            // in the list is tried.
            break;
        }
    }

    /**
     * Branches on the configured loader style. LOADER_3 uses the shimmer and placeholder
     * controllers, so the view must already be built. LOADER_1 hides the list, message and
     * progress bar, leaving only blank space. Any other style shows the progress bar.
     */
    public final void showLoading(){
        if (AppConfigHelper.getWishlistLoaderStyle() == LoaderStyle.LOADER_3){
            if (!shimmerController.running) shimmerController.start();
            if (!placeholderController.isShowing()) placeholderController.show();
            setControlsVisible(false);
        } else if(AppConfigHelper.getWishlistLoaderStyle() == LoaderStyle.LOADER_1){
            setControlsVisible(false);
            recyclerView.setVisibility(View.GONE);
            errorMessage.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        } else if (progressBar != null){
            // The visibility check makes repeated calls harmless while the bar is already up.
            if (progressBar.getVisibility() != View.VISIBLE) {
                setControlsVisible(false);
                recyclerView.setVisibility(View.GONE);
                errorMessage.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Mirrors showLoading for each style. The LOADER_1 branch does not touch the error message, so
     * whatever showLoading hid stays hidden.
     */
    public final void hideLoading(){
        if (AppConfigHelper.getWishlistLoaderStyle() == LoaderStyle.LOADER_3){
            if (shimmerController.running) shimmerController.stop();
            if (placeholderController.isShowing()) placeholderController.hide();
            setControlsVisible(true);
        } else if (AppConfigHelper.getWishlistLoaderStyle() == LoaderStyle.LOADER_1){
            setControlsVisible(true);
            recyclerView.setVisibility(View.VISIBLE);
        }  else if (progressBar != null){
            // Only acts while the progress bar is still visible, so a second call does not re-show
            // the list.
            if (progressBar.getVisibility() != View.GONE) {
                progressBar.setVisibility(View.GONE);
                setControlsVisible(true);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Display message for not-logged-in users.
     */
    public final void showLoginDialog() {
        // Prevents stacking a second dialog over one already showing.
        if (loginDialog != null && loginDialog.isShowing()) return;

        // Builds a dialog with a close button and a log-in button; the log-in button's listener
        // receives this fragment.
        loginDialog = PriceFormatter.createDialog(G(), "",
                e_2.f(R.string.login_required),
                e_2.f(R.string.alert_dialog_close), new DismissListener(5),
                e_2.f(R.string.log_in), new DialogButtonListener(1, this));
        loginDialog.show();
    }

    /**
     * Show the empty state message or the list.
     */
    public final void showEmptyState(boolean isEmpty) {
        // The non-empty case also clears any earlier error text from view, which b0 relies on
        // before starting a load.
        if (!isEmpty){
            errorMessage.setVisibility(View.GONE);
            setControlsVisible(true);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            errorMessage.setText(e_2.f(R.string.empty_previous_purchases));
            setControlsVisible(false);
            recyclerView.setVisibility(View.GONE);
            errorMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Show or hide controls.
     */
    public final void setControlsVisible(boolean visible) {
        // The container and its shadow always change together.
        controlsContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        controlsShadow.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    /**
     * When M is non-null its value must implement SplashScreenContract. Otherwise the cast failure
     * is reported to Crashlytics and rethrown with a message naming the required interface.
     */
    @Override
    public final void T(Context context) {
        super.T(context);

        Fragment parentFragment = M;

        if (parentFragment != null) {

            try {
                listener = (SplashScreenContract) M;
            } catch (ClassCastException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                throw new ClassCastException(M.toString() + " must implement " +
                        SplashScreenContract.class.getSimpleName());
            }
        }
    }

    @Override
    public final void U(Bundle savedInstanceState) {
        super.U(savedInstanceState);

        // Restores paging progress, order ids, the last deleted product and customer values. The
        // view-building method later replaces enterTransitionStarted and both customer values, so
        // the restored copies of those three last only until then.
        if (savedInstanceState != null) {
            openedItemPosition = savedInstanceState.getInt("openedItemAdapterPosition");
            enterTransitionStarted = new AtomicBoolean(savedInstanceState.getBoolean("postponedEnterTransitionStarted"));
            loadedRecentlyPurchasedCount = savedInstanceState.getInt("loadedRecentlyPurchasedProductsListSize");
            // The bundle holds only a random key; the product list itself is fetched from
            // CacheHelper under that key.
            recentlyPurchasedProducts = CacheHelper.getArrayList(savedInstanceState.getString("loadedRecentlyPurchasedProducts-uuid"),
                    Product2.CREATOR, true, null);
            ordersByIdsOffset = savedInstanceState.getInt("ordersByIdsLoadingOffset");
            isOrdersByIdsLoading = savedInstanceState.getBoolean("isOrdersByIdsLoading");
            isOrdersByIdsLoadingFailed = savedInstanceState.getBoolean("isOrdersByIdsLoadingFailed");
            isOrdersByIdsFinished = savedInstanceState.getBoolean("isOrdersByIdsListFinished");
            orderIds = savedInstanceState.getStringArray("ordersIds");
            silentOrderIds = savedInstanceState.getStringArray("ordersIdsSilent");
            lastDeletedProduct = savedInstanceState.getParcelable("lastDeletedProduct");
            customerId = savedInstanceState.getString("customerId");
            customerIdentifier = savedInstanceState.getString("customerIdentifier");
        }
    }

    /**
     * Inflates the layout, looks up all views, creates the request and result maps, the adapter
     * and the loader controllers, and reads the customer values from GuestCheckoutStore.
     */
    @Override
    public final View V(LayoutInflater inflater, final ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_tab_recently_purchased, container, false);

        enterTransitionStarted = new AtomicBoolean();
        localCart = new BadgeCounter(inflater.getContext());

        customerId = GuestCheckoutStore.getString("customer_id", null);
        customerIdentifier = GuestCheckoutStore.getString("customer_identifier", null);

        // Snackbars are attached to this coordinator, which is looked up through E() rather than
        // in this fragment's own view.
        coordinatorLayout = E().findViewById(R.id.fragment_coordinator_layout);
        parentLayout = view.findViewById(R.id.parent_layout);

        errorMessage = view.findViewById(R.id.error_message);
        progressBar = view.findViewById(R.id.progress_bar);
        recyclerView = view.findViewById(R.id.recently_purchased_recyclerview);
        controlsContainer = view.findViewById(R.id.controls_container);
        controlsShadow = view.findViewById(R.id.controls_shadow);
        showOrderHistoryButton = view.findViewById(R.id.show_order_history);

        final Context context = inflater.getContext();

        parentLayout.setBackgroundColor(AppConfigHelper.getBackgroundColor(context));
        controlsContainer.setBackgroundColor(AppConfigHelper.getBackgroundColor(context));

        Context decorationContext = inflater.getContext();
        // Creating the maps here lets loadOrdersByIds put entries without null checks.
        ordersByIdRequests = new HashMap<>();
        loadedOrdersById = new HashMap<>();
        silentRequests = new HashMap<>();
        ordersByIdResults = new HashMap<>();

        setControlsVisible(true);

        // labels
        showOrderHistoryButton.setText(e_2.f(R.string.go_to_orderhistory));

        // typefaces
        errorMessage.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        showOrderHistoryButton.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

        // The adapter is built over recentlyPurchasedProducts in mode 2, with this fragment
        // receiving its item callbacks.
        adapter = new WishlistAdapter(recentlyPurchasedProducts, 2, this);

        // init recycler view
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(null); // disable change animation
        ViewUtils.applyLayoutManager(1, recyclerView);
        DividerStyle style = DividerStyle.DEFAULT;
        recyclerView.addItemDecoration(new SpacingDecoration(decorationContext , style.mode, style.spacing, style.spacing));
        // These two controllers serve only the LOADER_3 branches of showLoading and hideLoading.
        shimmerController = AppUtils.wrapView(parentLayout);
        placeholderController = WishlistAdapter.createItemViewHolder(10, recyclerView);
        // The scroll listener is given this fragment and mode 1.
        recyclerView.addOnScrollListener(new PagingListener(1, this));

        showOrderHistoryButton.setOnClickListener(new ActionClickListener(this, STATE_NONE));

        return view;
    }

    /**
     * Loads the order ids of the customer.
     * @param customerId
     * @param customerIdentifier
     */
    public final void loadRecentPurchases(String customerId,String customerIdentifier) {

        // When offline, nothing loads and no loader is shown; the retry carries both customer
        // values so it can call back with the same arguments.
        if (!ApptonizeApplication.instance.isNetworkConnected()) {
            noConnectionSnackbar = SnackbarHelper.make(coordinatorLayout, e_2.f(R.string.snackbar_no_connection), -2);
            noConnectionSnackbar.setAction(e_2.f(R.string.snackbar_retry), new TextPairClickListener(this, customerId,customerIdentifier,STATE_NONE));
            noConnectionSnackbar.show();
            return;
        }

        showLoading();
        // The result, success or failure, is handled by OrderHistoryCallback with action code
        // STATE_NONE.
        ordersRequest = AppUtils.createApiService(525600, false).getOrders(customerId, customerIdentifier);
        ordersRequest.enqueue(new OrderHistoryCallback(this, customerId,customerIdentifier,STATE_NONE));
    }

    @Override
    public final void X() {
        U = true;
    }

    @Override
    public final void Y() {
        // Dropping listener makes the null-checked parent calls in onItemClicked,
        // addSelectionToCart and onWishlistItemToggled do nothing from here on.
        U = true;
        listener = null;
    }

    @Override
    public final void a0() {
        U = true;

        // Cancels every outstanding call and dismisses every snackbar and the login dialog, so no
        // late response or message outlives this point.
        if (ordersRequest != null) {
            ordersRequest.cancel();
        }
        if (ordersByIdsRequest != null) {
            ordersByIdsRequest.cancel();
        }

        if (ordersByIdRequests != null){
            Set<HashMap.Entry<String, ApiCall>> setReq1 = ordersByIdRequests.entrySet();
            for (HashMap.Entry<String, ApiCall> mapitem : setReq1) {
                if (mapitem.getValue() != null) mapitem.getValue().cancel();
            }
            // The loading flags are reset with the batch calls cancelled, so the next b0 can start
            // again from the saved offset.
            isOrdersByIdsLoading = false;
            isOrdersByIdsLoadingFailed = false;
        }
        if (silentRequests != null){
            Set<HashMap.Entry<String, ApiCall>> setReq = silentRequests.entrySet();
            for (HashMap.Entry<String, ApiCall> mapitem : setReq) {
                if (mapitem.getValue() != null) mapitem.getValue().cancel();
            }
        }
        if (productRequest != null) {
            productRequest.cancel();
        }

        if (noConnectionSnackbar != null) noConnectionSnackbar.dismiss();
        if (retrySnackbar != null) retrySnackbar.dismiss();
        if (requestFailedSnackbar != null) requestFailedSnackbar.dismiss();
        if (addedToCartSnackbar != null) addedToCartSnackbar.dismiss();
        if (pendingSnackbar != null) pendingSnackbar.dismiss();
        if (deleteSnackbar != null) deleteSnackbar.dismiss();
        if (loginDialog != null && loginDialog.isShowing()) loginDialog.dismiss();
    }

    @Override
    public final void b0() {
        // Logged-out users only get the login dialog. Logged-in users with no order ids restart
        // from the orders request.
        U = true;

        if (GuestCheckoutStore.isLoggedIn()){
            if (orderIds == null || orderIds.length == 0){
                showEmptyState(false);
                loadRecentPurchases(customerId, customerIdentifier);
            } else{
                // A first batch starts only if nothing is loading, finished or loaded yet and the
                // offset is still 0, so returning to a half-loaded list does not refetch it.
                if (!isOrdersByIdsLoading && !isOrdersByIdsFinished && ordersByIdsOffset == 0 && orderIds.length != 0 && recentlyPurchasedProducts.isEmpty()) {
                    showEmptyState(false);
                    loadOrdersByIds(orderIds, ordersByIdsOffset, customerId, customerIdentifier);
                }
                // load silently in background
                ordersByIdsRequest = AppUtils.createApiService(525600, true).getOrders(customerId, customerIdentifier);
                ordersByIdsRequest.enqueue(new OrderHistoryCallback(this, customerId,customerIdentifier,1));
            }
        } else {
            showLoginDialog();
        }
    }

    @Override
    public final void c0(Bundle outState) {
        // Paging state, order ids, the last deleted product and customer values go into the
        // bundle; the product list goes to CacheHelper.
        outState.putInt("openedItemAdapterPosition", openedItemPosition);
        outState.putBoolean("postponedEnterTransitionStarted", enterTransitionStarted.get());
        outState.putInt("loadedRecentlyPurchasedProductsListSize", loadedRecentlyPurchasedCount);
        // A new random key each save, written first and then read back so CacheHelper stores the
        // list under exactly that key.
        outState.putString("loadedRecentlyPurchasedProducts-uuid", UUID.randomUUID().toString());
        CacheHelper.putArrayList(outState.getString("loadedRecentlyPurchasedProducts-uuid"), recentlyPurchasedProducts);
        outState.putInt("ordersByIdsLoadingOffset", ordersByIdsOffset);
        outState.putBoolean("isOrdersByIdsLoading", isOrdersByIdsLoading);
        outState.putBoolean("isOrdersByIdsLoadingFailed", isOrdersByIdsLoadingFailed);
        outState.putBoolean("isOrdersByIdsListFinished", isOrdersByIdsFinished);
        outState.putStringArray("ordersIds", orderIds);
        outState.putStringArray("ordersIdsSilent", silentOrderIds);
        outState.putParcelable("lastDeletedProduct", lastDeletedProduct);
        outState.putString("customerId", customerId);
        outState.putString("customerIdentifier", customerIdentifier);
    }

    @Override
    public final void onWishlistItemToggled(Product2 item, boolean recreate) {

        // With recreate set, the product's variants are fetched from the server and handled by
        // RequestCallback with code 5, after marking the product as selected in the adapter.
        // Offline, only a short message is shown.
        if (recreate){
            Context context = G();
            if (!ApptonizeApplication.instance.isNetworkConnected()) {
                noConnectionSnackbar = SnackbarHelper.make(coordinatorLayout, e_2.f(R.string.snackbar_no_connection), -1);
                noConnectionSnackbar.show();
                return;
            }

            adapter.selectedId = item.getId();
            adapter.d();

            productRequest = AppUtils.createApiService(STATE_NONE, false)
                    .getProductVariants(String.valueOf(item.getId()));
            productRequest.enqueue(new RequestCallback(this, context, item, 5));
        } else {
            // Add incomplete product without info fetched from server
            CartItem cartItem = localCart.findCartItem(item.getId(),"",new ArrayList<>());
            // Uses the empty variant id and an empty value list, so repeated adds of the same
            // plain product raise one line's quantity instead of adding lines.
            if (cartItem != null) {
                localCart.updateQuantity(item.getId(),"",new ArrayList<>(),cartItem.getQuantity() + 1, true);
            } else {
                localCart.addProduct(1, item);
            }
            if (listener != null) ((WishlistTabsFragment) listener).refreshToolbar();
            addedToCartSnackbar = SnackbarHelper.make(coordinatorLayout, e_2.f(R.string.snackbar_item_added_to_cart), -1);
            addedToCartSnackbar.setAction(e_2.f(R.string.snackbar_open), new ActionClickListener(this, 3));
            addedToCartSnackbar.show();
        }
    }

    @Override
    public final void onItemClicked(Product2 item, String category, int position, View view) {
        if (listener != null) {
            // Remembered so onPageRestored can recognise the same item when the detail page
            // returns.
            openedItemPosition = position;
            ((WishlistTabsFragment) listener).openProductDetail(item, category, position, view);
        }
    }

    @Override
    public final void onItemDeleted(int position, final Product2 item) {
        // mark product as deleted in prefs
        long productId = item.getId();
        // Locking on GuestCheckoutStore's class keeps two deletions from reading the same list and
        // overwriting each other's additions.
        synchronized (GuestCheckoutStore.class) {
            String itemString = GuestCheckoutStore.getString("deleted_recently_purchased_products", null);
            ArrayList<Long> ids = BadgeCounter.parseIdList(itemString);

            if (ids == null) ids = new ArrayList<>();
            // An id already in the list is not added again, so the stored list stays free of
            // repeats.
            if (ids.isEmpty() || !ids.contains(productId)) {
                ids.add(productId);
                Collections.sort(ids);
                String json = new Gson().toJson(ids);
                GuestCheckoutStore.putString("deleted_recently_purchased_products", json);
            }
        }
        lastDeletedProduct = item;
        // The list itself is not changed here; the empty state is shown only if it is already
        // empty.
        if (recentlyPurchasedProducts.size() == 0) showEmptyState(true);
        final Product2 finalLastDeletedItem = lastDeletedProduct;
        deleteSnackbar = SnackbarHelper.make(coordinatorLayout, e_2.f(R.string.snackbar_item_deleted), 0);
        // The undo listener keeps the item and its old position, so it can put the product back in
        // the same place.
        deleteSnackbar.setAction(e_2.f(R.string.snackbar_undo), new ProductItemClickListener(this, finalLastDeletedItem, position, STATE_NONE));
        deleteSnackbar.show();
    }

    @Override
    public final void onPageRestored(int position) {
        // Ignores restores for every position except the one last opened.
        if (openedItemPosition != position) {
            return;
        }

        // only perform this code once
        boolean alreadyStarted = enterTransitionStarted.getAndSet(true);
        if (alreadyStarted) {
            return;
        }

        WishlistTabsFragment productListHost = (WishlistTabsFragment) listener;
        // The host's flag is cleared as it is read, so its s0 runs at most once per opened product
        // even if this is reached again.
        if (productListHost.productWasOpened.getAndSet(false)) {
            productListHost.s0();
        }
    }

    @Override
    public final boolean isInWishlist(long productId) {
        // Reports whether localCart holds any line for this product id.
        CartItem cartItem = localCart.findItemById(productId);
        return cartItem != null;
    }

    /**
     * Load recently purchased products by calling the backend by a batch of 5 orders.
     */
    public final void loadOrdersByIds(final String[] ids, int offset, String customerId,String customerIdentifier) {

        if (!ApptonizeApplication.instance.isNetworkConnected()) {
            noConnectionSnackbar = SnackbarHelper.make(coordinatorLayout, e_2.f(R.string.snackbar_no_connection), -2);
            // The offline retry keeps the same ids, offset and customer values so the same batch
            // can be requested again.
            noConnectionSnackbar.setAction(e_2.f(R.string.snackbar_retry), new SubmitSelectionClickListener(this, ids, offset,customerId,customerIdentifier));
            noConnectionSnackbar.show();
            return;
        }

        isOrdersByIdsLoading = true;
        isOrdersByIdsLoadingFailed = false;

        // With products already listed, the loader stays hidden and a list update is queued
        // instead.
        if (!recentlyPurchasedProducts.isEmpty()){
            recyclerView.post(new ListUpdateRunnable(this, 0));
        } else {
            showLoading();
        }

        int batchCount = 5;
        for (int i = 0; i < batchCount; i++) {
            int offsetWithCount = i + offset;
            if (offsetWithCount >= ids.length ) break;
            String key = ids[offsetWithCount];
            // Each order id is marked as in flight before its call is made, then the call is
            // stored under the id before being enqueued.
            loadedOrdersById.put(ids[offsetWithCount], null);// mark order as loading
            ordersByIdRequests.put(key, AppUtils.createApiService(525600, false).getOrder(key,customerId,customerIdentifier));
            ordersByIdRequests.get(key).enqueue(new ProductsLoadCallback(this, key, 0));
        }
    }
}
