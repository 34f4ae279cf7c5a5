/*
 * Runs the payment step of checkout. It builds the payment screen, then either loads a hosted
 * payment page in a WebView or fetches the order's payment methods, creates a payment order for
 * the chosen method, and checks or polls the payment status. Its state lives in public fields.
 * These are seeded from the creation bundle or a saved bundle, written back out in c0, and shared
 * with the listener and callback objects, each of which is built with a reference to this
 * fragment. Request handles and snackbars are kept in fields so a0 can cancel and dismiss them.
 * Each offline path shows a snackbar whose retry listener receives the same arguments as the
 * failed call.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.briritia.briritia.ApptonizeApplication;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.startup.PaymentFlow;
import app.briritia.briritia.app.widget.DescriptionWebView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.ui.adapter.CheckoutMethodAdapter;
import app.ui.adapter.ViewClickListener;
import app.data.AppUtils;
import c3.ActivityHost;
import app.callback.PaymentHost;
import app.core.AppConfigHelper;
import fonts.FontUtils;
import fonts.FontWeight;
import format.PriceFormatter;
import helpers.SnackbarHelper;
import f6.UrlUtils;
import model.PaymentStatus;
import app.checkout.Logger2;
import app.checkout.GuestCheckoutStore;
import views.ViewUtils;
import progress.ProgressIndicator;
import app.widget.WebViewProgressBar;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import com.google.android.material.snackbar.Snackbar;

/**
 * Implements PaymentHost and passes itself into the method adapter, the listeners and the request
 * callbacks, which all read and write its public fields.
 */
public class CheckoutFragment extends androidx.fragment.app.u_2 implements PaymentHost {

    /**
     * Passed as the first argument to every createApiService call in this class.
     */
    public static final int ZERO = 0;
    /**
     * Both this field and listener are set in onAttach from E(); Y clears listener but leaves
     * hostActivity set.
     */
    public FragmentActivity hostActivity;
    public ActivityHost listener;
    /**
     * These fields hold the handles returned by API service methods; a0 cancels every one that is
     * non-null, so a callback does not arrive after that point.
     */
    public gg.d_2 paymentMethodsCall;
    public gg.d_2 paymentCreateCall;
    public gg.d_2 purchaseStatusCall;
    public gg.d_2 pendingCall;
    public CoordinatorLayout coordinatorLayout;
    public RelativeLayout parentLayout;
    public TextView toolbarTitle;
    public TextView actionTitle;
    public TextView orderNavigation;
    public TextView paymentNavigation;
    public TextView confirmationNavigation;
    public LinearLayout paymentMethodTitleContainer;
    public TextView paymentMethodTitle;
    public ImageButton backButton;
    public ImageView padlockIcon;
    public LinearLayout navigationContainer;
    public TextView toChargeTitle;
    public WebView paymentWebView;
    public WebViewProgressBar paymentWebViewProgressBar;
    public NestedScrollView paymentDetailsScrollView;
    public RecyclerView paymentMethodRecyclerView;
    public CheckoutMethodAdapter paymentMethodAdapter;
    public ProgressIndicator paymentMethodProgressBar;
    public Button payButton;
    public ProgressIndicator payProgressBar;
    /**
     * Kept so a0 can dismiss whichever snackbar is still showing; each field holds only the most
     * recent snackbar of its kind.
     */
    public Snackbar noConnectionSnackbar;
    public Snackbar paymentMethodsErrorSnackbar;
    public Snackbar paymentErrorSnackbar;
    /**
     * Created lazily by scheduleStatusCheck and reused, so a0 can clear every pending poll with a
     * single call.
     */
    public Handler handler;
    /**
     * Selects the web payment flow in both V and b0, but only when paymentUrl is also non-null and
     * not blank after trimming.
     */
    public boolean useWebviewPayment = false;
    public String paymentUrl;
    public double paymentAmount;
    public String purchaseOrderId;
    public String purchaseOrderIdentifier;
    /**
     * Assigned only from a saved bundle in U; on first creation it stays false, so b0 loads
     * payment methods instead of the status.
     */
    public boolean isOrderSubmitted = false;
    /**
     * Copied into GuestCheckoutStore each time loadPaymentWebView runs.
     */
    public long paymentLeavingTimeMs = 0L;
    public String paymentOrderId;
    public String paymentMethodId;
    /**
     * b0 schedules no further status poll once this is PAID or CANCELLED.
     */
    public PaymentStatus receivedPaymentStatus;
    /**
     * When true, b0 does not reload the payment page and passes true as checkingAwaitStatus to the
     * poll.
     */
    public boolean isPaymentBankAppWasOpened = false;

    /**
     * Reduces resolved activities to their package names; several activities from one package
     * collapse into a single entry, so the result holds one entry per app.
     */
    public static HashSet collectPackageNames(List resolvedComponents) {
        HashSet packageNames = new HashSet();
        for (ResolveInfo componentInfo : (List<ResolveInfo>) resolvedComponents) {
            packageNames.add(componentInfo.activityInfo.packageName);
        }
        return packageNames;
    }

    public CheckoutFragment() {
    }

