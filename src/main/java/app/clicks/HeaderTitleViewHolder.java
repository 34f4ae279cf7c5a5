/*
 * Holds a header row with an image, a title, a subtitle, a spacer and a divider, all looked up
 * once at construction. headerContainer, titleView and subtitleView are public because
 * LineCountCheck reads the two text views' line counts through this holder, and
 * HeaderMinHeightTask sets the container's minimum height through it. The container takes the
 * configured background color, and row clicks go to an ActionClickListener with code 20.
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

public final class HeaderTitleViewHolder extends BaseViewHolder {
  public final HomeAdapter listener;
  public final LinearLayout headerContainer;
  public final LayoutedTextView titleView;
  public final LayoutedTextView subtitleView;
  public final ImageView headerImage;
  public final LinearLayout titleContainer;
  public final View divider;
  public final Space placeholder;

  public HeaderTitleViewHolder(HomeAdapter listener, View v) {
    super(v);
    this.listener = listener;
    // findViewById returns null when an id is absent from the inflated layout, and background
    // setup below would then throw.
    this.headerContainer = (LinearLayout) v.findViewById(R.id.header_container_1);
    this.titleContainer = (LinearLayout) v.findViewById(R.id.header_title_container_1);
    this.headerImage = (ImageView) v.findViewById(R.id.header_image_1);
    this.titleView = (LayoutedTextView) v.findViewById(R.id.header_title_1);
    this.subtitleView = (LayoutedTextView) v.findViewById(R.id.header_subtitle_1);
    this.placeholder = (Space) v.findViewById(R.id.placeholder_1);
    this.divider = v.findViewById(R.id.header_divider_1);
    headerContainer.setBackgroundColor(AppConfigHelper.getBackgroundColor(headerContainer.getContext()));
    v.setOnClickListener(new ActionClickListener(this, 20));
  }
}
