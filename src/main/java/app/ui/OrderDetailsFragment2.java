/*
 * Shows a single order: its date, number and statuses, delivery and billing addresses, product
 * list, cost totals with VAT, and a pay-now bar when the order is unpaid. U takes orderId from
 * saved state or from the bundle in x. V builds every view and both adapters, then binds either
 * the cached loadedOrder or empty placeholders. b0 either rebinds that cached order or calls
 * loadOrder, which enqueues a request whose callback receives the ids. T must run before V,
 * because V casts the listener it sets, and V must run before any binding method, because they all
 * write into its views and adapters.
 */
package app.ui;

import static app.briritia.briritia.app.model.gson.startup.AnimationStyle.ANIMATION_2;
import static app.briritia.briritia.app.model.gson.startup.EcommercePlatform.SHOPIFY;
import static fonts.FontWeight.BOLD;
import static fonts.FontWeight.REGULAR;
import static fonts.FontWeight.SEMI_BOLD;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.u_2;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.OrderOverviewAdapter;
import app.ui.adapter.VatAdapter;
import app.briritia.briritia.ApptonizeApplication;
import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.startup.OrderPageLayout;
import app.briritia.briritia.app.model.gson.usermanagement.Address2;
import app.briritia.briritia.app.model.gson.usermanagement.Order;
import app.briritia.briritia.app.model.gson.usermanagement.OrderProduct;
import app.briritia.briritia.app.model.gson.usermanagement.PaymentStatus;

import app.checkout.GuestCheckoutStore;

import com.bumptech.glide.e_2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.core.AppConfigHelper;

import app.data.AppUtils;

import decoration.DividerStyle;
import decoration.SpacingDecoration;

import fonts.FontUtils;

import listener.OrderDetailsListener;
import listener.OrderItemListener;

import app.briritia.briritia.app.model.gson.usermanagement.TaxAmount;

import network.ApiCall;

import format.PriceFormatter;

import helpers.SnackbarHelper;

import views.ViewUtils;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import com.google.android.material.snackbar.Snackbar;
import progress.ProgressIndicator;

public class OrderDetailsFragment2 extends u_2 implements OrderItemListener {
    /**
     * Starting value of mOpenedItemAdapterPosition, replaced by the saved int when U restores
     * state.
     */
    public static final int DEFAULT_POSITION = 0;

    /**
     * Bundle keys shared by c0, which writes them, and U, which reads them back; renaming one side
     * makes the restored value fall back to the bundle default.
     */
    private static final String ORDER_OPENED_ADAPTER_POSITION = "openedItemAdapterPosition";
    private static final String ORDER_PRODUCT_WAS_OPENED_KEY = "isProductWasOpened";
    private static final String ORDER_IS_POSTPONED_ENTER_TRANSITION_STARTED = "postponedEnterTransitionStarted";
    private static final String ORDER_ID_KEY = "orderId";
    private static final String ORDER_CUSTOMER_ID_KEY = "customerId";
    private static final String ORDER_CUSTOMER_IDENTIFIER_KEY = "customerIdentifier";
    private static final String ORDER_KEY = "loadedOrder";

    // =============================================================================================
    // Member variables
    // =============================================================================================

    // Listener
    public OrderDetailsListener listener;

    // State
    public int mOpenedItemAdapterPosition = DEFAULT_POSITION;
    /**
     * Atomic so that onPageSelected can read and reset each flag in one getAndSet step, letting a
     * flag be consumed exactly once.
     */
    public AtomicBoolean mIsProductWasOpened = new AtomicBoolean();
    public AtomicBoolean mIsPostponedEnterTransitionStarted = new AtomicBoolean();

    // Order data
    public String orderId;
    /**
     * Both customer fields are reread from GuestCheckoutStore in V, and they are passed with
     * orderId to loadOrder and to every retry listener.
     */
    public String customerId;
    public String customerIdentifier;
    /**
     * When non-null, V and b0 bind it directly without a network request; it is also parcelled
     * into the saved state so a recreated instance can skip the reload.
     */
    public Order loadedOrder;
    /**
     * Held only so a0 can cancel the enqueued call; it keeps the last request even after that
     * request completes.
     */
    public ApiCall pendingRequest;

    // Snackbars
    public Snackbar noConnectionSnackbar;
    /**
     * Both snackbars are created with duration -2 and stay until dismissed, so a0 dismisses them
     * explicitly.
     */
    public Snackbar retrySnackbar;

    // =============================================================================================
    // Views
    // =============================================================================================

