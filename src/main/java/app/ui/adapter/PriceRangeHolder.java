/*
 * View holder for the price filter row in the filter list. The constructor takes the bounds and
 * current selection from the first PriceFilter among the adapter's items and rounds each to two
 * decimals before setting them on the RangeBar. It then attaches a range-change handler, and a
 * touch handler that keeps the parent list from stealing drags.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import app.briritia.briritia.R;
import app.briritia.briritia.app.model.Filter;
import app.briritia.briritia.app.model.PriceFilter;

import com.google.android.gms.internal.measurement.o4_2;

import recycler.BaseViewHolder;
import fonts.FontUtils;
import fonts.FontWeight;
import range.RangeBar;

import java.math.BigDecimal;

public final class PriceRangeHolder extends BaseViewHolder {
    public final FilterListAdapter adapter;
    public final RangeBar rangeBar;
    public final TextView title;
    public final TextView selectedRangeTitle;

    public PriceRangeHolder(FilterListAdapter adapter, View container) {
        super(container);
        this.adapter = adapter;
        this.title = container.findViewById(R.id.title);
        this.selectedRangeTitle = container.findViewById(R.id.selected_range_title);
        this.rangeBar = container.findViewById(R.id.range_bar);
        this.title.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        this.selectedRangeTitle.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        // Defaults when the list holds no price filter
        double minValue = 0.0D;
        // The default upper bound 1.01 is used for both the full range and the selection.
        double maxValue = 1.01D;
        double currentMinValue = 0.0D;
        double currentMaxValue = 1.01D;
        // Every item is cast to Filter, so a non-Filter item throws ClassCastException. The loop
        // stops at the first PriceFilter, and any later PriceFilter is ignored.
        for (Object item : adapter.items) {
            Filter filter = (Filter) item;
            if (filter instanceof PriceFilter) {
                minValue = ((PriceFilter) filter).getMinValue();
                maxValue = ((PriceFilter) filter).getMaxValue();
                currentMinValue = ((PriceFilter) filter).getCurrentMinValue();
                currentMaxValue = ((PriceFilter) filter).getCurrentMaxValue();
                break;
            }
        }
        // setScale(2, 4) rounds half-up to two decimals, so 12.345 becomes 12.35 and 12.344
        // becomes 12.34.
        this.rangeBar.setRange(BigDecimal.valueOf(minValue).setScale(2, 4).doubleValue(),
                BigDecimal.valueOf(maxValue).setScale(2, 4).doubleValue(),
                1.0D, 1);
        this.rangeBar.setSelectedRange(BigDecimal.valueOf(currentMinValue).setScale(2, 4).doubleValue(),
                BigDecimal.valueOf(currentMaxValue).setScale(2, 4).doubleValue());
        this.rangeBar.setOnRangeChangedListener(new o4_2(this, adapter, 7));
        // Kind 0 routes touches to TouchListener.onRangeBarTouch, which blocks the parent
        // RecyclerView from intercepting until the finger lifts.
        this.rangeBar.setOnTouchListener(new TouchListener(0, this));
    }
}
