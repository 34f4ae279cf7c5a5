/*
 * Provides the product search screen: a text field, a back button, an end button that is either a
 * barcode icon or a clear icon, and a list of hints. The hint list mixes hints that were already
 * loaded with recent searches read from the BadgeCounter-backed history database. T binds the host
 * as a SearchNavigator, U restores the input, hints and barcode flag from saved state or
 * arguments, V builds the views, and c0 writes the same three values back. performSearch hides the
 * keyboard, logs a search event, inserts or refreshes the normalized term in
 * recent_search_history_table, and opens a ProductListFragment set up for search results. a0
 * cancels any pending request and queued handler work, and Y drops the navigator.
 */
package app.ui;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.startup.BottomBarMenuType;
import app.briritia.briritia.app.model.gson.startup.StartupUrls;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import analytics.AnalyticsLogger;
import app.checkout.BadgeCounter;
import app.checkout.FeatureFlags;
import app.checkout.Logger2;
import app.core.AppConfigHelper;
import app.ui.adapter.SearchAdapter;
import callbacks.SearchListener;
import c3.SearchNavigator;
import contracts.ActivityContract;
import decoration.DividerStyle;
import decoration.SpacingDecoration;
import fonts.FontUtils;
import fonts.FontWeight;
import network.ApiCall;
import uf.ClockHolder;
import views.ViewUtils;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Implements SearchListener and passes itself as that listener to the hint adapter in V.
 */
public class SearchFragment extends androidx.fragment.app.u_2 implements SearchListener {

    public static final int REQUEST_CODE;

    public RelativeLayout rootLayout;
    public ImageButton backButton;
    public EditText searchEditText;
    public ImageButton endButton;
    public RecyclerView hintsRecyclerView;

    /**
     * Holds the current text; it starts empty and is saved and restored under the key "userInput".
     */
    public String userInput;
    public ArrayList loadedHints;
    public boolean barcodeScannerEnabled;
    public SearchAdapter hintsAdapter;
    public Handler handler;
    public ApiCall pendingRequest;
    public BadgeCounter searchHistoryDatabase;
    public SearchNavigator navigator;

    public final androidx.activity.result.d_2 activityResultLauncher;

    static {
        REQUEST_CODE = 0;
    }

