package purchase;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to choosing a delivery method: the new totals, and whether the payment page can be
 * skipped (nothing left to pay).
 */
public final class PaymentPageResponse extends PurchaseOrderTotals {
    @SerializedName("skippaymentpage")
    private boolean skipPaymentPage;

    public boolean isSkipPaymentPage() {
        return skipPaymentPage;
    }
}
