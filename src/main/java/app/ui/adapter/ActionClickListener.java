/*
 * Sends a click on a list row to the screen that owns that row, with the behaviour chosen by an
 * integer action type fixed at construction. One class serves many adapters: each case casts the
 * stored holder to its concrete type, reads the row's model from that holder's adapter by the
 * holder's position, and hands it to a fragment, dialog or activity kept in one of the adapter's
 * callback fields. Every case first ignores clicks whose position is RecyclerView.NO_POSITION,
 * such as a row that is being removed. The action type must match the holder type, and each
 * adapter's callback must be the type it is cast to, or the click throws ClassCastException.
 */
package app.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.activity.SortByActivity;
import app.briritia.briritia.app.model.CartItem;
import app.briritia.briritia.app.model.FilterOption;
import app.briritia.briritia.app.model.SortOption;
import app.briritia.briritia.app.model.gson.startup.ContentBlock;
import app.briritia.briritia.app.model.gson.startup.ContentJson;
import app.briritia.briritia.app.model.gson.startup.FeaturedProductType;
import app.briritia.briritia.app.model.gson.startup.Region;
import app.briritia.briritia.app.model.homepage.FeaturedHeaderItem;
import app.briritia.briritia.app.model.homepage.HeaderItem;
import app.briritia.briritia.app.model.homepage.ProductListItem;
import app.briritia.briritia.app.model.homepage.RecentlyViewedItem;

