/*
 * Shows the top-level filter screen: a toolbar with a reset action, a list of category, regular
 * and price filters, and a button showing how many products match. newInstance packs the page
 * type, title, filters and count into arguments. On first creation U fills the fields from those
 * arguments. On restore it uses the saved Bundle plus the FilterResult that c0 handed to f_2.S. V
 * builds every view from those fields. T requires the object returned by E() to be a
 * FilterListener, and Y clears that reference again.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.cachehelper.FilterResult;

import helpers.SnackbarHelper;

import ab.CompatUtils;

import app.core.AppConfigHelper;

import decoration.DividerStyle;
import decoration.SpacingDecoration;

import fonts.FontUtils;
import fonts.FontWeight;

import format.PriceFormatter;

import app.listeners.FilterItemClickListener;
import app.listeners.FilterListener;

import app.ui.adapter.FilterListAdapter;

import views.ViewUtils;

import app.briritia.briritia.R;
import app.briritia.briritia.app.model.CategoryFilter;
import app.briritia.briritia.app.model.PriceFilter;

import java.util.ArrayList;

public class FilterTopLevelFragment extends androidx.fragment.app.u_2 implements FilterItemClickListener {

    /**
     * The page type, title and count keys also name saved-state entries; the three filter keys are
     * only used with the arguments.
     */
    private static final String ARG_PAGE_TYPE = "pageType";
    private static final String ARG_TOOLBAR_TITLE = "toolbarTitle";
    private static final String ARG_CATEGORY_FILTER = "categoryFilter";
    private static final String ARG_PRICE_FILTER = "priceFilter";
    private static final String ARG_REGULAR_FILTERS = "regularFilters";
    private static final String ARG_PRODUCTS_FOUND_COUNT = "productsFoundCount";

    /**
     * Filled by U and read by V, so U must run before V; the defaults here last only until then.
     */
    public PageType pageType = null;
    public String toolbarTitle = "";
    public CategoryFilter categoryFilter = null;
    public PriceFilter priceFilter = null;
    public ArrayList regularFilters = null;
    public int productsFoundCount;

    public FilterListener listener;

    public RelativeLayout parentLayout;
    public ImageButton iconButton;
    public TextView toolbarTitleView;
    public TextView actionTitleView;

    public LinearLayout viewResultsContainer;
    public TextView viewResultsTitleView;
    public TextView itemsFoundTitleView;

    public RecyclerView filterRecycler;

    /**
     * V calls getSubFilters() on categoryFilter and adds everything in filters, so both must be
     * non-null; priceFilter is added to the list as given.
     */
    public static FilterTopLevelFragment newInstance(PageType type, String title, CategoryFilter categoryFilter, PriceFilter priceFilter, ArrayList filters, int count) {
        FilterTopLevelFragment fragment = new FilterTopLevelFragment();

        Bundle args = new Bundle();
        args.putSerializable(ARG_PAGE_TYPE, type);
        args.putString(ARG_TOOLBAR_TITLE, title);
        args.putParcelable(ARG_CATEGORY_FILTER, categoryFilter);
        args.putParcelable(ARG_PRICE_FILTER, priceFilter);
        args.putParcelableArrayList(ARG_REGULAR_FILTERS, filters);
        args.putInt(ARG_PRODUCTS_FOUND_COUNT, count);
        fragment.o0(args);

        return fragment;
    }

    /**
     * A host that is not a FilterListener is reported to Crashlytics and then fails with a new
     * ClassCastException naming that object.
     */
    @Override
    public final void T(Context context) {
        super.T(context);

        try {
            listener = (FilterListener) E();
        } catch (ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);

            throw new ClassCastException(E().toString() + " must implement " + FilterListener.class.getSimpleName());
        }
    }

    @Override
    public final void U(Bundle savedInstanceState) {
        super.U(savedInstanceState);

        // On restore the filters are not read from the bundle: c0 hands them to f_2.S, and they
        // are read back here from f_2.l(). If that returns null, categoryFilter, priceFilter and
        // regularFilters are read from the fragment arguments instead.
        if (savedInstanceState != null) {
            pageType = (PageType) savedInstanceState.getSerializable(ARG_PAGE_TYPE);
            toolbarTitle = savedInstanceState.getString(ARG_TOOLBAR_TITLE);

            FilterResult result = com.bumptech.glide.f_2.l();
            if (result != null) {
                // Only the category's sub-filter list reaches f_2.S, so the CategoryFilter is
                // rebuilt here from pageType and those categories.
                categoryFilter = CompatUtils.createCategoryEntry(pageType, result.categories);
                priceFilter = result.priceFilter;
                regularFilters = result.filters;
            } else {
                categoryFilter = (CategoryFilter) x.getParcelable(ARG_CATEGORY_FILTER);
                priceFilter = (PriceFilter) x.getParcelable(ARG_PRICE_FILTER);
                regularFilters = x.getParcelableArrayList(ARG_REGULAR_FILTERS);
            }

            // The count always comes from the saved state, even when the filters fell back to the
            // arguments.
            productsFoundCount = savedInstanceState.getInt(ARG_PRODUCTS_FOUND_COUNT);
        } else {
            // First creation reads every field from the arguments, which must exist.
            if (x == null) {
                throw new IllegalArgumentException("getArguments() == null");
            }
            pageType = (PageType) x.getSerializable(ARG_PAGE_TYPE);
            toolbarTitle = x.getString(ARG_TOOLBAR_TITLE);
            categoryFilter = (CategoryFilter) x.getParcelable(ARG_CATEGORY_FILTER);
            priceFilter = (PriceFilter) x.getParcelable(ARG_PRICE_FILTER);
            regularFilters = x.getParcelableArrayList(ARG_REGULAR_FILTERS);
            productsFoundCount = x.getInt(ARG_PRODUCTS_FOUND_COUNT);
        }
    }

    @Override
    public final View V(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_filter_top_level, container, false);

        parentLayout = (RelativeLayout) view.findViewById(R.id.parent_layout);
        iconButton = (ImageButton) view.findViewById(R.id.icon1);
        toolbarTitleView = (TextView) view.findViewById(R.id.toolbar_title);
        actionTitleView = (TextView) view.findViewById(R.id.action_title);

        viewResultsContainer = (LinearLayout) view.findViewById(R.id.view_results_button_container);
        viewResultsTitleView = (TextView) view.findViewById(R.id.view_results_title);
        itemsFoundTitleView = (TextView) view.findViewById(R.id.items_found_title);

        filterRecycler = (RecyclerView) view.findViewById(R.id.filter_top_level_recyclerview);

        // This context supplies the configured background and main colours and the divider
        // decoration below.
        Context context = inflater.getContext();

        parentLayout.setBackgroundColor(AppConfigHelper.getBackgroundColor(context));
        iconButton.setImageResource(SnackbarHelper.getIconResource());

        toolbarTitleView.setText(toolbarTitle);
        actionTitleView.setText(com.bumptech.glide.e_2.f(R.string.filters_reset));
        viewResultsTitleView.setText(com.bumptech.glide.e_2.f(R.string.view_results));
        // A count of 1 prints "1 " plus the item_found string; 0 or 3 use items_found instead, and
        // the digits are formatted for PriceFormatter's locale.
        itemsFoundTitleView.setText(String.format(PriceFormatter.getLocale(), "%d %s", productsFoundCount, com.bumptech.glide.e_2.f(productsFoundCount == 1 ? R.string.item_found : R.string.items_found)));

        viewResultsContainer.setBackgroundColor(AppConfigHelper.getMainColor(context));

        toolbarTitleView.setTypeface(FontUtils.getTypeface(FontWeight.BOLD));
        actionTitleView.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        viewResultsTitleView.setTypeface(FontUtils.getTypeface(FontWeight.MEDIUM));
        itemsFoundTitleView.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

        // The order is fixed: the category filter first, and only if it has sub-filters, then
        // every regular filter, then the price filter, which is always last.
        ArrayList filters = new ArrayList();

        if (!categoryFilter.getSubFilters().isEmpty()) {
            filters.add(categoryFilter);
        }

        filters.addAll(regularFilters);

        filters.add(priceFilter);

        FilterListAdapter adapter = new FilterListAdapter(filters, this);
        filterRecycler.setAdapter(adapter);
        filterRecycler.setItemAnimator(null);

        ViewUtils.applyLayout(1, filterRecycler);
        // The DEFAULT style supplies the divider height and the same inset for both sides.
        DividerStyle style = DividerStyle.DEFAULT;
        int height = style.height;
        float inset = style.inset;
        filterRecycler.addItemDecoration(new SpacingDecoration(context, height, inset, inset));

        // One listener class serves all three controls, and the index 0, 1 or 2 tells them apart.
        iconButton.setOnClickListener(new FilterClickListener3(this, 0));
        actionTitleView.setOnClickListener(new FilterClickListener3(this, 1));
        viewResultsContainer.setOnClickListener(new FilterClickListener3(this, 2));

        return view;
    }

    /**
     * Clears the listener that T assigned, so this fragment keeps no reference to its host after Y
     * until T runs again.
     */
    @Override
    public final void Y() {
        U = true;
        listener = null;
    }

    @Override
    public final void c0(Bundle outState) {
        // Only the page type, title and count go into the Bundle, under the keys U reads back on
        // restore.
        outState.putSerializable(ARG_PAGE_TYPE, pageType);
        outState.putString(ARG_TOOLBAR_TITLE, toolbarTitle);

        // Built from the category's sub-filters, the price filter and the regular filters, which
        // are the three pieces U takes out of the returned FilterResult.
        com.bumptech.glide.f_2.S(new FilterResult(categoryFilter.getSubFilters(), priceFilter, regularFilters));
        outState.putInt(ARG_PRODUCTS_FOUND_COUNT, productsFoundCount);
    }
}
