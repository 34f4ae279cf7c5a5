/*
 * A dialog lists provinces for picking, with a search field above a FilterListAdapter-backed list.
 * The item list arrives as a parcelable-list argument from newInstance. U reads it back from the
 * saved state when there is one, otherwise from the arguments, and c0 writes it to the saved state
 * under its own key. V inflates the layout, sets the title and search hint with their fonts,
 * attaches the adapter and listeners to the list and search field, and u0 gives the dialog window
 * a transparent background.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.FilterListAdapter;

import app.briritia.briritia.R;

import app.ui.host.LocationPickerListener;
import listener.ProductListView;

import java.util.ArrayList;

import fonts.FontUtils;
import fonts.FontWeight;
import views.ViewUtils;

public class RegionPickerDialogFragment extends androidx.fragment.app.n_2 implements ProductListView {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Argument key written by newInstance. It differs from KEY_ITEMS, the saved-state key, so U
     * must read the bundle that matches its source.
     */
    protected static final String ITEMS_LIST = "itemsList";
    private static final String KEY_ITEMS = "items";

    public LocationPickerListener listener;
    public ArrayList items;
    public TextView titleView;
    public EditText searchEditText;
    public RecyclerView regionRecycler;
    public FilterListAdapter adapter;

    public static RegionPickerDialogFragment newInstance(ArrayList items) {
        RegionPickerDialogFragment picker = new RegionPickerDialogFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ITEMS_LIST, items);
        picker.o0(args);
        return picker;
    }

    @Override
    public final void U(Bundle savedInstanceState) {
        super.U(savedInstanceState);
        // Saved state takes precedence, so the list survives recreation; the arguments are read
        // only on first creation, and missing arguments raise IllegalArgumentException.
        if (savedInstanceState != null) {
            items = savedInstanceState.getParcelableArrayList(KEY_ITEMS);
        } else {
            Bundle arguments = x;
            if (arguments == null) {
                throw new IllegalArgumentException("getArguments() == null");
            }
            items = arguments.getParcelableArrayList(ITEMS_LIST);
        }
    }

    @Override
    public final View V(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_dialog_region_picker, container, false);
        titleView = view.findViewById(R.id.title);
        searchEditText = view.findViewById(R.id.search_edittext);
        regionRecycler = view.findViewById(R.id.region_picker_recycler_view);
        inflater.getContext();
        titleView.setText(com.bumptech.glide.e_2.f(R.string.select_province));
        searchEditText.setHint(com.bumptech.glide.e_2.f(R.string.search_hint));
        titleView.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        searchEditText.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

        // The adapter is built from the restored list and this fragment, so U must have run first
        // or items is null.
        adapter = new FilterListAdapter(items, this);
        adapter.r(true);

        regionRecycler.setAdapter(adapter);
        // Removing the item animator means the list redraws without animation when its contents
        // change.
        regionRecycler.setItemAnimator(null);

        // Lays the recycler out with the helper's setup, using the value 1 as given.
        ViewUtils.setupRecyclerView(1, regionRecycler);

        searchEditText.post(new androidx.activity.d_2(9, this));
        searchEditText.addTextChangedListener(new androidx.appcompat.widget.d3_2(3, this));
        searchEditText.setOnEditorActionListener(new KeyboardDismissListener(1, this));

        return view;
    }

    @Override
    public final void c0(Bundle outState) {
        super.c0(outState);
        // Stores the current list under KEY_ITEMS, the same key U reads when savedInstanceState is
        // not null.
        outState.putParcelableArrayList(KEY_ITEMS, items);
    }

    @Override
    public final Dialog u0(Bundle savedInstanceState) {
        Dialog dialog = super.u0(savedInstanceState);
        // The transparent window background lets only the inflated layout's own background show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        return dialog;
    }
}
