/*
 * Shows one product page style: U reads the product id, URL, EAN, list data and flags from the
 * saved state or the arguments, V inflates and wires the views, and trackProductView binds a
 * loaded product, while on fast loading the list data is shown first under skeleton placeholders.
 * The option adapter reports selection changes to onOptionsChanged, onVariantSelected and
 * onSelectionReset, which update prices, stock, images and the quantity controls. selectedQuantity
 * is the state shared by the minus and plus controls, the quantity message, getQuantity and the
 * saved state written by c0. a0 cancels pending calls and b0 either rebinds the held product or
 * requests it.
 */
package productpage;

import product.BaseProductFragment;
import app.ui.ActionCallback;
import app.ui.ResponseHandler;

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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.briritia.briritia.ApptonizeApplication;
import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.startup.AnimationStyle;
import app.briritia.briritia.app.model.gson.startup.GiftDisplayMode;
import app.briritia.briritia.app.model.gson.startup.LoaderStyle;
import app.briritia.briritia.app.model.gson.startup.RecommendationMode;
import app.briritia.briritia.app.widget.DescriptionWebView;

import app.data.AppUtils;

import callback.CallbackHolder;
import app.filter.FilterHost;
import app.layout.NodeHolder;
import handlers.ActionHandler;
import helpers.SnackbarHelper;
import f6.UrlUtils;

import catalog.Product;
import catalog.ProductImage;
import catalog.ProductVariant;

import app.core.AppConfigHelper;

import app.checkout.BadgeCounter;
import app.checkout.LayoutConfig;
import app.checkout.PageType;
import app.checkout.ToolbarController;

import fonts.FontUtils;
import fonts.FontWeight;

import com.google.android.material.snackbar.Snackbar;

import views.ViewUtils;

import decoration.DividerStyle;
import decoration.SpacingDecoration;

import app.ui.adapter.ViewClickListener;

import x3.CartLoader;

import app.productoption.ProductImageAdapter;
import app.productoption.ProductOptionAdapter;

import z3.ExtraLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Product page of layout PRODUCT_PAGE_9. Like the PRODUCT_PAGE_20 page it has quantity controls
 * (minus, quantity, plus) next to the options; the quantity is changed only through the buttons.
 * A message about the chosen quantity (order limits, stock) shows below the controls.
 * OptionalProductControlsListener and OptionalProductAddToCartListener handle its buttons,
 * WebViewSlideAnimation and ExpansionStateListener (action 4) its description.
 */
public class ProductPageFragment4 extends BaseProductFragment implements ProductPageView {

   /**
    * Passed as the second argument of getHTMLDescriptionFormatted in both description styles, so
    * both render the description the same way.
    */
   public static final int DEFAULT_OPTION_INDEX = 0;

   /**
    * Set by showQuantityWithoutVariant and by updateQuantityControls (the latter only once every
    * option has a selection), put back to 1 on each bind, on a null variant and on a selection
    * reset, and saved and restored under "selectedQuantity".
    */
   public int selectedQuantity = 1;
   /** True while the description expands; taps on the description are ignored meanwhile. */
   public boolean recommendationOpened = false;
   /**
    * Saved and restored under "isDescriptionExpanded"; trackProductView sets it back to false
    * whenever a product is bound.
    */
   public boolean descriptionExpanded = false;

   /**
    * These three containers are wrapped by titleLoader, subtitleLoader and controlsLoader when the
    * spinner loader is configured.
    */
   public FrameLayout controlsContainer;
   public LinearLayout titleContainer;
   public RelativeLayout subtitleContainer;
   public TextView priceFromTitle;
   public TextView exclVatTitle;
   public TextView minusButton;
   public TextView quantityValue;
   public TextView plusButton;
   public TextView quantityMessage;
   public LinearLayout addToCartContainer;
   public ImageButton shareButton;
   public ImageButton likeButton;
   public RecyclerView optionsRecyclerView;
   public ProductOptionAdapter optionsAdapter;
   /**
    * Only one set of description views is found in V: the container, title and next icon with fold
    * style 2, readMoreTitle and descriptionWebViewFade otherwise. descriptionWebView is found in
    * both styles.
    */
   public RelativeLayout productDescriptionContainer;
   public TextView productDescriptionTitle;
   public ImageButton productDescriptionNextIcon;
   public WebView descriptionWebView;
   public View descriptionWebViewFade;
   public TextView readMoreTitle;
   public LinearLayout progressBarBackground;

   /** Created in V only when AppConfigHelper.hasSpinnerLoader() is true. */
   public ExtraLoader headerLoader;
   /**
    * Built by AppUtils.wrapView in V only with the spinner loader. Each one's running flag is
    * checked before show or hide, so a loader is toggled only when its state actually changes.
    */
   public CartLoader titleLoader;
   public CartLoader subtitleLoader;
   public CartLoader controlsLoader;
   public CartLoader infoLoader;
   public CartLoader descriptionContainerLoader;
   public CartLoader descriptionWebViewLoader;
   public CartLoader readMoreLoader;
   public CartLoader specificationsLoader;
   public CartLoader reviewsLoader;

   /**
    * Delegates to the option adapter; onOptionsChanged calls it with the ids selected so far.
    */
   @Override
   public final ProductVariant findSelectedVariant(ArrayList ids) {
      return optionsAdapter.findVariantByIds(ids);
   }

   /**
    * The page is its own host fragment.
    */
   @Override
   public final androidx.fragment.app.u_2 getHostFragment() {
      return this;
   }

   /**
    * The value the minus and plus controls last settled on, not the number in the text view.
    */
   @Override
   public final int getQuantity() {
      return selectedQuantity;
   }

   /**
    * Fixed answers for this style: stock is always displayed and specifications are always
    * offered.
    */
   @Override
   public final boolean isStockDisplayed() {
      return true;
   }

   @Override
   public final boolean isSpecificationsAvailable() {
      return true;
   }

