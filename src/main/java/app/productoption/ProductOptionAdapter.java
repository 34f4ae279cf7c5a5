/*
 * Drives the list of product options on a product page. Each visible option becomes either a
 * dropdown-style row, showing the chosen value with an optional icon and prices, or a titled row
 * holding a nested OptionSelectAdapter of its values. The options, the variant list and the
 * selected value ids are the list objects passed to the constructor, not copies, so setOptions and
 * setSelectedIds change the caller's lists too. When the selection changes, setSelectedIds rebinds
 * every row and reports the old and new variant to the ProductPageView listener.
 */
package app.productoption;

import android.net.Uri;
import android.os.Parcelable;
import android.widget.TextView;

import androidx.fragment.app.r0_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.briritia.briritia.R;
import app.briritia.briritia.app.model.gson.startup.CartPageType;
import app.briritia.briritia.app.model.gson.startup.GiftDisplayMode;
import app.briritia.briritia.app.model.gson.startup.ProductPageStyle;

import handlers.ActionHandler;

import app.checkout.GuestCheckoutStore;
import app.clicks.ScrollPositionListener;
import app.core.AppConfigHelper;
import app.data.AppUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.RequestOptions;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import format.PriceFormatter;

import catalog.OptionValue;
import catalog.ProductOption;
import catalog.ProductVariant;

import productpage.ProductPageView;

import recycler.BaseAdapter;
import recycler.BaseViewHolder;

import z3.ExtraLoader;

import f6.UrlUtils;

import views.ViewUtils;

public final class ProductOptionAdapter extends BaseAdapter {
    public final ArrayList<ProductOption> options;
    /**
     * A raw list that findVariantByIds and the AppUtils helpers search for the variant matching a
     * set of value ids.
     */
    public final ArrayList selectedOptions;
    /**
     * Ids of the currently chosen option values; setSelectedIds sorts this list in place.
     */
    public final ArrayList<String> selectedIds;
    public final ProductPageView listener;
    public boolean singleMode;
    /**
     * VariantViewHolder reads this when each holder is created, to align its value text.
     */
    public boolean showAllVariants;
    /**
     * The options actually shown: a copy of options, unless single-value options are hidden by
     * configuration.
     */
    public ArrayList<ProductOption> visibleOptions;
    public final int mode;
    /**
     * Saved scroll states of the nested lists, keyed by adapter position and restored on bind.
     */
    public final HashMap<Integer, Parcelable> scrollStates;
    public final r0_2 host;

    /**
     * Starts with no selected ids, passing a new empty list.
     */
    public ProductOptionAdapter(r0_2 host, ArrayList<ProductOption> options, ArrayList selectedOptions, int mode, ProductPageView listener) {
        this(host, options, selectedOptions, new ArrayList(), mode, listener);
    }

    public static ExtraLoader createSkeletonView(RecyclerView recyclerView) {
        return AppUtils.wrapRecyclerView(R.layout.item_product_option_1_skeleton, 1, recyclerView);
    }

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.visibleOptions;
        // A null visibleOptions counts as an empty list.
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public final long getItemId(int i2) {
        ProductOption productOption = (ProductOption) this.visibleOptions.get(i2);
        return (long) Objects.hash(productOption.getId());
    }

