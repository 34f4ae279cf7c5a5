/*
 * Runs one product page screen: it builds the view tree, swaps in one of two description layouts
 * picked by a config flag, wraps sections in shimmer placeholders, and fills titles, prices,
 * images, options, stock and description from a Product. U restores the page's fields from a saved
 * bundle or from the fragment arguments, and c0 writes the same fields back under matching keys. V
 * uses those fields to paint a quick preview from summary values, or to run a full bind through
 * trackProductView when a Product is held. Option adapter callbacks (onOptionsChanged,
 * onVariantSelected, onSelectionReset) then redraw prices, images and stock for the current
 * selection. AppConfigHelper.isFoldDescription2() must give the same answer at inflate time and
 * afterwards, because it decides which description views and shimmers exist at all.
 */
package productpage;

import product.BaseProductFragment;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.briritia.briritia.ApptonizeApplication;
import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.startup.AnimationStyle;
import app.briritia.briritia.app.model.gson.startup.LoaderStyle;
import app.briritia.briritia.app.model.gson.startup.GiftDisplayMode;
import app.briritia.briritia.app.model.gson.startup.RecommendationMode;
import app.briritia.briritia.app.widget.DescriptionWebView;

import handlers.ActionHandler;
import callbacks.ActivityCallbacks;
import productpage.ProductPageView;
import app.core.AppConfigHelper;
import app.data.AppUtils;
import app.web.WebContentCallback;
import decoration.DividerStyle;
import decoration.SpacingDecoration;
import filters.BrandFilterHost;
import fonts.FontUtils;
import fonts.FontWeight;
import helpers.SnackbarHelper;
import f6.UrlUtils;
import app.layout.NodeHolder;
import app.ui.adapter.ViewClickListener;
import z3.ExtraLoader;
import catalog.Product;
import catalog.ProductImage;
import catalog.ProductVariant;
import app.productoption.ProductImageAdapter;
import app.productoption.ProductOptionAdapter;
import x3.CartLoader;
import app.checkout.BadgeCounter;
import app.checkout.LayoutConfig;
import app.checkout.PageType;
import app.checkout.ToolbarController;
import app.ui.ActionCallback;
import app.ui.DefaultItemList;
import app.ui.ResponseHandler;
import views.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;
import com.google.android.material.snackbar.Snackbar;

public class ProductPageFragment3 extends BaseProductFragment implements ProductPageView {

  public static final int DEFAULT_VALUE = 0;

  public LinearLayout productTitleContainer;
  public RelativeLayout productSubtitleContainer;
  public TextView priceFromTitle;
  public TextView exclVatTitle;
  public RecyclerView optionsRecyclerView;
  public ProductOptionAdapter optionsAdapter;
  public FrameLayout addToCartContainer;
  public TextView extraItemsInStockInfo;
  public LinearLayout buttonsContainer;
  public ImageButton shareButton;
  public ImageButton likeButton;
  public RelativeLayout productDescriptionContainer;
  public TextView productDescriptionTitle;
  public ImageButton productDescriptionNextIcon;
  /**
   * Present in both description layouts, so it is looked up after the layout swap in V and is used
   * whatever the fold flag says.
   */
  public WebView descriptionWebView;
  public View descriptionFadeView;
  public TextView readMoreTitle;
  public LinearLayout progressBarDimmedBackground;

  /**
   * These placeholder handles are only created in V when AppConfigHelper.hasSpinnerLoader() is
   * true. showSuccessState and showOfflineState use them without null checks, so those two methods
   * rely on that config being on.
   */
  public ExtraLoader titleLoaderShimmer;
  public CartLoader productTitleShimmer;
  public CartLoader subtitleShimmer;
  public ExtraLoader optionsLoaderShimmer;
  public CartLoader addToCartShimmer;
  public CartLoader priceShimmer;
  public CartLoader extraItemsShimmer;
  public CartLoader buttonsShimmer;
  public CartLoader descriptionContainerShimmer;
  /**
   * Only assigned in the folding-description layout; descriptionWebShimmer and readMoreShimmer
   * below are only assigned in the other layout.
   */
  public CartLoader productDescriptionShimmer;
  public CartLoader descriptionWebShimmer;
  public CartLoader readMoreShimmer;
  public CartLoader reviewsShimmer;
  public CartLoader recommendationsShimmer;

  /**
   * descriptionLoaded is not written to the saved bundle and restarts false. descriptionExpanded
   * is saved under "isDescriptionExpanded", but trackProductView resets it to false on every bind.
   */
  public boolean descriptionLoaded = false;
  public boolean descriptionExpanded = false;

  @Override
  public final ProductVariant findSelectedVariant(ArrayList ids) {
    return optionsAdapter.findVariantByIds(ids);
  }

  @Override
  public final androidx.fragment.app.u_2 getHostFragment() {
    return this;
  }

  @Override
  public final int getQuantity() {
    return 1;
  }

  @Override
  public final boolean isStockDisplayed() { return true; }

  @Override
  public final boolean isSpecificationsAvailable() { return true; }

