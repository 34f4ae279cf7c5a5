package app.checkout;

import android.view.ViewGroup;

import app.briritia.briritia.app.model.gson.startup.SearchSection;
import app.ui.ShortLinkAction;

/**
 * What a SearchBarHolder is built from: the container to fill, the search style of the page,
 * the page (2 product list) and the product list behind it (through its ShortLinkActions).
 */
public final class SearchBarConfig {
    public ViewGroup container;
    public SearchSection section;
    public int pageId;
    public ShortLinkAction inputListener;
    public ShortLinkAction submitListener;
    public ShortLinkAction clearListener;
    public ShortLinkAction categoryListener;
}