   @Override
   public final void showContent() {
      // Acts only when the progress bar exists and is not already gone, so repeated calls leave
      // the views as they are.
      if (progressBar != null && progressBar.getVisibility() != View.GONE) {
         progressBar.setVisibility(View.GONE);
         addToCartContainer.setVisibility(View.VISIBLE);
         appBar.setVisibility(View.VISIBLE);
         scrollView.setVisibility(View.VISIBLE);
      }
   }

   @Override
   public final void showErrorState() {
      // INVISIBLE keeps the app bar and scroll view in the layout while they are hidden; the
      // add-to-cart bar and the error text are removed entirely. Nothing changes while the
      // progress bar is already visible.
      if (progressBar != null && progressBar.getVisibility() != View.VISIBLE) {
         appBar.setVisibility(View.INVISIBLE);
         scrollView.setVisibility(View.INVISIBLE);
         addToCartContainer.setVisibility(View.GONE);
         errorMessage.setVisibility(View.GONE);
         progressBar.setVisibility(View.VISIBLE);
      }
   }

   /**
    * Hides each placeholder only while it runs. Only the description loaders of the configured
    * fold style exist.
    */
   @Override
   public final void showSuccessState() {
      if (headerLoader.isShowing()) {
         headerLoader.hide();
      }
      if (titleLoader.running) {
         titleLoader.hide();
      }
      if (subtitleLoader.running) {
         subtitleLoader.hide();
      }
      if (controlsLoader.running) {
         controlsLoader.hide();
      }
      if (infoLoader.running) {
         infoLoader.hide();
      }
      // This branch must match the one in V, because only the loaders of the configured fold style
      // are created there and the others stay null.
      if (AppConfigHelper.isFoldDescription2()) {
         if (descriptionContainerLoader.running) {
            descriptionContainerLoader.hide();
         }
      } else {
         if (descriptionWebViewLoader.running) {
            descriptionWebViewLoader.hide();
         }
         if (readMoreLoader.running) {
            readMoreLoader.hide();
         }
      }
      if (specificationsLoader.running) {
         specificationsLoader.hide();
      }
      if (reviewsLoader.running) {
         reviewsLoader.hide();
      }
      // Brings back the two views that showOfflineState may have hidden; recommendationsContainer
      // is not shown again here.
      imageOverlayContainer.setVisibility(View.VISIBLE);
      addToCartContainer.setVisibility(View.VISIBLE);
   }

   /**
    * Shows skeleton placeholders. With fast loading from a list, the header, title and subtitle
    * already hold list data, so only the sections below them get placeholders and the image
    * overlay stays visible. LOADER_4 hides the options list instead of covering it.
    */
   @Override
   public final void showOfflineState() {
      // priceChanged holds the "supportSharedTransitionAnim" flag. For example, with fast loading
      // on and the page opened after ProductCardBuilder.setAnimated, preview is true and the image
      // overlay stays visible.
      boolean preview = AppConfigHelper.isEnableFastLoading2() && priceChanged;
      if (!preview) {
         imageOverlayContainer.setVisibility(View.GONE);
      }
      // Both paths hide recommendations and the add-to-cart bar before any placeholder is shown.
      recommendationsContainer.setVisibility(View.GONE);
      addToCartContainer.setVisibility(View.GONE);

      if (preview) {
         LoaderStyle loaderStyle = AppConfigHelper.getProductLoaderStyle();
         // In preview, loader styles other than LOADER_3, LOADER_4 and LOADER_5 stop here, so no
         // section gets a placeholder.
         if (loaderStyle != LoaderStyle.LOADER_3 && loaderStyle != LoaderStyle.LOADER_4 && loaderStyle != LoaderStyle.LOADER_5) {
            return;
         }
         if (loaderStyle == LoaderStyle.LOADER_4) {
            optionsRecyclerView.setVisibility(View.GONE);
         }
      } else {
         // Without preview, the header, title, subtitle and quantity controls are covered as well,
         // since they hold no data yet.
         if (!headerLoader.isShowing()) {
            headerLoader.show();
         }
         if (!titleLoader.running) {
            titleLoader.show();
         }
         if (!subtitleLoader.running) {
            subtitleLoader.show();
         }
         if (!controlsLoader.running) {
            controlsLoader.show();
         }
      }
      // Reached by every non-preview call and by previews with LOADER_3, LOADER_4 or LOADER_5.
      if (!infoLoader.running) {
         infoLoader.show();
      }
      if (AppConfigHelper.isFoldDescription2()) {
         if (!descriptionContainerLoader.running) {
            descriptionContainerLoader.show();
         }
      } else {
         if (!descriptionWebViewLoader.running) {
            descriptionWebViewLoader.show();
         }
         if (!readMoreLoader.running) {
            readMoreLoader.show();
         }
      }
      if (!specificationsLoader.running) {
         specificationsLoader.show();
      }
      if (!reviewsLoader.running) {
         reviewsLoader.show();
      }
   }

