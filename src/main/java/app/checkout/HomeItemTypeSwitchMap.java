package app.checkout;

import android.content.Intent;
import android.view.View;

import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.activity.SortByActivity;
import app.ui.ProductListFragment;

import filters.BrandFilterHost;

/**
 * The sort and filter buttons of a product list's sort and filter bar (SortFilterViewHolder), one
 * kind per button of each bar style: kinds 0, 1, 3, 5, 8, 10, 12 and 14 open the sorting choice,
 * kinds 2, 4, 6, 7, 9, 11, 13 and 15 the filters, for the product list the bar belongs to.
 */
public final class HomeItemTypeSwitchMap implements View.OnClickListener {

    public final SortFilterViewHolder holder;
    public final int kind;

    public HomeItemTypeSwitchMap(SortFilterViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ProductListFragment fragment = (ProductListFragment) ((BrandFilterHost) holder.presenter).activity;
        MainActivity activity = (MainActivity) fragment.E();
        if (activity == null) {
            return;
        }
        switch (kind) {
            case 0:
            case 1:
            case 3:
            case 5:
            case 8:
            case 10:
            case 12:
            case 14: {
                // Request 2 returns the chosen sorting to MainActivity.onActivityResult.
                Intent intent = new Intent(activity, SortByActivity.class);
                intent.putExtra(SortByActivity.KEY_SELECTED_SORTING, fragment.sortingType);
                intent.putExtra("pageType", fragment.pageType);
                activity.startActivityForResult(intent, 2);
                return;
            }
            default:
                activity.openFilters(fragment.previewType, fragment.pageType);
        }
    }
}
