/*
 * Runs the order step of checkout. It shows the cart lines, the delivery and billing addresses,
 * the delivery methods, a discount code, a comment box and the price totals, and keeps a
 * server-side purchase order in step with them. U fills the state from the saved bundle or from
 * the creation arguments, V builds and styles the views and binds whatever purchaseOrderData
 * already holds, and b0 then either checks payment status, creates a new order or resends the
 * current one. Each request method checks connectivity first, builds a JSON body from fields and
 * views, keeps its call in a field so a0 can cancel it, and hands the reply to a callback object
 * built with this fragment. purchaseOrderData, the cart lists and the flags are shared state,
 * which c0 saves under the same keys U reads back.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.briritia.briritia.ApptonizeApplication;
import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.CartItem;
import app.briritia.briritia.app.model.gson.startup.EcommercePlatform;
import app.briritia.briritia.app.model.gson.startup.OrderPageLayout;
import app.briritia.briritia.app.model.gson.startup.PaymentFlow;
import app.briritia.briritia.app.model.gson.startup.TaxMode;
import app.briritia.briritia.app.model.gson.usermanagement.Address;
import app.briritia.briritia.app.model.gson.usermanagement.Customer;

import app.ui.adapter.CheckoutMethodAdapter;
import app.ui.adapter.OrderItemsAdapter;
import app.ui.adapter.VatAdapter;
import callbacks.CheckoutCallbackAction;
import app.checkout.BadgeCounter;
import app.checkout.GuestCheckoutStore;
import app.checkout.Logger2;
import app.core.AppConfigHelper;
import app.data.AppUtils;
import decoration.DividerStyle;
import decoration.SpacingDecoration;
import app.dialogs.ViewActionListener;
import fonts.FontUtils;
import fonts.FontWeight;
import format.PriceFormatter;
import ab.CompatUtils;
import helpers.SnackbarHelper;
import c3.ActivityCallback;
import listeners.CheckoutPresenter;
import purchase.PurchaseOrder;
import app.briritia.briritia.app.model.gson.usermanagement.TaxAmount;
import text.TextFormatter;
import views.ViewUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.google.android.material.snackbar.Snackbar;
import progress.ProgressIndicator;

/**
 * Passes itself as the CheckoutPresenter argument of CheckoutMethodAdapter in V, so the
 * delivery-method list is tied to this fragment instance.
 */
public class OrderDetailsFragment extends androidx.fragment.app.u_2 implements CheckoutPresenter {

    /**
     * Host taken from E() in T; V uses its support fragment manager to build the delivery-method
     * adapter.
     */
    public androidx.fragment.app.y_2 hostActivity;
    /**
     * The same host seen as an ActivityCallback. V casts it further to MainActivity, and Y sets it
     * back to null, so it is only usable between those two calls.
     */
    public ActivityCallback hostListener;

    public static final int baseRequestCode = 0;

    public ImageButton toolbarBackButton;
    public TextView toolbarTitle;
    public TextView actionTitle;

    public LinearLayout navigationContainer;
    public TextView orderNavigation;
    public TextView paymentNavigation;
    public TextView confirmationNavigation;
    public LinearLayout deliveryMethodContainer;
    public TextView deliveryMethodTitle;
    public RecyclerView deliveryMethodRecyclerView;

    public LinearLayout deliveryAddressTitleContainer;
    public TextView deliveryAddressTitle;
    public ImageButton deliveryAddressEditIcon;
    public RelativeLayout parentLayout;
    public NestedScrollView orderScrollView;

    public TextView selectDeliveryAddress;
    public TextView deliveryAddressCompanyName;
    public TextView deliveryAddressFullName;
    public TextView deliveryAddressLine1;
    public TextView deliveryAddressLine2;
    public TextView deliveryAddressCountry;
    public TextView deliveryAddressPhone;

    public LinearLayout billingAddressTitleContainer;
    public TextView billingAddressTitle;
    public ImageButton billingAddressEditIcon;
    public RelativeLayout billingAddressContainer;

    public TextView billingAddressSameAsDelivery;
    public TextView selectBillingAddress;
    public TextView billingAddressCompanyName;
    public TextView billingAddressFullName;
    public TextView billingAddressLine1;
    public TextView billingAddressLine2;
    public TextView billingAddressCountry;
    public TextView billingAddressPhone;

    public LinearLayout discountContainer;
    public TextView discountCodeTitle;
    public EditText discountCodeEditText;
    public ImageView discountCodeClearIcon;
    public TextView discountCodeValidate;
    public ProgressIndicator discountProgressBar;

    public TextView overviewTitle;
    public RecyclerView orderOverviewRecyclerView;
    public OrderItemsAdapter orderOverviewAdapter;

    public LinearLayout commentContainer;
    public TextView commentTitle;
    public EditText commentEditText;

    public TextView deliveryTitle;
    public TextView deliveryValue;
    public TextView discountTitle;
    public TextView discountValue;
    public LinearLayout subtotalExclVatContainer;
    public TextView subtotalExclVatTitle;
    public TextView subtotalExclVatValue;
    public RecyclerView vatValuesRecyclerView;
    public VatAdapter vatValuesAdapter;
    public View divider;
    public TextView totalTitle;
    public TextView totalInclVatSubtitle;
    public TextView totalValue;

    public TextView termsConditionsAgreeTitle;
    public Button proceedToPaymentButton;
    public ProgressIndicator proceedToPaymentProgressBar;

    public LinearLayout pageFooterContainer;
    public TextView orderExtraInformation;

    /**
     * Filled from the host's view tree, not the fragment's, so every snackbar in this class is
     * anchored to the activity's coordinator layout.
     */
    public androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    public ProgressIndicator progressBar;

    /**
     * Customer and address list come from the creation arguments or the saved state. V also copies
     * them into MainActivity's order fields.
     */
    public Customer customerInfo = null;
    public ArrayList customerAddresses;
    /**
     * Stays null until an order has been bound. The first bindOrderTotals call creates it, and
     * later calls update it in place, so a null value here means no server order exists yet.
     */
    public PurchaseOrder purchaseOrderData = null;
    /**
     * After V runs, this list holds the regular cart items followed by the gift items. The JSON
     * builders therefore skip any item whose isGift() is true when they fill the products array.
     */
    public ArrayList shoppingCartProducts = new ArrayList();
    /**
     * Gift items loaded in V. Only the first one is sent with a request, as giftid and productid
     * under the gift key.
     */
    public ArrayList giftShoppingCartProducts = new ArrayList();

    /**
     * Source of the cart lists. V creates it from the inflater's context and reads both lists from
     * it every time it builds the views.
     */
    public BadgeCounter cartLoader;
    /**
     * Built in V over a copy of the order's delivery methods.
     */
    public CheckoutMethodAdapter deliveryMethodAdapter;

    /**
     * Pending calls, one per kind of request. Each is kept so a0 can cancel whatever is still in
     * flight. submitOrder also stores its call in submitOrderWithDeliveryCall, so that field holds
     * whichever update request started last.
     */
    public gg.d_2 submitOrderCall;
    public gg.d_2 submitOrderWithDeliveryCall;
    public gg.d_2 deliveryMethodCall;
    public gg.d_2 discountCodeCall;
    public gg.d_2 unusedCall;
    public gg.d_2 setPurchaseOrderCall;
    public gg.d_2 paymentStatusCall;
    /**
     * The no-connection snackbar is reassigned by every request method that finds no network. The
     * error snackbar is set by showPaymentStatusError. a0 dismisses both.
     */
    public Snackbar noConnectionSnackbar, errorSnackbar;

    /**
     * Read from GuestCheckoutStore in V with null as the default, and saved and restored with the
     * rest of the state.
     */
    public String customerId;
    public String customerIdentifier;

    /**
     * Prefilled into the discount field by V when it is not empty. b0 clears it together with the
     * field when it starts a fresh order.
     */
    public String appliedDiscountCode;
    /**
     * Prefilled into the comment field by V. Requests read the live field text instead, so this
     * value only seeds the view.
     */
    public String userComments;

    /**
     * When this is true, b0 asks for the payment status of the current order instead of creating
     * or updating one. b0 then reads purchaseOrderData, which must be non-null by that point.
     */
    public boolean isOrderSubmitted = false;
    public long paymentLeavingTimeMs = 0;
    public String paymentOrderId;
    /**
     * Chooses the proceed button label in V and in hideProceedProgress: cod_button when true,
     * proceed_to_payment otherwise.
     */
    public boolean isCashOnDeliverySelected = false;

    /**
     * Puts only the customer and the address list in the arguments. On first creation U finds no
     * order, discount or comment there, so b0 goes down the create-order path.
     */
    public static OrderDetailsFragment newInstance(Customer customer, ArrayList addresses) {
        OrderDetailsFragment fragment = new OrderDetailsFragment();

        Bundle args = new Bundle();
        args.putParcelable("customerInfo", customer);
        args.putParcelableArrayList("customerAddresses", addresses);
        fragment.o0(args);

        return fragment;
    }

    /**
     * Adds an existing purchase order, discount code and comment to the arguments. V binds the
     * order totals and prefills both text fields from them, and b0 then resends the order instead
     * of creating a new one.
     */
    public static OrderDetailsFragment newInstanceWithOrder(Customer customer, ArrayList addresses, PurchaseOrder purchaseOrder, String appliedDiscountCode, String userComments) {
        OrderDetailsFragment fragment = new OrderDetailsFragment();

        Bundle args = new Bundle();
        args.putParcelable("customerInfo", customer);
        args.putParcelableArrayList("customerAddresses", addresses);
        args.putParcelable("purchaseOrderData", purchaseOrder);
        args.putString("appliedDiscountCode", appliedDiscountCode);
        args.putString("userComments", userComments);
        fragment.o0(args);

        return fragment;
    }

    @Override
    public final void T(Context context) {
        super.T(context);
        hostActivity = E();

        try {
            hostListener = (ActivityCallback) E();
        } catch (ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            throw new ClassCastException(E().toString()
                    + " must implement "
                    + ActivityCallback.class.getSimpleName());
        }
    }

