/*
 * Holds mutable layout settings as public fields that callers fill in after the constructor sets
 * defaults: one column, zero margins, TOPBAR_1 style, and no header, footer, panels, banner or tab
 * bar.
 */
package app.checkout;

import android.view.ViewGroup;

import app.briritia.briritia.app.model.gson.startup.TopBarItem;

public final class LayoutConfig {
    public ViewGroup headerView;
    public ViewGroup footerView;
    public TopBarItem topBarStyle;
    public int columnCount;
    public int marginTop;
    public int marginBottom;

    public NavigationListener leftPanel;
    public ShortLinkListener rightPanel;

    public BannerConfig bannerConfig;

    public ToolbarListener tabBarConfig;

    public LayoutConfig() {
        headerView = null;
        footerView = null;
        topBarStyle = TopBarItem.TOPBAR_1;
        columnCount = 1;
        marginTop = 0;
        marginBottom = 0;
        leftPanel = null;
        rightPanel = null;
        bannerConfig = null;
        tabBarConfig = null;
    }
}