    /**
     * Stores only seven values. isOrderSubmitted, paymentMethodId, receivedPaymentStatus and
     * isPaymentBankAppWasOpened keep their field defaults until a saved bundle restores them in U.
     */
    public static CheckoutFragment newInstance(boolean useWebviewPayment, String paymentUrl, double paymentAmount, long paymentLeavingTimeMs, String paymentOrderId, String purchaseOrderId, String purchaseOrderIdentifier) {
        CheckoutFragment fragment = new CheckoutFragment();
        Bundle args = new Bundle();
        args.putBoolean("useWebviewPayment", useWebviewPayment);
        args.putString("paymentUrl", paymentUrl);
        args.putDouble("paymentAmount", paymentAmount);
        args.putLong("paymentLeavingTimeMs", paymentLeavingTimeMs);
        args.putString("paymentOrderId", paymentOrderId);
        args.putString("purchaseOrderId", purchaseOrderId);
        args.putString("purchaseOrderIdentifier", purchaseOrderIdentifier);
        fragment.o0(args);

        return fragment;
    }

    /**
     * Static, so callbacks can report through a fragment reference. With a null array the default
     * string is shown; otherwise the messages are joined, e.g. {"Card declined","Try later"}
     * becomes "Card declined,\nTry later".
     */
    public static void showPaymentMethodsError(CheckoutFragment fragment, Context context, String purchaseOrderId, String purchaseOrderIdentifier, String[] errors) {
        PriceFormatter.makeToast(context, errors == null ? com.bumptech.glide.e_2.f(app.briritia.briritia.R.string.error_loading_payment_methods) : TextUtils.join(",\n", errors)).show();

        Snackbar snackbar = SnackbarHelper.make(fragment.coordinatorLayout, com.bumptech.glide.e_2.f(app.briritia.briritia.R.string.snackbar_request_cannot_be_processed), -2);
        // Retry selector 2 differs from the selectors that fetchPaymentStatus (0),
        // loadPaymentMethods (1) and showPaymentStatusError (3) give the same listener class.
        snackbar.setAction(com.bumptech.glide.e_2.f(app.briritia.briritia.R.string.snackbar_retry), new StringArgClickListener(fragment, context, purchaseOrderId, purchaseOrderIdentifier, 2));
        // Stored so a0 can dismiss it; a later call replaces the reference without dismissing the
        // earlier snackbar.
        fragment.paymentMethodsErrorSnackbar = snackbar;
        snackbar.show();
    }

    /**
     * Same shape as showPaymentMethodsError, but uses the payment-status default text, retry
     * selector 3 and the paymentErrorSnackbar field.
     */
    public static void showPaymentStatusError(CheckoutFragment fragment, Context context, String purchaseOrderId, String purchaseOrderIdentifier, String[] errors) {
        PriceFormatter.makeToast(context, errors == null ? com.bumptech.glide.e_2.f(app.briritia.briritia.R.string.error_loading_payment_status) : TextUtils.join(",\n", errors)).show();

        Snackbar snackbar = SnackbarHelper.make(fragment.coordinatorLayout, com.bumptech.glide.e_2.f(app.briritia.briritia.R.string.snackbar_request_cannot_be_processed), -2);
        snackbar.setAction(com.bumptech.glide.e_2.f(app.briritia.briritia.R.string.snackbar_retry), new StringArgClickListener(fragment, context, purchaseOrderId, purchaseOrderIdentifier, 3));
        fragment.paymentErrorSnackbar = snackbar;
        snackbar.show();
    }

    /**
     * Posts a JSON payment order for the chosen provider and method, shows the pay button's
     * progress state, and hands methodId to the response callback. The retry listener on the
     * offline snackbar captures every argument, including popup and options.
     */
    public final void createPaymentOrder(Context context, String purchaseOrderId, String purchaseOrderIdentifier, String providerId, String methodId, boolean popup, Map options) {
        // With popup false the method returns at once: no request is sent and the pay button stays
        // as it is.
        if (!popup) {
            return;
        }

        if (!ApptonizeApplication.instance.isNetworkConnected()) {
            Snackbar snackbar = SnackbarHelper.make(coordinatorLayout, com.bumptech.glide.e_2.f(app.briritia.briritia.R.string.snackbar_no_connection), -2);
            snackbar.setAction(com.bumptech.glide.e_2.f(app.briritia.briritia.R.string.snackbar_retry), new ContextClickListener(this, context, purchaseOrderId, purchaseOrderIdentifier, providerId, methodId, popup, options));
            noConnectionSnackbar = snackbar;
            snackbar.show();
        } else {
            showPayProgress();
            // Example payload for order "A1", identifier "X", provider "p", method "m" and options
            // {"save":"true"}: purchaseorderid A1, purchaseorderidentifier X, providerid p,
            // methodid m, and options as a nested object {"save":"true"}.
            JSONObject paymentOrder = new JSONObject();
            try {
                paymentOrder.put("purchaseorderid", purchaseOrderId);
                paymentOrder.put("purchaseorderidentifier", purchaseOrderIdentifier);
                paymentOrder.put("providerid", providerId);
                paymentOrder.put("methodid", methodId);
                // A null options map leaves the "options" key out entirely rather than sending an
                // empty object.
                if (options != null) {
                    JSONObject optionsJson = new JSONObject(options);
                    paymentOrder.put("options", optionsJson);
                }
            } catch (JSONException exception) {
                ViewUtils.logException(exception);
            }
            paymentOrder.toString();
            Logger2.debug();
            Pattern pattern = cf.c0_2.d;
            // The body is the serialized payload with a JSON UTF-8 media type.
            cf.l0_2 body = cf.m0_2.c(paymentOrder.toString(), ra.x0_2.j("application/json; charset=utf-8"));
            paymentCreateCall = AppUtils.createApiService(ZERO, false).updatePaymentMethod(body);
            // The handle is stored before the callback is attached, so a0 can cancel this request
            // while it is in flight.
            paymentCreateCall.c(new RequestCallback(this, context, methodId, 3));
        }
    }

