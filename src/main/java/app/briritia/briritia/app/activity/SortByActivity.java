/*
 * Shows a sort-option list in a SortByFragment and returns the chosen SortingType to the caller as
 * an activity result. onCreate reads the current sorting and page type from saved state or the
 * launching intent, styles the system bars from app config, and adds the fragment on first
 * creation only. A back press with nothing on the back stack reads the checked option from the
 * fragment and finishes with RESULT_OK. onSaveInstanceState writes both values under the same keys
 * onCreate reads.
 */
package app.briritia.briritia.app.activity;

import ab.CompatUtils;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.briritia.briritia.R;
import app.core.AppConfigHelper;
import options.AvailableSortingOptions;
import app.ui.PageType;
import app.ui.SortByFragment;
import app.briritia.briritia.app.model.SortOption;
import app.briritia.briritia.app.model.gson.startup.SystemTrayColor;
import app.briritia.briritia.app.model.gson.startup.BottomBarStyle;

import c3.SortByHost;

import com.bumptech.glide.e_2;
import com.bumptech.glide.f_2;

import progress.ProgressIndicator;

import fonts.FontUtils;
import fonts.FontWeight;

import shop.api.SortingType;

public class SortByActivity
    extends androidx.fragment.app.y_2
    implements SortByHost
{
    /**
     * This key is used three ways: as the incoming intent extra, as the saved-state key, and as
     * the result extra set in onBackPressed. Callers must therefore read the result under this
     * same name.
     */
    public static final String KEY_SELECTED_SORTING = "selectedSortingType";

    public RelativeLayout parentLayout;

    /**
     * Null means no sort is chosen; onBackPressed overwrites this with the fragment's checked
     * option before it finishes.
     */
    public SortingType  sortingType;
    /**
     * Restored and saved under the literal key "pageType", which the launching intent must also
     * use.
     */
    public PageType     pageType   = null;

    public TextView progressBarTitle;

    /**
     * method checks if backstack is opened, if so it removes fragment from stack else it closes the activity
     */
    @Override
    public void onBackPressed() {
        // With no back-stack entries the sort list is the only screen, so back ends the activity
        // with a result instead of popping.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (currentFragment instanceof SortByFragment) {
                // Reset first so that the result carries null when no option is checked; the first
                // checked option found wins. If the current fragment is not a SortByFragment, the
                // value from onCreate is returned unchanged.
                sortingType = null;
                for (SortOption sortOption : ((SortByFragment)currentFragment).sortOptions) {
                    if (sortOption.isChecked()) {
                        sortingType = sortOption.getSortingType();
                        break;
                    }
                }
            }

            Intent returnIntent = new Intent();
            returnIntent.putExtra(KEY_SELECTED_SORTING, sortingType);
            // RESULT_OK is sent on every finishing back press, even if the selection did not
            // change, so the caller must compare the value itself.
            setResult(RESULT_OK, returnIntent);

            finish();
        } else {
            // Screens pushed on top of the sort list are closed one at a time before the activity
            // can finish.
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sortby);

        // Saved state takes priority over intent extras, so a recreated activity keeps the value
        // last written by onSaveInstanceState rather than the launch value. With neither source,
        // both fields stay null.
        if (savedInstanceState != null) {
            sortingType = (SortingType) savedInstanceState.getSerializable(KEY_SELECTED_SORTING);
            pageType = (PageType) savedInstanceState.getSerializable("pageType");
        } else if (getIntent().getExtras() != null) {
            sortingType = (SortingType) getIntent().getExtras().getSerializable(KEY_SELECTED_SORTING);
            pageType = (PageType) getIntent().getExtras().getSerializable("pageType");
        }

        parentLayout = (RelativeLayout) findViewById(R.id.parent_layout);

        CoordinatorLayout fragmentCoordinatorLayout = (CoordinatorLayout) findViewById(R.id.fragment_coordinator_layout);

        LinearLayout dimmedBackground = (LinearLayout) findViewById(R.id.sort_dimmed_background);

        ConstraintLayout progressContainer = (ConstraintLayout) findViewById(R.id.sort_progress_container);
        ProgressIndicator progressBar = (ProgressIndicator) findViewById(R.id.progress_bar);
        progressBarTitle = (TextView) findViewById(R.id.progress_bar_title);

        parentLayout.setBackgroundColor(AppConfigHelper.getBackgroundColor(this));

        // A light status bar is applied only on API 23 (M) or later; older devices get the dark
        // variant even when config asks for LIGHT.
        if (f_2.C().getLayout().getSystemTrayColor() == SystemTrayColor.LIGHT
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            CompatUtils.makeStatusBarLight(getWindow());
        } else {
            CompatUtils.makeStatusBarDark(getWindow());
        }

        // Navigation bar colouring is applied from API 27 (O_MR1); below that the bar is made
        // dark. White is forced when f_2.D() is empty or the tab bar style is TABBAR_5; otherwise
        // the configured tab bar colour is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            int tabBarColor;
            if (f_2.D().isEmpty()
                || AppConfigHelper.getTabBar2() == BottomBarStyle.TABBAR_5) {
                tabBarColor = Color.WHITE;
            } else {
                tabBarColor = AppConfigHelper.getTabBarColor(this);
            }
            CompatUtils.applyNavigationBarColor(getWindow(), tabBarColor);
        } else {
            CompatUtils.makeNavigationBarDark(getWindow());
        }

        progressBarTitle.setText(e_2.f(R.string.sorting));
        progressBarTitle.setTypeface(FontUtils.getTypeface(FontWeight.MEDIUM));

        // This runs only on first creation. After recreation the FragmentManager restores the
        // existing fragment, so adding it here again would put a duplicate in the container.
        if (savedInstanceState == null) {
            AvailableSortingOptions sortingOptions = new AvailableSortingOptions(this);
            SortByFragment sortByFragment = new SortByFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("availableSortingOptions", sortingOptions);
            sortByFragment.setArguments(bundle);

            // Skips the transaction while the activity is finishing or destroyed.
            // commitAllowingStateLoss lets the commit go through even after state was saved, but
            // the transaction may then be lost.
            if (!isFinishing() && !isDestroyed()) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                if (fragmentManager.getBackStackEntryCount() > 0) {
                    // Clears every back-stack entry so the sort list becomes the bottom screen,
                    // which onBackPressed relies on when it checks for an empty stack.
                    fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.add(R.id.fragment_container, sortByFragment, SortByFragment.class.getCanonicalName());
                ft.commitAllowingStateLoss();
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putSerializable(KEY_SELECTED_SORTING, sortingType);
        outState.putSerializable("pageType", pageType);
    }
}
