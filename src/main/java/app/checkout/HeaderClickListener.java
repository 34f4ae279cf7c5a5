package app.checkout;

import app.briritia.briritia.app.model.gson.startup.ContentJson;

/**
 * Told when the page header (built by NodeAttacher) is tapped, with the content it shows, whose
 * link is then opened.
 */
public interface HeaderClickListener {

    void onHeaderClick(ContentJson content);
}
