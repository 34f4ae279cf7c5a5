package purchase;

import java.util.ArrayList;

import checkout.DeliveryMethod;

/**
 * The answer to a purchase order update: the new totals and delivery methods.
 */
public final class PurchaseOrderResponse extends PurchaseOrderTotals {
    /**
     * The delivery methods; with preselect, the first one is selected when none is.
     */
    public ArrayList<DeliveryMethod> getDeliveryMethods(boolean preselect) {
        if (preselect && deliveryMethods != null && !deliveryMethods.isEmpty()) {
            boolean anySelected = false;
            for (DeliveryMethod method : deliveryMethods) {
                anySelected |= method.isSelected();
            }
            if (!anySelected) {
                deliveryMethods.get(0).setSelected(true);
            }
        }
        return deliveryMethods;
    }

    /**
     * True when methods holds the same delivery method ids in the same order.
     */
    public boolean isDeliveryMethodsEquals(ArrayList methods) {
        if (methods == null || deliveryMethods == null) {
            return methods == null && deliveryMethods == null;
        }
        if (methods.size() != deliveryMethods.size()) {
            return false;
        }
        for (int i = 0; i < methods.size(); i++) {
            String id = ((DeliveryMethod) methods.get(i)).getDeliveryMethodId();
            String ownId = deliveryMethods.get(i).getDeliveryMethodId();
            if (id == null ? ownId != null : !id.equals(ownId)) {
                return false;
            }
        }
        return true;
    }
}