   @Override
   public final void trackProductView(Context context, Product loadedProduct, boolean hasEan) {
      // The base class runs first; the steps below then fill the header, prices, delivery, images,
      // buttons, stock, ratings, recommendations and specifications from the same product.
      super.trackProductView(context, loadedProduct, hasEan);
      setToolbarTitle(loadedProduct.getName(), loadedProduct.getFullTitle(), loadedProduct.getBrand());
      // This layout marks every discount as a sale.
      bindProductLabel(loadedProduct, 0.0);
      setBrandName(loadedProduct.getBrand());
      setTitle(loadedProduct.getFullTitle());
      setPrices(loadedProduct.getOriginalPriceRespectVat(), loadedProduct.getPriceRespectVat(), loadedProduct.isManyPrices());
      updateDeliveryMessage(loadedProduct.getDeliveryTimeFrame(), loadedProduct.getVariants());
      setImages(loadedProduct.getImages());
      BaseProductFragment.updateButtonState(addToCartButton, loadedProduct);
      // Express checkout is hidden when AppUtils.allOutOfStock reports the product's variants as
      // out of stock, or when it is switched off in the configuration.
      setExpressCheckoutVisible(!AppUtils.allOutOfStock(loadedProduct.getVariants(), true) && AppConfigHelper.isShowExpressCheckout());
      updateStockFromList(loadedProduct.getVariants());
      loadImage(loadedProduct.getExtraData());
      setRatingAndReviewCount(loadedProduct.getAverageRating(), loadedProduct.getNumberOfReviews());
      setRecommendations(loadedProduct.getBrand(), loadedProduct.getRecommendations());
      setSpecificationsVisible(loadedProduct.getSpecifications());
      // Options are bound only when both options and variants are non-empty; in every other case
      // the adapter is cleared and the list removed.
      if (loadedProduct.getOptions() != null && !loadedProduct.getOptions().isEmpty() && loadedProduct.getVariants() != null
              && !loadedProduct.getVariants().isEmpty()) {
         optionsAdapter.setOptions(loadedProduct.getOptions(), loadedProduct.getVariants());
         // A product opened by EAN preselects the options of the matching variant
         ArrayList eanSelection = hasEan ? AppUtils.findOptionIdsByEan(lastTitle, loadedProduct.getVariants()) : null;
         // Only the HIDE gift mode can remove the list, and only when AppUtils.allValuesSingle
         // holds for these options and variants.
         boolean hideSingleChoice = AppUtils.allValuesSingle(loadedProduct.getOptions(), loadedProduct.getVariants())
                 && AppConfigHelper.getGiftDisplayMode() == GiftDisplayMode.HIDE;
         // An EAN match takes priority over the single-value preselection below.
         if (eanSelection != null) {
            optionsRecyclerView.setVisibility(hideSingleChoice ? View.GONE : View.VISIBLE);
            optionsAdapter.setSelectedIds(eanSelection);
         } else if (AppUtils.hasSingleValueOption(loadedProduct.getOptions(), loadedProduct.getVariants())
                 && (AppConfigHelper.getGiftDisplayMode() == GiftDisplayMode.HIDE || AppConfigHelper.getGiftDisplayMode() == GiftDisplayMode.PREVIEW)) {
            // In PREVIEW mode hideSingleChoice is always false, so the list stays visible with its
            // single values already selected; in HIDE mode it is removed when every option has a
            // single value.
            optionsRecyclerView.setVisibility(hideSingleChoice ? View.GONE : View.VISIBLE);
            optionsAdapter.setSelectedIds(AppUtils.collectSingleOptionIds(loadedProduct.getOptions(), loadedProduct.getVariants()));
         } else {
            optionsRecyclerView.setVisibility(View.VISIBLE);
         }
      } else {
         optionsAdapter.setOptions(null, null);
         optionsRecyclerView.setVisibility(View.GONE);
      }
      // Each bound product starts at quantity 1.
      selectedQuantity = 1;
      // Redraws the controls for the reset quantity against the newly bound options.
      refreshQuantityControls();
      // A newly bound product starts with its description collapsed, whatever the previous
      // product's state was.
      recommendationOpened = false;
      descriptionExpanded = false;
      // In fold style 2 the collapsed state is the icon at rotation 0 with the WebView gone; the
      // container appears only when the description is not empty.
      if (AppConfigHelper.isFoldDescription2()) {
         productDescriptionNextIcon.setRotation(0.0f);
         descriptionWebView.setVisibility(View.GONE);
         if (loadedProduct.getDescriptionLength() != 0) {
            productDescriptionContainer.setVisibility(View.VISIBLE);
            // The HTML is loaded with a null base URL, so it has no page address of its own.
            descriptionWebView.loadDataWithBaseURL(null, loadedProduct.getHTMLDescriptionFormatted(context, DEFAULT_OPTION_INDEX), "text/html", "UTF-8", null);
         } else {
            productDescriptionContainer.setVisibility(View.GONE);
         }
      } else {
         // Resets the fade and the toggle text that an earlier expansion of the previous product
         // may have changed.
         descriptionWebViewFade.setAlpha(1.0f);
         readMoreTitle.setText(com.bumptech.glide.e_2.f(R.string.read_more));
         if (loadedProduct.getDescriptionLength() != 0) {
            descriptionWebView.setVisibility(View.VISIBLE);
            descriptionWebView.loadDataWithBaseURL(null, loadedProduct.getHTMLDescriptionFormatted(context, DEFAULT_OPTION_INDEX), "text/html", "UTF-8", null);
            // Long descriptions start collapsed with a fade and a "read more" toggle
            boolean isLongDescription = loadedProduct.getDescriptionLength() > L().getInteger(R.integer.webview_product_description_collapsed_char_limit);
            descriptionWebViewFade.setVisibility(isLongDescription ? View.VISIBLE : View.GONE);
            readMoreTitle.setVisibility(isLongDescription ? View.VISIBLE : View.GONE);
            // For example, a description longer than the configured char limit gets the fixed
            // collapsed height plus the fade and the toggle; a shorter one wraps its content with
            // neither.
            descriptionWebView.getLayoutParams().height = isLongDescription
                    ? (int) L().getDimension(R.dimen.webview_product_description_collapsed_height)
                    : ViewGroup.LayoutParams.WRAP_CONTENT;
            // The height is changed on the existing layout params object, so a new layout pass has
            // to be requested for it to apply.
            descriptionWebView.requestLayout();
         } else {
            descriptionWebView.setVisibility(View.GONE);
            descriptionWebViewFade.setVisibility(View.GONE);
            readMoreTitle.setVisibility(View.GONE);
         }
      }
      // The like icon and the toolbar's liked state both follow the wishlist.
      boolean liked = database.isInWishlist(loadedProduct.getId());
      likeButton.setImageResource(liked ? SnackbarHelper.getLikedIcon() : SnackbarHelper.getUnlikedIcon());
      toolbarController.setLiked(liked);
   }

