package purchase;

/**
 * The answer to applying a discount code: the new totals and delivery methods.
 */
public final class DeliveryMethodsResponse extends PurchaseOrderTotals {
}
