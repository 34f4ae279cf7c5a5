/*
 * Builds the main activity's navigation drawer and switches the menu lists shown inside it. The
 * constructor inflates one of two content layouts, chosen by the configured menu style. It then
 * assembles the drawer inline: it moves the activity's content into a DrawerLayout, inflates and
 * sizes the slider, and attaches the content layout to it. The static helpers turn configured menu
 * trees into DrawerMenu or FlatMenuItem lists numbered depth-first, and countMenuItems supplies
 * the subtree sizes used to advance those numbers. At runtime, onItemClicked pushes submenu lists
 * onto menuStack and animateMenuSwap slides them in through the pane that is not showing.
 * popToRoot and refreshAdapter push the current selection back into the showing adapter. Every
 * style check reads AppConfigHelper.getMenu2() afresh on each call.
 */
package ui.navdrawer;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.d_2;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.startup.BrandTitle;
import app.briritia.briritia.app.model.gson.startup.MenuItem;
import app.briritia.briritia.app.model.gson.startup.MenuStyle;
import app.briritia.briritia.app.model.gson.startup.StartupUrls;
import app.briritia.briritia.app.model.ButtonType;
import app.briritia.briritia.app.model.DrawerHeaderMenu;
import app.briritia.briritia.app.model.DrawerMenu;
import app.briritia.briritia.app.model.FlatMenuItem;
import app.briritia.briritia.app.model.MenuItemType;

import ab.CompatUtils;

import ac.DrawerItem;

import com.bumptech.glide.e_2;
import com.bumptech.glide.f_2;
import com.google.android.gms.internal.measurement.o4_2;
import com.google.android.material.tabs.TabLayout;
import com.mikepenz.materialize.view.ScrimInsetsRelativeLayout;

import e.BaseActivity;

import app.layout.NodeHolder;

import com.mikepenz.materialize.util.UIUtils;
import f6.UrlUtils;

import g1.ViewBackgroundHelper;
import g1.ViewRegistry;

import catalog.Category;

import app.core.AppConfigHelper;

import j6.IndexedAction;

import app.cachehelper.CacheHelper;

import filters.BrandFilterHost;

import pb.FastAdapter;

import r7.IndexedCallback;

import decoration.DividerStyle;
import decoration.SpacingDecoration;

import tb.SelectionSupport;


import app.receiver.ColorLoader;
import app.receiver.DrawableLoader;

import app.ui.adapter.DrawerAdapter;
import app.ui.adapter.DrawerMenuAdapter;

import xb.DrawerBuilder;
import xb.SliderDrawerListener;

import zb.BaseDrawerItem;
import zb.DrawerItemViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;
import java.util.WeakHashMap;

/**
 * Holds the state for both layouts. Tabbed style (MENU_3) uses topRecycler and tabLayout. Every
 * other style uses primaryRecycler and secondaryRecycler as two panes that trade places, with
 * activePane saying which one is showing.
 */
public final class NavigationDrawer implements CategoryListener {
    /**
     * Serves as the starting value of menuStyle and as the activePane value meaning
     * primaryRecycler is the pane on screen.
     */
    private static final int MENU_FIRST = 1;

    /**
     * Wraps the finished builder. Each drawer method checks it for null before reaching
     * builder.drawerLayout or builder.sliderLayout.
     */
    public NodeHolder drawerHolder;
    public DrawerAdapter mainAdapter;
    public DrawerAdapter secondaryAdapter;
    /**
     * One entry per menu level opened in the two-pane styles; the top entry is the list on screen,
     * and popToRoot keeps only the bottom entry.
     */
    public Stack<ArrayList<DrawerMenu>> menuStack;
    /**
     * Together with selectedIdentifier, this is handed to adapters on every setItems and refresh,
     * so the current item stays marked across list swaps.
     */
    public StartupUrls selectedType;
    public Long selectedIdentifier;
    /**
     * In tabbed style refreshAdapter only acts when this or pendingSubItems is non-null; the
     * lists' contents are not read here.
     */
    public ArrayList pendingMainItems;
    public ArrayList pendingSubItems;
    public Context context;
    public NavigationDrawerListener callback;
    /**
     * MENU_FIRST means primaryRecycler is the pane on screen; any other value means
     * secondaryRecycler is. getRecycler resolves panes from this.
     */
    public int activePane;
    /**
     * While true, onItemClicked and animateMenuSwap return at once, so clicks and swaps that
     * arrive mid-animation are dropped.
     */
    public boolean inTransition;
    public DrawerMenuAdapter tabAdapter;
    public RecyclerView topRecycler;
    public RecyclerView primaryRecycler;
    public TabLayout tabLayout;
    public RecyclerView secondaryRecycler;
    public int menuStyle;

