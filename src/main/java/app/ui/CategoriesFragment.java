/*
 * Shows categories, brands or lookbooks as a RecyclerView list and sends each tap to the next
 * screen. The factory methods put the nav-drawer id, title and page type into the arguments. A
 * root category is kept in CacheHelper under a random UUID key, and only that key goes into the
 * bundle. onCreate restores these values from saved state or from the arguments. V builds the item
 * list from the page type and the configured category page layout, then picks the layout manager,
 * the spacing and the bottom-sheet web view. Pending requests and snackbars are kept in fields so
 * a0 can cancel and dismiss them, and openCategoryProducts either pushes another instance of this
 * fragment or opens a product list.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.briritia.briritia.ApptonizeApplication;
import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.startup.BrandTitle;
import app.briritia.briritia.app.model.gson.startup.CategoryPageLayout;
import app.briritia.briritia.app.model.gson.startup.BottomBarMenuType;
import app.briritia.briritia.app.model.gson.startup.StartupUrls;
import app.briritia.briritia.app.widget.DescriptionWebView;

import app.checkout.BadgeCounter;
import app.checkout.FeatureFlags;
import app.checkout.LayoutConfig;
import app.checkout.NavigationListener;
import app.checkout.ToolbarController;

import app.clicks.ClickHandler;
import app.core.AppConfigHelper;
import app.data.AppUtils;
import app.data.DecorationCallback;
import app.ui.adapter.CategoryAdapter;
import app.ui.adapter.ViewClickListener;

import app.callbacks.CategoriesCallbacks;
import c3.CategoriesHost;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import ab.CompatUtils;
import text.TextFormatter;
import helpers.SnackbarHelper;
import catalog.Category;
import g3.CategoryDisplayType;
import app.cachehelper.CacheHelper;
import app.web.WebContentCallback;
import format.PriceFormatter;
import decoration.DividerStyle;
import decoration.SpacingDecoration;
import shop.api.SortingType;

import java.util.ArrayList;
import java.util.UUID;
import com.google.android.material.snackbar.Snackbar;
import progress.ProgressIndicator;

/**
 * The host object is cast to CategoriesHost in onAttach and to MainActivity in every click and
 * navigation method, so it must be both.
 */
public class CategoriesFragment extends androidx.fragment.app.u_2 implements CategoriesCallbacks, NavigationListener
{
    public static final int DEFAULT_ID = 0;
    public CoordinatorLayout coordinatorLayout;
    public RelativeLayout parentLayout;
    public WebView contentWebView;
    /**
     * Read back from CacheHelper in onCreate. The CATEGORIES branch of V calls getSubCategories on
     * it, and b0 calls getId on it, so a CATEGORIES page needs it non-null.
     */
    public Category rootCategory;
    public String toolbarTitle;
    public long selectedNavDrawerId;
    /**
     * Chooses the branch taken in V, b0 and openCategoryProducts. LOOKBOOKS and BRANDS get special
     * handling, and any other value is treated as a category page.
     */
    public TabType pageType;

    public CategoriesHost host;

    public ProgressIndicator progressBar;
    public LinearLayout progressBarBackground;

    public ToolbarController toolbarView;
    public BadgeCounter toolbarHelper;
    public CategoryAdapter adapter;

    /**
     * Handle of the lookbook request started in loadLookbooks. It is kept so a0 can cancel it.
     */
    public gg.d_2 pendingLoadRequest;
    /**
     * Handle of the request started in loadCategories, cancelled in a0 like pendingLoadRequest.
     */
    public gg.d_2 pendingSearchRequest;
    /**
     * The no-connection snackbar from loadCategories or loadLookbooks. Only the latest one is
     * kept, because each call overwrites the field.
     */
    public Snackbar loadSnackbar;
    /**
     * Set by showLoadError so a0 can dismiss it together with the other snackbar.
     */
    public Snackbar retrySnackbar;

    public RecyclerView categoriesRecycler;
    public LinearLayout bottomSheetContent;
    public ImageButton swipeUpIcon;
    public float defaultOffset = 0;

