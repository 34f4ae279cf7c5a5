/*
 * Fragment showing one level of filter choices: a titled RecyclerView of Filter items with back,
 * reset and confirm buttons. On first creation the title, filter type and list come from the
 * arguments. On recreation the title and type come from the saved bundle, while the list comes
 * from CacheHelper under FILTER_BOTTOM_LIST, which onSaveInstanceState writes. V builds the
 * adapter over that same list object, scrolls to the first selected category or brand, and hands
 * the buttons to FilterClickListener2 with modes 0, 1 and 2.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.ItemAdapter;
import app.briritia.briritia.R;
import app.briritia.briritia.app.model.BrandFilter;
import app.briritia.briritia.app.model.CategoryFilter;
import app.briritia.briritia.app.model.Filter;
import app.briritia.briritia.app.model.FilterType;
import app.cachehelper.CacheHelper;
import com.bumptech.glide.e_2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.core.AppConfigHelper;
import decoration.DividerStyle;
import decoration.SpacingDecoration;
import fonts.FontUtils;
import fonts.FontWeight;
import listeners.FilterBottomListener;
import views.ViewUtils;

import java.util.ArrayList;

public class FilterBottomLevelFragment extends androidx.fragment.app.u_2 {
    /**
     * Host cast in onAttach; Y clears it again.
     */
    public FilterBottomListener listener;
    public String toolbarTitle;
    public FilterType filterType;
    /**
     * The same list object is passed to the adapter in V and written to the cache on save.
     */
    public ArrayList filtersList;

    public RelativeLayout parentLayout;
    public ImageButton backButton;
    public TextView toolbarTitleView;
    public TextView actionTitleView;
    public RecyclerView filterRecyclerView;
    public LinearLayout confirmButtonContainer;
    public TextView confirmButtonTitle;
    public ItemAdapter adapter;

    /**
     * The list is stored with putParcelableArrayList, so its elements must be Parcelable for the
     * arguments to survive.
     */
    public static FilterBottomLevelFragment newInstance(String toolbarTitle,
                                                        FilterType filterType,
                                                        ArrayList filtersList) {
        FilterBottomLevelFragment fragment = new FilterBottomLevelFragment();
        Bundle args = new Bundle();
        args.putString("toolbarTitle", toolbarTitle);
        args.putSerializable("filterType", filterType);
        args.putParcelableArrayList("filtersList", filtersList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement FilterBottomListener fails attach with a
            // ClassCastException naming that interface, after the original is recorded in
            // Crashlytics.
            this.listener = (FilterBottomListener) E();
        } catch (ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            throw new ClassCastException(E().toString()
                    + " must implement " + FilterBottomListener.class.getSimpleName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // the list itself is kept in the cache, not in the saved state
            this.toolbarTitle = savedInstanceState.getString("toolbarTitle");
            this.filterType = (FilterType) savedInstanceState.getSerializable("filterType");
            // When the cache holds nothing, an empty list is stored back under the same key, so
            // the screen starts empty instead of crashing on a null list.
            ArrayList list = CacheHelper.getTypedList("FILTER_BOTTOM_LIST", Filter.CREATOR, false, null);
            if (list == null) {
                list = new ArrayList<>();
                CacheHelper.putTypedList("FILTER_BOTTOM_LIST", list);
            }
            this.filtersList = list;
        } else {
            Bundle args = this.x;
            // Arguments are required on first creation; newInstance always sets them.
            if (args == null) throw new IllegalArgumentException("getArguments() == null");
            this.toolbarTitle = args.getString("toolbarTitle");
            this.filterType = (FilterType) this.x.getSerializable("filterType");
            this.filtersList = this.x.getParcelableArrayList("filtersList");
        }
    }

    @Override
    public final View V(LayoutInflater inflater,
                        ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_filter_bottom_level, container, false);

        parentLayout = view.findViewById(R.id.parent_layout);
        backButton = view.findViewById(R.id.icon1);
        toolbarTitleView = view.findViewById(R.id.toolbar_title);
        actionTitleView = view.findViewById(R.id.action_title);
        filterRecyclerView = view.findViewById(R.id.filter_bottom_level_recyclerview);
        confirmButtonContainer = view.findViewById(R.id.confirm_button_container);
        confirmButtonTitle = view.findViewById(R.id.confirm_button_title);

        Context context = inflater.getContext();
        parentLayout.setBackgroundColor(AppConfigHelper.getBackgroundColor(context));
        confirmButtonContainer.setBackgroundColor(AppConfigHelper.getMainColor(context));
        backButton.setImageResource(R.drawable.icon_triangular_left);

        Context ctx = inflater.getContext();
        toolbarTitleView.setText(toolbarTitle);
        actionTitleView.setText(e_2.f(R.string.filters_reset));
        confirmButtonTitle.setText(e_2.f(R.string.filter_confirm));

        toolbarTitleView.setTypeface(FontUtils.getTypeface(FontWeight.BOLD));
        actionTitleView.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        confirmButtonTitle.setTypeface(FontUtils.getTypeface(FontWeight.MEDIUM));

        // The adapter shares filtersList with the fragment, so a list restored as empty shows an
        // empty screen.
        adapter = new ItemAdapter(filterType, filtersList);
        filterRecyclerView.setAdapter(adapter);
        filterRecyclerView.setItemAnimator(null);
        ViewUtils.setupRecyclerView(1, filterRecyclerView);
        filterRecyclerView.addItemDecoration(new SpacingDecoration(ctx, DividerStyle.DEFAULT.color, DividerStyle.DEFAULT.size, DividerStyle.DEFAULT.size));

        //check if need to scroll to a specific item
        if ((filterType == FilterType.CATEGORY || filterType == FilterType.SEARCH_BRAND || filterType == FilterType.SEARCH_CATEGORY)) {
            // Stops at the first selected CategoryFilter or BrandFilter. For example, with item 3
            // selected, row 3 is scrolled to offset 0. Nothing scrolls when no item is selected or
            // when the type is not one of the three checked.
            for (int i = 0; i < filtersList.size(); i++) {
                if ((filtersList.get(i) instanceof CategoryFilter && ((CategoryFilter) filtersList.get(i)).isSelected()) ||
                        (filtersList.get(i) instanceof BrandFilter && ((BrandFilter) filtersList.get(i)).isSelected())) {
                    // put the selected item at the top of the list
                    LinearLayoutManager layoutManager = (LinearLayoutManager) filterRecyclerView.getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(i, 0);
                    break;
                }
            }
        }

        backButton.setOnClickListener(new FilterClickListener2(this, 0));
        // For CATEGORY the reset action is hidden and never gets a listener, so
        // FilterClickListener2 mode 1 is wired only for other types.
        if (filterType == FilterType.CATEGORY) {
            actionTitleView.setVisibility(View.GONE);
        } else {
            actionTitleView.setVisibility(View.VISIBLE);
            actionTitleView.setOnClickListener(new FilterClickListener2(this, 1));
        }
        // Confirm uses mode 2; back is mode 0 and reset is mode 1.
        confirmButtonContainer.setOnClickListener(new FilterClickListener2(this, 2));

        return view;
    }

    @Override
    public final void Y() {
        U = true;
        // Drops the host reference taken in onAttach.
        listener = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("toolbarTitle", toolbarTitle);
        outState.putSerializable("filterType", filterType);
        // A null list is cached as an empty list, so onCreate always finds a list to restore.
        CacheHelper.putTypedList("FILTER_BOTTOM_LIST", filtersList == null ? new ArrayList<Filter>() : filtersList);
    }
}