    /**
     * The activity result registration happens in the constructor because the exception text below
     * requires registerForActivityResult to run before the fragment is created.
     */
    public SearchFragment() {
        userInput = "";
        loadedHints = new ArrayList();

        ActivityContract activityResultContract = new ActivityContract();
        FragmentResultCallback resultCallback = new FragmentResultCallback(6, this);
        androidx.fragment.app.q_2 lifecycleCallback = new androidx.fragment.app.q_2(this);
        if (this.s > 1) {
            throw new IllegalStateException("Fragment " + this + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
        }
        AtomicReference atomicReference = new AtomicReference();
        androidx.fragment.app.r_2 registration = new androidx.fragment.app.r_2(this, lifecycleCallback, atomicReference, activityResultContract, resultCallback);
        // The registration either runs at once or is added to k0 to run later, depending on the
        // fragment's s field.
        if (this.s >= 0) {
            registration.a();
        } else {
            this.k0.add(registration);
        }
        // The launcher shares atomicReference with the registration built above, tying the two
        // together.
        this.activityResultLauncher = new androidx.activity.result.d_2(this, atomicReference, activityResultContract, 2);
    }

    /**
     * enableBarcodeScanner travels in the argument bundle, and U reads it from there when there is
     * no saved state.
     */
    public static SearchFragment newInstance(boolean enableBarcodeScanner) {
        SearchFragment searchFragment = new SearchFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("enableBarcodeScanner", enableBarcodeScanner);
        searchFragment.o0(bundle);
        return searchFragment;
    }

    @Override
    public final void T(Context context) {
        super.T(context);
        try {
            // The hosting activity must implement SearchNavigator. A failed cast is recorded in
            // Crashlytics and rethrown with a message naming the required interface.
            this.navigator = (SearchNavigator) E();
        } catch (ClassCastException exception) {
            FirebaseCrashlytics.getInstance().recordException(exception);
            throw new ClassCastException(E().toString() + " must implement " + SearchNavigator.class.getSimpleName());
        }
    }

    @Override
    public final void U(Bundle bundle) {
        super.U(bundle);
        // Saved state takes priority over the arguments. A fresh creation without arguments is
        // rejected with IllegalArgumentException.
        if (bundle != null) {
            this.userInput = bundle.getString("userInput");
            this.loadedHints = bundle.getStringArrayList("loadedHints");
            this.barcodeScannerEnabled = bundle.getBoolean("enableBarcodeScanner");
        } else if (this.x != null) {
            this.barcodeScannerEnabled = this.x.getBoolean("enableBarcodeScanner");
        } else {
            throw new IllegalArgumentException("getArguments() == null");
        }
    }

    @Override
    public final View V(LayoutInflater inflater, ViewGroup viewGroup) {
        // Casts the navigator to MainActivity, so the host must be that activity, not just any
        // SearchNavigator.
        MainActivity navigator = (MainActivity) this.navigator;

        NavigationHelper.setupNavigation(navigator, false, false, 1);
        // -1 means no drawer entry is selected; the search URL is passed along with it.
        navigator.updateNavDrawerSelection(-1, StartupUrls.URL_SEARCH);

        // Highlight the search item only when the bottom bar contains it
        FeatureFlags bottomBarMenu = navigator.bottomNavAdapter;
        BottomBarMenuType menuType;
        // menuType stays null both when there is no bottom bar adapter and when the SEARCH item is
        // disabled in it.
        if (bottomBarMenu != null) {
            menuType = BottomBarMenuType.SEARCH;
            if (!bottomBarMenu.isEnabled(menuType)) {
                menuType = null;
            }
        } else {
            menuType = null;
        }
        navigator.updateTabSelection(menuType);

        View inflate = inflater.inflate(R.layout.fragment_search, viewGroup, false);
        // The history helper is created here and reused by performSearch, so performSearch works
        // only after V has run.
        this.searchHistoryDatabase = new BadgeCounter(inflater.getContext());
        this.rootLayout = inflate.findViewById(R.id.parent_layout);
        this.backButton = inflate.findViewById(R.id.back_icon);
        this.searchEditText = inflate.findViewById(R.id.search_edittext);
        this.endButton = inflate.findViewById(R.id.end_icon);
        this.hintsRecyclerView = inflate.findViewById(R.id.search_hints_recyclerview);

        Context context = inflater.getContext();

        this.rootLayout.setBackgroundColor(AppConfigHelper.getBackgroundColor(context));
        this.backButton.setImageResource(R.drawable.icon_triangular_left);

        // With barcode scanning enabled the end button shows the barcode icon. Otherwise it
        // becomes a clear button that is visible and clickable only while the field contains text.
        if (this.barcodeScannerEnabled) {
            this.endButton.setImageResource(R.drawable.icon_barcode);
        } else {
            this.endButton.setImageResource(R.drawable.icon_barcode_close);

            if (this.searchEditText.getText().toString().length() > 0) {
                this.endButton.setVisibility(View.VISIBLE);
                this.endButton.setClickable(true);
            } else {
                this.endButton.setVisibility(View.INVISIBLE);
                this.endButton.setClickable(false);
            }
        }

        Context decorationContext = inflater.getContext();

        EditText editText = this.searchEditText;

        editText.setHint(com.bumptech.glide.e_2.f(R.string.find_product));
        editText.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

        this.handler = new Handler();
        // The adapter receives the restored hints, the recent searches from the database and the
        // current input, so a recreated screen shows the same list.
        this.hintsAdapter = new SearchAdapter(this.loadedHints, this.searchHistoryDatabase.getRecentSearches(), this.userInput, this);
        this.hintsAdapter.r(true);
        this.hintsRecyclerView.setAdapter(this.hintsAdapter);
        this.hintsRecyclerView.setItemAnimator(null);

        RecyclerView recyclerView = this.hintsRecyclerView;
        ViewUtils.setLinearLayoutManager(1, recyclerView);

        DividerStyle dividerStyle = DividerStyle.DEFAULT;
        recyclerView.addItemDecoration(new SpacingDecoration(decorationContext, dividerStyle.color, dividerStyle.size, dividerStyle.size));
        this.searchEditText.post(new androidx.activity.d_2(10, this));
        this.searchEditText.addTextChangedListener(new androidx.appcompat.widget.d3_2(4, this));
        this.searchEditText.setOnEditorActionListener(new KeyboardDismissListener(2, this));
        // The back and end buttons share one listener class and are told apart by index 0 and 1.
        this.backButton.setOnClickListener(new ActionClickListener4(this, 0));
        this.endButton.setOnClickListener(new ActionClickListener4(this, 1));
        return inflate;
    }

    @Override
    public final void Y() {
        // Y clears the navigator reference so the fragment stops pointing at the activity it was
        // attached to.
        U = true;
        this.navigator = null;
    }

    @Override
    public final void a0() {
        U = true;

        // a0 cancels a pending request so its result is not delivered to a view that is going
        // away.
        ApiCall request = this.pendingRequest;
        if (request != null) {
            request.cancel();
        }

        Handler handler = this.handler;
        if (handler != null) {
            // A null token removes every callback and message queued on this handler, including
            // delayed ones.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void c0(Bundle bundle) {
        // c0 saves the same three keys that U reads back.
        bundle.putString("userInput", this.userInput);
        bundle.putStringArrayList("loadedHints", this.loadedHints);
        bundle.putBoolean("enableBarcodeScanner", this.barcodeScannerEnabled);
    }

    /**
     * Runs a search for str: hides the keyboard, logs the "search" analytics event, records the
     * term in history and navigates to the results list.
     */
    public final void performSearch(String str) {
        ((InputMethodManager) E().getSystemService("input_method")).hideSoftInputFromWindow(this.searchEditText.getWindowToken(), 0);

        androidx.fragment.app.y_2 activity = E();
        Bundle bundle = new Bundle();
        bundle.putString("search_term", str);
        AnalyticsLogger.logEvent(activity, "search", bundle);

        BadgeCounter badgeCounter = this.searchHistoryDatabase;
        // Locking the helper means a check followed by an insert or update is never interleaved
        // with another history write on the same object.
        synchronized (badgeCounter) {
            // Whitespace runs collapse to one space and the ends are trimmed, so "  red   shoes "
            // is stored as "red shoes" and matches an earlier "red shoes" entry.
            String normalizedInput = str.replaceAll("\\s+", " ").trim();
            // A new term gets a row with its text and the current time in milliseconds.
            if (!badgeCounter.containsSearch(normalizedInput)) {
                ContentValues contentValues = new ContentValues();
                SQLiteDatabase database = badgeCounter.getWritableDatabase();
                AtomicReference ref = ClockHolder.current;
                contentValues.put("date_time_ms", Long.valueOf(System.currentTimeMillis()));
                contentValues.put("search_input", normalizedInput);
                database.insert("recent_search_history_table", null, contentValues);
                Logger2.logDebug();
                database.close();

            } else {
                // A term that already exists only has its timestamp refreshed, so the table holds
                // one row per normalized term.
                SQLiteDatabase database = badgeCounter.getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                AtomicReference ref = ClockHolder.current;
                contentValues.put("date_time_ms", Long.valueOf(System.currentTimeMillis()));

                // The row is matched on search_input equal to the normalized term, the same value
                // checked by containsSearch.
                database.update("recent_search_history_table", contentValues, String.format("%s = ?", "search_input"), new String[]{normalizedInput});

                Logger2.logDebug();
                database.close();
            }
        }

        MainActivity navigator = (MainActivity) this.navigator;
        navigator.getClass();

        Bundle productsBundle = new Bundle();

        // Each setting is assigned to the navigator and stored in the bundle in one step. The
        // preview type is the first of the available views, and the sort order is the default
        // configured for search.
        productsBundle.putSerializable("productsPreviewType", navigator.productOverviewPreviewType = AppConfigHelper.getAvailableViews()[0]);
        productsBundle.putSerializable("productsSortingType", navigator.productOverviewSortingType = com.bumptech.glide.f_2.C().getGeneral().getDefaultSortingSearch());
        productsBundle.putSerializable("productsLoadingType", navigator.productOverviewLoadingType = ProductQueryType.BY_SEARCH_INPUT);
        productsBundle.putSerializable("pageType", PageType.SEARCH);
        // -1 leaves the results unattached to any drawer entry, matching the -1 used in V.
        productsBundle.putLong("selectedNavDrawerId", -1);
        // The raw, un-normalized input is what the results screen searches for.
        productsBundle.putString("searchInput", str);
        // The title is the searched_for text followed by the quoted term; for str = shoes it ends
        // in a space and "shoes" in quotes.
        productsBundle.putString("toolbarTitle", String.format("%s \"%s\"", com.bumptech.glide.e_2.f(R.string.searched_for), str));
        com.bumptech.glide.f_2.b();

        androidx.fragment.app.u_2 productOverViewFragment = new ProductListFragment();
        productOverViewFragment.o0(productsBundle);

        // The results fragment is handed to the navigator to show, with null as the second
        // argument.
        navigator.openCategoryProducts(productOverViewFragment, null);
    }
}
