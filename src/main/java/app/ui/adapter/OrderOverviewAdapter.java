/*
 * Shows the products of an order as a list, one row per OrderProduct. Each bound row gets the
 * small product image through Glide, plus the name, a localized quantity line, an optional variant
 * name and a price. getItemCount treats a null list as empty, but the other methods index the list
 * directly, so they rely on it being non-null whenever rows exist. onViewRecycled passes the row's
 * image view back to the same Glide entry point that onBindViewHolder uses to start its load.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.briritia.briritia.R;
import app.briritia.briritia.app.model.gson.usermanagement.OrderProduct;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import imaging.ScaledImageTarget;
import format.PriceFormatter;
import f6.UrlUtils;
import recycler.BaseAdapter;
import recycler.BaseViewHolder;
import listener.OrderItemListener;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;
import com.bumptech.glide.m_2;

import java.util.Objects;

import java.util.ArrayList;

import views.ViewUtils;

public final class OrderOverviewAdapter extends BaseAdapter {

    public final ArrayList<OrderProduct> items;
    public final OrderItemListener clickListener;

    public OrderOverviewAdapter(ArrayList<OrderProduct> items, OrderItemListener clickListener) {
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public final int getItemCount() {
        // A null list reports zero rows, so the adapter can be created before the order data is
        // available.
        return items == null ? 0 : items.size();
    }

    @Override
    public final long getItemId(int position) {
        // The id is a hash over every shown and pricing field, so the same product with a changed
        // quantity or price gets a new id. A missing variant adds null to the hash instead of
        // throwing. Objects.hash returns an int, which is widened here to the long id.
        return Objects.hash(
                items.get(position).getId(),
                items.get(position).getName(),
                items.get(position).getImgUrl(),
                items.get(position).getImgUrlSmall(),
                items.get(position).getVariant() == null ? null :
                        Long.valueOf(items.get(position).getVariant().getId()),
                items.get(position).getQuantity(),
                items.get(position).getPriceInclVat(),
                items.get(position).getPriceExclVat(),
                items.get(position).getTaxRate()
        );
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent, final int viewType) {
        // Every row uses the same holder and layout; viewType is not consulted.
        return new CartItemViewHolder2(this, ViewUtils.inflate(parent,
                R.layout.item_order_overview, parent, false));
    }

    @Override
    public final void onViewRecycled(BaseViewHolder holder) {
        CartItemViewHolder2 cartItemHolder = (CartItemViewHolder2) holder;
        c_2.d(cartItemHolder.image.getContext()).q(cartItemHolder.image);
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, final int position) {
        CartItemViewHolder2 cartItemHolder = (CartItemViewHolder2) holder;
        final OrderProduct orderProduct = items.get(position);

        // The transition name comes from the full-size URL, even though the image loaded below
        // uses the small URL.
        String transitionName = UrlUtils.transitionNameFor(orderProduct.getImgUrl());
        cartItemHolder.image.setTransitionName(transitionName);
        m_2 imageRequest = (m_2) c_2.d(cartItemHolder.image.getContext())
                .v(items.get(position).getImgUrlSmall()).k();

        // Animations are off and disk caching is left to Glide's AUTOMATIC strategy.
        m_2 options =
                imageRequest.O_2(((RequestOptions) new RequestOptions().dontAnimate()).diskCacheStrategy(
                        DiskCacheStrategy.AUTOMATIC));

        // The load listener receives the holder and the bound position along with 0.
        m_2 listener = options.T(
                new ImageLoadListener2(cartItemHolder, position, 0));

        // The target scales the loaded image with FIT_CENTER, and the same request object is
        // passed as the second argument.
        listener.S(new ScaledImageTarget(cartItemHolder.image,
                ImageView.ScaleType.FIT_CENTER), listener);

        cartItemHolder.productName.setText(orderProduct.getName());

        // The label comes from a string resource and is followed by the count in the formatter's
        // locale; for example, a label of "Qty:" and a quantity of 3 give "Qty: 3".
        String quantity = String.format(PriceFormatter.locale(),
                "%s %d", e_2.f(R.string.order_qty), orderProduct.getQuantity());
        cartItemHolder.quantityTitle.setText(quantity);


        // The variant is shown only when it exists and its trimmed name is neither empty nor
        // "default" in any letter case. For example, " Default " is hidden and "Red" is shown. The
        // variant's name must not be null once a variant is present.
        if (orderProduct.getVariant() != null
                && !orderProduct.getVariant().getName().trim().isEmpty()
                && !orderProduct.getVariant().getName().trim().equalsIgnoreCase("default")) {
            cartItemHolder.variantTitle.setText(orderProduct.getVariant().getName());
            cartItemHolder.variantTitle.setVisibility(View.VISIBLE);
        } else {
            // Reused holders need an explicit GONE so an earlier row's variant does not stay
            // visible.
            cartItemHolder.variantTitle.setVisibility(View.GONE);
        }

        String cartItemPrice = PriceFormatter.formatPrice(orderProduct.getPriceRespectVat());
        cartItemHolder.price.setText(cartItemPrice);
    }
}
