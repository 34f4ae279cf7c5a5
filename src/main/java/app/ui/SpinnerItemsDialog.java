/*
 * Dialog fragment showing a title, an optional reset label and a RecyclerView of items.
 * newInstance packs the items, title and reset flag into the arguments. U reads them back into
 * fields, preferring saved state after recreation. V builds the views from those fields, and c0
 * saves the same three values for the next U. V depends on U having run first.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.n_2;
import app.clicks.ClickHandler;
import filters.FilterListener;
import app.filter.FilterView;
import fonts.FontUtils;
import fonts.FontWeight;
import app.ui.adapter.ItemAdapter;
import views.ViewUtils;
import app.briritia.briritia.R;

import java.util.ArrayList;

/**
 * A dialog with a title, an optional reset action and a RecyclerView of spinner items.
 */
public class SpinnerItemsDialog extends n_2 implements FilterView {

    public ArrayList items;
    public ItemAdapter adapter;
    public boolean resetVisible;
    public FilterListener listener;

    public String title;
    public TextView titleView;
    public TextView resetView;
    public RecyclerView recyclerView;

    public SpinnerItemsDialog() {
    }

    /**
     * The list is stored as a parcelable list, so its elements must be Parcelable.
     */
    public static SpinnerItemsDialog newInstance(ArrayList input, String title, boolean resetVisible) {
        SpinnerItemsDialog frag = new SpinnerItemsDialog();
        Bundle args = new Bundle();
        args.putParcelableArrayList("itemsList", input);
        args.putString("title", title);
        args.putBoolean("isResetVisible", resetVisible);
        frag.o0(args);

        return frag;
    }

    @Override
    public void U(Bundle savedInstanceState) {
        super.U(savedInstanceState);

        // After recreation the values come from the keys written by c0. On first creation they
        // come from the arguments, which use the key "itemsList" for the list; missing arguments
        // throw.
        if (savedInstanceState != null) {
            items = savedInstanceState.getParcelableArrayList("items");
            title = savedInstanceState.getString("title");
            resetVisible = savedInstanceState.getBoolean("isResetVisible");
        } else {
            Bundle args = this.x;
            if (args == null) {
                throw new IllegalArgumentException("getArguments() == null");
            }

            items = args.getParcelableArrayList("itemsList");
            title = args.getString("title");
            resetVisible = args.getBoolean("isResetVisible");
        }
    }

    @Override
    public View V(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_dialog_spinner_items, container, false);
        titleView = view.findViewById(R.id.title);
        resetView = view.findViewById(R.id.reset_title);
        recyclerView = view.findViewById(R.id.spinner_recycler_view);

        inflater.getContext();

        // Title
        titleView.setText(title);
        resetView.setText(com.bumptech.glide.e_2.f(R.string.filters_reset));
        // GONE rather than INVISIBLE, so a hidden reset label takes no space next to the title.
        if (resetVisible) {
            resetView.setVisibility(View.VISIBLE);
        } else {
            resetView.setVisibility(View.GONE);
        }

        titleView.setTypeface(FontUtils.getTypeface(FontWeight.MEDIUM));
        resetView.setTypeface(FontUtils.getTypeface(FontWeight.MEDIUM));

        // The adapter receives this dialog alongside the items.
        adapter = new ItemAdapter(items, this);
        adapter.r(true);

        recyclerView.setAdapter(adapter);
        // Removing the item animator means adapter changes are not animated.
        recyclerView.setItemAnimator(null);
        ViewUtils.setupLayoutManager(1, recyclerView);

        // A reset tap goes through ClickHandler with code 19 and this dialog.
        resetView.setOnClickListener(new ClickHandler(19, this));

        return view;
    }

    @Override
    public void c0(Bundle bundle) {
        super.c0(bundle);

        bundle.putParcelableArrayList("items", items);
        bundle.putString("title", title);
        bundle.putBoolean("isResetVisible", resetVisible);
    }

}
