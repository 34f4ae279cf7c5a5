/*
 * Builds and wires a sort and filter bar, choosing one of the SortFilterType variants SORTFILTER_1
 * to SORTFILTER_8. The constructor does all the work in a fixed order: inflate the variant's
 * layout into the regular or the category parent, look up its views by variant-specific ids, style
 * icons and background, then set texts, fonts, dividers and click listeners. Each later step uses
 * the fields bound in the lookup step, so a variant must bind every view its later cases touch.
 * setItemCount may be called afterwards and only changes anything for the variant that binds a
 * count title.
 */
package app.checkout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.briritia.briritia.R;
import app.briritia.briritia.app.model.gson.startup.SortFilterType;

import app.core.AppConfigHelper;
import com.bumptech.glide.e_2;
import filters.BrandFilterHost;
import fonts.FontUtils;
import fonts.FontWeight;
import format.PriceFormatter;
import helpers.SnackbarHelper;
import decoration.DividerStyle;
import text.StringUtils;

public final class SortFilterViewHolder {

    /**
     * Handed to every HomeItemTypeSwitchMap built below; it is assigned before the early return,
     * so it is set even when no view is built.
     */
    public final BrandFilterHost presenter;

    /**
     * These view fields stay null when the constructor returns early, and each variant binds only
     * a subset of them, so any code that reads them must allow for null.
     */
    public ViewGroup sortFilterContainer;
    public ViewGroup sortContainer, filtersContainer;
    public TextView sortTitle, filtersTitle;
    public TextView categoryTitle, categoryItemsCountTitle;
    public ImageButton sortIcon, filtersIcon;

