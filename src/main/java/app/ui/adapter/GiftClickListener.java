/*
 * Click handler for gift rows, where the action picks the target. Action 0 is attached to the
 * choose button and decides whether the gift goes straight to the cart, needs options chosen
 * first, or is out of stock. Any other action is attached to the row container. It forwards the
 * tap to the button only when the button is enabled, shows it pressed, and queues a task 100 ms
 * later on a Handler kept in the adapter.
 */
package app.ui.adapter;

import android.os.Handler;
import android.view.View;
import android.widget.Button;

import app.core.AppConfigHelper;
import app.data.AppUtils;
import app.ui.GiftsFragment;
import app.briritia.briritia.R;
import app.briritia.briritia.app.model.CartItem;
import app.callbacks.GiftsHost;
import views.ViewUtils;

import java.util.ArrayList;

public final class GiftClickListener implements View.OnClickListener {
    public final int action;
    public final GiftViewHolder owner;

    public GiftClickListener(GiftViewHolder giftViewHolder, int i) {
        this.action = i;
        this.owner = giftViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        GiftViewHolder giftViewHolder = this.owner;
        switch (i) {
            case 0:
                if (giftViewHolder.getAdapterPosition() == -1) {
                    return;
                }
                GiftAdapter giftAdapter = giftViewHolder.adapter;
                // Without a host on the adapter, the button does nothing.
                if (giftAdapter.callback != null) {
                    CartItem cartItem = (CartItem) giftAdapter.items.get(giftViewHolder.getAdapterPosition());
                    GiftsHost giftsHost = giftAdapter.callback;
                    GiftsFragment giftsFragment = (GiftsFragment) giftsHost;
                    // Selection continues only when options and variants are both non-empty and
                    // AppUtils.allOutOfStock(..., true) is false. Every other case shows the
                    // out-of-stock toast.
                    if (cartItem.getOptions() != null && !cartItem.getOptions().isEmpty() && cartItem.getVariants() != null && !cartItem.getVariants().isEmpty() && !AppUtils.allOutOfStock(cartItem.getVariants(), true)) {
                        // Every option has a single value and the display mode is HIDE or PREVIEW,
                        // so there is nothing to ask the user. The item goes straight to the cart
                        // with the collected single-value option ids.
                        if (AppUtils.allValuesSingle(cartItem.getOptions(), cartItem.getVariants()) && (AppConfigHelper.getShowSingleVariant2() == app.briritia.briritia.app.model.gson.startup.GiftDisplayMode.HIDE || AppConfigHelper.getShowSingleVariant2() == app.briritia.briritia.app.model.gson.startup.GiftDisplayMode.PREVIEW)) {
                            giftsFragment.addProductToCart(cartItem, AppUtils.collectSingleOptionIds(cartItem.getOptions(), cartItem.getVariants()));
                            return;
                        }
                        // Otherwise the fragment asks for options. Only in HIDE or PREVIEW mode is
                        // the list pre-filled with the ids of single-value options; in other modes
                        // it stays empty.
                        ArrayList arrayList = new ArrayList();
                        if (AppUtils.hasSingleValueOption(cartItem.getOptions(), cartItem.getVariants()) && (AppConfigHelper.getShowSingleVariant2() == app.briritia.briritia.app.model.gson.startup.GiftDisplayMode.HIDE || AppConfigHelper.getShowSingleVariant2() == app.briritia.briritia.app.model.gson.startup.GiftDisplayMode.PREVIEW)) {
                            arrayList.addAll(AppUtils.collectSingleOptionIds(cartItem.getOptions(), cartItem.getVariants()));
                        }
                        giftsFragment.selectNextOption(cartItem, arrayList);
                        return;
                    }
                    ViewUtils.showToast(R.string.overview_product_not_in_stock, giftsFragment.getContext());
                    return;
                }
                return;
            default:
                Button button = giftViewHolder.chooseButton;
                // A disabled button means the cart total is below the gift threshold, so tapping
                // the row does nothing.
                if (button.isEnabled()) {
                    // performClick runs the action-0 listener on the button at once, before the
                    // pressed state is set.
                    button.performClick();
                    button.setPressed(true);
                    Handler handler = new Handler();
                    // The handler is kept on the adapter so that onDetachedFromRecyclerView can
                    // drop the queued task.
                    giftViewHolder.adapter.handler = handler;
                    handler.postDelayed(new androidx.activity.d_2(7, giftViewHolder), 100);
                    return;
                }
                return;
        }
    }
}