    public CoordinatorLayout coordinatorLayout;
    public RelativeLayout parentLayout;
    public ImageButton backButton;
    public TextView toolbarTitle;
    public TextView actionTitle;
    public NestedScrollView scrollView;
    public TextView infoTitle;
    public TextView dateView;
    public TextView orderNumber;
    public TextView paymentStatus;
    public TextView shippingStatus;
    public TextView deliveryAddressTitle;
    public TextView deliveryCompanyName;
    public TextView deliveryFullName;
    public TextView deliveryAddressLine1;
    public TextView deliveryAddressLine2;
    public TextView deliveryCountry;
    public TextView deliveryPhone;
    public TextView billingAddressTitle;
    public TextView billingCompanyName;
    public TextView billingFullName;
    public TextView billingAddressLine1;
    public TextView billingAddressLine2;
    public TextView billingCountry;
    public TextView billingPhone;
    public TextView overviewTitle;
    public RecyclerView overviewRecyclerView;
    public TextView commentTitle;
    public TextView commentText;
    public TextView deliveryTitle;
    public TextView deliveryValue;
    public TextView discountTitle;
    public TextView discountValue;
    public LinearLayout subtotalContainer;
    public TextView subtotalTitle;
    public TextView subtotalValue;
    public RecyclerView vatRecyclerView;
    public VatAdapter vatAdapter;
    public View dividerView;
    public TextView totalTitle;
    public TextView totalSubtitle;
    public TextView totalValue;
    /**
     * Its items list is cleared and refilled in place by bindOrder rather than replaced by a new
     * adapter.
     */
    public OrderOverviewAdapter productAdapter;
    public LinearLayout payNowContainer;
    public View payNowShadow;
    public Button payNowButton;
    /**
     * Its visibility doubles as a loading flag: loadOrder shows it only if not already visible,
     * and showOrderContent acts only while it is not GONE.
     */
    public ProgressIndicator progressBar;

    // =============================================================================================
    // Fragment lifecycle methods
    // =============================================================================================

    @Override
    public final void T(Context context) {
        // The object returned by E() must implement OrderDetailsListener; V later casts the same
        // reference further to MainActivity.
        super.T(context);
        try {
            listener = (OrderDetailsListener) E();
        } catch (ClassCastException e) {
            // The failure is recorded to Crashlytics first, then rethrown with a message naming
            // the missing interface, so the app still fails at this point.
            FirebaseCrashlytics.getInstance().recordException(e);
            throw new ClassCastException(E().toString() + " must implement " + OrderDetailsListener.class.getSimpleName());
        }
    }

    @Override
    public final void U(Bundle savedInstanceState) {
        super.U(savedInstanceState);
        // Restore state after recreation, otherwise read the order id from the arguments.
        if (savedInstanceState != null) {
            mOpenedItemAdapterPosition = savedInstanceState.getInt(ORDER_OPENED_ADAPTER_POSITION);
            // getBoolean returns false for an absent key, so a bundle without these entries
            // restores both flags as cleared.
            mIsProductWasOpened = new AtomicBoolean(savedInstanceState.getBoolean(ORDER_PRODUCT_WAS_OPENED_KEY));
            mIsPostponedEnterTransitionStarted = new AtomicBoolean(savedInstanceState.getBoolean(ORDER_IS_POSTPONED_ENTER_TRANSITION_STARTED));

            orderId = savedInstanceState.getString(ORDER_ID_KEY);
            customerId = savedInstanceState.getString(ORDER_CUSTOMER_ID_KEY);
            customerIdentifier = savedInstanceState.getString(ORDER_CUSTOMER_IDENTIFIER_KEY);
            // May restore as null if the state was saved before an order arrived; b0 then falls
            // through to loadOrder with the restored ids.
            loadedOrder = savedInstanceState.getParcelable(ORDER_KEY);
        } else {
            // Without saved state the value in x must be non-null and carry orderId; otherwise the
            // method throws at once instead of continuing with a null id.
            final BaseBundle arguments = x;
            if (arguments != null) {
                orderId = arguments.getString(ORDER_ID_KEY);
            } else {
                throw new IllegalArgumentException("getArguments() == null");
            }
        }
    }

