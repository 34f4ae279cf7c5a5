/*
 * Backs one RecyclerView list whose contents depend on which constructor built the adapter: saved
 * addresses, category or brand filters, categories, sort options, or filter options with optional
 * variant image and prices. Each constructor fixes viewType for the adapter's lifetime and picks
 * an initial selectedPosition from the items' own flags or ids. getItemViewType,
 * onCreateViewHolder and onBindViewHolder all switch on viewType first, and the filter list also
 * splits rows by filter type so that each kind gets its own holder. Holders keep a reference to
 * this adapter, and binding reads the items through it. Brand rows use countUniqueProducts and
 * hasSelectedFilter to build their labels from whichever regular brand filters are currently
 * selected.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.briritia.briritia.R;

import app.briritia.briritia.app.model.CategoryFilter;
import app.briritia.briritia.app.model.BrandFilter;
import app.briritia.briritia.app.model.Filter;
import app.briritia.briritia.app.model.FilterOption;
import app.briritia.briritia.app.model.FilterType;
import app.briritia.briritia.app.model.SortOption;
import app.briritia.briritia.app.model.gson.startup.EcommercePlatform;
import app.briritia.briritia.app.model.gson.startup.SortFilterType;
import app.briritia.briritia.app.model.gson.usermanagement.Address;

import app.ui.ShortLinkAction;
import catalog.Category;
import app.checkout.GuestCheckoutStore;
import app.receiver.ColorLoader;
import format.PriceFormatter;
import helpers.SnackbarHelper;
import f6.UrlUtils;
import views.ViewUtils;
import recycler.BaseAdapter;
import recycler.BaseViewHolder;
import app.core.AppConfigHelper;
import app.contract.AddressPickerListener;
import app.filter.FilterView;
import c3.SortByOptionSelector;

import java.util.Objects;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Adapter for address, filter, category, sort option and variant option lists;
 * {@link #viewType} selects which list is shown.
 */
public final class ItemAdapter extends BaseAdapter {

    /**
     * Fixed by the constructor that was used: 0 addresses, 1 filters, 2 categories, 3 sort
     * options, 4 filter options. Every switch in the adapter branches on it, so casts of items
     * assume the element type that goes with it.
     */
    public final int viewType;

    /**
     * Raw list whose element type must match viewType, for example Address for 0 and Category for
     * 2. getItemCount reports 0 for null, but every constructor except the filter one reads the
     * list straight away.
     */
    public ArrayList items;
    /**
     * Index of the highlighted row, or -1 for none. Binding only reads it for addresses and
     * categories; filters, sort options and filter options take their highlight from each item's
     * own selected or checked flag instead.
     */
    public int selectedPosition = -1;
    /**
     * Holds whatever the constructor received for its mode: an address listener, the FilterType
     * itself, a ShortLinkAction, a sort selector or a FilterView.
     */
    public final Object callback;

    /**
     * Address mode. The selection starts at 0 for a non-empty list. A default address moves it
     * there, and an address whose id isSame reports equal to addressId moves it there and stops
     * the scan. Example: [A, B default, C matching id] gives 2. If A has the matching id and C is
     * the default, the scan breaks at 0 and the result is 0. With no match, the last default wins.
     */
    public ItemAdapter(ArrayList items, final String addressId, final AddressPickerListener addressSelectedCallback) {
        super();
        this.viewType = 0;
        this.items = items;
        this.callback = addressSelectedCallback;
        this.selectedPosition = !items.isEmpty() ? 0 : -1;
        for (int i = 0; i < items.size(); i++) {
            if (((Address) items.get(i)).isDefault()) {
                this.selectedPosition = i;
            }
            if (SnackbarHelper.isSame(((Address) items.get(i)).getId(), addressId)) {
                this.selectedPosition = i;
                break;
            }
        }
    }