    /**
     * trio.first must be a MainActivity, trio.second a NavigationDrawerListener and trio.third a
     * Context; a value of another type fails the cast with ClassCastException.
     */
    public NavigationDrawer(CacheHelper trio) {
        selectedIdentifier = null;
        selectedType = null;
        menuStyle = MENU_FIRST;
        menuStack = new Stack<>();
        activePane = MENU_FIRST;
        inTransition = false;
        context = (Context) trio.third;
        callback = (NavigationDrawerListener) trio.second;

        DrawerBuilder builder = new DrawerBuilder();
        BaseActivity mainActivity = (MainActivity) trio.first;
        builder.rootView = mainActivity.findViewById(Window.ID_ANDROID_CONTENT);
        builder.activity = mainActivity;
        builder.layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        ViewGroup contentView;
        // Tabbed style inflates a layout with a tab strip and one recycler; the other styles
        // inflate a layout with two recyclers laid over each other.
        if (isTabbedMenu()) {
            contentView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.layout_nav_drawer_tablayout, null, false);
            int statusHeight = 0;
            // The platform status_bar_height dimen is looked up by name. An id of 0 means it was
            // not found, so the top padding stays 0; otherwise the content starts just below the
            // status bar.
            int statusResId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (statusResId > 0) statusHeight = context.getResources().getDimensionPixelSize(statusResId);
            contentView.setPaddingRelative(0, statusHeight, 0, 0);
            contentView.setBackgroundColor(AppConfigHelper.getBackgroundColor(context));
            topRecycler = contentView.findViewById(R.id.drawer_items_recyclerview);
            tabLayout = contentView.findViewById(R.id.tab_layout);
            topRecycler.setBackgroundColor(AppConfigHelper.getBackgroundColor(context));
            Object lock = ColorLoader.lock;
            // mutate() gives this drawable its own state, so recoloring its children does not
            // change other drawables loaded from the same resource.
            Drawable drawable = ((StateListDrawable) DrawableLoader.getDrawable(context, R.drawable.background_lofty_drawer_tab).mutate());
            // The state list's children follow the resource's item order: child 0 gets the
            // background color darkened by a factor of 0.7 and child 1 gets the plain background
            // color.
            Drawable[] children = ((DrawableContainer.DrawableContainerState) drawable.getConstantState()).getChildren();
            ((GradientDrawable) children[0]).setColor(CompatUtils.darkenColor(0.7f, AppConfigHelper.getBackgroundColor(context)));
            ((GradientDrawable) children[1]).setColor(AppConfigHelper.getBackgroundColor(context));
            tabLayout.setBackground(drawable);
        } else {
            contentView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.layout_nav_drawer, null, false);
            int statusHeight = 0;
            int statusResId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (statusResId > 0) statusHeight = context.getResources().getDimensionPixelSize(statusResId);
            contentView.setPaddingRelative(0, statusHeight, 0, 0);
            contentView.setBackgroundColor(AppConfigHelper.getBackgroundColor(context));
            primaryRecycler = contentView.findViewById(R.id.drawer_items_recyclerview_1);
            secondaryRecycler = contentView.findViewById(R.id.drawer_items_recyclerview_2);
            primaryRecycler.setBackgroundColor(AppConfigHelper.getBackgroundColor(context));
            secondaryRecycler.setBackgroundColor(AppConfigHelper.getBackgroundColor(context));
        }
        builder.customView = contentView;
        // Tabbed style takes x minus a quarter of x from f_2.v(context); for x = 1080 that is 1080
        // - 270 = 810. Wide styles take the full x. Other styles pass -1, which the sizing step
        // below treats as "compute a default width".
        int width = isTabbedMenu() ? f_2.v(context).x - (f_2.v(context).x / 4) : (usesWideDrawer() ? f_2.v(context).x : -1);
        builder.drawerWidth = width;
        builder.displayBelowStatusBar = Boolean.TRUE;
        builder.translucentStatusBar = false;
        builder.itemClickListener = new o4_2(this, trio, 11);
        // A builder may run only once, and it needs an activity; the used flag is set right after
        // these checks, so a second pass through the same builder throws.
        if (builder.used) {
            throw new RuntimeException("you must not reuse a DrawerBuilder builder");
        }
        if (builder.activity == null) {
            throw new RuntimeException("please pass an activity");
        }
        builder.used = true;
        // Inflating with rootView as parent but attachToRoot false gives the DrawerLayout fitting
        // layout params without attaching it yet.
        if (builder.drawerLayout == null) {
            builder.drawerLayout = (DrawerLayout) builder.activity.getLayoutInflater().inflate(R.layout.material_drawer, builder.rootView, false);
        }
        Activity activity = builder.activity;
        ViewGroup contentRoot = (ViewGroup) activity.findViewById(android.R.id.content);
        ViewGroup rootView = builder.rootView;
        boolean translucentStatusBar = builder.translucentStatusBar;
        ViewGroup drawerContainer = builder.drawerLayout;
        if (drawerContainer == null) {
            throw new RuntimeException("please pass a container");
        }
        // Move the current content into the drawer layout and put the drawer layout in its place.
        View childAt = rootView.getChildAt(0);
        // Only the first child of rootView is moved. The DrawerLayout is appended after any
        // children left behind and fills rootView with match_parent in both directions.
        rootView.removeView(childAt);
        drawerContainer.addView(childAt, new FrameLayout.LayoutParams(-1, -1));
        rootView.addView(drawerContainer, new ViewGroup.LayoutParams(-1, -1));
        // translucentStatusBar was set to false above, so neither block runs in this constructor;
        // when true they draw system bar backgrounds, clear FLAG_TRANSLUCENT_STATUS and make the
        // status bar color 0.
        if (translucentStatusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        if (translucentStatusBar) {
            Window window = activity.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(attributes);
            activity.getWindow().setStatusBarColor(0);
        }
        DrawerLayout drawerLayout = builder.drawerLayout;
        // The listener receives the builder itself, so it sees the same drawerLayout and
        // sliderLayout that this constructor fills in.
        SliderDrawerListener drawerListener = new SliderDrawerListener(builder);
        drawerLayout.addDrawerListener(drawerListener);
        // Inflated with drawerLayout as parent so getLayoutParams() returns DrawerLayout params;
        // the slider is attached only at the end of the constructor.
        builder.sliderLayout = (ScrimInsetsRelativeLayout) builder.activity.getLayoutInflater()
                .inflate(R.layout.material_drawer_slider, builder.drawerLayout, false);
        builder.sliderLayout.setBackgroundColor(UIUtils.getThemeColorFromAttrOrRes(builder.activity,
                R.attr.material_drawer_background, R.color.material_drawer_background));
        DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) builder.sliderLayout.getLayoutParams();
        if (layoutParams != null) {
            // drawerGravity is unboxed here, so it must be non-null or this throws
            // NullPointerException.
            Integer gravity = builder.drawerGravity;
            layoutParams.gravity = gravity;
            // Gravity.RIGHT or Gravity.END
            if (gravity.intValue() == 5 || gravity.intValue() == 8388613) {
                // For a drawer on the right or end side, the right margin is cleared and the left
                // and end margins are set to material_drawer_margin.
                layoutParams.rightMargin = 0;
                layoutParams.setMarginEnd(0);
                layoutParams.leftMargin = builder.activity.getResources().getDimensionPixelSize(R.dimen.material_drawer_margin);
                layoutParams.setMarginEnd(builder.activity.getResources().getDimensionPixelSize(R.dimen.material_drawer_margin));
            }
            int drawerWidth = builder.drawerWidth;
            // An explicit width of 0 or more is used as given; -1 means compute one.
            if (drawerWidth > -1) {
                layoutParams.width = drawerWidth;
            } else {
                Context activityContext = builder.activity;
                int widthPixels = activityContext.getResources().getDisplayMetrics().widthPixels;
                TypedArray array = null;
                int actionBarSize;
                // The styled-attribute array is recycled on both paths: on failure before
                // rethrowing, and on success just after the try block.
                try {
                    array = activityContext.getTheme().obtainStyledAttributes(new int[]{R.attr.actionBarSize});
                    actionBarSize = array.getDimensionPixelSize(0, 0);
                } catch (Throwable error) {
                    if (array != null) {
                        array.recycle();
                    }
                    throw error;
                }
                array.recycle();
                // The width is the screen width minus the action bar height, capped at
                // material_drawer_width. An action bar size of 0 falls back to the default
                // material height. Example: 1080 - 168 = 912, then min(912, cap).
                layoutParams.width = Math.min(widthPixels - (actionBarSize == 0
                        ? activityContext.getResources().getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material)
                        : actionBarSize), activityContext.getResources().getDimensionPixelSize(R.dimen.material_drawer_width));
            }
            builder.sliderLayout.setLayoutParams(layoutParams);
        }
        // customView was set to the inflated content layout above, so this branch adds it with
        // weight 1 to fill the slider.
        if (builder.customView != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
            params.weight = 1.0F;
            builder.sliderLayout.addView(builder.customView, params);
        } else {
            // Without a custom view, a default recycler is inflated from
            // material_drawer_recycler_view unless the builder already holds one.
            View recycler = builder.recyclerView;
            if (recycler == null) {
                recycler = LayoutInflater.from(builder.activity).inflate(R.layout.material_drawer_recycler_view, builder.sliderLayout, false);
                builder.recyclerView = (RecyclerView) recycler.findViewById(R.id.material_drawer_recycler_view);
                builder.recyclerView.setItemAnimator(builder.itemAnimator);
                builder.recyclerView.setFadingEdgeLength(0);
                builder.recyclerView.setClipToPadding(false);
                builder.recyclerView.setLayoutManager(builder.layoutManager);
                Boolean belowStatusBar = builder.displayBelowStatusBar;
                int topPadding;
                // A null displayBelowStatusBar counts as true. The status bar height is the top
                // padding. If tool_bar_top_padding is 0, the padding becomes 0 regardless. If the
                // status bar height is 0 but the toolbar padding is not, the toolbar padding is
                // used.
                if (belowStatusBar == null || belowStatusBar) {
                    Context activityContext = builder.activity;
                    int statusResId = activityContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
                    if (statusResId > 0) {
                        topPadding = activityContext.getResources().getDimensionPixelSize(statusResId);
                    } else {
                        topPadding = 0;
                    }
                    int toolbarPadding = activityContext.getResources().getDimensionPixelSize(R.dimen.tool_bar_top_padding);
                    if (toolbarPadding != 0) {
                        if (topPadding == 0) {
                            topPadding = toolbarPadding;
                        }
                    } else {
                        topPadding = 0;
                    }
                } else {
                    topPadding = 0;
                }
                int orientation = builder.activity.getResources().getConfiguration().orientation;
                builder.recyclerView.setPadding(0, topPadding, 0, 0);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
            params.weight = 1.0F;
            builder.sliderLayout.addView(recycler, params);
            int backgroundColorRes = builder.sliderBackgroundColorRes;
            // -1 marks an unset resource. A background color resource wins over a background
            // drawable resource, and with neither set the theme background applied earlier stays.
            if (backgroundColorRes != -1) {
                builder.sliderLayout.setBackgroundColor(ColorLoader.getColor(builder.activity, backgroundColorRes));
            } else {
                int backgroundDrawableRes = builder.sliderBackgroundDrawableRes;
                if (backgroundDrawableRes != -1) {
                    View slider = builder.sliderLayout;
                    Context backgroundContext = slider.getContext();
                    Object lock = ColorLoader.lock;
                    Drawable background = DrawableLoader.getDrawable(backgroundContext, backgroundDrawableRes);
                    WeakHashMap viewMap = ViewRegistry.viewMap;
                    ViewBackgroundHelper.setBackground(slider, background);
                }
            }
            Context sliderContext = builder.sliderLayout.getContext();
            ArrayList stickyItems = builder.stickyDrawerItems;
            // Sticky items are gathered into a vertical footer with the theme drawer background;
            // an empty or null list produces no footer.
            if (stickyItems != null && stickyItems.size() > 0) {
                LinearLayout footer = new LinearLayout(sliderContext);
                footer.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                footer.setOrientation(LinearLayout.VERTICAL);
                footer.setBackgroundColor(UIUtils.getThemeColorFromAttrOrRes(sliderContext, R.attr.material_drawer_background,
                        R.color.material_drawer_background));
                Iterator iterator = stickyItems.iterator();
                if (iterator.hasNext()) {
                    DrawerItem stickyItem = (DrawerItem) iterator.next();
                    Context footerContext = footer.getContext();
                    BaseDrawerItem baseItem = (BaseDrawerItem) stickyItem;
                    View itemView = LayoutInflater.from(footerContext)
                            .inflate(R.layout.material_drawer_item_container, footer, false);
                    DrawerItemViewHolder holder = new DrawerItemViewHolder(itemView);
                    Collections.emptyList();
                    baseItem.bindView(holder);
                    throw null;
                }
                footer.setPadding(0, 0, 0, 0);
                builder.stickyFooterView = footer;
            }
            // The footer is pinned to the slider's bottom and the recycler is laid out above it.
            // This requires the recycler's layout params to be RelativeLayout params, otherwise
            // the cast throws.
            if (builder.stickyFooterView != null) {
                RelativeLayout.LayoutParams footerParams = new RelativeLayout.LayoutParams(-1, -2);
                footerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);
                builder.stickyFooterView.setId(R.id.material_drawer_sticky_footer);
                builder.sliderLayout.addView(builder.stickyFooterView, footerParams);
                RelativeLayout.LayoutParams recyclerParams = (RelativeLayout.LayoutParams) builder.recyclerView.getLayoutParams();
                recyclerParams.addRule(RelativeLayout.ABOVE, R.id.material_drawer_sticky_footer);
                builder.recyclerView.setLayoutParams(recyclerParams);
                // The optional shadow is a view as tall as the sticky footer elevation dimen,
                // placed directly above the footer.
                if (builder.stickyFooterShadow) {
                    builder.stickyFooterShadowView = new View(sliderContext);
                    builder.stickyFooterShadowView.setBackgroundResource(R.drawable.material_drawer_shadow_top);
                    builder.sliderLayout.addView(builder.stickyFooterShadowView, -1,
                            sliderContext.getResources()
                            .getDimensionPixelSize(R.dimen.material_drawer_sticky_footer_elevation));
                    RelativeLayout.LayoutParams shadowParams = (RelativeLayout.LayoutParams) builder.stickyFooterShadowView.getLayoutParams();
                    shadowParams.addRule(RelativeLayout.ABOVE, R.id.material_drawer_sticky_footer);
                    builder.stickyFooterShadowView.setLayoutParams(shadowParams);
                }
                View paddedRecycler = builder.recyclerView;
                // Only the bottom padding changes, to material_drawer_padding; the other three
                // sides keep their current values.
                paddedRecycler.setPadding(paddedRecycler.getPaddingLeft(), builder.recyclerView.getPaddingTop(), builder.recyclerView.getPaddingRight(),
                        sliderContext.getResources().getDimensionPixelSize(R.dimen.material_drawer_padding));
            }
            FastAdapter itemsAdapter = builder.adapter;
            // Long clicks do not select items. The adapter is attached, the selection extension
            // traverses and refreshes all items, and then position 0 is selected.
            itemsAdapter.selectExtension.selectOnLongClick = false;
            builder.recyclerView.setAdapter(itemsAdapter);
            SelectionSupport selection = builder.adapter.selectExtension;
            selection.adapter.traverse(new IndexedCallback(7, selection), 0, false);
            selection.adapter.notifyDataSetChanged();
            builder.adapter.selectExtension.select(0);
            FastAdapter listenerAdapter = builder.adapter;
            listenerAdapter.clickListener = new IndexedAction(11, builder);
            listenerAdapter.longClickListener = new IndexedCallback(8, builder);
            RecyclerView itemsRecycler = builder.recyclerView;
            // Scrolls the list back to its first position once the adapter is set.
            if (itemsRecycler != null) {
                itemsRecycler.scrollToPosition(0);
            }
        }
        // The holder is created before the builder's activity reference is cleared, so later code
        // reaching the builder through drawerHolder finds no activity.
        NodeHolder mNodeHolder = new NodeHolder(builder);
        builder.activity = null;
        builder.sliderLayout.setId(R.id.material_drawer_slider_layout);
        // Index 1 puts the slider after the moved content at index 0, so it is drawn over the
        // content when opened.
        builder.drawerLayout.addView(builder.sliderLayout, 1);
        this.drawerHolder = mNodeHolder;
    }

    /**
     * Copies level by level. A Stack iterates from bottom to top, so pushing in that order
     * rebuilds the same order, and each DrawerMenu is replaced by its clone(). A null stack or
     * list throws NullPointerException.
     */
    public static Stack<ArrayList<DrawerMenu>> cloneMenuStack(Stack<ArrayList<DrawerMenu>> original) {
        Stack<ArrayList<DrawerMenu>> clone = new Stack<>();
        for (ArrayList<DrawerMenu> list : original) {
            ArrayList<DrawerMenu> listClone = new ArrayList<>(list.size());
            for (DrawerMenu item : list) listClone.add(item.clone());
            clone.push(listClone);
        }
        return clone;
    }

    /**
     * Returns a new list holding item.clone() for each entry, in the same order; a null list
     * throws NullPointerException.
     */
    public static ArrayList<MenuItem> cloneMenuList(ArrayList<MenuItem> original) {
        ArrayList<MenuItem> clone = new ArrayList<>(original.size());
        for (MenuItem item : original) clone.add(item.clone());
        return clone;
    }

    /**
     * Ids run consecutively from nextId. subItems come first as SUBITEM entries. Then each item
     * becomes an ITEM followed by its direct submenus as SUBCATEGORY entries, one level deep only.
     * HOME and SETTINGS come last. Example: nextId 10, one subItem, items A (two submenus) and B
     * give 10 SUBITEM, 11 A, 12-13 SUBCATEGORY, 14 B, 15 HOME, 16 SETTINGS.
     */
    public static ArrayList<FlatMenuItem> buildMenuItems(long nextId, ArrayList<MenuItem> subItems, ArrayList<MenuItem> items) {
        ArrayList<FlatMenuItem> result = new ArrayList<>();
        if (subItems != null) {
            for (MenuItem submenu : subItems) {
                result.add(new FlatMenuItem(0, nextId, submenu, MenuItemType.SUBITEM));
                nextId++;
            }
        }
        for (MenuItem item : items) {
            if (item.getSubMenus() == null) {
                result.add(new FlatMenuItem(0, nextId, item, MenuItemType.ITEM));
                nextId++;
            } else {
                result.add(new FlatMenuItem(0, nextId, item, MenuItemType.ITEM));
                nextId++;
                for (MenuItem sub : item.getSubMenus()) {
                    result.add(new FlatMenuItem(0, nextId, sub, MenuItemType.SUBCATEGORY));
                    nextId++;
                }
            }
        }
        // HOME takes the id after the last entry and SETTINGS the one after that; nextId itself is
        // not advanced for them.
        result.add(new FlatMenuItem(0, nextId, new MenuItem(e_2.f(R.string.bottom_bar_home), StartupUrls.UI_HOME.id()), MenuItemType.HOME));
        result.add(new FlatMenuItem(0, nextId + 1, new MenuItem(e_2.f(R.string.settings), StartupUrls.UI_SETTINGS.id()), MenuItemType.SETTINGS));
        return result;
    }

    /**
     * Acts only for the listed menu styles. Other styles leave the list untouched.
     */
    public static void applyMenuListener(Context context, DrawerAdapter adapter, RecyclerView list) {
        // Styles MENU_1 to MENU_3 get nothing. Every qualifying call adds a further decoration, so
        // calling twice on one list stacks two.
        if (AppConfigHelper.getMenu2() == MenuStyle.MENU_4
                || AppConfigHelper.getMenu2() == MenuStyle.MENU_5
                || AppConfigHelper.getMenu2() == MenuStyle.MENU_6
                || AppConfigHelper.getMenu2() == MenuStyle.MENU_7
                || AppConfigHelper.getMenu2() == MenuStyle.MENU_8
                || AppConfigHelper.getMenu2() == MenuStyle.MENU_9
                || AppConfigHelper.getMenu2() == MenuStyle.MENU_10_DEMO
                || AppConfigHelper.getMenu2() == MenuStyle.MENU_11
                || AppConfigHelper.getMenu2() == MenuStyle.MENU_12
                || AppConfigHelper.getMenu2() == MenuStyle.MENU_13) {
            DividerStyle style = DividerStyle.DEFAULT;
            float size = style.size;
            // The default divider style's size is passed for both size arguments.
            SpacingDecoration decoration = new SpacingDecoration(context, style.mode, size, size);
            decoration.listener = new BrandFilterHost(18, adapter);
            list.addItemDecoration(decoration);
        }
    }

    /**
     * Counts every node in the tree, parents included. Example: [A with children [B, C with [D]],
     * E] gives A = 1 + (1 + 2) = 4, plus E = 5. A null list throws NullPointerException.
     */
    public static int countMenuItems(ArrayList<DrawerMenu> items) {
        int count = 0;
        for (DrawerMenu item : items) {
            count++;
            if (item.getSubMenus() != null) count += countMenuItems(item.getSubMenus());
        }
        return count;
    }

    /**
     * Only MENU_3 uses the tab layout with a single recycler; every other style uses two sliding
     * panes.
     */
    public static boolean isTabbedMenu() {
        return AppConfigHelper.getMenu2() == MenuStyle.MENU_3;
    }

    public static boolean isSpecialMenu() {
        return AppConfigHelper.getMenu2() == MenuStyle.MENU_12;
    }

    /**
     * These styles open submenus inside the drawer; the rest hand every click straight to the
     * activity. The list overlaps but does not equal the one in applyMenuListener: MENU_2 is here,
     * MENU_5 and MENU_9 are not.
     */
    public static boolean usesWideDrawer() {
        return AppConfigHelper.getMenu2() == MenuStyle.MENU_2
                || AppConfigHelper.getMenu2() == MenuStyle.MENU_4
                || AppConfigHelper.getMenu2() == MenuStyle.MENU_6
                || AppConfigHelper.getMenu2() == MenuStyle.MENU_7
                || AppConfigHelper.getMenu2() == MenuStyle.MENU_8
                || AppConfigHelper.getMenu2() == MenuStyle.MENU_10_DEMO
                || AppConfigHelper.getMenu2() == MenuStyle.MENU_11
                || AppConfigHelper.getMenu2() == MenuStyle.MENU_12
                || AppConfigHelper.getMenu2() == MenuStyle.MENU_13;
    }

    /**
     * Numbers entries depth-first. A URL_BRANDS entry becomes a node whose children are the
     * BrandTitle entries from f_2.w(), one level below rootScope. Other entries keep their own
     * root level, and entries with submenus recurse with prependParent false.
     */
    public static ArrayList<DrawerMenu> flattenBrands(int rootScope, int scopePosition, ArrayList<DrawerMenu> menuList, boolean prependParent) {
        ArrayList<DrawerMenu> result = new ArrayList<>();
        for (DrawerMenu menu : menuList) {
            if (menu.getType() == StartupUrls.URL_BRANDS) {
                // When the list is empty, the brands entry is dropped from the result, but its
                // position is still consumed by the increment at the end of the loop.
                if (!f_2.w().isEmpty()) {
                    int brandPosition = scopePosition + 1;
                    ArrayList<DrawerMenu> brands = new ArrayList<>();
                    for (BrandTitle brand : (ArrayList<BrandTitle>) f_2.w()) {
                        String title = brand.getTitle();
                        int id = StartupUrls.BRAND.id();
                        String brandId = String.valueOf(brand.getId());
                        brands.add(new DrawerMenu(rootScope + 1, brandPosition, title, id, brandId, null));
                        brandPosition++;
                    }
                    result.add(new DrawerMenu(rootScope, scopePosition, menu.getName(), menu.getType().id(), menu.getUrl(), brands));
                    // Example: scopePosition 3 with two brands puts the parent at 3 and the brands
                    // at 4 and 5, so scopePosition becomes 5. With prependParent the copy takes 6,
                    // and the loop's increment moves on to 7.
                    scopePosition = countMenuItems(brands) + scopePosition;
                    if (prependParent) {
                        // Repeat the brands entry itself at the top of its sub list.
                        scopePosition++;
                        brands.add(0, new DrawerMenu(rootScope, scopePosition, menu.getName(), menu.getType().id(), menu.getUrl(), null));
                    }
                }
            } else if (menu.getSubMenus() != null && !menu.getSubMenus().isEmpty()) {
                // Children start one position after the parent; skipping past their count, plus
                // the loop's increment, lands on the next sibling.
                ArrayList<DrawerMenu> children = flattenBrands(menu.getRootLevel() + 1, scopePosition + 1, menu.getSubMenus(), false);
                result.add(new DrawerMenu(menu.getRootLevel(), scopePosition, menu.getName(), menu.getType().id(), menu.getUrl(), children));
                scopePosition += countMenuItems(children);
            } else {
                result.add(new DrawerMenu(menu.getRootLevel(), scopePosition, menu));
            }
            scopePosition++;
        }
        return result;
    }

    /**
     * Resolves each entry's URL as a category id against the list from f_2.B(). A URL that does
     * not parse gives null and skips the lookup. A found category with subcategories is expanded
     * through all levels by recursion. A found category without subcategories becomes a CATEGORY
     * leaf.
     */
    public static ArrayList<DrawerMenu> flattenCategories(int rootLevel, int position, ArrayList<DrawerMenu> menuList) {
        ArrayList<DrawerMenu> result = new ArrayList<>();
        for (DrawerMenu menu : menuList) {
            String url = menu.getUrl();
            ArrayList categories = f_2.B();
            Category category = null;
            Long categoryId = UrlUtils.toLong(url, null);
            if (categoryId != null) {
                category = CompatUtils.findCategory(categoryId, categories);
            }
            if (category != null) {
                if (category.getSubCategories() == null || category.getSubCategories().isEmpty()) {
                    result.add(new DrawerMenu(rootLevel, position, menu.getName(), StartupUrls.CATEGORY.id(), menu.getUrl(), null));
                } else {
                    int childPosition = position + 1;
                    ArrayList<DrawerMenu> subCategories = new ArrayList<>();
                    Iterator<Category> iterator = category.getSubCategories().iterator();
                    int subPosition = childPosition;
                    while (iterator.hasNext()) {
                        Category subCategory = iterator.next();
                        // Direct subcategories are built at rootLevel with positions from
                        // childPosition. The recursive call rebuilds them one level deeper and
                        // expands any subcategories they have in turn.
                        subCategories.add(new DrawerMenu(rootLevel, subPosition, subCategory.getName(), StartupUrls.CATEGORY.id(), String.valueOf(subCategory.getId()), null));
                        subPosition++;
                    }
                    ArrayList<DrawerMenu> children = flattenCategories(rootLevel + 1, childPosition, subCategories);
                    result.add(new DrawerMenu(rootLevel, position, menu.getName(), menu.getType().id(), menu.getUrl(), children));
                    // Example: position 0 with two leaf subcategories puts the children at 1 and 2
                    // and the parent at 0. nextPosition = 2 + 0 + 1 = 3 for the prepended CATEGORY
                    // copy, and the next sibling gets 4.
                    int nextPosition = countMenuItems(children) + position + 1;
                    children.add(0, new DrawerMenu(rootLevel, nextPosition, menu.getName(), StartupUrls.CATEGORY.id(), menu.getUrl(), null));
                    position = nextPosition;
                }
            } else if (menu.getSubMenus() == null || menu.getSubMenus().isEmpty()) {
                result.add(new DrawerMenu(rootLevel, position, menu.getName(), menu.getType().id(), menu.getUrl(), null));
            } else {
                ArrayList<DrawerMenu> children = flattenCategories(rootLevel + 1, position + 1, menu.getSubMenus());
                result.add(new DrawerMenu(rootLevel, position, menu.getName(), menu.getType().id(), menu.getUrl(), children));
                int nextPosition = countMenuItems(children) + position + 1;
                children.add(0, new DrawerMenu(rootLevel, nextPosition, menu.getName(), menu.getType().id(), menu.getUrl(), null));
                position = nextPosition;
            }
            position++;
        }
        return result;
    }

    /**
     * Converts a MenuItem tree into DrawerMenu nodes numbered depth-first, with no prepended
     * copies. Example: from position 0, [A with [B, C], D] gives A 0, B 1, C 2, D 3.
     */
    public static ArrayList<DrawerMenu> wrapSubMenus(int rootLevel, int position, ArrayList<MenuItem> list) {
        ArrayList<DrawerMenu> result = new ArrayList<>();
        for (MenuItem entry : list) {
            if (entry.getSubMenus() != null && !entry.getSubMenus().isEmpty()) {
                ArrayList<DrawerMenu> children = wrapSubMenus(rootLevel + 1, position + 1, entry.getSubMenus());
                result.add(new DrawerMenu(rootLevel, position, entry, children));
                position += countMenuItems(children);
            } else {
                result.add(new DrawerMenu(rootLevel, position, entry, null));
            }
            position++;
        }
        return result;
    }

    /**
     * Does nothing until the drawer is built or when the builder holds no DrawerLayout; it closes
     * on the builder's own gravity side.
     */
    public final void closeDrawer() {
        NodeHolder holder = drawerHolder;
        if (holder != null) {
            DrawerBuilder builder = (DrawerBuilder) holder.builder;
            DrawerLayout drawerLayout = builder.drawerLayout;
            if (drawerLayout != null) {
                drawerLayout.closeDrawer(builder.drawerGravity);
            }
        }
    }

    /**
     * isActive true returns the pane on screen and false the pane behind it. Tabbed style has one
     * recycler, which is returned in both cases.
     */
    public final RecyclerView getRecycler(boolean isActive) {
        if (isTabbedMenu()) return topRecycler;
        return isActive ? (activePane == MENU_FIRST ? primaryRecycler : secondaryRecycler)
                : (activePane == MENU_FIRST ? secondaryRecycler : primaryRecycler);
    }

    /**
     * Reports false when the drawer, its layout or its slider is missing rather than throwing.
     */
    public final boolean isDrawerOpen() {
        NodeHolder holder = drawerHolder;
        boolean open = false;
        if (holder != null) {
            DrawerBuilder builder = (DrawerBuilder) holder.builder;
            DrawerLayout drawerLayout = builder.drawerLayout;
            if (drawerLayout != null && builder.sliderLayout != null) {
                View drawerView = builder.sliderLayout;
                if (drawerView != null) {
                    open = drawerLayout.isDrawerOpen(drawerView);
                }
            }
        }
        return open;
    }

    /**
     * Outside the wide styles every click goes to the activity, even for entries with submenus.
     * The callback is cast to MainActivity, so any other implementation throws ClassCastException.
     */
    public final void onItemClicked(DrawerMenu menu) {
        if (inTransition) return;
        if (!usesWideDrawer()) {
            if (callback != null) {
                ((MainActivity) callback).handleMenuLink(menu.getIdentifier(), menu.getAsMenu());
            }
            return;
        }
        if (menu.getSubMenus() != null) {
            // The submenu list is copied so the header inserted at index 0 does not change the
            // clicked entry's own list.
            ArrayList<DrawerMenu> subMenus = new ArrayList<>(menu.getSubMenus());
            // These styles get a header with back and close buttons. MENU_7, MENU_11 and MENU_13,
            // also wide, get a close-only header.
            boolean withBack = AppConfigHelper.getMenu2() == MenuStyle.MENU_2
                    || AppConfigHelper.getMenu2() == MenuStyle.MENU_4
                    || AppConfigHelper.getMenu2() == MenuStyle.MENU_6
                    || AppConfigHelper.getMenu2() == MenuStyle.MENU_8
                    || AppConfigHelper.getMenu2() == MenuStyle.MENU_10_DEMO
                    || AppConfigHelper.getMenu2() == MenuStyle.MENU_12;
            subMenus.add(0, withBack ? new DrawerHeaderMenu(ButtonType.BACK_AND_CLOSE) : new DrawerHeaderMenu(ButtonType.CLOSE));
            // The list is pushed before the animation starts, so menuStack changes even when
            // animateMenuSwap returns early.
            menuStack.push(subMenus);
            animateMenuSwap(menuStack.peek(), false);
        } else {
            if (callback != null) {
                ((MainActivity) callback).handleMenuLink(menu.getIdentifier(), menu.getAsMenu());
            }
        }
    }

    /**
     * Opens on the builder's gravity side; does nothing until the drawer and its slider exist.
     */
    public final void openDrawer() {
        NodeHolder holder = drawerHolder;
        if (holder != null) {
            DrawerBuilder builder = (DrawerBuilder) holder.builder;
            DrawerLayout drawerLayout = builder.drawerLayout;
            if (drawerLayout != null && builder.sliderLayout != null) {
                drawerLayout.openDrawer(builder.drawerGravity);
            }
        }
    }

    /**
     * Removes every level above the bottom one and shows the root list at once in the pane on
     * screen, without animation; with one level or fewer nothing changes.
     */
    public final void popToRoot() {
        if (isTabbedMenu()) return;
        if (menuStack.size() > 1) {
            menuStack.subList(1, menuStack.size()).clear();
            ((DrawerAdapter) getRecycler(true).getAdapter()).setItems((List) menuStack.peek(), selectedIdentifier, selectedType);
        }
    }

    public final void animateMenuSwap(ArrayList<DrawerMenu> toItems, boolean popping) {
        // Tabbed style, a running animation or an unbuilt drawer ends the call here without any
        // change.
        if (isTabbedMenu() || inTransition || drawerHolder == null) return;

        // A push starts the incoming pane one slider width across (for example 720) and moves
        // toward 0; a pop runs from 0 to that width. getWidth() is 0 before the slider's first
        // layout, which leaves no offset.
        int startTranslate = popping ? 0 : ((DrawerBuilder) drawerHolder.builder).sliderLayout.getWidth();
        int endTranslate = popping ? ((DrawerBuilder) drawerHolder.builder).sliderLayout.getWidth() : 0;
        float startZ = popping ? 1f : 0f;
        float endZ = !popping ? 1f : 0f;

        // Z order decides which pane is drawn on top: on a push the incoming pane gets Z 1 over
        // the current one at 0, and on a pop the current pane stays above at Z 1.
        getRecycler(true).setTranslationX(0);
        getRecycler(true).setTranslationZ(startZ);
        getRecycler(false).setTranslationX(startTranslate);
        getRecycler(false).setTranslationZ(endZ);

        ((DrawerAdapter) getRecycler(false).getAdapter()).setItems(toItems, selectedIdentifier, selectedType);

        // Runs for 300 ms, decelerating, from the start to the end translation; the update
        // listener is told the direction through popping.
        ValueAnimator animator = ValueAnimator.ofFloat(startTranslate, endTranslate).setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new MenuSwapUpdateListener(this, popping));
        animator.addListener(new d_2(4, this));
        animator.start();
    }

    /**
     * Rebinds the current rows without changing the list, so a new selectedIdentifier or
     * selectedType takes effect. In tabbed style this happens only once a pending list is set,
     * otherwise only when menuStack exists.
     */
    public final void refreshAdapter() {
        if (isTabbedMenu()) {
            if (pendingMainItems != null || pendingSubItems != null) {
                DrawerMenuAdapter adapter = (DrawerMenuAdapter) getRecycler(true).getAdapter();
                if (adapter != null) {
                    adapter.selectedId = selectedIdentifier;
                    adapter.selectedType = selectedType;
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            if (menuStack != null) {
                DrawerAdapter adapter = (DrawerAdapter) getRecycler(true).getAdapter();
                if (adapter != null) {
                    adapter.selectedIdentifier = selectedIdentifier;
                    adapter.selectedType = selectedType;
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
