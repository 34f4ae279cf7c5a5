/*
 * Turns a list of home-page items into RecyclerView rows. c maps each item to a numeric view type,
 * k inflates a matching holder for that type, and i fills that holder from the item at the same
 * position. Search bars and headers take their view type from their style enum, while featured
 * headers, featured product lists, recently viewed lists and content blocks use fixed codes. Each
 * row holding a nested RecyclerView has its old decorations removed and gets a new inner adapter
 * and layout manager on every bind. layoutStates keeps nested list states by outer position, and
 * the remove and insert methods splice the items of one HomePosition and shift those keys so they
 * stay aligned; timers started in i are stopped by p and by removeItemsForPosition.
 */
package app.clicks;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import handlers.ActionHandler;
import callback.CallbackHolder;
import app.checkout.BadgeCounter;
import app.checkout.HeaderStyleHelper;
import app.core.AppConfigHelper;
import decoration.DividerStyle;
import decoration.SpacingDecoration;
import app.filter.FilterHost;
import fonts.FontLevel;
import fonts.FontUtils;
import fonts.FontWeight;
import app.callbacks.HomepageView;
import app.callbacks.ItemListener;
import f3.HomePosition;
import catalog.Product;
import app.productoption.ProductAdapter;
import app.productoption.ProductSection;
import app.receiver.ColorLoader;
import views.ViewUtils;
import app.briritia.briritia.R;
import app.briritia.briritia.app.model.gson.startup.FeaturedProductType;
import app.briritia.briritia.app.model.gson.startup.HeaderStyle;
import app.briritia.briritia.app.model.gson.startup.MarginType;
import app.briritia.briritia.app.model.gson.startup.RecentlyViewedType;
import app.briritia.briritia.app.model.gson.startup.SearchSection;
import app.briritia.briritia.app.model.homepage.ContentBlocksItem;
import app.briritia.briritia.app.model.homepage.FeaturedHeaderItem;
import app.briritia.briritia.app.model.homepage.FeaturedTimerItem;
import app.briritia.briritia.app.model.homepage.HeaderItem;
import app.briritia.briritia.app.model.homepage.HomeItem;
import app.briritia.briritia.app.model.homepage.HomeItemType;
import app.briritia.briritia.app.model.homepage.ProductListItem;
import app.briritia.briritia.app.model.homepage.RecentlyViewedItem;
import app.briritia.briritia.app.model.homepage.SearchItem;
import app.briritia.briritia.app.widget.LayoutedTextView;
import app.listeners.ProductActionListener;

import k2.h0_2;
import k2.i1_2;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holders built in k keep a reference back to this adapter (named listener or host) and read
 * items, layoutStates and the listeners through it, so bind code works on the same list this
 * adapter counts and edits.
 */