   /**
    * Null messages fall back to the generic error text, otherwise they are joined one per line.
    * The retry action gets the same id, URL and EAN.
    */
   @Override
   public final void loadFallbackProduct(Context context, Long productId, String productUrl, String ean, String[] errorMessages) {
      errorMessage.setText(errorMessages == null ? com.bumptech.glide.e_2.f(R.string.error_loading_data_text) : TextUtils.join(",\n", errorMessages));
      scrollView.setVisibility(View.INVISIBLE);
      addToCartContainer.setVisibility(View.GONE);
      errorMessage.setVisibility(View.VISIBLE);
      // The -2 passed here is the value of Snackbar.LENGTH_INDEFINITE, so the retry bar stays
      // until it is dismissed or used.
      Snackbar retrySnackbar = SnackbarHelper.makeSnackbar(coordinatorLayout, com.bumptech.glide.e_2.f(R.string.snackbar_request_cannot_be_processed), -2);
      retrySnackbar.setAction(com.bumptech.glide.e_2.f(R.string.snackbar_retry), new ProductShortcutClickListener(this, context, productId, productUrl, ean, 6));
      // Kept in infoSnackbar so that a0 can dismiss it.
      infoSnackbar = retrySnackbar;
      retrySnackbar.show();
   }

   /**
    * Reads the saved state first and falls back to the arguments; without either it throws. The
    * transition flags, quantity and description state come only from the saved state.
    */
   @Override
   public final void U(Bundle state) {
      super.U(state);
      Bundle bundle = state != null ? state : x;
      if (bundle == null) {
         throw new IllegalArgumentException("getArguments() == null");
      }
      // The keys map to differently named fields: the product id goes to timestamp, the URL to
      // lastQuery and the EAN to lastTitle. b0 passes these three to loadProduct, and
      // trackProductView is told hasEan when lastTitle is not null.
      timestamp = bundle.getLong("productId");
      lastQuery = bundle.getString("productUrl");
      lastTitle = bundle.getString("productEAN");
      product = bundle.getParcelable("loadedProduct");
      productSlug = bundle.getString("productImageUrl");
      // The brand key depends on the source: c0 saves it as "productBrandStr", while
      // ProductCardBuilder.setBrand writes "productBrand".
      productUrl = bundle.getString(state != null ? "productBrandStr" : "productBrand");
      productTitle = bundle.getString("productName");
      productCode = bundle.getString("productFullTitle");
      // Missing keys read as 0, 0.0, false or null, so a page built without a price shows 0 until
      // the product is loaded.
      priceRespectVat = bundle.getDouble("productPrice");
      originalPriceValue = bundle.getDouble("productOriginalPrice");
      sale = bundle.getBoolean("productIsManyPrices");
      variants = bundle.getParcelable("productAllVariants");
      recommendations = bundle.getParcelableArrayList("productVariants");
      sessionKey = bundle.getString("badgeProductLabelName");
      pageNumber = bundle.getInt("badgeProductLabelColor");
      imagesLoaded = bundle.getBoolean("badgeIsSale");
      discountValue = bundle.getDouble("badgeDiscountPercentage");
      // The transition flag set by ProductCardBuilder.setAnimated; it gates the fast-loading
      // preview in V, in showOfflineState and in f0.
      priceChanged = bundle.getBoolean("supportSharedTransitionAnim");
      // On first creation this block is skipped, so selectedQuantity keeps its initial 1 and
      // descriptionExpanded stays false.
      if (state != null) {
         pendingPosition = state.getInt("openedItemAdapterPosition");
         pendingTransition = new AtomicBoolean(state.getBoolean("isRecommendationProductWasOpened"));
         transitionHandled = new AtomicBoolean(state.getBoolean("postponedEnterTransitionStarted"));
         selectedQuantity = state.getInt("selectedQuantity");
         // Unlike descriptionExpanded, recommendationOpened is never restored and always starts
         // false.
         recommendationOpened = false;
         descriptionExpanded = state.getBoolean("isDescriptionExpanded");
         viewTracked = state.getBoolean("isFirebaseAnalyticsViewItemSent");
      }
   }