  @Override
  public final void showContent() {
    if (progressBar != null && progressBar.getVisibility() != View.GONE) {
      progressBar.setVisibility(View.GONE);
      appBar.setVisibility(View.VISIBLE);
      scrollView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public final void showSuccessState() {
    if (titleLoaderShimmer.isShowing()) {
      titleLoaderShimmer.hide();
    }

    if (productTitleShimmer.showing) {
      productTitleShimmer.hide();
    }

    if (subtitleShimmer.showing) {
      subtitleShimmer.hide();
    }

    if (optionsLoaderShimmer.isShowing()) {
      optionsLoaderShimmer.hide();
    }

    if (addToCartShimmer.showing) {
      addToCartShimmer.hide();
    }

    if (priceShimmer.showing) {
      priceShimmer.hide();
    }

    if (extraItemsShimmer.showing) {
      extraItemsShimmer.hide();
    }

    if (buttonsShimmer.showing) {
      buttonsShimmer.hide();
    }

    if (descriptionContainerShimmer.showing) {
      descriptionContainerShimmer.hide();
    }

    // The fold flag picks which description placeholders were created in V; touching the other set
    // would dereference null fields.
    if (AppConfigHelper.isFoldDescription2()) {
      if (productDescriptionShimmer.showing) {
        productDescriptionShimmer.hide();
      }
    } else {
      if (descriptionWebShimmer.showing) {
        descriptionWebShimmer.hide();
      }

      if (readMoreShimmer.showing) {
        readMoreShimmer.hide();
      }
    }

    if (reviewsShimmer.showing) {
      reviewsShimmer.hide();
    }

    if (recommendationsShimmer.showing) {
      recommendationsShimmer.hide();
    }

    imageOverlayContainer.setVisibility(View.VISIBLE);
  }

  @Override
  public final void trackProductView(Context context, final Product product, boolean isEan) {
    // The superclass step runs first; after it, every visible section is refilled from the given
    // product.
    super.trackProductView(context, product, isEan);

    setToolbarTitle(product.getName(), product.getFullTitle(), product.getBrand());
    bindProductLabel(product, 15.0D);
    setBrandName(product.getBrand());
    setTitle(product.getFullTitle());
    updatePrices(product.getOriginalPriceRespectVat(), product.getPriceRespectVat(), product.isManyPrices());
    updateDeliveryMessage(product.getDeliveryTimeFrame(), product.getVariants());
    setImages(product.getImages());
    // The add-to-cart button state is derived from the whole product here; onVariantSelected later
    // overrides it for a single variant.
    BaseProductFragment.updateButtonState(addToCartButton, product);
    // Express checkout appears only when at least one variant is in stock (AppUtils.allOutOfStock
    // returns false) and the config enables it.
    setExpressCheckoutVisible(!AppUtils.allOutOfStock(product.getVariants(), true) && AppConfigHelper.isShowExpressCheckout());
    // The low-stock line is cleared first; the option branch below may set it again from the first
    // variant.
    updateStockLabel(null);
    updateStockFromList(product.getVariants());
    loadImage(product.getExtraData());
    setRatingAndReviewCount(product.getAverageRating(), product.getNumberOfReviews());
    setRecommendations(product.getBrand(), product.getRecommendations());
    setSpecificationsVisible(product.getSpecifications());

    // Options are shown only when both the option list and the variant list are non-empty.
    // Otherwise the adapter is emptied and the list hidden.
    if (product.getOptions() != null && !product.getOptions().isEmpty() && product.getVariants() != null && !product.getVariants().isEmpty()) {
      optionsAdapter.setOptions(product.getOptions(), product.getVariants());
      ArrayList ids = null;
      if (isEan) {
        // lastTitle holds the value restored under "productEAN". When the page was opened by EAN,
        // it is matched against the variants to preselect their option ids.
        ids = AppUtils.findOptionIdsByEan(lastTitle, product.getVariants());
      }
      if (ids != null) {
        // The list is hidden only when allValuesSingle holds and the config mode is HIDE. With
        // PREVIEW, or with any option offering several values, it stays visible.
        optionsRecyclerView.setVisibility(AppUtils.allValuesSingle(product.getOptions(), product.getVariants()) && AppConfigHelper.getShowSingleVariant2() == GiftDisplayMode.HIDE ? View.GONE : View.VISIBLE);
        optionsAdapter.setSelectedIds(ids);
      } else if (AppUtils.hasSingleValueOption(product.getOptions(), product.getVariants())
              && (AppConfigHelper.getShowSingleVariant2() == GiftDisplayMode.HIDE || AppConfigHelper.getShowSingleVariant2() == GiftDisplayMode.PREVIEW)) {
        // Reached when some option has a single value and the mode is HIDE or PREVIEW. Those
        // single-value ids are preselected so the user need not tap them; the visibility rule
        // matches the EAN branch above.
        optionsRecyclerView.setVisibility(AppUtils.allValuesSingle(product.getOptions(), product.getVariants()) && AppConfigHelper.getShowSingleVariant2() == GiftDisplayMode.HIDE ? View.GONE : View.VISIBLE);
        optionsAdapter.setSelectedIds(AppUtils.collectSingleOptionIds(product.getOptions(), product.getVariants()));
      } else {
        // With nothing preselected the list is always visible. If allValuesSingle holds, the stock
        // label is taken from the first variant.
        optionsRecyclerView.setVisibility(View.VISIBLE);
        if (AppUtils.allValuesSingle(product.getOptions(), product.getVariants())) {
          updateStockLabel((ProductVariant) product.getVariants().get(0));
        }
      }
    } else {
      optionsAdapter.setOptions(null, null);
      optionsRecyclerView.setVisibility(View.GONE);
    }

    // Each bind starts with the description collapsed and not yet loaded.
    descriptionLoaded = false;
    descriptionExpanded = false;
    if(AppConfigHelper.isFoldDescription2()) {
      // In the folding layout the content is loaded up front into a hidden WebView, and the arrow
      // is reset to 0 degrees. Only a non-empty description shows the tappable container.
      productDescriptionNextIcon.setRotation(0.0f);
      descriptionWebView.setVisibility(View.GONE);
      if (product.getDescriptionLength() != 0) {
        productDescriptionContainer.setVisibility(View.VISIBLE);
        descriptionWebView.loadDataWithBaseURL(null, this.product.getHTMLDescriptionFormatted(context, 0), "text/html", "UTF-8", null);
      } else {
        productDescriptionContainer.setVisibility(View.GONE);
      }
    } else {
      // In the inline layout the fade overlay is made fully opaque and the read-more label is
      // reset before the length check decides what to show.
      descriptionFadeView.setAlpha(1);
      readMoreTitle.setText(com.bumptech.glide.e_2.f(R.string.read_more));
      if (product.getDescriptionLength() != 0) {
        descriptionWebView.setVisibility(View.VISIBLE);
        descriptionWebView.loadDataWithBaseURL(null, product.getHTMLDescriptionFormatted(context, 0), "text/html", "UTF-8", null);

        // The three lines below compare the description length with the integer resource
        // webview_product_description_collapsed_char_limit. If the resource held 300, a
        // 301-character description would get the fade, the read-more label and the fixed
        // collapsed height. A 300-character one would get wrap_content height and no fade or
        // label.
        descriptionFadeView.setVisibility(product.getDescriptionLength() > getResources().getInteger(R.integer.webview_product_description_collapsed_char_limit) ? View.VISIBLE : View.GONE);
        readMoreTitle.setVisibility(product.getDescriptionLength() > getResources().getInteger(R.integer.webview_product_description_collapsed_char_limit) ? View.VISIBLE : View.GONE);
        descriptionWebView.getLayoutParams().height = product.getDescriptionLength() > getResources().getInteger(R.integer.webview_product_description_collapsed_char_limit) ? (int) getResources().getDimension(R.dimen.webview_product_description_collapsed_height) : ViewGroup.LayoutParams.WRAP_CONTENT;
        // The height was changed on the existing LayoutParams object, so a layout pass must be
        // requested for it to take effect.
        descriptionWebView.requestLayout();
      } else {
        descriptionWebView.setVisibility(View.GONE);
        descriptionFadeView.setVisibility(View.GONE);
        readMoreTitle.setVisibility(View.GONE);
      }
    }

    // The like icon and the toolbar favorite mark both follow wishlist membership for the product
    // id, read from the BadgeCounter.
    if (database.isInWishlist(product.getId())) {
      likeButton.setImageResource(SnackbarHelper.getLikedIcon());
      toolbarController.setFavorite(true);
    } else {
      likeButton.setImageResource(SnackbarHelper.getLikeIcon());
      toolbarController.setFavorite(false);
    }
  }

  @Override
  public final void loadFallbackProduct(Context context, Long ts, String url, String ean, String[] errors) {
    // The error text is the generic loading error when errors is null. Otherwise the messages are
    // joined with a comma and a newline, so {"a", "b"} becomes "a,\nb".
    CharSequence msg;

    if (errors == null) {
      msg = com.bumptech.glide.e_2.f(R.string.error_loading_data_text);
    } else {
      msg = TextUtils.join(",\n", errors);
    }

    errorMessage.setText(msg);
    // Content is hidden but keeps its space (INVISIBLE) while the error text is shown.
    scrollView.setVisibility(View.INVISIBLE);
    errorMessage.setVisibility(View.VISIBLE);
    // Duration -2 is Snackbar.LENGTH_INDEFINITE, so the snackbar stays until the retry action runs
    // or it is dismissed.
    Snackbar snackbar = SnackbarHelper.makeSnackbar(coordinatorLayout, com.bumptech.glide.e_2.f(R.string.snackbar_request_cannot_be_processed), -2);
    snackbar.setAction(com.bumptech.glide.e_2.f(R.string.snackbar_retry), new ProductShortcutClickListener(this, context, ts, url, ean, 1));
    // Kept in infoSnackbar so a0 can dismiss it.
    infoSnackbar = snackbar;
    snackbar.show();
  }

  @Override
  public final void U(Bundle savedInstanceState) {
    super.U(savedInstanceState);

    if (savedInstanceState != null) {
      timestamp = savedInstanceState.getLong("productId");
      lastQuery = savedInstanceState.getString("productUrl");
      lastTitle = savedInstanceState.getString("productEAN");
      product = savedInstanceState.getParcelable("loadedProduct");
      productSlug = savedInstanceState.getString("productImageUrl");
      productUrl = savedInstanceState.getString("productBrandStr");
      productTitle = savedInstanceState.getString("productName");
      productCode = savedInstanceState.getString("productFullTitle");
      priceRespectVat = savedInstanceState.getDouble("productPrice");
      originalPriceValue = savedInstanceState.getDouble("productOriginalPrice");
      sale = savedInstanceState.getBoolean("productIsManyPrices");
      variants = savedInstanceState.getParcelable("productAllVariants");
      recommendations = savedInstanceState.getParcelableArrayList("productVariants");
      sessionKey = savedInstanceState.getString("badgeProductLabelName");
      pageNumber = savedInstanceState.getInt("badgeProductLabelColor");
      imagesLoaded = savedInstanceState.getBoolean("badgeIsSale");
      discountValue = savedInstanceState.getDouble("badgeDiscountPercentage");
      priceChanged = savedInstanceState.getBoolean("supportSharedTransitionAnim");
      pendingPosition = savedInstanceState.getInt("openedItemAdapterPosition");
      // The two flags are saved as plain booleans by c0 and rewrapped here in AtomicBoolean.
      pendingTransition = new AtomicBoolean(savedInstanceState.getBoolean("isRecommendationProductWasOpened"));
      transitionHandled = new AtomicBoolean(savedInstanceState.getBoolean("postponedEnterTransitionStarted"));
      descriptionLoaded = false;
      descriptionExpanded = savedInstanceState.getBoolean("isDescriptionExpanded");
      viewTracked = savedInstanceState.getBoolean("isFirebaseAnalyticsViewItemSent");
    } else {
      Bundle bundle = x;
      // The arguments bundle is required when there is no saved state; without it the page has
      // nothing to load, so it fails fast.
      if (bundle == null) {
        throw new IllegalArgumentException("getArguments() == null");
      }
      timestamp = bundle.getLong("productId");
      lastQuery = x.getString("productUrl");
      lastTitle = x.getString("productEAN");
      product = x.getParcelable("loadedProduct");
      productSlug = x.getString("productImageUrl");
      productUrl = x.getString("productBrand");
      productTitle = x.getString("productName");
      productCode = x.getString("productFullTitle");
      priceRespectVat = x.getDouble("productPrice");
      originalPriceValue = x.getDouble("productOriginalPrice");
      sale = x.getBoolean("productIsManyPrices");
      variants = x.getParcelable("productAllVariants");
      recommendations = x.getParcelableArrayList("productVariants");
      sessionKey = x.getString("badgeProductLabelName");
      pageNumber = x.getInt("badgeProductLabelColor");
      imagesLoaded = x.getBoolean("badgeIsSale");
      discountValue = x.getDouble("badgeDiscountPercentage");
      // The arguments path reads only the summary fields. Position, transition, expansion and
      // analytics flags are not read here.
      priceChanged = x.getBoolean("supportSharedTransitionAnim");
    }
  }

  @Override
  public final View V(LayoutInflater inflater, ViewGroup container) {
    ((MainActivity) activityCallbacks).refreshNavigationState();

    View view = inflater.inflate(R.layout.fragment_productpage_17, container, false);
    // Each new view starts with a fresh false flag; this replaces the object restored in U.
    transitionHandled = new AtomicBoolean();

    // Wishlist and cart counts from the BadgeCounter are passed into the toolbar config as
    // marginTop and marginBottom and are reused for the activity badges at the end of this method.
    database = new BadgeCounter(inflater.getContext());
    LayoutConfig toolbarConfig = new LayoutConfig();
    toolbarConfig.headerView = (ViewGroup) view.findViewById(R.id.toolbar_container);
    toolbarConfig.topBarStyle = AppConfigHelper.getTopBarProductPage2();
    toolbarConfig.columnCount = 6;
    toolbarConfig.marginTop = database.getWishlistCount();
    toolbarConfig.marginBottom = database.getCartCount();
    toolbarConfig.leftPanel = this;
    toolbarConfig.rightPanel = new ActionHandler(this, 4, inflater);
    toolbarConfig.bannerConfig = new ActionCallback(7, this);
    toolbarController = new ToolbarController(toolbarConfig);

    // The page header is attached only when the config supplies one for product pages.
    if (AppConfigHelper.getProductPageHeader() != null) {
      NodeHolder nodeHolder = new NodeHolder(2);
      nodeHolder.primary = (ViewGroup) view.findViewById(R.id.page_header_container);
      nodeHolder.secondary = AppConfigHelper.getProductPageHeader();
      nodeHolder.target = PageType.PRODUCT;
      nodeHolder.owner = new BrandFilterHost(15, this);
      nodeHolder.extra = com.bumptech.glide.f_2.z().getHeaderStyleProductPageHeader();
      nodeHolder.attach();
    }

    // Base-class views are bound before the local lookups and styling below.
    super.bindViews(view);

    productTitleContainer = (LinearLayout) view.findViewById(R.id.product_title_container);
    productSubtitleContainer = (RelativeLayout) view.findViewById(R.id.product_subtitle_container);
    priceFromTitle = (TextView) view.findViewById(R.id.price_from_title);
    exclVatTitle = (TextView) view.findViewById(R.id.excl_vat_title);
    optionsRecyclerView = (RecyclerView) view.findViewById(R.id.product_options_recyclerview);
    addToCartContainer = (FrameLayout) view.findViewById(R.id.add_to_cart_container);
    extraItemsInStockInfo = (TextView) view.findViewById(R.id.extra_items_in_stock_info);
    buttonsContainer = (LinearLayout) view.findViewById(R.id.buttons_container);
    shareButton = (ImageButton) view.findViewById(R.id.share_icon);
    likeButton = (ImageButton) view.findViewById(R.id.like_icon);
    progressBarDimmedBackground = (LinearLayout) view.findViewById(R.id.progress_bar_dimmed_background);
    View descriptionContainer = view.findViewById(R.id.description_container);

    // Replace the placeholder with the description layout chosen by the config
    View descriptionNew = LayoutInflater.from(this.G()).inflate(AppConfigHelper.isFoldDescription2() ? R.layout.item_productpage_description_2 : R.layout.item_productpage_description_1, null, false);
    // The replacement takes the placeholder's id, layout params and child index, so later lookups
    // by R.id.description_container and the sibling order are unchanged.
    ViewGroup parent = (ViewGroup) descriptionContainer.getParent();
    int index = parent.indexOfChild(descriptionContainer);
    descriptionNew.setId(descriptionContainer.getId());
    descriptionNew.setLayoutParams(descriptionContainer.getLayoutParams());
    parent.removeView(descriptionContainer);
    parent.addView(descriptionNew, index);

    // Only the views of the chosen layout exist; the other group's fields stay null. For that
    // reason every later use is guarded by the same flag.
    if(AppConfigHelper.isFoldDescription2()) {
      productDescriptionContainer = (RelativeLayout) view.findViewById(R.id.product_description_container);
      productDescriptionTitle = (TextView) view.findViewById(R.id.product_description_title);
      productDescriptionNextIcon = (ImageButton) view.findViewById(R.id.product_description_next_icon);
    } else {
      readMoreTitle = (TextView) view.findViewById(R.id.read_more_title);
      descriptionFadeView = view.findViewById(R.id.description_web_view_fade);
    }

    descriptionWebView = (WebView) view.findViewById(R.id.description_web_view);

    super.applyTheme(inflater.getContext());
    if(AppConfigHelper.isFoldDescription2()) productDescriptionNextIcon.setImageResource(R.drawable.icon_triangular_right);
    likeButton.setImageResource(SnackbarHelper.getLikeIcon());
    shareButton.setImageResource(SnackbarHelper.getShareIcon());

    exclVatTitle.setVisibility(AppConfigHelper.isShowTextAtPrice2() ? View.VISIBLE : View.GONE);

    Context context = inflater.getContext();

    // Shared product binding in the base class runs after theming and before the local texts and
    // typefaces are set.
    super.bindProductData(context);

    priceFromTitle.setText(com.bumptech.glide.e_2.f(R.string.price_from));
    exclVatTitle.setText(com.bumptech.glide.e_2.f(R.string.ex_vat));
    if(AppConfigHelper.isFoldDescription2()) {
      productDescriptionTitle.setText(com.bumptech.glide.e_2.f(R.string.productdescription_title));
    } else {
      readMoreTitle.setText(com.bumptech.glide.e_2.f(R.string.read_more));
    }

    priceFromTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
    exclVatTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
    extraItemsInStockInfo.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
    if(AppConfigHelper.isFoldDescription2()) {
      productDescriptionTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
    } else {
      readMoreTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
    }

    // Top and bottom margins are set to activity_vertical_margin while left and right are kept.
    // The cast assumes the title sits in a RelativeLayout; any other parent would throw
    // ClassCastException.
    ViewGroup.LayoutParams lp = customerReviewsTitle.getLayoutParams();
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)lp;
    params.setMargins(params.leftMargin, (int) getResources().getDimension(R.dimen.activity_vertical_margin), params.rightMargin, (int) getResources().getDimension(R.dimen.activity_vertical_margin));

    customerReviewsTitle.setLayoutParams(params);

    ViewGroup.LayoutParams lp2 = specificationsTitle.getLayoutParams();
    RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams)lp2;
    params2.setMargins(params2.leftMargin, (int) getResources().getDimension(R.dimen.activity_vertical_margin), params2.rightMargin, (int) getResources().getDimension(R.dimen.activity_vertical_margin));

    specificationsTitle.setLayoutParams(params2);

    // Stable ids together with a null item animator keep option rows from animating when the
    // adapter rebinds them after each selection.
    optionsAdapter = new ProductOptionAdapter(host.i(), new ArrayList(), new ArrayList(), 1, this);
    optionsAdapter.setHasStableIds(true);
    optionsRecyclerView.setAdapter(optionsAdapter);
    optionsRecyclerView.setItemAnimator(null);
    ViewUtils.setLinearLayoutManager(1, optionsRecyclerView);
    optionsRecyclerView.addItemDecoration(new SpacingDecoration(context, DividerStyle.DIVIDER_3.color, DividerStyle.DIVIDER_3.spacing, DividerStyle.DIVIDER_3.spacing));

    // Placeholders exist only under the spinner-loader config. With LOADER_5, the option list is
    // first seeded with DefaultItemList entries so it has rows to show while loading.
    if (AppConfigHelper.hasSpinnerLoader()) {
      if(AppConfigHelper.getProductLoaderStyle() == LoaderStyle.LOADER_5) {
        optionsAdapter.setOptions(new DefaultItemList(0), new DefaultItemList(1));
      }
      titleLoaderShimmer = ProductImageAdapter.createPageTransformer(viewPager);
      productTitleShimmer = AppUtils.wrapView(productTitleContainer);
      subtitleShimmer = AppUtils.wrapView(productSubtitleContainer);
      optionsLoaderShimmer = ProductOptionAdapter.createSkeletonView(optionsRecyclerView);
      addToCartShimmer = AppUtils.wrapView(addToCartContainer);
      // Several handles wrap a container other than their name suggests: priceShimmer wraps
      // expressCheckoutContainer and buttonsShimmer wraps deliveryInfoContainer.
      // descriptionContainerShimmer wraps buttonsContainer, reviewsShimmer wraps
      // specificationsContainer and recommendationsShimmer wraps reviewsContainer.
      priceShimmer = AppUtils.wrapView(expressCheckoutContainer);
      extraItemsShimmer = AppUtils.wrapView(extraItemsInStockInfo);
      buttonsShimmer = AppUtils.wrapView(deliveryInfoContainer);
      descriptionContainerShimmer = AppUtils.wrapView(buttonsContainer);
      if(AppConfigHelper.isFoldDescription2()) {
        productDescriptionShimmer = AppUtils.wrapView(productDescriptionContainer);
      } else {
        descriptionWebShimmer = AppUtils.wrapWebView(descriptionWebView, R.layout.item_product_description_skeleton);
        readMoreShimmer = AppUtils.wrapView(readMoreTitle);
      }
      reviewsShimmer = AppUtils.wrapView(specificationsContainer);
      recommendationsShimmer = AppUtils.wrapView(reviewsContainer);
    }

    // Fast preview. When no full product is held yet, the summary values passed in the arguments
    // (titles, label, prices, one image, variants) are painted at once. Otherwise a held product
    // gets a full bind, treated as an EAN open when lastTitle is set.
    if (AppConfigHelper.hasSpinnerLoader() && AppConfigHelper.isEnableFastLoading2() && priceChanged && product == null) {
      setToolbarTitle(productTitle, productCode, productUrl);
      setProductLabel(sessionKey, pageNumber, imagesLoaded, discountValue);
      setBrandName(productUrl);
      setTitle(productCode);
      updatePrices(originalPriceValue, priceRespectVat, sale);
      // One image is built from productSlug, used for both the full image and the thumbnail, and
      // only when productSlug is non-empty.
      if (productSlug != null && !productSlug.isEmpty()) {
        setImages(new ArrayList<>(Collections.singletonList(new ProductImage(productSlug, productSlug))));
      }
      updateStockFromVariants(variants);
      if (recommendations != null) {
        updateStockFromList(recommendations);
      }
    } else {
      if (product != null) {
        trackProductView(G(), product, lastTitle != null);
      }
    }

    // Loading placeholders are started only while no product is held; a full bind above needs
    // none.
    if (AppConfigHelper.hasSpinnerLoader() && product == null) {
      showLoadingState();
    }

    // The three buttons share one listener class and are told apart by the trailing int; the like
    // button and the description toggle share another.
    addToCartButton.setOnClickListener(new SimpleProductAddToCartListener(this, context, 0));
    expressCheckoutButton.setOnClickListener(new SimpleProductAddToCartListener(this, context, 1));
    shareButton.setOnClickListener(new SimpleProductAddToCartListener(this, context, 2));
    likeButton.setOnClickListener(new SimpleProductControlsListener(this, 0));
    descriptionWebView.setWebViewClient(DescriptionWebView.createClient(context, new WebContentCallback(14, this)));
    SimpleProductControlsListener descriptionToggleListener = new SimpleProductControlsListener(this, 1);
    // The expand toggle is attached to whichever view the chosen description layout provides.
    if(AppConfigHelper.isFoldDescription2()) {
      productDescriptionContainer.setOnClickListener(descriptionToggleListener);
    } else {
      readMoreTitle.setOnClickListener(descriptionToggleListener);
    }
    // Badge counts sent to the activity are the same BadgeCounter values given to the toolbar
    // above.
    ActivityCallbacks callbacks = activityCallbacks;
    ((MainActivity) callbacks).updateBadgeCounts(database.getWishlistCount(), database.getCartCount());

    return view;
  }