    @Override
    public final int getItemViewType(int i2) {
        // All positions share one type: the titled list row (2) only in mode 2 under the
        // CARTPAGE_3 cart layout, otherwise the dropdown row (1).
        if (this.mode == 2 && AppConfigHelper.getCartPageLayout() == CartPageType.CARTPAGE_3) {
            return 2;
        }
        return 1;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i2) {
        int itemViewType = getItemViewType(i2);
        if (itemViewType == 1) {
            VariantViewHolder variantViewHolder = (VariantViewHolder) baseViewHolder;
            ProductOptionAdapter productOptionAdapter = variantViewHolder.adapter;
            ProductOption productOption = (ProductOption) productOptionAdapter.visibleOptions.get(i2);
            ArrayList<String> arrayList = productOptionAdapter.selectedIds;
            // When one of this option's values is among the selected ids, the row shows that
            // value; otherwise it shows the option name.
            if (AppUtils.hasAnyOptionIn(productOption, arrayList)) {
                OptionValue findMatchingValue = AppUtils.findMatchingValue(productOption, arrayList);
                ProductVariant productVariant = null;
                if (findMatchingValue != null) {
                    // The variant is looked up from this single value id alone, not from the full
                    // selection.
                    productVariant = productOptionAdapter.findVariantByIds(new ArrayList(Collections.singletonList(findMatchingValue.getId())));
                }
                variantViewHolder.value.setText(findMatchingValue == null ? "" : findMatchingValue.getName());
                Uri uri;
                // The icon appears only when the product page's isShowVariantImagesInDropdown flag
                // is on, a variant was found, it has an image, and its thumbnail URL turns into a
                // Uri. If any check fails, the icon is hidden.
                if (!com.bumptech.glide.f_2.C().getProductPage().isShowVariantImagesInDropdown() || productVariant == null || productVariant.getImage() == null || (uri = UrlUtils.toUri(productVariant.getImage().getImgT())) == null) {
                    variantViewHolder.icon.setVisibility(8);
                } else {
                    variantViewHolder.icon.setVisibility(0);
                    com.bumptech.glide.c_2.d(variantViewHolder.icon.getContext()).t(uri).O_2(((RequestOptions) ((RequestOptions) new RequestOptions().fitCenter()).dontAnimate()).diskCacheStrategy(DiskCacheStrategy.ALL)).R(variantViewHolder.icon);
                }
                // Prices show only in mode 1 with the PRODUCT_PAGE_9 layout and a found variant.
                // The original price is hidden again when it is zero, or when isVatRegisteredOnly
                // is on and GuestCheckoutStore reports no identified customer. For example, an
                // original price of 0.0 leaves only the current price.
                if (productOptionAdapter.mode == 1 && AppConfigHelper.getProductPageLayout() == ProductPageStyle.PRODUCT_PAGE_9 && productVariant != null) {
                    variantViewHolder.originalPrice.setVisibility(0);
                    variantViewHolder.price.setVisibility(0);
                    variantViewHolder.originalPrice.setVisibility(productVariant.getOriginalPriceRespectVat() != 0.0d && (!AppConfigHelper.isVatRegisteredOnly() || GuestCheckoutStore.isCustomerIdentified()) ? 0 : 8);
                    variantViewHolder.originalPrice.setText(PriceFormatter.format(productVariant.getOriginalPriceRespectVat()));
                    variantViewHolder.price.setText(PriceFormatter.format(productVariant.getPriceRespectVat()));
                    return;
                }
                variantViewHolder.originalPrice.setVisibility(8);
                variantViewHolder.price.setVisibility(8);
                return;
            }
            // With no selected value, the option name fills the value text, and the icon and
            // prices are hidden.
            variantViewHolder.value.setText(productOption.getName());
            variantViewHolder.icon.setVisibility(8);
            variantViewHolder.originalPrice.setVisibility(8);
            variantViewHolder.price.setVisibility(8);
        } else if (itemViewType == 2 || itemViewType == 3) {
            OptionListViewHolder optionListViewHolder = (OptionListViewHolder) baseViewHolder;
            ProductOptionAdapter productOptionAdapter2 = optionListViewHolder.adapter;
            ProductOption productOption2 = (ProductOption) productOptionAdapter2.visibleOptions.get(i2);
            RecyclerView recyclerView = optionListViewHolder.optionRecyclerView;
            // Holders are reused across positions, so the old scroll listener is removed before
            // one bound to this position is added.
            recyclerView.clearOnScrollListeners();
            recyclerView.addOnScrollListener(new ScrollPositionListener(optionListViewHolder, i2, 2));
            String name = productOption2.getName();
            TextView textView = optionListViewHolder.title;
            textView.setText(name);
            ArrayList<String> arrayList3 = productOptionAdapter2.selectedIds;
            OptionValue findMatchingValue2 = AppUtils.findMatchingValue(productOption2, arrayList3);
            // id is this option's currently chosen value id, or null when none of its values is
            // selected.
            String id = findMatchingValue2 != null ? findMatchingValue2.getId() : null;
            ArrayList arrayList4 = productOptionAdapter2.selectedOptions;
            ArrayList buildOptionItems = AppUtils.buildOptionItems(productOption2, id, arrayList4);
            // This is a copy of the selection without this option's own value. Item states are
            // then computed against the variants found for the other selected ids, so the current
            // choice here does not filter out its own alternatives.
            ArrayList arrayList5 = new ArrayList(arrayList3);
            arrayList5.remove(id);
            AppUtils.updateOptionStatesFiltered(arrayList5, buildOptionItems, arrayList4, AppUtils.findVariantsWithOptions(arrayList4, arrayList5), productOptionAdapter2.mode);
            if (itemViewType == 2) {
                recyclerView.getContext();
                // Grid width depends on the value count: 5 values give 4 columns, and 2 values
                // give 3.
                recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), buildOptionItems.size() > 3 ? 4 : 3));
            } else if (itemViewType == 3) {
                recyclerView.getContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
            }
            HashMap<Integer, Parcelable> hashMap = productOptionAdapter2.scrollStates;
            // A saved state for this position restores the nested list's scroll; otherwise the
            // list starts at its first item.
            if (hashMap.get(Integer.valueOf(i2)) != null) {
                recyclerView.getLayoutManager().onRestoreInstanceState(hashMap.get(Integer.valueOf(i2)));
            } else {
                recyclerView.getLayoutManager().scrollToPosition(0);
            }
            // A new value adapter is made on every bind, with text rows for the grid type (2) and
            // image rows otherwise. Stable ids are switched on before setAdapter, because
            // RecyclerView rejects that change once an adapter has observers.
            OptionSelectAdapter optionSelectAdapter = new OptionSelectAdapter(buildOptionItems, itemViewType == 2, new ActionHandler(optionListViewHolder, 3, productOption2));
            optionListViewHolder.selectedAdapter = optionSelectAdapter;
            optionSelectAdapter.setHasStableIds(true);
            recyclerView.setAdapter(optionListViewHolder.selectedAdapter);
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int i2) {
        // Type 1 is the dropdown row. Types 2 and 3 share OptionListViewHolder with different
        // layouts. Any other type gives null.
        if (i2 == 1) {
            return new VariantViewHolder(this, ViewUtils.inflate(recyclerView, R.layout.item_product_option_1, recyclerView, false));
        }
        if (i2 == 2) {
            return new OptionListViewHolder(this, ViewUtils.inflate(recyclerView, R.layout.item_product_option_2, recyclerView, false));
        }
        if (i2 != 3) {
            return null;
        }
        return new OptionListViewHolder(this, ViewUtils.inflate(recyclerView, R.layout.item_product_option_3, recyclerView, false));
    }

    @Override
    public final void onViewRecycled(BaseViewHolder baseViewHolder) {
        // Only dropdown rows have an icon image, so only they are handled here.
        if (baseViewHolder instanceof VariantViewHolder) {
            VariantViewHolder variantViewHolder = (VariantViewHolder) baseViewHolder;
            com.bumptech.glide.c_2.d(variantViewHolder.icon.getContext()).q(variantViewHolder.icon);
        }
    }

    /**
     * Delegates to AppUtils with the adapter's variant list. Callers in this class treat a null
     * result as no matching variant.
     */
    public final ProductVariant findVariantByIds(ArrayList<String> arrayList) {
        return AppUtils.findVariantWithOptions(this.selectedOptions, arrayList);
    }

    public final ArrayList<String> getAvailableOptions() {
        return AppUtils.findMatchingNames(this.options, this.selectedIds);
    }

    public final ArrayList<String> getUnavailableOptions() {
        return AppUtils.findUnmatchedNames(this.options, this.selectedIds);
    }

    /**
     * True when AppUtils finds every option matched by the selected ids; setSelectedIds reports a
     * chosen variant only in that case.
     */
    public final boolean hasAllSelections() {
        return AppUtils.allOptionsMatch(this.options, this.selectedIds);
    }

    /**
     * Both lists are sorted in place before comparing, so id order does not matter: [b, a] against
     * a stored [a, b] counts as unchanged and nothing is reported. The caller's list is reordered
     * too. arrayList3 keeps the previous ids, in their previous order, for the change report.
     */
    public final void setSelectedIds(ArrayList<String> arrayList) {
        ArrayList<String> arrayList2 = this.selectedIds;
        ArrayList<String> arrayList3 = new ArrayList<>(arrayList2);
        Collections.sort(arrayList);
        Collections.sort(arrayList2);
        boolean z = !arrayList.equals(arrayList2);
        if (z) {
            // The contents are replaced rather than the list itself, since the field is final and
            // the list object may be shared with the caller.
            arrayList2.clear();
            arrayList2.addAll(arrayList);
            notifyDataSetChanged();
        }
        if (z) {
            // A complete selection first reports its variant, which may be null if no variant fits
            // those ids.
            if (hasAllSelections()) {
                ProductVariant findVariantByIds = findVariantByIds(arrayList2);
                if (findVariantByIds == null) {
                    findVariantByIds = null;
                }
                this.listener.onVariantSelected(findVariantByIds, true);
            }
            // Old and new variant ids fall back to an empty string when no variant matches.
            // onOptionsChanged then receives both ids, the previous and current id lists, and the
            // names from getAvailableOptions.
            ProductVariant findVariantByIds2 = findVariantByIds(arrayList3);
            String id = findVariantByIds2 == null ? "" : findVariantByIds2.getId();
            ProductVariant findVariantByIds3 = findVariantByIds(arrayList2);
            String id2 = findVariantByIds3 == null ? "" : findVariantByIds3.getId();
            ProductPageView productPageView = this.listener;
            ProductVariant productVariant = findVariantByIds3 != null ? findVariantByIds3 : null;
            ArrayList<String> arrayList4 = this.selectedIds;
            productPageView.onOptionsChanged(productVariant, id, id2, arrayList3, arrayList4, getAvailableOptions(), true);
        }
    }

    /**
     * Clears all four lists, including the selected ids, before refilling them; a null argument
     * leaves its list empty. No listener callback follows, only a full rebind.
     */
    public final void setOptions(ArrayList<ProductOption> arrayList, ArrayList arrayList2) {
        this.options.clear();
        this.visibleOptions.clear();
        this.selectedOptions.clear();
        this.selectedIds.clear();
        if (arrayList != null) {
            this.options.addAll(arrayList);
        }
        if (arrayList2 != null) {
            this.selectedOptions.addAll(arrayList2);
        }
        // When AppUtils reports a single-value option and getShowSingleVariant2 is HIDE, only the
        // result of collectMultiOptionVariants is shown; otherwise every option is.
        this.visibleOptions = AppUtils.hasSingleValueOption(this.options, this.selectedOptions) && AppConfigHelper.getShowSingleVariant2() == GiftDisplayMode.HIDE ? AppUtils.collectMultiOptionVariants(this.options, this.selectedOptions) : new ArrayList<>(this.options);
        notifyDataSetChanged();
    }

    /**
     * Mode 2 turns on singleMode and showAllVariants. Mode 1 picks showAllVariants from the
     * product page style through ProductPageSwitchMap: true for the style mapped to case 6, false
     * for cases 1 to 5. Styles mapped to 0, and any other mode, leave both flags at their default
     * of false.
     */
    public ProductOptionAdapter(r0_2 host, ArrayList<ProductOption> arrayList, ArrayList arrayList2, ArrayList<String> arrayList3, int i2, ProductPageView productPageView) {
        this.options = arrayList;
        this.selectedOptions = arrayList2;
        this.selectedIds = arrayList3;
        this.mode = i2;
        this.scrollStates = new HashMap<>();
        this.listener = productPageView;
        if (i2 == 2) {
            this.singleMode = true;
            this.showAllVariants = true;
        } else if (i2 == 1) {
            this.singleMode = false;
            ProductPageStyle productPageLayout = AppConfigHelper.getProductPageLayout();
            switch (ProductPageSwitchMap.STYLE_INDEX[productPageLayout.ordinal()]) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    this.showAllVariants = false;
                    break;
                case 6:
                    this.showAllVariants = true;
                    break;
            }
        }
        this.visibleOptions = AppUtils.hasSingleValueOption(arrayList, arrayList2) && AppConfigHelper.getShowSingleVariant2() == GiftDisplayMode.HIDE ? AppUtils.collectMultiOptionVariants(arrayList, arrayList2) : new ArrayList<>(arrayList);
        this.host = host;
    }
}