    @Override
    public final View V(LayoutInflater inflater, ViewGroup container) {
        // Requires the listener set earlier from E() to also be a MainActivity; any other
        // implementer of OrderDetailsListener fails this cast with ClassCastException.
        MainActivity activity = (MainActivity) listener;
        NavigationHelper.setupNavigation(activity, false, false, 1);
        activity.updateNavDrawerSelection(-1L, null);
        activity.updateTabSelection(null);
        // attachToRoot is false because the returned view is handed back to the caller rather than
        // added to container here.
        View parentView = inflater.inflate(R.layout.fragment_order_details_history, container, false);

        // Prepare state and data
        mIsPostponedEnterTransitionStarted = new AtomicBoolean();
        // Read fresh on each view creation with null as the default, replacing any ids restored in
        // U.
        customerId = GuestCheckoutStore.readString("customer_id", null);
        customerIdentifier = GuestCheckoutStore.readString("customer_identifier", null);

        // INIT VIEW
        coordinatorLayout = (CoordinatorLayout) E().findViewById(R.id.fragment_coordinator_layout);
        parentLayout = (RelativeLayout) parentView.findViewById(R.id.parent_layout);
        backButton = parentView.findViewById(R.id.icon1);
        toolbarTitle = parentView.findViewById(R.id.toolbar_title);
        actionTitle = parentView.findViewById(R.id.action_title);
        scrollView = parentView.findViewById(R.id.order_scroll_view);
        infoTitle = parentView.findViewById(R.id.info_title);
        dateView = parentView.findViewById(R.id.date);
        orderNumber = parentView.findViewById(R.id.order_number);
        paymentStatus = parentView.findViewById(R.id.payment_status);
        shippingStatus = parentView.findViewById(R.id.shipping_status);
        deliveryAddressTitle = parentView.findViewById(R.id.delivery_address_title);
        deliveryCompanyName = parentView.findViewById(R.id.delivery_address_company_name);
        deliveryFullName = parentView.findViewById(R.id.delivery_address_full_name);
        deliveryAddressLine1 = parentView.findViewById(R.id.delivery_address_address_line_1);
        deliveryAddressLine2 = parentView.findViewById(R.id.delivery_address_address_line_2);
        deliveryCountry = parentView.findViewById(R.id.delivery_address_country);
        deliveryPhone = parentView.findViewById(R.id.delivery_address_phone_number);
        billingAddressTitle = parentView.findViewById(R.id.billing_address_title);
        billingCompanyName = parentView.findViewById(R.id.billing_address_company_name);
        billingFullName = parentView.findViewById(R.id.billing_address_full_name);
        billingAddressLine1 = parentView.findViewById(R.id.billing_address_address_line_1);
        billingAddressLine2 = parentView.findViewById(R.id.billing_address_address_line_2);
        billingCountry = parentView.findViewById(R.id.billing_address_country);
        billingPhone = parentView.findViewById(R.id.billing_address_phone_number);
        overviewTitle = parentView.findViewById(R.id.overview_title);
        overviewRecyclerView = parentView.findViewById(R.id.order_overview_recyclerview);
        commentTitle = parentView.findViewById(R.id.comment_title);
        commentText = parentView.findViewById(R.id.comment_text);
        deliveryTitle = parentView.findViewById(R.id.delivery_title);
        deliveryValue = parentView.findViewById(R.id.delivery_value);
        discountTitle = parentView.findViewById(R.id.discount_title);
        discountValue = parentView.findViewById(R.id.discount_value);
        subtotalContainer = parentView.findViewById(R.id.subtotal_excl_vat_container);
        subtotalTitle = parentView.findViewById(R.id.subtotal_excl_vat_title);
        subtotalValue = parentView.findViewById(R.id.subtotal_excl_vat_value);
        vatRecyclerView = parentView.findViewById(R.id.vat_values_recyclerview);
        dividerView = parentView.findViewById(R.id.divider2);
        totalTitle = parentView.findViewById(R.id.total_title);
        totalSubtitle = parentView.findViewById(R.id.total_incl_vat_subtitle);
        totalValue = parentView.findViewById(R.id.total_value);
        payNowContainer = parentView.findViewById(R.id.paynow_container);
        payNowShadow = parentView.findViewById(R.id.paynow_shadow);
        payNowButton = parentView.findViewById(R.id.paynow);
        progressBar = parentView.findViewById(R.id.progress_bar);

        // INIT VALUES
        final Context context = inflater.getContext();
        parentLayout.setBackgroundColor(AppConfigHelper.getBackgroundColor(context));
        payNowContainer.setBackgroundColor(AppConfigHelper.getBackgroundColor(context));
        backButton.setImageResource(R.drawable.icon_triangular_left);

        // The comment section is hidden only for ORDERPAGE_1 and ORDERPAGE_3; every other layout
        // shows it, even when the comment text ends up empty.
        if (AppConfigHelper.getOrderPageLayout() == OrderPageLayout.ORDERPAGE_1 || AppConfigHelper.getOrderPageLayout() == OrderPageLayout.ORDERPAGE_3) {
            commentTitle.setVisibility(View.GONE);
            commentText.setVisibility(View.GONE);
        } else {
            commentTitle.setVisibility(View.VISIBLE);
            commentText.setVisibility(View.VISIBLE);
        }

        // TEXT VALUES
        final Context context1 = inflater.getContext();
        toolbarTitle.setText(e_2.f(R.string.order_details));
        actionTitle.setText(e_2.f(R.string.toolbar_close_button));
        subtotalTitle.setText(e_2.f(R.string.subtotal_excl_vat_checkout));
        totalTitle.setText(e_2.f(R.string.total_incl_vat_checkout));
        infoTitle.setText(e_2.f(R.string.information));
        deliveryAddressTitle.setText(e_2.f(R.string.delivery_address));
        billingAddressTitle.setText(e_2.f(R.string.billing_address));
        overviewTitle.setText(e_2.f(R.string.overview));
        commentTitle.setText(e_2.f(R.string.order_comment_header));
        deliveryTitle.setText(e_2.f(R.string.delivery_handling));
        discountTitle.setText(e_2.f(R.string.discount));
        payNowButton.setText(e_2.f(R.string.pay_now));
        // The close label gets its text and font but stays hidden; only backButton is wired for
        // this toolbar.
        actionTitle.setVisibility(View.GONE);

        // FONTS
        toolbarTitle.setTypeface(FontUtils.getTypeface(BOLD));
        actionTitle.setTypeface(FontUtils.getTypeface(SEMI_BOLD));
        infoTitle.setTypeface(FontUtils.getTypeface(SEMI_BOLD));
        dateView.setTypeface(FontUtils.getTypeface(REGULAR));
        orderNumber.setTypeface(FontUtils.getTypeface(REGULAR));
        paymentStatus.setTypeface(FontUtils.getTypeface(REGULAR));
        shippingStatus.setTypeface(FontUtils.getTypeface(REGULAR));
        deliveryAddressTitle.setTypeface(FontUtils.getTypeface(SEMI_BOLD));
        deliveryCompanyName.setTypeface(FontUtils.getTypeface(REGULAR));
        deliveryFullName.setTypeface(FontUtils.getTypeface(REGULAR));
        deliveryAddressLine1.setTypeface(FontUtils.getTypeface(REGULAR));
        deliveryAddressLine2.setTypeface(FontUtils.getTypeface(REGULAR));
        deliveryCountry.setTypeface(FontUtils.getTypeface(REGULAR));
        deliveryPhone.setTypeface(FontUtils.getTypeface(REGULAR));
        billingAddressTitle.setTypeface(FontUtils.getTypeface(SEMI_BOLD));
        billingCompanyName.setTypeface(FontUtils.getTypeface(REGULAR));
        billingFullName.setTypeface(FontUtils.getTypeface(REGULAR));
        billingAddressLine1.setTypeface(FontUtils.getTypeface(REGULAR));
        billingAddressLine2.setTypeface(FontUtils.getTypeface(REGULAR));
        billingCountry.setTypeface(FontUtils.getTypeface(REGULAR));
        billingPhone.setTypeface(FontUtils.getTypeface(REGULAR));
        overviewTitle.setTypeface(FontUtils.getTypeface(SEMI_BOLD));
        commentTitle.setTypeface(FontUtils.getTypeface(SEMI_BOLD));
        commentText.setTypeface(FontUtils.getTypeface(REGULAR));
        deliveryTitle.setTypeface(FontUtils.getTypeface(REGULAR));
        deliveryValue.setTypeface(FontUtils.getTypeface(SEMI_BOLD));
        discountTitle.setTypeface(FontUtils.getTypeface(REGULAR));
        discountValue.setTypeface(FontUtils.getTypeface(SEMI_BOLD));
        subtotalTitle.setTypeface(FontUtils.getTypeface(REGULAR));
        subtotalValue.setTypeface(FontUtils.getTypeface(SEMI_BOLD));
        totalTitle.setTypeface(FontUtils.getTypeface(REGULAR));
        totalSubtitle.setTypeface(FontUtils.getTypeface(REGULAR));
        totalValue.setTypeface(FontUtils.getTypeface(SEMI_BOLD));
        payNowButton.setTypeface(FontUtils.getTypeface(REGULAR));

        // PRODUCTS
        ArrayList<OrderProduct> productList = new ArrayList<>();
        if (loadedOrder != null && loadedOrder.getProducts() != null) {
            productList.addAll(loadedOrder.getProducts());
        }
        productAdapter = new OrderOverviewAdapter(productList, this);
        productAdapter.r(true);
        overviewRecyclerView.setAdapter(productAdapter);
        // With no item animator, the clear-and-refill done by bindOrder swaps rows without change
        // animations.
        overviewRecyclerView.setItemAnimator(null);
        ViewUtils.setupLinearLayout(1, overviewRecyclerView);
        DividerStyle style = DividerStyle.DEFAULT;
        // Added once per view creation on a freshly inflated RecyclerView, so decorations do not
        // stack across recreations.
        overviewRecyclerView.addItemDecoration(new SpacingDecoration(context1, style.thickness, style.inset, style.inset));

        // VAT AMOUNTS
        ArrayList<TaxAmount> vatList = new ArrayList<>();
        if (loadedOrder != null && loadedOrder.getTaxAmounts() != null) {
            vatList.addAll(loadedOrder.getTaxAmounts());
        }
        vatAdapter = new VatAdapter(vatList);
        vatAdapter.r(true);
        vatRecyclerView.setAdapter(vatAdapter);
        vatRecyclerView.setItemAnimator(null);
        ViewUtils.setupLinearLayout(1, vatRecyclerView);

        if (loadedOrder != null) {                                                                                                // Load cached data.
            bindOrder(loadedOrder);
        } else {
            // Placeholders for the uncached case: empty date, number, statuses and comment;
            // delivery and total of 0; discount hidden; both address blocks hidden; and no pay-now
            // bar until b0 triggers loadOrder.
            bindHeader(null, null);
            updateTotals(null);
            bindAddresses(null, null);
            bindPayNow(null);
        }

        // LISTENERS
        backButton.setOnClickListener(new PaymentClickListener(this, 0));
        payNowButton.setOnClickListener(new PaymentClickListener(this, 1));

        return parentView;
    }