  @Override
  public final void showErrorState() {
    if(progressBar != null && progressBar.getVisibility() != View.VISIBLE) {
      appBar.setVisibility(View.INVISIBLE);
      scrollView.setVisibility(View.INVISIBLE);
      errorMessage.setVisibility(View.GONE);
      progressBar.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public final void showOfflineState() {
    if(!AppConfigHelper.isEnableFastLoading2() || !priceChanged) {
      imageOverlayContainer.setVisibility(View.GONE);
    }
    recommendationsContainer.setVisibility(View.GONE);
    if(AppConfigHelper.isEnableFastLoading2() && priceChanged) {
      // LOADER_3 also covers the option list and the add-to-cart area.
      if(AppConfigHelper.getProductLoaderStyle() == LoaderStyle.LOADER_3) {
        // Start shimmer loaders
        if (!optionsLoaderShimmer.isShowing()) {
          optionsLoaderShimmer.show();
        }

        if(!addToCartShimmer.showing) {
          addToCartShimmer.show();
        }

        if (!priceShimmer.showing && AppConfigHelper.isShowExpressCheckout()) {
          priceShimmer.show();
        }

        if (!extraItemsShimmer.showing) {
          extraItemsShimmer.show();
        }

        if (!buttonsShimmer.showing) {
          buttonsShimmer.show();
        }

        if (!descriptionContainerShimmer.showing) {
          descriptionContainerShimmer.show();
        }

        if(AppConfigHelper.isFoldDescription2()) {
          if (!productDescriptionShimmer.showing) {
            productDescriptionShimmer.show();
          }
        } else {
          if (!descriptionWebShimmer.showing) {
            descriptionWebShimmer.show();
          }

          if (!readMoreShimmer.showing) {
            readMoreShimmer.show();
          }
        }

        if(!reviewsShimmer.showing) {
          reviewsShimmer.show();
        }

        if(!recommendationsShimmer.showing) {
          recommendationsShimmer.show();
        }
      } else if(AppConfigHelper.getProductLoaderStyle() == LoaderStyle.LOADER_4) {
        // LOADER_4 hides the option list instead of shimmering it and leaves add-to-cart
        // uncovered.
        optionsRecyclerView.setVisibility(View.GONE);

        if (!extraItemsShimmer.showing) {
          extraItemsShimmer.show();
        }

        if (!buttonsShimmer.showing) {
          buttonsShimmer.show();
        }

        if (!descriptionContainerShimmer.showing) {
          descriptionContainerShimmer.show();
        }

        if(AppConfigHelper.isFoldDescription2()) {
          if (!productDescriptionShimmer.showing) {
            productDescriptionShimmer.show();
          }
        } else {
          if (!descriptionWebShimmer.showing) {
            descriptionWebShimmer.show();
          }

          if (!readMoreShimmer.showing) {
            readMoreShimmer.show();
          }
        }

        if(!reviewsShimmer.showing) {
          reviewsShimmer.show();
        }

        if(!recommendationsShimmer.showing) {
          recommendationsShimmer.show();
        }
      } else if(AppConfigHelper.getProductLoaderStyle() == LoaderStyle.LOADER_5) {
        // LOADER_5 leaves the option list alone, since V seeded it with placeholder rows, and
        // leaves add-to-cart uncovered.
        if (!extraItemsShimmer.showing) {
          extraItemsShimmer.show();
        }

        if (!buttonsShimmer.showing) {
          buttonsShimmer.show();
        }

        if (!descriptionContainerShimmer.showing) {
          descriptionContainerShimmer.show();
        }

        if(AppConfigHelper.isFoldDescription2()) {
          if (!productDescriptionShimmer.showing) {
            productDescriptionShimmer.show();
          }
        } else {
          if (!descriptionWebShimmer.showing) {
            descriptionWebShimmer.show();
          }

          if (!readMoreShimmer.showing) {
            readMoreShimmer.show();
          }
        }

        if(!reviewsShimmer.showing) {
          reviewsShimmer.show();
        }

        if(!recommendationsShimmer.showing) {
          recommendationsShimmer.show();
        }
      }
    } else {
      // Start shimmer loaders
      if(!titleLoaderShimmer.isShowing()) {
        titleLoaderShimmer.show();
      }

      if (!productTitleShimmer.showing) {
        productTitleShimmer.show();
      }

      if (!subtitleShimmer.showing) {
        subtitleShimmer.show();
      }

      if (!optionsLoaderShimmer.isShowing()) {
        optionsLoaderShimmer.show();
      }

      if(!addToCartShimmer.showing) {
        addToCartShimmer.show();
      }

      // The express checkout area gets a placeholder only when the config shows express checkout
      // at all.
      if (!priceShimmer.showing && AppConfigHelper.isShowExpressCheckout()) {
        priceShimmer.show();
      }

      if (!extraItemsShimmer.showing) {
        extraItemsShimmer.show();
      }

      if (!buttonsShimmer.showing) {
        buttonsShimmer.show();
      }

      if (!descriptionContainerShimmer.showing) {
        descriptionContainerShimmer.show();
      }

      if(AppConfigHelper.isFoldDescription2()) {
        if (!productDescriptionShimmer.showing) {
          productDescriptionShimmer.show();
        }
      } else {
        if (!descriptionWebShimmer.showing) {
          descriptionWebShimmer.show();
        }

        if (!readMoreShimmer.showing) {
          readMoreShimmer.show();
        }
      }

      if(!reviewsShimmer.showing) {
        reviewsShimmer.show();
      }

      if(!recommendationsShimmer.showing) {
        recommendationsShimmer.show();
      }
    }

  }

  @Override
  public final void a0() {
    U = true;
    dismissDialog();
    if (productCall != null) {
      productCall.cancel();
    }
    if (customerCall != null) {
      customerCall.cancel();
    }
    if (checkoutCall != null) {
      checkoutCall.cancel();
    }
    if (snackbar != null) {
      snackbar.dismiss();
    }
    if (errorSnackbar != null) {
      errorSnackbar.dismiss();
    }
    if (infoSnackbar != null) {
      infoSnackbar.dismiss();
    }
  }

  @Override
  public final void b0() {
    U = true;
    if (product != null) {
      trackProductView(G(), product, lastTitle != null);
    } else {
      loadProduct(G(), timestamp, lastQuery, lastTitle);
    }
  }

  @Override
  public final void c0(Bundle bundle) {
    bundle.putLong("productId", timestamp);
    bundle.putString("productUrl", lastQuery);
    bundle.putString("productEAN", lastTitle);
    bundle.putParcelable("loadedProduct", product);
    bundle.putString("productImageUrl", productSlug);
    bundle.putString("productBrandStr", productUrl);
    bundle.putString("productName", productTitle);
    bundle.putString("productFullTitle", productCode);
    bundle.putDouble("productPrice", priceRespectVat);
    bundle.putDouble("productOriginalPrice", originalPriceValue);
    bundle.putBoolean("productIsManyPrices", sale);
    bundle.putParcelable("productAllVariants", variants);
    bundle.putParcelableArrayList("productVariants", recommendations);
    bundle.putString("badgeProductLabelName", sessionKey);
    bundle.putInt("badgeProductLabelColor", pageNumber);
    bundle.putBoolean("badgeIsSale", imagesLoaded);
    bundle.putDouble("badgeDiscountPercentage", discountValue);
    bundle.putBoolean("supportSharedTransitionAnim", priceChanged);
    bundle.putInt("openedItemAdapterPosition", pendingPosition);
    bundle.putBoolean("isRecommendationProductWasOpened", pendingTransition.get());
    bundle.putBoolean("postponedEnterTransitionStarted", transitionHandled.get());
    bundle.putBoolean("isDescriptionExpanded", descriptionExpanded);
    bundle.putBoolean("isFirebaseAnalyticsViewItemSent", viewTracked);
  }

  @Override
  public final void f0(Bundle savedInstanceState) {
    if (AppConfigHelper.hasSpinnerLoader() && AppConfigHelper.getProductTransitionAnimation() == AnimationStyle.ANIMATION_2
            && AppConfigHelper.isEnableFastLoading2() && priceChanged && !pendingTransition.get()) {
      setupTransitions();
      if (savedInstanceState == null) {
        j0();
      }
    } else if (AppConfigHelper.hasSpinnerLoader() && AppConfigHelper.getProductTransitionAnimation() == AnimationStyle.ANIMATION_2
            && AppConfigHelper.isEnableFastLoading2() && pendingTransition.get()) {
      if (AppConfigHelper.getRecommendationsMode() != RecommendationMode.NONE) {
        if (product != null && product.getRecommendations() != null && !product.getRecommendations().isEmpty()) {
          j0();
        }
      }
    } else if (AppConfigHelper.hasSpinnerLoader() && AppConfigHelper.isEnableFastLoading2() && priceChanged && savedInstanceState == null) {
      j0();
    }
  }

  @Override
  public final void onOptionsChanged(ProductVariant variant, String itemId, String sourceId, ArrayList optionIds, ArrayList selectedIds, ArrayList excludedIds, boolean longClick) {
    if (longClick) {
      return;
    }
    if (optionsAdapter.hasAllSelections()) {
      return;
    }
    ProductVariant mappedVariant = optionsAdapter.findVariantByIds(selectedIds);
    // A single variant image is used only when both the full and thumbnail URLs parse to a Uri. In
    // every other case the product's own image list is restored.
    if (mappedVariant != null) {
      if (mappedVariant.getImage() != null) {
        Uri imgUri = UrlUtils.parseUri(mappedVariant.getImage().getImg());
        if (imgUri != null) {
          Uri thumbUri = UrlUtils.parseUri(mappedVariant.getImage().getImgS());
          if (thumbUri != null) {
            setImages(new ArrayList<>(Collections.singletonList(new ProductImage(imgUri.toString(), thumbUri.toString()))));
          } else {
            setImages(product.getImages());
          }
        } else {
          setImages(product.getImages());
        }
      } else {
        setImages(product.getImages());
      }
    }
    setStockTitleVisible(false);
  }

  @Override
  public final void onVariantSelected(ProductVariant variant, boolean longClick) {
    if (variant == null) {
      updatePrices(0.0D, 0.0D, false);
      updateStockLabel(null);
      setDeliveryTimeFrameMessage(null, false);
      if (!longClick) {
        setImages(product.getImages());
      }
      BaseProductFragment.setNotifyMeState(addToCartButton, false);
      setExpressCheckoutVisible(false);
      setStockTitleVisible(false);
    } else {
      // Variant prices are shown without the "price from" prefix, because a single variant has one
      // price.
      updatePrices(variant.getOriginalPriceRespectVat(), variant.getPriceRespectVat(), false);

      // The low-stock line is tied to a variant only when allValuesSingle holds for the product;
      // otherwise it is cleared.
      if (AppUtils.allValuesSingle(product.getOptions(), product.getVariants())) {
        updateStockLabel(variant);
      } else {
        updateStockLabel(null);
      }

      setDeliveryTimeFrameMessage(product.getDeliveryTimeFrame(), variant.getInStock() > 0);
      if (!longClick) {
        if (variant.getImage() != null) {
          Uri imgUri = UrlUtils.parseUri(variant.getImage().getImg());
          if (imgUri != null) {
            Uri thumbUri = UrlUtils.parseUri(variant.getImage().getImgS());
            if (thumbUri != null) {
              setImages(new ArrayList<>(Collections.singletonList(new ProductImage(imgUri.toString(), thumbUri.toString()))));
            } else {
              setImages(product.getImages());
            }
          } else {
            setImages(product.getImages());
          }
        } else {
          setImages(product.getImages());
        }
      }
      // Stock decides the button. With inStock 0 and no backorder, the button enters notify-me
      // mode as the config allows. With inStock 3 it is add-to-cart with a quantity label. With
      // inStock 0 and backorder, it is add-to-cart with the backorder label.
      if (variant.getInStock() <= 0 && !variant.isBackorder()) {
        BaseProductFragment.setNotifyMeState(addToCartButton, AppConfigHelper.isBackInStockNotifications2());
        setExpressCheckoutVisible(false);
        if (AppConfigHelper.isBackInStockNotifications2()) {
          String label = com.bumptech.glide.e_2.f(R.string.not_in_stock);
          // The not-in-stock label is shown only when back-in-stock notifications are enabled,
          // matching the notify-me state set just above.
          setStockLabel(AppConfigHelper.getNotInStockColor(G()), label, true);
        } else {
          setStockTitleVisible(false);
        }
      } else if (variant.getInStock() > 0) {
        BaseProductFragment.setAddToCartState(addToCartButton);
        setExpressCheckoutVisible(AppConfigHelper.isShowExpressCheckout());
        setStockQuantity(variant.getInStock(), AppConfigHelper.getStockColor(G()), AppConfigHelper.isShowProductStock());
      } else if (variant.isBackorder()) {
        BaseProductFragment.setAddToCartState(addToCartButton);
        setExpressCheckoutVisible(AppConfigHelper.isShowExpressCheckout());
        String label = com.bumptech.glide.e_2.f(R.string.backorder);
        setStockLabel(AppConfigHelper.getBackorderColor(G()), label, AppConfigHelper.isShowProductStock());
      }
    }
  }

  /**
   * Offline, an indefinite retry snackbar is stored in the snackbar field so a0 can dismiss it,
   * and no request is made. Online, the dimmed overlay and progress bar are shown, and the request
   * by URL is stored in productCall and handed a ResponseHandler.
   */
  public final void fetchProduct(String apiUrl) {
    if (!ApptonizeApplication.instance.isNetworkConnected()) {
      Snackbar snackbar = SnackbarHelper.makeSnackbar(coordinatorLayout, com.bumptech.glide.e_2.f(R.string.snackbar_no_connection), -2);
      snackbar.setAction(com.bumptech.glide.e_2.f(R.string.snackbar_retry), new ViewClickListener(this, 24, apiUrl));
      this.snackbar = snackbar;
      snackbar.show();
    } else {
      if (progressBar != null && progressBar.getVisibility() != View.VISIBLE) {
        progressBarDimmedBackground.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
      }
      productCall = AppUtils.createApiService(0, false).getProductByUrl(apiUrl);
      productCall.c(new ResponseHandler(this, 15, apiUrl));
    }
  }

  /**
   * Only the stock layouts PRODUCT_STOCK_2, 3 and 5 show a low-stock line. A count of 1 uses the
   * singular text; 2 or 3 uses the formatted text with the count. Any other count, a null variant
   * or another layout hides the line, so 4 in stock shows nothing.
   */
  public final void updateStockLabel(ProductVariant variant) {
    switch (AppConfigHelper.getProductStockLayout()) {
      case PRODUCT_STOCK_2:
      case PRODUCT_STOCK_3:
      case PRODUCT_STOCK_5: {
        if (variant != null && variant.getInStock() == 1) {
          extraItemsInStockInfo.setText(com.bumptech.glide.e_2.f(R.string.only_1_item_in_stock));
          extraItemsInStockInfo.setVisibility(View.VISIBLE);
        } else if (variant != null && variant.getInStock() >= 2 && variant.getInStock() <= 3) {
          extraItemsInStockInfo.setText(String.format(com.bumptech.glide.e_2.f(R.string.only_items_in_stock_formatted), Integer.valueOf(variant.getInStock())));
          extraItemsInStockInfo.setVisibility(View.VISIBLE);
        } else {
          extraItemsInStockInfo.setVisibility(View.GONE);
        }
        break;
      }
      default: {
        extraItemsInStockInfo.setVisibility(View.GONE);
        break;
      }
    }
  }

  /**
   * The "price from" prefix is shown only when the product has several prices.
   */
  public final void updatePrices(double originalPrice, double price, boolean manyPrices) {
    setPrices(originalPrice, price);
    priceFromTitle.setVisibility(manyPrices ? View.VISIBLE : View.GONE);
  }

  @Override
  public final void onSelectionReset(String itemId, String sourceId, ArrayList optionIds, ArrayList selectedIds, ArrayList excludedIds) {
    updatePrices(product.getOriginalPriceRespectVat(), product.getPriceRespectVat(), product.isManyPrices());
    updateStockLabel(null);
    updateDeliveryMessage(product.getDeliveryTimeFrame(), product.getVariants());
    setImages(product.getImages());
    BaseProductFragment.updateButtonState(addToCartButton, product);
    setExpressCheckoutVisible(!AppUtils.allOutOfStock(product.getVariants(), true) && AppConfigHelper.isShowExpressCheckout());
    updateStockFromList(product.getVariants());
  }
}