    /**
     * Reads five fields of the argument: b and c as the regular and category parent layouts, d as
     * the variant, e as the click host, and a as a flag that suppresses building.
     */
    public SortFilterViewHolder(androidx.emoji2.text.x_2 distDTO) {

        final ViewGroup parentLayout = (ViewGroup) distDTO.b;
        final ViewGroup parentCategoryLayout = (ViewGroup) distDTO.c;
        final SortFilterType sortFilterType = (SortFilterType) distDTO.d;
        this.presenter = (BrandFilterHost) distDTO.e;
        final boolean skip = distDTO.a;

        // With variant SORTFILTER_1 or the flag set, nothing is inflated or bound and every view
        // field stays null. A null variant passes this check and then throws NullPointerException
        // at the first switch.
        if(sortFilterType == SortFilterType.SORTFILTER_1 || skip) return;

        // The SORTFILTER_5 variant is placed in the category layout instead of the regular one
        final boolean isCategorySortFilter = sortFilterType == SortFilterType.SORTFILTER_5;
        // Only SORTFILTER_5 goes into the category parent; every later lookup uses the same
        // choice, so the views are searched where they were added.
        final ViewGroup currentParentLayout = isCategorySortFilter ? parentCategoryLayout : parentLayout;

        View v = null;

        // Each variant inflates its own item_sort_filter layout; the casts require the layout root
        // to be a LinearLayout, or a ConstraintLayout for SORTFILTER_3.
        switch (sortFilterType) {
            case SORTFILTER_1:
                v = (LinearLayout) StringUtils.inflate(currentParentLayout, R.layout.item_sort_filter_1, null);
                break;
            case SORTFILTER_2:
                v = (LinearLayout) StringUtils.inflate(currentParentLayout, R.layout.item_sort_filter_2, null);
                break;
            case SORTFILTER_3:
                v = (ConstraintLayout) StringUtils.inflate(currentParentLayout, R.layout.item_sort_filter_3, null);
                break;
            case SORTFILTER_4:
                v = (LinearLayout) StringUtils.inflate(currentParentLayout, R.layout.item_sort_filter_4, null);
                break;
            case SORTFILTER_5:
                v = (LinearLayout) StringUtils.inflate(currentParentLayout, R.layout.item_sort_filter_5, null);
                break;
            case SORTFILTER_6:
                v = (LinearLayout) StringUtils.inflate(currentParentLayout, R.layout.item_sort_filter_6, null);
                break;
            case SORTFILTER_7:
                v = (LinearLayout) StringUtils.inflate(currentParentLayout, R.layout.item_sort_filter_7, null);
                break;
            case SORTFILTER_8:
                v = (LinearLayout) StringUtils.inflate(currentParentLayout, R.layout.item_sort_filter_8, null);
                break;
        }

        // v stays null only when no case matched, and then nothing is added.
        if (v != null) currentParentLayout.addView(v);

        // Lookups search the whole parent, not just the inflated view, so each id must not appear
        // elsewhere in that parent, since findViewById returns the first match it meets.
        final View parentView = sortFilterType == SortFilterType.SORTFILTER_5 ? parentCategoryLayout : parentLayout;

        // Variants bind different sets: SORTFILTER_4 binds only the container and the two icons,
        // SORTFILTER_8 binds containers and titles but no icons, and only SORTFILTER_3 binds the
        // category title and count.
        switch (sortFilterType) {
            case SORTFILTER_1:
                sortFilterContainer = parentView.findViewById(R.id.sort_filter_container_1);
                sortContainer = parentView.findViewById(R.id.sort_container_1);
                sortTitle = parentView.findViewById(R.id.sort_title_1);
                sortIcon = parentView.findViewById(R.id.sort_icon_1);
                filtersContainer = parentView.findViewById(R.id.filters_container_1);
                filtersTitle = parentView.findViewById(R.id.filters_title_1);
                filtersIcon = parentView.findViewById(R.id.filters_icon_1);
                break;
            case SORTFILTER_2:
                sortFilterContainer = parentView.findViewById(R.id.sort_filter_container_2);
                sortContainer = parentView.findViewById(R.id.sort_container_2);
                sortTitle = parentView.findViewById(R.id.sort_title_2);
                sortIcon = parentView.findViewById(R.id.sort_icon_2);
                filtersContainer = parentView.findViewById(R.id.filters_container_2);
                filtersTitle = parentView.findViewById(R.id.filters_title_2);
                filtersIcon = parentView.findViewById(R.id.filters_icon_2);
                break;
            case SORTFILTER_3:
                sortFilterContainer = parentView.findViewById(R.id.sort_filter_container_3);
                sortContainer = parentView.findViewById(R.id.sort_container_3);
                sortTitle = parentView.findViewById(R.id.sort_title_3);
                sortIcon = parentView.findViewById(R.id.sort_icon_3);
                filtersContainer = parentView.findViewById(R.id.filters_container_3);
                filtersTitle = parentView.findViewById(R.id.filters_title_3);
                filtersIcon = parentView.findViewById(R.id.filters_icon_3);
                final ViewGroup categoryContainer = parentView.findViewById(R.id.category_container_3);
                categoryTitle = parentView.findViewById(R.id.category_title_3);
                categoryItemsCountTitle = parentView.findViewById(R.id.category_items_count_title_3);
                break;
            case SORTFILTER_4:
                sortFilterContainer = parentView.findViewById(R.id.sort_filter_container_4);
                sortIcon = parentView.findViewById(R.id.sort_icon_4);
                filtersIcon = parentView.findViewById(R.id.filters_icon_4);
                break;
            case SORTFILTER_5:
                sortFilterContainer = parentView.findViewById(R.id.sort_filter_container_5);
                sortContainer = parentView.findViewById(R.id.sort_container_5);
                sortTitle = parentView.findViewById(R.id.sort_title_5);
                sortIcon = parentView.findViewById(R.id.sort_icon_5);
                filtersContainer = parentView.findViewById(R.id.filters_container_5);
                filtersTitle = parentView.findViewById(R.id.filters_title_5);
                filtersIcon = parentView.findViewById(R.id.filters_icon_5);
                break;
            case SORTFILTER_6:
                sortFilterContainer = parentView.findViewById(R.id.sort_filter_container_6);
                sortContainer = parentView.findViewById(R.id.sort_container_6);
                sortTitle = parentView.findViewById(R.id.sort_title_6);
                sortIcon = parentView.findViewById(R.id.sort_icon_6);
                filtersContainer = parentView.findViewById(R.id.filters_container_6);
                filtersTitle = parentView.findViewById(R.id.filters_title_6);
                filtersIcon = parentView.findViewById(R.id.filters_icon_6);
                break;
            case SORTFILTER_7:
                sortFilterContainer = parentView.findViewById(R.id.sort_filter_container_7);
                sortContainer = parentView.findViewById(R.id.sort_container_7);
                sortTitle = parentView.findViewById(R.id.sort_title_7);
                sortIcon = parentView.findViewById(R.id.sort_icon_7);
                filtersContainer = parentView.findViewById(R.id.filters_container_7);
                filtersTitle = parentView.findViewById(R.id.filters_title_7);
                filtersIcon = parentView.findViewById(R.id.filters_icon_7);
                break;
            case SORTFILTER_8:
                sortFilterContainer = parentView.findViewById(R.id.sort_filter_container_8);
                sortContainer = parentView.findViewById(R.id.sort_container_8);
                sortTitle = parentView.findViewById(R.id.sort_title_8);
                filtersContainer = parentView.findViewById(R.id.filters_container_8);
                filtersTitle = parentView.findViewById(R.id.filters_title_8);
                break;
        }

        // Icons are set for variants 1, 3, 4, 5 and 7, from the triangle drawable or from the
        // SnackbarHelper sort and filter icons; 2 and 6 keep their icons as inflated, and 8 has
        // none bound. Every variant except 4 gets the configured sort-filter background color.
        switch (sortFilterType) {
            case SORTFILTER_1:
                sortIcon.setImageResource(R.drawable.icon_triangular_down);
                filtersIcon.setImageResource(R.drawable.icon_triangular_down);
                sortFilterContainer.setBackgroundColor(AppConfigHelper.getSortFilterColor(sortFilterContainer.getContext()));
                break;

            case SORTFILTER_3:
                sortIcon.setImageResource(SnackbarHelper.getSortIcon());
                filtersIcon.setImageResource(SnackbarHelper.getFiltersIcon());
                sortFilterContainer.setBackgroundColor(AppConfigHelper.getSortFilterColor(sortFilterContainer.getContext()));
                break;
            // SORTFILTER_4 keeps its layout background because no color is set for it here.
            case SORTFILTER_4:
                sortIcon.setImageResource(SnackbarHelper.getSortIcon());
                filtersIcon.setImageResource(SnackbarHelper.getFiltersIcon());
                break;

            case SORTFILTER_5:
                sortIcon.setImageResource(R.drawable.icon_triangular_down);
                filtersIcon.setImageResource(R.drawable.icon_triangular_down);
                sortFilterContainer.setBackgroundColor(AppConfigHelper.getSortFilterColor(sortFilterContainer.getContext()));
                break;
            case SORTFILTER_7:
                sortIcon.setImageResource(R.drawable.icon_triangular_down);
                filtersIcon.setImageResource(R.drawable.icon_triangular_down);
                sortFilterContainer.setBackgroundColor(AppConfigHelper.getSortFilterColor(sortFilterContainer.getContext()));
                break;

            case SORTFILTER_2:
            case SORTFILTER_6:
            case SORTFILTER_8:
                sortFilterContainer.setBackgroundColor(AppConfigHelper.getSortFilterColor(sortFilterContainer.getContext()));
                break;
        }

        // Same parent choice as above, used to find the divider views.
        final ViewGroup currentView = sortFilterType == SortFilterType.SORTFILTER_5 ? parentCategoryLayout : parentLayout;

        // Each clickable view gets its own HomeItemTypeSwitchMap built with this holder and a
        // code; across the variants the sort and filter codes are the pairs 0 and 7, 8 and 9, 10
        // and 11, 12 and 13, 14 and 15, 1 and 2, 3 and 4, 5 and 6, so no code is shared.
        switch (sortFilterType) {
            case SORTFILTER_1:
                sortTitle.setText(e_2.f(R.string.sort_by_title));
                filtersTitle.setText(e_2.f(R.string.filters_title));

                sortTitle.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
                filtersTitle.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

                sortContainer.setOnClickListener(new HomeItemTypeSwitchMap(this, 0));
                filtersContainer.setOnClickListener(new HomeItemTypeSwitchMap(this, 7));
                break;
            case SORTFILTER_2:
                sortTitle.setText(e_2.f(R.string.sort_by_title));
                filtersTitle.setText(e_2.f(R.string.filters_title));

                sortTitle.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
                filtersTitle.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

                sortContainer.setOnClickListener(new HomeItemTypeSwitchMap(this, 8));
                filtersContainer.setOnClickListener(new HomeItemTypeSwitchMap(this, 9));
                break;
            case SORTFILTER_3:
                sortTitle.setText(e_2.f(R.string.sort_by_title));
                filtersTitle.setText(e_2.f(R.string.filters_title));

                // SORTFILTER_3 alone styles the category title, in extra bold, and its item count,
                // which setItemCount fills in later.
                categoryTitle.setTypeface(FontUtils.getTypeface(FontWeight.EXTRA_BOLD));
                categoryItemsCountTitle.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
                sortTitle.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
                filtersTitle.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

                sortContainer.setOnClickListener(new HomeItemTypeSwitchMap(this, 10));
                filtersContainer.setOnClickListener(new HomeItemTypeSwitchMap(this, 11));
                break;
            case SORTFILTER_4:
                // With no containers bound, SORTFILTER_4 attaches the listeners to the icons
                // themselves.
                sortIcon.setOnClickListener(new HomeItemTypeSwitchMap(this, 12));
                filtersIcon.setOnClickListener(new HomeItemTypeSwitchMap(this, 13));
                break;
            case SORTFILTER_5:
                sortTitle.setText(e_2.f(R.string.sort_by_title));
                filtersTitle.setText(e_2.f(R.string.filters_title));

                // SORTFILTER_5 is the only variant with bold titles.
                sortTitle.setTypeface(FontUtils.getTypeface(FontWeight.BOLD));
                filtersTitle.setTypeface(FontUtils.getTypeface(FontWeight.BOLD));

                // The divider takes the default line color and width; the width is assigned on the
                // existing layout params, and the cast drops any fractional part, so a width of
                // 1.5 would become 1.
                final View divider1 = currentView.findViewById(R.id.sort_filter_divider_5);

                divider1.setBackgroundColor(DividerStyle.DEFAULT_VIEW_LINE.color);
                divider1.getLayoutParams().width = (int) DividerStyle.DEFAULT_VIEW_LINE.width;

                sortContainer.setOnClickListener(new HomeItemTypeSwitchMap(this, 14));
                filtersContainer.setOnClickListener(new HomeItemTypeSwitchMap(this, 15));
                break;
            case SORTFILTER_6:
                sortTitle.setText(e_2.f(R.string.sort_by_title));
                filtersTitle.setText(e_2.f(R.string.filters_title));

                sortTitle.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
                filtersTitle.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

                sortContainer.setOnClickListener(new HomeItemTypeSwitchMap(this, 1));
                filtersContainer.setOnClickListener(new HomeItemTypeSwitchMap(this, 2));
                break;
            case SORTFILTER_7:
                sortTitle.setText(e_2.f(R.string.sort_by_title));
                filtersTitle.setText(e_2.f(R.string.filters_title));

                sortTitle.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
                filtersTitle.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

                // Same divider styling as SORTFILTER_5, on this variant's divider id.
                final View divider = currentView.findViewById(R.id.sort_filter_divider_7);

                divider.setBackgroundColor(DividerStyle.DEFAULT_VIEW_LINE.color);
                divider.getLayoutParams().width = (int) DividerStyle.DEFAULT_VIEW_LINE.width;

                sortContainer.setOnClickListener(new HomeItemTypeSwitchMap(this, 3));
                filtersContainer.setOnClickListener(new HomeItemTypeSwitchMap(this, 4));
                break;
            case SORTFILTER_8:
                sortTitle.setText(e_2.f(R.string.sort_by_title));
                filtersTitle.setText(e_2.f(R.string.filters_title));

                sortTitle.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
                filtersTitle.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

                sortContainer.setOnClickListener(new HomeItemTypeSwitchMap(this, 5));
                filtersContainer.setOnClickListener(new HomeItemTypeSwitchMap(this, 6));
                break;
        }
    }

    /**
     * Shows the count only when categoryItemsCountTitle was bound, which only SORTFILTER_3 does;
     * for every other variant, and after an early return, the call does nothing.
     */
    public void setItemCount(Integer itemCount) {

        if(categoryItemsCountTitle != null)  {

            // Null clears the text. Otherwise only exactly 1 selects R.string.item, while 0, 5 or
            // any other value selects R.string.items, so 5 becomes the digits 5, a space and the
            // items string, with the digits formatted in PriceFormatter's locale.
            categoryItemsCountTitle.setText(itemCount == null ? "" : String.format(PriceFormatter.getLocale(),
                    "%d %s", itemCount, e_2.f(itemCount == 1 ? R.string.item : R.string.items)));

            // Visibility follows the same null test, so the view reappears once a count is set
            // again.
            categoryItemsCountTitle.setVisibility(itemCount == null ? View.GONE : View.VISIBLE);
        }
    }
}