import actions.ItemActionClickListener;
import callbacks.CartStore;
import filters.FilterListener;
import app.ui.host.LocationPickerListener;
import app.checkout.BadgeCounter;
import ab.CompatUtils;
import helpers.LongArrayUtils;
import helpers.SnackbarHelper;
import app.clicks.ClickableViewHolder;
import app.clicks.HeaderImageTitleViewHolder;
import app.clicks.HeaderImageViewHolder;
import app.clicks.HeaderOneViewHolder;
import app.clicks.HeaderTitleLineViewHolder;
import app.clicks.HeaderTitleSubtitleViewHolder;
import app.clicks.HeaderTitleViewHolder;
import app.clicks.HomeAdapter;
import app.clicks.HorizontalCardAdapter;
import app.clicks.ContentBlockAdapter;
import app.clicks.ImageTitleViewHolder;
import app.clicks.MediaCardViewHolder;
import app.clicks.RecentlyViewedViewHolder;
import app.clicks.SearchBarIconHolder;
import app.clicks.SearchBarPlainHolder;
import app.clicks.SearchBarStrokedHolder;
import app.clicks.SearchBarTitleHolder;
import app.clicks.SearchPromptHolder;
import app.clicks.TitleArrowHolder;
import app.clicks.TitleLineHolder;
import app.clicks.TitleLineViewHolder;
import app.clicks.TitleSubtitleViewHolder;
import app.clicks.ContentBlockAdapter2;
import app.clicks.TitledImageViewHolder;
import recycler.BaseViewHolder;
import catalog.Category;
import catalog.Product2;
import app.core.AppConfigHelper;
import shop.api.SortingType;
import app.ui.HomeFragment;
import app.ui.PageType;
import app.ui.ProductQueryType;
import app.ui.ProductListFragment;
import app.ui.RegionPickerDialogFragment;
import app.ui.SearchFragment;
import app.ui.ShortLinkAction;
import app.ui.ShoppingCartFragment;
import app.ui.SortByFragment;
import app.ui.SpinnerItemsDialog;
import views.ViewUtils;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class ActionClickListener implements View.OnClickListener {

	/**
	 * Selects the case in onClick. Values 0 to 28 each have their own branch, and any other value
	 * runs the search bar title branch under default.
	 */
	public final int actionType;
	/**
	 * Supplies the clicked row's position and its adapter. Each case casts it, so it must be the
	 * holder type that case expects.
	 */
	public final BaseViewHolder viewHolder;


	public ActionClickListener(BaseViewHolder viewHolder, int actionType) {
		this.actionType = actionType;
		this.viewHolder = viewHolder;
	}

	@Override
	public void onClick(View view) {
		// Each case reads the position from getPosition() when the click happens, not from a value
		// kept from bind time.
		switch (actionType) {
			case 0: {
				// Region picker row. The regions are read from the adapter's filteredOrListener
				// list, so the position indexes the filtered regions.
				NameViewHolder holder = (NameViewHolder)viewHolder;
				if (holder.getPosition() != RecyclerView.NO_POSITION) {
					FilterListAdapter adapter = holder.adapter;
					Region region = (Region) ((ArrayList) adapter.filteredOrListener).get(holder.getPosition());
					// The keyboard is hidden through the search field's window token before the
					// listener runs. "input_method" is the Context.INPUT_METHOD_SERVICE name.
					RegionPickerDialogFragment dialog = (RegionPickerDialogFragment) adapter.callbackOrRecyclerView;
					((InputMethodManager) dialog.requireContext().getSystemService("input_method"))
							.hideSoftInputFromWindow(dialog.searchEditText.getWindowToken(), 0);
					LocationPickerListener listener = dialog.listener;
					// A dialog with no listener still goes on to the t0 call, and the region is
					// dropped.
					if (listener != null) {
						listener.onRegionSelected(region);
					}
					dialog.t0(false, false);
				}
			}
			break;
			case 1: {
				// Category chip row. The adapter keeps a single selected position, and only the
				// rows whose look changes are redrawn.
				TitleViewHolder titleViewHolder = (TitleViewHolder)viewHolder;
				int position = titleViewHolder.getPosition();
				if(position != RecyclerView.NO_POSITION) {
					// Example: with chip 3 selected, tapping 3 sets selectedPosition to -1 and
					// redraws row 3, while tapping 5 sets it to 5 and redraws rows 3 and 5. -1
					// equals NO_POSITION, so after a deselect the next tap redraws no old row.
					int prevPosition = titleViewHolder.adapter.selectedPosition;
					// a second click on the selected category deselects it
					if(titleViewHolder.getPosition() == prevPosition) {
						titleViewHolder.adapter.selectedPosition = -1;
						if (prevPosition != RecyclerView.NO_POSITION)
							titleViewHolder.adapter.notifyItemChanged(prevPosition);
					}
					else {
						titleViewHolder.adapter.selectedPosition = titleViewHolder.getPosition();
						if (prevPosition != RecyclerView.NO_POSITION)
							titleViewHolder.adapter.notifyItemChanged(prevPosition);
						titleViewHolder.adapter.notifyItemChanged(titleViewHolder.adapter.selectedPosition);
					}

					// Navigation follows the fragment's selectedCategoryId, not the chip state
					// above: tapping the category that is already open goes to its parent.
					ShortLinkAction listener = (ShortLinkAction)titleViewHolder.adapter.callback;
					Category category = (Category) titleViewHolder.adapter.items.get(titleViewHolder.getPosition());
					ProductListFragment fragment = listener.fragment;
					if (category.getId() == fragment.selectedCategoryId) {
						fragment.navigateToParentCategory();
					} else {
						long id = category.getId();
						fragment.openCategory(id);
						// Only a category found by this lookup is pushed onto the history. An id
						// that is not found still opens, but history and subcategories stay as
						// they were.
						Category selected = CompatUtils.findCategory(id, com.bumptech.glide.f_2.B());
						if (selected != null) {
							// The history list is appended to, and then that same list object is
							// assigned to the activity's filterList, so both fields refer to one
							// list.
							fragment.selectedCategoriesHistory.add(selected);
							((MainActivity) fragment.host).filterList = fragment.selectedCategoriesHistory;
							// Subcategory chips are shown only for a non-null, non-empty
							// subcategory list.
							if (selected.getSubCategories() != null && !selected.getSubCategories().isEmpty()) {
								fragment.searchBar.showSubcategories(id, selected.getSubCategories());
							}
						}
					}
				}
			}
				break;
			case 2: {
				// Search suggestion row. The adapter items are strings, and the tapped one is run
				// as a new query.
				SearchResultViewHolder holder = (SearchResultViewHolder)viewHolder;
				if(holder.getPosition() != RecyclerView.NO_POSITION) {
					SearchAdapter adapter = holder.adapter;
					((SearchFragment) adapter.searchListener).performSearch((String) adapter.items.get(holder.getPosition()));
				}
			}
				break;
			case 3: {
				// Cart row delete. The row is removed from the adapter list and announced with
				// notifyItemRemoved before the item is removed from the cart store.
				CartProductViewHolder holder = (CartProductViewHolder)viewHolder;
				int position = holder.getPosition();
				if(position != RecyclerView.NO_POSITION) {
					CartAdapter adapter = holder.parent;
					final CartItem cartItem = (CartItem) adapter.items.get(position);
					adapter.items.remove(position);
					adapter.notifyItemRemoved(position);

					ShoppingCartFragment fragment = (ShoppingCartFragment) adapter.listener;
					// Gift items and regular items are removed through separate store calls.
					if (!cartItem.isGift()) {
						fragment.cartDatabase.removeCartItem(cartItem, true);
					} else {
						fragment.cartDatabase.removeGiftItem(cartItem);
					}
					// Kept on the fragment so the snackbar code below can refer to the removed
					// item.
					fragment.lastDeletedProduct = cartItem;
					// When the cart count reaches zero, the empty state is shown and the store's
					// gift items are cleared as well.
					if (fragment.cartDatabase.getCartCount() == 0) {
						fragment.setEmptyCartState(true);
						// Read before clearGiftItems runs. Its first entry is passed to the undo
						// action.
						ArrayList previousItems = fragment.cartDatabase.getGiftItems();
						fragment.cartDatabase.clearGiftItems();
						// removing the last regular item offers an undo
						if (!fragment.lastDeletedProduct.isGift() && !previousItems.isEmpty()) {
							// Undo action type 2 receives both the removed item and the first gift
							// item. The snackbar is stored on the fragment as deletedItemSnackbar
							// before it is shown.
							CartItem removedItem = fragment.lastDeletedProduct;
							CartItem firstItem = (CartItem) previousItems.get(0);
							Snackbar undoBar = SnackbarHelper.make(fragment.snackbarParent,
									com.bumptech.glide.e_2.f(R.string.snackbar_item_deleted), 0);
							undoBar.setAction(com.bumptech.glide.e_2.f(R.string.snackbar_undo),
									new ItemActionClickListener(fragment, removedItem, firstItem, 2));
							fragment.deletedItemSnackbar = undoBar;
							undoBar.show();
						} else {
							// A deleted gift, or a regular item when the gift list is empty, gets
							// the plain deleted-item snackbar.
							fragment.showItemDeletedSnackbar(fragment.lastDeletedProduct);
						}
					} else {
						fragment.showItemDeletedSnackbar(fragment.lastDeletedProduct);
					}
					// Totals are recomputed after every delete that passes the position check,
					// whichever snackbar was shown.
					fragment.updateTotals();
				}
			}
			break;
			case 4: {
				// Sort option row. A tap on the option that is already checked does nothing, and
				// the screen stays open.
				TitleViewHolder4 titleViewHolder = (TitleViewHolder4)viewHolder;
				if(titleViewHolder.getPosition() != RecyclerView.NO_POSITION) {
					if(!((SortOption) titleViewHolder.adapter.items.get(titleViewHolder.getPosition())).isChecked()) {
						// Example: with option 0 checked, tapping option 2 unchecks and redraws 0,
						// sets selectedPosition to 2, then checks and redraws 2.
						if (titleViewHolder.adapter.selectedPosition != RecyclerView.NO_POSITION) {
							((SortOption) titleViewHolder.adapter.items.get(titleViewHolder.adapter.selectedPosition)).setChecked(false);
							titleViewHolder.adapter.notifyItemChanged(titleViewHolder.adapter.selectedPosition);
						}
						titleViewHolder.adapter.selectedPosition = titleViewHolder.getPosition();
						((SortOption) titleViewHolder.adapter.items.get(titleViewHolder.adapter.selectedPosition)).setChecked(true);
						titleViewHolder.adapter.notifyItemChanged(titleViewHolder.adapter.selectedPosition);

						SortOption option = (SortOption) titleViewHolder.adapter.items.get(titleViewHolder.adapter.selectedPosition);
						// The chosen sorting type is written onto the hosting activity before
						// onBackPressed, so it is already set when the screen closes.
						SortByActivity activity = (SortByActivity) ((SortByFragment) titleViewHolder.adapter.callback).sortListener;
						activity.sortingType = option.getSortingType();
						activity.onBackPressed();
					}
				}
			}
			break;
			case 5: {
				// Filter value row in a spinner dialog. Inactive values and the value already
				// selected ignore the tap; otherwise the selection swap works as in the sort list
				// above.
				SpecViewHolder holder = (SpecViewHolder)viewHolder;
				if(holder.getPosition() != RecyclerView.NO_POSITION && ((FilterOption) holder.adapter.items.get(holder.getPosition())).isActive() && !((FilterOption) holder.adapter.items.get(holder.getPosition())).isSelected()) {
					if (holder.adapter.selectedPosition != RecyclerView.NO_POSITION) {
						((FilterOption) holder.adapter.items.get(holder.adapter.selectedPosition)).setSelected(false);
						holder.adapter.notifyItemChanged(holder.adapter.selectedPosition);
					}
					holder.adapter.selectedPosition = holder.getPosition();
					((FilterOption) holder.adapter.items.get(holder.adapter.selectedPosition)).setSelected(true);
					holder.adapter.notifyItemChanged(holder.adapter.selectedPosition);

					FilterOption option = (FilterOption) holder.adapter.items.get(holder.adapter.selectedPosition);
					// The listener is called before dismiss, and the dialog closes even when no
					// listener is set.
					SpinnerItemsDialog dialog = (SpinnerItemsDialog) holder.adapter.callback;
					FilterListener listener = dialog.listener;
					if (listener != null) {
						listener.onItemSelected(option);
					}
					dialog.dismiss();
				}
			}
			break;
			case 6: {
				// Wishlist delete. The position passed to onItemDeleted is the index the product
				// had before it was removed from the adapter list.
				ProductHolder holder = (ProductHolder)viewHolder;
				int position = holder.getPosition();
				if(position != RecyclerView.NO_POSITION) {
					WishlistAdapter adapter = holder.adapter;
					final Product2 product = (Product2) adapter.items.get(position);
					adapter.items.remove(position);
					adapter.notifyItemRemoved(position);

					adapter.listener.onItemDeleted(position, product);
				}
			}
			break;
			case 7: {
				// Wishlist button. It acts only when the store reports the product id as not in
				// the wishlist: it swaps the button for the added label and calls
				// onWishlistItemToggled with false.
				AddToCartViewHolder holder = (AddToCartViewHolder)viewHolder;
				if(holder.getPosition() != RecyclerView.NO_POSITION) {
					WishlistAdapter adapter = holder.adapter;
					CartStore cartStore = adapter.listener;
					if (!cartStore.isInWishlist(((Product2) adapter.items.get(holder.getPosition())).getId())) {
						holder.addToCartButton.setVisibility(View.GONE);
						holder.addedToCart.setVisibility(View.VISIBLE);

						Product2 product = (Product2) adapter.items.get(holder.getPosition());
						adapter.listener.onWishlistItemToggled(product, false);
					}
				}
			}
			break;
			case 8: {
				// Wishlist add with a stock check, which runs only while the adapter's selectedId
				// is -1.
				AddToCartProgressViewHolder holder = (AddToCartProgressViewHolder)viewHolder;
				if(holder.getPosition() != RecyclerView.NO_POSITION) {
					WishlistAdapter adapter = holder.adapter;
					// The else belongs to the inner if, so the out-of-stock toast shows only when
					// selectedId is -1; otherwise the tap does nothing. A product passes when it
					// has no variant data, has a total stock above zero, or allows backorder.
					final Product2 product = (Product2) adapter.items.get(holder.getPosition());
					// add to cart only while no product id is selected
					if (adapter.selectedId == -1)
						if(product.getAllVariants() == null || product.getAllVariants().getTotalStock() > 0 || product.getAllVariants().isBackorder())
							adapter.listener.onWishlistItemToggled(product, true);
						else ViewUtils.showToast(R.string.overview_product_not_in_stock, view.getContext());
				}
			}
			break;
			case 9: {
				// Cases 9 to 15 differ only in the holder type they cast: each passes the tapped
				// block to HomeFragment.onContentBlockClick.
				ClickableViewHolder holder = (ClickableViewHolder) viewHolder;
				if (holder.getPosition() != RecyclerView.NO_POSITION) {
					ContentBlockAdapter adapter = holder.adapter;
					((HomeFragment) adapter.listener).onContentBlockClick((ContentBlock) adapter.items.get(holder.getPosition()));
				}
			}
			break;
			case 10: {
				TitleSubtitleViewHolder holder = (TitleSubtitleViewHolder) viewHolder;
				if (holder.getPosition() != RecyclerView.NO_POSITION) {
					ContentBlockAdapter adapter = holder.adapter;
					((HomeFragment) adapter.listener).onContentBlockClick((ContentBlock) adapter.items.get(holder.getPosition()));
				}
			}
			break;
			case 11: {
				ImageTitleViewHolder holder = (ImageTitleViewHolder) viewHolder;
				if (holder.getPosition() != RecyclerView.NO_POSITION) {
					ContentBlockAdapter adapter = holder.adapter;
					((HomeFragment) adapter.listener).onContentBlockClick((ContentBlock) adapter.items.get(holder.getPosition()));
				}
			}
			break;
			case 12: {
				TitleLineViewHolder holder = (TitleLineViewHolder) viewHolder;
				if (holder.getPosition() != RecyclerView.NO_POSITION) {
					ContentBlockAdapter adapter = holder.adapter;
					((HomeFragment) adapter.listener).onContentBlockClick((ContentBlock) adapter.items.get(holder.getPosition()));
				}
			}
			break;
			case 13: {
				app.clicks.TitleViewHolder holder = (app.clicks.TitleViewHolder) viewHolder;
				if (holder.getPosition() != RecyclerView.NO_POSITION) {
					ContentBlockAdapter adapter = holder.adapter;
					((HomeFragment) adapter.listener).onContentBlockClick((ContentBlock) adapter.items.get(holder.getPosition()));
				}
			}
			break;
			case 14: {
				TitleLineHolder holder = (TitleLineHolder) viewHolder;
				if (holder.getPosition() != RecyclerView.NO_POSITION) {
					ContentBlockAdapter adapter = holder.adapter;
					((HomeFragment) adapter.listener).onContentBlockClick((ContentBlock) adapter.items.get(holder.getPosition()));
				}
			}
			break;
			case 15: {
				TitleArrowHolder holder = (TitleArrowHolder) viewHolder;
				if (holder.getPosition() != RecyclerView.NO_POSITION) {
					ContentBlockAdapter adapter = holder.adapter;
					((HomeFragment) adapter.listener).onContentBlockClick((ContentBlock) adapter.items.get(holder.getPosition()));
				}
			}
			break;
			case 16: {
				// Cases 16 and 17 pass the block to their adapter's own listener instead of
				// casting it to HomeFragment.
				MediaCardViewHolder holder = (MediaCardViewHolder) viewHolder;
				if (holder.getPosition() != RecyclerView.NO_POSITION) {
					HorizontalCardAdapter adapter = holder.adapter;
					adapter.listener.onItemClick((ContentBlock) adapter.items.get(holder.getPosition()));
				}
			}
			break;

			case 17: {
                TitledImageViewHolder holder = (TitledImageViewHolder) viewHolder;
                if (holder.getPosition() != RecyclerView.NO_POSITION) {
                    ContentBlockAdapter2 adapter = holder.adapter;
                    adapter.listener.onItemClick((ContentBlock) adapter.items.get(holder.getPosition()));
                }
            }
                break;

			case 18: {
				// Featured header. The product rows of its section are collected from the adapter
				// by the header's position, and an empty result ends the click with no effect.
				HeaderOneViewHolder holder = (HeaderOneViewHolder) viewHolder;
				if (holder.getPosition() != RecyclerView.NO_POSITION) {
					HomeAdapter adapter = holder.host;
					FeaturedHeaderItem item = (FeaturedHeaderItem) adapter.items.get(holder.getPosition());

					LinkedHashMap<?, ProductListItem> itemList = adapter
							.collectItemsForPosition(item.getPosition(), true);

					if (itemList.isEmpty()) return;

					HomeFragment homeFragment = (HomeFragment) adapter.sectionCallback;

					// Headers with style FEATURED_PRODUCT_7, and headers with no category, open an
					// explicit id list. The other headers open their category.
					if (item.getFeaturedProductStyle() == FeaturedProductType.FEATURED_PRODUCT_7 ||
							item.getCategoryId() == null) {

						// Both linked sets keep first-seen order and ignore repeats, so productIds
						// holds each id once.
						Set<Product2> products = new LinkedHashSet<>();
						Set<Long> productIds = new LinkedHashSet<>();
						for (Map.Entry<?, ProductListItem> entry : itemList.entrySet()) {
							ProductListItem productListItem = entry.getValue();
							for (Product2 product: productListItem.getProducts()) {
								products.add(product);
								productIds.add(product.getId());
							}
						}

						if (item.getFeaturedProductStyle() == FeaturedProductType.FEATURED_PRODUCT_7) {
							Context context = holder.moreButton.getContext();
							ArrayList<Long> sortedList = new ArrayList<>();
							ArrayList<Long> restList = new ArrayList<>();
							// The brand ids come from a BadgeCounter built on the button's
							// context.
							Collection<Long> badgeList = new BadgeCounter(context).getBrandIds();

							// products of the stored brands come first
							for (Product2 product: products) {
								// Example: with products A (brand 5), B (brand 9) and C (brand 5)
								// and stored brands {5}, sortedList becomes [A, C]. restList [A,
								// B, C] loses A and C to leave [B], so the result is [A, C, B].
								restList.add(product.getId());
								for (long brandId: badgeList) {
									if ((product.getBrandId() == brandId)) {
										sortedList.add(product.getId());
										break;
									}
								}
							}
							restList.removeAll(sortedList);
							sortedList.addAll(restList);

							// restList holds every collected id, so after the merge sortedList is
							// empty only when no products were collected. In that case the plain
							// id list below is tried.
							if (!sortedList.isEmpty()) {
								homeFragment.openProductsByIds(item.getTitle(),
										LongArrayUtils.toLongArray(sortedList.toArray(new Long[0])));
								return;
							}
						}

						// Nothing opens when the section yields no product ids.
						if (!productIds.isEmpty()) {
							homeFragment.openProductsByIds(item.getTitle(),
									LongArrayUtils.toLongArray(productIds.toArray(new Long[0])));
						}

					} else if (item.getCategoryId() != null) {
						// A category id is set on this path. It is unboxed to a long for the
						// lookup and the arguments.
						Long categoryId = item.getCategoryId();
						long id = categoryId;
						MainActivity activity = (MainActivity) homeFragment.activityListener;
						Category category = CompatUtils.findCategory(id, com.bumptech.glide.f_2.B());
						Bundle bundle = new Bundle();
						// Each assignment inside putSerializable stores the value on the activity
						// and in the bundle at once, so the two agree. The first entry of
						// getAvailableViews2 is used, so that array needs at least one element.
						bundle.putSerializable("productsPreviewType", activity.productOverviewPreviewType = AppConfigHelper.getAvailableViews2()[0]);
						SortingType sortingType;
						// A category that is not found opens with a null sorting type instead of
						// failing.
						if (category != null) {
							sortingType = category.getSortingType();
						} else {
							sortingType = null;
						}
						activity.productOverviewSortingType = sortingType;
						bundle.putSerializable("productsSortingType", sortingType);
						bundle.putSerializable("productsLoadingType", activity.productOverviewLoadingType = ProductQueryType.BY_CATEGORY_ID);
						bundle.putSerializable("pageType", PageType.OVERVIEW);
						// Passes -1 as the nav drawer id, the same value the recently viewed case
						// uses.
						bundle.putLong("selectedNavDrawerId", -1L);
						bundle.putLong("selectedCategoryId", id);
						com.bumptech.glide.f_2.b();
						// A new ProductListFragment receives these arguments before
						// openCategoryProducts shows it, with null as the second argument.
						Fragment fragment = new ProductListFragment();
						fragment.setArguments(bundle);
						activity.openCategoryProducts(fragment, null);
					}
				}
			}
			break;

			case 19: {
				// Cases 19 to 23 differ only in holder layout: each passes the header's content
				// JSON to HomeFragment.openNavItem.
				HeaderImageViewHolder holder = (HeaderImageViewHolder) viewHolder;
				if (holder.getPosition() != RecyclerView.NO_POSITION) {
					HomeAdapter adapter = holder.listener;
					ContentJson content = ((HeaderItem) adapter.items.get(holder.getPosition())).getContent();
					((HomeFragment) adapter.sectionCallback).openNavItem(content);
				}
			}
			break;

			case 20: {
				HeaderTitleViewHolder holder = (HeaderTitleViewHolder) viewHolder;
				if (holder.getPosition() != RecyclerView.NO_POSITION) {
					HomeAdapter adapter = holder.listener;
					ContentJson content = ((HeaderItem) adapter.items.get(holder.getPosition())).getContent();
					((HomeFragment) adapter.sectionCallback).openNavItem(content);
				}
			}
			break;

			case 21: {
				HeaderImageTitleViewHolder holder = (HeaderImageTitleViewHolder) viewHolder;
				if (holder.getPosition() != RecyclerView.NO_POSITION) {
					HomeAdapter adapter = holder.listener;
					ContentJson content = ((HeaderItem) adapter.items.get(holder.getPosition())).getContent();
					((HomeFragment) adapter.sectionCallback).openNavItem(content);
				}
			}
			break;

			case 22: {
				HeaderTitleSubtitleViewHolder holder = (HeaderTitleSubtitleViewHolder) viewHolder;
				if (holder.getPosition() != RecyclerView.NO_POSITION) {
					HomeAdapter adapter = holder.listener;
					ContentJson content = ((HeaderItem) adapter.items.get(holder.getPosition())).getContent();
					((HomeFragment) adapter.sectionCallback).openNavItem(content);
				}
			}
			break;

			case 23: {
				HeaderTitleLineViewHolder holder = (HeaderTitleLineViewHolder) viewHolder;
				if (holder.getPosition() != RecyclerView.NO_POSITION) {
					HomeAdapter adapter = holder.listener;
					ContentJson content = ((HeaderItem) adapter.items.get(holder.getPosition())).getContent();
					((HomeFragment) adapter.sectionCallback).openNavItem(content);
				}
			}
			break;

			case 24: {
				// Recently viewed row. It opens a product list of the stored ids, loaded as
				// BY_PRODUCTS_IDS_POST_SORTING with no sorting type and with sort and filter
				// forced hidden.
				RecentlyViewedViewHolder holder = (RecentlyViewedViewHolder) viewHolder;
				if (holder.getPosition() != RecyclerView.NO_POSITION) {
					HomeAdapter adapter = holder.listener;
					long[] productIds = ((RecentlyViewedItem) adapter.items.get(holder.getPosition())).getProductsIds();
					MainActivity activity = (MainActivity) ((HomeFragment) adapter.sectionCallback).activityListener;
					Bundle bundle = new Bundle();
					bundle.putSerializable("productsPreviewType", activity.productOverviewPreviewType = AppConfigHelper.getAvailableViews2()[0]);
					activity.productOverviewSortingType = null;
					bundle.putSerializable("productsSortingType", null);
					bundle.putSerializable("productsLoadingType", activity.productOverviewLoadingType = ProductQueryType.BY_PRODUCTS_IDS_POST_SORTING);
					bundle.putSerializable("pageType", PageType.OVERVIEW);
					bundle.putLong("selectedNavDrawerId", -1L);
					// Line breaks in the title string are replaced by spaces, so a label split
					// over two lines shows as one line in the toolbar.
					bundle.putString("toolbarTitle",
							com.bumptech.glide.e_2.f(R.string.recently_viewed).replace("\n", " "));
					bundle.putSerializable("productsIds", productIds);
					bundle.putBoolean("forceHideSortFilter", true);
					com.bumptech.glide.f_2.b();
					Fragment fragment = new ProductListFragment();
					fragment.setArguments(bundle);
					activity.openCategoryProducts(fragment, null);
				}
			}
			break;

			case 25: {
				// Cases 25 to 28 and default are search bar styles, and each calls
				// HomeFragment.openSearch through the holder's adapter.
				SearchBarIconHolder holder = (SearchBarIconHolder) viewHolder;
				if (holder.getPosition() != RecyclerView.NO_POSITION) {
					((HomeFragment) holder.listener.sectionCallback).openSearch();
				}
			}
			break;

			case 26: {
				SearchBarStrokedHolder holder = (SearchBarStrokedHolder) viewHolder;
				if (holder.getPosition() != RecyclerView.NO_POSITION) {
					((HomeFragment) holder.listener.sectionCallback).openSearch();
				}
			}
			break;

			case 27: {
				SearchBarPlainHolder holder = (SearchBarPlainHolder) viewHolder;
				if (holder.getPosition() != RecyclerView.NO_POSITION) {
					((HomeFragment) holder.listener.sectionCallback).openSearch();
				}
			}
			break;

			case 28: {
				SearchPromptHolder holder = (SearchPromptHolder) viewHolder;
				if (holder.getPosition() != RecyclerView.NO_POSITION) {
					((HomeFragment) holder.listener.sectionCallback).openSearch();
				}
			}
			break;

			default: {
				// Any action type below 0 or above 28 lands here and must come with a
				// SearchBarTitleHolder.
				SearchBarTitleHolder holder = (SearchBarTitleHolder) viewHolder;
				if (holder.getPosition() != RecyclerView.NO_POSITION) {
					((HomeFragment) holder.listener.sectionCallback).openSearch();
				}
			}
			break;
		}
	}
}
