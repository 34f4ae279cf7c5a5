package options;

import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.SortByActivity;
import app.briritia.briritia.app.model.SortOption;

import shop.api.SortingType;

import java.util.ArrayList;

/**
 * The sort orders offered on the sort page, in the order of SortingType, with the page's current
 * sort order checked.
 */
public final class AvailableSortingOptions extends ArrayList<SortOption> {

    public AvailableSortingOptions(SortByActivity activity) {
        for (SortingType type : SortingType.values()) {
            add(new SortOption(com.bumptech.glide.e_2.f(titleOf(type)), type, type == activity.sortingType));
        }
    }

    private static int titleOf(SortingType type) {
        return type == SortingType.NEWEST ? R.string.sorting_type_newest : R.string.sorting_type_mostviewed;
    }
}