   @Override
   public final View V(LayoutInflater inflater, ViewGroup container) {
      ((MainActivity) activityCallbacks).refreshNavigationState();

      // The view is not attached to the container here; the caller adds it.
      View fragmentView = inflater.inflate(R.layout.fragment_productpage_9, container, false);

      // Each view creation replaces the flag with a new one that starts as false.
      transitionHandled = new AtomicBoolean();
      // Its wishlist and cart counts feed the top bar config and, at the end of V, the activity's
      // badge counts; trackProductView asks it for the wishlist state.
      database = new BadgeCounter(inflater.getContext());
      LayoutConfig layoutConfig = new LayoutConfig();
      layoutConfig.headerView = (ViewGroup) fragmentView.findViewById(R.id.toolbar_container);
      layoutConfig.topBarStyle = AppConfigHelper.getTopBarProductPage2();
      layoutConfig.columnCount = 6;
      layoutConfig.marginTop = database.getWishlistCount();
      layoutConfig.marginBottom = database.getCartCount();
      layoutConfig.leftPanel = this;
      layoutConfig.rightPanel = new ActionHandler(this, 9, inflater);
      // The top bar's like button: MenuClickListener takes any type outside 7 to 11 as this page.
      layoutConfig.bannerConfig = new ActionCallback(12, this);
      toolbarController = new ToolbarController(layoutConfig);
      // The page header is attached only when a product page header is configured.
      if (AppConfigHelper.getProductPageHeader() != null) {
         NodeHolder headerHolder = new NodeHolder(2);
         headerHolder.primary = (ViewGroup) fragmentView.findViewById(R.id.page_header_container);
         headerHolder.secondary = AppConfigHelper.getProductPageHeader();
         headerHolder.target = PageType.PRODUCT;
         headerHolder.owner = new FilterHost(16, this);
         headerHolder.extra = com.bumptech.glide.f_2.z().getHeaderStyleProductPageHeader();
         headerHolder.attach();
      }

      super.bindViews(fragmentView);

      controlsContainer = (FrameLayout) fragmentView.findViewById(R.id.controls_container);
      titleContainer = (LinearLayout) fragmentView.findViewById(R.id.product_title_container);
      subtitleContainer = (RelativeLayout) fragmentView.findViewById(R.id.product_subtitle_container);
      quantityMessage = (TextView) fragmentView.findViewById(R.id.quantity_error_title);
      minusButton = (TextView) fragmentView.findViewById(R.id.minus_icon);
      quantityValue = (TextView) fragmentView.findViewById(R.id.quantity_value);
      plusButton = (TextView) fragmentView.findViewById(R.id.plus_icon);
      shareButton = (ImageButton) fragmentView.findViewById(R.id.share_icon);
      likeButton = (ImageButton) fragmentView.findViewById(R.id.like_icon);
      priceFromTitle = (TextView) fragmentView.findViewById(R.id.price_from_title);
      exclVatTitle = (TextView) fragmentView.findViewById(R.id.excl_vat_title);
      optionsRecyclerView = (RecyclerView) fragmentView.findViewById(R.id.product_options_recyclerview);
      addToCartContainer = (LinearLayout) fragmentView.findViewById(R.id.add_to_cart_container);
      progressBarBackground = (LinearLayout) fragmentView.findViewById(R.id.progress_bar_dimmed_background);

      // The placeholder is replaced by the description layout of the configured fold style. The
      // replacement takes over the placeholder's id, layout params and child index; its children
      // exist only after the swap.
      View placeholder = fragmentView.findViewById(R.id.description_container);
      View descriptionView = LayoutInflater.from(G()).inflate(AppConfigHelper.isFoldDescription2()
              ? R.layout.item_productpage_description_2 : R.layout.item_productpage_description_1, null, false);
      ViewGroup parent = (ViewGroup) placeholder.getParent();
      int index = parent.indexOfChild(placeholder);
      descriptionView.setId(placeholder.getId());
      descriptionView.setLayoutParams(placeholder.getLayoutParams());
      parent.removeView(placeholder);
      parent.addView(descriptionView, index);
      if (AppConfigHelper.isFoldDescription2()) {
         productDescriptionContainer = (RelativeLayout) fragmentView.findViewById(R.id.product_description_container);
         productDescriptionTitle = (TextView) fragmentView.findViewById(R.id.product_description_title);
         productDescriptionNextIcon = (ImageButton) fragmentView.findViewById(R.id.product_description_next_icon);
      } else {
         readMoreTitle = (TextView) fragmentView.findViewById(R.id.read_more_title);
         descriptionWebViewFade = fragmentView.findViewById(R.id.description_web_view_fade);
      }
      // Found after the swap in both styles, because the WebView belongs to the inflated
      // description layout.
      descriptionWebView = (WebView) fragmentView.findViewById(R.id.description_web_view);

      Context context = inflater.getContext();
      super.applyTheme(context);
      addToCartContainer.setBackgroundColor(AppConfigHelper.getBackgroundColor(context));
      if (AppConfigHelper.isFoldDescription2()) {
         productDescriptionNextIcon.setImageResource(R.drawable.icon_triangular_right);
      }
      likeButton.setImageResource(SnackbarHelper.getUnlikedIcon());
      shareButton.setImageResource(SnackbarHelper.getShareIcon());
      exclVatTitle.setVisibility(AppConfigHelper.isShowTextAtPrice2() ? View.VISIBLE : View.GONE);

      super.bindProductData(context);

      priceFromTitle.setText(com.bumptech.glide.e_2.f(R.string.price_from));
      exclVatTitle.setText(com.bumptech.glide.e_2.f(R.string.ex_vat));
      if (AppConfigHelper.isFoldDescription2()) {
         productDescriptionTitle.setText(com.bumptech.glide.e_2.f(R.string.productdescription_title));
         productDescriptionTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
      } else {
         readMoreTitle.setText(com.bumptech.glide.e_2.f(R.string.read_more));
         readMoreTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
      }
      quantityMessage.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
      priceFromTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
      exclVatTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
      quantityValue.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

      optionsAdapter = new ProductOptionAdapter(host.i(), new ArrayList(), new ArrayList(), 1, this);
      // Stable ids are set before the adapter is attached, because RecyclerView rejects that
      // change once observers are registered.
      optionsAdapter.setHasStableIds(true);
      optionsRecyclerView.setAdapter(optionsAdapter);
      // Without an item animator, rebinding the options after a selection does not run change
      // animations.
      optionsRecyclerView.setItemAnimator(null);
      ViewUtils.setupRecyclerView(1, optionsRecyclerView);
      DividerStyle dividerStyle = DividerStyle.DIVIDER_3;
      optionsRecyclerView.addItemDecoration(new SpacingDecoration(context, dividerStyle.color, dividerStyle.size, dividerStyle.size));

      // The placeholder loaders exist only with the spinner loader. LOADER_5 seeds the option
      // adapter before any product arrives.
      if (AppConfigHelper.hasSpinnerLoader()) {
         if (AppConfigHelper.getProductLoaderStyle() == LoaderStyle.LOADER_5) {
            optionsAdapter.setOptions(new DefaultOptionList(0), new DefaultOptionList(1));
         }
         headerLoader = ProductImageAdapter.createPageTransformer(viewPager);
         titleLoader = AppUtils.wrapView(titleContainer);
         subtitleLoader = AppUtils.wrapView(subtitleContainer);
         controlsLoader = AppUtils.wrapView(controlsContainer);
         infoLoader = AppUtils.wrapView(deliveryInfoContainer);
         if (AppConfigHelper.isFoldDescription2()) {
            descriptionContainerLoader = AppUtils.wrapView(productDescriptionContainer);
         } else {
            descriptionWebViewLoader = AppUtils.wrapWebView(descriptionWebView, R.layout.item_product_description_skeleton);
            readMoreLoader = AppUtils.wrapView(readMoreTitle);
         }
         specificationsLoader = AppUtils.wrapView(specificationsContainer);
         reviewsLoader = AppUtils.wrapView(reviewsContainer);
      }

      // With fast loading the data passed from the list is shown before the product is loaded
      if (AppConfigHelper.hasSpinnerLoader() && AppConfigHelper.isEnableFastLoading2() && priceChanged && product == null) {
         // By U's key mapping, productTitle holds the name, productCode the full title and
         // productUrl the brand passed from the list.
         setToolbarTitle(productTitle, productCode, productUrl);
         // sessionKey, pageNumber, imagesLoaded and discountValue hold the label name, label
         // colour, sale flag and discount percentage from the badge keys.
         setProductLabel(sessionKey, pageNumber, imagesLoaded, discountValue);
         setBrandName(productUrl);
         setTitle(productCode);
         setPrices(originalPriceValue, priceRespectVat, sale);
         if (productSlug != null && !productSlug.isEmpty()) {
            // The list's single image URL serves as both the full image and the thumbnail.
            setImages(new ArrayList<>(Collections.singletonList(new ProductImage(productSlug, productSlug))));
         }
         updateStockFromVariants(variants);
         if (recommendations != null) {
            updateStockFromList(recommendations);
         }
      } else if (product != null) {
         // A product from the saved state or the arguments is bound at once, with no request.
         trackProductView(G(), product, lastTitle != null);
      }

      // Whenever no product is held yet, the loading state follows, after any preview binding
      // above.
      if (AppConfigHelper.hasSpinnerLoader() && product == null) {
         showLoadingState();
      }

      // Runs after any binding so that the controls show selectedQuantity; while product is null
      // the variant path is taken.
      refreshQuantityControls();

      minusButton.setOnClickListener(new OptionalProductControlsListener(this, 0));
      plusButton.setOnClickListener(new OptionalProductControlsListener(this, 1));
      likeButton.setOnClickListener(new OptionalProductControlsListener(this, 2));
      addToCartButton.setOnClickListener(new OptionalProductAddToCartListener(this, context, 0));
      expressCheckoutButton.setOnClickListener(new OptionalProductAddToCartListener(this, context, 1));
      shareButton.setOnClickListener(new OptionalProductAddToCartListener(this, context, 2));
      descriptionWebView.setWebViewClient(DescriptionWebView.createWebViewClient(context, new CallbackHolder(15, this)));
      // One listener with code 3 handles the description toggle, attached to whichever view the
      // configured fold style created.
      OptionalProductControlsListener descriptionClickListener = new OptionalProductControlsListener(this, 3);
      if (AppConfigHelper.isFoldDescription2()) {
         productDescriptionContainer.setOnClickListener(descriptionClickListener);
      } else {
         readMoreTitle.setOnClickListener(descriptionClickListener);
      }
      ((MainActivity) activityCallbacks).updateBadgeCounts(database.getWishlistCount(), database.getCartCount());
      return fragmentView;
   }

