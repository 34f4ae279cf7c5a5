/*
 * Holds a header row made of an image, a title, a spacer and a divider. The views are looked up
 * once at construction and kept in public fields so they can be bound later. The container takes
 * the configured background color, and clicks on the whole row go to an ActionClickListener with
 * code 21.
 */
package app.clicks;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import app.briritia.briritia.R;
import app.briritia.briritia.app.widget.LayoutedTextView;

import app.core.AppConfigHelper;

import app.ui.adapter.ActionClickListener;

import recycler.BaseViewHolder;

public final class HeaderImageTitleViewHolder extends BaseViewHolder {
  public final HomeAdapter listener;
  public final LayoutedTextView headerTitle;
  public final ImageView headerImage;
  public final View divider;
  public final Space placeholder;

  public HeaderImageTitleViewHolder(HomeAdapter listener, View v) {
    super(v);
    this.listener = listener;
    LinearLayout headerContainer = (LinearLayout) v.findViewById(R.id.header_container_2);
    headerImage = (ImageView) v.findViewById(R.id.header_image_2);
    headerTitle = (LayoutedTextView) v.findViewById(R.id.header_title_2);
    placeholder = (Space) v.findViewById(R.id.placeholder_2);
    divider = v.findViewById(R.id.header_divider_2);
    headerContainer.setBackgroundColor(AppConfigHelper.getBackgroundColor(headerContainer.getContext()));
    v.setOnClickListener(new ActionClickListener(this, 21));
  }
}
