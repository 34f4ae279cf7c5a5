/*
 * Holds a header row with a title, a subtitle, a colored line and a divider. Colors are applied
 * once, at construction: the line takes the main color, and both the container and the title take
 * the background color. Row clicks go to an ActionClickListener with code 22.
 */
package app.clicks;

import android.view.View;
import android.widget.LinearLayout;

import app.briritia.briritia.R;
import app.briritia.briritia.app.widget.LayoutedTextView;

import app.core.AppConfigHelper;

import app.ui.adapter.ActionClickListener;

import recycler.BaseViewHolder;

public final class HeaderTitleSubtitleViewHolder extends BaseViewHolder {
  public final HomeAdapter listener;
  public final LayoutedTextView subtitle;
  public final LayoutedTextView title;
  public final View divider;

  public HeaderTitleSubtitleViewHolder(HomeAdapter listener, View v) {
    super(v);
    this.listener = listener;
    // The container and line stay local because they are styled here and not touched again; the
    // title, subtitle and divider are kept in fields for binding.
    LinearLayout headerContainer = (LinearLayout) v.findViewById(R.id.header_container_3);
    View headerLine = v.findViewById(R.id.header_line_3);
    title = (LayoutedTextView) v.findViewById(R.id.header_title_3);
    subtitle = (LayoutedTextView) v.findViewById(R.id.header_subtitle_3);
    divider = v.findViewById(R.id.header_divider_3);
    headerContainer.setBackgroundColor(AppConfigHelper.getBackgroundColor(headerContainer.getContext()));
    headerLine.setBackgroundColor(AppConfigHelper.getMainColor(headerLine.getContext()));
    title.setBackgroundColor(AppConfigHelper.getBackgroundColor(title.getContext()));
    v.setOnClickListener(new ActionClickListener(this, 22));
  }
}
