/*
 * Binds a content block item that has an image and one semi-bold title, set from the item's text2
 * after the superclass binding. Construction applies the adapter's text color when it is set, plus
 * a click listener with code 13.
 */
package app.clicks;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import app.briritia.briritia.R;
import app.briritia.briritia.app.model.gson.startup.ContentBlock;
import app.briritia.briritia.app.model.gson.startup.HomeRowType;

import app.ui.adapter.ActionClickListener;

import fonts.FontUtils;
import fonts.FontWeight;

public final class TitleViewHolder extends ProductImageHolder {
  public final ContentBlockAdapter blockAdapter;
  public final TextView titleView;

  public TitleViewHolder(ContentBlockAdapter adapter, View itemView) {
    super(adapter, itemView);
    this.blockAdapter = adapter;
    titleView = (TextView) itemView.findViewById(R.id.title);
    if (adapter.textColor != null) {
      titleView.setTextColor(adapter.textColor);
    }
    titleView.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
    itemView.setOnClickListener(new ActionClickListener(this, 13));
  }

  @Override
  public void bindImage(final int position, final int rowType) {
    super.bindImage(position, rowType);
    ContentBlock item = blockAdapter.items.get(position);
    // Only ROW_2_9 sets the title to 18sp; other row types keep whatever size the view already
    // has.
    if (rowType == HomeRowType.ROW_2_9.viewType()) {
      titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    }
    titleView.setText(item.getText2());
  }

}