    /**
     * Persists the order references, then configures the WebView and loads the payment URL. The
     * client receives the context and the parsed Uri, together with the two collections created
     * below.
     */
    public final void loadPaymentWebView(Context context, String paymentUrl) {
        // Remember the pending payment so its status can be checked later.
        GuestCheckoutStore.saveBoolean("should_check_payment_later");
        GuestCheckoutStore.saveLong(paymentLeavingTimeMs, "payment_leaving_time");
        GuestCheckoutStore.saveString("purchase_order_id", purchaseOrderId);
        GuestCheckoutStore.saveString("purchase_order_identifier", purchaseOrderIdentifier);
        // A blank or null method id removes the stored key, so a method saved for an earlier order
        // is not kept alongside this order's ids.
        if (paymentMethodId != null && !paymentMethodId.trim().isEmpty()) {
            GuestCheckoutStore.saveString("purchase_order_payment_method", paymentMethodId);
        } else {
            GuestCheckoutStore.remove("purchase_order_payment_method");
        }
        // Prepare the web view for payment processing.
        DescriptionWebView.applySettings(paymentWebView);
        // When toUri yields null, the load below receives an empty string instead of a URL.
        Uri uri = UrlUtils.toUri(paymentUrl);

        // A one-element array and a list are shared by reference with the WebView client, so any
        // change the client makes to them persists across its callbacks.
        final boolean[] isInternalUrl = {true};
        final ArrayList<String> redirectUrls = new ArrayList<>();
        paymentWebView.setWebChromeClient(new ProgressChromeClient(0, this));
        paymentWebView.setWebViewClient(new LinkHandlingWebViewClient(this, isInternalUrl, redirectUrls, context, uri));
        paymentWebView.loadUrl(uri == null ? "" : uri.toString());
    }

    /**
     * Static, so callbacks can call it with a fragment reference. It reverses showPayProgress:
     * restores the pay label and makes the button clickable. It does nothing if the progress bar
     * is missing or already gone.
     */
    public static void hidePayProgress(CheckoutFragment fragment) {
        if (fragment.payProgressBar != null && fragment.payProgressBar.getVisibility() != View.GONE) {
            fragment.payProgressBar.setVisibility(View.GONE);
            fragment.payButton.setText(com.bumptech.glide.e_2.f(app.briritia.briritia.R.string.pay));
            fragment.payButton.setClickable(true);
        }
    }

