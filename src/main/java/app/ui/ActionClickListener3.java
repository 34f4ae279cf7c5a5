/*
 * Stores everything needed to pick one delivery method when it is built, and on a click hands
 * those stored values unchanged to OrderDetailsFragment.selectDeliveryMethod, so each listener
 * instance stands for one fixed choice.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import java.util.Map;

public final class ActionClickListener3 implements View.OnClickListener {
    public final OrderDetailsFragment owner;
    public final Context context;
    public final long itemId;
    public final String url;
    public final String title;
    public final boolean enabled;
    public final Map params;

    public ActionClickListener3(OrderDetailsFragment owner, Context context, long itemId, String url, String title, boolean enabled, Map params) {
        this.owner = owner;
        this.context = context;
        this.itemId = itemId;
        this.url = url;
        this.title = title;
        this.enabled = enabled;
        this.params = params;
    }

    @Override
    public final void onClick(View v) {
        // The clicked view is ignored; only the values fixed in the constructor decide what gets
        // selected.
        owner.selectDeliveryMethod(context, itemId, url, title, enabled, params);
    }
}
