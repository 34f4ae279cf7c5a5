/*
 * Shows a dialog of selectable items with a title, a search field and a list whose adapter holds
 * the items. On first creation the items come from the fragment arguments, and after that from the
 * saved state. c0 writes them back under a separate key. V builds the adapter from the field that
 * U filled, so U must run before V. The dialog window gets a transparent background.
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

import androidx.recyclerview.widget.RecyclerView;

import fonts.FontUtils;
import fonts.FontWeight;
import app.listeners.CountryItemClickListener;
import app.ui.host.CountryPickerListener;
import app.ui.adapter.FilterListAdapter;
import views.ViewUtils;
import app.briritia.briritia.R;

import java.util.ArrayList;

public class CountryPickerDialog extends androidx.fragment.app.n_2 implements CountryItemClickListener {

    public static final int INITIAL_INDEX = 0;

    /**
     * Arguments use this key and saved state uses ARG_ITEMS_BUNDLE; U reads whichever of the two
     * sources is present.
     */
    private static final String ARG_ITEMS = "itemsList";
    private static final String ARG_ITEMS_BUNDLE = "items";

    public FilterListAdapter pickerAdapter;

    public ArrayList items;

    public CountryPickerListener listener;

    public TextView titleView;
    public EditText searchEdit;
    public RecyclerView pickerRecycler;

    public static CountryPickerDialog newInstance(ArrayList list) {
        CountryPickerDialog fragment = new CountryPickerDialog();

        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_ITEMS, list);
        fragment.o0(args);

        return fragment;
    }

    @Override
    public final void U(Bundle savedInstanceState) {
        super.U(savedInstanceState);

        // Saved state is checked first; the arguments are required only on first creation, where
        // their absence throws.
        if (savedInstanceState != null) {
            items = savedInstanceState.getParcelableArrayList(ARG_ITEMS_BUNDLE);
        } else {
            if (x == null) {
                throw new IllegalArgumentException("getArguments() == null");
            }
            items = x.getParcelableArrayList(ARG_ITEMS);
        }
    }

    @Override
    public final View V(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_dialog_country_picker, container, false);

        titleView = (TextView) view.findViewById(R.id.title);
        searchEdit = (EditText) view.findViewById(R.id.search_edittext);
        pickerRecycler = (RecyclerView) view.findViewById(R.id.country_picker_recycler_view);

        inflater.getContext();

        titleView.setText(com.bumptech.glide.e_2.f(R.string.select_country));
        searchEdit.setHint(com.bumptech.glide.e_2.f(R.string.search_hint));

        titleView.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        searchEdit.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

        // The adapter gets the same items list and this dialog as its click listener; stable ids
        // let the RecyclerView match rows across data changes, and no item animator runs.
        pickerAdapter = new FilterListAdapter(items, this);
        pickerAdapter.setHasStableIds(true);
        pickerRecycler.setAdapter(pickerAdapter);
        pickerRecycler.setItemAnimator(null);

        ViewUtils.applyLayout(1, pickerRecycler);

        // The search field gets a posted runnable, a text watcher and an editor-action listener,
        // and each of them is built around this dialog.
        searchEdit.post(new androidx.activity.d_2(8, this));
        searchEdit.addTextChangedListener(new androidx.appcompat.widget.d3_2(1, this));
        searchEdit.setOnEditorActionListener(new KeyboardDismissListener(0, this));

        return view;
    }

    @Override
    public final void c0(Bundle outState) {
        super.c0(outState);

        // Uses the same key that U reads from savedInstanceState, so a recreated dialog rebuilds
        // its adapter from these items.
        outState.putParcelableArrayList(ARG_ITEMS_BUNDLE, items);
    }

    @Override
    public final Dialog u0(Bundle savedInstanceState) {
        Dialog dialog = super.u0(savedInstanceState);
        // With the window background cleared, only the inflated layout draws the dialog's visible
        // surface.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }
}
