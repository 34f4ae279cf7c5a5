/*
 * Shows a list of specifications, passed in under the key specificationsList, in a recycler view
 * below a toolbar with a back button. The host is captured as SpecificationsHostListener on
 * attach, cast to MainActivity in V to update the navigation state, and released in Y. The list is
 * read from saved state when there is one and written back by c0 under the same key, so it
 * survives recreation.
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

import app.ui.adapter.SpecificationAdapter;
import app.core.AppConfigHelper;
import fonts.FontUtils;
import fonts.FontWeight;
import app.clicks.ClickHandler;
import c3.SpecificationsHostListener;
import views.ViewUtils;

import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;

public class SpecificationsFragment extends androidx.fragment.app.u_2 {

    public SpecificationsHostListener specificationsListener;

    /**
     * The adapter is built on this same list reference, and c0 saves it.
     */
    public ArrayList specifications;
    public SpecificationAdapter adapter;

    public RelativeLayout rootLayout;
    public ImageButton backButton;
    public TextView toolbarTitle;
    public TextView actionTitle;
    public RecyclerView specificationsRecyclerView;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A host that is not a SpecificationsHostListener is logged to Crashlytics and the
            // error is rethrown with the host's name.
            this.specificationsListener = (SpecificationsHostListener) E();
        } catch (ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            throw new ClassCastException(E().toString()
                    + " must implement " + SpecificationsHostListener.class.getSimpleName());
        }
    }

    @Override
    public final void U(Bundle savedInstanceState) {
        super.U(savedInstanceState);

        // Saved state is preferred. With neither saved state nor arguments the fragment has no
        // list, so it throws.
        if (savedInstanceState != null) {
            this.specifications = savedInstanceState.getParcelableArrayList("specificationsList");
        } else {
            Bundle args = this.x;
            if (args != null) {
                this.specifications = args.getParcelableArrayList("specificationsList");
            } else {
                throw new IllegalArgumentException("getArguments() == null");
            }
        }
    }

    @Override
    public final View V(LayoutInflater inflater, ViewGroup container) {

        MainActivity mainActivity = (MainActivity) this.specificationsListener;

        // Before inflating, the host's navigation is set up and the drawer and tab selections are
        // updated with -1L and null, the same calls PageFragment makes.
        NavigationHelper.setupNavigation(mainActivity, false, false, 1);
        mainActivity.updateNavDrawerSelection(-1L, null);
        mainActivity.updateTabSelection(null);

        View view = inflater.inflate(R.layout.fragment_specifications, container, false);

        this.rootLayout = view.findViewById(R.id.parent_layout);
        this.backButton = view.findViewById(R.id.icon1);
        this.toolbarTitle = view.findViewById(R.id.toolbar_title);
        this.actionTitle = view.findViewById(R.id.action_title);
        this.specificationsRecyclerView = view.findViewById(R.id.specifications_recyclerview);

        Context context = inflater.getContext();

        rootLayout.setBackgroundColor(AppConfigHelper.getBackgroundColor(context));

        int drawable = R.drawable.icon_triangular_left;
        this.backButton.setImageResource(drawable);

        context = inflater.getContext();
        String title = com.bumptech.glide.e_2.f(R.string.specifications);
        this.toolbarTitle.setText(title);

        // The next label is set but its view is hidden, so the back button is the only toolbar
        // control wired here.
        String actionTitle = com.bumptech.glide.e_2.f(R.string.toolbar_next_button);
        this.actionTitle.setText(actionTitle);
        this.actionTitle.setVisibility(View.GONE);

        this.toolbarTitle.setTypeface(FontUtils.getTypeface(FontWeight.BOLD));
        this.actionTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));

        this.adapter = new SpecificationAdapter(this.specifications);
        // Stable ids let the recycler view match rows across updates, and with the item animator
        // removed, changes appear without animation.
        this.adapter.setHasStableIds(true);
        this.specificationsRecyclerView.setAdapter(this.adapter);
        this.specificationsRecyclerView.setItemAnimator(null);

        ViewUtils.configureList(1, this.specificationsRecyclerView);

        // Back clicks go through a ClickHandler of type 18 bound to this fragment.
        this.backButton.setOnClickListener(new ClickHandler(18, this));

        return view;
    }

    @Override
    public final void Y() {
        U = true;

        // Released so the fragment keeps no reference to its host after this call.
        this.specificationsListener = null;
    }

    @Override
    public final void c0(Bundle outState) {
        // Uses the same key that U reads, so a recreated fragment gets its list back even without
        // the arguments.
        outState.putParcelableArrayList("specificationsList", this.specifications);
    }
}
