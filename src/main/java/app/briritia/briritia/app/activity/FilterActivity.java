/*
 * Screen where the user narrows products by category, price and filter groups, for either an
 * overview (category) page or a search page, as chosen by pageType. loadFilters and
 * loadSearchFilters start network requests and mark their LoadSteps pending in loadedFlags.
 * markLoadCompleted records each finished step, and once every recorded step is true it runs a
 * MultiFilterTask or BrandFilterTask. Selection state lives in the fields and survives recreation
 * through the bundle plus f_2.S/T, read back with f_2.l/m. A back press either closes a
 * bottom-level filter screen and reloads or refilters when the selection changed, or finishes with
 * a result intent describing the selection.
 */
package app.briritia.briritia.app.activity;

import app.ui.AddressParams;
import app.ui.FilterBottomLevelFragment;
import app.ui.FilterTopLevelFragment;
import app.ui.NavigationHelper;
import app.ui.PageType;

import ab.CompatUtils;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.p0_2;
import androidx.fragment.app.r0_2;
import androidx.fragment.app.u_2;

import app.briritia.briritia.ApptonizeApplication;
import app.briritia.briritia.R;
import app.briritia.briritia.app.model.CategoryFilter;
import app.briritia.briritia.app.model.BrandFilter;
import app.briritia.briritia.app.model.FilterType;
import app.briritia.briritia.app.model.PriceFilter;
import app.briritia.briritia.app.model.gson.startup.SystemTrayColor;
import app.briritia.briritia.app.model.gson.startup.BottomBarStyle;

import app.cachehelper.CacheHelper;
import app.cachehelper.FilterResult;

import app.filter.task.BrandFilterTask;
import app.filter.task.MultiFilterTask;

import dialogs.LoadStep;
import app.dialogs.NewsletterUpdateListener;
import dialogs.ProductFiltersCallback;
import dialogs.RetryListener;

import app.data.AppUtils;

import app.core.AppConfigHelper;

import listeners.FilterNavigationListener;
import listeners.FilterSelectionListener;

import com.bumptech.glide.e_2;
import com.bumptech.glide.f_2;

import e.BaseActivity;
import callback.CallbackHolder;

import app.filter.FilterHost;

import helpers.LongArrayUtils;
import helpers.SnackbarHelper;

import catalog.ProductSearchResponse;

import network.ApiCall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import progress.ProgressIndicator;

import filters.BrandFilterHost;

import fonts.FontUtils;
import fonts.FontWeight;

import callbacks.RetryCallback;

import com.google.android.material.snackbar.Snackbar;

