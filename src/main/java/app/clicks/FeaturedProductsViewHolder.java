/*
 * Keeps the nested RecyclerView of a featured-products row plus its HomeAdapter. The
 * ProductAdapter field starts null and is read by ContentSpanSizeLookup kind 1, while
 * ScrollPositionListener mode 0 reads the recycler view and host.
 */
package app.clicks;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.briritia.briritia.R;

import app.productoption.ProductAdapter;

import k2.i1_2;

public final class FeaturedProductsViewHolder extends recycler.BaseViewHolder {
    public final HomeAdapter host;
    public final RecyclerView recyclerView;
    public ProductAdapter adapter;


    public FeaturedProductsViewHolder(HomeAdapter homeAdapter, View view) {
        super(view);
        this.host = homeAdapter;
        LinearLayout linearLayout = (LinearLayout)view.findViewById(R.id.featured_products_recyclerview_container);
       recyclerView = (RecyclerView)view.findViewById(R.id.recyclerview);
    }
}
