/*
 * Response handler for two requests made from OrderDetailsFragment, selected by kind. Kind 0
 * handles a payment-link result: it logs a purchase event and stores the leaving time and order id
 * on the fragment. It then either finishes a cash-on-delivery order or saves a pending payment in
 * GuestCheckoutStore and opens the payment URL in the configured way. Any other kind handles a
 * payment-status result: it clears the stored pending payment and routes to confirmation, order
 * history or an error, depending on the status and the minutes elapsed. Both c and a do nothing
 * when call.K() is true.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.startup.PaymentFlow;

import analytics.AnalyticsLogger;
import app.checkout.GuestCheckoutStore;
import app.checkout.Logger2;
import ab.CompatUtils;
import app.core.AppConfigHelper;
import app.data.AppUtils;
import format.PriceFormatter;
import purchase.PaymentLinkResponse;
import model.PaymentStatus;
import purchase.PaymentStatusResponse;
import uf.ClockHolder;
import views.ViewUtils;
import gg.d_2;
import gg.g_2;
import gg.p0_2;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class OrderPaymentCallback implements g_2 {
    public final OrderDetailsFragment owner;
    public final Context context;
    public final String orderId;
    public final String orderIdentifier;
    /**
     * 0 selects the payment-link handling and any other value selects the payment-status handling,
     * in both c and a.
     */
    public final int kind;

    public OrderPaymentCallback(OrderDetailsFragment checkoutFragment, Context context, String orderId, String orderIdentifier, int kind) {
        this.kind = kind;
        this.owner = checkoutFragment;
        this.context = context;
        this.orderId = orderId;
        this.orderIdentifier = orderIdentifier;
    }

    @Override
    public final void c(d_2 call, p0_2 apiResponse) {
        switch (this.kind) {
            case 0:
                Context context = this.context;
                OrderDetailsFragment owner = this.owner;
                // Work proceeds only when call.K() is false; otherwise the response is dropped and
                // the progress indicator is not hidden.
                if (!call.K()) {
                    int i = OrderDetailsFragment.baseRequestCode;
                    apiResponse.a();
                    Logger2.logDebug();
                    // The progress is hidden before the result is inspected, so it goes away on
                    // both success and failure.
                    OrderDetailsFragment.hideProceedProgress(owner);
                    Object obj2;
                    // Success needs three things: apiResponse.a() is true, b holds a non-null
                    // body, and that body has a non-null payment URL. Anything else falls to the
                    // creating_order_failed error below.
                    if (apiResponse.a() && (obj2 = apiResponse.b) != null && ((PaymentLinkResponse) obj2).getPaymentUrl() != null) {
                        Bundle bundle = new Bundle();
                        PaymentLinkResponse paymentLinkResponse = (PaymentLinkResponse) apiResponse.b;
                        bundle.putDouble("value", paymentLinkResponse.getPaymentAmount());
                        bundle.putString("currency", AppConfigHelper.getCurrencyCode());
                        // The event carries the server's payment amount and the configured
                        // currency code, and it is logged before any payment is made or confirmed.
                        AnalyticsLogger.logEvent(context, "purchase", bundle);
                        AtomicReference atomicReference = ClockHolder.current;
                        // These three fields are set before branching, so a cash-on-delivery order
                        // also records a leaving time and an order id.
                        owner.paymentLeavingTimeMs = System.currentTimeMillis();
                        owner.paymentOrderId = paymentLinkResponse.getOrderId();
                        owner.isOrderSubmitted = true;
                        // Cash on delivery involves no payment page, so the cart is cleared and
                        // the confirmation page is shown at once, with a null order id and false.
                        if (owner.isCashOnDeliverySelected) {
                            MainActivity mainActivity = (MainActivity) owner.hostListener;
                            mainActivity.clearCart();
                            PaymentConfirmationFragment newInstance = PaymentConfirmationFragment.newInstance(null, false);
                            mainActivity.replaceFragment(newInstance);
                        } else {
                            String paymentUrl = paymentLinkResponse.getPaymentUrl();
                            long leavingTime = owner.paymentLeavingTimeMs;
                            String paymentOrderId = owner.paymentOrderId;
                            MainActivity mainActivity = (MainActivity) owner.hostListener;
                            // Remember the pending payment so its status can be checked on return
                            GuestCheckoutStore.saveBoolean("should_check_payment_later");
                            GuestCheckoutStore.saveLong(leavingTime, "payment_leaving_time");
                            GuestCheckoutStore.putString("purchase_order_id", this.orderId);
                            GuestCheckoutStore.putString("purchase_order_identifier", this.orderIdentifier);
                            // The stored payment-method key is removed, so the saved pending
                            // payment holds only the flag, the leaving time, the id and the
                            // identifier written above.
                            GuestCheckoutStore.remove("purchase_order_payment_method");
                            // WEBVIEW sets drawer tab state 1 and loads the URL in an in-app
                            // CheckoutFragment; BROWSER and INVOICE_CONFIRM open it externally;
                            // CUSTOM_TAB uses a custom tab. Any other redirect type opens nothing,
                            // though the pending payment is already saved.
                            if (AppConfigHelper.getPaymentRedirectType() == PaymentFlow.WEBVIEW) {
                                mainActivity.setDrawerTabState(1);
                                mainActivity.openCategoryProducts(CheckoutFragment.newInstance(true, paymentUrl, 0.0, leavingTime, paymentOrderId, this.orderId, this.orderIdentifier), null);
                            } else if (AppConfigHelper.getPaymentRedirectType() == PaymentFlow.BROWSER || AppConfigHelper.getPaymentRedirectType() == PaymentFlow.INVOICE_CONFIRM) {
                                AppUtils.openUrl(mainActivity, paymentUrl);
                            } else if (AppConfigHelper.getPaymentRedirectType() == PaymentFlow.CUSTOM_TAB) {
                                AppUtils.openCustomTab(mainActivity, paymentUrl);
                            }
                        }
                    } else {
                        ViewUtils.showResponseError(R.string.creating_order_failed, apiResponse, ",\n", context);
                    }
                    return;
                }
                return;
            default:
                Context context2 = this.context;
                OrderDetailsFragment owner2 = this.owner;
                if (!call.K()) {
                    int i2 = OrderDetailsFragment.baseRequestCode;
                    apiResponse.a();
                    Logger2.logDebug();
                    // The loader is hidden first. A failed response then shows an error whose text
                    // comes from CompatUtils.loadConfig, with error_loading_payment_status as the
                    // fallback.
                    OrderDetailsFragment.hideLoading(owner2);
                    if (!apiResponse.a()) {
                        OrderDetailsFragment.showPaymentStatusError(owner2, context2, this.orderId, this.orderIdentifier, CompatUtils.loadConfig(apiResponse, com.bumptech.glide.e_2.f(R.string.error_loading_payment_status)).getErrorMessage());
                    } else {
                        Object obj = apiResponse.b;
                        // A status that carries an error message is shown as a status error. If the
                        // body or the payment status is null, nothing changes beyond the hidden loader.
                        if (obj != null && ((PaymentStatusResponse) obj).getPaymentStatus().getErrorMessage() != null) {
                            OrderDetailsFragment.showPaymentStatusError(owner2, context2, this.orderId, this.orderIdentifier, new String[]{((PaymentStatusResponse) obj).getPaymentStatus().getErrorMessage()});
                        } else if (obj != null) {
                            PaymentStatusResponse statusResponse = (PaymentStatusResponse) obj;
                            if (statusResponse.getPaymentStatus().getPaymentStatus() != null) {
                                PaymentStatus paymentStatus = statusResponse.getPaymentStatus().getPaymentStatus();
                                long leavingTime = owner2.paymentLeavingTimeMs;
                                String paymentOrderId = owner2.paymentOrderId;
                                MainActivity mainActivity = (MainActivity) owner2.hostListener;
                                // Stored pending-payment values are cleared before the status is
                                // acted on. The AWAITING branch below writes them back, so only an
                                // awaiting payment stays queued for a later check.
                                MainActivity.clearPaymentPrefs();
                                AtomicReference atomicReference = ClockHolder.current;
                                // toMinutes truncates: a leaving time 299,999 ms ago gives 4 and
                                // counts as recent, while exactly 300,000 ms ago gives 5 and leads
                                // to the order history.
                                long minutesSinceLeaving = TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - leavingTime);
                                // Results arriving more than five minutes after leaving the app open the order history instead
                                switch (paymentStatus) {
                                    case PAID:
                                        // On PAID, the cart is cleared only when the config asks
                                        // for it, and this happens whether or not the result is
                                        // recent.
                                        if (AppConfigHelper.shouldCompleteOrderOnPayment()) {
                                            mainActivity.clearCart();
                                        }
                                        if (minutesSinceLeaving < 5L) {
                                            // A recent PAID result shows the confirmation for
                                            // paymentOrderId and then calls maybeShowRateBanner.
                                            mainActivity.replaceFragment(PaymentConfirmationFragment.newInstance(paymentOrderId, false));
                                            mainActivity.maybeShowRateBanner();
                                            break;
                                        }
                                        mainActivity.replaceFragment(new OrdersHistoryFragment());
                                        break;
                                    default:
                                        if (minutesSinceLeaving < 5L) {
                                            // For recent non-PAID results, CANCELLED shows a
                                            // payment_failed toast, and AWAITING re-saves the
                                            // pending payment and shows the confirmation with a
                                            // null id and true. Every recent non-PAID status,
                                            // including any other value, sets drawer tab state 1.
                                            if (paymentStatus == PaymentStatus.CANCELLED) {
                                                PriceFormatter.makeText(mainActivity, com.bumptech.glide.e_2.f(R.string.payment_failed)).show();
                                            } else if (paymentStatus == PaymentStatus.AWAITING) {
                                                GuestCheckoutStore.saveBoolean("should_check_payment_later");
                                                GuestCheckoutStore.saveLong(leavingTime, "payment_leaving_time");
                                                GuestCheckoutStore.putString("purchase_order_id", this.orderId);
                                                GuestCheckoutStore.putString("purchase_order_identifier", this.orderIdentifier);
                                                GuestCheckoutStore.remove("purchase_order_payment_method");
                                            }
                                            mainActivity.setDrawerTabState(1);
                                            if (paymentStatus == PaymentStatus.AWAITING) {
                                                mainActivity.replaceFragment(PaymentConfirmationFragment.newInstance(null, true));
                                            }
                                            break;
                                        }
                                        mainActivity.replaceFragment(new OrdersHistoryFragment());
                                        break;
                                }
                            }
                        }
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Failure path for both requests: when call.K() is false, the throwable is recorded with
     * Crashlytics and the indicator for that request is hidden before the user is told.
     */
    @Override
    public final void a(d_2 call, Throwable th) {
        switch (this.kind) {
            case 0:
                Context context = this.context;
                OrderDetailsFragment owner = this.owner;
                if (!call.K()) {
                    int i = OrderDetailsFragment.baseRequestCode;
                    th.getMessage();
                    Logger2.logError();
                    FirebaseCrashlytics.getInstance().recordException(th);
                    OrderDetailsFragment.hideProceedProgress(owner);
                    // Kind 0 reports the failure as a short creating_order_failed toast.
                    PriceFormatter.makeText(context, com.bumptech.glide.e_2.f(R.string.creating_order_failed)).show();
                    return;
                }
                return;
            default:
                Context context2 = this.context;
                OrderDetailsFragment owner2 = this.owner;
                if (!call.K()) {
                    int i2 = OrderDetailsFragment.baseRequestCode;
                    th.getMessage();
                    Logger2.logError();
                    FirebaseCrashlytics.getInstance().recordException(th);
                    OrderDetailsFragment.hideLoading(owner2);
                    // Null is passed for the message array because no server response exists to
                    // take text from.
                    OrderDetailsFragment.showPaymentStatusError(owner2, context2, this.orderId, this.orderIdentifier, null);
                    return;
                }
                return;
        }
    }
}
