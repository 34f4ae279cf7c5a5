/*
 * Holds five untyped slots (primary, secondary, target, owner, extra) whose meaning depends on the
 * int type each constructor sets. Each method reads the slots in the layout it expects. Type 0
 * links a LayoutNode to its PaintNode and paint state. Type 1 carries a gift's selected option
 * ids, the chosen size, the cart item, the options dialog and the fragment, which the filter
 * callbacks use. createRequest reads the slots as request settings, and onResponse reads them as a
 * listener, a result reference and a request for a service call. Casts throw ClassCastException
 * when a slot holds another type.
 */
package app.layout;

import app.checkout.NodeAttacher;
import app.data.AppUtils;
import app.ui.GiftsFragment;
import app.ui.SpinnerItemsDialog;
import app.ui.TypeChecks;

import android.accounts.Account;
import android.os.Parcel;

import app.briritia.briritia.app.model.CartItem;
import app.briritia.briritia.app.model.FilterOption;
import app.briritia.briritia.app.model.gson.startup.HeaderStyle;

import checks.Checks;

import filters.FilterListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import responses.ResponseHandler;

import sources.Source;

public final class NodeHolder implements FilterListener, ResponseHandler {

    public Object primary;
    public Object secondary;
    public Object target;
    /**
     * Fixed at construction; toString formats only type 0 itself.
     */
    public final int type;

    public Object owner;

    public Object extra;

    /**
     * The second argument is not read, and all slots stay null.
     */
    public NodeHolder(int type, int ignored) {
        this.type = type;
    }

    public NodeHolder(int type) {
        this.type = type;
        // Types 3, 4 and 13 leave every slot null, and 11 assigns null to all of them explicitly.
        // Type 5 and any unlisted type, such as 0 or 7, get the presets below.
        switch (type) {
            case 3:
                break;
            case 4:
                break;
            case 5:
                // Gives createRequest an Options value, so a type 5 holder yields request settings
                // with every field null except Options.DEFAULT.
                this.extra = options.Options.DEFAULT;
                break;
            case 11:
                this.primary = null;
                this.secondary = null;
                this.target = null;
                this.owner = null;
                this.extra = null;
                break;
            case 13:
                break;
            default:
                this.primary = null;
                // Any unlisted type, e.g. NodeHolder(7), ends with HeaderStyle.HEADER_1 in
                // secondary and all other slots null.
                this.secondary = HeaderStyle.HEADER_1;
                this.target = null;
                this.owner = null;
                this.extra = null;
                break;
        }
    }

    public NodeHolder(LayoutNode layoutNode) {
        this.type = 0;
        Checks.requireParameter(layoutNode, "layoutNode");
        // Secondary and target both refer to the new PaintNode, and owner and extra both refer to
        // its state. As a result, toString sees extra == owner and prints "[]" right after
        // construction.
        this.primary = layoutNode;
        PaintNode paintNode =
                new PaintNode((LayoutNode) this.primary);
        this.secondary = paintNode;
        this.target = paintNode;
        this.owner = paintNode.state;
        this.extra = paintNode.state;
    }

    /**
     * Type 1 layout: extra is the fragment, primary the selected option ids, secondary the size
     * id, target the cart item and owner the dialog.
     */
    public NodeHolder(GiftsFragment giftsFragment, ArrayList arrayList, String size, CartItem cartItem, SpinnerItemsDialog view) {
        this.type = 1;
        this.extra = giftsFragment;
        this.primary = arrayList;
        this.secondary = size;
        this.target = cartItem;
        this.owner = view;
    }

    public final client.RequestSettings createRequest() {
        // Slots map in order to Account, scope set, two strings and options; null slots pass the
        // casts and go through as null.
        return new client.RequestSettings((Account) this.primary, (scopes.ScopeSet) this.secondary, (String) this.target, (String) this.owner, (options.Options) this.extra);
    }

    @Override
    public final void runPayloadUpdate() {
        ((ArrayList) this.primary).clear();
        ((SpinnerItemsDialog) this.owner).adapter.notifyDataSetChanged();
    }

