/*
 * RecyclerView adapter that draws a product list in one of several LayoutStyle grids. A null entry
 * in the list is shown as a loading row, and an optional lookbook header can sit at position 0.
 * getItemViewType and getTypeAt turn each position into a style; onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder casts back to that holder and calls its bind.
 * The static helpers are shared by the holders, and the stock and brand helpers use
 * getRowPositions so that cells in one row keep the same height. The styles are worked out from
 * items, overviewType and hasLookbookHeader each time they are asked for, so changing overviewType
 * affects later lookups.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.briritia.briritia.R;
import app.briritia.briritia.app.model.gson.startup.LayoutStyle;
import app.briritia.briritia.app.widget.apptonize.ApptonizeRatingBar;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import androidx.core.content.ContextCompat;
import z3.ExtraLoader;
import recycler.BaseViewHolder;
import app.contract.OverviewListener;
import com.bumptech.glide.request.RequestOptions;
import pairing.PairedPositionMap;
import format.PriceFormatter;
import catalog.Product2;
import catalog.ProductVariants;
import progress.ProgressIndicator;
import recycler.BaseAdapter;
import imaging.ScaledImageTarget;
import text.TextFormatter;
import app.core.AppConfigHelper;
import vd.ColorFilterTransformation;
import app.data.AppUtils;
import views.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Displays and handles the product results, including:
 * - {@link #createHolderForType(LayoutStyle, RecyclerView)}
 * - {@link #onViewRecycled(BaseViewHolder)}
 * - {@link #onCreateViewHolder(RecyclerView, int)}
 * - {@link #onBindViewHolder(BaseViewHolder, int)}
 */
public final class ProductOverviewAdapter extends BaseAdapter {
    /**
     * Product2 entries and null entries; a null entry becomes a progress row (view type 0). Every
     * lookup casts a non-null entry to Product2.
     */
    public final ArrayList items;
    /**
     * Not final, so the style can be changed after construction; getItemViewType, getTypeAt and
     * getRowPositions all read it on each call.
     */
    public LayoutStyle overviewType;
    /**
     * When true, position 0 is the lookbook cell and the mixed-layout block counting starts at
     * position 1. It also makes bindStock always hide the stock label.
     */
    public final boolean hasLookbookHeader;
    public final OverviewListener listener;
    public long lastBoundId = -1L;

    public ProductOverviewAdapter(ArrayList items, LayoutStyle overviewType,
                                  boolean hasLookbookHeader, OverviewListener ml) {
        this.items = items;
        this.overviewType = overviewType;
        this.hasLookbookHeader = hasLookbookHeader;
        this.listener = ml;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever requested from it.
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int i) {
        // Progress rows all report id 0, because they hold no product whose id could be read.
        return getItemViewType(i) == 0 ? 0 : ((Product2) items.get(i)).getId();
    }

    @Override
    public int getItemViewType(int position) {
        // The null check runs before the header check, so a null entry at position 0 still shows
        // as a progress row even when a lookbook header is expected.
        if (items.get(position) == null) return 0;

        if (hasLookbookHeader && position == 0) return LayoutStyle.LOCAL_OVERVIEW_LOOKBOOK.viewType();

        // The mixed style has no view type of its own: each position is given either the
        // single-column card or the OVERVIEW_2_ROW_7 card, as chosen by isLeftColumn.
        if (overviewType == LayoutStyle.OVERVIEW_S_ROW_1)
            return isLeftColumn(position) ? LayoutStyle.OVERVIEW_1_ROW_1.viewType() :
                    LayoutStyle.OVERVIEW_2_ROW_7.viewType();

        return overviewType.viewType();
    }

    /**
     * In the mixed layout, positions 0 and 3 of every block of eight (not counting the lookbook header)
     * use the large layout.
     */
    public final boolean isLeftColumn(int position) {
        // The header takes position 0, so the count is shifted by one to start the blocks at the
        // first product.
        if (hasLookbookHeader) {
            position--;
        }
        // No header: position 11 gives 11 % 8 = 3, which is large. With a header: position 12
        // becomes 11, which also gives 3. With a header, position 0 would give -1 in Java and
        // return false, but getItemViewType returns before it gets here.
        int indexInBlock = position % 8;
        return indexInBlock == 0 || indexInBlock == 3;
    }

