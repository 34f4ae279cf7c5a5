/*
 * Lists the products of gift offers in a two-column grid and lets the user put one of them into
 * the cart. price and the offer list come from saved state or from x, and V flattens every offer
 * into CartItem rows for a GiftAdapter that receives this fragment as its GiftsHost.
 * selectNextOption opens a SpinnerItemsDialog for the first option that AppUtils.hasAnyOptionIn
 * reports as false, and addProductToCart resolves the variant from the chosen option ids, adds the
 * item and goes back. c0 saves both values under the keys U reads.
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

import androidx.fragment.app.a_2;
import androidx.fragment.app.r0_2;
import androidx.fragment.app.u_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout.BadgeCounter;
import app.checkout.FeatureFlags;
import app.clicks.ClickHandler;
import app.layout.NodeHolder;
import app.ui.adapter.GiftAdapter;

import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.CartItem;
import app.briritia.briritia.app.model.gson.startup.BottomBarMenuType;

import com.bumptech.glide.e_2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.core.AppConfigHelper;
import app.data.AppUtils;
import app.callbacks.GiftsHost;
import app.callbacks.GiftsListener;
import gifts.GiftOffer;
import gifts.GiftProduct;
import catalog.ProductOption;
import catalog.ProductVariant;
import catalog.OptionValue;
import fonts.FontUtils;
import fonts.FontWeight;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GiftsFragment extends u_2 implements GiftsHost {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Passed to GiftAdapter in V; saved and restored together with the offers.
     */
    public double price;
    /**
     * Holds GiftOffer objects; V casts it to that element type when building rows.
     */
    public ArrayList gifts;

    public GiftsListener listener;
    public RelativeLayout rootLayout;
    public ImageButton backButton;
    public TextView titleView;
    public RecyclerView giftsRecyclerView;
    public BadgeCounter loadingDialog;
    public GiftAdapter giftsAdapter;

    @Override
    public final void Y() {
        U = true;
        listener = null;
    }

    @Override
    public final void T(Context context) {
        super.T(context);
        try {
            // The object returned by E() must implement GiftsListener; otherwise the error is
            // recorded to Crashlytics and rethrown naming the required interface.
            listener = (GiftsListener) E();
        } catch (ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            throw new ClassCastException(E().toString()
                    + " must implement " + GiftsListener.class.getSimpleName());
        }
    }

    @Override
    public final void U(Bundle savedInstanceState) {
        super.U(savedInstanceState);

        // Saved state takes priority over x, so restored values replace the originals; with
        // neither present U throws.
        if (savedInstanceState != null) {
            price = savedInstanceState.getDouble("price");
            gifts = savedInstanceState.getParcelableArrayList("gifts");
        } else if (x != null) {
            price = x.getDouble("price");
            gifts = x.getParcelableArrayList("gifts");
        } else {
            throw new IllegalArgumentException("getArguments() == null");
        }
    }

    @Override
    public final View V(LayoutInflater inflater, ViewGroup container) {
        MainActivity activity = (MainActivity) listener;
        FeatureFlags featureFlags = activity.bottomNavAdapter;
        // The first navigation flag is true only when bottomNavAdapter exists and has MENU
        // enabled; the CART tab is then selected.
        NavigationHelper.setupNavigation(activity, featureFlags != null && featureFlags.isEnabled(BottomBarMenuType.MENU), true, 1);
        activity.updateNavDrawerSelection(-1L, null);
        activity.updateTabSelection(BottomBarMenuType.CART);

        View view = inflater.inflate(R.layout.fragment_gifts, container, false);

        // Created for each new view; addProductToCart adds the chosen item to it.
        loadingDialog = new BadgeCounter(inflater.getContext());
        rootLayout = (RelativeLayout) view.findViewById(R.id.parent_layout);
        backButton = (ImageButton) view.findViewById(R.id.back_icon);
        titleView = (TextView) view.findViewById(R.id.gifts_title);
        giftsRecyclerView = (RecyclerView) view.findViewById(R.id.gifts_recyclerview);

        Context context = inflater.getContext();
        rootLayout.setBackgroundColor(AppConfigHelper.getBackgroundColor(context));
        backButton.setImageResource(R.drawable.icon_triangular_left);

        inflater.getContext();
        titleView.setText(e_2.f(R.string.gifts_title));
        titleView.setTypeface(FontUtils.getTypeface(FontWeight.BOLD));

        giftsAdapter = new GiftAdapter(price, this);
        giftsAdapter.r(true);

        giftsRecyclerView.setAdapter(giftsAdapter);
        giftsRecyclerView.setItemAnimator(null);
        giftsRecyclerView.setLayoutManager(new GridLayoutManager(giftsRecyclerView.getContext(), 2));

        backButton.setOnClickListener(new ClickHandler(13, this));

        // One cart item per product of every gift offer
        ArrayList items = new ArrayList<>();
        // Each row carries its offer's id and from amount; e.g. two offers with 3 and 1 products
        // give 4 rows.
        for (GiftOffer offer : (ArrayList<GiftOffer>) gifts) {
            for (GiftProduct giftProduct : offer.getProducts()) {
                items.add(new CartItem(giftProduct, offer.getId(), offer.getFromAmount()));
            }
        }
        // The adapter's own list is cleared and refilled in place rather than replaced, then d()
        // is called on the adapter.
        ArrayList adapterItems = giftsAdapter.items;
        adapterItems.clear();
        adapterItems.addAll(items);
        giftsAdapter.d();

        return view;
    }

    @Override
    public final void X() {
        U = true;
    }

    @Override
    public final void c0(Bundle outState) {
        outState.putDouble("price", price);
        outState.putParcelableArrayList("gifts", gifts);
    }

    public final void addProductToCart(CartItem product, ArrayList optionsIds) {
        // No matching variant stores an empty id rather than null; quantity is always reset to 1.
        ProductVariant selectedVariant = AppUtils.findVariantWithOptions(product.getVariants(), optionsIds);
        product.setSelectedVariantId(selectedVariant == null ? "" : selectedVariant.getId());
        product.setSelectedOptionsIds(optionsIds);
        product.setQuantity(1);
        loadingDialog.getClass();
        // After adding, the host's onBackPressed leaves this screen.
        loadingDialog.addItem(product);
        ((MainActivity) listener).onBackPressed();
    }

    public final void selectNextOption(CartItem product, ArrayList optionsIds) {
        // Only the first option for which hasAnyOptionIn is false is handled; if no option
        // qualifies, the method returns without opening a picker.
        Iterator it = product.getOptions().iterator();
        while (it.hasNext()) {
            ProductOption option = (ProductOption) it.next();
            if (!AppUtils.hasAnyOptionIn(option, optionsIds)) {
                OptionValue selectedOption = AppUtils.findMatchingValue(option, optionsIds);
                String selectedOptionId = selectedOption == null ? null : selectedOption.getId();
                ArrayList filteredOptions = AppUtils.buildOptionItems(option, selectedOptionId, product.getVariants());
                // An empty item list ends the method without checking later options.
                if (!filteredOptions.isEmpty()) {
                    // The option's current pick is removed from a copy, so variants are filtered
                    // by the other chosen options only, and the caller's optionsIds list stays
                    // unchanged.
                    ArrayList editedOptionsIds = new ArrayList(optionsIds);
                    editedOptionsIds.remove(selectedOptionId);
                    ArrayList<ProductVariant> allVariants = product.getVariants();
                    ArrayList<ProductVariant> filteredVariants = AppUtils.findVariantsWithOptions(allVariants, editedOptionsIds);
                    AppUtils.updateOptionStatesFiltered(editedOptionsIds, filteredOptions, allVariants, filteredVariants, 2);
                    SpinnerItemsDialog optionPicker = SpinnerItemsDialog.newInstance(filteredOptions, option.getName(), false);
                    // The NodeHolder keeps the original ids, the current pick, the product and the
                    // dialog itself.
                    optionPicker.listener = new NodeHolder(this, optionsIds, selectedOptionId, product, optionPicker);
                    r0_2 fragmentManager = F();
                    a_2 fragmentTransaction = NavigationHelper.beginTransaction(fragmentManager, fragmentManager);
                    // The dialog is added with the SpinnerItemsDialog class name as its tag.
                    fragmentTransaction.f(0, optionPicker, SpinnerItemsDialog.class.getSimpleName(), 1);
                    fragmentTransaction.e(true);
                    return;
                }
                return;
            }
        }
    }
}