    @Override
    public final void onItemSelected(FilterOption filterOption) {
        // Builds the candidate selection: a copy with the held size id removed once and the new id
        // added. For example, ["a","m"] with size "m" and chosen "l" gives ["a","l"], while
        // choosing "m" again gives ["a","m"], which then returns early.
        ArrayList arrayList = new ArrayList((ArrayList) this.primary);
        arrayList.remove((String) this.secondary);
        arrayList.add(filterOption.getId());
        Collections.sort(arrayList);
        // Sorting both lists makes equals ignore order; the held list stays sorted afterwards.
        Collections.sort((ArrayList) this.primary);
        if (arrayList.equals((ArrayList) this.primary)) {
            return;
        }
        ((ArrayList) this.primary).clear();
        ((ArrayList) this.primary).addAll(arrayList);
        // When the cart item's options are all matched by the selection, the product is added to
        // the cart; otherwise the fragment moves on through selectNextOption.
        if (AppUtils.allOptionsMatch(((CartItem) this.target).getOptions(), (ArrayList) this.primary)) {
            GiftsFragment giftsFragment = (GiftsFragment) this.extra;
            CartItem cartItem = (CartItem) this.target;
            ArrayList arrayList2 = (ArrayList) this.primary;
            int i = GiftsFragment.DEFAULT_FLAG;
            giftsFragment.addProductToCart(cartItem, arrayList2);
            return;
        }
        GiftsFragment giftsFragment2 = (GiftsFragment) this.extra;
        CartItem cartItem2 = (CartItem) this.target;
        ArrayList arrayList3 = (ArrayList) this.primary;
        int i2 = GiftsFragment.DEFAULT_FLAG;
        giftsFragment2.selectNextOption(cartItem2, arrayList3);
    }

    @Override
    public final String toString() {
        switch (this.type) {
            // Only type 0 is formatted here. If extra equals owner, it prints "[]". If owner is
            // null, it prints extra then "]". The loop body runs at most once, because node is set
            // to null after each pass.
            case 0: {
                StringBuilder builder = new StringBuilder("[");
                PaintState node = (PaintState) this.extra;
                if (node != (PaintState) this.owner) {
                    for (; node != null && node != (PaintState) this.owner; node = null) {
                        builder.append(String.valueOf(node));
                        if ((PaintState) this.owner == null) {
                            builder.append("]");
                            break;
                        }
                        builder.append(",");
                    }
                } else {
                    builder.append("]");
                }
                String string = builder.toString();
                Checks.requireExpression(string, "StringBuilder().apply(builderAction).toString()");
                return string;
            }
            default:
                // Other types fall back to Object.toString.
                return super.toString();
        }
    }

    public final void attach() {
        // Creates a NodeAttacher for this holder without keeping the reference.
        new NodeAttacher(this);
    }

    @Override
    public final void onResponse(client.Client response, Object data) {
        // Primary must be a ResultListener, secondary an AtomicReference and owner a
        // service.Request; response must be a ServiceClient and data a TaskCompletion.
        service.ResultListener listener = (service.ResultListener) this.primary;
        AtomicReference reference = (AtomicReference) this.secondary;
        TypeChecks.check(this.target);
        service.Request request = (service.Request) this.owner;
        TypeChecks.check(this.extra);
        client.BaseClient baseClient = (service.ServiceClient) response;
        completion.TaskCompletion taskCompletion = (completion.TaskCompletion) data;
        // The callback wraps the listener, reference and completion so the remote side can report
        // back through them.
        service.ResultCallback callback = new service.ResultCallback(listener, reference, taskCompletion);
        binder.BaseProxy proxy = (service.ServiceProxy) baseClient.getService();
        Parcel parcel = Parcel.obtain();
        // The write order is interface token, callback binder, request, then a null interface
        // slot; the receiving side reads them in this same order under call code 2.
        parcel.writeInterfaceToken(proxy.descriptor);
        binder.ParcelWriter.writeInterface(parcel, callback);
        binder.ParcelWriter.writeParcelable(parcel, request);
        binder.ParcelWriter.writeInterface(parcel, null);
        proxy.transact(parcel, 2);
    }

    public NodeHolder(Source source) {
        // Type 14 keeps only the source, in primary.
        this.type = 14;
        this.primary = source;
    }

    /**
     * Type 15, the navigation drawer: builder is the xb.DrawerBuilder it was built from. The
     * original* fields keep the drawer's own click listeners, items and adapter state while other
     * content is shown in it, and are all null while it shows its own content.
     */
    public Object builder;
    public Object originalClickListener;
    public Object originalLongClickListener;
    public Object originalItems;
    public Object originalState;

    public NodeHolder(xb.DrawerBuilder builder) {
        // Starts with the five slots and the original* fields null.
        this.type = 15;
        this.builder = builder;
    }
}
