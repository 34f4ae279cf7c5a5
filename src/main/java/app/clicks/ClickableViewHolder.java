/*
 * A holder whose bindImage adds nothing to ProductImageHolder's; its only own behavior is sending
 * clicks on the item view to an ActionClickListener built with this holder and code 9.
 */
package app.clicks;

import android.view.View;

import app.ui.adapter.ActionClickListener;

public final class ClickableViewHolder extends ProductImageHolder {
  public final ContentBlockAdapter blockAdapter;

  public ClickableViewHolder(ContentBlockAdapter adapter, View itemView) {
    super(adapter, itemView);
    this.blockAdapter = adapter;
    itemView.setOnClickListener(new ActionClickListener(this, 9));
  }

  @Override
  public void bindImage(final int position, final int rowType) {
    super.bindImage(position, rowType);
  }
}
