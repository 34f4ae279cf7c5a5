/*
 * Binds a content block item that has an image, a bold title from text1 and a regular subtitle
 * from text2, and adjusts margins, visibility and styling by row type. Construction applies the
 * adapter's text color to both views when it is set, plus a click listener with code 10. bindImage
 * runs the superclass binding, then the row-type branches, and sets both texts last so every row
 * type receives them, whether shown or hidden.
 */
package app.clicks;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.briritia.briritia.R;
import app.briritia.briritia.app.model.gson.startup.ContentBlock;
import app.briritia.briritia.app.model.gson.startup.HomeRowType;

import app.receiver.ColorLoader;

import app.ui.adapter.ActionClickListener;

import com.bumptech.glide.f_2;

import fonts.FontUtils;
import fonts.FontWeight;

public final class TitleSubtitleViewHolder extends ProductImageHolder {
  public final ContentBlockAdapter blockAdapter;
  public final TextView titleView;
  public final TextView subtitleView;

  public TitleSubtitleViewHolder(ContentBlockAdapter adapter, View itemView) {
    super(adapter, itemView);
    this.blockAdapter = adapter;
    titleView = (TextView) itemView.findViewById(R.id.title);
    subtitleView = (TextView) itemView.findViewById(R.id.subtitle);
    if (adapter.textColor != null) {
      titleView.setTextColor(adapter.textColor);
      subtitleView.setTextColor(adapter.textColor);
    }
    titleView.setTypeface(FontUtils.getTypeface(FontWeight.BOLD));
    subtitleView.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
    itemView.setOnClickListener(new ActionClickListener(this, 10));
  }

  @Override
  public void bindImage(final int position, final int rowType) {
    super.bindImage(position, rowType);
    ContentBlock item = blockAdapter.items.get(position);
    // These five row types get a vertical margin around the image container: the value f_2.c
    // returns for 8.0F at top and bottom, and 0 at the sides.
    if (rowType == HomeRowType.ROW_1_1.viewType() || rowType == HomeRowType.ROW_1_4.viewType()
      || rowType == HomeRowType.ROW_1_10_DEMO.viewType()
      || rowType == HomeRowType.ROW_1_11_DEMO.viewType() || rowType == HomeRowType.ROW_1_17.viewType()) {
      ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) imageContainer.getLayoutParams();
      params.setMargins(0, (int) f_2.c(8.0F), 0, (int) f_2.c(8.0F));
      imageContainer.setLayoutParams(params);
    }
    // For these rows only the title's visibility follows text1, where null or blank hides it, and
    // the subtitle keeps its current visibility; the title's background becomes
    // transparentBackgroundLine.
    if (rowType == HomeRowType.ROW_1_4.viewType() || rowType == HomeRowType.ROW_1_17.viewType()) {
      titleView.setVisibility(item.getText1() == null || item.getText1().trim().isEmpty() ?
        View.GONE : View.VISIBLE);
      titleView.setBackgroundColor(ColorLoader.getColor(titleView.getContext(), R.color.transparentBackgroundLine));
      if (rowType == HomeRowType.ROW_1_17.viewType()) {
        // A shadow with zero radius removes the text shadow layer from both views.
        titleView.setShadowLayer(0, 0, 0, Color.TRANSPARENT);
        subtitleView.setShadowLayer(0, 0, 0, Color.TRANSPARENT);
      }
    } else if (rowType == HomeRowType.ROW_1_5.viewType() || rowType == HomeRowType.ROW_1_6_DUPLICATE_OF_ROW_1_5.viewType()) {
      // Adds 5dp of extra line spacing, converted to pixels by display density (15px at density
      // 3); a multiplier of 1 leaves the normal spacing otherwise unchanged.
      titleView.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, titleView.getContext().getResources().getDisplayMetrics()), 1);
    } else if (rowType == HomeRowType.ROW_1_10_DEMO.viewType() || rowType == HomeRowType.ROW_1_11_DEMO.viewType()) {
      // Both texts are still set below but stay hidden, so these rows show only the image.
      titleView.setVisibility(View.GONE);
      subtitleView.setVisibility(View.GONE);
    } else {
      // Any other row type, including ROW_1_1, shows both views.
      titleView.setVisibility(View.VISIBLE);
      subtitleView.setVisibility(View.VISIBLE);
    }
    titleView.setText(item.getText1());
    subtitleView.setText(item.getText2());
  }
}