    /**
     * Filter mode. A selection is only tracked for CATEGORY, SEARCH_BRAND and SEARCH_CATEGORY; for
     * other types selectedPosition stays -1 and the list is not read here. The loop has no break,
     * so the last selected category or brand filter wins. The instanceof checks let the list mix
     * both filter classes.
     */
    public ItemAdapter(FilterType categoryOrBrand, ArrayList items) {
        super();
        this.viewType = 1;
        this.callback = categoryOrBrand;
        this.items = items;

        if (categoryOrBrand == FilterType.CATEGORY || categoryOrBrand == FilterType.SEARCH_BRAND || categoryOrBrand == FilterType.SEARCH_CATEGORY) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof CategoryFilter && ((CategoryFilter) items.get(i)).isSelected() ||
                        items.get(i) instanceof BrandFilter && ((BrandFilter) items.get(i)).isSelected()) {
                    this.selectedPosition = i;
                }
            }
        }
    }

    /**
     * Category mode: the first category whose id equals id (a plain long comparison) is selected.
     * With no match the value stays -1 and no row is highlighted.
     */
    public ItemAdapter(ArrayList items, long id, ShortLinkAction shortLinkAction) {
        super();
        this.viewType = 2;
        this.items = items;
        this.callback = shortLinkAction;

        this.selectedPosition = -1;

        for (int i = 0; i < items.size(); i++) {
            if (((Category) items.get(i)).getId() == id) {
                this.selectedPosition = i;
                break;
            }
        }
    }

    /**
     * Sort mode: the first checked option becomes the selection. Later checked options are ignored
     * here, although binding still colours each option from its own flag.
     */
    public ItemAdapter(ArrayList items, SortByOptionSelector callback) {
        super();
        this.viewType = 3;
        this.items = items;
        this.callback = callback;

        this.selectedPosition = -1;
        for (int i = 0; i < items.size(); i++) {
            if (((SortOption) items.get(i)).isChecked()) {
                this.selectedPosition = i;
                break;
            }
        }
    }

    /**
     * Filter option mode: the first selected option is recorded. Binding colours rows from
     * isSelected and isActive, not from this index.
     */
    public ItemAdapter(ArrayList items, FilterView filterView) {
        super();
        this.viewType = 4;
        this.items = items;
        this.callback = filterView;

        this.selectedPosition = -1;
        for (int i = 0; i < items.size(); i++) {
            if (((FilterOption) items.get(i)).isSelected()) {
                this.selectedPosition = i;
                break;
            }
        }
    }

    /**
     * Every branch gives the same result, the list size, or 0 when items is null.
     */
    @Override
    public int getItemCount() {
        switch (this.viewType) {
            case 0:
                return items != null ? this.items.size() : 0;

            case 1:
                return items != null ? this.items.size() : 0;

            case 2:
                return items != null ? this.items.size() : 0;

            case 3:
                return items != null ? this.items.size() : 0;

            case 4:
                return items != null ? this.items.size() : 0;

            default:
                return items != null ? this.items.size() : 0;
        }
    }

    /**
     * Builds an id by hashing each row's identifying fields; the int from Objects.hash is widened
     * to long. RecyclerView only consults these ids when stable ids are enabled. Filter mode
     * returns NO_ID.
     */
    @Override
    public long getItemId(final int position) {

        switch (this.viewType) {
            case 0:
                return Objects.hash(((Address) this.items.get(position)).getId());

            case 2:
                return Objects.hash(((Category) this.items.get(position)).getId());

            case 3:
                // A sort option is identified by its name together with its sorting type's value,
                // with null standing in when there is no sorting type. Two options with the same
                // name and type therefore get the same id.
                return Objects.hash(((SortOption) this.items.get(position)).getName(),
                        ((SortOption) this.items.get(position)).getSortingType() == null ? null : ((SortOption) this.items.get(position)).getSortingType().value);

            case 4:
                return Objects.hash(((FilterOption) this.items.get(position)).getId());

            default:
                return RecyclerView.NO_ID;
        }
    }

    /**
     * Only the filter mode has more than one row type. CATEGORY and SEARCH_CATEGORY map to 0,
     * REGULAR to 1 and SEARCH_BRAND to 2. Any other type gives -1, for which onCreateViewHolder
     * returns null. countUniqueProducts and hasSelectedFilter rely on type 1 meaning the item is a
     * BrandFilter.
     */
    @Override
    public int getItemViewType(final int position) {

        switch (this.viewType) {
            case 1:
                switch (((Filter) this.items.get(position)).getFilterType()) {
                    case REGULAR:
                        return 1;
                    case CATEGORY:
                    case SEARCH_CATEGORY:
                        return 0;
                    case SEARCH_BRAND:
                        return 2;
                    default:
                        return -1;
                }

            default:
                return 0;
        }

    }

    /**
     * Returns vertical padding in pixels for category rows. Styles 2, 3, 7 and 9 use their own
     * dimension scaled to 85%; every other style uses the search bar dimension unscaled. Example:
     * a 10px dimension gives 8.5f, which the caller's int cast turns into 8.
     */
    public float getSortPadding(SortFilterType sortFilterType, Context context) {

        switch (sortFilterType) {
            case SORTFILTER_2:
                return context.getResources().getDimension(R.dimen.sortfilter_paddingtopbottom_2) * 0.85f; //85%
            case SORTFILTER_3:
                return context.getResources().getDimension(R.dimen.sortfilter_paddingtopbottom_3) * 0.85f; //85%
            case SORTFILTER_7:
                return context.getResources().getDimension(R.dimen.sortfilter_paddingtopbottom_7) * 0.85f; //85%
            case SORTFILTER_9:
                return context.getResources().getDimension(R.dimen.sortfilter_paddingtopbottom_9) * 0.85f; //85%
            default:
                return context.getResources().getDimension(R.dimen.searchbar_item_paddingtopbottom_10);
        }
    }

    /**
     * Each branch casts the holder to the class onCreateViewHolder made for this mode. It reads
     * items through the holder's adapter field, which onCreateViewHolder set to this adapter.
     * Every visual property is set on both sides of each condition because holders are reused for
     * other rows.
     */
    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, final int position) {

        switch (this.viewType) {
            case 0: {
                final AddressViewHolder addressViewHolder = (AddressViewHolder) holder;
                final ItemAdapter adapter = addressViewHolder.adapter1;

                final Address address = (Address) adapter.items.get(position);
                String fullName = address.getNameFormatted();

                // Determine the address type based on shop type
                switch (AppConfigHelper.getShopType().ordinal()) {
                    // The cases follow the enum's declaration order, so reordering
                    // EcommercePlatform changes which branch runs. For ordinals other than 0 and
                    // 1, the title, company name and phone visibility are not touched here.
                    case 0:
                        if (address.isDefault()) {
                            addressViewHolder.addressTypeTitle.setText(com.bumptech.glide.e_2.f(R.string.default_address));
                        } else {
                            addressViewHolder.addressTypeTitle.setText(com.bumptech.glide.e_2.f(R.string.address));
                        }
                        // Company name visibility based on setting
                        if (AppConfigHelper.isAddCompanyNameToDeliveryAddress() && address.getCompanyName() != null && !address.getCompanyName().trim().isEmpty()) {
                            addressViewHolder.companyName.setText(address.getCompanyName());
                            addressViewHolder.companyName.setVisibility(View.VISIBLE);
                        } else {
                            addressViewHolder.companyName.setVisibility(View.GONE);
                        }
                        // The phone is shown again explicitly because a recycled holder may have
                        // hidden it in the other branch.
                        addressViewHolder.phoneNumber.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        // When an address is neither billing nor delivery, the title and company
                        // name keep whatever the holder showed for its previous row.
                        if (address.isBillingAddress()) {
                            addressViewHolder.addressTypeTitle.setText(com.bumptech.glide.e_2.f(R.string.billing_address));
                            addressViewHolder.companyName.setVisibility(View.GONE); // Company name not shown for billing
                        } else if (address.isDeliveryAddress()) {
                            addressViewHolder.addressTypeTitle.setText(com.bumptech.glide.e_2.f(R.string.delivery_address));
                            // Company name visibility based on setting
                            if (AppConfigHelper.isAddCompanyNameToDeliveryAddress() && address.getCompanyName() != null && !address.getCompanyName().trim().isEmpty()) {
                                addressViewHolder.companyName.setText(address.getCompanyName());
                                addressViewHolder.companyName.setVisibility(View.VISIBLE);
                            } else {
                                addressViewHolder.companyName.setVisibility(View.GONE);
                            }
                        }
                        addressViewHolder.phoneNumber.setVisibility(View.GONE); // Phone hidden for billing and delivery
                        break;
                }

                addressViewHolder.fullName.setText(fullName);

                // Joins street, house number and an optional extension. Example: "Main", "12", "B"
                // gives "Main 12 B"; a null extension gives "Main 12". A null street or number is
                // printed as "null".
                final String address1 = String.format("%s %s%s", address.getStreet(), address.getHouseNumber(), address.getExtension() != null ? " " + address.getExtension() : "");
                addressViewHolder.addressLine1.setText(address1);

                final String address2;
                final String region = com.bumptech.glide.e_2.m(address.getRegionCode());
                // The region is appended only for SHOPIFY and only when a region was resolved.
                // Example: zip "1000", city "Town", region "R" gives "1000 Town, R"; otherwise it
                // gives "1000 Town".
                if (AppConfigHelper.getShopType() == EcommercePlatform.SHOPIFY && region != null) {
                    address2 = String.format("%s %s, %s", address.getZipCode(), address.getCity(), region);
                    addressViewHolder.addressLine2.setText(address2);
                } else {
                    address2 = String.format("%s %s", address.getZipCode(), address.getCity());
                    addressViewHolder.addressLine2.setText(address2);
                }

                final String country = com.bumptech.glide.e_2.j(address.getCountryCode());
                addressViewHolder.country.setText(country);
                // The phone text is set even when the view is hidden, so it is already filled in
                // if a later bind shows it.
                addressViewHolder.phoneNumber.setText(address.getPhone());

                // The selected row gets the checked icon tinted with the main colour; every other
                // row gets the unchecked icon in checkboxNormal. SRC_ATOP applies the tint only
                // over the icon's drawn pixels.
                if (position == adapter.selectedPosition) {
                    addressViewHolder.checkedIcon.setImageResource(SnackbarHelper.getCheckedIcon());
                    addressViewHolder.checkedIcon.setImageTintList(ColorStateList.valueOf(AppConfigHelper.getMainColor(addressViewHolder.checkedIcon.getContext())));
                    addressViewHolder.checkedIcon.setImageTintMode(PorterDuff.Mode.SRC_ATOP);
                } else {
                    addressViewHolder.checkedIcon.setImageResource(SnackbarHelper.getUncheckedIcon());
                    addressViewHolder.checkedIcon.setImageTintList(ColorStateList.valueOf(ColorLoader.getColor(addressViewHolder.checkedIcon.getContext(), R.color.checkboxNormal)));
                    addressViewHolder.checkedIcon.setImageTintMode(PorterDuff.Mode.SRC_ATOP);
                }
                break;
            }

            // Filter rows are dispatched on the per-row type from getItemViewType, which matches
            // the holder class onCreateViewHolder built for that type.
            case 1:
                switch (this.getItemViewType(position)) {
                    case 0: {
                        final SectionHeaderHolder sectionHeaderHolder = (SectionHeaderHolder) holder;
                        final ItemAdapter adapter = sectionHeaderHolder.adapter;

                        final CategoryFilter categoryFilter = (CategoryFilter) adapter.items.get(position);
                        // Indents the name by 12 spaces per root level. A char array of that
                        // length starts as NUL characters, which are then replaced with spaces;
                        // level 2 gives 24 spaces. A negative level makes the array allocation
                        // throw.
                        final String level = new String(new char[12 * categoryFilter.getRootLevel()]).replace('\0', ' ');
                        final String name = level + categoryFilter.getName();
                        sectionHeaderHolder.titleView.setText(name);

                        // A selected category row is filled with the main colour and shows white
                        // text; otherwise the row is transparent and uses the primary text colour.
                        if (categoryFilter.isSelected()) {
                            sectionHeaderHolder.titleContainer.setBackgroundColor(AppConfigHelper.getMainColor(sectionHeaderHolder.titleContainer.getContext()));
                            sectionHeaderHolder.titleView.setTextColor(Color.WHITE);
                        } else {
                            sectionHeaderHolder.titleContainer.setBackgroundColor(Color.TRANSPARENT);
                            sectionHeaderHolder.titleView.setTextColor(ColorLoader.getColor(sectionHeaderHolder.titleView.getContext(), R.color.textPrimary));
                        }
                        break;
                    }

                    case 1: {
                        final SectionTitleHolder titleOnlyHolder = (SectionTitleHolder) holder;
                        final ItemAdapter adapter = titleOnlyHolder.adapter;

                        final BrandFilter brandFilter = (BrandFilter) adapter.items.get(position);

                        // The number of this brand's products that the selected regular brands do
                        // not already cover; see countUniqueProducts.
                        final int productCount = adapter.countUniqueProducts(brandFilter);

                        String brandName = "";
                        // FILTER_1 shows "Name (n)" when nothing is selected, only the name for a
                        // selected brand, and "Name (+n)" for an unselected brand while others are
                        // selected. Example: brand X has {1,2,3} and selected brand Y has {2}, so
                        // X reads "X (+2)". FILTER_2 shows counts only while nothing is selected,
                        // and FILTER_3 never shows them. Any other style leaves the label empty.
                        // Each hasSelectedFilter call rescans the whole list.
                        switch (com.bumptech.glide.f_2.C().getOverviewPage().getFilterStyle()) {
                            case FILTER_1:
                                if (!adapter.hasSelectedFilter()) {
                                    brandName = String.format(PriceFormatter.getLocale(), "%s (%d)", brandFilter.getName(), productCount);
                                } else if (adapter.hasSelectedFilter() && brandFilter.isSelected()) {
                                    brandName = String.format("%s", brandFilter.getName());
                                } else if (adapter.hasSelectedFilter() && !brandFilter.isSelected()) {
                                    brandName = String.format(PriceFormatter.getLocale(), "%s (+%d)", brandFilter.getName(), productCount);
                                }
                                break;
                            case FILTER_2:
                                if (!adapter.hasSelectedFilter()) {
                                    brandName = String.format(PriceFormatter.getLocale(), "%s (%d)", brandFilter.getName(), productCount);
                                } else {
                                    brandName = String.format("%s", brandFilter.getName());
                                }
                                break;
                            case FILTER_3:
                                brandName = String.format("%s", brandFilter.getName());
                                break;
                        }

                        titleOnlyHolder.titleView.setText(brandName);

                        if (brandFilter.isSelected()) {
                            titleOnlyHolder.titleContainer.setBackgroundColor(AppConfigHelper.getMainColor(titleOnlyHolder.titleContainer.getContext()));
                            titleOnlyHolder.titleView.setTextColor(Color.WHITE);
                        } else {
                            titleOnlyHolder.titleContainer.setBackgroundColor(Color.TRANSPARENT);
                            titleOnlyHolder.titleView.setTextColor(ColorLoader.getColor(titleOnlyHolder.titleView.getContext(), R.color.textPrimary));
                        }
                        break;
                    }

                    // Search brand rows show only the name, with the same selected and unselected
                    // colours as the other filter rows.
                    case 2: {
                        final TitleViewHolder5 actionViewHolder = (TitleViewHolder5) holder;
                        final ItemAdapter adapter = actionViewHolder.adapter;

                        final BrandFilter brandFilter = (BrandFilter) adapter.items.get(position);
                        final String name = brandFilter.getName();
                        actionViewHolder.title.setText(name);

                        if (brandFilter.isSelected()) {
                            actionViewHolder.titleContainer.setBackgroundColor(AppConfigHelper.getMainColor(actionViewHolder.titleContainer.getContext()));
                            actionViewHolder.title.setTextColor(Color.WHITE);
                        } else {
                            actionViewHolder.titleContainer.setBackgroundColor(Color.TRANSPARENT);
                            actionViewHolder.title.setTextColor(ColorLoader.getColor(actionViewHolder.title.getContext(), R.color.textPrimary));
                        }
                        break;
                    }
                }
                break;

            // Category mode. The top and bottom padding come from getSortPadding for the overview
            // style, while the left and right values are carried over from the container's current
            // padding.
            case 2: {
                final TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                final ItemAdapter adapter = titleViewHolder.adapter;

                final Category category = (Category) adapter.items.get(position);

                titleViewHolder.titleContainer.setPaddingRelative(titleViewHolder.titleContainer.getPaddingLeft(), (int) adapter.getSortPadding(AppConfigHelper.getOverviewSortFilter(), titleViewHolder.titleContainer.getContext()),
                        titleViewHolder.titleContainer.getPaddingRight(), (int) adapter.getSortPadding(AppConfigHelper.getOverviewSortFilter(), titleViewHolder.titleContainer.getContext()));

                // The selected-or-not background is chosen from selectedPosition, so changing the
                // selection needs a rebind of both the old and the new rows. Styles 2 and 3 share
                // the rectangle drawables, style 9 uses the second container set, and every other
                // style uses the first.
                switch (AppConfigHelper.getOverviewSortFilter()) {
                    case SORTFILTER_2:
                    case SORTFILTER_3:
                        titleViewHolder.titleContainer.setBackgroundResource(position == adapter.selectedPosition ? R.drawable.background_rectangle_selected : R.drawable.background_rectangle);
                        break;
                    case SORTFILTER_9:
                        titleViewHolder.titleContainer.setBackgroundResource(position == adapter.selectedPosition ? R.drawable.background_sortby_container_2_selected : R.drawable.background_sortby_container_2);
                        break;
                    default:
                        titleViewHolder.titleContainer.setBackgroundResource(position == adapter.selectedPosition ? R.drawable.background_sortby_container_1_selected : R.drawable.background_sortby_container_1);
                        break;
                }

                //change font size
                final Context context = titleViewHolder.title.getContext();
                final float textSize;
                // getDimension already returns pixels, so the size is applied with COMPLEX_UNIT_PX
                // to avoid scaling it a second time. Styles without their own entry fall back to
                // the search bar text size.
                switch (AppConfigHelper.getOverviewSortFilter()) {
                    case SORTFILTER_2:
                        textSize = context.getResources().getDimension(R.dimen.sortfilter_text_2);
                        break;
                    case SORTFILTER_3:
                        textSize = context.getResources().getDimension(R.dimen.sortfilter_text_3);
                        break;
                    case SORTFILTER_7:
                        textSize = context.getResources().getDimension(R.dimen.sortfilter_text_7);
                        break;
                    case SORTFILTER_9:
                        textSize = context.getResources().getDimension(R.dimen.sortfilter_text_9);
                        break;
                    case SORTFILTER_6:
                        textSize = context.getResources().getDimension(R.dimen.sortfilter_text_6);
                        break;
                    case SORTFILTER_8:
                        textSize = context.getResources().getDimension(R.dimen.sortfilter_text_8);
                        break;
                    default:
                        textSize = context.getResources().getDimension(R.dimen.searchbar_item_text_10);
                        break;
                }
                titleViewHolder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

                //change caps
                final boolean allCaps;
                // Only style 6 reads caps from a boolean resource. Every other style resets it to
                // false so that a recycled row does not keep caps from an earlier style.
                switch (AppConfigHelper.getOverviewSortFilter()) {
                    case SORTFILTER_6:
                        allCaps = context.getResources().getBoolean(R.bool.sortfilter_text_6_caps);
                        break;
                    default:
                        allCaps = false;
                        break;
                }
                titleViewHolder.title.setAllCaps(allCaps);

                titleViewHolder.title.setText(category.getName());
                break;
            }

            // Sort mode highlights from each option's isChecked flag, using the same main-colour
            // and white-text scheme as the filter rows.
            case 3: {
                final TitleViewHolder4 actionViewHolder = (TitleViewHolder4) holder;
                final ItemAdapter adapter = actionViewHolder.adapter;

                final String name = ((SortOption) adapter.items.get(position)).getName();
                actionViewHolder.title.setText(name);

                if (((SortOption) adapter.items.get(position)).isChecked()) {
                    actionViewHolder.titleContainer.setBackgroundColor(AppConfigHelper.getMainColor(actionViewHolder.titleContainer.getContext()));
                    actionViewHolder.title.setTextColor(Color.WHITE);
                } else {
                    actionViewHolder.titleContainer.setBackgroundColor(Color.TRANSPARENT);
                    actionViewHolder.title.setTextColor(ColorLoader.getColor(actionViewHolder.title.getContext(), R.color.textPrimary));
                }
                break;
            }

            // Filter option mode. The row text, optional variant image and prices, and a colour
            // scheme for active, selected and inactive options are all derived from the
            // FilterOption and its product variant.
            case 4: {
                final SpecViewHolder specViewHolder = (SpecViewHolder) holder;
                final ItemAdapter adapter = specViewHolder.adapter;

                final FilterOption filterOption = (FilterOption) adapter.items.get(position);
                final String valuesWhenLoaded;

                // The description is appended after a space only when it is non-null. Example:
                // title "Red", description "XL" gives "Red XL".
                if (filterOption.getDescription() == null) {
                    valuesWhenLoaded = filterOption.getTitle();
                } else {
                    valuesWhenLoaded = String.format("%s %s", filterOption.getTitle(), filterOption.getDescription());
                }

                specViewHolder.value.setText(valuesWhenLoaded);

                Uri uri;
                // The icon is shown only when the product page enables variant images, the option
                // has a variant with an image, and parsing that image's address yields a non-null
                // uri. The uri is assigned inside the condition and, with the icon view, handed to
                // the chained call below; every other case hides the icon.
                if (com.bumptech.glide.f_2.C().getProductPage().isShowVariantImagesInDropdown() && filterOption.getProductVariant() != null && filterOption.getProductVariant().getImage() != null
                        && (uri = UrlUtils.parseUri(filterOption.getProductVariant().getImage().getImgT())) != null) {
                    specViewHolder.icon.setVisibility(View.VISIBLE);

                    com.bumptech.glide.c_2.d(specViewHolder.icon.getContext()).t(uri).O_2(new q4.f_2().l().h().g(e4.q_2.a)).R(specViewHolder.icon);
                } else {
                    specViewHolder.icon.setVisibility(View.GONE);
                }

                // Prices appear only when the product page enables variant prices and the option
                // has a variant. The original price is then hidden again when it is 0, or when the
                // shop is VAT-registered-only and no user is logged in. Example: original 0 and
                // price 15 shows only the price.
                if (com.bumptech.glide.f_2.C().getProductPage().isShowVariantPricesInDropdown() && filterOption.getProductVariant() != null) {
                    specViewHolder.originalPrice.setVisibility(View.VISIBLE);
                    specViewHolder.price.setVisibility(View.VISIBLE);

                    specViewHolder.originalPrice.setVisibility(filterOption.getProductVariant().getOriginalPriceRespectVat() != 0 &&
                            !(AppConfigHelper.isVatRegisteredOnly() && !GuestCheckoutStore.isLoggedIn()) ? View.VISIBLE : View.GONE);

                    specViewHolder.originalPrice.setText(PriceFormatter.formatPrice(filterOption.getProductVariant().getOriginalPriceRespectVat()));
                    specViewHolder.price.setText(PriceFormatter.formatPrice(filterOption.getProductVariant().getPriceRespectVat()));
                } else {
                    specViewHolder.originalPrice.setVisibility(View.GONE);
                    specViewHolder.price.setVisibility(View.GONE);
                }

                // There are three states: active and selected uses the main-colour background and
                // selected text colour; active and unselected uses the spinner background with
                // primary text; inactive uses secondary text. The strike-through stroke follows
                // the same text colour in each state.
                if (filterOption.isActive() && filterOption.isSelected()) {
                    specViewHolder.container.setBackgroundColor(AppConfigHelper.getMainColor(specViewHolder.container.getContext()));

                    specViewHolder.value.setTextColor(ColorLoader.getColor(specViewHolder.value.getContext(), R.color.spinnerItemSelectedTextColor));
                    specViewHolder.originalPrice.setTextColor(ColorLoader.getColor(specViewHolder.originalPrice.getContext(), R.color.spinnerItemSelectedTextColor));
                    specViewHolder.price.setTextColor(ColorLoader.getColor(specViewHolder.price.getContext(), R.color.spinnerItemSelectedTextColor));

                    ((GradientDrawable) specViewHolder.originalPrice.getBackground().mutate()).setStroke((int) specViewHolder.originalPrice.getResources().getDimension(R.dimen.price_strikethrough_size), ColorLoader.getColor(specViewHolder.originalPrice.getContext(), R.color.spinnerItemSelectedTextColor));
                } else if (filterOption.isActive() && !filterOption.isSelected()) {
                    specViewHolder.container.setBackgroundColor(ColorLoader.getColor(specViewHolder.container.getContext(), R.color.spinnerItemBackgroundColor));

                    specViewHolder.value.setTextColor(ColorLoader.getColor(specViewHolder.value.getContext(), R.color.spinnerItemPrimaryTextColor));
                    specViewHolder.originalPrice.setTextColor(AppConfigHelper.getOriginalPriceTextColor(specViewHolder.originalPrice.getContext()));
                    specViewHolder.price.setTextColor(ColorLoader.getColor(specViewHolder.price.getContext(), R.color.spinnerItemPrimaryTextColor));

                    ((GradientDrawable) specViewHolder.originalPrice.getBackground().mutate()).setStroke((int) specViewHolder.originalPrice.getResources().getDimension(R.dimen.price_strikethrough_size), AppConfigHelper.getOriginalPriceTextColor(specViewHolder.originalPrice.getContext()));
                } else if (!filterOption.isActive()) {
                    specViewHolder.container.setBackgroundColor(ColorLoader.getColor(specViewHolder.container.getContext(), R.color.spinnerItemBackgroundColor));

                    specViewHolder.value.setTextColor(ColorLoader.getColor(specViewHolder.value.getContext(), R.color.spinnerItemSecondaryTextColor));
                    specViewHolder.originalPrice.setTextColor(ColorLoader.getColor(specViewHolder.originalPrice.getContext(), R.color.spinnerItemSecondaryTextColor));
                    specViewHolder.price.setTextColor(ColorLoader.getColor(specViewHolder.price.getContext(), R.color.spinnerItemSecondaryTextColor));

                    ((GradientDrawable) specViewHolder.originalPrice.getBackground().mutate()).setStroke((int) specViewHolder.originalPrice.getResources().getDimension(R.dimen.price_strikethrough_size), ColorLoader.getColor(specViewHolder.originalPrice.getContext(), R.color.spinnerItemSecondaryTextColor));
                }
                break;
            }

            default:
                break;
        }

    }

    /**
     * The second parameter is the view type from getItemViewType, not a position. The three filter
     * holders share one layout, and a filter type of -1 yields null. Mode 4 and any unknown mode
     * get the spinner option layout, and each holder receives this adapter for use when binding.
     */
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull final RecyclerView parent, final int position) {

        switch (this.viewType) {
            case 0:
                return new AddressViewHolder(this, ViewUtils.inflate(parent, R.layout.item_address_picker, parent, false));

            case 1:
                switch (position) {
                    case 0:
                        return new SectionHeaderHolder(this, ViewUtils.inflate(parent, R.layout.item_filter_bottom_level, parent, false));

                    case 1:
                        return new SectionTitleHolder(this, ViewUtils.inflate(parent, R.layout.item_filter_bottom_level, parent, false));

                    case 2:
                        return new TitleViewHolder5(this, ViewUtils.inflate(parent, R.layout.item_filter_bottom_level, parent, false));

                    default:
                        return null;
                }

            case 2:
                return new TitleViewHolder(this, ViewUtils.inflate(parent, R.layout.item_searchbar_9_item, parent, false));

            case 3:
                return new TitleViewHolder4(this, ViewUtils.inflate(parent, R.layout.item_sortby, parent, false));

            case 4:
            default:
                return new SpecViewHolder(this, ViewUtils.inflate(parent, R.layout.item_spinner_dialog_fragment, parent, false));
        }
    }

    /**
     * Only filter option rows need work when recycled: their icon view is passed to a call on the
     * same class used when binding the image.
     */
    @Override
    public void onViewRecycled(@NonNull final BaseViewHolder holder) {

        switch (this.viewType) {
            case 4:
                final SpecViewHolder specViewHolder = (SpecViewHolder) holder;
                com.bumptech.glide.c_2.d(specViewHolder.icon.getContext()).q(specViewHolder.icon);
                break;

            default:
                break;
        }
    }

    /**
     * Counts this brand's product ids that are not in the union of ids from all selected regular
     * brand rows. It returns 0 when the brand has no ids. Example: X {1,2,3} and selected Y {2,4}
     * give a union of {2,4}, leaving {1,3}, so the result is 2. A selected brand counts its own
     * ids in the union and so gets 0.
     */
    public int countUniqueProducts(BrandFilter filter) {

        if (filter.getFilteredProductsIds() == null || filter.getFilteredProductsIds().isEmpty()) {
            return 0;
        }

        Set<Long> combinedIds = new HashSet<>();
        for (int i = 0; i < items.size(); i++) {
            // getItemViewType casts every item to Filter, so the list must hold only filters.
            // Selected brands with null ids are skipped instead of added.
            if (this.getItemViewType(i) == 1 && ((BrandFilter) items.get(i)).isSelected()
                    && ((BrandFilter) items.get(i)).getFilteredProductsIds() != null) {
                combinedIds.addAll(((BrandFilter) items.get(i)).getFilteredProductsIds());
            }
        }

        Set<Long> productIdsLeft = new HashSet<>(filter.getFilteredProductsIds());
        productIdsLeft.removeAll(combinedIds);

        return productIdsLeft.size();
    }

    /**
     * True as soon as any regular brand row is selected. Category and search rows never count, and
     * an empty list gives false.
     */
    public boolean hasSelectedFilter() {

        for (int i = 0; i < items.size(); i++) {
            if (this.getItemViewType(i) == 1 && ((BrandFilter) items.get(i)).isSelected()) {
                return true;
            }
        }
        return false;
    }
}
