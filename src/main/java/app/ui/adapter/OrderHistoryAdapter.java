/*
 * Feeds a RecyclerView list that mixes date headers and order summaries. c classifies each entry
 * by its runtime type, k inflates a matching holder for that type, and i fills that holder from
 * the same list position. b derives an id by hashing the header date, or the order's id, number
 * and add date together. An entry of any other type gets view type -1, so k returns no holder for
 * it and i binds nothing.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.briritia.briritia.R;
import app.briritia.briritia.app.model.OrderHistoryHeader;
import app.briritia.briritia.app.model.gson.usermanagement.OrderSummary;

import java.util.ArrayList;

import format.PriceFormatter;
import c3.OrdersHistoryCallbacks;
import views.ViewUtils;

public final class OrderHistoryAdapter extends k2.h0_2 {

    public final OrdersHistoryCallbacks listener;
    /**
     * Holds OrderHistoryHeader and OrderSummary entries in display order; a treats null as an
     * empty list, but b, c and i index it directly.
     */
    public final ArrayList items;

    public OrderHistoryAdapter(ArrayList items, OrdersHistoryCallbacks listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final long b(int position) {
        // Headers hash only their date, so two headers with the same date share an id; order rows
        // combine three fields, so a change in any of them changes the id.
        return c(position)
                == 0
                ? java.util.Objects.hash(((OrderHistoryHeader) this.items.get(position)).getHeaderDate())
                : java.util.Objects.hash(
                ((OrderSummary) this.items.get(position)).getId(),
                ((OrderSummary) this.items.get(position)).getOrderNumber(),
                ((OrderSummary) this.items.get(position)).getDateAdd());
    }

    @Override
    public final int a() {
        return items == null ? 0 : items.size();
    }

    // 0: date header, 1: order row, -1: anything else
    @Override
    public final int c(int position) {
        if (items.get(position) instanceof OrderHistoryHeader) {
            return 0;
        }
        return items.get(position) instanceof OrderSummary ? 1 : -1;
    }

    @Override
    public final void i(k2.i1_2 holder, final int position) {
        int itemViewType = c(position);
        if (itemViewType != 0) {
            if (itemViewType != 1) {
                return;
            }

            // The list is read through the holder's adapter reference, which is this adapter
            // whenever k built the holder.
            final OrderHolder orderHolder = (OrderHolder) holder;
            final OrderHistoryAdapter adapter2 = orderHolder.adapter;
            String orderTotalFormatted = PriceFormatter.formatPrice(((OrderSummary) adapter2.items.get(position)).getTotal());

            orderHolder.totalPrice.setText(orderTotalFormatted);

            // Produces text such as "<label>: 1042", where the label comes from
            // R.string.order_number and 1042 stands for the order number.
            orderHolder.orderNumberTitle.setText(String.format("%s: %s",
                    com.bumptech.glide.e_2.f(R.string.order_number),
                    ((OrderSummary) adapter2.items.get(position)).getOrderNumber()
            ));
            return;
        }
        final DateHeaderHolder dateHeaderHolder = (DateHeaderHolder) holder;

        final String headerDate = ((OrderHistoryHeader) ((OrderHistoryAdapter) dateHeaderHolder.adapter).items
                .get(position))
                .getHeaderDate();
        dateHeaderHolder.dateTitle.setText(headerDate);
    }

    @Override
    public final k2.i1_2 k(RecyclerView parent, int viewType) {

        if (viewType != 0) {
            if (viewType != 1) {
                // Type -1 entries get no holder.
                return null;
            }
            return new OrderHolder(this, ViewUtils.inflate(parent, R.layout.item_order_history, parent,
                    false));
        }
        return new DateHeaderHolder(this,
                ViewUtils.inflate(parent, R.layout.item_order_history_date, parent, false));
    }

}
