package filters;

import androidx.fragment.app.u_2;

import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.startup.ContentJson;
import app.checkout.HeaderClickListener;

/**
 * A reference kept for later, told apart by kind:
 * 7 - content committed from the keyboard (its InputContentInfo holder);
 * 11 - the filter page, while a brand filter task runs for it;
 * 13 - the product list, for its sort and filter bar;
 * 15, 16, 17 - a product page, whose page header was tapped (the link opens in the app);
 * 18 - the navigation drawer's adapter, for its spacing;
 * 19 - the splash fragment behind the country chooser.
 */
public final class BrandFilterHost implements HeaderClickListener {

    public final int kind;
    /** The activity, fragment, adapter or holder kept. */
    public final Object activity;

    public BrandFilterHost(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onHeaderClick(ContentJson content) {
        MainActivity host = (MainActivity) ((u_2) activity).E();
        if (host != null) {
            host.handleStartupLink(content);
        }
    }
}