    @Override
    public final void X() {
        U = true;
    }

    @Override
    public final void Y() {
        U = true;
        // Dropping the reference means any later code that reads listener must handle null.
        listener = null;
    }

    @Override
    public final void a0() {
        U = true;
        // Each of these may never have been created if no load or failure happened, hence the null
        // checks; cancelling stops a response from arriving after this point.
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
        if (noConnectionSnackbar != null) {
            noConnectionSnackbar.dismiss();
        }
        if (retrySnackbar != null) {
            retrySnackbar.dismiss();
        }
    }

    @Override
    public final void b0() {
        U = true;

        // A cached order is rebound from memory on each call; only when none exists is a request
        // made, using orderId from the bundle in x or from saved state plus the customer ids read
        // in V.
        if (loadedOrder != null) {
            bindOrder(loadedOrder);
        } else {
            loadOrder(orderId, customerId, customerIdentifier);
        }
    }

    @Override
    public final void c0(Bundle outState) {
        // Writes exactly the keys U reads; a null loadedOrder is stored as null and restores as
        // null, which makes b0 reload.
        outState.putInt(ORDER_OPENED_ADAPTER_POSITION, mOpenedItemAdapterPosition);
        outState.putBoolean(ORDER_PRODUCT_WAS_OPENED_KEY, mIsProductWasOpened.get());
        outState.putBoolean(ORDER_IS_POSTPONED_ENTER_TRANSITION_STARTED, mIsPostponedEnterTransitionStarted.get());

        // Order data
        outState.putString(ORDER_ID_KEY, orderId);
        outState.putString(ORDER_CUSTOMER_ID_KEY, customerId);
        outState.putString(ORDER_CUSTOMER_IDENTIFIER_KEY, customerIdentifier);
        outState.putParcelable(ORDER_KEY, loadedOrder);
    }

