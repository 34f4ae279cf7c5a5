/*
 * Binds a content block item that has an image and one bold title. Construction applies the
 * adapter's text color when it is set, a bold second-level typeface, the configured background
 * color behind the image and a click listener with code 12. bindImage runs the superclass binding
 * and then sets the title from the item's text2.
 */
package app.clicks;

import android.view.View;
import android.widget.TextView;

import app.briritia.briritia.R;
import app.briritia.briritia.app.model.gson.startup.ContentBlock;

import app.core.AppConfigHelper;

import app.ui.adapter.ActionClickListener;

import fonts.FontLevel;
import fonts.FontUtils;
import fonts.FontWeight;

public final class TitleLineViewHolder extends ProductImageHolder {
  public final ContentBlockAdapter blockAdapter;
  public final TextView titleView;

  public TitleLineViewHolder(ContentBlockAdapter adapter, View itemView) {
    super(adapter, itemView);
    this.blockAdapter = adapter;
    titleView = (TextView) itemView.findViewById(R.id.title);
    if (adapter.textColor != null) {
      titleView.setTextColor(adapter.textColor);
    }
    // image is inherited from ProductImageHolder and is already available, because super(adapter,
    // itemView) runs first.
    image.setBackgroundColor(AppConfigHelper.getBackgroundColor(image.getContext()));
    titleView.setTypeface(FontUtils.getTypeface(FontWeight.BOLD, FontLevel.SECOND));
    itemView.setOnClickListener(new ActionClickListener(this, 12));
  }

  @Override
  public void bindImage(final int position, final int rowType) {
    super.bindImage(position, rowType);
    ContentBlock item = blockAdapter.items.get(position);
    titleView.setText(item.getText2());
  }
}
