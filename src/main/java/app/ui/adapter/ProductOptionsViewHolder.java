package app.ui.adapter;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.briritia.briritia.R;
import app.briritia.briritia.app.model.CartItem;
import app.briritia.briritia.app.model.gson.startup.GiftDisplayMode;

import catalog.ProductVariant;

import callbacks.CheckoutCallbackAction;

import app.core.AppConfigHelper;

import decoration.DividerStyle;
import decoration.SpacingDecoration;

import fonts.FontUtils;
import fonts.FontWeight;

import app.productoption.ProductOptionAdapter;

import app.data.AppUtils;

import java.util.ArrayList;

/**
 * Cart row whose options are chosen in a nested list, with quantity steps limited by the selected
 * variant.
 */
public final class ProductOptionsViewHolder extends CartProductViewHolder {

    public final CartAdapter adapter11;
    /**
     * Not final: it is replaced on every bind and read by QuantityButtonListener at click time.
     */
    public ProductOptionAdapter optionsAdapter;
    public final static int viewType = 0;

    public final RecyclerView optionsRecyclerView;
    public final TextView quantityErrorTitle, quantityTitle, minusIcon, plusIcon, originalPrice, price, note;
    public final LinearLayout quantityContainer;
    public final EditText quantityValue;

    /**
     * Constructs a new {@code ProductOptionsViewHolder}.
     *
     * @param itemView The inflated layout view for this item.
     */
    public ProductOptionsViewHolder(CartAdapter adapter, View itemView) {
        super(adapter,itemView);

        adapter11 = adapter;
        // Initialize the RecyclerView that will display the product's configurable options (e.g., size, color).
        optionsRecyclerView = itemView.findViewById(R.id.product_options_recyclerview);

        // Find the views of the item
        quantityErrorTitle = itemView.findViewById(R.id.quantity_error_title);
        quantityTitle = itemView.findViewById(R.id.quantity_title);
        quantityContainer = itemView.findViewById(R.id.quantity_container);
        minusIcon = itemView.findViewById(R.id.minus_icon);
        quantityValue = itemView.findViewById(R.id.quantity_value);
        plusIcon = itemView.findViewById(R.id.plus_icon);
        LinearLayout priceContainer = itemView.findViewById(R.id.price_container);
        originalPrice = itemView.findViewById(R.id.original_price);
        price = itemView.findViewById(R.id.price);
        note= itemView.findViewById(R.id.note);

        // --- Apply Title Strings/Text ---
        quantityTitle.setText(com.bumptech.glide.e_2.f(R.string.quantity));

        originalPrice.setTextColor(AppConfigHelper.getOriginalPriceTextColor(originalPrice.getContext()));
        // mutate() keeps the stroke change on this row's drawable instead of the state shared with
        // other views from the same resource.
        GradientDrawable strikeThroughOverlay = (GradientDrawable) originalPrice.getBackground().mutate();
        // The dimension is truncated to whole pixels for the stroke width.
        strikeThroughOverlay.setStroke((int) originalPrice.getResources().getDimension(R.dimen.price_strikethrough_size), AppConfigHelper.getOriginalPriceTextColor(originalPrice.getContext()));

        // --- Apply Fonts ---
        name.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        brand.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        quantityErrorTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        quantityTitle.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        quantityValue.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        originalPrice.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        price.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        note.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR), Typeface.ITALIC);

        // Disable RecyclerView's item animations.
        optionsRecyclerView.setItemAnimator(null);

        // Configure the RecyclerView with a LinearLayoutManager for a vertical list.
        optionsRecyclerView.setLayoutManager(new LinearLayoutManager(optionsRecyclerView.getContext()));

        // Add a SpacingDecoration for styled dividers between options.
        optionsRecyclerView.addItemDecoration(
                new SpacingDecoration(optionsRecyclerView.getContext(),
                        DividerStyle.DIVIDER_3.thickness,
                        DividerStyle.DIVIDER_3.inset,
                        DividerStyle.DIVIDER_3.inset));

        // --- Set Click Listeners ---
        itemView.setOnClickListener(new ViewClickListener(this, 2, itemView));
        // Action 0 decrements and 1 increments; see QuantityButtonListener.
        minusIcon.setOnClickListener(new QuantityButtonListener(this, 0));
        plusIcon.setOnClickListener(new QuantityButtonListener(this, 1));
        // Mode 1 marks the cart row; ProductViewHolder uses mode 0.
        quantityValue.addTextChangedListener(new QuantityTextWatcher(1, this));


    }

    /**
     * Binds data from a {@link CartItem} object to the ViewHolder's views.
     * This method handles displaying the main item info (from the parent) and then
     * configures the nested options RecyclerView and quantity controls for this specific item.
     *
     * @param position The position of the item in the data set.
     */
    @Override
    public void bind(int position) {
        // --- Bind Parent ViewHolder's Content ---
        // Call the parent's bind method first.
        super.bind(position);

        final CartAdapter adapter = adapter11;
        // The position must be a valid index into adapter.items.
        final CartItem item = (CartItem) adapter.items.get(position);

        // --- Bind Product Options ---
        if (item.getOptions() != null && !item.getOptions().isEmpty() && item.getVariants() != null && !item.getVariants().isEmpty()) {
            // If the item has options and variants, create an adapter for the options list.
            optionsAdapter = new ProductOptionAdapter(adapter.fragmentManager, item.getOptions(), item.getVariants(), item.getSelectedOptionsIds(), 2, new CheckoutCallbackAction(this, item, 8));
        } else {
            // If there are no options, create an empty adapter to ensure the RecyclerView is cleared.
            optionsAdapter = new ProductOptionAdapter(adapter.fragmentManager, new ArrayList<>(), new ArrayList<>(), 2, null);
        }

        // Must come before setAdapter. RecyclerView throws if stable ids change while the adapter
        // has registered observers.
        optionsAdapter.setHasStableIds(true);

        // A fresh adapter per bind keeps a recycled row from showing the previous item's options.
        optionsRecyclerView.setAdapter(optionsAdapter);

        // --- Control Visibility of Options Section ---
        // Show the options RecyclerView only if the item has options and variants, and either
        // they are not all single values or single variants are not hidden.
        if (item.getOptions() != null && !item.getOptions().isEmpty() && item.getVariants() != null && !item.getVariants().isEmpty() && (!AppUtils.allValuesSingle(item.getOptions(), item.getVariants()) || AppConfigHelper.getShowSingleVariant2() != GiftDisplayMode.HIDE))
        {
            optionsRecyclerView.setVisibility(View.VISIBLE);
        } else {
            optionsRecyclerView.setVisibility(View.GONE);
        }

        // Quantity controls are shown for every item, with or without options.
        quantityTitle.setVisibility(View.VISIBLE);
        quantityContainer.setVisibility(View.VISIBLE);

        // --- Set Price and Quantity Controls based on Selection State ---

        if (optionsAdapter.hasAllSelections()) {
            // --- Case 1: A specific variant is selected ---
            // Find the exact variant based on the user's selections and update the price display.
            ProductVariant selectedVariant = optionsAdapter.findVariantByIds(optionsAdapter.selectedIds);
            // The lookup can return null when the selected ids match no variant. The price is then
            // bound from the item alone.
            if (selectedVariant != null) {
                CartAdapter.bindPrice(adapter, price, originalPrice, item, selectedVariant);
            } else {
                // Fallback if the variant is not found.
                CartAdapter.bindPrice(adapter, price, originalPrice, item, null);
            }
        } else {
            // --- Case 2: No variant selected ---
            // Bind the price without a variant.
            CartAdapter.bindPrice(adapter, price, originalPrice, item, null);
        }


        // --- Bind Quantity UI ---
        if (item.getOptions() != null && !item.getOptions().isEmpty() && item.getVariants() != null && !item.getVariants().isEmpty()) {
            // Use the full binder for items with options.
            CartAdapter.bindQuantityControls(adapter11, minusIcon, plusIcon, quantityValue, quantityErrorTitle, item.getQuantity(), optionsAdapter.hasAllSelections() ? optionsAdapter.findVariantByIds(optionsAdapter.selectedIds) : null, true);

        } else {
            // For simple products, just bind the number.
            CartAdapter.bindQuantity(adapter11, minusIcon, plusIcon, quantityValue, quantityErrorTitle, item.getQuantity());
        }


        // Resolved again here; null while any option is still unselected.
        ProductVariant selectedVariant = optionsAdapter.hasAllSelections() ? optionsAdapter.findVariantByIds(optionsAdapter.selectedIds) : null;
        // The error is for the current quantity. It is written after the quantity binders, which
        // also receive quantityErrorTitle, so this text is the one that stays.
        String qrderror = CartAdapter.getQuantityError(adapter, selectedVariant, item.getQuantity());
        CartAdapter.bindText(adapter, quantityErrorTitle, qrderror);

        // Bind the stock message
        CartAdapter.bindStockMessage(adapter, note, item);
    }

}