    @Override
    public final void f0(Bundle savedInstanceState) {
        // j0 is reached only when a product had been opened, all three app-config checks pass, and
        // the cached order has at least one product; a missing order or empty product list skips
        // it.
        if (mIsProductWasOpened.get() && AppConfigHelper.hasSpinnerLoader() && AppConfigHelper.getProductAnimationStyle() == ANIMATION_2 && AppConfigHelper.isEnableFastLoading2()) {
            if (loadedOrder != null && loadedOrder.getProducts() != null && !loadedOrder.getProducts().isEmpty()) {
                j0();
            }
        }
    }

    @Override
    public final void onPageSelected(int position) {
        // Only the item that was opened is of interest.
        if (mOpenedItemAdapterPosition != position) {
            return;
        }

        // getAndSet sets the transition flag before the next check, so the first matching call
        // consumes it even if the product flag then turns out false; later calls for the same
        // position return here.
        if (mIsPostponedEnterTransitionStarted.getAndSet(true)) {
            return;
        }

        // Clears the product flag as it reads it; so with position 2, both flags cleared initially
        // and the product flag then set, the first selection of page 2 reaches s0 and a second
        // selection stops at the transition check.
        if (!mIsProductWasOpened.getAndSet(false)) {
            return;
        }

        s0();
    }

    // =============================================================================================
    // Business logic
    // =============================================================================================