    /**
     * Returns true only when at least one non-browser app can handle the payment URL and a chooser
     * has been started. On false nothing is launched, so the caller can fall back to another path.
     */
    public static boolean launchBankAppChooser(CheckoutFragment fragment, Context context, String paymentUrl) {
        boolean z;
        // Find apps other than browsers that can open the payment url
        PackageManager packageManager = context.getPackageManager();
        // A generic browsable http URI with no host is used to list the installed browsers; their
        // packages are later subtracted from the payment URL's handlers.
        Intent browserIntent = new Intent().setAction("android.intent.action.VIEW").addCategory("android.intent.category.BROWSABLE").setData(Uri.fromParts("http", "", null));
        HashSet browsers = collectPackageNames(packageManager.queryIntentActivities(browserIntent, 0));
        HashSet bankApps = collectPackageNames(packageManager.queryIntentActivities(new Intent("android.intent.action.VIEW", Uri.parse(paymentUrl)).addCategory("android.intent.category.BROWSABLE"), 0));
        // Example: payment URL handlers {browserA, bankX, bankY} minus browsers {browserA} leaves
        // {bankX, bankY}.
        bankApps.removeAll(browsers);
        // One fixed package is also dropped from the candidate set, whatever the browser query
        // returned.
        bankApps.remove("com.example.storefront");
        // A HashSet has no defined iteration order, so which app becomes the main chooser target
        // is arbitrary.
        if (!bankApps.isEmpty()) {
            ArrayList intents = new ArrayList();
            for (String info : (HashSet<String>) bankApps) {
                intents.add(new Intent("android.intent.action.VIEW", Uri.parse(paymentUrl)).addCategory("android.intent.category.BROWSABLE").setPackage(info));
            }
            // The first intent is removed from the list to become the chooser's target; the rest
            // go in as extra initial intents. With {bankX, bankY}, one is the target and the other
            // is the single initial intent.
            Intent chooser = Intent.createChooser((Intent) intents.remove(0), com.bumptech.glide.e_2.f(app.briritia.briritia.R.string.open_with));
            chooser.putExtra("android.intent.extra.INITIAL_INTENTS", (Parcelable[]) intents.toArray(new Parcelable[0]));
            chooser.addFlags(268435456);
            fragment.startActivity(chooser);
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    /**
     * Replaces the pay label with an empty string and blocks further taps while a request runs.
     * The visibility guard makes repeated calls no-ops, and the null check covers calls made
     * before the view is built.
     */
    public final void showPayProgress() {
        if (payProgressBar != null && payProgressBar.getVisibility() != View.VISIBLE) {
            payButton.setText("");
            payButton.setClickable(false);
            payProgressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts one PaymentStatusPoller after a 1000 ms delay. Each call adds a separate post; nothing
     * here removes earlier pending ones.
     */
    public final void scheduleStatusCheck(String purchaseOrderId, String purchaseOrderIdentifier, boolean checkingAwaitStatus) {
        if (handler == null) {
            // The no-argument Handler binds to the looper of the calling thread, so the first call
            // must come from a thread that has one.
            handler = new Handler();
        }

        handler.postDelayed(new PaymentStatusPoller(this, checkingAwaitStatus, purchaseOrderId, purchaseOrderIdentifier), 1000);
    }

    /**
     * Stores E() as hostActivity and requires it to implement ActivityHost. A failed cast is
     * recorded in Crashlytics, then rethrown with a message naming the missing interface.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.hostActivity = E();
        try {
            this.listener = (ActivityHost) E();
        } catch (ClassCastException firebaseCrashlytics) {
            FirebaseCrashlytics.getInstance().recordException(firebaseCrashlytics);
            throw new ClassCastException(E().toString() + " must implement " + ActivityHost.class.getSimpleName());
        }
    }

    /**
     * A non-null bundle restores all eleven values written by c0. Otherwise the seven values from
     * newInstance are read from x, which must be non-null or an IllegalArgumentException is
     * thrown.
     */
    @Override
    public final void U(Bundle paymentStatusActivity) {
        super.U(paymentStatusActivity);
        if (paymentStatusActivity != null) {
            this.useWebviewPayment = paymentStatusActivity.getBoolean("useWebviewPayment");
            this.paymentUrl = paymentStatusActivity.getString("paymentUrl");
            this.paymentAmount = paymentStatusActivity.getDouble("paymentAmount");
            this.purchaseOrderId = paymentStatusActivity.getString("purchaseOrderId");
            this.purchaseOrderIdentifier = paymentStatusActivity.getString("purchaseOrderIdentifier");
            this.isOrderSubmitted = paymentStatusActivity.getBoolean("isOrderSubmitted");
            this.paymentLeavingTimeMs = paymentStatusActivity.getLong("paymentLeavingTimeMs");
            this.paymentOrderId = paymentStatusActivity.getString("paymentOrderId");
            this.paymentMethodId = paymentStatusActivity.getString("paymentMethodId");
            this.receivedPaymentStatus = (PaymentStatus) paymentStatusActivity.getSerializable("receivedPaymentStatus");
            this.isPaymentBankAppWasOpened = paymentStatusActivity.getBoolean("isPaymentBankAppWasOpened");
        } else {
            Bundle arguments = this.x;
            if (arguments == null) {
                throw new IllegalArgumentException("getArguments() == null");
            }
            this.useWebviewPayment = arguments.getBoolean("useWebviewPayment");
            this.paymentUrl = this.x.getString("paymentUrl");
            this.paymentAmount = this.x.getDouble("paymentAmount");
            this.paymentLeavingTimeMs = this.x.getLong("paymentLeavingTimeMs");
            this.paymentOrderId = this.x.getString("paymentOrderId");
            this.purchaseOrderId = this.x.getString("purchaseOrderId");
            this.purchaseOrderIdentifier = this.x.getString("purchaseOrderIdentifier");
        }
    }

    /**
     * Inflates the payment layout, binds every view field, and applies the configured icons,
     * texts, fonts and tints. It also sets up the empty method list and the click listeners. It
     * uses the view fields it assigns, so views must be bound before the styling steps that
     * follow.
     */
    @Override
    public final View V(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The listener must be a MainActivity here; any other ActivityHost fails this cast.
        MainActivity activity = (MainActivity) listener;
        NavigationHelper.setupNavigation(activity, false, false, 1);
        activity.updateNavDrawerSelection(-1L, null);
        activity.updateTabSelection(null);
        View inflate = layoutInflater.inflate(app.briritia.briritia.R.layout.fragment_payment_details, viewGroup, false);
        // Looked up on E() rather than on the inflated view; every snackbar in this class is
        // anchored to this layout.
        this.coordinatorLayout = (CoordinatorLayout) E().findViewById(app.briritia.briritia.R.id.fragment_coordinator_layout);
        this.parentLayout = (RelativeLayout) inflate.findViewById(app.briritia.briritia.R.id.parent_layout);
        this.backButton = (ImageButton) inflate.findViewById(app.briritia.briritia.R.id.icon1);
        this.toolbarTitle = (TextView) inflate.findViewById(app.briritia.briritia.R.id.toolbar_title);
        this.actionTitle = (TextView) inflate.findViewById(app.briritia.briritia.R.id.action_title);
        this.paymentWebView = (WebView) inflate.findViewById(app.briritia.briritia.R.id.payment_web_view);
        this.paymentWebViewProgressBar = (WebViewProgressBar) inflate.findViewById(app.briritia.briritia.R.id.payment_webview_progress_bar);
        this.paymentDetailsScrollView = (NestedScrollView) inflate.findViewById(app.briritia.briritia.R.id.payment_details_scroll_view);
        this.navigationContainer = (LinearLayout) inflate.findViewById(app.briritia.briritia.R.id.navigation_container);
        this.orderNavigation = (TextView) inflate.findViewById(app.briritia.briritia.R.id.order_navigation);
        this.paymentNavigation = (TextView) inflate.findViewById(app.briritia.briritia.R.id.payment_navigation);
        this.confirmationNavigation = (TextView) inflate.findViewById(app.briritia.briritia.R.id.confirmation_navigation);
        this.paymentMethodTitleContainer = (LinearLayout) inflate.findViewById(app.briritia.briritia.R.id.payment_method_title_container);
        this.paymentMethodTitle = (TextView) inflate.findViewById(app.briritia.briritia.R.id.payment_method_title);
        this.padlockIcon = (ImageView) inflate.findViewById(app.briritia.briritia.R.id.padlock_icon);
        this.toChargeTitle = (TextView) inflate.findViewById(app.briritia.briritia.R.id.to_charge_title);
        this.paymentMethodRecyclerView = (RecyclerView) inflate.findViewById(app.briritia.briritia.R.id.payment_method_recyclerview);
        this.paymentMethodProgressBar = (ProgressIndicator) inflate.findViewById(app.briritia.briritia.R.id.payment_method_progress_bar);
        this.payButton = (Button) inflate.findViewById(app.briritia.briritia.R.id.pay);
        this.payProgressBar = (ProgressIndicator) inflate.findViewById(app.briritia.briritia.R.id.pay_progress_bar);
        Context context = layoutInflater.getContext();
        this.parentLayout.setBackgroundColor(AppConfigHelper.getBackgroundColor(context));
        this.backButton.setImageResource(SnackbarHelper.getNavigationIconRes());
        // Icon set values 2 to 41 pick the padlock with the same number; any other value,
        // including 1, 0 or a negative one, falls to ic_padlock1.
        switch (AppConfigHelper.getIconSet2()) {
            case 2:
                padlockIcon.setImageResource(app.briritia.briritia.R.drawable.ic_padlock2);
                break;
            case 3:
                padlockIcon.setImageResource(app.briritia.briritia.R.drawable.ic_padlock3);
                break;
            case 4:
                padlockIcon.setImageResource(app.briritia.briritia.R.drawable.ic_padlock4);
                break;
            case 5:
                padlockIcon.setImageResource(app.briritia.briritia.R.drawable.ic_padlock5);
                break;
            case 6:
                padlockIcon.setImageResource(app.briritia.briritia.R.drawable.ic_padlock6);
                break;
            case 7:
                padlockIcon.setImageResource(app.briritia.briritia.R.drawable.ic_padlock7);
                break;
            case 8:
                padlockIcon.setImageResource(app.briritia.briritia.R.drawable.ic_padlock8);
                break;
            case 9:
                padlockIcon.setImageResource(app.briritia.briritia.R.drawable.ic_padlock9);
                break;
            case 10:
                padlockIcon.setImageResource(app.briritia.briritia.R.drawable.ic_padlock10);
                break;
            case 11:
                padlockIcon.setImageResource(app.briritia.briritia.R.drawable.ic_padlock11);
                break;
            case 12:
                padlockIcon.setImageResource(app.briritia.briritia.R.drawable.ic_padlock12);
                break;
            case 13:
                padlockIcon.setImageResource(app.briritia.briritia.R.drawable.ic_padlock13);
                break;
            case 14:
                padlockIcon.setImageResource(app.briritia.briritia.R.drawable.ic_padlock14);
                break;
            case 15:
                padlockIcon.setImageResource(app.briritia.briritia.R.drawable.ic_padlock15);
                break;
            case 16:
                padlockIcon.setImageResource(app.briritia.briritia.R.drawable.ic_padlock16);
                break;
            case 17:
                padlockIcon.setImageResource(app.briritia.briritia.R.drawable.ic_padlock17);
                break;
            case 18:
                padlockIcon.setImageResource(app.briritia.briritia.R.drawable.ic_padlock18);
                break;
            case 19:
                padlockIcon.setImageResource(app.briritia.briritia.R.drawable.ic_padlock19);
                break;
            case 20:
                padlockIcon.setImageResource(app.briritia.briritia.R.drawable.ic_padlock20);
                break;
            case 21:
                padlockIcon.setImageResource(app.briritia.briritia.R.drawable.ic_padlock21);
                break;
            case 22:
                padlockIcon.setImageResource(app.briritia.briritia.R.drawable.ic_padlock22);
                break;
            case 23:
                padlockIcon.setImageResource(app.briritia.briritia.R.drawable.ic_padlock23);
                break;
            case 24:
                padlockIcon.setImageResource(app.briritia.briritia.R.drawable.ic_padlock24);
                break;
            case 25:
                padlockIcon.setImageResource(app.briritia.briritia.R.drawable.ic_padlock25);
                break;
            case 26:
                padlockIcon.setImageResource(app.briritia.briritia.R.drawable.ic_padlock26);
                break;
            case 27:
                padlockIcon.setImageResource(app.briritia.briritia.R.drawable.ic_padlock27);
                break;
            case 28:
                padlockIcon.setImageResource(app.briritia.briritia.R.drawable.ic_padlock28);
                break;
            case 29:
                padlockIcon.setImageResource(app.briritia.briritia.R.drawable.ic_padlock29);
                break;
            case 30:
                padlockIcon.setImageResource(app.briritia.briritia.R.drawable.ic_padlock30);
                break;
            case 31:
                padlockIcon.setImageResource(app.briritia.briritia.R.drawable.ic_padlock31);
                break;
            case 32:
                padlockIcon.setImageResource(app.briritia.briritia.R.drawable.ic_padlock32);
                break;
            case 33:
                padlockIcon.setImageResource(app.briritia.briritia.R.drawable.ic_padlock33);
                break;
            case 34:
                padlockIcon.setImageResource(app.briritia.briritia.R.drawable.ic_padlock34);
                break;
            case 35:
                padlockIcon.setImageResource(app.briritia.briritia.R.drawable.ic_padlock35);
                break;
            case 36:
                padlockIcon.setImageResource(app.briritia.briritia.R.drawable.ic_padlock36);
                break;
            case 37:
                padlockIcon.setImageResource(app.briritia.briritia.R.drawable.ic_padlock37);
                break;
            case 38:
                padlockIcon.setImageResource(app.briritia.briritia.R.drawable.ic_padlock38);
                break;
            case 39:
                padlockIcon.setImageResource(app.briritia.briritia.R.drawable.ic_padlock39);
                break;
            case 40:
                padlockIcon.setImageResource(app.briritia.briritia.R.drawable.ic_padlock40);
                break;
            case 41:
                padlockIcon.setImageResource(app.briritia.briritia.R.drawable.ic_padlock41);
                break;
            default:
                padlockIcon.setImageResource(app.briritia.briritia.R.drawable.ic_padlock1);
                break;
        }

        // The step navigation is hidden for the WEBVIEW flow or when the in-app payment page is
        // turned off. In that case the method title's top margin becomes 0; otherwise it is
        // activity_vertical_margin. Left, right and bottom margins are kept.
        if (AppConfigHelper.getPaymentFlow2() == PaymentFlow.WEBVIEW || !AppConfigHelper.isShowInAppPaymentPage2()) {
            this.navigationContainer.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) paymentMethodTitleContainer.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, 0, layoutParams.rightMargin, layoutParams.bottomMargin);
            paymentMethodTitleContainer.setLayoutParams(layoutParams);
        } else {
            this.navigationContainer.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) paymentMethodTitleContainer.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, (int) L().getDimension(app.briritia.briritia.R.dimen.activity_vertical_margin), layoutParams.rightMargin, layoutParams.bottomMargin);
            paymentMethodTitleContainer.setLayoutParams(layoutParams);
        }

        Context fragmentContext = G();
        // This uses the same condition as b0, so the visible panel matches what b0 loads. Both
        // branches hide the WebView progress bar.
        if (!this.useWebviewPayment || this.paymentUrl == null || this.paymentUrl.trim().isEmpty()) {
            this.paymentWebView.setVisibility(View.GONE);
            this.paymentWebViewProgressBar.setVisibility(View.GONE);
            this.paymentDetailsScrollView.setVisibility(View.VISIBLE);
        } else {
            this.paymentDetailsScrollView.setVisibility(View.GONE);
            this.paymentWebViewProgressBar.setVisibility(View.GONE);
            this.paymentWebView.setVisibility(View.VISIBLE);
        }

        this.toolbarTitle.setText(com.bumptech.glide.e_2.f(app.briritia.briritia.R.string.payment_title));
        this.actionTitle.setText(com.bumptech.glide.e_2.f(app.briritia.briritia.R.string.toolbar_close_button));
        this.confirmationNavigation.setText(com.bumptech.glide.e_2.f(app.briritia.briritia.R.string.confirmation_title));
        this.paymentNavigation.setText(com.bumptech.glide.e_2.f(app.briritia.briritia.R.string.payment_title));
        this.orderNavigation.setText(com.bumptech.glide.e_2.f(app.briritia.briritia.R.string.order_title));
        // Renders as "<to_charge text>: <formatted amount>", with the amount formatted by
        // PriceFormatter.
        this.toChargeTitle.setText(String.format("%s: %s", com.bumptech.glide.e_2.f(app.briritia.briritia.R.string.to_charge), PriceFormatter.formatPrice(this.paymentAmount)));
        this.paymentMethodTitle.setText(com.bumptech.glide.e_2.f(app.briritia.briritia.R.string.payment_method));
        this.payButton.setText(com.bumptech.glide.e_2.f(app.briritia.briritia.R.string.pay));

        this.toolbarTitle.setTypeface(FontUtils.getTypeface(FontWeight.BOLD));
        this.actionTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        this.orderNavigation.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        this.paymentNavigation.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        this.confirmationNavigation.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        this.paymentMethodTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        this.toChargeTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        this.payButton.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        Object lock = w0.h_2.a;
        // mutate() gives each view its own drawable state, so tinting one navigation tab does not
        // recolor other users of the same drawable.
        this.orderNavigation.setBackground(w0.b_2.b(fragmentContext, app.briritia.briritia.R.drawable.icon_navigation_start).mutate());
        this.paymentNavigation.setBackground(w0.b_2.b(fragmentContext, app.briritia.briritia.R.drawable.icon_navigation_middle).mutate());
        this.confirmationNavigation.setBackground(w0.b_2.b(fragmentContext, app.briritia.briritia.R.drawable.icon_navigation_end).mutate());
        this.orderNavigation.getBackground().mutate().setTint(w0.h_2.b(fragmentContext, app.briritia.briritia.R.color.orderDetailsNavigationTab));
        // Only the payment tab gets the main color and the accent text color; the order and
        // confirmation tabs share the plain tab colors, which marks payment as the current step.
        this.paymentNavigation.getBackground().mutate().setTint(AppConfigHelper.getMainColor(fragmentContext));
        this.confirmationNavigation.getBackground().mutate().setTint(w0.h_2.b(fragmentContext, app.briritia.briritia.R.color.orderDetailsNavigationTab));
        this.orderNavigation.setTextColor(w0.h_2.b(fragmentContext, app.briritia.briritia.R.color.orderDetailsNavigationTabText));
        this.paymentNavigation.setTextColor(w0.h_2.b(fragmentContext, app.briritia.briritia.R.color.orderDetailsNavigationTabTextAccent));
        this.confirmationNavigation.setTextColor(w0.h_2.b(fragmentContext, app.briritia.briritia.R.color.orderDetailsNavigationTabText));
        // Starts with an empty list that the method request fills in later; stable ids let the
        // RecyclerView match items across refreshes.
        this.paymentMethodAdapter = new CheckoutMethodAdapter(this.hostActivity.getSupportFragmentManager(), new ArrayList(), this);
        this.paymentMethodAdapter.setHasStableIds(true);
        this.paymentMethodRecyclerView.setAdapter(this.paymentMethodAdapter);

        // No item animations when the list is refreshed
        this.paymentMethodRecyclerView.setItemAnimator(null);
        ViewUtils.setupList(1, this.paymentMethodRecyclerView);

        // The back icon and the action title share one listener class but pass different selectors
        // (0 and 1).
        this.backButton.setOnClickListener(new BackClickListener(this, 0));
        this.actionTitle.setOnClickListener(new BackClickListener(this, 1));
        // Pay taps go to a ViewClickListener with selector 16 and the fragment's context.
        this.payButton.setOnClickListener(new ViewClickListener(this, 16, fragmentContext));
        return inflate;
    }

