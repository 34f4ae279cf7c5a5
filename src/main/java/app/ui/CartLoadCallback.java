/*
 * Handles the reply to a wishlist page request for WishlistFragment, writing the outcome straight
 * into that fragment's fields and views. Both the failure and response paths ignore cancelled
 * calls, clear isLoading and then either post a RemoveLastRunnable or refresh the view state. A
 * successful reply with a body removes stored wishlist ids the server did not return, recomputes
 * isListFinished and loadedProductsCount, and posts a runnable that gets the selected ids and the
 * response. Any other reply reports an error through showLoadError with the ids and position this
 * callback was built with.
 */
package app.ui;

import app.briritia.briritia.R;

import app.checkout.Logger2;

import ab.CompatUtils;

import catalog.Product2;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

import app.ui.adapter.ItemFilter;
import app.ui.adapter.ListSupplier;

import java.util.stream.Collectors;
import java.util.stream.Stream;

import views.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class CartLoadCallback implements ApiCallback {
    public final WishlistFragment cartFragment;
    public final ArrayList itemIds;
    public final int position;
    public final ArrayList selectedIds;

    public CartLoadCallback(WishlistFragment wishlistFragment, ArrayList arrayList, int position, ArrayList selectedIds) {
        this.cartFragment = wishlistFragment;
        this.itemIds = arrayList;
        this.position = position;
        this.selectedIds = selectedIds;
    }

    @Override // network.ApiCallback
    public final void onFailure(ApiCall call, Throwable th) {
        // A cancelled call returns here without changing isLoading or the view.
        if (call.isCanceled()) {
            return;
        }
        int i = WishlistFragment.INITIAL_INDEX;
        ViewUtils.logException(th, th);
        WishlistFragment wishlistFragment = this.cartFragment;
        wishlistFragment.isLoading = false;
        // With products already on screen, the RemoveLastRunnable is posted so it runs later on
        // the UI thread. With an empty list, the whole view state is refreshed instead.
        if (!wishlistFragment.loadedProducts.isEmpty()) {
            wishlistFragment.wishlistRecyclerView.post(new RemoveLastRunnable(this, 1));
        } else {
            WishlistFragment.refreshViewState(wishlistFragment);
        }
        // The error gets the same ids and position this callback was built with. The null message
        // means no server text is shown, unlike the failed-response path at the end of onResponse.
        WishlistFragment.showLoadError(wishlistFragment, this.itemIds, this.position, null);
    }

    @Override // network.ApiCallback
    public final void onResponse(ApiCall call, ApiResponse data) {
        if (call.isCanceled()) {
            return;
        }
        int i = WishlistFragment.INITIAL_INDEX;
        data.isSuccessful();
        Logger2.flush();
        WishlistFragment wishlistFragment = this.cartFragment;
        wishlistFragment.isLoading = false;
        // This matches the failure path, except that RemoveLastRunnable gets 0 here instead of 1.
        if (!wishlistFragment.loadedProducts.isEmpty()) {
            wishlistFragment.wishlistRecyclerView.post(new RemoveLastRunnable(this, 0));
        } else {
            WishlistFragment.refreshViewState(wishlistFragment);
        }
        // The body is cast to a list of Product2. An unsuccessful reply, or a successful one with
        // a null body, falls through to the error message at the end.
        if (data.isSuccessful() && data.body != null) {
            ArrayList ids = (ArrayList) data.body;
            // Drop stored ids that no longer come back from the server
            Iterator it = this.selectedIds.iterator();
            // Each selected id is matched by a linear scan over the returned products, so the cost
            // is selected × returned. For example, selected {4, 9} with returned products 4 and 7
            // keeps 4 and removes 9 from the wishlist store.
            while (it.hasNext()) {
                Long productId = (Long) it.next();
                Iterator it2 = ids.iterator();
                boolean z = false;
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    if (productId.longValue() == ((Product2) it2.next()).getId()) {
                        z = true;
                        break;
                    }
                }
                if (!z) {
                    wishlistFragment.wishlistStore.removeFromWishlist(productId);
                }
            }
            // A non-null callbacks is cast to WishlistTabsFragment, so any other implementation
            // would throw ClassCastException here.
            MarkerInterface markerInterface = wishlistFragment.callbacks;
            if (markerInterface != null) {
                ((WishlistTabsFragment) markerInterface).refreshToolbar();
            }

            boolean z3 = false;
            // The list counts as finished when filterExistingIds returns an empty list. It gets
            // the stored wishlist ids plus a combined list: the loaded products that pass
            // ItemFilter(3), followed by the newly returned ones.
            if (WishlistFragment.filterExistingIds(wishlistFragment, wishlistFragment.wishlistStore.getWishlistIds(), (ArrayList) Stream.concat(wishlistFragment.loadedProducts.stream().filter(new ItemFilter(3)), ids.stream()).collect(Collectors.toCollection(new ListSupplier(3)))).size() == 0) {
                z3 = true;
            }
            wishlistFragment.isListFinished = z3;

            // The count is taken from loadedProducts as it stands now. For example, 20 already
            // loaded plus 10 returned gives 30.
            wishlistFragment.loadedProductsCount = ids.size() + wishlistFragment.loadedProducts.size();
            wishlistFragment.wishlistRecyclerView.post(new androidx.emoji2.text.o_2(this, this.selectedIds, data, 1));
            return;
        }
        // The error text is built from the response by CompatUtils.loadConfig, with the
        // error_loading_data_text string also passed in.
        String[] errorMessage = CompatUtils.loadConfig(data, com.bumptech.glide.e_2.f(R.string.error_loading_data_text)).getErrorMessage();
        WishlistFragment.showLoadError(wishlistFragment, this.itemIds, this.position, errorMessage);
    }
}
