/*
 * Holds a header row with a title, a colored line and a divider, and keeps the title and divider
 * in public fields for later binding. The line is colored only here, in the main color, while the
 * container takes the background color. Row clicks go to an ActionClickListener with code 23.
 */
package app.clicks;

import android.view.View;
import android.widget.LinearLayout;

import app.briritia.briritia.R;
import app.briritia.briritia.app.widget.LayoutedTextView;

import app.core.AppConfigHelper;

import app.ui.adapter.ActionClickListener;

import recycler.BaseViewHolder;

public final class HeaderTitleLineViewHolder extends BaseViewHolder {
  public final HomeAdapter listener;
  public final LayoutedTextView title;
  public final View divider;

  public HeaderTitleLineViewHolder(HomeAdapter listener, View v) {
    super(v);
    this.listener = listener;
    LinearLayout headerContainer = (LinearLayout) v.findViewById(R.id.header_container_4);
    title = (LayoutedTextView) v.findViewById(R.id.header_title_4);
    View headerLine = v.findViewById(R.id.header_line_4);
    divider = v.findViewById(R.id.header_divider_4);
    headerContainer.setBackgroundColor(AppConfigHelper.getBackgroundColor(headerContainer.getContext()));
    headerLine.setBackgroundColor(AppConfigHelper.getMainColor(headerLine.getContext()));
    v.setOnClickListener(new ActionClickListener(this, 23));
  }
}
