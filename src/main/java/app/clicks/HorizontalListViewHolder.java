/*
 * Prepares a row that holds a horizontal RecyclerView. The start padding follows the home page
 * margin setting, item animations are turned off, a non-reversed horizontal LinearLayoutManager is
 * installed, and a SpacingDecoration is added. All of this runs once per holder, so rebinding the
 * row never adds a second decoration.
 */
package app.clicks;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.briritia.briritia.R;
import app.briritia.briritia.app.model.gson.startup.MarginType;

import com.bumptech.glide.f_2;

import recycler.BaseViewHolder;

import decoration.DividerStyle;
import decoration.SpacingDecoration;

public final class HorizontalListViewHolder extends BaseViewHolder {
  public final ContentBlockAdapter adapter;
  public final RecyclerView recyclerView;

  public HorizontalListViewHolder(ContentBlockAdapter adapter, View itemView) {
    super(itemView);
    this.adapter = adapter;
    ConstraintLayout recyclerContainer = (ConstraintLayout) itemView.findViewById(R.id.recyclerview_container);
    this.recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerview);
    // With MARGIN_2 the list starts flush with the start edge. Any other value indents it by
    // activity_horizontal_margin, truncated to whole pixels.
    if (f_2.C().getHomePage().getMargins() == MarginType.MARGIN_2) {
      recyclerView.setPaddingRelative(0, recyclerView.getPaddingTop(),
        recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
    } else {
      recyclerView.setPaddingRelative((int) recyclerView.getResources().getDimension(R.dimen.activity_horizontal_margin),
        recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
    }
    // With a null animator, item changes appear at once instead of through the default change
    // animation.
    recyclerView.setItemAnimator(null);
    recyclerView.getContext();
    // 0 is the horizontal orientation
    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
    Context context = recyclerView.getContext();
    DividerStyle dividerStyle = DividerStyle.DIVIDER_2;
    int size = dividerStyle.color;
    float inset = dividerStyle.inset;
    recyclerView.addItemDecoration(new SpacingDecoration(context, size, inset, inset));
  }
}
