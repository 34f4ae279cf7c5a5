/*
 * Binds a content block item that has an image and one title whose text and visibility depend on
 * the row type. Construction applies the adapter's text color when it is set, the regular typeface
 * and a click listener with code 11. bindImage lets the superclass bind first and then adjusts the
 * title. For ROW_2_13_DEMO it also starts its own image request and keeps the title hidden until
 * GlideLoadListener reveals it.
 */
package app.clicks;

import android.view.View;
import android.widget.TextView;

import app.briritia.briritia.R;
import app.briritia.briritia.app.model.gson.startup.ContentBlock;
import app.briritia.briritia.app.model.gson.startup.HomeRowType;

import app.ui.adapter.ActionClickListener;

import com.bumptech.glide.c_2;
import com.bumptech.glide.m_2;

import fonts.FontUtils;
import fonts.FontWeight;

public final class ImageTitleViewHolder extends ProductImageHolder {
  public final ContentBlockAdapter blockAdapter;
  public final TextView titleView;

  public ImageTitleViewHolder(ContentBlockAdapter adapter, View itemView) {
    super(adapter, itemView);
    this.blockAdapter = adapter;
    titleView = (TextView) itemView.findViewById(R.id.title);
    // When textColor is null, the title keeps the color set in the layout.
    if (adapter.textColor != null) {
      titleView.setTextColor(adapter.textColor);
    }
    titleView.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
    itemView.setOnClickListener(new ActionClickListener(this, 11));
  }

  @Override
  public void bindImage(final int position, final int rowType) {
    super.bindImage(position, rowType);
    ContentBlockAdapter adapter = blockAdapter;
    ContentBlock item = adapter.items.get(position);
    // The title shows only when text1 has non-blank content: null, "" or "  " hide it with GONE,
    // so it takes no space.
    if (rowType == HomeRowType.ROW_1_16.viewType()) {
      titleView.setVisibility(item.getText1() == null || item.getText1().trim().isEmpty() ?
        View.GONE : View.VISIBLE);
      titleView.setText(item.getText1());
    } else if (rowType == HomeRowType.ROW_2_2.viewType() || rowType == HomeRowType.ROW_2_3.viewType()
      || rowType == HomeRowType.ROW_2_4.viewType()
      || rowType == HomeRowType.ROW_2_5.viewType() || rowType == HomeRowType.ROW_2_6.viewType()
      || rowType == HomeRowType.ROW_2_7.viewType()
      || rowType == HomeRowType.ROW_2_11.viewType()) {
      titleView.setText(item.getText2());
      // Only ROW_2_11 caps the title at 3 lines. Row types that match no branch here keep the
      // title exactly as it was.
      if (rowType == HomeRowType.ROW_2_11.viewType()) {
        titleView.setMaxLines(3);
      }
    } else if (rowType == HomeRowType.ROW_2_13_DEMO.viewType()) {
      // INVISIBLE, unlike GONE, keeps the title's space while the request runs; GlideLoadListener
      // makes it visible after either success or failure.
      titleView.setVisibility(View.INVISIBLE);
      // GIF videos are loaded as animations, anything else as a plain image
      if (item.getVideoUrl() != null && item.getVideoUrl().trim().toLowerCase().endsWith(".gif")) {
        // The URL is trimmed and lowercased before the check, so " clip.GIF " takes this animated
        // path; the listener gets flag 0 here and 1 on the other path.
        m_2 requestBuilder = c_2.d(image.getContext())
          .p()
          .W(item.getVideoUrl())
          .T(new GlideLoadListener(this, item, 0));
        item.getHomeNumber();
        requestBuilder.O_2(ContentBlockAdapter.createRequestOptions(adapter, rowType)).R(image);
      } else {
        // Large-image rows load getImgUrl and other rows load getImgUrlSmall. Both paths apply the
        // adapter's request options for this row type before loading into image.
        m_2 requestBuilder = c_2.d(image.getContext())
          .v(ContentBlockAdapter.isLargeImageRow(rowType) ? item.getImgUrl() : item.getImgUrlSmall())
          .T(new GlideLoadListener(this, item, 1));
        item.getHomeNumber();
        requestBuilder.O_2(ContentBlockAdapter.createRequestOptions(adapter, rowType)).R(image);
      }
    }
  }
}