   /**
    * Cancels the product, customer and checkout calls so no response arrives afterwards, then
    * dismisses the snackbars.
    */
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
      // snackbar and infoSnackbar are the ones assigned in this class, in showNoConnectionOrFetch
      // and loadFallbackProduct.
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
      // A held product is bound again without a request; otherwise it is loaded by the id, URL and
      // EAN read in U.
      if (product != null) {
         trackProductView(G(), product, lastTitle != null);
      } else {
         loadProduct(G(), timestamp, lastQuery, lastTitle);
      }
   }

   /**
    * Writes the state that U reads back under the same keys.
    */
   @Override
   public final void c0(Bundle outState) {
      outState.putLong("productId", timestamp);
      outState.putString("productUrl", lastQuery);
      outState.putString("productEAN", lastTitle);
      outState.putParcelable("loadedProduct", product);
      outState.putString("productImageUrl", productSlug);
      // The brand goes under "productBrandStr", the key that U reads only from a saved state.
      outState.putString("productBrandStr", productUrl);
      outState.putString("productName", productTitle);
      outState.putString("productFullTitle", productCode);
      outState.putDouble("productPrice", priceRespectVat);
      outState.putDouble("productOriginalPrice", originalPriceValue);
      outState.putBoolean("productIsManyPrices", sale);
      outState.putParcelable("productAllVariants", variants);
      outState.putParcelableArrayList("productVariants", recommendations);
      outState.putString("badgeProductLabelName", sessionKey);
      outState.putInt("badgeProductLabelColor", pageNumber);
      outState.putBoolean("badgeIsSale", imagesLoaded);
      outState.putDouble("badgeDiscountPercentage", discountValue);
      outState.putBoolean("supportSharedTransitionAnim", priceChanged);
      outState.putInt("openedItemAdapterPosition", pendingPosition);
      outState.putBoolean("isRecommendationProductWasOpened", pendingTransition.get());
      outState.putBoolean("postponedEnterTransitionStarted", transitionHandled.get());
      // recommendationOpened is not written, which matches U resetting it to false.
      outState.putInt("selectedQuantity", selectedQuantity);
      outState.putBoolean("isDescriptionExpanded", descriptionExpanded);
      outState.putBoolean("isFirebaseAnalyticsViewItemSent", viewTracked);
   }

   /**
    * Postpones the enter transition as the sibling pages do: on a fast-loading shared-element
    * open (only on first creation), or on the way back from a recommendation when the product
    * has recommendations.
    */
   @Override
   public final void f0(Bundle state) {
      if (AppConfigHelper.hasSpinnerLoader() && AppConfigHelper.getProductAnimationStyle() == AnimationStyle.ANIMATION_2
              && AppConfigHelper.isEnableFastLoading2() && priceChanged && !pendingTransition.get()) {
         setupTransitions();
         if (state == null) {
            j0();
         }
      } else if (AppConfigHelper.hasSpinnerLoader() && AppConfigHelper.getProductAnimationStyle() == AnimationStyle.ANIMATION_2
              && AppConfigHelper.isEnableFastLoading2() && pendingTransition.get()) {
         // The return from a recommendation postpones only when recommendations are enabled and
         // the loaded product actually has some.
         if (AppConfigHelper.getRecommendationMode() != RecommendationMode.NONE
                 && product != null && product.getRecommendations() != null && !product.getRecommendations().isEmpty()) {
            j0();
         }
      } else if (AppConfigHelper.hasSpinnerLoader() && AppConfigHelper.isEnableFastLoading2() && priceChanged && state == null) {
         // The last case needs no animation style: a fast-loading shared-element open on first
         // creation only.
         j0();
      }
   }

   /**
    * Ignores explicit clicks and complete selections, since those reach onVariantSelected. A
    * partial selection only swaps the image.
    */
   @Override
   public final void onOptionsChanged(ProductVariant variant, String oldVariantId, String newVariantId,
                                      ArrayList oldIds, ArrayList selectedIds, ArrayList availableIds, boolean clicked) {
      if (clicked || optionsAdapter.hasAllSelections()) {
         return;
      }
      ProductVariant selectedVariant = findSelectedVariant(selectedIds);
      if (selectedVariant != null) {
         showVariantImages(selectedVariant);
      }
      // The stock line is hidden while the selection is still partial.
      setStockTitleVisible(false);
   }

   /**
    * A null variant resets prices to 0, clears delivery, turns notify-me off, hides express
    * checkout and stock, and sets the quantity back to 1. A preselected variant leaves the current
    * images alone.
    */
   @Override
   public final void onVariantSelected(ProductVariant variant, boolean isPreselected) {
      if (variant != null) {
         // isSale is false, so the "price from" title is hidden for a single variant's price.
         setPrices(variant.getOriginalPriceRespectVat(), variant.getPriceRespectVat(), false);
         setDeliveryTimeFrameMessage(product.getDeliveryTimeFrame(), variant.getInStock() > 0);
         if (!isPreselected) {
            showVariantImages(variant);
         }
         // For example: stock 0 without backorder gives the notify-me state, stock 5 gives add to
         // cart and a stock count of 5, and stock 0 with backorder gives add to cart with the
         // backorder label.
         if (variant.getInStock() <= 0 && !variant.isBackorder()) {
            BaseProductFragment.setNotifyMeState(addToCartButton, AppConfigHelper.isBackInStockNotifications2());
            setExpressCheckoutVisible(false);
            if (AppConfigHelper.isBackInStockNotifications2()) {
               setStockLabel(AppConfigHelper.getNotInStockColor(G()), com.bumptech.glide.e_2.f(R.string.not_in_stock), true);
            } else {
               setStockTitleVisible(false);
            }
         } else if (variant.getInStock() > 0) {
            BaseProductFragment.setAddToCartState(addToCartButton);
            setExpressCheckoutVisible(AppConfigHelper.isShowExpressCheckout());
            setStockQuantity(variant.getInStock(), AppConfigHelper.getStockColor(G()), AppConfigHelper.isShowProductStock());
         } else {
            BaseProductFragment.setAddToCartState(addToCartButton);
            setExpressCheckoutVisible(AppConfigHelper.isShowExpressCheckout());
            setStockLabel(AppConfigHelper.getBackorderColor(G()), com.bumptech.glide.e_2.f(R.string.backorder), AppConfigHelper.isShowProductStock());
         }
         refreshQuantityControls();
         // Must follow the refresh, which hides the message.
         setInclVatText(getQuantityMessage(variant, selectedQuantity));
      } else {
         setPrices(0, 0, false);
         setDeliveryTimeFrameMessage(null, false);
         if (!isPreselected) {
            // As in onSelectionReset, product must be set here, because the images come from it.
            setImages(product.getImages());
         }
         BaseProductFragment.setNotifyMeState(addToCartButton, false);
         setExpressCheckoutVisible(false);
         setStockTitleVisible(false);
         // The quantity drops back to 1, and the controls below are redrawn for it.
         selectedQuantity = 1;
         refreshQuantityControls();
      }
   }

   /**
    * product must be set. It restores the product-level prices, delivery, images and stock, and
    * resets the quantity to 1.
    */
   @Override
   public final void onSelectionReset(String oldVariantId, String newVariantId, ArrayList oldIds, ArrayList selectedIds, ArrayList availableIds) {
      // The product-level isManyPrices is passed again, so the "price from" title can reappear
      // after a variant hid it.
      setPrices(product.getOriginalPriceRespectVat(), product.getPriceRespectVat(), product.isManyPrices());
      updateDeliveryMessage(product.getDeliveryTimeFrame(), product.getVariants());
      setImages(product.getImages());
      BaseProductFragment.updateButtonState(addToCartButton, product);
      setExpressCheckoutVisible(!AppUtils.allOutOfStock(product.getVariants(), true) && AppConfigHelper.isShowExpressCheckout());
      updateStockFromList(product.getVariants());
      selectedQuantity = 1;
      refreshQuantityControls();
   }

   /**
    * Offline, it shows a retry snackbar that keeps the URL. Online, it shows the dimmed progress
    * unless it is already visible and requests the product; the call is kept so a0 can cancel it.
    */
   public final void showNoConnectionOrFetch(String url) {
      if (!ApptonizeApplication.instance.isNetworkConnected()) {
         Snackbar noConnectionSnackbar = SnackbarHelper.makeSnackbar(coordinatorLayout, com.bumptech.glide.e_2.f(R.string.snackbar_no_connection), -2);
         noConnectionSnackbar.setAction(com.bumptech.glide.e_2.f(R.string.snackbar_retry), new ViewClickListener(this, 28, url));
         snackbar = noConnectionSnackbar;
         noConnectionSnackbar.show();
      } else {
         // The dimmed progress is shown only when the progress bar exists and is not visible yet.
         if (progressBar != null && progressBar.getVisibility() != View.VISIBLE) {
            progressBarBackground.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
         }
         // Stored in productCall so that a0 can cancel it.
         productCall = AppUtils.createApiService(0, false).getProductByUrl(url);
         productCall.enqueue(new ResponseHandler(this, 19, url));
      }
   }

   /**
    * The variant's own image is shown when both its URLs parse; otherwise all product images.
    */
   public final void showVariantImages(ProductVariant variant) {
      // The thumbnail is parsed only after the full image parsed, so a non-null thumbnailUri means
      // both did. For example, a variant without an image gives uri null, thumbnailUri null and
      // all the product images.
      Uri uri = variant.getImage() == null ? null : UrlUtils.parseUri(variant.getImage().getImg());
      Uri thumbnailUri = uri == null ? null : UrlUtils.parseUri(variant.getImage().getImgS());
      if (thumbnailUri == null) {
         setImages(product.getImages());
      } else {
         setImages(new ArrayList<>(Collections.singletonList(new ProductImage(uri.toString(), thumbnailUri.toString()))));
      }
   }

   public final void setPrices(double originalPrice, double currentPrice, boolean isSale) {
      // Calls the inherited two-price setter, then shows the "price from" title only when the
      // third argument is true, which is isManyPrices when a product is bound.
      setPrices(originalPrice, currentPrice);
      priceFromTitle.setVisibility(isSale ? View.VISIBLE : View.GONE);
   }

   /**
    * Redraws the quantity controls for selectedQuantity: without options or variants no variant
    * limits apply, otherwise those of the selected variant (none while the selection is partial).
    */
   public final void refreshQuantityControls() {
      // For example, a loaded product whose options list is empty takes the first branch; a
      // product that is still null takes the second.
      if (product != null && (product.getOptions() == null || product.getOptions().isEmpty()
              || product.getVariants() == null || product.getVariants().isEmpty())) {
         showQuantityWithoutVariant(selectedQuantity);
      } else {
         // With a partial selection the variant is null, and updateQuantityControls then returns
         // before redrawing anything.
         updateQuantityControls(selectedQuantity, optionsAdapter.hasAllSelections() ? optionsAdapter.findVariantByIds(optionsAdapter.selectedIds) : null, true);
      }
   }

   /**
    * Shows quantity for a product without options or variants: only the floor of 1 applies.
    */
   public final void showQuantityWithoutVariant(int quantity) {
      selectedQuantity = quantity;
      quantityValue.setText(String.valueOf(quantity));
      // For example, quantity 1 makes minus inactive; plus is always active because no upper limit
      // applies.
      tintQuantityButton(minusButton, quantity > 1);
      tintQuantityButton(plusButton, true);
      // The quantity message is always hidden here, since no limit can be broken.
      setInclVatText(null);
   }

   /**
    * Does nothing unless every option has a selection. Without a variant only the floor of 1
    * applies. With a variant, minus is active above the minimum order; plus is active below the
    * maximum for backorder variants, otherwise below min(stock, max).
    */
   public final void updateQuantityControls(int quantity, ProductVariant variant, boolean updateText) {
      if (!optionsAdapter.hasAllSelections()) {
         return;
      }
      selectedQuantity = quantity;
      // With updateText false the number in the text view is left as it is and only the button
      // tints change.
      if (updateText) {
         quantityValue.setText(String.valueOf(quantity));
      }
      if (variant == null) {
         tintQuantityButton(minusButton, quantity > 1);
         tintQuantityButton(plusButton, true);
      } else {
         // For example, min 2, max 10, stock 4 and no backorder: quantity 2 makes minus inactive
         // and plus active (4 > 2), quantity 4 makes plus inactive. A backorder variant with stock
         // 0, max 10 and quantity 4 keeps plus active.
         tintQuantityButton(minusButton, quantity > variant.getMinOrderAmount());
         tintQuantityButton(plusButton, variant.getMaxOrderAmount() > quantity && variant.isBackorder()
                 || Math.min(variant.getInStock(), variant.getMaxOrderAmount()) > quantity && !variant.isBackorder());
      }
      // The message is always hidden here; onVariantSelected sets it afterwards when the quantity
      // breaks a limit.
      setInclVatText(null);
   }

   /**
    * Active buttons use the regular icon colour, inactive ones iconTintNotActive.
    */
   public final void tintQuantityButton(TextView button, boolean active) {
      // Only the text colour changes; the button's enabled state and click listener are left
      // untouched.
      button.setTextColor(active ? AppConfigHelper.getRegularIconsColor(G()) : ContextCompat.getColor(G(), R.color.iconTintNotActive));
   }

   /**
    * Shows the quantity message below the controls; null hides it.
    */
   public final void setInclVatText(String message) {
      quantityMessage.setText(message);
      // An empty string still leaves the message visible; only null removes it.
      quantityMessage.setVisibility(message == null ? View.GONE : View.VISIBLE);
   }

   /**
    * Returns null when the quantity is allowed or no variant is given. The upper bound is checked
    * first: a backorder variant is limited by max only, any other by min(stock, max); the max
    * message wins over the stock message. Then the minimum order is checked.
    */
   public final String getQuantityMessage(ProductVariant variant, int quantity) {
      if (variant == null) {
         return null;
      }
      // For example, no backorder, stock 3, max 10, quantity 5: min(3, 10) = 3 < 5, max 10 is not
      // below 5, and stock 3 > 1 gives the formatted stock message with 3. A backorder variant
      // with max 2 and quantity 3 gives the max order message.
      if (variant.getMaxOrderAmount() < quantity && variant.isBackorder()
              || Math.min(variant.getInStock(), variant.getMaxOrderAmount()) < quantity && !variant.isBackorder()) {
         // When stock is 0 and max is not exceeded, none of the three inner cases matches, and
         // control falls through to the minimum check.
         if (variant.getMaxOrderAmount() < quantity) {
            return String.format(com.bumptech.glide.e_2.f(R.string.max_order_amount), variant.getMaxOrderAmount());
         } else if (variant.getInStock() == 1) {
            return com.bumptech.glide.e_2.f(R.string.only_1_item_in_stock);
         } else if (variant.getInStock() > 1) {
            return String.format(com.bumptech.glide.e_2.f(R.string.only_items_in_stock_formatted), variant.getInStock());
         }
      }
      // For example, min 3 and quantity 2 give the min order message with 3.
      if (variant.getMinOrderAmount() > quantity) {
         return String.format(com.bumptech.glide.e_2.f(R.string.min_order_amount), variant.getMinOrderAmount());
      }
      return null;
   }
}
