/*
 * Handles taps on the three controls of a CartItemViewHolder: action 0 lowers the item's quantity,
 * 1 raises it, and any other action adds the item to the cart. Each action first checks that the
 * holder still has an adapter position, then reads the Product2 at that position from the holder's
 * adapter. Quantity changes are written into the Product2 itself and shown through quantityText
 * directly, without notifying the adapter.
 */
package app.ui.adapter;

import android.view.View;

import app.ui.ProductListFragment;
import catalog.Product2;

public final class QuantityClickListener implements View.OnClickListener
{
    public final int action;
    public final CartItemViewHolder holder;

    public QuantityClickListener (CartItemViewHolder holder, int action)
    {
        this.action = action;

        this.holder = holder;
    }

    @Override
    public final void onClick (View view)
    {
        switch (action)
        {
            case 0:
            {
                CartItemViewHolder holder = this.holder;

                if (holder.getAdapterPosition() == -1)
                {
                    return;
                }

                Product2 item = (Product2) holder.adapter9.items.get(holder.getAdapterPosition());

                // The quantity never drops below 1: a tap at 2 makes it 1, while a tap at 1 leaves
                // both the value and the text unchanged.
                if (item.getQuantity() - 1 >= 1)
                {
                    item.setQuantity(item.getQuantity() - 1);
                    String s = String.valueOf(item.getQuantity());
                    holder.quantityText.setText(s);
                }

                return;
            }

            case 1:
            {
                CartItemViewHolder holder = this.holder;

                if (holder.getAdapterPosition() == -1)
                {
                    return;
                }

                Product2 item = (Product2) holder.adapter9.items.get(holder.getAdapterPosition());
                item.setQuantity(item.getQuantity() + 1);
                String s = String.valueOf(item.getQuantity());
                holder.quantityText.setText(s);

                return;
            }

            default:
            {
                CartItemViewHolder holder = this.holder;

                if (holder.getAdapterPosition() == -1)
                {
                    return;
                }

                ProductOverviewAdapter adapter = holder.adapter9;

                Product2 item = (Product2) adapter.items.get(holder.getAdapterPosition());

                // The add runs only while lastBoundId is -1L; with any other value the tap does
                // nothing.
                if (adapter.lastBoundId == -1L)
                {
                    boolean hasLookbookHeader = adapter.hasLookbookHeader;

                    boolean inStock = false;

                    // In lookbook-header mode the stock check is skipped and the item is added
                    // whatever its variants are. Otherwise, null variants, or zero stock without
                    // backorder, end the tap without any action.
                    if (!hasLookbookHeader)
                    {
                        if (item.getAllVariants() == null)
                        {
                            return;
                        }

                        if (item.getAllVariants() != null)
                        {
                            if (item.getAllVariants().getTotalStock() > 0)
                            {
                                inStock = true;
                            }

                            else if (item.getAllVariants().isBackorder())
                            {
                                inStock = true;
                            }
                        }

                        if (!inStock)
                        {
                            return;
                        }
                    }

                    // The adapter's listener must be a ProductListFragment, or this cast throws
                    // ClassCastException.
                    ProductListFragment fragment = (ProductListFragment) adapter.listener;
                    fragment.addProductToCart(item, hasLookbookHeader);
                }

                return;
            }
        }
    }
}
