/*
 * Click listener that captures a search request's parameters at construction and, on each tap,
 * re-runs ProductListFragment.loadProductsBySearch with exactly those values. Both switch branches
 * make the same call, so kind has no effect on the outcome.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import shop.api.SortingType;

public final class CheckoutClickListener3 implements View.OnClickListener {
    public final ProductListFragment fragment;
    public final Context context;
    public final String label;
    public final Long startTime;
    public final Long endTime;
    public final Double[] amounts;
    public final int position;
    public final int pageIndex;
    public final SortingType callback;
    public final int kind;

    /**
     * The values sit in final fields, so every tap repeats the same search with the label, time
     * bounds, amounts, positions and SortingType given here. The Double[] is held by reference, so
     * later writes to that array by its owner show up in the next call.
     */
    public CheckoutClickListener3(ProductListFragment productsOverviewFragment, Context context, String str, Long l, Long l2, Double[] dArr, int i, int i2, SortingType sortingType, int i3) {
        this.kind = i3;
        this.fragment = productsOverviewFragment;
        this.context = context;
        this.label = str;
        this.startTime = l;
        this.endTime = l2;
        this.amounts = dArr;
        this.position = i;
        this.pageIndex = i2;
        this.callback = sortingType;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int i = ProductListFragment.defaultOffset;
                this.fragment.loadProductsBySearch(this.context, this.label, this.startTime, this.endTime, this.amounts, this.position, this.pageIndex, this.callback);
                return;
            default:
                int i2 = ProductListFragment.defaultOffset;
                this.fragment.loadProductsBySearch(this.context, this.label, this.startTime, this.endTime, this.amounts, this.position, this.pageIndex, this.callback);
                return;
        }
    }
}