    @Override
    public final void U(Bundle savedInstanceState) {
        super.U(savedInstanceState);

        // If there is a saved instance state, use the variables saved there
        if (savedInstanceState != null) {
            // Restores exactly the thirteen keys that c0 writes. Bundle getters give null, false
            // or 0 for a missing key, so an absent value leaves its default.
            customerInfo 					        = (Customer) savedInstanceState.getParcelable("customerInfo");
            customerAddresses 		                = savedInstanceState.getParcelableArrayList("customerAddresses");
            purchaseOrderData 					    = savedInstanceState.getParcelable("purchaseOrderData");
            shoppingCartProducts 		            = savedInstanceState.getParcelableArrayList("shoppingCartProducts");
            giftShoppingCartProducts 		        = savedInstanceState.getParcelableArrayList("giftShoppingCartProducts");
            customerId 						        = savedInstanceState.getString("customerId");
            customerIdentifier 				        = savedInstanceState.getString("customerIdentifier");
            appliedDiscountCode 				 	= savedInstanceState.getString("appliedDiscountCode");
            userComments 						    = savedInstanceState.getString("userComments");
            isOrderSubmitted					 	= savedInstanceState.getBoolean("isOrderSubmitted");
            paymentLeavingTimeMs                    = savedInstanceState.getLong("paymentLeavingTimeMs");
            paymentOrderId						    = savedInstanceState.getString("paymentOrderId");
            isCashOnDeliverySelected 				= savedInstanceState.getBoolean("isCashOnDeliverySelected");
        } else {
            // If the fragment is created for the first time, get the variables from the passed in bundle
            final Bundle args = this.x;
            // With no saved state, the creation arguments are mandatory. Creating the fragment
            // without newInstance or newInstanceWithOrder fails here.
            if (args == null) {
                throw new IllegalArgumentException("getArguments() == null");
            }

            // On first creation only the customer, the addresses and, from newInstanceWithOrder,
            // the order, discount code and comment come from the arguments. The cart lists stay
            // empty until V loads them.
            customerInfo 							= (Customer) args.getParcelable("customerInfo");
            customerAddresses 								= args.getParcelableArrayList("customerAddresses");
            purchaseOrderData 						= args.getParcelable("purchaseOrderData");

            appliedDiscountCode 			= args.getString("appliedDiscountCode");
            userComments 							= args.getString("userComments");
        }
    }

    /**
     * Inflates the layout and updates MainActivity's drawer, navigation and order fields. It then
     * looks up every view, applies icons, visibility rules, texts, fonts and colours from
     * AppConfigHelper, sets up the three lists and the click handlers, and finally binds the
     * addresses, any existing order totals and the saved discount code and comment. The binding
     * comes last because bindOrderTotals writes into the views found above.
     */
    @Override
    public final View V(final LayoutInflater inflater, final ViewGroup container) {
        // Event for ActionBar
        MainActivity activity = (MainActivity) hostListener;
        // hostListener must be a MainActivity here. Any other ActivityCallback host passes T but
        // fails this cast with a ClassCastException.
        activity.setDrawerLocked(false);
        activity.setBottomNavVisible(false);
        // Gives the activity the same customer and addresses this fragment works with, so both
        // share the list objects.
        activity.orderCustomerInfo = customerInfo;
        activity.orderAddresses = customerAddresses;
        activity.setDrawerTabState(1);
        activity.updateNavDrawerSelection(-1L, null);
        activity.updateTabSelection(null);

        final View view = inflater.inflate(R.layout.fragment_order_details, container, false);

        // A new BadgeCounter is built on each call, and the cart lists below are reloaded from it.
        // Lists restored by U are replaced whenever the views are rebuilt.
        cartLoader = new BadgeCounter(inflater.getContext());

        // Both values default to null when GuestCheckoutStore holds nothing under their keys.
        customerId = GuestCheckoutStore.readString("customer_id", null);
        customerIdentifier = GuestCheckoutStore.readString("customer_identifier", null);

        // Uses the host's view tree because the coordinator layout lives in the activity layout,
        // not in fragment_order_details.
        coordinatorLayout 							= (CoordinatorLayout) E().findViewById(R.id.fragment_coordinator_layout);
        parentLayout 								= (RelativeLayout) view.findViewById(R.id.parent_layout);
        toolbarBackButton							= (ImageButton) view.findViewById(R.id.icon1);

        toolbarTitle								= (TextView) view.findViewById(R.id.toolbar_title);
        actionTitle									= (TextView) view.findViewById(R.id.action_title);

        orderScrollView								= (NestedScrollView) view.findViewById(R.id.order_scroll_view);

        navigationContainer							= (LinearLayout) view.findViewById(R.id.navigation_container);
        orderNavigation								= (TextView) view.findViewById(R.id.order_navigation);
        paymentNavigation							= (TextView) view.findViewById(R.id.payment_navigation);
        confirmationNavigation						= (TextView) view.findViewById(R.id.confirmation_navigation);

        deliveryMethodContainer						= (LinearLayout) view.findViewById(R.id.delivery_method_container);
        deliveryMethodTitle							= (TextView) view.findViewById(R.id.delivery_method_title);
        deliveryMethodRecyclerView					= (RecyclerView) view.findViewById(R.id.delivery_method_recyclerview);

        deliveryAddressTitleContainer				= (LinearLayout) view.findViewById(R.id.delivery_address_title_container);
        deliveryAddressTitle						= (TextView) view.findViewById(R.id.delivery_address_title);
        deliveryAddressEditIcon 					= (ImageButton) view.findViewById(R.id.delivery_address_edit_icon);
        RelativeLayout deliveryAddressContainer 	= (RelativeLayout) view.findViewById(R.id.delivery_address_container);
        selectDeliveryAddress 				        = (TextView) view.findViewById(R.id.select_delivery_address);
        deliveryAddressCompanyName 					= (TextView) view.findViewById(R.id.delivery_address_company_name);
        deliveryAddressFullName 					= (TextView) view.findViewById(R.id.delivery_address_full_name);
        deliveryAddressLine1 						= (TextView) view.findViewById(R.id.delivery_address_address_line_1);
        deliveryAddressLine2 						= (TextView) view.findViewById(R.id.delivery_address_address_line_2);
        deliveryAddressCountry 						= (TextView) view.findViewById(R.id.delivery_address_country);
        deliveryAddressPhone 						= (TextView) view.findViewById(R.id.delivery_address_phone_number);

        billingAddressTitleContainer				= (LinearLayout) view.findViewById(R.id.billing_address_title_container);
        billingAddressTitle							= (TextView) view.findViewById(R.id.billing_address_title);
        billingAddressEditIcon 						= (ImageButton) view.findViewById(R.id.billing_address_edit_icon);
        billingAddressContainer 					= (RelativeLayout) view.findViewById(R.id.billing_address_container);
        billingAddressSameAsDelivery 				= (TextView) view.findViewById(R.id.billing_address_same_as_delivery);
        selectBillingAddress				 		= (TextView) view.findViewById(R.id.select_billing_address);
        billingAddressCompanyName 					= (TextView) view.findViewById(R.id.billing_address_company_name);
        billingAddressFullName 						= (TextView) view.findViewById(R.id.billing_address_full_name);
        billingAddressLine1 						= (TextView) view.findViewById(R.id.billing_address_address_line_1);
        billingAddressLine2 						= (TextView) view.findViewById(R.id.billing_address_address_line_2);
        billingAddressCountry 						= (TextView) view.findViewById(R.id.billing_address_country);
        billingAddressPhone 						= (TextView) view.findViewById(R.id.billing_address_phone_number);

        discountContainer 							= (LinearLayout) view.findViewById(R.id.discount_container);
        discountCodeTitle							= (TextView) view.findViewById(R.id.discount_code_title);
        discountCodeEditText						= (EditText) view.findViewById(R.id.discount_code_edittext);
        discountCodeClearIcon						= (ImageView) view.findViewById(R.id.discount_code_edittext_clear_icon);
        discountCodeValidate 						= (TextView) view.findViewById(R.id.discount_code_validate);
        discountProgressBar 						= (ProgressIndicator) view.findViewById(R.id.discount_progress_bar);

        overviewTitle								= (TextView) view.findViewById(R.id.overview_title);
        orderOverviewRecyclerView					= (RecyclerView) view.findViewById(R.id.order_overview_recyclerview);

        commentContainer 							= (LinearLayout) view.findViewById(R.id.comment_container);
        commentTitle 								= (TextView) view.findViewById(R.id.comment_title);
        commentEditText 							= (EditText) view.findViewById(R.id.comment_edittext);

        deliveryTitle 					            = (TextView) view.findViewById(R.id.delivery_title);
        deliveryValue 					            = (TextView) view.findViewById(R.id.delivery_value);
        discountTitle 						        = (TextView) view.findViewById(R.id.discount_title);
        discountValue 				                = (TextView) view.findViewById(R.id.discount_value);
        subtotalExclVatContainer 						= (LinearLayout) view.findViewById(R.id.subtotal_excl_vat_container);
        subtotalExclVatTitle 						= (TextView) view.findViewById(R.id.subtotal_excl_vat_title);
        subtotalExclVatValue 						= (TextView) view.findViewById(R.id.subtotal_excl_vat_value);
        vatValuesRecyclerView 						= (RecyclerView) view.findViewById(R.id.vat_values_recyclerview);
        divider 						            = (View) view.findViewById(R.id.divider2);
        totalTitle 						            = (TextView) view.findViewById(R.id.total_title);
        totalInclVatSubtitle 					    = (TextView) view.findViewById(R.id.total_incl_vat_subtitle);
        totalValue 						            = (TextView) view.findViewById(R.id.total_value);

        termsConditionsAgreeTitle					= (TextView) view.findViewById(R.id.terms_conditions_agree_title);
        proceedToPaymentButton						= (Button) view.findViewById(R.id.proceed_to_payment);
        proceedToPaymentProgressBar 				= (ProgressIndicator) view.findViewById(R.id.proceed_to_payment_progress_bar);

        pageFooterContainer 						= (LinearLayout) view.findViewById(R.id.page_footer_container);
        orderExtraInformation						= (TextView) view.findViewById(R.id.order_extra_information);

        progressBar									= (ProgressIndicator) view.findViewById(R.id.progress_bar);

        // Set color
        {
            final Context context = inflater.getContext();
            parentLayout.setBackgroundColor(AppConfigHelper.getBackgroundColor(context));
            // Set icons
            toolbarBackButton.setImageResource(SnackbarHelper.getCloseIcon());

            // Picks the clear-icon drawable for the configured icon set. Values 2 to 41 map to the
            // cross drawable with the same number, and any other value, such as 0, 1 or 42, falls
            // to ic_cross1. For example, icon set 7 gives ic_cross7.
            int discountCodeClearIconResourceId;
            switch (AppConfigHelper.getIconSet2()) {
                case 2:
                    discountCodeClearIconResourceId = R.drawable.ic_cross2;
                    break;
                case 3:
                    discountCodeClearIconResourceId = R.drawable.ic_cross3;
                    break;
                case 4:
                    discountCodeClearIconResourceId = R.drawable.ic_cross4;
                    break;
                case 5:
                    discountCodeClearIconResourceId = R.drawable.ic_cross5;
                    break;
                case 6:
                    discountCodeClearIconResourceId = R.drawable.ic_cross6;
                    break;
                case 7:
                    discountCodeClearIconResourceId = R.drawable.ic_cross7;
                    break;
                case 8:
                    discountCodeClearIconResourceId = R.drawable.ic_cross8;
                    break;
                case 9:
                    discountCodeClearIconResourceId = R.drawable.ic_cross9;
                    break;
                case 10:
                    discountCodeClearIconResourceId = R.drawable.ic_cross10;
                    break;
                case 11:
                    discountCodeClearIconResourceId = R.drawable.ic_cross11;
                    break;
                case 12:
                    discountCodeClearIconResourceId = R.drawable.ic_cross12;
                    break;
                case 13:
                    discountCodeClearIconResourceId = R.drawable.ic_cross13;
                    break;
                case 14:
                    discountCodeClearIconResourceId = R.drawable.ic_cross14;
                    break;
                case 15:
                    discountCodeClearIconResourceId = R.drawable.ic_cross15;
                    break;
                case 16:
                    discountCodeClearIconResourceId = R.drawable.ic_cross16;
                    break;
                case 17:
                    discountCodeClearIconResourceId = R.drawable.ic_cross17;
                    break;
                case 18:
                    discountCodeClearIconResourceId = R.drawable.ic_cross18;
                    break;
                case 19:
                    discountCodeClearIconResourceId = R.drawable.ic_cross19;
                    break;
                case 20:
                    discountCodeClearIconResourceId = R.drawable.ic_cross20;
                    break;
                case 21:
                    discountCodeClearIconResourceId = R.drawable.ic_cross21;
                    break;
                case 22:
                    discountCodeClearIconResourceId = R.drawable.ic_cross22;
                    break;
                case 23:
                    discountCodeClearIconResourceId = R.drawable.ic_cross23;
                    break;
                case 24:
                    discountCodeClearIconResourceId = R.drawable.ic_cross24;
                    break;
                case 25:
                    discountCodeClearIconResourceId = R.drawable.ic_cross25;
                    break;
                case 26:
                    discountCodeClearIconResourceId = R.drawable.ic_cross26;
                    break;
                case 27:
                    discountCodeClearIconResourceId = R.drawable.ic_cross27;
                    break;
                case 28:
                    discountCodeClearIconResourceId = R.drawable.ic_cross28;
                    break;
                case 29:
                    discountCodeClearIconResourceId = R.drawable.ic_cross29;
                    break;
                case 30:
                    discountCodeClearIconResourceId = R.drawable.ic_cross30;
                    break;
                case 31:
                    discountCodeClearIconResourceId = R.drawable.ic_cross31;
                    break;
                case 32:
                    discountCodeClearIconResourceId = R.drawable.ic_cross32;
                    break;
                case 33:
                    discountCodeClearIconResourceId = R.drawable.ic_cross33;
                    break;
                case 34:
                    discountCodeClearIconResourceId = R.drawable.ic_cross34;
                    break;
                case 35:
                    discountCodeClearIconResourceId = R.drawable.ic_cross35;
                    break;
                case 36:
                    discountCodeClearIconResourceId = R.drawable.ic_cross36;
                    break;
                case 37:
                    discountCodeClearIconResourceId = R.drawable.ic_cross37;
                    break;
                case 38:
                    discountCodeClearIconResourceId = R.drawable.ic_cross38;
                    break;
                case 39:
                    discountCodeClearIconResourceId = R.drawable.ic_cross39;
                    break;
                case 40:
                    discountCodeClearIconResourceId = R.drawable.ic_cross40;
                    break;
                case 41:
                    discountCodeClearIconResourceId = R.drawable.ic_cross41;
                    break;
                default:
                    discountCodeClearIconResourceId = R.drawable.ic_cross1;
            }

            // The choice above applies only to this clear icon. The close and edit icons come from
            // SnackbarHelper.
            discountCodeClearIcon.setImageResource(discountCodeClearIconResourceId);

            deliveryAddressEditIcon.setImageResource(SnackbarHelper.getEditIcon());
            billingAddressEditIcon.setImageResource(SnackbarHelper.getEditIcon());
        }

        // Comment
        if (AppConfigHelper.getOrderPageLayout() == OrderPageLayout.ORDERPAGE_1 || AppConfigHelper.getOrderPageLayout() == OrderPageLayout.ORDERPAGE_3) {
            // Layouts ORDERPAGE_1 and ORDERPAGE_3 hide the comment box, while the other layouts
            // show it. The order requests still send the trimmed text of commentEditText as
            // usercomments, whatever the box's visibility.
            commentContainer.setVisibility(View.GONE);
        } else {
            commentContainer.setVisibility(View.VISIBLE);
        }

        // Order navigation
        if (AppConfigHelper.getPaymentFlow2() == PaymentFlow.WEBVIEW || !AppConfigHelper.isShowInAppPaymentPage2()) {
            // Without the step navigation bar, the delivery-method container is pinned to the
            // parent top with no top margin. Both branches remove the other branch's rule first,
            // so the container never carries ALIGN_PARENT_TOP and BELOW at the same time.
            navigationContainer.setVisibility(View.GONE);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) deliveryMethodContainer.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, 0, layoutParams.rightMargin, layoutParams.bottomMargin);
            layoutParams.removeRule(RelativeLayout.BELOW);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