    /**
     * Returns the positions that share a row with the given position.
     */
    public final ArrayList getRowPositions(int position) {
        // This list is returned as it stands. It holds adapter positions, not in-block indices.
        ArrayList list = new ArrayList<>();
        // span is used only by the uniform-layout branch below.
        int span = 0;
        if (overviewType == LayoutStyle.OVERVIEW_S_ROW_1) {
            // Each entry's value is read as an int[] of in-block indices. The first array that
            // contains indexInBlock decides the row partner.
            HashMap map = new PairedPositionMap(0);
            int indexInBlock;
            if (hasLookbookHeader) {
                // The shift matches isLeftColumn, so both methods count blocks from the same first
                // product.
                int shifted = position - 1;
                indexInBlock = shifted % 8;
            } else {
                indexInBlock = position % 8;
            }
            // Entries are checked in the map's own iteration order, and the search stops at the
            // first one that produces a match.
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                int[] pair = (int[]) entry.getValue();
                int k = 0;
                while (k < pair.length) {
                    if (indexInBlock != pair[k]) {
                        k++;
                        continue;
                    }
                    // A match at index 0 pairs the position with the next one, and a match at
                    // index 1 pairs it with the previous one. A match at any later index adds only
                    // the position itself.
                    list.add(position);
                    if (k == 0) {
                        list.add(position + 1);
                    } else if (k == 1) {
                        list.add(position - 1);
                    }
                    break;
                }
                // After one entry matches, the list is non-empty and the search ends there.
                if (!list.isEmpty()) {
                    return list;
                }
            }
            // If no entry holds the index, the list is empty. The row scans in bindStock and
            // bindBrand then find nothing, and their label collapses to GONE.
            return list;
        }
        // In the other layouts a row is a span-sized group starting at a multiple of the span,
        // counted after the lookbook header if there is one.
        // With span 2 and no header, position 5 gives [4, 5]. The last row is cut at getItemCount(), so it can
        // be shorter. bindStock and bindBrand only call this when the type at the position is
        // non-null and its span is over 1.
        LayoutStyle type = getTypeAt(position);
        if (type != null) {
            span = type.spanCount();
        }
        // The header is not part of any row, so the row boundaries are counted from position 1
        // when it is present.
        int offset = hasLookbookHeader ? 1 : 0;
        // With span 2 and a header, position 4 gives (4 - 1) % 2 = 1, so start is 3 and the row is
        // [3, 4]. With span 3, no header and 8 items, position 7 gives start 6 and the row [6, 7].
        int start = position - (position - offset) % span;
        for (int p = start; p < start + span && p < getItemCount(); p++) {
            list.add(p);
        }
        return list;
    }

    /**
     * Handle the differentiation of overviewType here
     *
     * @return a holder with the R.layout.item_product_overview_* layout
     */
    @Nullable
    public static ExtraLoader createHolderForType(LayoutStyle overviewType, RecyclerView vg) {
        // The mixed style is resolved to the single-column card's layout, because it has no layout
        // of its own. The branches below mirror the layout choices in onCreateViewHolder, and each
        // passes the same value 20 to wrapRecyclerView.
        int layoutType = overviewType == LayoutStyle.OVERVIEW_S_ROW_1 ? LayoutStyle.OVERVIEW_1_ROW_1.viewType() : overviewType.viewType();

        if (layoutType == LayoutStyle.OVERVIEW_IMAGELEFT_1.viewType() || layoutType == LayoutStyle.OVERVIEW_IMAGELEFT_4.viewType() || layoutType == LayoutStyle.OVERVIEW_IMAGELEFT_5.viewType())
            return AppUtils.wrapRecyclerView(R.layout.item_product_overview_9, 20, vg);
        if (layoutType == LayoutStyle.OVERVIEW_IMAGELEFT_2.viewType())
            return AppUtils.wrapRecyclerView(R.layout.item_product_overview_11, 20, vg);
        if (layoutType == LayoutStyle.OVERVIEW_IMAGELEFT_3.viewType())
            return AppUtils.wrapRecyclerView(R.layout.item_product_overview_10, 20, vg);
        if (layoutType == LayoutStyle.OVERVIEW_1_ROW_1.viewType() || layoutType == LayoutStyle.OVERVIEW_1_ROW_2.viewType() || layoutType == LayoutStyle.OVERVIEW_2_ROW_4.viewType() || layoutType == LayoutStyle.OVERVIEW_2_ROW_8_DUPLICATE_OF_OVERVIEW_2_ROW_4.viewType() || layoutType == LayoutStyle.OVERVIEW_2_ROW_11.viewType())
            return AppUtils.wrapRecyclerView(R.layout.item_product_overview_6, 20, vg);
        if (layoutType == LayoutStyle.OVERVIEW_2_ROW_13.viewType())
            return AppUtils.wrapRecyclerView(R.layout.item_product_overview_12, 20, vg);
        if (layoutType == LayoutStyle.OVERVIEW_2_ROW_1.viewType() || layoutType == LayoutStyle.OVERVIEW_2_ROW_3.viewType() || layoutType == LayoutStyle.OVERVIEW_3_ROW_1.viewType())
            return AppUtils.wrapRecyclerView(R.layout.item_product_overview_1, 20, vg);
        if (layoutType == LayoutStyle.OVERVIEW_2_ROW_2.viewType())
            return AppUtils.wrapRecyclerView(R.layout.item_product_overview_5, 20, vg);
        if (layoutType == LayoutStyle.OVERVIEW_2_ROW_5.viewType())
            return AppUtils.wrapRecyclerView(R.layout.item_product_overview_4, 20, vg);
        if (layoutType == LayoutStyle.OVERVIEW_2_ROW_6.viewType())
            return AppUtils.wrapRecyclerView(R.layout.item_product_overview_2, 20, vg);
        if (layoutType == LayoutStyle.OVERVIEW_2_ROW_7.viewType() || layoutType == LayoutStyle.OVERVIEW_2_ROW_9_DUPLICATE_OF_OVERVIEW_2_ROW_7.viewType() || layoutType == LayoutStyle.OVERVIEW_2_ROW_10.viewType())
            return AppUtils.wrapRecyclerView(R.layout.item_product_overview_7, 20, vg);
        if (layoutType == LayoutStyle.OVERVIEW_2_ROW_D1.viewType())
            return AppUtils.wrapRecyclerView(R.layout.item_product_overview_3, 20, vg);
        if (layoutType == LayoutStyle.OVERVIEW_3_ROW_2.viewType())
            return AppUtils.wrapRecyclerView(R.layout.item_product_overview_8, 20, vg);

        // Styles not listed above, including the lookbook header, get no holder, so callers must
        // handle null.
        return null;
    }

    /**
     * Multi-column layouts always take two lines for the title, the others at most two.
     */
    public static void bindTitle(ProductOverviewAdapter adapter, int position, TextView view, String title) {
        // A progress row has no type and falls to the max-lines branch. setLines fixes the height
        // at two lines, so cells side by side stay aligned even when a title fits on one line.
        if (adapter.getTypeAt(position) != null && adapter.getTypeAt(position).spanCount() > 1) {
            view.setLines(2);
        } else {
            view.setMaxLines(2);
        }
        view.setText(title);
    }

    /**
     * If another product in the same row shows a stock label, the space is kept so the row lines up.
     */
    public static void bindStock(ProductOverviewAdapter adapter, int position, TextView view, ProductVariants variants) {
        // With a lookbook header every branch below is skipped, so the label always ends up GONE.
        boolean hideStock = adapter.hasLookbookHeader;
        boolean rowHasStock = false;
        // The branch order matters: a product with stock above zero shows "in stock" even if it is
        // also marked for backorder.
        if (!hideStock && AppConfigHelper.isShowStock2() && variants != null && variants.getTotalStock() > 0) {
            view.setTextColor(AppConfigHelper.getInStockColor(view.getContext()));
            view.setText(com.bumptech.glide.e_2.f(R.string.in_stock));
            view.setVisibility(View.VISIBLE);
        } else if (!hideStock && AppConfigHelper.isShowStock2() && variants != null && variants.isBackorder()) {
            view.setTextColor(AppConfigHelper.getBackorderColor(view.getContext()));
            view.setText(com.bumptech.glide.e_2.f(R.string.backorder));
            view.setVisibility(View.VISIBLE);
        } else if (!hideStock && AppConfigHelper.isShowStock2() && variants != null && variants.getTotalStock() <= 0 && !variants.isBackorder()) {
            view.setTextColor(AppConfigHelper.getOutOfStockColor(view.getContext()));
            view.setText(com.bumptech.glide.e_2.f(R.string.not_in_stock));
            view.setVisibility(View.VISIBLE);
        } else {
            // This is reached when stock display is off, when variants is null, or when there is a
            // lookbook header. The row scan is done only in multi-column layouts, where a missing
            // label would otherwise shift this cell's content out of line with its neighbours.
            if (!hideStock && AppConfigHelper.isShowStock2() && adapter.getTypeAt(position) != null
                    && adapter.getTypeAt(position).spanCount() > 1) {
                for (Integer index : (ArrayList<Integer>) adapter.getRowPositions(position)) {
                    if (!AppConfigHelper.isShowStock2()) {
                        continue;
                    }
                    Product2 other = (Product2) adapter.items.get(index);
                    // The three stock conditions together are true for every stock value, so a row
                    // neighbour counts as soon as its variants are non-null. Progress entries,
                    // which are null, are skipped.
                    if (other != null && other.getAllVariants() != null
                            && (other.getAllVariants().getTotalStock() > 0
                            || other.getAllVariants().isBackorder()
                            || other.getAllVariants().getTotalStock() <= 0 && !other.getAllVariants().isBackorder())) {
                        rowHasStock = true;
                        break;
                    }
                }
                // INVISIBLE keeps the label's space so the cell matches a neighbour that shows a
                // label. GONE below lets the cell shrink.
                if (rowHasStock) {
                    view.setVisibility(View.INVISIBLE);
                    return;
                }
            }
            view.setVisibility(View.GONE);
        }
    }

    public static void bindRating(ProductOverviewAdapter adapter, LinearLayout starsHolder, ApptonizeRatingBar ratingBar,
                                  TextView ratingsCount, float rating, int count) {
        // The stars holder follows the overview page's isShowReviews setting, but the rating and
        // the count are still set on the views when it is hidden.
        starsHolder.setVisibility(com.bumptech.glide.f_2.C().getOverviewPage().isShowReviews() ? View.VISIBLE : View.GONE);
        ratingBar.setRating(rating);
        // The count uses the formatter's locale, so 12 becomes "(12)" with that locale's digits.
        ratingsCount.setText(String.format(PriceFormatter.getLocale(), "(%d)", Integer.valueOf(count)));
    }

    /**
     * If another product in the same row shows a brand, the space is kept so the row lines up.
     */
    public static void bindBrand(ProductOverviewAdapter adapter, int position, TextView view, String brand) {
        // A brand made only of whitespace counts as missing, in this check and in the row scan
        // below.
        boolean showBrandName = com.bumptech.glide.f_2.C().getOverviewPage().isShowBrandName();
        boolean rowHasBrand = false;
        if (showBrandName && brand != null && !brand.trim().isEmpty()) {
            view.setText(brand);
            view.setVisibility(View.VISIBLE);
        } else {
            // The setting is read again here. When brand display is off, the label is always GONE
            // and no row scan is done.
            if (com.bumptech.glide.f_2.C().getOverviewPage().isShowBrandName() && adapter.getTypeAt(position) != null
                    && adapter.getTypeAt(position).spanCount() > 1) {
                for (Integer index : (ArrayList<Integer>) adapter.getRowPositions(position)) {
                    // Each index from getRowPositions must be a valid position in items. The
                    // cell's own position is included, but its brand was already found blank.
                    Product2 other = (Product2) adapter.items.get(index);
                    if (other != null && other.getBrand() != null && !other.getBrand().trim().isEmpty()) {
                        rowHasBrand = true;
                        break;
                    }
                }
                // Same rule as in bindStock: keep the space if a neighbour shows a brand,
                // otherwise collapse the label.
                if (rowHasBrand) {
                    view.setVisibility(View.INVISIBLE);
                    return;
                }
            }
            view.setVisibility(View.GONE);
        }
    }

    public static RequestOptions buildImageOptions(ProductOverviewAdapter adapter, Context ctx, boolean outOfStock) {
        // A new options object is built on each call. It skips the load animation and caches on
        // disk with DiskCacheStrategy.ALL.
        RequestOptions options = (RequestOptions) ((RequestOptions) new RequestOptions().dontAnimate())
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Out-of-stock images get a color filter using the productImgOutOfStockFilter color.
        // In-stock images get the plain options.
        return outOfStock
                ? (RequestOptions) options.transform(new ColorFilterTransformation(
                        ContextCompat.getColor(ctx, R.color.productImgOutOfStockFilter)))
                : options;
    }

    /**
     * The lookbook and single-column layouts use the larger image, the others the small one.
     */
    public static String imageUrlAt(ProductOverviewAdapter adapter, int position) {
        // The view type is worked out again from the position, so in the mixed style the large
        // cells get the full image and the small cells get the small image. The position must hold
        // a product, because the entry is cast and read directly.
        int viewType = adapter.getItemViewType(position);

        if (viewType == LayoutStyle.LOCAL_OVERVIEW_LOOKBOOK.viewType() ||
                viewType == LayoutStyle.OVERVIEW_1_ROW_1.viewType() ||
                viewType == LayoutStyle.OVERVIEW_1_ROW_2.viewType()) {
            return ((Product2) adapter.items.get(position)).getImgUrl();
        }

        return ((Product2) adapter.items.get(position)).getImgUrlSmall();
    }

    /**
     * While adding to the cart the button text is cleared and the progress indicator is shown instead.
     */
    public static void bindCartButton(ProductOverviewAdapter adapter, Button button, ProgressIndicator cartProgress,
                                      boolean enabled, boolean loading) {
        button.setEnabled(enabled);
        // A disabled button uses the configured disabled text color instead of white.
        button.setTextColor(enabled ? Color.WHITE : AppConfigHelper.getDisabledTextColor(button.getContext()));
        // The label is set only when not loading, so the progress indicator is not drawn over
        // text. Enabled shows "add to cart"; disabled shows the out-of-stock text.
        if (!loading) {
            button.setText(com.bumptech.glide.e_2.f(enabled ? R.string.add_to_cart : R.string.not_in_stock_button));
        } else {
            button.setText("");
        }
        // The indicator's visibility always follows loading, whatever the enabled state.
        cartProgress.setVisibility(!loading ? View.GONE : View.VISIBLE);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        // View type 0 comes from getItemViewType for null entries. Its progress holder is not
        // given the adapter.
        if (viewType == 0)
            return new ProgressHolder(ViewUtils.inflate(parent, R.layout.item_recyclerview_progressbar, parent, false));

        // From here on each branch pairs a layout with a holder class that takes this adapter.
        // onBindViewHolder casts to the same class for the same types, so the two tables must
        // change together or binding fails with a ClassCastException.
        if (viewType == LayoutStyle.OVERVIEW_IMAGELEFT_1.viewType() || viewType == LayoutStyle.OVERVIEW_IMAGELEFT_4.viewType() || viewType == LayoutStyle.OVERVIEW_IMAGELEFT_5.viewType())
            return new ProductViewHolder3(this, ViewUtils.inflate(parent, R.layout.item_product_overview_9, parent, false));
        if (viewType == LayoutStyle.OVERVIEW_IMAGELEFT_2.viewType())
            return new CartItemViewHolder(this, ViewUtils.inflate(parent, R.layout.item_product_overview_11, parent, false));
        if (viewType == LayoutStyle.OVERVIEW_IMAGELEFT_3.viewType())
            return new ProductCartHolder(this, ViewUtils.inflate(parent, R.layout.item_product_overview_10, parent, false));
        if (viewType == LayoutStyle.OVERVIEW_1_ROW_1.viewType() || viewType == LayoutStyle.OVERVIEW_1_ROW_2.viewType() || viewType == LayoutStyle.OVERVIEW_2_ROW_4.viewType() || viewType == LayoutStyle.OVERVIEW_2_ROW_8_DUPLICATE_OF_OVERVIEW_2_ROW_4.viewType() || viewType == LayoutStyle.OVERVIEW_2_ROW_11.viewType())
            return new ProductCardViewHolder2(this, ViewUtils.inflate(parent, R.layout.item_product_overview_6, parent, false));
        if (viewType == LayoutStyle.OVERVIEW_2_ROW_13.viewType())
            return new ProductViewHolder(this, ViewUtils.inflate(parent, R.layout.item_product_overview_12, parent, false));
        if (viewType == LayoutStyle.OVERVIEW_2_ROW_1.viewType() || viewType == LayoutStyle.OVERVIEW_2_ROW_3.viewType() || viewType == LayoutStyle.OVERVIEW_3_ROW_1.viewType())
            return new ProductViewHolder2(this, ViewUtils.inflate(parent, R.layout.item_product_overview_1, parent, false));
        if (viewType == LayoutStyle.OVERVIEW_2_ROW_2.viewType())
            return new ManyPricesProductViewHolder(this, ViewUtils.inflate(parent, R.layout.item_product_overview_5, parent, false));
        if (viewType == LayoutStyle.OVERVIEW_2_ROW_5.viewType())
            return new ProductTitleViewHolder(this,ViewUtils.inflate(parent, R.layout.item_product_overview_4, parent, false));
        if (viewType == LayoutStyle.OVERVIEW_2_ROW_6.viewType())
            return new ProductCompactHolder(this, ViewUtils.inflate(parent, R.layout.item_product_overview_2, parent, false));
        if (viewType == LayoutStyle.OVERVIEW_2_ROW_7.viewType() || viewType == LayoutStyle.OVERVIEW_2_ROW_9_DUPLICATE_OF_OVERVIEW_2_ROW_7.viewType() || viewType == LayoutStyle.OVERVIEW_2_ROW_10.viewType())
            return new ProductCardHolder(this, ViewUtils.inflate(parent, R.layout.item_product_overview_7, parent, false));
        if (viewType == LayoutStyle.OVERVIEW_2_ROW_D1.viewType())
            return new ProductDetailViewHolder(this, ViewUtils.inflate(parent, R.layout.item_product_overview_3, parent, false));
        if (viewType == LayoutStyle.OVERVIEW_3_ROW_2.viewType())
            return new AddToCartViewHolder2(this, ViewUtils.inflate(parent, R.layout.item_product_overview_8, parent, false));
        // The lookbook header gets its own layout here. createHolderForType has no entry for it.
        if (viewType == LayoutStyle.LOCAL_OVERVIEW_LOOKBOOK.viewType())
            return new ImageDescriptionViewHolder(this, ViewUtils.inflate(parent, R.layout.item_product_overview_lookbook, parent, false));

        // An unmapped view type returns a null holder.
        return null;
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        // Only these two holder types get extra handling on recycle. For ProductViewHolder5 it is
        // done for both imageView and extraImage, each using that view's own context. Any other
        // holder is left as it is.
        if (holder instanceof ProductViewHolder5) {
            ProductViewHolder5 holder2 = (ProductViewHolder5) holder;
            com.bumptech.glide.c_2.d(holder2.imageView.getContext()).q(holder2.imageView);
            com.bumptech.glide.c_2.d(holder2.extraImage.getContext()).q(holder2.extraImage);
        } else if (holder instanceof ImageDescriptionViewHolder) {
            ImageDescriptionViewHolder holder2 = (ImageDescriptionViewHolder) holder;
            com.bumptech.glide.c_2.d(holder2.imageView.getContext()).q(holder2.imageView);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder _holder, int position) {
        // The view type is worked out again instead of taken from the holder, so it must match the
        // type used when the holder was created for this position.
        int viewType = getItemViewType(position);
        // Progress rows have nothing to bind.
        if (viewType == 0)
            return;
        // Each branch passes both the position and the resolved view type to the holder, so one
        // holder class can draw several styles that share a layout.
        if (viewType == LayoutStyle.OVERVIEW_IMAGELEFT_1.viewType() || viewType == LayoutStyle.OVERVIEW_IMAGELEFT_4.viewType() || viewType == LayoutStyle.OVERVIEW_IMAGELEFT_5.viewType()) {
            ProductViewHolder3 holder = (ProductViewHolder3) _holder;
            holder.bind(position, viewType);
        } else if (viewType == LayoutStyle.OVERVIEW_IMAGELEFT_2.viewType()) {
            CartItemViewHolder holder = (CartItemViewHolder) _holder;
            holder.bind(position, viewType);
        } else if (viewType == LayoutStyle.OVERVIEW_IMAGELEFT_3.viewType()) {
            ProductCartHolder holder = (ProductCartHolder) _holder;
            holder.bind(position, viewType);
        } else if (viewType == LayoutStyle.OVERVIEW_1_ROW_1.viewType() || viewType == LayoutStyle.OVERVIEW_1_ROW_2.viewType() || viewType == LayoutStyle.OVERVIEW_2_ROW_4.viewType() || viewType == LayoutStyle.OVERVIEW_2_ROW_8_DUPLICATE_OF_OVERVIEW_2_ROW_4.viewType() || viewType == LayoutStyle.OVERVIEW_2_ROW_11.viewType()) {
            ProductCardViewHolder2 holder = (ProductCardViewHolder2) _holder;
            holder.bind(position, viewType);
        } else if (viewType == LayoutStyle.OVERVIEW_2_ROW_13.viewType()) {
            ProductViewHolder holder = (ProductViewHolder) _holder;
            holder.bind(position, viewType);
        } else if (viewType == LayoutStyle.OVERVIEW_2_ROW_1.viewType() || viewType == LayoutStyle.OVERVIEW_2_ROW_3.viewType() || viewType == LayoutStyle.OVERVIEW_3_ROW_1.viewType()) {
            ProductViewHolder2 holder = (ProductViewHolder2) _holder;
            holder.bind(position, viewType);
        } else if (viewType == LayoutStyle.OVERVIEW_2_ROW_2.viewType()) {
            ManyPricesProductViewHolder holder = (ManyPricesProductViewHolder) _holder;
            holder.bind(position, viewType);
        } else if (viewType == LayoutStyle.OVERVIEW_2_ROW_5.viewType()) {
            ProductTitleViewHolder holder = (ProductTitleViewHolder) _holder;
            holder.bind(position, viewType);
        } else if (viewType == LayoutStyle.OVERVIEW_2_ROW_6.viewType()) {
            ProductCompactHolder holder = (ProductCompactHolder) _holder;
            holder.bind(position, viewType);
        } else if (viewType == LayoutStyle.OVERVIEW_2_ROW_7.viewType() || viewType == LayoutStyle.OVERVIEW_2_ROW_9_DUPLICATE_OF_OVERVIEW_2_ROW_7.viewType() || viewType == LayoutStyle.OVERVIEW_2_ROW_10.viewType()) {
            ProductCardHolder holder = (ProductCardHolder) _holder;
            holder.bind(position, viewType);
        } else if (viewType == LayoutStyle.OVERVIEW_2_ROW_D1.viewType()) {
            ProductDetailViewHolder holder = (ProductDetailViewHolder) _holder;
            holder.bind(position, viewType);
        } else if (viewType == LayoutStyle.OVERVIEW_3_ROW_2.viewType()) {
            AddToCartViewHolder2 holder = (AddToCartViewHolder2) _holder;
            holder.bind(position, viewType);
        } else if (viewType == LayoutStyle.LOCAL_OVERVIEW_LOOKBOOK.viewType()) {
            // The lookbook cell is bound here rather than in its holder. It reads the product
            // through the adapter stored in the holder.
            ImageDescriptionViewHolder holder = (ImageDescriptionViewHolder) _holder;
            ProductOverviewAdapter adapter = holder.adapter;
            Product2 target = (Product2) adapter.items.get(position);
            // imageUrlAt returns the full-size URL for the lookbook type. The options are always
            // built as in stock, so no color filter is applied.
            com.bumptech.glide.m_2 request = ((com.bumptech.glide.m_2) com.bumptech.glide.c_2.d(holder.imageView.getContext())
                    .v(imageUrlAt(adapter, position))
                    .k())
                    .O_2(buildImageOptions(adapter, holder.imageView.getContext(), false));
            // The result goes to a ScaledImageTarget set to FIT_CENTER.
            request.S(new ScaledImageTarget(holder.imageView, ImageView.ScaleType.FIT_CENTER), request);
            // A null or blank full title hides the description view, so a recycled holder does not
            // keep an earlier product's text.
            if (target.getFullTitle() == null || target.getFullTitle().trim().isEmpty()) {
                holder.descriptionText.setVisibility(View.GONE);
            } else {
                holder.descriptionText.setText(TextFormatter.format(target.getFullTitle()));
                holder.descriptionText.setVisibility(View.VISIBLE);
            }
        }

    }

    @Nullable
    public LayoutStyle getTypeAt(int position) {
        // Mirrors getItemViewType step for step but returns the LayoutStyle itself, or null for
        // progress rows. The title, stock, brand and row helpers read spanCount from it, so any
        // change in how view types are chosen must be made in both methods.
        if (items.get(position) == null) return null;

        if (hasLookbookHeader && position == 0) return LayoutStyle.LOCAL_OVERVIEW_LOOKBOOK;

        // For the mixed style this returns the style of the cell itself, not OVERVIEW_S_ROW_1. Its
        // spanCount is what the helpers see for these cells.
        if (overviewType == LayoutStyle.OVERVIEW_S_ROW_1)
            return isLeftColumn(position) ? LayoutStyle.OVERVIEW_1_ROW_1 :
                    LayoutStyle.OVERVIEW_2_ROW_7;

        return overviewType;
    }
}
