package purchase;

/**
 * The answer to removing the discount code: the new totals and delivery methods.
 */
public final class RemoveDiscountResponse extends PurchaseOrderTotals {
}
