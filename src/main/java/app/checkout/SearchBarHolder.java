package app.checkout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.ItemAdapter;

import catalog.Category;

import app.core.AppConfigHelper;

import java.util.ArrayList;

/**
 * The bar above a product list that offers the subcategories of the listed category as a
 * horizontal row; tapping one filters the list on it (ItemAdapter with the list's
 * ShortLinkAction).
 */
public final class SearchBarHolder {

    public final SearchBarConfig config;
    public final View view;
    private final RecyclerView list;

    public SearchBarHolder(SearchBarConfig config) {
        this.config = config;
        Context context = config.container.getContext();
        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        list.setBackgroundColor(AppConfigHelper.getBackgroundColor(context));
        config.container.removeAllViews();
        config.container.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view = config.container;
    }

    /** Shows the subcategories, the one with the given id selected. */
    public void showSubCategories(long selectedId, ArrayList<Category> subCategories) {
        list.setAdapter(new ItemAdapter(subCategories, selectedId, config.categoryListener));
    }

    /** Same as showSubCategories. */
    public void showSubcategories(long selectedId, ArrayList<Category> subCategories) {
        showSubCategories(selectedId, subCategories);
    }
}
