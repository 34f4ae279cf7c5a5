package handlers;

import android.view.LayoutInflater;

import app.briritia.briritia.app.model.homepage.FeaturedTimerItem;
import app.briritia.briritia.app.model.homepage.TimerListener;
import app.checkout.ShortLinkListener;
import app.productoption.OptionListViewHolder;
import app.productoption.ProductOptionAdapter;

import catalog.OptionValue;
import catalog.ProductOption;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import product.BaseProductFragment;

import java.util.ArrayList;
import java.util.Locale;

/**
 * An action on a target with one argument, told apart by kind:
 * 2 - the countdown of a featured products header (target: HeaderTwoViewHolder, argument: its
 *     FeaturedTimerItem), updated every second;
 * 3 - a value tapped in an option row of a product (target: OptionListViewHolder, argument: the
 *     ProductOption);
 * 4 to 8 - the share button of a product page's top bar (target: the product page, argument: its
 *     LayoutInflater).
 */
public final class ActionHandler implements TimerListener, ShortLinkListener {

    public final Object target;
    public final int kind;
    public final Object argument;

    public ActionHandler(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    /** Kind 2: shows the time left until the offer ends; at the end the countdown stops. */
    @Override
    public final void onUpdate() {
        app.clicks.HeaderTwoViewHolder holder = (app.clicks.HeaderTwoViewHolder) target;
        FeaturedTimerItem item = (FeaturedTimerItem) argument;
        long left;
        try {
            DateTime end = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ").withOffsetParsed()
                    .parseDateTime(item.getDatetimeTo());
            left = Math.max(0L, end.getMillis() - System.currentTimeMillis()) / 1000L;
        } catch (IllegalArgumentException | UnsupportedOperationException | NullPointerException e) {
            left = 0L;
        }
        if (left == 0L) {
            item.stopTimer();
        }
        long days = left / 86400L;
        long hours = left % 86400L / 3600L;
        long minutes = left % 3600L / 60L;
        long seconds = left % 60L;
        holder.subtitle.setText(days > 0
                ? String.format(Locale.getDefault(), "%d:%02d:%02d:%02d", days, hours, minutes, seconds)
                : String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds));
    }

    /** Kinds 4 to 8: shares a short link to the product. */
    @Override
    public final void createShortLink() {
        ((BaseProductFragment) target).shareProductLink(((LayoutInflater) argument).getContext());
    }

    /**
     * Kind 3: the option's value becomes valueId, or the option has no value when cleared. The
     * option adapter then tells its listener about the new selection.
     */
    public final void onOptionSelected(String valueId, boolean cleared) {
        OptionListViewHolder holder = (OptionListViewHolder) target;
        if (holder.getAdapterPosition() == -1) {
            return;
        }
        ProductOptionAdapter adapter = holder.adapter;
        ArrayList<String> ids = new ArrayList<>(adapter.selectedIds);
        for (OptionValue value : ((ProductOption) argument).getValues()) {
            ids.remove(value.getId());
        }
        if (!cleared) {
            ids.add(valueId);
        }
        adapter.setSelectedIds(ids);
    }
}
