/*
 * Click handler for SortByFragment. Kind 0 runs back handling on sortListener, which must be a
 * SortByActivity. Any other kind resets the sort list so that the MOSTVIEWED option is the checked
 * one.
 */
package app.ui;

import android.view.View;

import app.briritia.briritia.app.activity.SortByActivity;
import app.briritia.briritia.app.model.SortOption;

import app.ui.adapter.ItemAdapter;
import shop.api.SortingType;

public final class SortByClickListener implements View.OnClickListener {
    public final int kind;
	public final SortByFragment owner;

    public SortByClickListener(SortByFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        SortByFragment fragment = this.owner;
        switch (this.kind) {
            case 0:
                ((SortByActivity) fragment.sortListener).onBackPressed();
                return;
            default:
            	// 遍历把浏览最多的设置为选中
                ItemAdapter sortAdapter = fragment.sortAdapter;
                int i = 0;
                // One pass over all items: each MOSTVIEWED option is checked and its index saved
                // as selectedPosition, and every other checked option is unchecked. With several
                // MOSTVIEWED entries the last index wins; with none, selectedPosition keeps its
                // previous value.
                while (i < sortAdapter.items.size()) {
                    if (((SortOption) sortAdapter.items.get(i)).getSortingType() == SortingType.MOSTVIEWED) {
                        ((SortOption) sortAdapter.items.get(i)).setChecked(true);
                        // 设置选中的
                        sortAdapter.selectedPosition = i;
                    } else if (((SortOption) sortAdapter.items.get(i)).isChecked()) {
                        ((SortOption) sortAdapter.items.get(i)).setChecked(false);
                    }
                    i++;
                }
                sortAdapter.notifyDataSetChanged();
        }
    }
}