    public static void showOrderContent(OrderDetailsFragment2 fragment) {
        // Acts only while the progress bar exists and is not GONE, so repeated calls after content
        // is shown do nothing; it changes visibility only, leaving the scroll view's ABOVE rule to
        // bindPayNow.
        View progress = fragment.progressBar;
        if (progress != null && progress.getVisibility() != View.GONE) {
            fragment.progressBar.setVisibility(View.GONE);
            fragment.scrollView.setVisibility(View.VISIBLE);
            Order order = fragment.loadedOrder;
            // A null parsed payment status counts as not PAID, so an order with a payment URL and
            // an unknown status still shows the pay-now bar.
            if (order != null && order.getPaymentUrl() != null && fragment.loadedOrder.getPaymentStatusParsed() != PaymentStatus.PAID) {
                fragment.payNowContainer.setVisibility(View.VISIBLE);
                fragment.payNowShadow.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hides content and the pay-now bar, then offers a retry that carries the same three ids, with
     * 1 as the last argument where the no-connection retry in loadOrder passes 0.
     */
    public static void showRetrySnackbar(OrderDetailsFragment2 f, String orderId, String customerId, String customerIdentifier) {
        f.payNowContainer.setVisibility(View.GONE);
        f.payNowShadow.setVisibility(View.GONE);
        f.scrollView.setVisibility(View.GONE);
        // -2: shown until dismissed
        Snackbar snackbar = SnackbarHelper.make(f.coordinatorLayout, e_2.f(R.string.snackbar_request_cannot_be_processed), -2);
        snackbar.setAction(e_2.f(R.string.snackbar_retry), new ParamClickListener(f, orderId, customerId, customerIdentifier, 1));
        // Stored so a0 can dismiss it, because duration -2 never times out.
        f.retrySnackbar = snackbar;
        snackbar.show();
    }

    public final void loadOrder(String orderId, String customerId, String customerIdentifier) {
        // Offline, no request is made and the current views stay as they are; only a persistent
        // snackbar with a retry action carrying the ids appears.
        if (!ApptonizeApplication.instance.isNetworkConnected()) {
            Snackbar snackbar = SnackbarHelper.make(coordinatorLayout, e_2.f(R.string.snackbar_no_connection), -2);
            snackbar.setAction(e_2.f(R.string.snackbar_retry), new ParamClickListener(this, orderId, customerId, customerIdentifier, 0));
            noConnectionSnackbar = snackbar;
            snackbar.show();
        } else {
            // The check on View.VISIBLE makes a repeated call while already loading skip re-hiding
            // the content, though it still enqueues a new request.
            if (progressBar != null && progressBar.getVisibility() != View.VISIBLE) {
                payNowContainer.setVisibility(View.GONE);
                payNowShadow.setVisibility(View.GONE);
                scrollView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            }

            // The new call replaces pendingRequest, so a0 can cancel only the most recent request.
            pendingRequest = AppUtils.createApiService(0, false).getOrder(orderId, customerId, customerIdentifier);
            // The callback receives the ids and the fragment itself, so it can act on this
            // instance and its views.
            pendingRequest.enqueue(new OrderCallback(this, orderId, customerId, customerIdentifier, 1));
        }
    }

    /**
     * Needs a non-null order, since its address, product and payment getters are called directly;
     * the only null check is on the parsed date.
     */
    public final void bindOrder(Order order) {
        // Header
        String date = null;
        try {
            // The pattern expects an ISO-style timestamp with a numeric offset such as +0200;
            // withOffsetParsed keeps that offset instead of converting to the device zone, so the
            // printed day is the order's own calendar day.
            org.joda.time.DateTime dateTime = org.joda.time.format.DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ").withOffsetParsed().parseDateTime(order.getDateAdd());
            date = org.joda.time.format.DateTimeFormat.forPattern("d MMMM, yyyy").print(dateTime);
        } catch (UnsupportedOperationException | IllegalArgumentException | NullPointerException ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
            ex.printStackTrace();
        }

        bindHeader(date, order);

        // Totals
        updateTotals(order);

        // Addresses
        bindAddresses(order.getDeliveryAddress(), order.getBillingAddress());

        bindPayNow(order);

        // Products
        ArrayList<OrderProduct> products = order.getProducts();
        // Reuses the adapter's own list: clear, add the products when present, then call d(); a
        // null product list leaves the overview empty.
        ArrayList items = productAdapter.items;
        items.clear();
        if (products != null) {
            items.addAll(products);
        }
        productAdapter.d();
    }

    /**
     * First hides each missing address block, then fills the delivery block, then either merges
     * billing into it or fills billing separately; the merge step must run after the delivery step
     * because it overrides the delivery title text.
     */
    public final void bindAddresses(Address2 deliveryAddress, Address2 billingAddress) {
        if (deliveryAddress == null) {
            // Hide header and all fields.
            deliveryAddressTitle.setVisibility(View.GONE);
            deliveryCompanyName.setVisibility(View.GONE);
            deliveryFullName.setVisibility(View.GONE);
            deliveryAddressLine1.setVisibility(View.GONE);
            deliveryAddressLine2.setVisibility(View.GONE);
            deliveryCountry.setVisibility(View.GONE);
            deliveryPhone.setVisibility(View.GONE);
        }

        if (billingAddress == null) {
            // Hide header and all fields.
            billingAddressTitle.setVisibility(View.GONE);
            billingCompanyName.setVisibility(View.GONE);
            billingFullName.setVisibility(View.GONE);
            billingAddressLine1.setVisibility(View.GONE);
            billingAddressLine2.setVisibility(View.GONE);
            billingCountry.setVisibility(View.GONE);
            billingPhone.setVisibility(View.GONE);
        }

        // Delivery address
        if (deliveryAddress != null) {
            deliveryAddressTitle.setText(e_2.f(R.string.delivery_address));
            deliveryCompanyName.setText(deliveryAddress.getCompanyName());
            deliveryFullName.setText(deliveryAddress.getNameFormatted());
            // Example: street Main, house number 12, extension B gives Main 12 B; a null extension
            // adds nothing, giving Main 12.
            deliveryAddressLine1.setText(String.format("%s %s%s", deliveryAddress.getStreet(), deliveryAddress.getHouseNumber(), deliveryAddress.getExtension() == null ? "" : " " + deliveryAddress.getExtension()));
            String regionName = e_2.m(deliveryAddress.getRegionCode());
            // The region is appended only for the imported platform shop type and only when e_2.m
            // returns non-null; for example zip 1234, city Town and a region give 1234 Town,
            // Region, and otherwise 1234 Town.
            if (AppConfigHelper.getShopType2() == SHOPIFY && regionName != null) {
                deliveryAddressLine2.setText(String.format("%s %s, %s", deliveryAddress.getZipCode(), deliveryAddress.getCity(), regionName));
            } else {
                deliveryAddressLine2.setText(String.format("%s %s", deliveryAddress.getZipCode(), deliveryAddress.getCity()));
            }
            deliveryCountry.setText(e_2.j(deliveryAddress.getCountryCode()));
            deliveryPhone.setText(deliveryAddress.getPhone());
            deliveryAddressTitle.setVisibility(View.VISIBLE);
            // The company line needs the config flag and a name that is not blank after trimming;
            // a name of only spaces stays hidden.
            deliveryCompanyName.setVisibility(AppConfigHelper.isAddCompanyNameToDeliveryAddress2() && deliveryAddress.getCompanyName() != null && !deliveryAddress.getCompanyName().trim().isEmpty() ? View.VISIBLE : View.GONE);
            deliveryFullName.setVisibility(View.VISIBLE);
            deliveryAddressLine1.setVisibility(View.VISIBLE);
            deliveryAddressLine2.setVisibility(View.VISIBLE);
            deliveryCountry.setVisibility(View.VISIBLE);
            // The phone line shows only for the imported platform shop type, even when a phone
            // value is present.
            deliveryPhone.setVisibility(AppConfigHelper.getShopType2() == SHOPIFY ? View.VISIBLE : View.GONE);
        }

        // Show only one field value - DELIVERY ADDRESS. Using when billing and delivery address are the same.
        if (deliveryAddress != null && billingAddress != null && deliveryAddress.equals(billingAddress)) {
            deliveryAddressTitle.setText(e_2.f(R.string.delivery_billing_address));
            billingAddressTitle.setVisibility(View.GONE);
            billingCompanyName.setVisibility(View.GONE);
            billingFullName.setVisibility(View.GONE);
            billingAddressLine1.setVisibility(View.GONE);
            billingAddressLine2.setVisibility(View.GONE);
            billingCountry.setVisibility(View.GONE);
            billingPhone.setVisibility(View.GONE);

        } else {
            if (billingAddress != null) {
                // Billing address
                billingCompanyName.setText(billingAddress.getCompanyName());
                billingFullName.setText(billingAddress.getNameFormatted());
                billingAddressLine1.setText(String.format("%s %s%s", billingAddress.getStreet(), billingAddress.getHouseNumber(), billingAddress.getExtension() != null ? " " + billingAddress.getExtension() : ""));
                String regionName = e_2.m(billingAddress.getRegionCode());
                if (AppConfigHelper.getShopType2() == SHOPIFY && regionName != null) {
                    billingAddressLine2.setText(String.format("%s %s, %s", billingAddress.getZipCode(), billingAddress.getCity(), regionName));
                } else {
                    billingAddressLine2.setText(String.format("%s %s", billingAddress.getZipCode(), billingAddress.getCity()));
                }
                billingCountry.setText(e_2.j(billingAddress.getCountryCode()));
                billingPhone.setText(billingAddress.getPhone());
                billingAddressTitle.setVisibility(View.VISIBLE);
                // Unlike the delivery block, billing requires the platform shop-type check in
                // addition to the config flag and a non-blank name before showing the company
                // line.
                billingCompanyName.setVisibility(AppConfigHelper.getShopType2() == SHOPIFY && AppConfigHelper.isAddCompanyNameToDeliveryAddress2() && billingAddress.getCompanyName() != null && !billingAddress.getCompanyName().trim().isEmpty() ? View.VISIBLE : View.GONE);
                billingFullName.setVisibility(View.VISIBLE);
                billingAddressLine1.setVisibility(View.VISIBLE);
                billingAddressLine2.setVisibility(View.VISIBLE);
                billingCountry.setVisibility(View.VISIBLE);
                billingPhone.setVisibility(AppConfigHelper.getShopType2() == SHOPIFY ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Each line is formatted as label, colon, value, and the value is an empty string whenever the
     * order or field is missing, so every label is always shown.
     */
    public final void bindHeader(String formattedDate, Order order) {
        dateView.setText(String.format("%s: %s", e_2.f(R.string.date), formattedDate != null ? formattedDate : ""));
        orderNumber.setText(String.format("%s: %s", e_2.f(R.string.order_number), order != null && order.getOrderNumber() != null ? order.getOrderNumber() : ""));
        // The parsed status wins and shows its textCode; otherwise the raw status string is shown
        // as received, for example a raw pending with no parsed value gives the payment status
        // label followed by pending.
        if (order != null && order.getPaymentStatusParsed() != null) {
            paymentStatus.setText(String.format("%s: %s", e_2.f(R.string.payment_status), order.getPaymentStatusParsed().textCode()));
        } else {
            if (order != null && order.getPaymentStatus() != null) {
                paymentStatus.setText(String.format("%s: %s", e_2.f(R.string.payment_status), order.getPaymentStatus()));
            } else {
                paymentStatus.setText(String.format("%s: %s", e_2.f(R.string.payment_status), ""));
            }
        }
        // Same fallback order as payment status: parsed textCode, then raw string, then empty.
        if (order != null && order.getShippingStatusParsed() != null) {
            shippingStatus.setText(String.format("%s: %s", e_2.f(R.string.shippingstatus_status), order.getShippingStatusParsed().textCode()));
        } else {
            if (order != null && order.getShippingStatus() != null) {
                shippingStatus.setText(String.format("%s: %s", e_2.f(R.string.shippingstatus_status), order.getShippingStatus()));
            } else {
                shippingStatus.setText(String.format("%s: %s", e_2.f(R.string.shippingstatus_status),  ""));
            }
        }
        commentText.setText(order != null && order.getUserComments() != null ? order.getUserComments() : "");
    }

    /**
     * Accepts null and then shows zero delivery and total, no discount and no VAT rows; the layout
     * setting picks between a compact total and a subtotal with a per-rate VAT list.
     */
    public final void updateTotals(Order order) {
        // Delivery costs / handling costs
        deliveryValue.setText(PriceFormatter.format(order == null ? 0 : order.getDeliveryCostsRespectVat()));

        // Discount costs
        if (order != null && order.getDiscountAmountRespectVat() != 0) {
            discountValue.setText(PriceFormatter.format(order.getDiscountAmountRespectVat()));
            discountTitle.setVisibility(View.VISIBLE);
            discountValue.setVisibility(View.VISIBLE);
        } else {
            discountTitle.setVisibility(View.GONE);
            discountValue.setVisibility(View.GONE);
        }

        if (AppConfigHelper.getOrderPageLayout() == OrderPageLayout.ORDERPAGE_3 || AppConfigHelper.getOrderPageLayout() == OrderPageLayout.ORDERPAGE_4) {
            // Total costs
            subtotalContainer.setVisibility(View.GONE);
            vatRecyclerView.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
            totalTitle.setText(e_2.f(R.string.total));
            //If there is a VAT value, show it after the final price.
            if (order != null && order.getTaxAmounts() != null && !order.getTaxAmounts().isEmpty() && order.getTaxAmounts().get(0).getTaxAmount() > 0) {
                totalSubtitle.setText(String.format("%s %s %s", e_2.f(R.string.incl), PriceFormatter.format(order.getTaxAmounts().get(0).getTaxAmount()), e_2.f(R.string.vat_cart)));
                totalSubtitle.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the subtitle's space, so the total row keeps
                // the same height whether or not VAT is shown.
                totalSubtitle.setVisibility(View.INVISIBLE);
            }
        } else {
            subtotalContainer.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
            // In this branch the subtitle is always hidden, because the VAT list below carries the
            // tax amounts instead.
            totalSubtitle.setVisibility(View.INVISIBLE);
            // Subtotal
            subtotalValue.setText(PriceFormatter.format(order == null ? 0 : order.getSubtotalAmountExclVat()));
            // Total costs
            totalTitle.setText(e_2.f(R.string.total_incl_vat_checkout));

            // The adapter list is refilled only when entries exist; when the list is hidden the
            // old rows stay in the adapter but are not shown.
            if (order != null && order.getTaxAmounts() != null && !order.getTaxAmounts().isEmpty()) {
                vatRecyclerView.setVisibility(View.VISIBLE);
                // VAT amounts
                ArrayList<TaxAmount> taxAmounts = order.getTaxAmounts();
                ArrayList items = vatAdapter.items;
                items.clear();
                if (taxAmounts != null) {
                    items.addAll(taxAmounts);
                }
                vatAdapter.d();
            } else {
                vatRecyclerView.setVisibility(View.GONE);
            }
        }
        // The total is shown in every layout, as 0.0 when no order is bound.
        totalValue.setText(PriceFormatter.format(order != null ? order.getTotalAmountInclVat() : 0.0));
    }

    public final void bindPayNow(Order order) {
        // Uses the same unpaid test as showOrderContent: a payment URL is present and the parsed
        // status is not PAID, with null counting as unpaid.
        if (order != null && order.getPaymentUrl() != null && order.getPaymentStatusParsed() != PaymentStatus.PAID) {
            // Align scrollViewLayout with paynow container layout.
            payNowContainer.setVisibility(View.VISIBLE);
            payNowShadow.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
            // Placing the scroll view above the bar keeps the last rows from being covered by it;
            // setLayoutParams applies the changed rule.
            params.addRule(RelativeLayout.ABOVE, R.id.paynow_container);
            scrollView.setLayoutParams(params);
        } else {
            // Align scrollViewLayout with parent.
            payNowContainer.setVisibility(View.GONE);
            payNowShadow.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
            // Removing the rule lets the scroll view extend down to the parent again once the bar
            // is gone.
            params.removeRule(RelativeLayout.ABOVE);
            scrollView.setLayoutParams(params);
        }
    }

}