public class FilterActivity extends BaseActivity implements FilterSelectionListener, FilterNavigationListener,
    app.listeners.FilterListener, listeners.FilterBottomListener {

  /**
   * Sent as both offset and quantity in search requests.
   */
  public static final int defaultIndex = 0;
  public ApiCall productFiltersRequest;
  public ApiCall overviewFiltersRequest;
  public ApiCall searchFiltersRequest;
  /**
   * Maps each LoadStep to whether it has finished; request starters set an entry false and
   * markLoadCompleted sets it true.
   */
  public AddressParams loadedFlags;
  public Snackbar noConnectionSnackbar;
  public Snackbar retrySnackbar;
  public CoordinatorLayout coordinatorLayout;
  public LinearLayout dimmedBackground;
  public TextView progressTitle;
  public ConstraintLayout progressContainer;
  /**
   * The three tasks are kept so onPause can cancel them and onResume can rebuild one it finds
   * cancelled.
   */
  public MultiFilterTask overviewTask;
  public MultiFilterTask searchTask;
  public BrandFilterTask brandTask;
  public FilterHost overviewCallback;
  public CallbackHolder searchCallback;
  public BrandFilterHost brandCallback;

  /**
   * -1 means no category; search requests send no categoryid in that case.
   */
  public long categoryId = -1;
  public String searchInput = null;
  public PageType pageType = null;
  /**
   * Current selection, refreshed from the top-level fragment on back press and stored together as
   * one FilterResult.
   */
  public ArrayList<CategoryFilter> selectedFilters = null;
  public PriceFilter selectedValues = null;
  public ArrayList<BrandFilter> selectedFilterGroups = null;
  /**
   * For overview pages its length is the product count shown in the top-level fragment.
   */
  public long[] productIds = null;
  public RelativeLayout parentLayout;
  public CategoryFilter selectedCategory = null;
  /**
   * Ids of selected sub-filters in first-seen order; a back press compares it with a fresh
   * collection to detect a change.
   */
  public LinkedHashSet<Long> selectedFilterIds = null;

  /**
   * Shows a snackbar with duration -2 whose retry action is a RetryListener built with 1, where
   * loadFilters uses 0, and dims the background behind it.
   */
  public static void showRetrySnackbar(FilterActivity filterActivity, String message) {
    Snackbar snackbar =
            SnackbarHelper.make(
                            filterActivity.coordinatorLayout,
                            message,
                            -2);
    snackbar.setAction(e_2.f(R.string.snackbar_retry),
                            new RetryListener(filterActivity,
                                    1));
    filterActivity.retrySnackbar = snackbar;
    filterActivity.setDimmedVisible(true);
    filterActivity.retrySnackbar.show();
  }

  // Marks a load step as done; once every step is done, starts the matching filter task.
  public static void markLoadCompleted(FilterActivity filterActivity, LoadStep loadStep) {
    filterActivity.loadedFlags.put(loadStep, true);

    // An overview page never requests the search step, so it is forced true; a search page never
    // requests the two overview steps, so they are forced true, leaving only the steps that page
    // really waits on.
    if (filterActivity.pageType == PageType.OVERVIEW) {
      filterActivity.loadedFlags.put(LoadStep.LOAD_PRODUCT_SEARCH_FILTERS, true);
    } else if (filterActivity.pageType == PageType.SEARCH) {
      filterActivity.loadedFlags.put(LoadStep.LOAD_FILTER_VALUES, true);
      filterActivity.loadedFlags.put(LoadStep.LOAD_PRODUCT_FILTERS, true);
    }

    // Example: an overview page sets LOAD_FILTER_VALUES and LOAD_PRODUCT_FILTERS false; when the
    // first completes the second is still false and the loop returns, and when the second
    // completes every entry is true and the code below runs.
    for (Map.Entry entry : (Set<Map.Entry>) filterActivity.loadedFlags.entrySet()) {
      if (!(Boolean) entry.getValue()) {
        return;
      }
    }

    // Progress is hidden only once the last pending step has finished.
    filterActivity.hideProgress();

    if (filterActivity.pageType == PageType.OVERVIEW) {
      // Overview pages run the search-side task with just the category id, no filter ids and no
      // prices, with 1 as its last argument.
      filterActivity.searchTask = new MultiFilterTask(filterActivity.categoryId,
              null, null, filterActivity.searchCallback, 1);
      filterActivity.searchTask.execute();
    } else if (filterActivity.pageType == PageType.SEARCH) {
      // Selected ids are passed only when a price filter is also present; otherwise the brand task
      // gets null.
      if (filterActivity.selectedFilterIds != null && filterActivity.selectedValues != null) {
        filterActivity.brandTask = new BrandFilterTask(filterActivity.selectedFilterIds.toArray(new Long[0]),
                filterActivity.brandCallback);
      } else {
        filterActivity.brandTask = new BrandFilterTask(null, filterActivity.brandCallback);
      }

      filterActivity.brandTask.execute();
    }
  }

  /**
   * Returns the first selected category, or null for a null list or when none is selected.
   */
  public static CategoryFilter findSelectedCategory(ArrayList<CategoryFilter> categories) {
    if (categories == null) return null;
    for (CategoryFilter categoryFilter : categories) {
      if (categoryFilter.isSelected()) {
        return categoryFilter;
      }
    }
    return null;
  }

  /**
   * Never returns null, since a null list gives an empty set. The LinkedHashSet drops duplicate
   * ids and keeps discovery order, so groups A{1 selected, 2} and B{3 selected} give {1, 3}, and
   * the first element is what SEARCH_BRAND and the result intent send as the brand id.
   */
  public static LinkedHashSet<Long> collectSelectedFilterIds(ArrayList<BrandFilter> filterGroups) {
    LinkedHashSet<Long> ids = new LinkedHashSet<>();

    if (filterGroups == null) return ids;

    for (BrandFilter filter : filterGroups) {
      for (BrandFilter subFilter : filter.getSubFilters()) {
        if (subFilter.isSelected()) {
          ids.add((long) subFilter.getId());
        }
      }
    }

    return ids;
  }

  public final void addFragmentWithAnimation(u_2 fragment) {
    // Skipped while the activity is finishing or destroyed. Otherwise the four slide animators are
    // set and the fragment's canonical class name is given to both f and c.
    if (!isFinishing() && !isDestroyed()) {
      r0_2 fragmentManager = i();
      androidx.fragment.app.a_2 fragmentTransaction =
              NavigationHelper.beginTransaction(
                      fragmentManager, fragmentManager);
      fragmentTransaction.b = R.animator.enter_from_left;
      fragmentTransaction.c = R.animator.exit_to_right;
      fragmentTransaction.d = R.animator.enter_from_right;
      fragmentTransaction.e = R.animator.exit_to_left;
      fragmentTransaction.f(R.id.fragment_container, fragment, fragment.getClass()
              .getCanonicalName(), 2);
      fragmentTransaction.c(fragment.getClass().getCanonicalName());
      fragmentTransaction.e(true);
    }
  }

  public final void setDimmedVisible(boolean visible) {
    // The null check lets this run before onCreate has bound the view.
    if (dimmedBackground != null) {
      dimmedBackground.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
  }

  public final void showProgress(String message) {
    // Does nothing until progressContainer is bound; progressTitle is bound alongside it in
    // onCreate.
    if (progressContainer != null) {
      setDimmedVisible(true);
      progressTitle.setText(message);
      progressContainer.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public final void onBackPressed() {
    // id stays null and serves as a typed null for the Long arguments below.
    Long id = null;
    double[] selectedSearchPrice = null;
    Long[] params2;
    u_2 fragment;
    String selectedCategoryName;
    
    int entryCount = i().E();
    // With a nonzero entryCount only a FilterBottomLevelFragment on top is handled, and otherwise
    // the press does nothing; with zero the activity returns the selection and finishes.
    if (entryCount != 0) {
      fragment = i().D(((androidx.fragment.app.a_2) i().d
              .get(entryCount - 1)).i);

      if (fragment instanceof FilterBottomLevelFragment) {
        // Read before i().S() pops this fragment.
        FilterType filterType =
                ((FilterBottomLevelFragment) fragment).filterType;
        i().S();
        // Pop the bottom level, then read the state of the top level in fragment_container

        fragment = i().C(R.id.fragment_container);

        if (fragment instanceof FilterTopLevelFragment) {
          FilterTopLevelFragment filterTopLevelFragment =
                  (FilterTopLevelFragment) fragment;
          // The top-level fragment holds the live selection, so the fields are refreshed from it
          // before deciding whether to reload or refilter.
          selectedFilters =
                  filterTopLevelFragment.categoryFilter
                          .getSubFilters();
          selectedValues = filterTopLevelFragment.priceFilter;
          selectedFilterGroups =
                  filterTopLevelFragment.regularFilters;

          switch (filterType) {
            case CATEGORY: {
              CategoryFilter checkedCategory =
                      findSelectedCategory(selectedFilters);
              // Example: with current category 5 and newly checked 7, categoryId becomes 7, all
              // selection state is cleared and filters reload; checking 5 again changes nothing,
              // and so does checking nothing.
              if (checkedCategory != null
                      && (selectedCategory == null
                      || selectedCategory.getId() != checkedCategory.getId())) {
                categoryId = checkedCategory.getId();
                selectedFilters = null;
                selectedValues = null;
                selectedFilterGroups = null;
                productIds = null;
                selectedCategory = null;
                selectedFilterIds = null;
                f_2.b();
                loadFilters();
              }
              break;
            }
            case REGULAR:
              // Only a changed set of sub-filter ids triggers refiltering; the overview task gets
              // the category id or null, the ids and the current price range, with 0 as its last
              // argument.
              if (!selectedFilterIds.equals(
                      collectSelectedFilterIds(selectedFilterGroups))) {
                selectedFilterIds = collectSelectedFilterIds(selectedFilterGroups);
                params2 = selectedFilterIds.toArray(new Long[0]);
                overviewTask = new MultiFilterTask(
                        selectedCategory != null ? (Long) selectedCategory.getId() : id,
                        params2,
                        selectedValues.getCurrentValue(),
                        overviewCallback, 0);
                overviewTask.execute();
              }
              break;
            case SEARCH_CATEGORY: {
              CategoryFilter checkedCategory =
                      findSelectedCategory(selectedFilters);
              // Unchecking the selected category resets to no category (-1) and reloads the search
              // filters.
              if (checkedCategory == null
                      && selectedCategory != null) {
                categoryId = -1;
                selectedFilters = null;
                selectedValues = null;
                selectedFilterGroups = null;
                productIds = null;
                selectedCategory = null;
                selectedFilterIds = null;
                f_2.b();
                loadFilters();
              } else if (checkedCategory != null
                      && (selectedCategory == null
                      || selectedCategory.getId() != checkedCategory.getId())) {
                categoryId = checkedCategory.getId();
                selectedFilters = null;
                selectedValues = null;
                selectedFilterGroups = null;
                productIds = null;
                selectedCategory = null;
                selectedFilterIds = null;
                // For a different category the f_2.j() response is read before f_2.b() runs and is
                // stored under DEF_SEARCH_FILTERS_VALUES, and then filters reload for the new
                // categoryId.
                ProductSearchResponse searchResponse = f_2.j();
                f_2.b();
                CacheHelper.putObject("DEF_SEARCH_FILTERS_VALUES",
                        searchResponse);
                loadFilters();
              }
              break;
            }
            case SEARCH_BRAND:
              // Search pages send only the first selected id as brandid, so {12, 30} sends 12 and
              // an empty set sends none; the selection is kept, since resetSelection is false.
              if (!selectedFilterIds.equals(
                      collectSelectedFilterIds(selectedFilterGroups))) {
                selectedFilterIds = collectSelectedFilterIds(selectedFilterGroups);
                params2 = selectedFilterIds.toArray(new Long[0]);
                loadSearchFilters(
                        searchInput,
                        false,
                        params2.length == 0 ? id : params2[0],
                        selectedCategory != null ? (Long) selectedCategory.getId() : id,
                        selectedValues.getCurrentValue());
              }
              break;
            default:
              break;
          }
        }
      }
    } else {
      // The filter result is stored only when all three parts are set.
      if (selectedFilters != null && selectedValues != null && selectedFilterGroups != null) {
        f_2.S(
                new FilterResult(selectedFilters, selectedValues, selectedFilterGroups));
      }

      Intent intent = new Intent();
      // -1L stands for none here and in selectedSearchCategoryId and selectedSearchBrandId.
      intent.putExtra("selectedCategoryId",
              selectedCategory == null ? -1L : selectedCategory.getId());
      if (selectedCategory == null) {
        selectedCategoryName = null;
      } else {
        selectedCategoryName = selectedCategory.getName();
      }
      intent.putExtra("selectedCategoryName", selectedCategoryName);
      // selectedSearchPrice stays null without a price filter or current value. An empty value
      // maps to the shared empty array, and otherwise each Double is unboxed, so [10.0, 50.0]
      // becomes a double[] with the same values.
      if (selectedValues != null) {
        Double[] doubleObjs = selectedValues.getCurrentValue();
        if (doubleObjs != null) {
          if (doubleObjs.length == 0) {
            selectedSearchPrice = LongArrayUtils.EMPTY_DOUBLE_ARRAY;
          } else {
            selectedSearchPrice = new double[doubleObjs.length];
            for (int i = 0; i < doubleObjs.length; i++) {
              selectedSearchPrice[i] = doubleObjs[i];
            }
          }
        }
      }
      intent.putExtra("selectedSearchPrice", selectedSearchPrice);
      // A null id set counts as empty, which gives brand id -1L.
      params2 = selectedFilterIds == null ? new Long[]{} : selectedFilterIds.toArray(new Long[0]);
      intent.putExtra("selectedSearchBrandId", params2.length == 0 ? -1L : params2[0]);
      intent.putExtra("selectedSearchCategoryId", selectedCategory != null
              ? selectedCategory.getId() : -1L);

      // productIds are passed to f_2.T as on save, and the result is set before finish so the
      // caller receives it.
      f_2.T(productIds);
      setResult(RESULT_OK, intent);
      finish();
    }
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.activity_filter);

    // Retrieve data from savedInstanceState
    if (bundle != null) {
      // On recreation, the plain values come from the bundle and the selection comes back through
      // f_2.l() and f_2.m(), as stored in onSaveInstanceState.
      categoryId = bundle.getLong("categoryId");
      searchInput = bundle.getString("searchInput");
      pageType = (PageType) bundle.getSerializable("pageType");

      FilterResult filterResult = f_2.l();
      if (filterResult != null) {
        selectedFilters = filterResult.categories;
        selectedValues = filterResult.priceFilter;
        selectedFilterGroups = filterResult.filters;
      }
      productIds = f_2.m();
      selectedCategory = bundle.getParcelable("currentSelectedCategory");
      selectedFilterIds = (LinkedHashSet<Long>)
              bundle.getSerializable("currentSelectedFiltersIds");
    } else if (getIntent().getExtras() != null) {
      // On a fresh start the category defaults to -1 when the extra is missing.
      categoryId = getIntent().getExtras().getLong("selectedCategoryId", -1);
      searchInput = getIntent().getExtras().getString("selectedSearchInput");
      pageType = (PageType) getIntent().getExtras().getSerializable("pageType");
    }

    parentLayout = findViewById(R.id.parent_layout);
    coordinatorLayout =
            findViewById(R.id.fragment_coordinator_layout);
    dimmedBackground =
            findViewById(R.id.filter_dimmed_background);
    progressContainer =
            findViewById(R.id.filter_progress_container);
    ProgressIndicator progressIndicator =
            findViewById(R.id.progress_bar);
    progressTitle =
            findViewById(R.id.progress_bar_title);

    parentLayout.setBackgroundColor(
            AppConfigHelper.getBackgroundColor(this));

    // A light status bar is applied only from API 23 on; older devices get a dark one whatever the
    // configured color.
    if (f_2.C().getLayout().getSystemTrayColor() == SystemTrayColor.LIGHT
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      CompatUtils.makeStatusBarLight(getWindow());
    } else {
      CompatUtils.makeStatusBarDark(getWindow());
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
      // From API 27 the bar gets -1 when f_2.D() is empty or the style is TABBAR_5, and the tab
      // bar color otherwise; earlier versions get a dark bar.
      CompatUtils.applyNavigationBarColor(getWindow(),
              f_2.D().isEmpty()
                      || AppConfigHelper.getTabBarStyle() == BottomBarStyle.TABBAR_5
                      ? -1 :
                      AppConfigHelper.getTabBarColor(this));
    } else {
      CompatUtils.makeNavigationBarDark(getWindow());
    }
    
    progressTitle.setText(e_2.f(R.string.filtering));
    progressTitle.setTypeface(FontUtils.getTypeface(FontWeight.MEDIUM));

    // Built here because onResume runs after onCreate and may call loadFilters, which writes into
    // loadedFlags.
    loadedFlags = new AddressParams();
    // These callback objects are handed to the tasks created later, each paired with the task kind
    // it serves.
    overviewCallback = new FilterHost(11, this);
    searchCallback = new CallbackHolder(10, this);
    brandCallback = new BrandFilterHost(11, this);

    // Show the top-level filters from the cached filter result.
    if (bundle == null) {
      FilterResult filterResult = f_2.l();
      if (filterResult != null) {
        selectedFilters = filterResult.categories;
        selectedValues = filterResult.priceFilter;
        selectedFilterGroups = filterResult.filters;
        productIds = f_2.m();
        // The current category and id set are derived from the cached lists, not taken from the
        // intent.
        selectedCategory = findSelectedCategory(selectedFilters);
        selectedFilterIds = collectSelectedFilterIds(selectedFilterGroups);

        FilterTopLevelFragment categoryFilterFragment =
                FilterTopLevelFragment
                        .newInstance(
                                pageType,
                                e_2
                                        .f(R.string.filters_title),
                                CompatUtils
                                        .createCategoryEntry(pageType,
                                                selectedFilters),
                                selectedValues,
                                selectedFilterGroups,
                                pageType == PageType.OVERVIEW
                                        ? productIds.length
                                        : f_2.p().getNumberOfProducts());

        replaceFragment(categoryFilterFragment);
      }
    }
  }

  @Override
  public final void onPause() {
    super.onPause();
    dismissSnackbars(true);
    cancelRequests();
    
    // Finished or already cancelled tasks are left alone.
    if (overviewTask != null && !overviewTask.isCancelled() &&
            overviewTask.getStatus() != AsyncTask.Status.FINISHED) {
      overviewTask.cancel(false);
    }
    
    if (searchTask != null && !searchTask.isCancelled() &&
            searchTask.getStatus() != AsyncTask.Status.FINISHED) {
      searchTask.cancel(false);
    }
    
    if (brandTask != null && !brandTask.isCancelled() &&
            brandTask.getStatus() != AsyncTask.Status.FINISHED) {
      brandTask.cancel(false);
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    
    if (f_2.l() == null) {
      loadFilters();
    } else {
      if (overviewTask != null && overviewTask.isCancelled()) {
        if (selectedCategory != null && selectedFilterIds != null && selectedValues != null) {
          overviewTask = new MultiFilterTask(selectedCategory != null ? selectedCategory.getId() : null,
                  selectedFilterIds.toArray(new Long[0]),
                  selectedValues.getCurrentValue(), overviewCallback, 0);
        } else {
          overviewTask = new MultiFilterTask(categoryId, null, null, overviewCallback, 0);
        }
        overviewTask.execute();
      } else if (searchTask != null && searchTask.isCancelled()) {
        if (selectedCategory != null && selectedFilterIds != null && selectedValues != null) {
          searchTask = new MultiFilterTask(selectedCategory != null ? selectedCategory.getId() : null,
                  selectedFilterIds.toArray(new Long[0]),
                  selectedValues.getCurrentValue(), searchCallback, 1);
        } else {
          searchTask = new MultiFilterTask(categoryId, null, null, searchCallback, 1);
        }
        searchTask.execute();
      } else if (brandTask != null && brandTask.isCancelled()) {
        // Brand tasks take no category, so only the ids and the price filter are checked.
        if (selectedFilterIds != null && selectedValues != null) {
          brandTask = new BrandFilterTask(selectedFilterIds.toArray(new Long[0]), brandCallback);
        } else {
          brandTask = new BrandFilterTask(null, brandCallback);
        }
        brandTask.execute();
      }
    }
  }

  @Override
  public final void onSaveInstanceState(Bundle bundle) {
    super.onSaveInstanceState(bundle);
    bundle.putLong("categoryId", categoryId);
    bundle.putString("searchInput", searchInput);
    bundle.putSerializable("pageType", pageType);

    f_2.S(
            new FilterResult(selectedFilters, selectedValues, selectedFilterGroups));
    f_2.T(productIds);
    bundle.putParcelable("currentSelectedCategory", selectedCategory);
    bundle.putSerializable("currentSelectedFiltersIds", selectedFilterIds);
  }

  public final void loadFilters() {
    // When offline, shows a retry snackbar (RetryListener with 0) and returns without touching
    // loadedFlags or starting any request.
    if (!ApptonizeApplication.instance.isNetworkConnected()) {
      Snackbar snackbar = SnackbarHelper.make(
              coordinatorLayout,
              e_2.f(R.string.snackbar_no_connection), -2);
      snackbar.setAction(e_2.f(R.string.snackbar_retry),
                      new RetryListener(this, 0));
      noConnectionSnackbar = snackbar;
      
      setDimmedVisible(true);
      noConnectionSnackbar.show();
      return;
    }

    // Overview pages need two requests; each step is marked false before its call is enqueued, so
    // markLoadCompleted waits for both replies.
    if (pageType == PageType.OVERVIEW) {
      showProgress(e_2
              .f(R.string.load_filters));
      loadedFlags.put(LoadStep.LOAD_FILTER_VALUES, false);
      overviewFiltersRequest = AppUtils
              .createApiService(0, false).getProductFilterValues();
      overviewFiltersRequest.enqueue(new RetryCallback(0, this));

      // categoryIdFinal fixes the category that is sent and given to the callback, even if
      // categoryId changes before the reply arrives.
      long categoryIdFinal = categoryId;
      showProgress(e_2
              .f(R.string.load_filters));
      loadedFlags.put(LoadStep.LOAD_PRODUCT_FILTERS, false);
      productFiltersRequest = AppUtils
              .createApiService(0, false).getProductFilters(categoryIdFinal);
      productFiltersRequest.enqueue(
              new ProductFiltersCallback(0, categoryIdFinal, this));
    } else if (pageType == PageType.SEARCH) {
      // Search pages make one request with resetSelection true, and a categoryId of -1 is sent as
      // no category.
      loadSearchFilters(
              searchInput,
              true,
              null,
              categoryId == -1 ? null : categoryId,
              null
      );
    }
  }

  /**
   * Marks the search step pending and queries search with the given narrowing. Only non-null
   * category and brand ids are sent, and prices only when exactly two are given.
   */
  public final void loadSearchFilters(
          String searchInput,
          boolean resetSelection,
          Long brandId,
          Long categoryId,
          Double[] prices) {
    showProgress(e_2
            .f(R.string.load_filters));
    loadedFlags.put(LoadStep.LOAD_PRODUCT_SEARCH_FILTERS, false);

    // Example: input shoes, brand 12, category 7 and prices [10.0, 50.0] give input=shoes,
    // offset=0, quantity=0, categoryid=7, brandid=12, pricefrom=10.0, priceto=50.0.
    HashMap<String, String> params = new HashMap<>();
    params.put("input", searchInput);
    params.put("offset", String.valueOf(defaultIndex));
    params.put("quantity", String.valueOf(defaultIndex));
    if (categoryId != null) {
      params.put("categoryid", String.valueOf(
              (long) categoryId));
    }
    if (brandId != null) {
      params.put("brandid", String.valueOf(
              (long) brandId));
    }
    if (prices != null && prices.length == 2) {
      params.put("pricefrom", String.valueOf(
              (double) prices[0]));
      params.put("priceto", String.valueOf(
              (double) prices[1]));
    }
    searchFiltersRequest = AppUtils
            .createApiService(0, false).searchProducts(params);
    // resetSelection and categoryId go to the listener together with this activity.
    searchFiltersRequest.enqueue(
            new NewsletterUpdateListener(this,
                    resetSelection, categoryId));
  }

  public final void cancelRequests() {
    // Each call is null until its request has been made once.
    if (overviewFiltersRequest != null) {
      overviewFiltersRequest.cancel();
    }
    if (productFiltersRequest != null) {
      productFiltersRequest.cancel();
    }
    if (searchFiltersRequest != null) {
      searchFiltersRequest.cancel();
    }
  }

  public final void dismissSnackbars(boolean forced) {
    // Progress is hidden first; when a snackbar exists, forced true leaves the dimming off and
    // false turns it back on as the snackbar closes.
    hideProgress();
    if (noConnectionSnackbar != null) {
      setDimmedVisible(!forced);
      noConnectionSnackbar.dismiss();
    }
    if (retrySnackbar != null) {
      setDimmedVisible(!forced);
      retrySnackbar.dismiss();
    }
  }

  public final void hideProgress() {
    // Does nothing before the view is bound.
    if (progressContainer != null) {
      setDimmedVisible(false);
      progressContainer.setVisibility(View.GONE);
    }
  }

  public final void replaceFragment(u_2 fragment) {
    // Skipped while finishing or destroyed. Unlike addFragmentWithAnimation it sets no animators,
    // does not call c, and first runs the step guarded by E().
    if (!isFinishing() && !isDestroyed()) {
      r0_2 fragmentManager = i();

      if (fragmentManager.E() > 0) {
        fragmentManager.v(
                new p0_2(
                        fragmentManager, -1, 1),
                false);
      }

      androidx.fragment.app.a_2 fragmentTransaction =
              NavigationHelper.beginTransaction(
                      fragmentManager, fragmentManager);
      fragmentTransaction.f(R.id.fragment_container, fragment, fragment.getClass()
              .getCanonicalName(), 2);
      fragmentTransaction.e(true);
    }
  }
}
