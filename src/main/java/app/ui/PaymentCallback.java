/*
 * Handles the results of three checkout requests for a CheckoutFragment, chosen by the mode given
 * at construction. Mode 0 loads the payment-method list into the fragment's adapter, mode 1
 * creates a payment link and opens it, and any other value reads the payment status and picks the
 * next screen. Mode 1 stores the link, leaving time and order id on the fragment, and the status
 * branch later reads them back to choose between the confirmation screen and the order list.
 * Failures hide the matching progress views and pass the order id and identifier to the fragment's
 * error helpers.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.startup.PaymentFlow;

import app.ui.adapter.CheckoutMethodAdapter;
import analytics.AnalyticsLogger;
import app.data.AppUtils;
import views.ViewUtils;
import app.core.AppConfigHelper;
import ab.CompatUtils;
import app.checkout.Logger2;
import app.checkout.GuestCheckoutStore;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

import purchase.PaymentLinkResponse;
import checkout.PaymentMethod;
import purchase.PaymentMethodsResponse;
import model.PaymentStatus;
import purchase.PaymentStatusResponse;

import format.PriceFormatter;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class PaymentCallback implements ApiCallback {
    public final CheckoutFragment fragment;
    public final Context context;
    public final String orderId;
    public final String orderIdentifier;
    /**
     * 0 means payment methods, 1 means payment link and any other value means payment status; both
     * callback methods switch on it with the same cases.
     */
    public final int mode;

    public PaymentCallback(
            CheckoutFragment fragment,
            Context context,
            String orderId,
            String orderIdentifier,
            int mode
    ) {
        this.mode = mode;
        this.fragment = fragment;
        this.context = context;
        this.orderId = orderId;
        this.orderIdentifier = orderIdentifier;
    }

    @Override
    public void onFailure(ApiCall call, Throwable error) {
        switch (mode) {
            case 0:
                // A cancelled call returns before any logging or view change, here and in every
                // other branch.
                if (call.isCanceled()) {
                    return;
                }

                ViewUtils.logError(error, error);

                // Swaps the spinner back to the list, skipped when the progress bar field is null
                // or the bar is already GONE.
                if (fragment.paymentMethodProgressBar != null
                        && fragment.paymentMethodProgressBar.getVisibility() != View.GONE) {
                    fragment.paymentMethodRecyclerView.setVisibility(View.VISIBLE);
                    fragment.paymentMethodProgressBar.setVisibility(View.GONE);
                }

                // A network failure carries no server message, so null is passed as the error
                // text.
                CheckoutFragment.showPaymentMethodsError(fragment, context, orderId, orderIdentifier, null);
                return;
            case 1:
                if (call.isCanceled()) {
                    return;
                }

                error.getMessage();
                Logger2.logFailure();
                FirebaseCrashlytics.getInstance().recordException(error);
                // Pay progress is hidden before the toast so the pay action's spinner does not
                // stay up after a failed order creation.
                CheckoutFragment.hidePayProgress(fragment);
                PriceFormatter.makeText(context, com.bumptech.glide.e_2.f(R.string.creating_order_failed)).show();
                return;
            default:
                if (call.isCanceled()) {
                    return;
                }

                error.getMessage();
                Logger2.logFailure();
                FirebaseCrashlytics.getInstance().recordException(error);
                CheckoutFragment.hidePayProgress(fragment);
                CheckoutFragment.showPaymentStatusError(fragment, context, orderId, orderIdentifier, null);
        }
    }

    @Override
    public void onResponse(ApiCall call, ApiResponse response) {
        switch (mode) {
            case 0:
                if (call.isCanceled()) {
                    return;
                }

                response.isSuccessful();
                Logger2.logResponse();

                if (fragment.paymentMethodProgressBar != null
                        && fragment.paymentMethodProgressBar.getVisibility() != View.GONE) {
                    fragment.paymentMethodRecyclerView.setVisibility(View.VISIBLE);
                    fragment.paymentMethodProgressBar.setVisibility(View.GONE);
                }

                // The list is accepted only when the response succeeded and the body carries a
                // non-null, non-empty method list; an empty list takes the error path below.
                if (response.isSuccessful() &&
                        response.body != null &&
                        ((PaymentMethodsResponse) response.body).getPaymentMethods() != null &&
                        !((PaymentMethodsResponse) response.body).getPaymentMethods().isEmpty()
                ) {
                    CheckoutMethodAdapter paymentMethodAdapter = fragment.paymentMethodAdapter;
                    ArrayList<PaymentMethod> paymentMethods = ((PaymentMethodsResponse) response.body).getPaymentMethods();
                    // selectedPosition is reset to -1 and then set to the first method flagged
                    // selected; for flags false, true, true it ends at 1, and with no flag set it
                    // stays -1.
                    paymentMethodAdapter.selectedPosition = -1;

                    for (int i = 0; i < paymentMethods.size(); i++) {
                        if (paymentMethods.get(i).isSelected()) {
                            paymentMethodAdapter.selectedPosition = i;
                            break;
                        }
                    }

                    // The adapter's existing list is cleared and refilled in place, then
                    // notifyDataSetChanged redraws every row.
                    paymentMethodAdapter.items.clear();
                    paymentMethodAdapter.items.addAll(paymentMethods);
                    paymentMethodAdapter.notifyDataSetChanged();
                    return;
                }

                // The message shown comes from CompatUtils.loadConfig, given the response and the
                // payment-methods error string.
                CheckoutFragment.showPaymentMethodsError(
                        fragment,
                        context,
                        orderId,
                        orderIdentifier,
                        CompatUtils.loadConfig(
                                response,
                                com.bumptech.glide.e_2.f(R.string.error_loading_payment_methods)
                        ).getErrorMessage()
                );
                return;
            case 1:
                if (call.isCanceled()) {
                    return;
                }

                response.isSuccessful();
                Logger2.logResponse();
                // Pay progress is hidden first, so both the failure path and the success path
                // below leave it hidden.
                CheckoutFragment.hidePayProgress(fragment);

                // A URL that is null, empty or only whitespace counts as a failed order creation.
                if (!response.isSuccessful() ||
                        response.body == null ||
                        ((PaymentLinkResponse) response.body).getPaymentUrl() == null ||
                        ((PaymentLinkResponse) response.body).getPaymentUrl().trim().isEmpty()
                ) {
                    ViewUtils.showResponseError(
                            R.string.creating_order_failed,
                            response,
                            ",\n",
                            context
                    );
                    return;
                }

                PaymentLinkResponse paymentLink = (PaymentLinkResponse) response.body;
                Bundle bundle = new Bundle();
                // The purchase event is logged only once a usable link exists, with the link's
                // amount and the configured currency code.
                bundle.putDouble("value", paymentLink.getPaymentAmount());
                bundle.putString("currency", AppConfigHelper.getCurrencyCode());
                AnalyticsLogger.logEvent(context, "purchase", bundle);
                // The status branch reads these fragment fields later: paymentLeavingTimeMs gives
                // the time away, and paymentOrderId gives the id for the confirmation screen.
                fragment.paymentUrl = paymentLink.getPaymentUrl();
                fragment.paymentLeavingTimeMs = System.currentTimeMillis();
                fragment.paymentOrderId = paymentLink.getOrderId();
                fragment.isOrderSubmitted = true;

                // The WebView path schedules its own status check and stores nothing in
                // GuestCheckoutStore.
                if (fragment.useWebviewPayment) {
                    fragment.paymentDetailsScrollView.setVisibility(View.GONE);
                    fragment.paymentWebViewProgressBar.setVisibility(View.GONE);
                    fragment.paymentWebView.setVisibility(View.VISIBLE);
                    fragment.loadPaymentWebView(context, fragment.paymentUrl);
                    fragment.scheduleStatusCheck(orderId, orderIdentifier, false);
                    return;
                }

                String paymentUrl = paymentLink.getPaymentUrl();
                long leavingTime = fragment.paymentLeavingTimeMs;
                String paymentMethodId = fragment.paymentMethodId;
                MainActivity activity = (MainActivity) fragment.listener;

                // Remember the pending order so its payment can be checked on return
                GuestCheckoutStore.saveBoolean("should_check_payment_later");
                // leavingTime was read back from the fragment field set just above, so the stored
                // value matches the one the status branch will use.
                GuestCheckoutStore.saveLong(leavingTime, "payment_leaving_time");
                GuestCheckoutStore.saveString("purchase_order_id", orderId);
                GuestCheckoutStore.saveString("purchase_order_identifier", orderIdentifier);
                GuestCheckoutStore.saveString("purchase_order_payment_method", paymentMethodId);

                // Opening depends on the configured flow. BROWSER opens the URL externally, and so
                // does INVOICE_CONFIRM with a non-invoice method. INVOICE_CONFIRM with the invoice
                // method clears the cart and shows the confirmation without an order id.
                // CUSTOM_TAB opens a custom tab, and any other flow opens nothing. The method
                // match ignores case, so "Invoice" counts.
                if (AppConfigHelper.getPaymentOpenMode() != PaymentFlow.BROWSER) {
                    if (AppConfigHelper.getPaymentOpenMode() != PaymentFlow.INVOICE_CONFIRM
                            || "invoice".equalsIgnoreCase(paymentMethodId)) {
                        if (AppConfigHelper.getPaymentOpenMode() == PaymentFlow.CUSTOM_TAB) {
                            AppUtils.openCustomTab(activity, paymentUrl);
                            return;
                        }

                        if (AppConfigHelper.getPaymentOpenMode() == PaymentFlow.INVOICE_CONFIRM
                                && "invoice".equalsIgnoreCase(paymentMethodId)) {
                            activity.clearCart();
                            activity.replaceFragment(PaymentConfirmationFragment.newInstance(null, false));
                        }
                        return;
                    }
                }

                // Reached only for the BROWSER flow or for INVOICE_CONFIRM with a non-invoice
                // method.
                AppUtils.openUrl(activity, paymentUrl);
                return;
            default:
                if (call.isCanceled()) {
                    return;
                }

                response.isSuccessful();
                Logger2.logResponse();
                CheckoutFragment.hidePayProgress(fragment);

                // An unsuccessful response or a status error message reaches showPaymentStatusError.
                // A null body or null status returns below without changing the screen.
                if (!response.isSuccessful()) {
                    CheckoutFragment.showPaymentStatusError(
                            fragment,
                            context,
                            orderId,
                            orderIdentifier,
                            CompatUtils.loadConfig(
                                    response,
                                    com.bumptech.glide.e_2.f(R.string.error_loading_payment_status)
                            ).getErrorMessage()
                    );
                    return;
                }

                // A status that carries an error message is shown as a status error.
                if (response.body != null &&
                        ((PaymentStatusResponse) response.body).getPaymentStatus().getErrorMessage() != null
                ) {
                    CheckoutFragment.showPaymentStatusError(
                            fragment,
                            context,
                            orderId,
                            orderIdentifier,
                            new String[]{((PaymentStatusResponse) response.body).getPaymentStatus().getErrorMessage()}
                    );
                    return;
                }

                if (response.body == null ||
                        ((PaymentStatusResponse) response.body).getPaymentStatus().getPaymentStatus() == null
                ) {
                    return;
                }

                PaymentStatus paymentStatus = ((PaymentStatusResponse) response.body).getPaymentStatus().getPaymentStatus();
                // The payment-link branch set these fields on the same fragment, so leftAt is the
                // moment the user was sent to pay.
                long leftAt = fragment.paymentLeavingTimeMs;
                String statusOrderId = fragment.paymentOrderId;
                String statusPaymentMethodId = fragment.paymentMethodId;
                MainActivity statusActivity = (MainActivity) fragment.listener;

                // An invoice payment empties the cart whatever status comes back.
                if ("invoice".equalsIgnoreCase(statusPaymentMethodId)) {
                    statusActivity.clearCart();
                }

                // MainActivity.clearPaymentPrefs runs for every status before the switch; the
                // AWAITING case below then writes the pending-check keys again.
                MainActivity.clearPaymentPrefs();
                // toMinutes truncates: 299,999 ms away gives 4 and keeps the result screen, while
                // 300,000 ms gives 5 and leads to the order list.
                long minutesAway = TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - leftAt);

                // After five minutes away the order list is shown instead of the result screen
                switch (paymentStatus) {
                    case PAID:
                        // PAID also clears the cart when shouldResetAfterPayment is true,
                        // independent of the invoice check above.
                        if (AppConfigHelper.shouldResetAfterPayment()) {
                            statusActivity.clearCart();
                        }

                        if (minutesAway < 5L) {
                            // Within the window, a paid order opens its confirmation with the
                            // stored order id, followed by maybeShowRateBanner.
                            statusActivity.replaceFragment(PaymentConfirmationFragment.newInstance(statusOrderId, false));
                            statusActivity.maybeShowRateBanner();
                            break;
                        }

                        statusActivity.replaceFragment(new OrdersHistoryFragment());
                        break;
                    default:
                        if (minutesAway < 5L) {
                            // Inside the window, CANCELLED only shows a toast. AWAITING stores the
                            // order for a later check again, without the payment method key, and
                            // reuses the original leaving time so the five-minute rule keeps
                            // counting from the first departure.
                            if (paymentStatus == PaymentStatus.CANCELLED) {
                                PriceFormatter.makeText(statusActivity, com.bumptech.glide.e_2.f(R.string.payment_failed))
                                        .show();
                            } else if (paymentStatus == PaymentStatus.AWAITING) {
                                GuestCheckoutStore.saveBoolean("should_check_payment_later");
                                GuestCheckoutStore.saveLong(leftAt, "payment_leaving_time");
                                GuestCheckoutStore.saveString("purchase_order_id", orderId);
                                GuestCheckoutStore.saveString("purchase_order_identifier", orderIdentifier);
                                GuestCheckoutStore.remove("purchase_order_payment_method");
                            }

                            // Every non-PAID status inside the window sets drawer tab state 1;
                            // only AWAITING also replaces the screen, with a confirmation that has
                            // no order id and true as its flag.
                            statusActivity.setDrawerTabState(1);

                            if (paymentStatus == PaymentStatus.AWAITING) {
                                statusActivity.replaceFragment(PaymentConfirmationFragment.newInstance(null, true));
                            }
                            break;
                        }

                        statusActivity.replaceFragment(new OrdersHistoryFragment());
                        break;
                }
        }
    }
}