    /**
     * Drops the listener reference; hostActivity stays set.
     */
    @Override
    public final void Y() {
        U = true;
        this.listener = null;
    }

    /**
     * Cancels every stored request, dismisses every stored snackbar, stops the WebView load and
     * removes all pending Handler posts. After this, no callback or delayed poll started here runs
     * against the fragment.
     */
    @Override
    public final void a0() {
        U = true;
        gg.d_2 call = paymentMethodsCall;
        if (call != null) {
            call.cancel();
        }
        gg.d_2 call2 = paymentCreateCall;
        if (call2 != null) {
            call2.cancel();
        }
        gg.d_2 call3 = pendingCall;
        if (call3 != null) {
            call3.cancel();
        }
        gg.d_2 call4 = purchaseStatusCall;
        if (call4 != null) {
            call4.cancel();
        }
        Snackbar baseTransientBottomBar = noConnectionSnackbar;
        if (baseTransientBottomBar != null) {
            baseTransientBottomBar.dismiss();
        }
        Snackbar baseTransientBottomBar2 = paymentMethodsErrorSnackbar;
        if (baseTransientBottomBar2 != null) {
            baseTransientBottomBar2.dismiss();
        }
        Snackbar baseTransientBottomBar3 = paymentErrorSnackbar;
        if (baseTransientBottomBar3 != null) {
            baseTransientBottomBar3.dismiss();
        }

        if (this.paymentWebView != null) {
            this.paymentWebView.stopLoading();
        }
        // Passing null removes every pending runnable and message on this handler, including
        // status polls queued by scheduleStatusCheck.
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Picks one of three paths: the web payment page plus a status poll, a one-off status fetch
     * for an already submitted order, or loading the payment methods.
     */
    @Override
    public final void b0() {
        U = true;
        if (this.useWebviewPayment && this.paymentUrl != null && !this.paymentUrl.trim().isEmpty()) {
            // After a bank app has been opened, the page is not reloaded; only the status poll
            // continues, with checkingAwaitStatus true.
            if (!this.isPaymentBankAppWasOpened) {
                loadPaymentWebView(this.G(), this.paymentUrl);
            }

            // Once a final status (PAID or CANCELLED) has been received, no further poll is
            // scheduled.
            if (this.receivedPaymentStatus == PaymentStatus.PAID || this.receivedPaymentStatus == PaymentStatus.CANCELLED) {
                return;
            }

            scheduleStatusCheck(this.purchaseOrderId, this.purchaseOrderIdentifier, this.isPaymentBankAppWasOpened);
        } else if (this.isOrderSubmitted) {
            this.fetchPaymentStatus(this.G(), this.purchaseOrderId, this.purchaseOrderIdentifier);
        } else {
            loadPaymentMethods(this.G(), this.purchaseOrderId, this.purchaseOrderIdentifier);
        }

    }

    /**
     * Writes the same eleven keys that U reads from a non-null bundle; a key added in one method
     * must be added in the other.
     */
    @Override
    public final void c0(Bundle bundle) {
        bundle.putBoolean("useWebviewPayment", this.useWebviewPayment);
        bundle.putString("paymentUrl", this.paymentUrl);
        bundle.putDouble("paymentAmount", this.paymentAmount);
        bundle.putString("purchaseOrderId", this.purchaseOrderId);
        bundle.putString("purchaseOrderIdentifier", this.purchaseOrderIdentifier);
        bundle.putBoolean("isOrderSubmitted", this.isOrderSubmitted);
        bundle.putLong("paymentLeavingTimeMs", this.paymentLeavingTimeMs);
        bundle.putString("paymentOrderId", this.paymentOrderId);
        bundle.putString("paymentMethodId", this.paymentMethodId);
        bundle.putSerializable("receivedPaymentStatus", this.receivedPaymentStatus);
        bundle.putBoolean("isPaymentBankAppWasOpened", this.isPaymentBankAppWasOpened);
    }

    /**
     * One-off status request that shows the pay progress state and passes the context to
     * PaymentCallback with selector 2. It stores its handle in purchaseStatusCall, replacing any
     * earlier handle.
     */
    public final void fetchPaymentStatus(Context context, String purchaseOrderId, String purchaseOrderIdentifier) {
        if (!ApptonizeApplication.instance.isNetworkConnected()) {
            Snackbar snackbar = SnackbarHelper.make(coordinatorLayout, com.bumptech.glide.e_2.f(app.briritia.briritia.R.string.snackbar_no_connection), -2);
            snackbar.setAction(com.bumptech.glide.e_2.f(app.briritia.briritia.R.string.snackbar_retry), new StringArgClickListener(this, context, purchaseOrderId, purchaseOrderIdentifier, 0));
            noConnectionSnackbar = snackbar;
            snackbar.show();
        } else {
            showPayProgress();
            purchaseStatusCall = AppUtils.createApiService(ZERO, false).getPaymentStatus(purchaseOrderId, purchaseOrderIdentifier);
            purchaseStatusCall.c(new PaymentCallback(this, context, purchaseOrderId, purchaseOrderIdentifier, 2));
        }
    }

    /**
     * Status request without the pay progress state. It forwards checkingAwaitStatus to its
     * callback and shares purchaseStatusCall with fetchPaymentStatus, so a0 cancels only the most
     * recent of the two.
     */
    public final void fetchPaymentStatusWithRetry(String purchaseOrderId, String purchaseOrderIdentifier, boolean checkingAwaitStatus) {
        if (!ApptonizeApplication.instance.isNetworkConnected()) {
            Snackbar snackbar = SnackbarHelper.make(coordinatorLayout, com.bumptech.glide.e_2.f(app.briritia.briritia.R.string.snackbar_no_connection), -2);
            snackbar.setAction(com.bumptech.glide.e_2.f(app.briritia.briritia.R.string.snackbar_retry), new ArgsClickListener(this, purchaseOrderId, purchaseOrderIdentifier, checkingAwaitStatus));
            noConnectionSnackbar = snackbar;
            snackbar.show();
        } else {
            purchaseStatusCall = AppUtils.createApiService(ZERO, false).getPaymentStatus(purchaseOrderId, purchaseOrderIdentifier);
            purchaseStatusCall.c(new PaymentStatusCallback(this, purchaseOrderId, purchaseOrderIdentifier, checkingAwaitStatus));
        }
    }

    /**
     * Requests the order's payment methods; the response goes to PaymentCallback with selector 0.
     */
    public final void loadPaymentMethods(Context context, String purchaseOrderId, String purchaseOrderIdentifier) {
        if (!ApptonizeApplication.instance.isNetworkConnected()) {
            Snackbar snackbar = SnackbarHelper.make(coordinatorLayout, com.bumptech.glide.e_2.f(app.briritia.briritia.R.string.snackbar_no_connection), -2);
            snackbar.setAction(com.bumptech.glide.e_2.f(app.briritia.briritia.R.string.snackbar_retry), new StringArgClickListener(this, context, purchaseOrderId, purchaseOrderIdentifier, 1));
            noConnectionSnackbar = snackbar;
            snackbar.show();
        } else {
            // INVISIBLE keeps the list's layout space while the spinner shows. The guard skips
            // this step if the spinner is already visible, for example during a retry.
            if (paymentMethodProgressBar != null && paymentMethodProgressBar.getVisibility() != View.VISIBLE) {
                paymentMethodRecyclerView.setVisibility(View.INVISIBLE);
                paymentMethodProgressBar.setVisibility(View.VISIBLE);
            }
            paymentMethodsCall = AppUtils.createApiService(ZERO, false).getPaymentMethods(purchaseOrderId, purchaseOrderIdentifier);
            paymentMethodsCall.c(new PaymentCallback(this, context, purchaseOrderId, purchaseOrderIdentifier, 0));
        }
    }
}
