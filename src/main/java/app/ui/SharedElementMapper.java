/*
 * Supplies the view used as the shared element when a transition returns to a list. For the
 * fragment given at construction, it finds the view holder of the item that was opened and maps
 * the first transition name to that holder's image view. The kind selects the fragment type and
 * therefore the cast: 4 or any unknown value is wishlist tabs, 3 the cart, 2 the product list, 1
 * order details and 0 home. If no holder is laid out at the recorded position, the map is left
 * unchanged.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.briritia.briritia.R;
import app.briritia.briritia.app.model.homepage.HomeItem;
import app.briritia.briritia.app.model.homepage.HomeItemType;
import app.briritia.briritia.app.model.homepage.ProductListItem;

import androidx.collection.ArrayMap;
import app.clicks.FeaturedProductsViewHolder;
import app.clicks.RecentlyViewedViewHolder;
import f3.HomePosition;
import app.productoption.ProductSection;
import recycler.BaseViewHolder;
import util.ElementTransitionCallback;

import java.util.ArrayList;

public final class SharedElementMapper extends ElementTransitionCallback {

    /**
     * Must match the concrete type of the fragment, since each branch casts it without checking.
     */
    public final int kind;
    public final Fragment fragment;

    public SharedElementMapper(int where, Fragment fragment) {
        this.kind = where;
        this.fragment = fragment;
    }

    /**
     * Only names.get(0) is used, so names must hold at least one entry whenever a holder is found;
     * any further names are ignored.
     */
    @Override
    public final void onMapSharedElements(ArrayList names, ArrayMap sharedElements) {

        switch (kind) {
            default:
            case 4: {

                WishlistTabsFragment wishlistTabsFragment = (WishlistTabsFragment) fragment;
                BaseViewHolder viewHolder = null;

                // Pager page 0 is the wishlist and page 1 the recently purchased list. Any other
                // page, or a child fragment that is not present, leaves viewHolder null.
                if (wishlistTabsFragment.selectedPagerPosition == 0 && wishlistTabsFragment.getWishlistFragment() != null) {

                    WishlistFragment wishlistFragment = wishlistTabsFragment.getWishlistFragment();
                    // findViewHolderForAdapterPosition returns null for a position that is not
                    // laid out, and the null check below handles that case.
                    viewHolder = (BaseViewHolder)
                            wishlistFragment.wishlistRecyclerView
                                    .findViewHolderForAdapterPosition(wishlistFragment.openedItemPosition);

                } else if (wishlistTabsFragment.selectedPagerPosition == 1 && wishlistTabsFragment.getPurchasedFragment() != null) {

                    RecentlyPurchasedFragment purchaseFragment = wishlistTabsFragment.getPurchasedFragment();
                    viewHolder = (BaseViewHolder)
                            purchaseFragment.recyclerView
                                    .findViewHolderForAdapterPosition(purchaseFragment.openedItemPosition);
                }

                if (viewHolder != null) {
                    sharedElements.put((String) names.get(0), viewHolder.itemView.findViewById(R.id.image));
                }
                break;
            }
            case 3: {

                ShoppingCartFragment cartFragment = (ShoppingCartFragment) fragment;
                BaseViewHolder viewHolder = (BaseViewHolder)
                        cartFragment.cartRecycler
                                .findViewHolderForAdapterPosition(cartFragment.openedItemPosition);

                if (viewHolder != null) {
                    sharedElements.put((String) names.get(0), viewHolder.itemView.findViewById(R.id.image));
                }
                break;
            }
            case 2: {

                ProductListFragment productsOverviewFragment = (ProductListFragment) fragment;
                BaseViewHolder viewHolder = (BaseViewHolder)
                        productsOverviewFragment.productsRecycler
                                .findViewHolderForAdapterPosition(productsOverviewFragment.openedItemPosition);

                if (viewHolder != null) {
                    sharedElements.put((String) names.get(0), viewHolder.itemView.findViewById(R.id.image));
                }
                break;
            }
            case 1: {

                OrderDetailsFragment2 orderDetailsFragment2 = (OrderDetailsFragment2) fragment;
                BaseViewHolder viewHolder = (BaseViewHolder)
                        orderDetailsFragment2.overviewRecyclerView
                                .findViewHolderForAdapterPosition(orderDetailsFragment2.mOpenedItemAdapterPosition);

                if (viewHolder != null) {
                    sharedElements.put((String) names.get(0), viewHolder.itemView.findViewById(R.id.image));
                }
                break;
            }
            case 0: {

                // The home screen nests product lists inside its rows, so two lookups are needed:
                // first the home row that holds the opened product, then the product inside that
                // row's own list.
                HomeFragment homeFragment = (HomeFragment) fragment;
                RecyclerView recyclerView = homeFragment.recyclerView;
                int adapterIndex = 0;

                // The section decides which kind of row to look for. Any value other than
                // RECENTLY_VIEWED is treated as a featured row, which must also match the stored
                // featured position.
                ProductSection productSection = homeFragment.openedItemProductType;
                HomePosition featuredProductsPosition = homeFragment.openedItemFeaturedPosition;

                // determine position based on product section (recently viewed, etc...) and/or featured positions
                for (; adapterIndex < homeFragment.homeItems.size(); adapterIndex++) {
                    // Example: with rows [banner, featured, recently viewed] and section
                    // RECENTLY_VIEWED, the loop stops at index 2. The cast to ProductListItem runs
                    // only after the row type matched FEATURED_PRODUCTS, because && stops at the
                    // first false.
                    if (productSection == ProductSection.RECENTLY_VIEWED) {
                        if (((HomeItem) homeFragment.homeItems.get(adapterIndex)).getHomeItemType()
                                == HomeItemType.RECENTLY_PRODUCTS) {
                            break;
                        }
                    } else if (((HomeItem) homeFragment.homeItems.get(adapterIndex)).getHomeItemType()
                            == HomeItemType.FEATURED_PRODUCTS
                            && ((ProductListItem) homeFragment.homeItems.get(adapterIndex))
                            .getPosition() == featuredProductsPosition) {
                        break;
                    }
                }

                // no matching section found: fall back to the first item
                if (adapterIndex >= homeFragment.homeItems.size()) {
                    adapterIndex = 0;
                }

                BaseViewHolder recyclerViewHolder = null;
                // If the chosen row is not laid out, nothing is mapped.
                BaseViewHolder itemHolder =
                        (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(adapterIndex);

                if (itemHolder != null) {
                    // The row holder is cast by section: a recently viewed holder for
                    // RECENTLY_VIEWED, a featured products holder otherwise.
                    if (productSection == ProductSection.RECENTLY_VIEWED) {
                        RecentlyViewedViewHolder viewHolder = (RecentlyViewedViewHolder) itemHolder;
                        // openedItemPosition indexes the inner list of that row, not the home
                        // list.
                        recyclerViewHolder = (BaseViewHolder)
                                viewHolder.recyclerView
                                        .findViewHolderForAdapterPosition(homeFragment.openedItemPosition);
                    } else {
                        FeaturedProductsViewHolder viewHolder = (FeaturedProductsViewHolder) itemHolder;
                        recyclerViewHolder = (BaseViewHolder)
                                viewHolder.recyclerView
                                        .findViewHolderForAdapterPosition(homeFragment.openedItemPosition);
                    }

                    if (recyclerViewHolder != null) {
                        sharedElements.put((String) names.get(0), recyclerViewHolder.itemView.findViewById(R.id.image));
                    }
                }
                break;
            }
        }
    }
}
