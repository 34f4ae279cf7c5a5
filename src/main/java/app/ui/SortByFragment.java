/*
 * Lists sort options in a RecyclerView and reports the chosen one to a host that implements
 * SortByHost. onAttach takes that host from E(), and onCreate reads the options from the arguments
 * on first creation or from saved state afterwards. V builds the toolbar, the adapter (with this
 * fragment as the SortByOptionSelector) and two click listeners. Y clears the host reference, and
 * onSaveInstanceState stores the option list for the next creation.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.briritia.briritia.R;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import c3.SortByHost;
import c3.SortByOptionSelector;
import helpers.SnackbarHelper;
import app.core.AppConfigHelper;
import fonts.FontUtils;
import fonts.FontWeight;
import views.ViewUtils;
import decoration.DividerStyle;
import decoration.SpacingDecoration;
import app.ui.adapter.ItemAdapter;

import java.util.ArrayList;

/*
 * Shows the available sort options and lets the user select one of them.
 */
public class SortByFragment extends androidx.fragment.app.u_2 implements SortByOptionSelector {

    // The available sort options
    public ArrayList<app.briritia.briritia.app.model.SortOption> sortOptions;

    // The host which handles the selected option
    public SortByHost sortListener;

    // Ui
    public RelativeLayout rootLayout;
    public ImageButton closeButton;
    public TextView toolbarTitle;
    public TextView actionTitle;
    public RecyclerView sortRecyclerView;
    public ItemAdapter sortAdapter;

    @Override
    public final void onAttach( Context context) {
        super.onAttach(context);
        try {
            // The object from E() must implement SortByHost; if it does not, the cast failure is
            // recorded to Crashlytics and rethrown with a message naming that object and the
            // interface.
            this.sortListener = (SortByHost) this.E();
        } catch (ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            throw new ClassCastException(this.E().toString() + " must implement " + SortByHost.class.getSimpleName());
        }
    }

    @Override
    public final void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Bundle bundle = this.x;
            if (bundle == null) throw new IllegalArgumentException("getArguments() == null");
            // The argument key "availableSortingOptions" differs from the saved-state key
            // "availableSortByOptions", so whoever builds the arguments must use the first and
            // onSaveInstanceState the second.
            this.sortOptions = bundle.getParcelableArrayList("availableSortingOptions");
        } else {
            this.sortOptions = savedInstanceState.getParcelableArrayList("availableSortByOptions");
        }
    }

    @Override
    public final View V( LayoutInflater inflater,  ViewGroup container) {
        final View sortView = inflater.inflate(R.layout.fragment_sortby, container, false);
        rootLayout = sortView.findViewById(R.id.parent_layout);
        closeButton = sortView.findViewById(R.id.icon1);
        toolbarTitle = sortView.findViewById(R.id.toolbar_title);
        actionTitle = sortView.findViewById(R.id.action_title);
        sortRecyclerView = sortView.findViewById(R.id.sort_by_recyclerview);

        Context context = inflater.getContext();

        // Set the background and the close icon
        rootLayout.setBackgroundColor(AppConfigHelper.getBackgroundColor(context));
        closeButton.setImageResource(SnackbarHelper.getCloseIconResource());
        // context is assigned the same inflater context a second time; the decoration below uses
        // it.
        context = inflater.getContext();

        // Set the toolbar texts
        toolbarTitle.setText(com.bumptech.glide.e_2.f(R.string.sort_by_title));
        actionTitle.setText(com.bumptech.glide.e_2.f(R.string.sort_by_reset));
        toolbarTitle.setTypeface(FontUtils.getTypeface(FontWeight.BOLD));
        actionTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));

        // Initialize and set the adapter
        sortAdapter = new ItemAdapter(sortOptions, this);
        sortAdapter.setHasStableIds(true);
        sortRecyclerView.setAdapter(sortAdapter);
        // Setting no item animator turns off RecyclerView's default change animations when items
        // are rebound.
        sortRecyclerView.setItemAnimator(null);
        ViewUtils.setLayoutManager(1, sortRecyclerView);

        // Create and set itemdecoration
        sortRecyclerView.addItemDecoration(new SpacingDecoration(context, DividerStyle.DEFAULT.color, DividerStyle.DEFAULT.inset, DividerStyle.DEFAULT.inset));

        // Set the clicklisteners
        closeButton.setOnClickListener(new SortByClickListener(this, 0));
        actionTitle.setOnClickListener(new SortByClickListener(this, 1));

        return sortView;
    }

    @Override
    public final void Y() {
        U = true;
        // Dropping the host reference here keeps the fragment from calling back into a host it is
        // no longer attached to; onAttach sets it again on the next attach.
        sortListener = null;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putParcelableArrayList("availableSortByOptions", sortOptions);
    }
}
