/*
 * Runs the follow-up work for a response, choosing by kind; owner, first and second mean different
 * things in each branch and are cast to match. The wishlist branch merges a page into the
 * fragment's loaded products and notifies the adapter of only the new range. The other two
 * branches hand the result to a Retrofit Callback, using the Call held by the ResponseHandler.
 */
package androidx.emoji2.text;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import app.ui.CartLoadCallback;
import app.ui.ResponseHandler;
import app.ui.WishlistFragment;
import network.ApiResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tasks run after a response, chosen by kind: 1 appends a loaded wishlist page (in the order of
 * the requested ids), 12 and 13 hand a Retrofit response or failure to its callback on the
 * callback executor.
 */
public final class o_2 implements Runnable {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final int kind;

    public o_2(Object owner, Object first, Object second, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                WishlistFragment fragment = ((CartLoadCallback) owner).cartFragment;
                ArrayList ids = (ArrayList) first;
                ArrayList products = (ArrayList) ((ApiResponse) second).body;
                // Indexing by id lets the products arrive in any order and still be added in the
                // order of the requested ids.
                HashMap byId = new HashMap();
                for (Object product : products) {
                    byId.put(((catalog.Product2) product).getId(), product);
                }
                int start = fragment.loadedProducts.size();
                for (Object id : ids) {
                    // Removing the entry adds a product at most once, even for a repeated id: ids
                    // [5, 7, 5] with products 5 and 7 add 5 then 7. Ids with no product in the
                    // reply are skipped.
                    Object product = byId.remove(id);
                    if (product != null) {
                        fragment.loadedProducts.add((catalog.Product2) product);
                    }
                }
                // The inserted count may be zero when no requested id came back.
                fragment.wishlistAdapter.notifyItemRangeInserted(start, fragment.loadedProducts.size() - start);
                WishlistFragment.refreshViewState(fragment);
                return;
            }
            case 12: {
                Call call = (Call) ((ResponseHandler) owner).owner;
                Callback callback = (Callback) first;
                // A call cancelled before this task ran reports an IOException("Canceled") in
                // place of its response.
                if (call.isCanceled()) {
                    callback.onFailure(call, new IOException("Canceled"));
                } else {
                    callback.onResponse(call, (Response) second);
                }
                return;
            }
            // Any kind other than 1 and 12 reports a failure, with second as the Throwable.
            default: {
                Call call = (Call) ((ResponseHandler) owner).owner;
                ((Callback) first).onFailure(call, (Throwable) second);
                return;
            }
        }
    }
}
