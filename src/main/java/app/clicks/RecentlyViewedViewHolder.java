/*
 * Holds the recently viewed products section: a header with a fixed title and a "more" link, plus
 * a RecyclerView. Both texts are set from e_2.f applied to string resource ids. Only the "more"
 * link gets a click listener, with code 24. productAdapter is the one non-final field, so it can
 * be assigned after construction.
 */
package app.clicks;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.briritia.briritia.R;

import app.productoption.ProductAdapter;

import app.ui.adapter.ActionClickListener;

import com.bumptech.glide.e_2;

import recycler.BaseViewHolder;

import fonts.FontUtils;
import fonts.FontWeight;

public final class RecentlyViewedViewHolder extends BaseViewHolder {
  public final HomeAdapter listener;
  public final RecyclerView recyclerView;
  public final RelativeLayout header;
  public ProductAdapter productAdapter;
  public final TextView title;

  public RecentlyViewedViewHolder(HomeAdapter listener, View v) {
    super(v);
    this.listener = listener;
    LinearLayout containerView = (LinearLayout) v.findViewById(R.id.recently_viewed_products_container);
    this.header = (RelativeLayout) v.findViewById(R.id.header);
    this.title = (TextView) v.findViewById(R.id.title);
    TextView moreTitle = (TextView) v.findViewById(R.id.more_title);
    this.recyclerView = (RecyclerView) v.findViewById(R.id.recyclerview);
    title.setText(e_2.f(R.string.recently_viewed));
    moreTitle.setText(e_2.f(R.string.more));
    moreTitle.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
    moreTitle.setOnClickListener(new ActionClickListener(this, 24));
  }
}