    public CategoriesFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * @param toolbarTitle the toolbar title.
     * @return A new instance of fragment CategoriesFragment.
     */
    public static CategoriesFragment newInstance(long selectedNavDrawerId, String toolbarTitle, TabType type) {
        CategoriesFragment fragment = new CategoriesFragment();
        Bundle args = new Bundle();
        args.putLong("selectedNavDrawerId", selectedNavDrawerId);
        args.putString("toolbarTitle", toolbarTitle);
        // These keys must match the ones onCreate reads when there is no saved state.
        args.putSerializable("pageType", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Always builds a CATEGORIES page. The category object does not go into the bundle; it is
     * stored in CacheHelper, and only the lookup key travels with the arguments.
     */
    public static CategoriesFragment newRootCategoryInstance(long selectedNavDrawerId, String toolbarTitle, Category rootCategory) {
        TabType type = TabType.CATEGORIES;
        CategoriesFragment fragment = new CategoriesFragment();
        Bundle args = new Bundle();
        args.putLong("selectedNavDrawerId", selectedNavDrawerId);
        args.putString("toolbarTitle", toolbarTitle);
        // A fresh random key for every instance, so two fragments built from different categories
        // never share a cache entry.
        args.putString("rootCategoryUuid", UUID.randomUUID().toString());
        CacheHelper.putObject(args.getString("rootCategoryUuid"), rootCategory);
        args.putSerializable("pageType", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast if the host does not implement CategoriesHost. The cast error is recorded
        // with Crashlytics, then rethrown with a message that names the missing interface.
        try {
            host = (CategoriesHost) E();
        } catch (ClassCastException ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
            throw new ClassCastException(E().toString() + " must implement " + CategoriesHost.class.getSimpleName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved-state keys "toolbarTitleStr" and "rootCategory-uuid" differ from the argument
        // keys "toolbarTitle" and "rootCategoryUuid". They must stay in step with
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            selectedNavDrawerId = savedInstanceState.getLong("selectedNavDrawerId");
            toolbarTitle = savedInstanceState.getString("toolbarTitleStr");
            rootCategory = (Category) CacheHelper.getObject(savedInstanceState.getString("rootCategory-uuid"), Category.CREATOR, true);
            pageType = (TabType) savedInstanceState.getSerializable("pageType");
        } else {
            Bundle args = getArguments();
            // An instance built with the bare constructor instead of a factory method has no
            // arguments and fails here.
            if (args == null) {
                throw new IllegalArgumentException("getArguments() == null");
            }
            selectedNavDrawerId = args.getLong("selectedNavDrawerId");
            toolbarTitle = getArguments().getString("toolbarTitle");
            rootCategory = (Category) CacheHelper.getObject(getArguments().getString("rootCategoryUuid"), Category.CREATOR, true);
            pageType = (TabType) getArguments().getSerializable("pageType");
        }
    }

    @Override
    public View V(LayoutInflater inflater, ViewGroup container) {
        // The host is cast straight to MainActivity because the navigation, tab and bottom-nav
        // members used below live there.
        MainActivity activity = (MainActivity) host;
        // The menu is available either in the top bar or in the bottom navigation
        boolean hasMenu;
        // If the configured top bar has no menu button, the menu counts as present only when a
        // bottom navigation exists and holds a MENU item.
        if (!ToolbarController.hasMenuButton(com.bumptech.glide.f_2.C().getNavigation().getTopBarCategoryPage())) {
            FeatureFlags bottomNavigation = activity.bottomNavAdapter;
            hasMenu = bottomNavigation != null && bottomNavigation.containsItem(BottomBarMenuType.MENU);
        } else {
            hasMenu = true;
        }
        NavigationHelper.setupNavigation(activity, hasMenu, true, 1);
        // Lookbook and brand pages pass their own URL constant for the nav-drawer selection, and
        // category pages pass null.
        if (pageType == TabType.LOOKBOOKS) {
            activity.updateNavDrawerSelection(selectedNavDrawerId, StartupUrls.URL_LOOKBOOKS);
        } else if (pageType == TabType.BRANDS) {
            activity.updateNavDrawerSelection(selectedNavDrawerId, StartupUrls.URL_BRANDS);
        } else {
            activity.updateNavDrawerSelection(selectedNavDrawerId, null);
        }
        // Only lookbook pages mark a bottom tab. Every other page type clears the selection by
        // passing null.
        activity.updateTabSelection(pageType == TabType.LOOKBOOKS ? BottomBarMenuType.LOOKBOOKS : null);
        View view = inflater.inflate(R.layout.fragment_categories, container, false);

        final Context context = inflater.getContext();

        // The same BadgeCounter supplies the wishlist and cart counts used in the layout config
        // and, at the end of this method, as bottom-nav badges.
        toolbarHelper = new BadgeCounter(context);

        LayoutConfig layoutCfg = new LayoutConfig();
        layoutCfg.headerView = view.findViewById(R.id.toolbar_container);
        layoutCfg.topBarStyle = com.bumptech.glide.f_2.C().getNavigation().getTopBarCategoryPage();
        layoutCfg.columnCount = 4;
        layoutCfg.marginTop = toolbarHelper.getWishlistCount();
        layoutCfg.marginBottom = toolbarHelper.getCartCount();

        // This fragment implements NavigationListener, so it is handed into the toolbar config as
        // itself.
        layoutCfg.leftPanel = this;
        toolbarView = new ToolbarController(layoutCfg);

        // Looked up from E() rather than from the inflated view. It is the anchor for every
        // snackbar in loadCategories, loadLookbooks and showLoadError.
        coordinatorLayout = E().findViewById(R.id.fragment_coordinator_layout);
        parentLayout = view.findViewById(R.id.parent_layout);

        categoriesRecycler = view.findViewById(R.id.categories_recyclerview);
        bottomSheetContent = view.findViewById(R.id.content_bottom_sheet);
        swipeUpIcon = view.findViewById(R.id.swipe_up_icon);
        contentWebView = view.findViewById(R.id.content_web_view);

        // Progress bar widgets
        progressBarBackground = view.findViewById(R.id.progress_bar_dimmed_background);
        progressBar = view.findViewById(R.id.progress_bar);

        parentLayout.setBackgroundColor(AppConfigHelper.getBackgroundColor(inflater.getContext()));

        final Context context2 = inflater.getContext();

        toolbarView.setTitle(toolbarTitle);

        ArrayList<Category> adapterList = new ArrayList<Category>();

        // Lookbook pages start with an empty list; b0 calls loadLookbooks for this page type.
        if (pageType == TabType.LOOKBOOKS) {
            adapter = new CategoryAdapter(adapterList, this);
        } else if (pageType == TabType.BRANDS) {
            // Layouts 6, 8 and 9 list every brand as returned, without filtering.
            if (AppConfigHelper.getCategoryPageLayout() == CategoryPageLayout.CATEGORYPAGE_6
                    || AppConfigHelper.getCategoryPageLayout() == CategoryPageLayout.CATEGORYPAGE_8
                    || AppConfigHelper.getCategoryPageLayout() == CategoryPageLayout.CATEGORYPAGE_9) {
                for (BrandTitle brand : (ArrayList<BrandTitle>) com.bumptech.glide.f_2.w()) {
                    adapterList.add(new Category(brand));
                }
            } else {
                // Grid layouts drop null and hidden brands, then pad the list to an even length.
                adapterList = new ArrayList<>();
                for (BrandTitle brand : (ArrayList<BrandTitle>) com.bumptech.glide.f_2.w()) {
                    if (brand != null && brand.isVisibility()) {  // Filter out hidden brands
                        adapterList.add(new Category(brand));
                    }
                }

                // For example, 5 visible brands give 5 % 2 = 1, so a null is added, making 6 cells
                // in 3 full rows of the 2-column grid. The adapter has to accept null items.
                if (adapterList.size() % 2 != 0) {  // adding item with 'null' -object for grid alignment
                    adapterList.add(null);
                }
            }

            adapter = new CategoryAdapter(adapterList, this);
        } else {
            if (AppConfigHelper.getCategoryPageLayout() == CategoryPageLayout.CATEGORYPAGE_6
                    || AppConfigHelper.getCategoryPageLayout() == CategoryPageLayout.CATEGORYPAGE_8
                    || AppConfigHelper.getCategoryPageLayout() == CategoryPageLayout.CATEGORYPAGE_9) {
                // In the linear layouts the root category becomes the first row, built with 0, and
                // each sub-category follows, built with 1. Null sub-categories are not filtered in
                // this branch.
                adapterList.add(new Category(rootCategory, 0));

                if (rootCategory.getSubCategories() != null && !rootCategory.getSubCategories().isEmpty()) {
                    for (Category subCat : rootCategory.getSubCategories()) {
                        adapterList.add(new Category(subCat, 1));
                    }
                }
            } else {
                // Skip null sub-categories
                if (rootCategory.getSubCategories() != null && !rootCategory.getSubCategories().isEmpty()) {
                    for (Category subCat : rootCategory.getSubCategories()) {
                        if (subCat != null) {
                            adapterList.add(subCat);
                        }
                    }
                }

                // The same even-length padding as for brands, applied to the filtered
                // sub-categories. For example, 3 sub-categories become 4 cells.
                if (adapterList.size() % 2 != 0) {  // adding item with 'null' -object for grid alignment
                    adapterList.add(null);
                }
            }
            adapter = new CategoryAdapter(adapterList, this);
        }

        adapter.r(true);

        categoriesRecycler.setAdapter(adapter);
        // A null animator turns off RecyclerView item animations.
        categoriesRecycler.setItemAnimator(null);

        LinearLayoutManager layoutManager;
        // Grid layouts use 2 columns, which matches the even padding applied above. Layouts 6, 8
        // and 9 use a vertical, non-reversed linear list. The even padding is only ever applied
        // when the layout is not 6, 8 or 9.
        switch (AppConfigHelper.getCategoryPageLayout()) {
            case CATEGORYPAGE_1:
            case CATEGORYPAGE_2:
            case CATEGORYPAGE_3:
            case CATEGORYPAGE_4:
            case CATEGORYPAGE_5:
            case CATEGORYPAGE_7:
                layoutManager = new GridLayoutManager(G(), 2);
                break;
            case CATEGORYPAGE_6:
            case CATEGORYPAGE_8:
            case CATEGORYPAGE_9:
                layoutManager = new LinearLayoutManager(G(), 1, false);
                break;
            default:
                layoutManager = null;
                break;
        }
        categoriesRecycler.setLayoutManager(layoutManager);

        DividerStyle dividerStyle = null;

        // Only layouts 2, 3, 5, 6 and 8 get spacing. Layouts 1, 4, 7 and 9 fall through with
        // dividerStyle still null.
        switch (AppConfigHelper.getCategoryPageLayout()) {
            case CATEGORYPAGE_2:
            case CATEGORYPAGE_3:
            case CATEGORYPAGE_5:
            case CATEGORYPAGE_6:
            case CATEGORYPAGE_8:
                dividerStyle = DividerStyle.DEFAULT;
                break;
        }

        if (dividerStyle != null) {
            CategoryPageLayout pageLayout = AppConfigHelper.getCategoryPageLayout();
            float spacing = dividerStyle.spacing;
            int colorRes = dividerStyle.colorRes;
            SpacingDecoration spacingDecoration = null;
            // Because dividerStyle is set only for 2, 3, 5, 6 and 8, this switch only ever meets
            // those values. Grid layouts also get a span callback and edge spacing; linear layouts
            // get plain spacing.
            switch (pageLayout) {
                case CATEGORYPAGE_1:
                case CATEGORYPAGE_2:
                case CATEGORYPAGE_3:
                case CATEGORYPAGE_4:
                case CATEGORYPAGE_5:
                case CATEGORYPAGE_7:
                    spacingDecoration = new SpacingDecoration(context2, colorRes, spacing, spacing);
                    spacingDecoration.spanCallback = new DecorationCallback(11, this);
                    spacingDecoration.includeEdges = true;
                    break;
                case CATEGORYPAGE_6:
                case CATEGORYPAGE_8:
                case CATEGORYPAGE_9:
                    spacingDecoration = new SpacingDecoration(context2, colorRes, spacing, spacing);
                    break;
                default:
                    break;
            }
            categoriesRecycler.addItemDecoration(spacingDecoration);
        } else {
            // Always removes index 0, because the remaining decorations shift down after each
            // removal. The loop runs until none are left.
            while (categoriesRecycler.getItemDecorationCount() > 0) {
                categoriesRecycler.removeItemDecorationAt(0);
            }
        }

        contentWebView.setWebViewClient(DescriptionWebView.createClient(context2, new WebContentCallback(12, this)));
        bottomSheetContent.setOnClickListener(new ClickHandler(8, this));
        // BottomSheetBehavior.from throws if the view's layout params do not carry a
        // BottomSheetBehavior, so the layout must declare one on content_bottom_sheet.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheetContent);
        BottomSheetStateCallback stateCallback = new BottomSheetStateCallback(0, this);
        behavior.addBottomSheetCallback(stateCallback);

        MainActivity mainActivity = (MainActivity) host;
        // Badges are refreshed only when the activity has a bottom navigation.
        int wishlistCount = toolbarHelper.getWishlistCount();
        int cartCount = toolbarHelper.getCartCount();
        FeatureFlags bottomNavigation = mainActivity.bottomNavAdapter;
        if (bottomNavigation != null) {
            bottomNavigation.setBadgeCount(BottomBarMenuType.WISHLIST, wishlistCount);
            mainActivity.bottomNavAdapter.setBadgeCount(BottomBarMenuType.CART, cartCount);
        }
        return view;
    }

    @Override
    public void X() {
        super.X();
    }

    @Override
    public void Y() {
        super.Y();
        // After this the host is null, so any later click or navigation method that casts the host
        // would fail.
        host = null;
    }

    @Override
    public void a0() {
        // Each handle is null-checked because a request or snackbar exists only after a load was
        // tried or failed.
        super.a0();
        if (pendingLoadRequest != null)
            pendingLoadRequest.cancel();
        if (pendingSearchRequest != null)
            pendingSearchRequest.cancel();
        if (loadSnackbar != null)
            loadSnackbar.dismiss();
        if (retrySnackbar != null)
            retrySnackbar.dismiss();
    }

    @Override
    public void b0() {
        super.b0();

        // The content sheet appears only on category pages when the category-page config enables
        // content. The category is looked up again by rootCategory's id, and its content is used
        // only if non-blank.
        if (pageType == TabType.CATEGORIES && com.bumptech.glide.f_2.C().getCategoryPage().isShowContent()) {
            Category category = CompatUtils.findCategory(rootCategory.getId(), com.bumptech.glide.f_2.B());

            if (category != null && category.getContent() != null && !category.getContent().trim().isEmpty()) {
                // The recycler gets bottom padding equal to the content minimum height, so the
                // last rows can scroll clear of the collapsed sheet.
                int minHeight = (int) getResources().getDimension(R.dimen.item_product_overview_content_min_height);
                categoriesRecycler.setPaddingRelative(categoriesRecycler.getPaddingLeft(), categoriesRecycler.getPaddingTop(), categoriesRecycler.getPaddingRight(), minHeight);
                categoriesRecycler.setClipToPadding(true);

                BottomSheetBehavior.from(bottomSheetContent).setState(BottomSheetBehavior.STATE_COLLAPSED);
                bottomSheetContent.setVisibility(View.VISIBLE);
                // Each "--SPLIT--" marker is replaced by "</p>" before formatting. The result is
                // loaded with no base URL as UTF-8 HTML.
                String content = TextFormatter.formatHtml(G(), category.getContent().replace("--SPLIT--", "</p>").trim(), true);
                contentWebView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
            } else {
                // Without content, the bottom padding is reset to 0 and the sheet is hidden.
                // Clip-to-padding is turned off again.
                categoriesRecycler.setPaddingRelative(categoriesRecycler.getPaddingLeft(), categoriesRecycler.getPaddingTop(), categoriesRecycler.getPaddingRight(), 0);
                categoriesRecycler.setClipToPadding(false);
                bottomSheetContent.setVisibility(View.GONE);
            }
        } else {
            categoriesRecycler.setPaddingRelative(categoriesRecycler.getPaddingLeft(), categoriesRecycler.getPaddingTop(), categoriesRecycler.getPaddingRight(), 0);
            categoriesRecycler.setClipToPadding(false);
            bottomSheetContent.setVisibility(View.GONE);
        }

        // Lookbooks are requested every time b0 runs, not just once.
        if (pageType == TabType.LOOKBOOKS) {
            loadLookbooks(G());
        }
    }
    @Override
    public void onSearchClick() {
        MainActivity activity = (MainActivity) host;
        // All navigation targets are opened through the activity's openCategoryProducts with a
        // null second argument.
        activity.openCategoryProducts(new SearchFragment(), null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putLong("selectedNavDrawerId", selectedNavDrawerId);
        outState.putString("toolbarTitleStr", toolbarTitle);
        // A new key is generated on every save, and the current rootCategory is cached under it
        // for onCreate's restore branch.
        outState.putString("rootCategory-uuid", UUID.randomUUID().toString());
        CacheHelper.putObject(outState.getString("rootCategory-uuid"), rootCategory);
        outState.putSerializable("pageType", pageType);
    }

    @Override
    public void onFavoritesClick() {
        MainActivity activity = (MainActivity) host;
        // Favorites open the account screen, built with -1.
        activity.openCategoryProducts(AccountFragment.newInstance(-1L), null);
    }

    @Override
    public void onCartClick() {
        MainActivity activity = (MainActivity) host;
        activity.openCategoryProducts(new ShoppingCartFragment(), null);
    }

    @Override
    public void onBackClick() {
        ((MainActivity) host).onBackPressed();
    }

    /**
     * With no connection, shows an indefinite snackbar (-2 is Snackbar.LENGTH_INDEFINITE). Its
     * retry action carries the same eanCode. Otherwise it shows the progress bar, starts the
     * request and hands it eanCode for the response.
     */
    public void loadCategories(String eanCode) {
        if (!ApptonizeApplication.instance.isNetworkConnected()) {
            loadSnackbar = SnackbarHelper.make(coordinatorLayout, com.bumptech.glide.e_2.f(R.string.snackbar_no_connection), -2);
            loadSnackbar.setAction(com.bumptech.glide.e_2.f(R.string.snackbar_retry), new ViewClickListener(this,8,eanCode));
            loadSnackbar.show();
        } else {
            if (progressBar != null) {
                // Progress widgets are shown only if not already visible. Unlike loadLookbooks,
                // this method dims the background rather than hiding the recycler.
                if (progressBar.getVisibility() != View.VISIBLE) {
                    progressBarBackground.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
            // Retrieve categories
            pendingSearchRequest = AppUtils.createApiService(0, false).getProductByUrl(eanCode);
            pendingSearchRequest.c(new ResponseHandler(this, 2, eanCode));
        }
    }

    @Override
    public void onOptionsItemSelected2()
    {
    }

    /** Loads the lookbooks, or offers a retry when there is no connection. */
    public void loadLookbooks(Context context) {
        // Same offline handling as loadCategories, but the retry listener is built with this
        // fragment, the context and 0.
        if (!ApptonizeApplication.instance.isNetworkConnected()) {
            loadSnackbar = SnackbarHelper.make(coordinatorLayout, com.bumptech.glide.e_2.f(R.string.snackbar_no_connection), -2);
            loadSnackbar.setAction(com.bumptech.glide.e_2.f(R.string.snackbar_retry), new ContextClickListener2(this,context,0));
            loadSnackbar.show();
        } else {
            if (progressBar != null) {
                if (progressBar.getVisibility() != View.VISIBLE) {
                    // Hides the list while loading. No dimmed background is shown on this path.
                    categoriesRecycler.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
            pendingLoadRequest = AppUtils.createApiService(0, false).getLookbooks();
            pendingLoadRequest.c(new ResponseHandler(this, 3, context));
        }
    }

    /**
     * Static so a response handler can report a failure on a given fragment. A non-null message
     * array is joined with ",\n", so {"A", "B"} becomes "A" and "B" on two lines; a null array
     * falls back to the default error text.
     */
    public static void showLoadError(CategoriesFragment fragment, Context context, String resultMessage[]) {
        PriceFormatter.createToast(context, resultMessage != null ? TextUtils.join(",\n", resultMessage) : com.bumptech.glide.e_2.f(R.string.error_loading_data_text)).show();
        fragment.categoriesRecycler.setVisibility(View.GONE);
        Snackbar retrySnackbar = SnackbarHelper.make(fragment.coordinatorLayout, com.bumptech.glide.e_2.f(R.string.snackbar_request_cannot_be_processed), -2);
        // This retry listener differs from the one in loadLookbooks only in its last argument, 1
        // instead of 0.
        retrySnackbar.setAction(com.bumptech.glide.e_2.f(R.string.snackbar_retry), new ContextClickListener2(fragment,context,1));
        // Stored on the fragment so a0 dismisses this snackbar as well.
        fragment.retrySnackbar = retrySnackbar;
        fragment.retrySnackbar.show();
    }

    @Override
    public void onHomeClick() {
             ((MainActivity) host).menuController.refreshAdapter();
    }

    /**
     * Lookbook and brand taps always open a product list. Category taps either drill down into
     * another CategoriesFragment or open a product list. Each product-list branch writes the
     * preview, sorting and loading types both into the activity fields and into the arguments, so
     * the two must stay in step.
     */
    public void openCategoryProducts(Category category)
    {
        MainActivity activity = (MainActivity) host;
        PageType overviewPage = PageType.OVERVIEW;
        // Lookbooks use the lookbook preview type and no sorting, load by lookbook id and force
        // the sort/filter controls hidden.
        if (pageType == TabType.LOOKBOOKS) {
            Bundle args = new Bundle();
            activity.productOverviewPreviewType = AppConfigHelper.getLookbookPreviewType();
            args.putSerializable("productsPreviewType", activity.productOverviewPreviewType);
            activity.productOverviewSortingType = null;
            args.putSerializable("productsSortingType", null);
            activity.productOverviewLoadingType = ProductQueryType.BY_LOOKBOOK_ID;
            args.putSerializable("productsLoadingType", activity.productOverviewLoadingType);
            args.putSerializable("pageType", overviewPage);
            args.putLong("selectedNavDrawerId", -1L);
            args.putLong("selectedLookbookId", category.getId());
            args.putBoolean("forceHideSortFilter", true);
            com.bumptech.glide.f_2.b();
            Fragment fragment = new ProductListFragment();
            fragment.setArguments(args);
            activity.openCategoryProducts(fragment, null);
        } else if (pageType == TabType.BRANDS) {
            Bundle args = new Bundle();
            activity.productOverviewPreviewType = AppConfigHelper.getProductPreviewTypes()[0];
            args.putSerializable("productsPreviewType", activity.productOverviewPreviewType);
            activity.productOverviewSortingType = SortingType.NEWEST;
            args.putSerializable("productsSortingType", activity.productOverviewSortingType);
            activity.productOverviewLoadingType = ProductQueryType.BY_BRAND_ID;
            args.putSerializable("productsLoadingType", activity.productOverviewLoadingType);
            args.putSerializable("pageType", overviewPage);
            args.putLong("selectedNavDrawerId", -1L);
            args.putLong("selectedBrandId", category.getId());
            args.putBoolean("forceHideSortFilter", true);
            com.bumptech.glide.f_2.b();
            Fragment fragment = new ProductListFragment();
            fragment.setArguments(args);
            activity.openCategoryProducts(fragment, null);
        } else {
            // The tapped item is looked up again by id to get its full sub-category list and
            // display type.
            Category fullCategory = CompatUtils.findCategory(category.getId(), com.bumptech.glide.f_2.B());
            // Drills down only if the full category exists, is not a products display type, has
            // sub-categories, and the layout is neither 6 nor 8. Layout 9 can still drill down.
            // For example, a category with 3 sub-categories under layout 2 opens a new
            // CategoriesFragment rooted at it.
            if (fullCategory != null && !fullCategory.getDisplayType().equals(CategoryDisplayType.PRODUCTS.getId())
                    && fullCategory.getSubCategories() != null && !fullCategory.getSubCategories().isEmpty()
                    && AppConfigHelper.getCategoryPageLayout() != CategoryPageLayout.CATEGORYPAGE_6
                    && AppConfigHelper.getCategoryPageLayout() != CategoryPageLayout.CATEGORYPAGE_8) {
                // The nested page gets -1 as its nav-drawer id and the category name as its title.
                activity.openCategoryProducts(newRootCategoryInstance(-1L, fullCategory.getName(), fullCategory), null);
            } else {
                Bundle args = new Bundle();
                activity.productOverviewPreviewType = AppConfigHelper.getProductPreviewTypes()[0];
                args.putSerializable("productsPreviewType", activity.productOverviewPreviewType);
                SortingType sortingType;
                // When the lookup finds nothing, no sorting type is passed. The tapped item's own
                // id is still used as selectedCategoryId.
                if (fullCategory != null) {
                    sortingType = fullCategory.getSortingType();
                } else {
                    sortingType = null;
                }
                activity.productOverviewSortingType = sortingType;
                args.putSerializable("productsSortingType", sortingType);
                activity.productOverviewLoadingType = ProductQueryType.BY_CATEGORY_ID;
                args.putSerializable("productsLoadingType", activity.productOverviewLoadingType);
                args.putSerializable("pageType", overviewPage);
                args.putLong("selectedNavDrawerId", -1L);
                args.putLong("selectedCategoryId", category.getId());
                com.bumptech.glide.f_2.b();
                Fragment fragment = new ProductListFragment();
                fragment.setArguments(args);
                activity.openCategoryProducts(fragment, null);
            }
        }
    }
}