public final class HomeAdapter
        extends h0_2 {

    /**
     * Elements are HomeItem subclasses whose concrete class must match getHomeItemType, because c,
     * i and collectItemsForPosition cast by type without an instanceof check; indices are the
     * positions passed to c and i.
     */
    public final ArrayList items;
    /**
     * Parcelable states of nested list layout managers keyed by Integer outer position; they are
     * restored when a horizontal list is bound and must move whenever items shift, which
     * shiftLayoutStates does.
     */
    public final Map layoutStates;
    /**
     * Handed to every ProductAdapter built for featured and recently viewed lists.
     */
    public final ProductActionListener wishlistListener;
    /**
     * Handed to every ContentBlockAdapter built for content block rows.
     */
    public final ItemListener productCallback;
    public final HomepageView sectionCallback;

    /**
     * The list and map are kept as given, so remove and insert edit the caller's own objects.
     */
    public HomeAdapter(ArrayList items,
                       LinkedHashMap layoutStates,
                       ProductActionListener wishlistListener,
                       ItemListener productCallback,
                       HomepageView sectionCallback) {
        super();
        this.items = items;
        this.layoutStates = layoutStates;
        this.wishlistListener = wishlistListener;
        this.productCallback = productCallback;
        this.sectionCallback = sectionCallback;
    }

    @Override
    public final int a() {
        // A null list counts as zero rows; c, i and the splice methods don't repeat this check.
        ArrayList list = this.items;
        return (list != null ? list.size() : 0);
    }

    @Override
    public final int c(int position) {
        // HomeItemTypeSwitchMap turns the item's HomeItemType ordinal into the case numbers below.
        // Case 1 casts to SearchItem and case 2 to HeaderItem and reads the code from their style,
        // so each search and header style gets its own view type; other cases return fixed codes
        // that k and i test literally, and any unmapped type yields -1.
        switch (HomeItemTypeSwitchMap.$SwitchMap$app$briritia$briritia$app$model$homepage$HomeItemType[
                ((HomeItem) this.items.get(position)).getHomeItemType().ordinal()]) {
            case 1:
                return ((SearchItem) this.items.get(position)).getSearchType().viewType();
            case 2:
                return ((HeaderItem) this.items.get(position)).getHeaderStyleType().viewType();
            case 3:
                // These fixed codes must not equal any SearchSection or HeaderStyle viewType,
                // because k and i test the style values first and would pick a search or header
                // holder instead.
                return 3001;
            case 4:
                return 3002;
            case 5:
                return 3003;
            case 6:
                return 4001;
            case 7:
                return 5001;
            default:
                // k has no branch for -1, so such a row gets a null holder.
                return -1;
        }
    }

    @Override
    public final i1_2 k(RecyclerView parent, int viewType) {
        i1_2 holder;
        // SEARCH_3 and SEARCH_5_DUPLICATE_OF_SEARCH_3 both fall to the icon search bar in the
        // final else; every other search style gets its own layout and holder.
        if (viewType != SearchSection.SEARCH_3.viewType() && viewType != SearchSection.SEARCH_5_DUPLICATE_OF_SEARCH_3.viewType()) {
            if (viewType == SearchSection.SEARCH_4.viewType()) {
                holder = new SearchBarStrokedHolder(this, ViewUtils.inflate(parent, R.layout.item_searchbar_2, parent, false));
            } else if (viewType == SearchSection.SEARCH_6.viewType()) {
                holder = new SearchBarPlainHolder(this, ViewUtils.inflate(
                        parent, R.layout.item_searchbar_3, parent, false));
            } else if (viewType == SearchSection.SEARCH_7.viewType()) {
                holder = new SearchPromptHolder(this, ViewUtils.inflate(
                        parent, R.layout.item_searchbar_4, parent, false));
            } else if (viewType == SearchSection.SEARCH_8.viewType()) {
                holder = new SearchBarTitleHolder(this, ViewUtils.inflate(
                        parent, R.layout.item_searchbar_5, parent, false));
            } else if (viewType == SearchSection.SEARCH_9.viewType()) {
                holder = new SearchBarHolder(this, ViewUtils.inflate(
                        parent, R.layout.item_searchbar_6, parent, false));
            } else if (viewType == SearchSection.SEARCH_12.viewType()) {
                holder = new SearchBarViewHolder(this, ViewUtils.inflate(
                        parent, R.layout.item_searchbar_7, parent, false));
            } else if (viewType == SearchSection.SEARCH_13.viewType()) {
                holder = new SearchLineViewHolder(this, ViewUtils.inflate(
                        parent, R.layout.item_searchbar_8, parent, false));
            } else if (viewType == HeaderStyle.HEADER_IMAGE_1.viewType()) {
                holder = new HeaderImageViewHolder(this, ViewUtils.inflate(
                        parent, R.layout.item_header5, parent, false));
            } else if (viewType != HeaderStyle.HEADER_LEFT_1.viewType() && viewType != HeaderStyle.HEADER_LEFT_2.viewType() && viewType != HeaderStyle.HEADER_LEFT_3.viewType() && viewType != HeaderStyle.HEADER_CENTER_1.viewType() && viewType != HeaderStyle.HEADER_CENTER_2.viewType() && viewType != HeaderStyle.HEADER_CENTER_3.viewType() && viewType != HeaderStyle.HEADER_CENTER_DIVIDER_1.viewType() && viewType != HeaderStyle.HEADER_CENTER_DIVIDER_2.viewType() && viewType != HeaderStyle.HEADER_CENTER_DIVIDER_3.viewType() && viewType != HeaderStyle.HEADER_1.viewType() && viewType != HeaderStyle.HEADER_2.viewType() && viewType != HeaderStyle.HEADER_31_DUPLICATE_OF_HEADER_2.viewType()) {
                if (viewType == HeaderStyle.HEADER_32.viewType()) {
                    // HEADER_32, HEADER_33 and HEADER_35 each have their own layout and holder
                    // class.
                    holder = new HeaderImageTitleViewHolder(this, ViewUtils.inflate(
                            parent, R.layout.item_header2, parent, false));
                } else if (viewType == HeaderStyle.HEADER_33.viewType()) {
                    holder = new HeaderTitleSubtitleViewHolder(this, ViewUtils.inflate(
                            parent, R.layout.item_header3, parent, false));
                } else if (viewType == HeaderStyle.HEADER_35.viewType()) {
                    holder = new HeaderTitleLineViewHolder(this, ViewUtils.inflate(
                            parent, R.layout.item_header4, parent, false));
                } else if (viewType == 3001) {
                    holder = new HeaderOneViewHolder(this, ViewUtils.inflate(
                            parent, R.layout.layout_featured_products_header_1, parent, false));
                } else if (viewType == 3002) {
                    holder = new HeaderTwoViewHolder(this, ViewUtils.inflate(
                            parent, R.layout.layout_featured_products_header_2, parent, false));
                } else if (viewType == 3003) {
                    // Codes 3003, 4001 and 5001 host a nested RecyclerView that i fills with its
                    // own adapter on each bind.
                    holder = new FeaturedProductsViewHolder(this, ViewUtils.inflate(
                            parent, R.layout.layout_featured_products_list, parent, false));
                } else if (viewType == 4001) {
                    holder = new RecentlyViewedViewHolder(this, ViewUtils.inflate(
                            parent, R.layout.layout_recently_products_list, parent, false));
                } else if (viewType == 5001) {
                    holder = new ContentBlocksViewHolder(this, ViewUtils.inflate(
                            parent, R.layout.layout_contentblock_list, parent, false));
                } else {
                    // Unknown codes, including -1, produce no holder.
                    holder = null;
                }
            } else {
                // All twelve title styles share item_header1 and one holder class; i tells them
                // apart by the item's HeaderStyle.
                holder = new HeaderTitleViewHolder(this, ViewUtils.inflate(
                        parent, R.layout.item_header1, parent, false));
            }
        } else {
            holder = new SearchBarIconHolder(this, ViewUtils.inflate(
                    parent, R.layout.item_searchbar_1, parent, false));
        }

        return holder;
    }

    @Override
    public final void i(i1_2 holder, int position) {
        // The view type is recomputed from the item, which matches the holder k built only if the
        // item at this position still has the same type and style.
        int viewType = this.c(position);
        // Search styles bind no item data here; their branches only cast the holder.
        if (viewType != SearchSection.SEARCH_3.viewType() && viewType != SearchSection.SEARCH_5_DUPLICATE_OF_SEARCH_3.viewType()) {
            if (viewType == SearchSection.SEARCH_4.viewType()) {
                SearchBarStrokedHolder searchBarStrokedHolder = (SearchBarStrokedHolder) holder;
            } else if (viewType == SearchSection.SEARCH_6.viewType()) {
                SearchBarPlainHolder searchBarPlainHolder = (SearchBarPlainHolder) holder;
            } else if (viewType == SearchSection.SEARCH_7.viewType()) {
                SearchPromptHolder searchPromptHolder = (SearchPromptHolder) holder;
            } else if (viewType == SearchSection.SEARCH_8.viewType()) {
                SearchBarTitleHolder searchBarTitleHolder = (SearchBarTitleHolder) holder;
            } else if (viewType == SearchSection.SEARCH_9.viewType()) {
                SearchBarHolder searchBarHolder = (SearchBarHolder) holder;
            } else if (viewType == SearchSection.SEARCH_12.viewType()) {
                SearchBarViewHolder searchBarViewHolder = (SearchBarViewHolder) holder;
            } else if (viewType == SearchSection.SEARCH_13.viewType()) {
                SearchLineViewHolder searchLineViewHolder = (SearchLineViewHolder) holder;
            } else if (viewType == HeaderStyle.HEADER_IMAGE_1.viewType()) {
                HeaderImageViewHolder headerImageViewHolder = (HeaderImageViewHolder) holder;
                // The cast to HeaderItem holds because c returned a header style code for this
                // position.
                HeaderItem headerItem = (HeaderItem) headerImageViewHolder.listener.items.get(position);
                String imgUrl = null;
                if (headerItem.getContent() != null) {
                    // HEADER_IMAGE_1 takes the full image URL and any other style the small one; a
                    // blank URL is set to null so the image is hidden rather than requested with
                    // an empty address.
                    imgUrl =
                            headerItem.getHeaderStyleType() == HeaderStyle.HEADER_IMAGE_1 ? headerItem.getContent().getImgUrl() : headerItem.getContent().getImgUrlSmall();
                    headerItem.getContent().getImgUrlSmall();
                    if (imgUrl != null && imgUrl.trim().isEmpty()) {
                        imgUrl = null;
                    }
                }

                // HeaderStyleHelper decides from the style alone whether the divider shows.
                boolean hasDivider = HeaderStyleHelper.hasDivider(headerItem.getHeaderStyleType());
                HeaderStyleHelper.setDividerVisibility(headerImageViewHolder.divider, hasDivider);
                ImageView headerImage = headerImageViewHolder.headerImage;
                if (imgUrl == null) {
                    // 8 is View.GONE and 0 is View.VISIBLE, so a missing URL removes the image
                    // from layout instead of leaving an empty gap.
                    headerImage.setVisibility(8);
                } else {
                    headerImage.setVisibility(0);
                    // Options are built fresh on each bind, then adjusted by the configured header
                    // image resizing: FIT_CENTER calls l and CENTER_CROP calls d on them, and any
                    // other value leaves them as built.
                    q4.a_2 options = (q4.f_2) ((q4.f_2) new q4.f_2().h()).g(e4.q_2.a);
                    switch (com.bumptech.glide.f_2.C().getHeaders().getImageResizing()) {
                        case FIT_CENTER:
                            options.l();
                            break;
                        case CENTER_CROP:
                            options.d();
                            break;
                        default:
                            break;
                    }

                    // The URL is loaded into headerImage with these options; p makes a matching q
                    // call on this same view for this holder class.
                    com.bumptech.glide.c_2.d(headerImage.getContext()).v(imgUrl).O_2(options).R(headerImage);
                }
            } else if (viewType != HeaderStyle.HEADER_LEFT_1.viewType() && viewType != HeaderStyle.HEADER_LEFT_2.viewType() && viewType != HeaderStyle.HEADER_LEFT_3.viewType() && viewType != HeaderStyle.HEADER_CENTER_1.viewType() && viewType != HeaderStyle.HEADER_CENTER_2.viewType() && viewType != HeaderStyle.HEADER_CENTER_3.viewType() && viewType != HeaderStyle.HEADER_CENTER_DIVIDER_1.viewType() && viewType != HeaderStyle.HEADER_CENTER_DIVIDER_2.viewType() && viewType != HeaderStyle.HEADER_CENTER_DIVIDER_3.viewType() && viewType != HeaderStyle.HEADER_1.viewType() && viewType != HeaderStyle.HEADER_2.viewType() && viewType != HeaderStyle.HEADER_31_DUPLICATE_OF_HEADER_2.viewType()) {
                if (viewType == HeaderStyle.HEADER_32.viewType()) {
                    HeaderImageTitleViewHolder imageTitleViewHolder = (HeaderImageTitleViewHolder) holder;
                    HeaderItem headerItem = (HeaderItem) imageTitleViewHolder.listener.items.get(position);
                    // Same URL rule as the HEADER_IMAGE_1 branch above.
                    String imgUrl = null;
                    if (headerItem.getContent() != null) {
                        imgUrl =
                                headerItem.getHeaderStyleType() == HeaderStyle.HEADER_IMAGE_1 ? headerItem.getContent().getImgUrl() : headerItem.getContent().getImgUrlSmall();
                        headerItem.getContent().getImgUrlSmall();
                        if (imgUrl != null && imgUrl.trim().isEmpty()) {
                            imgUrl = null;
                        }
                    }

                    boolean hasDivider = HeaderStyleHelper.hasDivider(headerItem.getHeaderStyleType());
                    HeaderStyleHelper.setDividerVisibility(imageTitleViewHolder.divider, hasDivider);
                    View placeHolder = imageTitleViewHolder.placeholder;
                    ImageView headerImage = imageTitleViewHolder.headerImage;
                    // Image and placeholder are hidden or shown together, so the placeholder never
                    // shows without the image.
                    if (imgUrl == null) {
                        headerImage.setVisibility(8);
                        placeHolder.setVisibility(8);
                    } else {
                        headerImage.setVisibility(0);
                        placeHolder.setVisibility(0);
                        com.bumptech.glide.c_2
                                .d(headerImage.getContext())
                                .v(imgUrl)
                                .O_2(((q4.f_2) ((q4.f_2) new q4.f_2().l()).h()).g(e4.q_2.a))
                                .R(headerImage);
                    }

                    // The empty string is used only when content is missing; a null text1 is
                    // passed to setText unchanged.
                    String title = "";
                    if (headerItem.getContent() != null) {
                        title = headerItem.getContent().getText1();
                    }

                    LayoutedTextView headerTitle = imageTitleViewHolder.headerTitle;
                    headerTitle.setText(title);
                    // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size from HeaderStyleHelper for
                    // this style is taken as raw pixels.
                    headerTitle.setTextSize(0,
                                            HeaderStyleHelper.getTitleTextSize(headerItem.getHeaderStyleType(),
                                                                               headerTitle.getContext()));
                    headerTitle.setTypeface(
                            FontUtils.getTypeface(FontWeight.REGULAR));
                } else if (viewType == HeaderStyle.HEADER_33.viewType()) {
                    HeaderTitleSubtitleViewHolder titleSubtitleViewHolder = (HeaderTitleSubtitleViewHolder) holder;
                    HeaderItem headerItem = (HeaderItem) titleSubtitleViewHolder.listener.items.get(position);
                    boolean hasDivider = HeaderStyleHelper.hasDivider(headerItem.getHeaderStyleType());
                    HeaderStyleHelper.setDividerVisibility(titleSubtitleViewHolder.divider, hasDivider);
                    LayoutedTextView title =
                            titleSubtitleViewHolder.title;
                    // Title and subtitle each show only when their text is non-null and not blank
                    // after trimming; otherwise the view is GONE, so an empty line takes no space.
                    if (headerItem.getContent() != null && headerItem.getContent().getText1() != null && !headerItem.getContent().getText1().trim().isEmpty()) {
                        title.setVisibility(0);
                        title.setText(headerItem.getContent().getText1());
                    } else {
                        title.setVisibility(8);
                    }

                    LayoutedTextView subtitle =
                            titleSubtitleViewHolder.subtitle;
                    if (headerItem.getContent() != null && headerItem.getContent().getText2() != null && !headerItem.getContent().getText2().trim().isEmpty()) {
                        subtitle.setVisibility(0);
                        subtitle.setText(headerItem.getContent().getText2());
                    } else {
                        subtitle.setVisibility(8);
                    }

                    title.setTextSize(0,
                                      HeaderStyleHelper.getTitleTextSize(headerItem.getHeaderStyleType(),
                                                                         title.getContext()));
                    subtitle.setTextSize(0,
                                         HeaderStyleHelper.getSubtitleTextSize(headerItem.getHeaderStyleType(),
                                                                               subtitle.getContext()));
                    // Title and subtitle share the regular weight but use FontLevel.SECOND and
                    // FontLevel.THIRD.
                    title.setTypeface(FontUtils.getLeveledTypeface(
                            FontWeight.REGULAR,
                            FontLevel.SECOND));
                    subtitle.setTypeface(FontUtils.getLeveledTypeface(
                            FontWeight.REGULAR,
                            FontLevel.THIRD));
                } else if (viewType == HeaderStyle.HEADER_35.viewType()) {
                    HeaderTitleLineViewHolder titleLineViewHolder = (HeaderTitleLineViewHolder) holder;
                    HeaderItem headerItem = (HeaderItem) titleLineViewHolder.listener.items.get(position);
                    boolean hasDivider = HeaderStyleHelper.hasDivider(headerItem.getHeaderStyleType());
                    HeaderStyleHelper.setDividerVisibility(titleLineViewHolder.divider, hasDivider);
                    String text = "";
                    if (headerItem.getContent() != null) {
                        text = headerItem.getContent().getText1();
                    }

                    LayoutedTextView title = titleLineViewHolder.title;
                    title.setText(text);
                    title.setTextSize(0,
                                      HeaderStyleHelper.getTitleTextSize(headerItem.getHeaderStyleType(), title.getContext()));
                    // This style's title uses the light weight, unlike the regular or semi-bold
                    // titles of the other header branches.
                    title.setTypeface(FontUtils.getTypeface(FontWeight.LIGHT));
                } else if (viewType == 3001) {
                    HeaderOneViewHolder recyclerHeaderOneHolder = (HeaderOneViewHolder) holder;
                    FeaturedHeaderItem featuredHeaderItem =
                            (FeaturedHeaderItem) recyclerHeaderOneHolder.host.items.get(position);
                    String text = featuredHeaderItem.getTitle();
                    TextView title = recyclerHeaderOneHolder.title;
                    title.setText(text);
                    // Unit 2 is TypedValue.COMPLEX_UNIT_SP: FEATURED_PRODUCT_6 titles get 20 sp
                    // and every other style 14 sp, and only FEATURED_PRODUCT_5 uses the second
                    // font level.
                    if (featuredHeaderItem.getFeaturedProductStyle() == FeaturedProductType.FEATURED_PRODUCT_5) {
                        title.setTextSize(2, 14.0F);
                        title.setTypeface(FontUtils.getLeveledTypeface(FontWeight.SEMI_BOLD
                                , FontLevel.SECOND));
                    } else if (featuredHeaderItem.getFeaturedProductStyle() == FeaturedProductType.FEATURED_PRODUCT_6) {
                        title.setTextSize(2, 20.0F);
                        title.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
                    } else {
                        title.setTextSize(2, 14.0F);
                        title.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
                    }
                } else if (viewType == 3002) {
                    HeaderTwoViewHolder headerTwoViewHolder = (HeaderTwoViewHolder) holder;
                    FeaturedTimerItem featuredTimerItem = (FeaturedTimerItem) headerTwoViewHolder.host.items.get(position);
                    String text = featuredTimerItem.getTitle();
                    headerTwoViewHolder.title.setText(text);
                    // The item's timer starts with an ActionHandler bound to this holder and item;
                    // p and removeItemsForPosition each call stopTimer on this item type.
                    featuredTimerItem.startTimer(new ActionHandler(headerTwoViewHolder, 2, featuredTimerItem));
                } else if (viewType == 3003) {
                    FeaturedProductsViewHolder featuredProductsViewHolder = (FeaturedProductsViewHolder) holder;
                    HomeAdapter host = featuredProductsViewHolder.host;
                    // The holder reaches the wishlist listener and layoutStates through host, its
                    // adapter reference.
                    ProductListItem productListItem = (ProductListItem) host.items.get(position);
                    // This holder may have been bound to another position before, so old
                    // decorations and scroll listeners are stripped first; otherwise each bind
                    // would stack another decoration and listener on the same inner list.
                    RecyclerView recyclerView = featuredProductsViewHolder.recyclerView;

                    while (recyclerView.getItemDecorationCount() > 0) {
                        recyclerView.removeItemDecorationAt(0);
                    }

                    recyclerView.clearOnScrollListeners();

                    // The listener gets this holder and this outer position, with 0 as third
                    // argument where the recently viewed row passes 1.
                    recyclerView.addOnScrollListener(new ScrollPositionListener(featuredProductsViewHolder, position, 0));
                    // Styles 4, 6 and 8, which become grids below, get zero start padding; the
                    // horizontal styles get activity_horizontal_margin, and clipToPadding false
                    // lets scrolled items draw into that padding instead of being cut at its edge.
                    if (productListItem.getFeaturedProductStyle() == FeaturedProductType.FEATURED_PRODUCT_4
                            || productListItem.getFeaturedProductStyle() ==
                            FeaturedProductType.FEATURED_PRODUCT_6
                            || productListItem.getFeaturedProductStyle() == FeaturedProductType.FEATURED_PRODUCT_8) {
                        recyclerView.setPaddingRelative(0,
                                                        recyclerView.getPaddingTop(),
                                                        recyclerView.getPaddingRight(),
                                                        recyclerView.getPaddingBottom());
                    } else {
                        recyclerView.setPaddingRelative((int) recyclerView.getContext().getResources().getDimension(
                                                                R.dimen.activity_horizontal_margin), recyclerView.getPaddingTop(),
                                                        recyclerView.getPaddingRight(),
                                                        recyclerView.getPaddingBottom());
                    }

                    recyclerView.setClipToPadding(false);
                    // The featured style maps to the ProductSection that the inner adapter
                    // receives and that sets the grid span count below.
                    ProductSection productSection = FeaturedProductType.toProductType(productListItem.getFeaturedProductStyle());

                    // FEATURED_PRODUCT_6 shows at most six products: with 10 products, subList(0,
                    // 6) keeps indices 0 to 5, and the ArrayList copy gives the adapter its own
                    // list instead of a view backed by the item's list.
                    if (productListItem.getProducts().size() > 6 && productListItem.getFeaturedProductStyle() == FeaturedProductType.FEATURED_PRODUCT_6) {
                        List subList = productListItem.getProducts().subList(0, 6);
                        ArrayList dstArrayList = new ArrayList(subList);

                        featuredProductsViewHolder.adapter =
                                new ProductAdapter(dstArrayList, productSection, productListItem.getPosition(), productListItem.isEnableAddToWishlist(), productListItem.isEnableSaleBadge(), productListItem.getImageResizingType(), productListItem.getImageRatioFormatted(),
                                                   host.wishlistListener);
                    } else if (!productListItem.getProducts().isEmpty() && productListItem.getFeaturedProductStyle() == FeaturedProductType.FEATURED_PRODUCT_7) {
                        // FEATURED_PRODUCT_7 builds a reordered copy: products whose brand id
                        // appears in BadgeCounter's brand ids come first, the rest follow, and
                        // each group keeps its original order. For A (brand 1), B (brand 2), C
                        // (brand 3) with stored ids {3}, the adapter gets C, A, B; the item's own
                        // list stays unchanged.
                        Context context = recyclerView.getContext();
                        ArrayList products = productListItem.getProducts();
                        ArrayList sortedProducts = new ArrayList();
                        AbstractCollection brandIds = new BadgeCounter(context).getBrandIds();

                        // products whose brand is among the stored brand ids go first
                        for (catalog.Product2 product : (ArrayList<catalog.Product2>) products) {
                            // The break stops at the first matching id, so a product is added once
                            // even if its brand id is stored several times.
                            for (Long id : (AbstractCollection<Long>) brandIds) {
                                if (product.getBrandId() == id.longValue()) {
                                    sortedProducts.add(product);
                                    break;
                                }
                            }
                        }

                        ArrayList otherProducts = new ArrayList(products);
                        // removeAll drops every product equal to one already placed, leaving the
                        // non-matching ones in order for appending.
                        otherProducts.removeAll(sortedProducts);
                        sortedProducts.addAll(otherProducts);
                        featuredProductsViewHolder.adapter = new ProductAdapter(sortedProducts, productSection, productListItem.getPosition(),
                                                                                productListItem.isEnableAddToWishlist(), productListItem.isEnableSaleBadge(), productListItem.getImageResizingType(), productListItem.getImageRatioFormatted(),
                                                                                host.wishlistListener);
                    } else {
                        // Every other case, including style 6 with six or fewer products and style
                        // 7 with no products, passes the item's list itself.
                        featuredProductsViewHolder.adapter = new ProductAdapter(productListItem.getProducts(), productSection, productListItem.getPosition(), productListItem.isEnableAddToWishlist(), productListItem.isEnableSaleBadge(), productListItem.getImageResizingType(), productListItem.getImageRatioFormatted(),
                                                                                host.wishlistListener);
                    }

                    featuredProductsViewHolder.adapter.r(true);
                    recyclerView.setAdapter(featuredProductsViewHolder.adapter);
                    // A null item animator turns off change animations on the inner list.
                    recyclerView.setItemAnimator(null);
                    // Styles other than 4, 6 and 8 get a new horizontal LinearLayoutManager
                    // (orientation 0 is RecyclerView.HORIZONTAL, not reversed) on each bind, so
                    // the state saved for this outer position is restored if present and otherwise
                    // the list starts at item 0.
                    if (productListItem.getFeaturedProductStyle() != FeaturedProductType.FEATURED_PRODUCT_4 && productListItem.getFeaturedProductStyle() != FeaturedProductType.FEATURED_PRODUCT_6 && productListItem.getFeaturedProductStyle() != FeaturedProductType.FEATURED_PRODUCT_8) {
                        recyclerView.getContext();
                        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
                        // The int position is boxed to an Integer, matching the keys
                        // shiftLayoutStates writes.
                        if (host.layoutStates.get(position) != null) {
                            recyclerView.getLayoutManager().onRestoreInstanceState((Parcelable) host.layoutStates
                                                                       .get(position));
                        } else {
                            recyclerView.getLayoutManager().scrollToPosition(0);
                        }

                        Context context = recyclerView.getContext();
                        // Horizontal lists are spaced with DIVIDER_2's colour and its size for
                        // both size arguments.
                        int colorRes = DividerStyle.DIVIDER_2.colorRes;
                        float size = DividerStyle.DIVIDER_2.size;
                        recyclerView.addItemDecoration(
                                new SpacingDecoration(context, colorRes, size, size));
                    } else {
                        recyclerView.getContext();
                        // Grid styles take their span count from ProductAdapter for the mapped
                        // section, and their DEFAULT-style decoration has showTopDivider and
                        // showBottomDivider set.
                        int spanCount = ProductAdapter.getSpanCount(productSection);
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerView.getContext(), spanCount);

                        // The span size lookup gets this holder with 1 as first argument, where
                        // content blocks pass 0.
                        gridLayoutManager.setSpanSizeLookup(new ContentSpanSizeLookup(1, featuredProductsViewHolder));
                        recyclerView.setLayoutManager(gridLayoutManager);
                        SpacingDecoration decoration = new SpacingDecoration(recyclerView.getContext(), DividerStyle.DEFAULT.colorRes, DividerStyle.DEFAULT.size, DividerStyle.DEFAULT.size);

                        decoration.showTopDivider = true;
                        decoration.showBottomDivider = true;
                        recyclerView.addItemDecoration(decoration);
                    }
                } else if (viewType == 4001) {
                    RecentlyViewedViewHolder recentlyViewedViewHolder = (RecentlyViewedViewHolder) holder;
                    HomeAdapter listener = recentlyViewedViewHolder.listener;
                    // Code 4001 comes only from a RecentlyViewedItem, so this cast holds.
                    RecentlyViewedItem recentlyViewedItem = (RecentlyViewedItem) listener.items.get(position);
                    RecyclerView recyclerView = recentlyViewedViewHolder.recyclerView;

                    // Same reset as the featured list, so rebinding a reused holder doesn't stack
                    // decorations or listeners.
                    while (recyclerView.getItemDecorationCount() > 0) {
                        recyclerView.removeItemDecorationAt(0);
                    }

                    recyclerView.clearOnScrollListeners();

                    recyclerView.addOnScrollListener(new ScrollPositionListener(recentlyViewedViewHolder, position, 1));
                    // RECENTLY_VIEWED_4 uses the second font level for the title and hides the
                    // header (GONE); every other style shows the header.
                    if (recentlyViewedItem.getRecentlyViewedStyle() == RecentlyViewedType.RECENTLY_VIEWED_4) {
                        recentlyViewedViewHolder.title.setTypeface(FontUtils.getLeveledTypeface(
                                FontWeight.SEMI_BOLD,
                                FontLevel.SECOND));
                    } else {
                        recentlyViewedViewHolder.title.setTypeface(FontUtils.getTypeface(
                                FontWeight.SEMI_BOLD));
                    }

                    recentlyViewedViewHolder.header.setVisibility(
                            recentlyViewedItem.getRecentlyViewedStyle() != RecentlyViewedType.RECENTLY_VIEWED_4 ? 0 : 8);
                    // Recently viewed lists always use ProductSection.RECENTLY_VIEWED and a null
                    // position, where featured lists pass their item's HomePosition.
                    recentlyViewedViewHolder.productAdapter =
                            new ProductAdapter(recentlyViewedItem.getProducts(), ProductSection.RECENTLY_VIEWED, null, recentlyViewedItem.isEnableAddToWishlist(), recentlyViewedItem.isEnableSaleBadge(), recentlyViewedItem.getImageResizingType(), recentlyViewedItem.getImageRatioFormatted(),
                                               listener.wishlistListener);
                    recentlyViewedViewHolder.productAdapter.r(true);
                    recyclerView.setAdapter(recentlyViewedViewHolder.productAdapter);
                    recyclerView.setItemAnimator(null);
                    recyclerView.getContext();
                    // Always horizontal, with the same restore of the state saved for this outer
                    // position as featured lists.
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
                    if (listener.layoutStates.get(position) != null) {
                        recyclerView.getLayoutManager().onRestoreInstanceState((Parcelable) listener.layoutStates
                                                                   .get(position));
                    } else {
                        recyclerView.getLayoutManager().scrollToPosition(0);
                    }

                    Context context = recyclerView.getContext();
                    int colorRes = DividerStyle.DIVIDER_2.colorRes;
                    float size = DividerStyle.DIVIDER_2.size;
                    recyclerView.addItemDecoration(
                            new SpacingDecoration(context, colorRes, size, size));
                } else if (viewType == 5001) {
                    ContentBlocksViewHolder contentBlocksViewHolder = (ContentBlocksViewHolder) holder;
                    HomeAdapter host = contentBlocksViewHolder.host;
                    ContentBlocksItem contentBlocksItem = (ContentBlocksItem) host.items.get(position);
                    RecyclerView recyclerView = contentBlocksViewHolder.recyclerView;

                    while (recyclerView.getItemDecorationCount() > 0) {
                        recyclerView.removeItemDecorationAt(0);
                    }

                    // A new ContentBlockAdapter gets the blocks, their image settings, custom text
                    // colour and productCallback on every bind.
                    contentBlocksViewHolder.adapter = new ContentBlockAdapter(contentBlocksItem.getItems(), contentBlocksItem.getImageResizingType(), contentBlocksItem.getImageRatioFormatted(), contentBlocksItem.getCustomTextColor(),
                                                                              host.productCallback);
                    recyclerView.setAdapter(contentBlocksViewHolder.adapter);
                    recyclerView.setItemAnimator(null);
                    recyclerView.getContext();
                    // The grid has 12 spans; ContentSpanSizeLookup, given 0 and this holder,
                    // decides how many of the 12 each block takes.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerView.getContext(), 12);

                    gridLayoutManager.setSpanSizeLookup(new ContentSpanSizeLookup(0, contentBlocksViewHolder));
                    recyclerView.setLayoutManager(gridLayoutManager);
                    DividerStyle dividerStyle = AppConfigHelper.getHomeDividerStyle(
                            contentBlocksItem.getContentBlockStyle());
                    // A decoration is added only when there are blocks and AppConfigHelper returns
                    // a divider style for this block style; an empty list or a null style leaves
                    // the inner list with no decoration.
                    if (!contentBlocksItem.getItems().isEmpty() && dividerStyle != null) {
                        SpacingDecoration decoration = new SpacingDecoration(recyclerView.getContext(), dividerStyle.colorRes, dividerStyle.size, dividerStyle.size);

                        // The FilterHost is built with 12, the grid's span count, and the top and
                        // bottom divider flags come from the item itself.
                        decoration.filterHost = new FilterHost(12, contentBlocksViewHolder);
                        decoration.showTopDivider = contentBlocksItem.hasTopDivider();
                        decoration.showBottomDivider = contentBlocksItem.hasBottomDivider();
                        // Unless the home page margin setting is MARGIN_2, the four ROW_2 styles
                        // listed also get a CallbackHolder on the decoration; every other case
                        // leaves it unset.
                        if (com.bumptech.glide.f_2.C().getHomePage().getMargins() != MarginType.MARGIN_2) {
                            switch (contentBlocksItem.getContentBlockStyle()) {
                                case ROW_2_8:
                                case ROW_2_12:
                                case ROW_2_14_DEMO:
                                case ROW_2_16:
                                    decoration.callbackHolder = new CallbackHolder(11, contentBlocksViewHolder);
                                    break;
                                default:
                                    break;
                            }
                        }

                        recyclerView.addItemDecoration(decoration);
                    }
                }
            } else {
                // The twelve title styles land here. For any style except HEADER_1, when exactly
                // one of text1 and text2 is non-blank, a LineCountCheck is attached to the view
                // that shows it (0 for title, 1 for subtitle); when both or neither are set, no
                // listener is added here.
                HeaderTitleViewHolder headerTitleViewHolder = (HeaderTitleViewHolder) holder;
                HeaderItem headerItem = (HeaderItem) headerTitleViewHolder.listener.items.get(position);
                LayoutedTextView titleView = headerTitleViewHolder.titleView;
                LayoutedTextView subtitleView = headerTitleViewHolder.subtitleView;
                if (headerItem.getHeaderStyleType() != HeaderStyle.HEADER_1) {
                    if (headerItem.getContent() != null && headerItem.getContent().getText1() != null && !headerItem.getContent().getText1().trim().isEmpty() && (headerItem.getContent().getText2() == null || headerItem.getContent().getText2().trim().isEmpty())) {
                        titleView.setOnLayoutListener(new LineCountCheck(headerTitleViewHolder, 0));
                    } else if (headerItem.getContent() != null && headerItem.getContent().getText2() != null && !headerItem.getContent().getText2().trim().isEmpty() && (headerItem.getContent().getText1() == null || headerItem.getContent().getText1().trim().isEmpty())) {
                        subtitleView.setOnLayoutListener(new LineCountCheck(headerTitleViewHolder, 1));
                    }
                }

                String imgUrl = null;
                if (headerItem.getContent() != null) {
                    imgUrl =
                            headerItem.getHeaderStyleType() == HeaderStyle.HEADER_IMAGE_1 ? headerItem.getContent().getImgUrl() : headerItem.getContent().getImgUrlSmall();
                    headerItem.getContent().getImgUrlSmall();
                    if (imgUrl != null && imgUrl.trim().isEmpty()) {
                        imgUrl = null;
                    }
                }

                boolean hasDivider = HeaderStyleHelper.hasDivider(headerItem.getHeaderStyleType());
                HeaderStyleHelper.setDividerVisibility(headerTitleViewHolder.divider, hasDivider);
                View view = headerTitleViewHolder.placeholder;
                ImageView headerImage = headerTitleViewHolder.headerImage;
                // Image and placeholder are hidden together when there is no URL.
                if (imgUrl == null) {
                    headerImage.setVisibility(8);
                    view.setVisibility(8);
                } else {
                    // HEADER_1 sizes image and placeholder from 24 and every other title style
                    // from 45, each passed through f_2.c before the int cast; width and height get
                    // the same value.
                    if (headerItem.getHeaderStyleType() == HeaderStyle.HEADER_1) {
                        headerImage.getLayoutParams().height = (int) com.bumptech.glide.f_2.c(24.0F);
                        headerImage.getLayoutParams().width = (int) com.bumptech.glide.f_2.c(24.0F);
                        view.getLayoutParams().height = (int) com.bumptech.glide.f_2.c(24.0F);
                        view.getLayoutParams().width = (int) com.bumptech.glide.f_2.c(24.0F);
                    } else {
                        headerImage.getLayoutParams().height = (int) com.bumptech.glide.f_2.c(45.0F);
                        headerImage.getLayoutParams().width = (int) com.bumptech.glide.f_2.c(45.0F);
                        view.getLayoutParams().height = (int) com.bumptech.glide.f_2.c(45.0F);
                        view.getLayoutParams().width = (int) com.bumptech.glide.f_2.c(45.0F);
                    }

                    headerImage.setVisibility(0);
                    view.setVisibility(0);
                    com.bumptech.glide.c_2
                            .d(headerImage.getContext())
                            .v(imgUrl)
                            .O_2(((q4.f_2) ((q4.f_2) new q4.f_2().l()).h()).g(e4.q_2.a))
                            .R(headerImage);
                }

                LinearLayout titleContainer = headerTitleViewHolder.titleContainer;
                // Left styles with a container align it to START|CENTER_VERTICAL (8388627) and the
                // texts to START (8388611); other styles centre all three (17 is Gravity.CENTER).
                // A null titleContainer makes this condition true, and the inner null check then
                // skips gravity entirely.
                if (headerItem.getHeaderStyleType() != HeaderStyle.HEADER_LEFT_1 && headerItem.getHeaderStyleType() != HeaderStyle.HEADER_LEFT_2 && headerItem.getHeaderStyleType() != HeaderStyle.HEADER_LEFT_3 || titleContainer == null) {
                    if (titleContainer != null) {
                        titleContainer.setGravity(17);
                        titleView.setGravity(17);
                        subtitleView.setGravity(17);
                    }
                } else {
                    titleContainer.setGravity(8388627);
                    titleView.setGravity(8388611);
                    subtitleView.setGravity(8388611);
                }

                // Visibility is set in both outcomes, so a holder bound earlier to a header with
                // different text doesn't keep the old state.
                if (headerItem.getContent() != null && headerItem.getContent().getText1() != null && !headerItem.getContent().getText1().trim().isEmpty()) {
                    titleView.setVisibility(0);
                    titleView.setText(headerItem.getContent().getText1());
                } else {
                    titleView.setVisibility(8);
                }

                if (headerItem.getContent() != null && headerItem.getContent().getText2() != null && !headerItem.getContent().getText2().trim().isEmpty()) {
                    subtitleView.setVisibility(0);
                    subtitleView.setText(headerItem.getContent().getText2());
                } else {
                    subtitleView.setVisibility(8);
                }

                titleView.setTextSize(0,
                                      HeaderStyleHelper.getTitleTextSize(headerItem.getHeaderStyleType(), titleView.getContext()));
                subtitleView.setTextSize(0,
                                         HeaderStyleHelper.getSubtitleTextSize(headerItem.getHeaderStyleType(), subtitleView.getContext()));
                // HeaderStyleHelper.isBoldTitle picks semi-bold or regular for the title; the
                // subtitle always uses regular at the third font level.
                titleView.setTypeface(HeaderStyleHelper.isBoldTitle(headerItem.getHeaderStyleType()) ? FontUtils.getTypeface(FontWeight.SEMI_BOLD) : FontUtils.getTypeface(FontWeight.REGULAR));
                subtitleView.setTypeface(FontUtils.getLeveledTypeface(FontWeight.REGULAR,
                                                                      FontLevel.THIRD));
                // LEFT_1, CENTER_1 and CENTER_DIVIDER_1 colour the subtitle textPrimary and other
                // title styles textSecondary; a colour is set in both cases so none carries over
                // from an earlier bind.
                if (headerItem.getHeaderStyleType() != HeaderStyle.HEADER_LEFT_1 && headerItem.getHeaderStyleType() != HeaderStyle.HEADER_CENTER_1 && headerItem.getHeaderStyleType() != HeaderStyle.HEADER_CENTER_DIVIDER_1) {
                    subtitleView.setTextColor(ColorLoader.getColor(subtitleView.getContext(), R.color.textSecondary));
                } else {
                    subtitleView.setTextColor(ColorLoader.getColor(subtitleView.getContext(), R.color.textPrimary));
                }
            }
        } else {
            // The shared icon search bar binds nothing beyond the cast.
            SearchBarIconHolder searchBarIconHolder = (SearchBarIconHolder) holder;
        }

    }

    @Override
    public final void p(i1_2 holder) {
        if (holder instanceof HeaderImageViewHolder) {
            HeaderImageViewHolder headerImageViewHolder = (HeaderImageViewHolder) holder;
            com.bumptech.glide.c_2
                    .d(headerImageViewHolder.headerImage.getContext())
                    .q(headerImageViewHolder.headerImage);
        } else if (holder instanceof HeaderTitleViewHolder) {
            HeaderTitleViewHolder headerTitleViewHolder = (HeaderTitleViewHolder) holder;
            com.bumptech.glide.c_2
                    .d(headerTitleViewHolder.headerImage.getContext())
                    .q(headerTitleViewHolder.headerImage);
        } else if (holder instanceof HeaderImageTitleViewHolder) {
            HeaderImageTitleViewHolder imageTitleViewHolder = (HeaderImageTitleViewHolder) holder;
            com.bumptech.glide.c_2.d(imageTitleViewHolder.headerImage.getContext()).q(imageTitleViewHolder.headerImage);
        }

        // For a HeaderTwoViewHolder, the value of the holder's c() is the index into items; -1
        // skips the stop, otherwise the FeaturedTimerItem there stops the timer that i started.
        if (holder instanceof HeaderTwoViewHolder) {
            int position = holder.c();
            if (position != -1) {
                ((FeaturedTimerItem) this.items.get(position)).stopTimer();
            }
        }

    }

    /**
     * Returns the indices and items tied to one HomePosition, in ascending index order because the
     * loop runs upward and LinkedHashMap keeps insertion order. With the flag set only
     * FEATURED_PRODUCTS items match; without it FEATURED_HEADER1, FEATURED_HEADER2 and
     * FEATURED_PRODUCTS items match. Each cast follows its type test in an && chain, so an item is
     * cast only to the class its type implies.
     */
    public final LinkedHashMap collectItemsForPosition(HomePosition position,
            boolean shouldIncludeProductList) {
        LinkedHashMap result = new LinkedHashMap();

        for (int i = 0; i < this.items.size(); ++i) {
            if (shouldIncludeProductList && ((HomeItem) this.items.get(i)).getHomeItemType() == HomeItemType.FEATURED_PRODUCTS
                    && ((ProductListItem) this.items.get(i)).getPosition() == position) {
                result.put(i, (HomeItem) this.items.get(i));
            } else if (!shouldIncludeProductList && (((HomeItem) this.items.get(i)).getHomeItemType() == HomeItemType.FEATURED_HEADER1
                    && ((FeaturedHeaderItem) this.items.get(i)).getPosition() == position
                    || ((HomeItem) this.items.get(i)).getHomeItemType() == HomeItemType.FEATURED_HEADER2
                    && ((FeaturedTimerItem) this.items.get(i)).getPosition() == position
                    || ((HomeItem) this.items.get(i)).getHomeItemType() == HomeItemType.FEATURED_PRODUCTS
                    && ((ProductListItem) this.items.get(i)).getPosition() == position)) {
                result.put(i, (HomeItem) this.items.get(i));
            }
        }

        return result;
    }

    /**
     * Removes the items collectItemsForPosition finds for this position as one range from the
     * smallest to the largest index, then fixes layoutStates and notifies the removal.
     */
    public final void removeItemsForPosition(HomePosition position) {
        LinkedHashMap list = this.collectItemsForPosition(position, false);
        Iterator iterator = list.keySet().iterator();
        Integer first = null;
        Integer last = null;

        // Keys arrive in ascending order, so first ends as the smallest index and last as the
        // largest; with no matches both stay null and nothing is removed.
        while (iterator.hasNext()) {
            last = (Integer) iterator.next();
            if (first == null) {
                first = last;
            }
        }

        if (first != null && last != null) {
            // Both ends must still lie inside items before subList is used.
            if (first.intValue() < this.items.size() && last.intValue() < this.items.size()) {
                // Before the range is cleared, each matched index loses its saved layout state and
                // each FEATURED_HEADER2 item stops its timer; dropping these keys first also frees
                // the indices where shifted keys will land.
                for (Integer index : (Set<Integer>) list.keySet()) {
                    this.layoutStates.remove(index);
                    if (((HomeItem) this.items.get(index)).getHomeItemType() ==
                            HomeItemType.FEATURED_HEADER2) {
                        ((FeaturedTimerItem) this.items.get(index)).stopTimer();
                    }
                }
                // subList(first, last + 1).clear() removes the inclusive range; for first 3 and
                // last 5 that is indices 3, 4 and 5.
                this.items.subList(first, last.intValue() + 1).clear();
                // The delta first - last - 1 is the negative range length: with first 3 and last 5
                // it is -3, so a state saved at 6 moves to 3, where that item now sits.
                shiftLayoutStates(last.intValue() + 1, first.intValue() - last.intValue() - 1);
                // The notification starts at first and covers as many rows as items were matched.
                notifyItemRangeRemoved(first.intValue(), list.size());
            }
        }

    }

    /**
     * Replaces this position's headers and product lists with the given items at the index where
     * the first old one stood. That index is read before removeItemsForPosition runs, because
     * afterwards collectItemsForPosition would find nothing; if the position had no items, index
     * stays null and nothing is inserted.
     */
    public final void insertItemsForPosition(HomePosition position, ArrayList items) {
        Iterator iterator = this.collectItemsForPosition(position, false).keySet().iterator();
        Integer index = null;
        if (iterator.hasNext()) {
            index = (Integer) iterator.next();
        }

        this.removeItemsForPosition(position);
        if (index != null) {
            // After removal the index can equal items.size() when the old block was at the end,
            // which addAll accepts as appending; an empty list inserts and notifies nothing.
            if (index.intValue() <= this.items.size() && !items.isEmpty()) {
                this.items.addAll(index.intValue(), items);
                // States at index or later move up by the number inserted: inserting 2 items at 3
                // moves a state at 3 to 5.
                shiftLayoutStates(index.intValue(), items.size());
                notifyItemRangeInserted(index.intValue(), items.size());
            }
        }

    }

    /**
     * Moves every layout state stored at from or later by delta positions.
     */
    private void shiftLayoutStates(int from, int delta) {
        // Shifted entries go into a separate map and are removed through the iterator, so the map
        // isn't changed while being walked and a moved key isn't met again by the same loop;
        // putAll then writes them back, replacing any entry already at a new index.
        LinkedHashMap shifted = new LinkedHashMap();
        Iterator iterator = this.layoutStates.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Integer key = (Integer) entry.getKey();
            if (key.intValue() >= from) {
                shifted.put(key.intValue() + delta, entry.getValue());
                iterator.remove();
            }
        }
        this.layoutStates.putAll(shifted);
    }
}