            deliveryMethodContainer.setLayoutParams(layoutParams);
        } else {
            navigationContainer.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) deliveryMethodContainer.getLayoutParams();
            // With the navigation bar shown, the container sits below it, separated by
            // activity_vertical_margin. The other margins are kept as they were.
            layoutParams.setMargins(layoutParams.leftMargin, (int) L().getDimension(R.dimen.activity_vertical_margin), layoutParams.rightMargin, layoutParams.bottomMargin);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.navigation_container);

            deliveryMethodContainer.setLayoutParams(layoutParams);
        }

        // Shopify hides the discount code block and Lightspeed shows it. Any other platform keeps
        // the visibility set in the layout file.
        if (AppConfigHelper.getShopType() == EcommercePlatform.SHOPIFY) {
            discountContainer.setVisibility(View.GONE);
        } else if (AppConfigHelper.getShopType() == EcommercePlatform.LIGHTSPEED) {
            discountContainer.setVisibility(View.VISIBLE);
        }

        // Checkout footer
        if (AppConfigHelper.getShopType() == EcommercePlatform.SHOPIFY && !com.bumptech.glide.e_2.f(R.string.orderpage_extra_information).trim().isEmpty()) {
            // The footer shows only on Shopify, and only when the extra-information string still
            // has text after trimming. A blank string hides it even on Shopify.
            pageFooterContainer.setVisibility(View.VISIBLE);
        } else {
            pageFooterContainer.setVisibility(View.GONE);
        }

        // Validate button border colors
        StateListDrawable stateListDrawable = (StateListDrawable) discountCodeValidate.getBackground().mutate();
        // The validate button's background must be a StateListDrawable with at least three
        // GradientDrawable children, or the casts and the index access below throw. mutate() is
        // called first so the stroke and radius changes stay on this button's copy.
        DrawableContainer.DrawableContainerState drawableContainerState = (DrawableContainer.DrawableContainerState) stateListDrawable.getConstantState();
        Drawable[] children = drawableContainerState.getChildren();

        {
            // The first two state shapes get a border in the main colour darkened by a factor of
            // 0.7. The third uses the plain main colour, so one of the three states stands out
            // from the other two.
            GradientDrawable gradientDrawable = (GradientDrawable) children[0];
            gradientDrawable.setStroke((int) com.bumptech.glide.f_2.c(1.5f), CompatUtils.darkenColor(0.7f, AppConfigHelper.getMainColor(inflater.getContext())));
            gradientDrawable.setCornerRadius(com.bumptech.glide.f_2.c(4f));
        }
        {
            GradientDrawable gradientDrawable = (GradientDrawable) children[1];
            gradientDrawable.setStroke((int) com.bumptech.glide.f_2.c(1.5f), CompatUtils.darkenColor(0.7f, AppConfigHelper.getMainColor(inflater.getContext())));
            gradientDrawable.setCornerRadius(com.bumptech.glide.f_2.c(4f));
        }
        {
            GradientDrawable gradientDrawable = (GradientDrawable) children[2];
            gradientDrawable.setStroke((int) com.bumptech.glide.f_2.c(1.5f), AppConfigHelper.getMainColor(inflater.getContext()));
            gradientDrawable.setCornerRadius(com.bumptech.glide.f_2.c(4f));
        }

        // Set Text
        {
            final Context context = inflater.getContext();
            toolbarTitle.setText(com.bumptech.glide.e_2.f(R.string.order_title));
            actionTitle.setText(com.bumptech.glide.e_2.f(R.string.toolbar_close_button));

            confirmationNavigation.setText(com.bumptech.glide.e_2.f(R.string.confirmation_title));
            paymentNavigation.setText(com.bumptech.glide.e_2.f(R.string.payment_title));
            orderNavigation.setText(com.bumptech.glide.e_2.f(R.string.order_title));

            subtotalExclVatTitle.setText(com.bumptech.glide.e_2.f(R.string.subtotal_excl_vat_checkout));
            totalTitle.setText(com.bumptech.glide.e_2.f(R.string.total_incl_vat_checkout));

            deliveryAddressTitle.setText(com.bumptech.glide.e_2.f(R.string.delivery_address));
            billingAddressTitle.setText(com.bumptech.glide.e_2.f(R.string.billing_address));
            selectDeliveryAddress.setText(com.bumptech.glide.e_2.f(R.string.select_delivery_address));
            selectBillingAddress.setText(com.bumptech.glide.e_2.f(R.string.select_billing_address));
            deliveryMethodTitle.setText(com.bumptech.glide.e_2.f(R.string.delivery_method));

            discountCodeTitle.setText(com.bumptech.glide.e_2.f(R.string.discount_code));
            discountCodeValidate.setText(com.bumptech.glide.e_2.f(R.string.validate));

            overviewTitle.setText(com.bumptech.glide.e_2.f(R.string.overview));
            commentTitle.setText(com.bumptech.glide.e_2.f(R.string.order_comment_header));
            commentEditText.setHint(com.bumptech.glide.e_2.f(R.string.order_comment_text));

            deliveryTitle.setText(com.bumptech.glide.e_2.f(R.string.delivery_handling));
            discountTitle.setText(com.bumptech.glide.e_2.f(R.string.discount));
            // The label depends on isCashOnDeliverySelected as it stands when the views are built.
            // hideProceedProgress applies the same rule when it restores the label.
            proceedToPaymentButton.setText(com.bumptech.glide.e_2.f(isCashOnDeliverySelected ? R.string.cod_button : R.string.proceed_to_payment));
            orderExtraInformation.setText(com.bumptech.glide.e_2.f(R.string.orderpage_extra_information));

            billingAddressSameAsDelivery.setText(com.bumptech.glide.e_2.f(R.string.the_same_as_delivery_address));

            // Builds the terms sentence by replacing the accent phrase inside the full string with
            // a colourised copy, then parsing the result as HTML. If the full string doesn't
            // contain the accent phrase, replace changes nothing and the sentence shows without
            // colour.
            String termsAndConditionsFull = com.bumptech.glide.e_2.f(R.string.terms_conditions_full);
            String termsAndConditionsText = com.bumptech.glide.e_2.f(R.string.terms_conditions_accent_text);
            String termsAndConditionsAccentText = TextFormatter.colorize(R.color.termsAndConditionsAccent, context, termsAndConditionsText);
            String termsAndConditions = termsAndConditionsFull.replace(termsAndConditionsText, termsAndConditionsAccentText);
            termsConditionsAgreeTitle.setText(TextFormatter.fromHtml(termsAndConditions));
        }

        // Set Fonts
        {
            // Titles use SEMI_BOLD or BOLD, labels and inputs use REGULAR, and the price values
            // use SEMI_BOLD so the amounts stand out from their titles.
            toolbarTitle.setTypeface(FontUtils.getTypeface(FontWeight.BOLD));
            actionTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));

            orderNavigation.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
            paymentNavigation.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
            confirmationNavigation.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));

            deliveryMethodTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
            deliveryAddressTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
            selectDeliveryAddress.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
            deliveryAddressCompanyName.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
            deliveryAddressFullName.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
            deliveryAddressLine1.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
            deliveryAddressLine2.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
            deliveryAddressCountry.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
            deliveryAddressPhone.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

            billingAddressTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
            billingAddressSameAsDelivery.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
            selectBillingAddress.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
            billingAddressCompanyName.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
            billingAddressFullName.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
            billingAddressLine1.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
            billingAddressLine2.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
            billingAddressCountry.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
            billingAddressPhone.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

            discountCodeTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
            discountCodeEditText.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
            discountCodeValidate.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

            overviewTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
            commentTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
            commentEditText.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
            deliveryTitle.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
            deliveryValue.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
            discountTitle.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
            discountValue.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
            subtotalExclVatTitle.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
            subtotalExclVatValue.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
            totalTitle.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
            totalInclVatSubtitle.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
            totalValue.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));

            termsConditionsAgreeTitle.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
            proceedToPaymentButton.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
            orderExtraInformation.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        }

        // Set background
        {
            Context context = inflater.getContext();

            // Each tab gets its own mutated drawable, so the tints below don't change the shared
            // drawable state used by other views.
            orderNavigation.setBackground(w0.b_2.b(context, R.drawable.icon_navigation_start).mutate());
            paymentNavigation.setBackground(w0.b_2.b(context, R.drawable.icon_navigation_middle).mutate());
            confirmationNavigation.setBackground(w0.b_2.b(context, R.drawable.icon_navigation_end).mutate());

            // Only the first tab is tinted with the main colour and given the accent text colour.
            // The payment and confirmation tabs share the neutral tab colours.
            orderNavigation.getBackground().mutate().setTint(AppConfigHelper.getMainColor(context));
            paymentNavigation.getBackground().mutate().setTint(w0.h_2.b(context, R.color.orderDetailsNavigationTab));
            confirmationNavigation.getBackground().mutate().setTint(w0.h_2.b(context, R.color.orderDetailsNavigationTab));

            orderNavigation .setTextColor(w0.h_2.b(context, R.color.orderDetailsNavigationTabTextAccent));
            paymentNavigation.setTextColor(w0.h_2.b(context, R.color.orderDetailsNavigationTabText));
            confirmationNavigation.setTextColor(w0.h_2.b(context, R.color.orderDetailsNavigationTabText));
        }

        // Set shopping cart products
        shoppingCartProducts = cartLoader.getCartItems();
        giftShoppingCartProducts = cartLoader.getGiftItems();
        // Gift items are appended to the regular list, so the overview adapter shows both kinds of
        // item. The request builders later skip gift items in the products array.
        shoppingCartProducts.addAll(giftShoppingCartProducts);

        // Order overview RecyclerView
        orderOverviewAdapter = new OrderItemsAdapter(shoppingCartProducts);
        orderOverviewAdapter.r(true);
        // The overview adapter gets the combined list itself, so later changes to
        // shoppingCartProducts are changes to the adapter's list.
        orderOverviewRecyclerView.setAdapter(orderOverviewAdapter);
        // Removing the item animator stops rows from animating when the list data is replaced.
        orderOverviewRecyclerView.setItemAnimator(null);
        ViewUtils.setLinearLayoutManager(1, orderOverviewRecyclerView);
        orderOverviewRecyclerView.addItemDecoration(new SpacingDecoration(inflater.getContext(), DividerStyle.DEFAULT.color, DividerStyle.DEFAULT.size, DividerStyle.DEFAULT.size));

        // Delivery methods RecyclerView
        ArrayList deliveryMethods = new ArrayList();
        // Copies the order's delivery methods into a new list, or starts with an empty one when
        // there is no order yet or it has no methods.
        if (purchaseOrderData != null && purchaseOrderData.getDeliveryMethods() != null) {
            deliveryMethods.addAll(purchaseOrderData.getDeliveryMethods());
        }

        // Takes the host's support fragment manager and this fragment as its presenter, so
        // hostActivity must already be set by T.
        deliveryMethodAdapter = new CheckoutMethodAdapter(hostActivity.getSupportFragmentManager(), deliveryMethods, this);
        deliveryMethodAdapter.r(true);
        deliveryMethodRecyclerView.setAdapter(deliveryMethodAdapter);
        deliveryMethodRecyclerView.setItemAnimator(null);
        ViewUtils.setLinearLayoutManager(1, deliveryMethodRecyclerView);
        deliveryMethodRecyclerView.addItemDecoration(new SpacingDecoration(inflater.getContext(), 0, com.bumptech.glide.f_2.c(4f), com.bumptech.glide.f_2.c(4f)));

        // VAT RecyclerView
        ArrayList taxAmounts = new ArrayList();
        // The VAT adapter gets its own list, which bindOrderTotals later clears and refills
        // through vatValuesAdapter.items.
        if (purchaseOrderData != null && purchaseOrderData.getTaxAmounts() != null) {
            taxAmounts.addAll(purchaseOrderData.getTaxAmounts());
        }

        // Starts with the tax amounts of any order passed in. The layout branch in bindOrderTotals
        // decides whether the list is shown at all.
        vatValuesAdapter = new VatAdapter(taxAmounts);
        vatValuesAdapter.r(true);
        vatValuesRecyclerView.setAdapter(vatValuesAdapter);
        vatValuesRecyclerView.setItemAnimator(null);
        ViewUtils.setLinearLayoutManager(1, vatValuesRecyclerView);

        // Button click listener
        toolbarBackButton.setOnClickListener(new NavigationClickListener3(this, 0));

        // The toolbar close icon and the action title share one listener class and differ only in
        // the integer they are built with.
        actionTitle.setOnClickListener(new NavigationClickListener3(this, 1));

        // The address headers, the discount clear icon, the validate button and the proceed button
        // each get a CheckoutClickListener2 built with this inflater's context.
        deliveryAddressTitleContainer.setOnClickListener(new CheckoutClickListener2(this, inflater.getContext(), 0));
        billingAddressTitleContainer.setOnClickListener(new CheckoutClickListener2(this, inflater.getContext(), 1));

        // Watches edits to the discount field. The editor-action handler on the next line reacts
        // to the keyboard action key of the same field.
        discountCodeEditText.addTextChangedListener(new androidx.appcompat.widget.d3_2(2, this));
        discountCodeEditText.setOnEditorActionListener(new EditorActionHandler(this, inflater.getContext(), 2));
        discountCodeClearIcon.setOnClickListener(new CheckoutClickListener2(this, inflater.getContext(), 2));
        discountCodeValidate.setOnClickListener(new CheckoutClickListener2(this, inflater.getContext(), 3));

        termsConditionsAgreeTitle.setOnClickListener(new NavigationClickListener3(this, 2));
        // The proceed button's listener is built with the context from this inflation, not a
        // context fetched at click time.
        proceedToPaymentButton.setOnClickListener(new CheckoutClickListener2(this, inflater.getContext(), 4));

        // Bind values
        bindAddresses(customerAddresses);

        // Only an order passed in through the arguments or the saved state is bound here. Without
        // one, the totals stay as the layout has them until b0 binds zeros.
        if (purchaseOrderData != null) {
            bindOrderTotals(purchaseOrderData.getPurchaseOrderId(),
                    purchaseOrderData.getPurchaseOrderIdentifier(),
                    purchaseOrderData.getDeliveryCostsInclVat(),
                    purchaseOrderData.getDeliveryCostsExclVat(),
                    purchaseOrderData.getDiscountAmountInclVat(),
                    purchaseOrderData.getDiscountAmountExclVat(),
                    purchaseOrderData.getSubtotalAmountInclVat(),
                    purchaseOrderData.getSubtotalAmountExclVat(),
                    purchaseOrderData.getTotalAmountInclVat(),
                    purchaseOrderData.getTotalAmountExclVat(),
                    purchaseOrderData.getTaxAmounts(),
                    purchaseOrderData.getDeliveryMethods());
        }

        // The code is put back into the field only when it is non-empty. A null or empty code
        // leaves the field as inflated.
        if (appliedDiscountCode != null && !appliedDiscountCode.isEmpty()) {
            discountCodeEditText.setText(appliedDiscountCode);
        }

        // The comment is restored the same way, so a null or empty comment leaves the box blank.
        if (userComments != null && !userComments.isEmpty()) {
            commentEditText.setText(userComments);
        }

        return view;
    }

    @Override
    public final void X() {
        U = true;
    }

    /**
     * Chooses the network step from the current state. A submitted order triggers a payment status
     * check. A missing order clears the discount and comment, binds all-zero totals and creates a
     * new order. An existing order is resent with its delivery methods. The zero binding also
     * creates purchaseOrderData with id 0, so the create branch runs at most once: the next call
     * to b0 takes the resend branch.
     */
    @Override
    public final void b0() {
        U = true;

        if (isOrderSubmitted) {
            // Relies on purchaseOrderData being non-null whenever isOrderSubmitted is true. The
            // order id is turned into a String because checkPaymentStatus takes it that way.
            checkPaymentStatus(G(), String.valueOf(purchaseOrderData.getPurchaseOrderId()), purchaseOrderData.getPurchaseOrderIdentifier());
        } else if (purchaseOrderData == null) {
            // Clears the discount code both in the field and in appliedDiscountCode, and hides its
            // clear icon, so a new order never starts with an old code.
            discountCodeEditText.getText().clear();
            discountCodeClearIcon.setVisibility(View.GONE);
            appliedDiscountCode = null;

            commentEditText.getText().clear();
            userComments = null;

            // Zero amounts with null tax and delivery-method lists hide the discount row and the
            // VAT list, and show zero delivery and total values until the server answers.
            bindOrderTotals(0L,
                    null,
                    0, 0,
                    0, 0,
                    0, 0,
                    0, 0,
                    null,
                    null);

            // Builds the order from the cart, the customer and the addresses. The comment field
            // was cleared just above, so usercomments is sent empty.
            createOrder(G());
        } else {
            submitOrderWithDeliveryMethods(G());
        }
    }

    /**
     * Cancels every request that is still stored and dismisses both snackbars. Each reference is
     * checked for null first, since a request is only stored once its method has run.
     */
    @Override
    public final void a0() {
        U = true;

        if(submitOrderCall != null) {
            submitOrderCall.cancel();
        }

        if(submitOrderWithDeliveryCall != null) {
            submitOrderWithDeliveryCall.cancel();
        }

        if(deliveryMethodCall != null) {
            deliveryMethodCall.cancel();
        }

        if(discountCodeCall != null) {
            discountCodeCall.cancel();
        }
        if(unusedCall != null) {
            unusedCall.cancel();
        }

        if (setPurchaseOrderCall != null) {
            setPurchaseOrderCall.cancel();
        }

        if (paymentStatusCall != null) {
            paymentStatusCall.cancel();
        }

        if (noConnectionSnackbar != null) {
            noConnectionSnackbar.dismiss();
        }

        if (errorSnackbar != null) {
            errorSnackbar.dismiss();
        }
    }

    /**
     * Writes the same thirteen keys that U reads back. A key renamed here must be renamed there
     * too, or the value comes back as null, false or 0.
     */
    @Override
    public final void c0(Bundle savedInstanceState) {
        savedInstanceState.putParcelable("customerInfo", customerInfo);
        savedInstanceState.putParcelableArrayList("customerAddresses", customerAddresses);
        savedInstanceState.putParcelable("purchaseOrderData", purchaseOrderData);
        savedInstanceState.putParcelableArrayList("shoppingCartProducts", shoppingCartProducts);
        savedInstanceState.putParcelableArrayList("giftShoppingCartProducts", giftShoppingCartProducts);
        savedInstanceState.putString("customerId", customerId);
        savedInstanceState.putString("customerIdentifier", customerIdentifier);
        savedInstanceState.putString("appliedDiscountCode", appliedDiscountCode);
        savedInstanceState.putString("userComments", userComments);
        savedInstanceState.putBoolean("isOrderSubmitted", isOrderSubmitted);
        savedInstanceState.putLong("paymentLeavingTimeMs", paymentLeavingTimeMs);
        savedInstanceState.putString("paymentOrderId", paymentOrderId);
        savedInstanceState.putBoolean("isCashOnDeliverySelected", isCashOnDeliverySelected);
    }

    @Override
    public final void Y() {
        U = true;
        // Clears the activity callback so the fragment no longer references its host. V is the
        // method that uses it.
        hostListener = null;
    }

    /**
     * Posts a new purchase order built from the cart, the customer, the addresses and the comment.
     * The call is stored in submitOrderCall, and its reply goes to a CheckoutResultCallback.
     */
    public final void createOrder(Context context) {
        // Check customer internet connection
        if (!ApptonizeApplication.instance.isNetworkConnected()) {
            // Offline, it only shows a no-connection snackbar whose action is a
            // CheckoutClickListener2 built with this context. Nothing is sent and no loading state
            // is shown.
            noConnectionSnackbar = SnackbarHelper.makeSnackbar(coordinatorLayout, com.bumptech.glide.e_2.f(R.string.snackbar_no_connection), -2);
            noConnectionSnackbar.setAction(com.bumptech.glide.e_2.f(R.string.snackbar_retry), new CheckoutClickListener2(this, context, 6));
            noConnectionSnackbar.show();
        } else {
            Customer customer = customerInfo;
            ArrayList addresses = customerAddresses;

            // Reads the comment from the live field, trimmed, not from the userComments field,
            // which this local name shadows.
            String userComments = commentEditText.getText().toString().trim();
            // Hides the scroll view behind the full-screen progress bar before the request starts.
            showLoading();

            JSONObject jsonObject = new JSONObject();

            try {
                // An identified customer, or a guest whose data isn't complete, is sent as a
                // CustomerJson with address ids. Only a guest with complete data gets the customer
                // and both full address objects embedded in the body.
                if (GuestCheckoutStore.isCustomerIdentified() || !GuestCheckoutStore.isGuestDataComplete()) {
                    jsonObject.put("customer", new CustomerJson(this, 2));

                    // Lightspeed gets the literal strings billingaddress and deliveryaddress as
                    // ids. Shopify gets the ids of the addresses that findBillingAddress and
                    // findDeliveryAddress return. Any other platform sends no address keys in this
                    // branch.
                    if (AppConfigHelper.getShopType() == EcommercePlatform.LIGHTSPEED) {
                        jsonObject.put("billingaddressid", "billingaddress");
                        jsonObject.put("deliveryaddressid", "deliveryaddress");
                    } else if (AppConfigHelper.getShopType() == EcommercePlatform.SHOPIFY) {
                        Address billingAddress = SnackbarHelper.findBillingAddress(addresses);
                        Address deliveryAddress = SnackbarHelper.findDeliveryAddress(addresses);

                        // org.json removes a key whose value is put as null, so when no matching
                        // Shopify address exists, that id key is left out of the body entirely.
                        jsonObject.put("billingaddressid", (billingAddress == null) ? null : billingAddress.getId());
                        jsonObject.put("deliveryaddressid", (deliveryAddress == null) ? null : deliveryAddress.getId());
                    }
                } else {
                    // The guest branch only adds an address key when an address is found. A
                    // missing address leaves its key out.
                    jsonObject.put("customer", new CustomerJson2(customer, 1));

                    Address billingAddress = SnackbarHelper.findBillingAddress(addresses);
                    if (billingAddress != null) {
                        jsonObject.put("billingaddress", new AddressJsonObject(billingAddress, 3));
                    }

                    Address deliveryAddress = SnackbarHelper.findDeliveryAddress(addresses);
                    if (deliveryAddress != null) {
                        jsonObject.put("deliveryaddress", new AddressJsonObject(deliveryAddress, 4));
                    }
                }

                JSONArray purchaseOrderProductsArray = new JSONArray();
                JSONObject productData;
                // One entry per non-gift cart item, with its id and quantity. getSelectedVariantId
                // must not return null, because it is trimmed before the check.
                for (Object object : shoppingCartProducts) {
                    CartItem cartItem = (CartItem) object;

                    if (!cartItem.isGift()) {
                        productData = new JSONObject();

                        productData.put("id", cartItem.getId());
                        productData.put("numberofitems", cartItem.getQuantity());
                        // variantid is added only when the selected variant id has text after
                        // trimming. For example, an id of only spaces leaves the key out.
                        if (!cartItem.getSelectedVariantId().trim().isEmpty()) {
                            productData.put("variantid", cartItem.getSelectedVariantId());
                        }

                        purchaseOrderProductsArray.put(productData);
                    }
                }
                // Only the first gift item is sent, as giftid and productid under gift. Any
                // further gift items are left out of the body.
                if (!giftShoppingCartProducts.isEmpty()) {
                    JSONObject giftData = new JSONObject();
                    giftData.put("giftid", ((CartItem)giftShoppingCartProducts.get(0)).getGiftId());
                    giftData.put("productid", ((CartItem)giftShoppingCartProducts.get(0)).getId());

                    jsonObject.put("gift", giftData);
                }
                jsonObject.put("products", purchaseOrderProductsArray);
                jsonObject.put("usercomments", userComments);
            } catch (JSONException e) {
                ViewUtils.logException(e);
            }

            Logger2.log();

            // The body is the serialised JSON, sent with the media type application/json;
            // charset=utf-8.
            cf.l0_2 requestBody = cf.m0_2.c(jsonObject.toString(), ra.x0_2.j("application/json; charset=utf-8"));
            submitOrderCall = AppUtils.createApiService(0, false).createPurchaseOrder(requestBody);
            // The reply goes to a CheckoutResultCallback built with this fragment and the given
            // context. The trailing integer matches none of the other CheckoutResultCallback calls
            // in this class.
            submitOrderCall.c(new CheckoutResultCallback(this, context, 3));
        }
    }

    /**
     * Resends the existing order with the same customer, address, product, gift and comment fields
     * as createOrder, adding purchaseorderid and purchaseorderidentifier first. It requires
     * purchaseOrderData to be non-null and shows the full-screen loading state while the request
     * runs.
     */
    public final void submitOrderWithDeliveryMethods(Context context) {
        // Check customer internet connection
        if (!ApptonizeApplication.instance.isNetworkConnected()) {
            noConnectionSnackbar = SnackbarHelper.makeSnackbar(coordinatorLayout, com.bumptech.glide.e_2.f(R.string.snackbar_no_connection), -2);
            noConnectionSnackbar.setAction(com.bumptech.glide.e_2.f(R.string.snackbar_retry), new CheckoutClickListener2(this, context, 5));
            noConnectionSnackbar.show();
        } else {
            // Takes the id and identifier from purchaseOrderData, so a NullPointerException
            // follows if this runs before any order is bound.
            long purchaseOrderId = purchaseOrderData.getPurchaseOrderId();
            String purchaseOrderIdentifier = purchaseOrderData.getPurchaseOrderIdentifier();

            Customer customer = customerInfo;
            ArrayList addresses = customerAddresses;
            // Captured now and handed to OrderCallback together with the address list, so the
            // callback gets the delivery methods as they were when the request started.
            ArrayList deliveryMethods = purchaseOrderData.getDeliveryMethods();

            String userComments = commentEditText.getText().toString().trim();

            showLoading();

            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("purchaseorderid", purchaseOrderId);
                jsonObject.put("purchaseorderidentifier", purchaseOrderIdentifier);

                if (GuestCheckoutStore.isCustomerIdentified() || !GuestCheckoutStore.isGuestDataComplete()) {
                    jsonObject.put("customer", new CustomerJson(this, 0));

                    if (AppConfigHelper.getShopType() == EcommercePlatform.LIGHTSPEED) {
                        jsonObject.put("billingaddressid", "billingaddress");
                        jsonObject.put("deliveryaddressid", "deliveryaddress");
                    } else if (AppConfigHelper.getShopType() == EcommercePlatform.SHOPIFY) {
                        Address billingAddress = SnackbarHelper.findBillingAddress(addresses);
                        Address deliveryAddress = SnackbarHelper.findDeliveryAddress(addresses);

                        jsonObject.put("billingaddressid", (billingAddress == null) ? null : billingAddress.getId());
                        jsonObject.put("deliveryaddressid", (deliveryAddress == null) ? null : deliveryAddress.getId());
                    }
                } else {
                    jsonObject.put("customer", new CustomerJson2(customer, 2));

                    Address billingAddress = SnackbarHelper.findBillingAddress(addresses);
                    if (billingAddress != null) {
                        jsonObject.put("billingaddress", new AddressJsonObject(billingAddress, 5));
                    }

                    Address deliveryAddress = SnackbarHelper.findDeliveryAddress(addresses);
                    if (deliveryAddress != null) {
                        jsonObject.put("deliveryaddress", new AddressJsonObject(deliveryAddress, 0));
                    }
                }

                JSONArray purchaseOrderProductsArray = new JSONArray();
                JSONObject productData;
                for (Object object : shoppingCartProducts) {
                    CartItem cartItem = (CartItem) object;
                    if (!cartItem.isGift()) {
                        productData = new JSONObject();

                        productData.put("id", cartItem.getId());
                        productData.put("numberofitems", cartItem.getQuantity());
                        if (!cartItem.getSelectedVariantId().trim().isEmpty()) {
                            productData.put("variantid", cartItem.getSelectedVariantId());
                        }

                        purchaseOrderProductsArray.put(productData);
                    }
                }
                if (!giftShoppingCartProducts.isEmpty()) {
                    JSONObject giftData = new JSONObject();
                    giftData.put("giftid", ((CartItem)giftShoppingCartProducts.get(0)).getGiftId());
                    giftData.put("productid", ((CartItem)giftShoppingCartProducts.get(0)).getId());

                    jsonObject.put("gift", giftData);
                }
                jsonObject.put("products", purchaseOrderProductsArray);
                jsonObject.put("usercomments", userComments);
            } catch (JSONException e) {
                ViewUtils.logException(e);
            }

            Logger2.log();

            cf.l0_2 requestBody = cf.m0_2.c(jsonObject.toString(), ra.x0_2.j("application/json; charset=utf-8"));
            submitOrderWithDeliveryCall = AppUtils.createApiService(0, false).updatePurchaseOrder(requestBody);
            // The call is stored in submitOrderWithDeliveryCall, so a0 can cancel it.
            submitOrderWithDeliveryCall.c(new OrderCallback(this, context, deliveryMethods, addresses, 0));
        }
    }

    /**
     * Sends the same update body as submitOrderWithDeliveryMethods, but shows progress on the
     * proceed button instead of over the whole page. It also passes checkoutCallback through to
     * RequestCallback and, when offline, to the retry listener.
     */
    public final void submitOrder(Context context, CheckoutCallbackAction checkoutCallback) {
        // Check customer internet connection
        if (!ApptonizeApplication.instance.isNetworkConnected()) {
            noConnectionSnackbar = SnackbarHelper.makeSnackbar(coordinatorLayout, com.bumptech.glide.e_2.f(R.string.snackbar_no_connection), -2);
            // The offline retry listener is a ViewActionListener that receives the same context
            // and checkoutCallback as this call.
            noConnectionSnackbar.setAction(com.bumptech.glide.e_2.f(R.string.snackbar_retry), new ViewActionListener(this, context, checkoutCallback, 1));
            noConnectionSnackbar.show();
        } else {
            long purchaseOrderId = purchaseOrderData.getPurchaseOrderId();
            String purchaseOrderIdentifier = purchaseOrderData.getPurchaseOrderIdentifier();

            Customer customer = customerInfo;
            ArrayList addresses = customerAddresses;

            String userComments = commentEditText.getText().toString().trim();

            // Blanks the proceed button and makes it unclickable, so it can't be tapped again
            // while this request runs.
            showProceedProgress();

            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("purchaseorderid", purchaseOrderId);
                jsonObject.put("purchaseorderidentifier", purchaseOrderIdentifier);

                if (GuestCheckoutStore.isCustomerIdentified() || !GuestCheckoutStore.isGuestDataComplete()) {
                    jsonObject.put("customer", new CustomerJson(this, 1));

                    if (AppConfigHelper.getShopType() == EcommercePlatform.LIGHTSPEED) {
                        jsonObject.put("billingaddressid", "billingaddress");
                        jsonObject.put("deliveryaddressid", "deliveryaddress");
                    } else if (AppConfigHelper.getShopType() == EcommercePlatform.SHOPIFY) {
                        Address billingAddress = SnackbarHelper.findBillingAddress(addresses);
                        Address deliveryAddress = SnackbarHelper.findDeliveryAddress(addresses);

                        jsonObject.put("billingaddressid", (billingAddress == null) ? null : billingAddress.getId());
                        jsonObject.put("deliveryaddressid", (deliveryAddress == null) ? null : deliveryAddress.getId());
                    }
                } else {
                    jsonObject.put("customer", new CustomerJson2(customer, 0));

                    Address billingAddress = SnackbarHelper.findBillingAddress(addresses);
                    if (billingAddress != null) {
                        jsonObject.put("billingaddress", new AddressJsonObject(billingAddress, 1));
                    }

                    Address deliveryAddress = SnackbarHelper.findDeliveryAddress(addresses);
                    if (deliveryAddress != null) {
                        jsonObject.put("deliveryaddress", new AddressJsonObject(deliveryAddress, 2));
                    }
                }

                JSONArray purchaseOrderProductsArray = new JSONArray();
                JSONObject productData;

                for (Object object : shoppingCartProducts) {
                    CartItem cartItem = (CartItem) object;

                    if (!cartItem.isGift()) {
                        productData = new JSONObject();

                        productData.put("id", cartItem.getId());
                        productData.put("numberofitems", cartItem.getQuantity());
                        if (!cartItem.getSelectedVariantId().trim().isEmpty()) {
                            productData.put("variantid", cartItem.getSelectedVariantId());
                        }

                        purchaseOrderProductsArray.put(productData);
                    }
                }
                if (!giftShoppingCartProducts.isEmpty()) {
                    JSONObject giftData = new JSONObject();
                    giftData.put("giftid", ((CartItem)giftShoppingCartProducts.get(0)).getGiftId());
                    giftData.put("productid", ((CartItem)giftShoppingCartProducts.get(0)).getId());

                    jsonObject.put("gift", giftData);
                }

                jsonObject.put("products", purchaseOrderProductsArray);
                jsonObject.put("usercomments", userComments);
            } catch (JSONException e) {
                ViewUtils.logException(e);
            }

            Logger2.log();

            cf.l0_2 requestBody = cf.m0_2.c(jsonObject.toString(), ra.x0_2.j("application/json; charset=utf-8"));
            // Stored in the same field that submitOrderWithDeliveryMethods uses, so a0 cancels
            // whichever of the two update requests was started last.
            submitOrderWithDeliveryCall = AppUtils.createApiService(0, false).updatePurchaseOrder(requestBody);
            submitOrderWithDeliveryCall.c(new RequestCallback(this, context, checkoutCallback, 0));
        }
    }

    /**
     * Sends the chosen delivery method, and its options if any, for the given order. The call is
     * stored in deliveryMethodCall, and progress shows on the proceed button while it runs.
     */
    public final void selectDeliveryMethod(Context context, long purchaseOrderId, String purchaseOrderIdentifier, String deliveryMethodId, boolean isLastRequest, Map options) {
        // Calls with isLastRequest false return here without any effect, so only a call flagged as
        // the last one reaches the network.
        if (!isLastRequest) {
            return;
        }

        // Check customer internet connection
        if (!ApptonizeApplication.instance.isNetworkConnected()) {
            noConnectionSnackbar = SnackbarHelper.makeSnackbar(coordinatorLayout, com.bumptech.glide.e_2.f(R.string.snackbar_no_connection), -2);
            // The retry listener receives every argument of this call, including the options map.
            noConnectionSnackbar.setAction(com.bumptech.glide.e_2.f(R.string.snackbar_retry), new ActionClickListener3(this, context, purchaseOrderId, purchaseOrderIdentifier, deliveryMethodId, isLastRequest, options));
            noConnectionSnackbar.show();
        } else {
            showProceedProgress();

            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("purchaseorderid", purchaseOrderId);
                jsonObject.put("purchaseorderidentifier", purchaseOrderIdentifier);
                jsonObject.put("deliverymethodid", deliveryMethodId);
                // A null options map leaves the options key out. A non-null map is wrapped as a
                // nested JSON object.
                if (options != null) {
                    jsonObject.put("options", new JSONObject(options));
                }
            } catch (JSONException e) {
                ViewUtils.logException(e);
            }

            Logger2.log();

            cf.l0_2 requestBody = cf.m0_2.c(jsonObject.toString(), ra.x0_2.j("application/json; charset=utf-8"));
            // The reply goes to a CheckoutResultCallback built with a different trailing integer
            // from the ones used by createOrder and applyDiscountCode.
            deliveryMethodCall = AppUtils.createApiService(0, false).updateDeliveryMethod(requestBody);
            deliveryMethodCall.c(new CheckoutResultCallback(this, context, 0));
        }
    }

    /**
     * Sends a discount code for the given order. It requires a delivery address among
     * customerAddresses: without one, it shows a toast and stops before any network check or
     * progress display.
     */
    public final void applyDiscountCode(Context context, long purchaseOrderId, String purchaseOrderIdentifier, String discountCode) {
        if(SnackbarHelper.findDeliveryAddress(customerAddresses) == null){
            ViewUtils.showToast(R.string.specify_delivery_address_for_discount, context);
            return;
        }

        // Check customer internet connection
        if (!ApptonizeApplication.instance.isNetworkConnected()) {
            // Unlike most other offline paths here, this snackbar gets no action button, so the
            // user has to tap validate again.
            noConnectionSnackbar = SnackbarHelper.makeSnackbar(coordinatorLayout, com.bumptech.glide.e_2.f(R.string.snackbar_no_connection), -1);
            noConnectionSnackbar.show();
        } else {
            // Replaces the validate label with the small progress bar and disables the button
            // until hideDiscountProgress runs.
            showDiscountProgress();

            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("purchaseorderid", purchaseOrderId);
                jsonObject.put("purchaseorderidentifier", purchaseOrderIdentifier);
                jsonObject.put("discountcode", discountCode);
            } catch (JSONException e) {
                ViewUtils.logException(e);
            }

            Logger2.log();

            cf.l0_2 requestBody = cf.m0_2.c(jsonObject.toString(), ra.x0_2.j("application/json; charset=utf-8"));
            discountCodeCall = AppUtils.createApiService(0, false).applyDiscountCode(requestBody);
            discountCodeCall.c(new CheckoutResultCallback(this, context, 1));
        }
    }

    /**
     * Submits the finished order by id and identifier. Both arrive as Strings and are therefore
     * written to the JSON as strings. Progress shows on the proceed button, and the offline
     * snackbar has no action button.
     */
    public final void sendPurchaseOrder(Context context, String purchaseOrderId, String purchaseOrderIdentifier) {
        // Check customer internet connection
        if (!ApptonizeApplication.instance.isNetworkConnected()) {
            noConnectionSnackbar = SnackbarHelper.makeSnackbar(coordinatorLayout, com.bumptech.glide.e_2.f(R.string.snackbar_no_connection), -1);
            noConnectionSnackbar.show();
        } else {
            showProceedProgress();

            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("purchaseorderid", purchaseOrderId);
                jsonObject.put("purchaseorderidentifier", purchaseOrderIdentifier);
            } catch (JSONException e) {
                ViewUtils.logException(e);
            }

            Logger2.log();

            cf.l0_2 requestBody = cf.m0_2.c(jsonObject.toString(), ra.x0_2.j("application/json; charset=utf-8"));
            setPurchaseOrderCall = AppUtils.createApiService(0, false).submitPurchaseOrder(requestBody);
            // OrderPaymentCallback receives the same ids. This call and checkPaymentStatus build
            // it with different trailing integers.
            setPurchaseOrderCall.c(new OrderPaymentCallback(this, context, purchaseOrderId, purchaseOrderIdentifier, 0));
        }
    }

    /**
     * Asks for the payment status of an order. The ids are passed as call arguments and no JSON
     * body is built. The full-screen loading state is shown, and when offline the snackbar's
     * action is an ActionClickListener2 with the same ids.
     */
    public final void checkPaymentStatus(Context context, String purchaseOrderId, String purchaseOrderIdentifier) {
        // Check customer internet connection
        if (!ApptonizeApplication.instance.isNetworkConnected()) {
            noConnectionSnackbar = SnackbarHelper.makeSnackbar(coordinatorLayout, com.bumptech.glide.e_2.f(R.string.snackbar_no_connection), -2);
            noConnectionSnackbar.setAction(com.bumptech.glide.e_2.f(R.string.snackbar_retry), new ActionClickListener2(this, context, purchaseOrderId, purchaseOrderIdentifier, 0));
            noConnectionSnackbar.show();
        } else {
            showLoading();

            // Stored in paymentStatusCall, so a0 can cancel it. b0 starts this request whenever
            // isOrderSubmitted is true.
            paymentStatusCall = AppUtils.createApiService(0, false).getPaymentStatus(purchaseOrderId, purchaseOrderIdentifier);
            paymentStatusCall.c(new OrderPaymentCallback(this, context, purchaseOrderId, purchaseOrderIdentifier, 1));
        }
    }

    /**
     * Fills the delivery and billing address blocks from the address list. The detail lines switch
     * between VISIBLE, INVISIBLE and GONE: INVISIBLE keeps a line's space while hiding its text,
     * and GONE removes it from the layout.
     */
    public final void bindAddresses(ArrayList addresses) {
        // With no addresses, both blocks show their select prompt over invisible placeholder
        // lines. On Lightspeed the phone lines are GONE, and each company line keeps its space
        // only when the config flags for that block ask for company names.
        if (addresses == null || addresses.isEmpty()) {
            deliveryAddressCompanyName.setVisibility((AppConfigHelper.isAddCompanyNameToDeliveryAddress()) ? View.INVISIBLE : View.GONE);
            deliveryAddressFullName.setVisibility(View.INVISIBLE);
            deliveryAddressLine1.setVisibility(View.INVISIBLE);
            deliveryAddressLine2.setVisibility(View.INVISIBLE);
            deliveryAddressCountry.setVisibility(View.INVISIBLE);
            deliveryAddressPhone.setVisibility(((AppConfigHelper.getShopType() == EcommercePlatform.LIGHTSPEED) ? View.GONE : View.INVISIBLE));
            selectDeliveryAddress.setVisibility(View.VISIBLE);

            billingAddressSameAsDelivery.setVisibility(View.GONE);
            billingAddressCompanyName.setVisibility((AppConfigHelper.getShopType() == EcommercePlatform.SHOPIFY && AppConfigHelper.isAddCompanyNameToDeliveryAddress()) ? View.INVISIBLE : View.GONE);
            billingAddressFullName.setVisibility(View.INVISIBLE);
            billingAddressLine1.setVisibility(View.INVISIBLE);
            billingAddressLine2.setVisibility(View.INVISIBLE);
            billingAddressCountry.setVisibility(View.INVISIBLE);
            billingAddressPhone.setVisibility(((AppConfigHelper.getShopType() == EcommercePlatform.LIGHTSPEED) ? View.GONE : View.INVISIBLE));
            selectBillingAddress.setVisibility(View.VISIBLE);
        } else {
            // The billing and delivery addresses are looked up separately, so the same address can
            // fill both roles. A null delivery address leaves the delivery views exactly as they
            // were.
            Address billingAddress = SnackbarHelper.findBillingAddress(addresses);
            Address deliveryAddress = SnackbarHelper.findDeliveryAddress(addresses);

            if (deliveryAddress != null) {
                {
                    final Address address = deliveryAddress;

                    deliveryAddressCompanyName.setText(address.getCompanyName());
                    deliveryAddressFullName.setText(address.getNameFormatted());
                    // Line one is street, house number and an optional extension after a space.
                    // For example, street Main, number 12 and extension B give "Main 12 B", and a
                    // null extension gives "Main 12".
                    deliveryAddressLine1.setText(String.format("%s %s%s", address.getStreet(), address.getHouseNumber(), (address.getExtension() == null) ? "" : " " + address.getExtension()));

                    // On Shopify, when e_2.m returns a non-null value for the region code, it is
                    // appended after a comma, as in "1234 AB City, Region". Other platforms show
                    // only zip code and city.
                    final String regionName = com.bumptech.glide.e_2.m(address.getRegionCode());
                    if (AppConfigHelper.getShopType() == EcommercePlatform.SHOPIFY && regionName != null) {
                        deliveryAddressLine2.setText(String.format("%s %s, %s", address.getZipCode(), address.getCity(), regionName));
                    } else {
                        deliveryAddressLine2.setText(String.format("%s %s", address.getZipCode(), address.getCity()));
                    }

                    deliveryAddressCountry.setText(com.bumptech.glide.e_2.j(address.getCountryCode()));
                    deliveryAddressPhone.setText(address.getPhone());
                }

                selectDeliveryAddress.setVisibility(View.GONE);

                // The company line is shown only when company names are enabled in the config and
                // the address has a company name that isn't blank after trimming.
                deliveryAddressCompanyName.setVisibility((AppConfigHelper.isAddCompanyNameToDeliveryAddress() && deliveryAddress.getCompanyName() != null && !deliveryAddress.getCompanyName().trim().isEmpty()) ? View.VISIBLE : View.GONE);
                deliveryAddressFullName.setVisibility(View.VISIBLE);
                deliveryAddressLine1.setVisibility(View.VISIBLE);
                deliveryAddressLine2.setVisibility(View.VISIBLE);
                deliveryAddressCountry.setVisibility(View.VISIBLE);
                deliveryAddressPhone.setVisibility(((AppConfigHelper.getShopType() == EcommercePlatform.LIGHTSPEED) ? View.GONE : View.VISIBLE));
            }

            // Shopify hides the whole billing section, header included. The branches below
            // therefore run only on other platforms.
            if (AppConfigHelper.getShopType() == EcommercePlatform.SHOPIFY) {
                billingAddressTitleContainer.setVisibility(View.GONE);
                billingAddressContainer.setVisibility(View.GONE);
            } else if (deliveryAddress != null && billingAddress != null && deliveryAddress.equals(billingAddress)) {
                selectBillingAddress.setVisibility(View.GONE);

                billingAddressCompanyName.setVisibility((AppConfigHelper.getShopType() == EcommercePlatform.SHOPIFY && AppConfigHelper.isAddCompanyNameToDeliveryAddress() && deliveryAddress.getCompanyName() != null && !deliveryAddress.getCompanyName().trim().isEmpty()) ? View.INVISIBLE : View.GONE);
                billingAddressFullName.setVisibility(View.INVISIBLE);
                billingAddressLine1.setVisibility(View.INVISIBLE);
                billingAddressLine2.setVisibility(View.INVISIBLE);
                billingAddressCountry.setVisibility(View.INVISIBLE);
                billingAddressPhone.setVisibility(((AppConfigHelper.getShopType() == EcommercePlatform.LIGHTSPEED) ? View.GONE : View.INVISIBLE));

                billingAddressSameAsDelivery.setVisibility(View.VISIBLE);
            } else if (billingAddress != null) {
                {
                    final Address address = billingAddress;

                    billingAddressCompanyName.setText(address.getCompanyName());
                    billingAddressFullName.setText(address.getNameFormatted());
                    billingAddressLine1.setText(String.format("%s %s%s", address.getStreet(), address.getHouseNumber(), (address.getExtension() != null) ? " " + address.getExtension() : ""));

                    final String regionName = com.bumptech.glide.e_2.m(address.getRegionCode());
                    if (AppConfigHelper.getShopType() == EcommercePlatform.SHOPIFY && regionName != null) {
                        billingAddressLine2.setText(String.format("%s %s, %s", address.getZipCode(), address.getCity(), regionName));
                    } else {
                        billingAddressLine2.setText(String.format("%s %s", address.getZipCode(), address.getCity()));
                    }

                    billingAddressCountry.setText(com.bumptech.glide.e_2.j(address.getCountryCode()));
                    billingAddressPhone.setText(address.getPhone());
                }

                billingAddressSameAsDelivery.setVisibility(View.GONE);
                selectBillingAddress.setVisibility(View.GONE);

                // The full billing details are made visible and the same-as-delivery text is
                // hidden. The phone line stays GONE on Lightspeed.
                billingAddressCompanyName.setVisibility((AppConfigHelper.getShopType() == EcommercePlatform.SHOPIFY && AppConfigHelper.isAddCompanyNameToDeliveryAddress() && billingAddress.getCompanyName() != null && !billingAddress.getCompanyName().trim().isEmpty()) ? View.VISIBLE : View.GONE);
                billingAddressFullName.setVisibility(View.VISIBLE);
                billingAddressLine1.setVisibility(View.VISIBLE);
                billingAddressLine2.setVisibility(View.VISIBLE);
                billingAddressCountry.setVisibility(View.VISIBLE);
                billingAddressPhone.setVisibility(((AppConfigHelper.getShopType() == EcommercePlatform.LIGHTSPEED) ? View.GONE : View.VISIBLE));
            }
        }
    }

    /**
     * Stores the given amounts and lists in purchaseOrderData, creating it when it is null, and
     * then writes them to the totals area. The order page layout decides whether a VAT breakdown
     * or a single VAT subtitle is shown.
     */
    public final void bindOrderTotals(long purchaseOrderId, String purchaseOrderIdentifier, double deliveryCostsInclVat, double deliveryCostsExclVat, double discountInclVat, double discountExclVat, double subtotalInclVat, double subtotalExclVat, double totalInclVat, double totalExclVat, ArrayList taxAmounts, ArrayList deliveryMethods) {
        // This is where purchaseOrderData is first created. b0 relies on that to switch from
        // creating an order to resending it.
        if (purchaseOrderData == null) {
            purchaseOrderData = new PurchaseOrder(purchaseOrderId,
                    purchaseOrderIdentifier,
                    deliveryCostsInclVat,
                    deliveryCostsExclVat,
                    discountInclVat,
                    discountExclVat,
                    subtotalInclVat,
                    subtotalExclVat,
                    totalInclVat,
                    totalExclVat,
                    taxAmounts,
                    deliveryMethods
            );
        } else {
            purchaseOrderData.setPurchaseOrderId(purchaseOrderId);
            purchaseOrderData.setPurchaseOrderIdentifier(purchaseOrderIdentifier);

            purchaseOrderData.setDeliveryCostsInclVat(deliveryCostsInclVat);
            purchaseOrderData.setDeliveryCostsExclVat(deliveryCostsExclVat);

            purchaseOrderData.setDiscountAmountInclVat(discountInclVat);
            purchaseOrderData.setDiscountAmountExclVat(discountExclVat);

            purchaseOrderData.setSubtotalAmountInclVat(subtotalInclVat);
            purchaseOrderData.setSubtotalAmountExclVat(subtotalExclVat);

            purchaseOrderData.setTotalAmountInclVat(totalInclVat);
            purchaseOrderData.setTotalAmountExclVat(totalExclVat);

            purchaseOrderData.setTaxAmounts(taxAmounts);
            purchaseOrderData.setDeliveryMethods(deliveryMethods);
        }

        // Delivery costs are shown including or excluding VAT, following resolveVatMode.
        deliveryValue.setText(PriceFormatter.format((AppConfigHelper.resolveVatMode() == TaxMode.INCL_VAT) ? deliveryCostsInclVat : deliveryCostsExclVat));

        // The discount row shows only when discountInclVat is non-zero, even when the
        // excluding-VAT value is the one displayed. For example, an incl value of 0 with an excl
        // value of 5 hides the row.
        if (discountInclVat != 0) {
            discountValue.setText(PriceFormatter.format((AppConfigHelper.resolveVatMode() == TaxMode.INCL_VAT) ? discountInclVat : discountExclVat));
            discountTitle.setVisibility(View.VISIBLE);
            discountValue.setVisibility(View.VISIBLE);
        } else {
            discountTitle.setVisibility(View.GONE);
            discountValue.setVisibility(View.GONE);
        }

        // Layouts ORDERPAGE_3 and ORDERPAGE_4 drop the subtotal, the VAT list and the divider, and
        // instead show one "incl … VAT" subtitle under a plain total title.
        if (AppConfigHelper.getOrderPageLayout() == OrderPageLayout.ORDERPAGE_3 || AppConfigHelper.getOrderPageLayout() == OrderPageLayout.ORDERPAGE_4) {
            subtotalExclVatContainer.setVisibility(View.GONE);
            vatValuesRecyclerView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);

            totalTitle.setText(com.bumptech.glide.e_2.f(R.string.total));

            // Only the first tax amount is used, and only when it is above zero. An empty list, a
            // null list or a zero amount makes the subtitle INVISIBLE, keeping its space.
            if (taxAmounts != null && !taxAmounts.isEmpty() && ((TaxAmount) taxAmounts.get(0)).getTaxAmount() > 0) {
                totalInclVatSubtitle.setText(String.format("%s %s %s", com.bumptech.glide.e_2.f(R.string.incl), PriceFormatter.format(((TaxAmount) taxAmounts.get(0)).getTaxAmount()), com.bumptech.glide.e_2.f(R.string.vat_cart)));
                totalInclVatSubtitle.setVisibility(View.VISIBLE);
            } else {
                totalInclVatSubtitle.setVisibility(View.INVISIBLE);
            }
        } else {
            subtotalExclVatContainer.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);

            // The other layouts show the excluding-VAT subtotal and a VAT breakdown, so the single
            // subtitle is hidden and keeps its space.
            totalInclVatSubtitle.setVisibility(View.INVISIBLE);

            subtotalExclVatValue.setText(PriceFormatter.format(subtotalExclVat));
            totalTitle.setText(com.bumptech.glide.e_2.f(R.string.total_incl_vat_checkout));

            // The adapter's item list is cleared and refilled with the new tax amounts before d()
            // is called on it. A null or empty list hides the VAT list instead and leaves the old
            // items in the adapter.
            if (taxAmounts != null && !taxAmounts.isEmpty()) {
                vatValuesRecyclerView.setVisibility(View.VISIBLE);
                vatValuesAdapter.items.clear();
                vatValuesAdapter.items.addAll(taxAmounts);
                vatValuesAdapter.d();
            } else {
                vatValuesRecyclerView.setVisibility(View.GONE);
            }
        }
        // The total always shows the including-VAT amount, whatever the tax mode and the layout.
        totalValue.setText(PriceFormatter.format(totalInclVat));
    }

    // Same as bindOrderTotals, with the tax amounts passed before the totals
    public static void updateOrderTotals(OrderDetailsFragment fragment, long purchaseOrderId, String purchaseOrderIdentifier, double deliveryCostsInclVat, double deliveryCostsExclVat, double discountInclVat, double discountExclVat, double subtotalInclVat, double subtotalExclVat, ArrayList taxAmounts, double totalInclVat, double totalExclVat, ArrayList deliveryMethods) {
        fragment.bindOrderTotals(purchaseOrderId, purchaseOrderIdentifier, deliveryCostsInclVat, deliveryCostsExclVat, discountInclVat, discountExclVat, subtotalInclVat, subtotalExclVat, totalInclVat, totalExclVat, taxAmounts, deliveryMethods);
    }

    /**
     * Shows the errors as a toast, joined with a comma and a line break; for example, the errors A
     * and B give "A,\nB". A null array shows the generic payment-status error text. It then shows
     * an error snackbar whose action is an ActionClickListener2 with the same order ids.
     */
    public static void showPaymentStatusError(OrderDetailsFragment fragment, Context context, String purchaseOrderId, String purchaseOrderIdentifier, String[] errors) {
        PriceFormatter.makeToast(context, (errors == null) ? com.bumptech.glide.e_2.f(R.string.error_loading_payment_status) : TextUtils.join(",\n", errors)).show();

        // Any earlier error snackbar is replaced without being dismissed here. a0 only dismisses
        // the snackbar currently held in this field.
        fragment.errorSnackbar = SnackbarHelper.makeSnackbar(fragment.coordinatorLayout, com.bumptech.glide.e_2.f(R.string.snackbar_request_cannot_be_processed), -2);
        fragment.errorSnackbar.setAction(com.bumptech.glide.e_2.f(R.string.snackbar_retry), new ActionClickListener2(fragment, context, purchaseOrderId, purchaseOrderIdentifier, 1));
        fragment.errorSnackbar.show();
    }

    /**
     * Swaps the page content for the full-screen progress bar. The visibility check makes repeated
     * calls harmless, and the null check makes it a no-op before V has found the views.
     */
    public final void showLoading() {
        if (progressBar != null && progressBar.getVisibility() != View.VISIBLE) {
            orderScrollView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Undoes showLoading by hiding the progress bar and showing the scroll view again. Calls made
     * when the bar is already GONE change nothing.
     */
    public static void hideLoading(OrderDetailsFragment fragment) {
        if (fragment.progressBar != null && fragment.progressBar.getVisibility() != View.GONE) {
            fragment.progressBar.setVisibility(View.GONE);
            fragment.orderScrollView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empties the validate label and disables the button while the discount request runs. The
     * visibility guard keeps a second call from doing the work twice.
     */
    public final void showDiscountProgress() {
        if (discountProgressBar != null && discountProgressBar.getVisibility() != View.VISIBLE) {
            discountCodeValidate.setText("");
            discountCodeValidate.setClickable(false);
            discountProgressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Restores the validate label text and the button's clickability. It does nothing if the
     * discount progress bar is already GONE.
     */
    public static void hideDiscountProgress(OrderDetailsFragment fragment) {
        if (fragment.discountProgressBar != null && fragment.discountProgressBar.getVisibility() != View.GONE) {
            fragment.discountProgressBar.setVisibility(View.GONE);
            fragment.discountCodeValidate.setText(com.bumptech.glide.e_2.f(R.string.validate));
            fragment.discountCodeValidate.setClickable(true);
        }
    }

    /**
     * Empties the proceed button's label and disables it while the proceed progress bar is shown.
     * submitOrder, selectDeliveryMethod and sendPurchaseOrder all use this.
     */
    public final void showProceedProgress() {
        if (proceedToPaymentProgressBar != null && proceedToPaymentProgressBar.getVisibility() != View.VISIBLE) {
            proceedToPaymentButton.setText("");
            proceedToPaymentButton.setClickable(false);
            proceedToPaymentProgressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Gives the proceed button back its label, chosen by isCashOnDeliverySelected as in V, and
     * makes it clickable again. It does nothing while the progress bar is already GONE.
     */
    public static void hideProceedProgress(OrderDetailsFragment fragment) {
        if (fragment.proceedToPaymentProgressBar != null && fragment.proceedToPaymentProgressBar.getVisibility() != View.GONE) {
            fragment.proceedToPaymentProgressBar.setVisibility(View.GONE);
            fragment.proceedToPaymentButton.setText(com.bumptech.glide.e_2.f(fragment.isCashOnDeliverySelected ? R.string.cod_button : R.string.proceed_to_payment));
            fragment.proceedToPaymentButton.setClickable(true);
        }
    }
}
