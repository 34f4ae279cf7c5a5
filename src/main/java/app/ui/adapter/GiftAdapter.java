/*
 * Shows gift cart items in a RecyclerView; each row has an image, a name and a choose button. The
 * button's state comes from comparing the cart total fixed at construction with the item's gift
 * threshold. At or above the threshold the button is enabled; below it, the button is disabled and
 * shows how much more must be spent. GiftClickListener stores a Handler here when a row tap
 * forwards to the button, and detaching the adapter drops whatever that handler still has queued.
 */
package app.ui.adapter;

import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.briritia.briritia.R;
import app.briritia.briritia.app.model.CartItem;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.callbacks.GiftsHost;
import views.ViewUtils;
import com.bumptech.glide.request.RequestOptions;
import imaging.ScaledImageTarget;
import java.util.Objects;
import format.PriceFormatter;
import recycler.BaseAdapter;
import recycler.BaseViewHolder;
import text.TextFormatter;

import java.util.ArrayList;

public final class GiftAdapter extends BaseAdapter {
    /**
     * Fixed for the adapter's lifetime, so a changed cart total takes a new adapter.
     */
    public final double cartTotal;
    public final GiftsHost callback;
    /**
     * Null until the first row tap; GiftClickListener replaces it on each forwarded tap.
     */
    public Handler handler;
    public final ArrayList items = new ArrayList();

    public GiftAdapter(double d, GiftsHost giftsHost) {
        this.cartTotal = d;
        this.callback = giftsHost;
    }

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.items;
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public final long getItemId(int i) {
        ArrayList arrayList = this.items;
        // The id hashes the product id, selected variant id, selected option ids and gift flag.
        // The same product with a different variant or options therefore gets a different id. As a
        // hash, two items can still collide.
        return Objects.hash(new Object[]{((CartItem) arrayList.get(i)).getId(), ((CartItem) arrayList.get(i)).getSelectedVariantId(), ((CartItem) arrayList.get(i)).getSelectedOptionsIds(), ((CartItem) arrayList.get(i)).isGift()});
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        GiftViewHolder giftViewHolder = (GiftViewHolder) baseViewHolder;
        GiftAdapter giftAdapter = giftViewHolder.adapter;
        CartItem cartItem = (CartItem) giftAdapter.items.get(i);
        ImageView imageView = giftViewHolder.image;
        com.bumptech.glide.m_2 requestBuilder = ((com.bumptech.glide.m_2) com.bumptech.glide.c_2.d(imageView.getContext())
                .v(cartItem.getImgUrlSmall()).k()).O_2(((RequestOptions) ((RequestOptions) new RequestOptions().fitCenter()).dontAnimate()).diskCacheStrategy(DiskCacheStrategy.ALL));
        requestBuilder.S(new ScaledImageTarget(imageView, ImageView.ScaleType.FIT_CENTER), requestBuilder);
        giftViewHolder.title.setText(cartItem.getName());
        double giftFromAmount = cartItem.getGiftFromAmount();
        double d = giftAdapter.cartTotal;
        Button button = giftViewHolder.chooseButton;
        // The test is inclusive: a total of 50.0 against a threshold of 50.0 enables the button. A
        // total of 30 against 50 shows the spend-more text with 20 formatted as a price.
        if (d >= giftFromAmount) {
            button.setText(com.bumptech.glide.e_2.f(R.string.choose));
            // -1 is the ARGB int for opaque white; the disabled branch uses -16777216, opaque
            // black.
            button.setTextColor(-1);
            button.setEnabled(true);
        } else {
            String formatPrice = PriceFormatter.formatPrice(cartItem.getGiftFromAmount() - d);
            button.setText(TextFormatter.formatHtml(String.format(com.bumptech.glide.e_2.f(R.string.spend_more), formatPrice)));
            button.setTextColor(-16777216);
            button.setEnabled(false);
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        return new GiftViewHolder(this, ViewUtils.inflate(recyclerView, R.layout.item_gift, recyclerView, false));
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        Handler handler = this.handler;
        if (handler != null) {
            // A null token removes every pending callback and message, so a delayed task queued by
            // a row tap does not run after the adapter leaves the list.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onViewRecycled(BaseViewHolder baseViewHolder) {
        GiftViewHolder giftViewHolder = (GiftViewHolder) baseViewHolder;
        ImageView imageView = giftViewHolder.image;
        com.bumptech.glide.c_2.d(imageView.getContext()).q(imageView);
    }
}
