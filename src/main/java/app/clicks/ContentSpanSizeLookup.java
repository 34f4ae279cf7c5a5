/*
 * Computes the span count for grid position n, with kind choosing how owner is read: 0 a
 * ContentBlocksViewHolder, 1 a FeaturedProductsViewHolder, any other value a ProductListFragment.
 * Each branch asks the matching adapter for the view type at n and otherwise falls back to 1 span.
 * Owner must match kind, since every branch casts it unchecked.
 */
package app.clicks;

import app.ui.ProductListFragment;

import app.productoption.ProductAdapter;

import app.ui.adapter.ProductOverviewAdapter;

import app.briritia.briritia.app.model.gson.startup.ContentBlock;
import app.briritia.briritia.app.model.gson.startup.LayoutStyle;

import k2.u_2;

public final class ContentSpanSizeLookup
        extends u_2 {

    public final Object owner;
    public final int kind;


    public ContentSpanSizeLookup(int kind,  Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
/** @noinspection deprecation*/
@Override
    public final int c(int n) {
        int cnt = 1;
        switch (this.kind) {
            case 0: {
                ContentBlocksViewHolder v = (ContentBlocksViewHolder)this.owner;
                ContentBlockAdapter a = v.adapter;
                int vt = a.c(n);
                // View type 0 keeps one span; other types take the span size of the block's own
                // style.
                if (vt != 0) {
                    cnt =
                    ((ContentBlock) a.items.get(n)).getContentBlockStyle().spanSize();
                }
                return cnt;
            }
            case 1: {
                FeaturedProductsViewHolder v = (FeaturedProductsViewHolder)this.owner;
                ProductAdapter a = v.adapter;
                int vt = a.c(n);
                int varCnt;
                // Only view type 1 widens, to the span count ProductAdapter derives from the
                // adapter's section.
                if (vt == 1) {
                    varCnt = ProductAdapter.getSpanCount(a.section);
                    cnt = varCnt;
                }
                return cnt;
            }
            default: {
                ProductListFragment v = (ProductListFragment)this.owner;
                // An empty products adapter returns 1 without asking for view types.
                if (v.productsAdapter.a() != 0) {
                    ProductOverviewAdapter p2 =v.productsAdapter;
                    int vt = p2.c(n);
                    // View type 0, or position 0 when a lookbook header is present, takes the
                    // overview layout's span count; with a header, n = 0 uses
                    // overviewType.spanCount() whatever its view type.
                    if (vt == 0 || p2.hasLookbookHeader
                            && n == 0) {
                        cnt = p2.overviewType.spanCount();
                    } else if (p2.overviewType == LayoutStyle.OVERVIEW_S_ROW_1) {
                        boolean q3 = p2.isLeftColumn(n);
                        LayoutStyle s= null;
                        if (q3) {
                            s = LayoutStyle.OVERVIEW_2_ROW_7;
                        } else {
                            s = LayoutStyle.OVERVIEW_1_ROW_1;
                        }
                        cnt = s.spanCount();
                    }
                }
                return cnt;
            }
        }
    }
}
