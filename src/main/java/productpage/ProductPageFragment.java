/*
 * Shows one product page: it builds the screen, wires the quantity, cart, share, like and
 * description controls, and fills prices, option lists, stock, images, quantity discounts and the
 * HTML description from a Product or from one of its variants. V assembles the views and then does
 * one of three things: shows preview values held in inherited fields, binds a product already held
 * through trackProductView, or shows skeleton loaders. The option adapter is given this fragment,
 * and onOptionsChanged, onVariantSelected and onSelectionReset re-derive prices, images, stock and
 * quantity limits from the current selection. State moves through a bundle written in c0 and read
 * in U under shared string keys.
 */
package productpage;

import product.BaseProductFragment;
import app.ui.ActionCallback;
import app.ui.ResponseHandler;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.d3_2;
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
import productpage.ProductPageView;
import app.filter.FilterHost;
import app.layout.NodeHolder;
import handlers.ActionHandler;
import helpers.SnackbarHelper;
import f6.UrlUtils;

import catalog.Product;
import catalog.Product2;
import catalog.ProductImage;
import catalog.ProductOption;
import catalog.ProductVariant;
import g3.QuantityDiscount;

import app.core.AppConfigHelper;

import app.checkout.BadgeCounter;
import app.checkout.GuestCheckoutStore;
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
 * Passes itself into the option adapter and into the click, text-change and response handlers it
 * creates.
 */
public class ProductPageFragment extends BaseProductFragment implements ProductPageView {
   /**
    * The quantity currently chosen. It is reset to 1 when a product is bound, when the selection
    * is reset and when no variant is chosen, and it is saved and restored under the key
    * selectedQuantity. updateQuantity only changes it while every option is selected.
    */
   public int selectedQuantity = 1;
   public boolean isBindingPending = false;
   /**
    * Cleared on every product bind, and saved and restored under the key isDescriptionExpanded.
    */
   public boolean isDescriptionExpanded = false;

   public FrameLayout controlsContainer;
   public TextView priceFromTitle;
   public TextView exclVatTitle;
   public LinearLayout discountsContainer;
   public TextView discountsTitle;
   public TextView minusButton;
   public EditText quantityInput;
   public TextView plusButton;
   public TextView quantityErrorTitle;
   public LinearLayout addToCartContainer;
   public View addToCartShadow;
   public ImageButton shareButton;
   public ImageButton likeButton;
   public LinearLayout titleContainer;
   public RelativeLayout subtitleContainer;
   public RelativeLayout descriptionContainer;
   public ImageButton descriptionNextButton;
   public RecyclerView optionsRecyclerView;
   public ProductOptionAdapter optionsAdapter;
   public TextView descriptionTitle;
   public TextView readMoreTitle;
   public WebView descriptionWebView;
   public LinearLayout progressBackground;
   /**
    * Skeleton placeholders wrapping page sections. V creates them only when
    * AppConfigHelper.hasSpinnerLoader() is true. The description ones exist only for the matching
    * fold mode: descriptionContainerLoader in fold mode, descriptionWebViewLoader and
    * readMoreLoader otherwise. showSuccessState and showOfflineState assume the same settings when
    * they touch these loaders.
    */
   public CartLoader controlsContainerLoader;
   public CartLoader titleLoader;
   public CartLoader subtitleLoader;
   public CartLoader infoLoader;
   public CartLoader readMoreLoader;
   public CartLoader bottomLoader;
   public CartLoader footerLoader;
   public CartLoader descriptionContainerLoader;
   public CartLoader descriptionWebViewLoader;
   public CartLoader discountsLoader;
   /**
    * Skeleton for the image pager, made by ProductImageAdapter.createPageTransformer. Unlike the
    * CartLoader fields, it is queried with isShowing() rather than through a running flag.
    */
   public ExtraLoader headerLoader;
   public View descriptionFadeView;

   public static final int DEFAULT_INT = 0;

   /**
    * Maps a list of chosen option value ids to a variant by asking the option adapter, so it needs
    * the optionsAdapter created in V.
    */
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
      return selectedQuantity;
   }

   /**
    * Returns a fixed true, as isSpecificationsAvailable below also does.
    */
   @Override
   public final boolean isStockDisplayed() {
      return true;
   }

   @Override
   public final boolean isSpecificationsAvailable() {
      return true;
   }

   /**
    * Swaps the full-page progress bar for the content. The guard makes it act only while the
    * progress bar exists and is not already gone, so a second call changes nothing. showErrorState
    * performs the opposite swap under the mirror guard.
    */
   @Override
   public final void showContent() {
      if (progressBar != null && progressBar.getVisibility() != View.GONE) {
         progressBar.setVisibility(View.GONE);
         addToCartContainer.setVisibility(View.VISIBLE);
         addToCartShadow.setVisibility(View.VISIBLE);
         appBar.setVisibility(View.VISIBLE);
         scrollView.setVisibility(View.VISIBLE);
      }
   }

   /**
    * Hides each skeleton that is running, then reveals the image overlay and the add-to-cart bar
    * with its shadow. The running checks mean hide is only called on active loaders. The fold-mode
    * test picks the same description loaders that V created, because the other pair is never
    * built.
    */
   @Override
   public final void showSuccessState() {
      if (controlsContainerLoader.running) {
         controlsContainerLoader.hide();
      }
      if (headerLoader.isShowing()) {
         headerLoader.hide();
      }
      if (titleLoader.running) {
         titleLoader.hide();
      }
      if (subtitleLoader.running) {
         subtitleLoader.hide();
      }
      if (discountsLoader.running) {
         discountsLoader.hide();
      }
      if (infoLoader.running) {
         infoLoader.hide();
      }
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
      if (bottomLoader.running) {
         bottomLoader.hide();
      }
      if (footerLoader.running) {
         footerLoader.hide();
      }
      imageOverlayContainer.setVisibility(View.VISIBLE);
      addToCartContainer.setVisibility(View.VISIBLE);
      addToCartShadow.setVisibility(View.VISIBLE);
   }

   /**
    * Fills every section of the page from a loaded product after the base class has handled it; V
    * calls it when a product is already held, and b0 calls it again. The options are handed to the
    * adapter before updateQuantity runs, because updateQuantity does nothing until the adapter
    * reports every option selected. The description and wishlist state are set last.
    */
   @Override
   public final void trackProductView(Context context, Product loadedProduct, boolean hasEan) {
      super.trackProductView(context, loadedProduct, hasEan);
      setToolbarTitle(loadedProduct.getName(), loadedProduct.getFullTitle(), loadedProduct.getBrand());
      bindProductLabel(loadedProduct, 15.0);
      setBrandName(loadedProduct.getBrand());
      setTitle(loadedProduct.getFullTitle());
      setPrices(loadedProduct.getOriginalPriceRespectVat(), loadedProduct.getPriceRespectVat(), loadedProduct.isManyPrices());
      updateDeliveryMessage(loadedProduct.getDeliveryTimeFrame(), loadedProduct.getVariants());
      setQuantityDiscounts(AppUtils.findDefaultVariant(loadedProduct.getVariants()));
      setImages(loadedProduct.getImages());
      BaseProductFragment.updateButtonState(addToCartButton, loadedProduct);
      // Express checkout is offered only when AppUtils.allOutOfStock returns false for the
      // variants and the config enables it.
      setExpressCheckoutVisible(!AppUtils.allOutOfStock(loadedProduct.getVariants(), true) && AppConfigHelper.isShowExpressCheckout());
      updateStockFromList(loadedProduct.getVariants());
      loadImage(loadedProduct.getExtraData());
      setRatingAndReviewCount(loadedProduct.getAverageRating(), loadedProduct.getNumberOfReviews());
      ArrayList<Product2> recommendedProducts = loadedProduct.getRecommendations();
      setRecommendations(loadedProduct.getBrand(), recommendedProducts);
      setSpecificationsVisible(loadedProduct.getSpecifications());
      ArrayList<ProductOption> options = loadedProduct.getOptions();
      // Options are used only when both the option list and the variant list are non-null and
      // non-empty; otherwise the adapter is cleared and the list hidden.
      if (options != null && !loadedProduct.getOptions().isEmpty() && loadedProduct.getVariants() != null
              && !loadedProduct.getVariants().isEmpty()) {
         optionsAdapter.setOptions(loadedProduct.getOptions(), loadedProduct.getVariants());
         // A product opened by EAN preselects the options of the matching variant
         ArrayList eanSelection = hasEan ? AppUtils.findOptionIdsByEan(lastTitle, loadedProduct.getVariants()) : null;
         // lastTitle holds the value restored under the key productEAN. When hasEan is false,
         // eanSelection is null and the single-value branch below is tried instead.
         if (eanSelection != null) {
            // The list hides only when every option has a single value and the gift display mode
            // is HIDE; in every other case it stays visible while the EAN match is selected.
            optionsRecyclerView.setVisibility(AppUtils.allValuesSingle(loadedProduct.getOptions(), loadedProduct.getVariants())
                    && AppConfigHelper.getGiftDisplayMode() == GiftDisplayMode.HIDE ? View.GONE : View.VISIBLE);
            optionsAdapter.setSelectedIds(eanSelection);
         } else if (AppUtils.hasSingleValueOption(loadedProduct.getOptions(), loadedProduct.getVariants())) {
            // When some option has a single value, modes HIDE and PREVIEW preselect all
            // single-value ids, and HIDE also hides the list if every option is single-valued.
            // Other modes show the list with nothing preselected.
            GiftDisplayMode displayMode = AppConfigHelper.getGiftDisplayMode();
            if (displayMode == GiftDisplayMode.HIDE || AppConfigHelper.getGiftDisplayMode() == GiftDisplayMode.PREVIEW) {
               optionsRecyclerView.setVisibility(AppUtils.allValuesSingle(loadedProduct.getOptions(), loadedProduct.getVariants())
                       && AppConfigHelper.getGiftDisplayMode() == GiftDisplayMode.HIDE ? View.GONE : View.VISIBLE);
               optionsAdapter.setSelectedIds(AppUtils.collectSingleOptionIds(loadedProduct.getOptions(), loadedProduct.getVariants()));
            } else {
               optionsRecyclerView.setVisibility(View.VISIBLE);
            }
         } else {
            optionsRecyclerView.setVisibility(View.VISIBLE);
         }
      } else {
         optionsAdapter.setOptions(null, null);
         optionsRecyclerView.setVisibility(View.GONE);
      }
      // Every newly bound product starts at quantity 1.
      selectedQuantity = 1;
      // Without options or variants there is no variant to check limits against, so null is
      // passed. Otherwise the variant for the adapter's selected ids is passed only when all
      // options are chosen.
      if (product != null && (product.getOptions() == null || product.getOptions().isEmpty() ||
              product.getVariants() == null || product.getVariants().isEmpty())) {
         updateQuantity(selectedQuantity, null, true);
      } else {
         updateQuantity(selectedQuantity, optionsAdapter.hasAllSelections() ? optionsAdapter.findVariantByIds(optionsAdapter.selectedIds) : null, true);
      }
      isBindingPending = false;
      isDescriptionExpanded = false;
      // Fold mode hides the web view behind a tappable container and resets the arrow rotation to
      // 0. The HTML is still loaded into the hidden view, and an empty description hides the whole
      // container.
      if (AppConfigHelper.isFoldDescription2()) {
         descriptionNextButton.setRotation(0.0f);
         descriptionWebView.setVisibility(View.GONE);
         if (loadedProduct.getDescriptionLength() != 0) {
            descriptionContainer.setVisibility(View.VISIBLE);
            descriptionWebView.loadDataWithBaseURL(null, product.getHTMLDescriptionFormatted(context, 0), "text/html", "UTF-8", null);
         } else {
            descriptionContainer.setVisibility(View.GONE);
         }
      } else {
         // Inline mode starts fully faded and labelled read more, then shows the web view
         // directly.
         descriptionFadeView.setAlpha(1.0f);
         readMoreTitle.setText(com.bumptech.glide.e_2.f(R.string.read_more));
         if (loadedProduct.getDescriptionLength() != 0) {
            descriptionWebView.setVisibility(View.VISIBLE);
            descriptionWebView.loadDataWithBaseURL(null, loadedProduct.getHTMLDescriptionFormatted(context, 0), "text/html", "UTF-8", null);
            // Long descriptions start collapsed with a fade and a "read more" toggle
            boolean isLongDescription = loadedProduct.getDescriptionLength() > L().getInteger(R.integer.webview_product_description_collapsed_char_limit);
            descriptionFadeView.setVisibility(isLongDescription ? View.VISIBLE : View.GONE);
            readMoreTitle.setVisibility(isLongDescription ? View.VISIBLE : View.GONE);
            // Example: if the collapsed character limit were 300, a 450-character description gets
            // the collapsed height dimension with the fade and read more shown. A description of
            // 300 characters or fewer wraps its content instead. requestLayout makes the new
            // height take effect.
            descriptionWebView.getLayoutParams().height = isLongDescription
                    ? (int) L().getDimension(R.dimen.webview_product_description_collapsed_height)
                    : ViewGroup.LayoutParams.WRAP_CONTENT;
            descriptionWebView.requestLayout();
         } else {
            descriptionWebView.setVisibility(View.GONE);
            descriptionFadeView.setVisibility(View.GONE);
            readMoreTitle.setVisibility(View.GONE);
         }
      }
      // The like icon and the toolbar's liked state both follow whether the product id is in the
      // wishlist of the BadgeCounter made in V.
      if (database.isInWishlist(loadedProduct.getId())) {
         likeButton.setImageResource(SnackbarHelper.getLikedIcon());
         toolbarController.setLiked(true);
      } else {
         likeButton.setImageResource(SnackbarHelper.getUnlikedIcon());
         toolbarController.setLiked(false);
      }
   }

   /**
    * Replaces the content with an error: the scroll view and the add-to-cart bar are hidden and
    * the message shown. The retry snackbar carries the same id, URL and EAN into
    * ProductShortcutClickListener. It is stored in infoSnackbar so a0 can dismiss it.
    */
   @Override
   public final void loadFallbackProduct(Context context, Long productId, String productUrl, String ean, String[] errorMessages) {
      // Server messages are joined with a comma and a line break, so {"A", "B"} shows "A," on one
      // line and "B" on the next. A null array falls back to the generic loading error text.
      String errorText = errorMessages == null ? com.bumptech.glide.e_2.f(R.string.error_loading_data_text) : TextUtils.join(",\n", errorMessages);
      errorMessage.setText(errorText);
      scrollView.setVisibility(View.INVISIBLE);
      addToCartContainer.setVisibility(View.GONE);
      addToCartShadow.setVisibility(View.GONE);
      errorMessage.setVisibility(View.VISIBLE);
      Snackbar retrySnackbar = SnackbarHelper.makeSnackbar(coordinatorLayout, com.bumptech.glide.e_2.f(R.string.snackbar_request_cannot_be_processed), -2);
      retrySnackbar.setAction(com.bumptech.glide.e_2.f(R.string.snackbar_retry), new ProductShortcutClickListener(this, context, productId, productUrl, ean, 4));
      infoSnackbar = retrySnackbar;
      retrySnackbar.show();
   }

   /**
    * Restores page state. A non-null saved bundle wins and supplies every key written by c0,
    * including the adapter position, transition flags, quantity, description expansion and
    * analytics flag. Otherwise the product keys are read from x, without those extras. With
    * neither present it throws, so the page cannot start without one of them. The brand is read
    * from key productBrandStr in the saved bundle but from productBrand in x.
    */
   @Override
   public final void U(Bundle state) {
      super.U(state);
      if (state != null) {
         timestamp = state.getLong("productId");
         lastQuery = state.getString("productUrl");
         lastTitle = state.getString("productEAN");
         product = state.getParcelable("loadedProduct");
         productSlug = state.getString("productImageUrl");
         productUrl = state.getString("productBrandStr");
         productTitle = state.getString("productName");
         productCode = state.getString("productFullTitle");
         priceRespectVat = state.getDouble("productPrice");
         originalPriceValue = state.getDouble("productOriginalPrice");
         sale = state.getBoolean("productIsManyPrices");
         variants = state.getParcelable("productAllVariants");
         recommendations = state.getParcelableArrayList("productVariants");
         sessionKey = state.getString("badgeProductLabelName");
         pageNumber = state.getInt("badgeProductLabelColor");
         imagesLoaded = state.getBoolean("badgeIsSale");
         discountValue = state.getDouble("badgeDiscountPercentage");
         priceChanged = state.getBoolean("supportSharedTransitionAnim");
         pendingPosition = state.getInt("openedItemAdapterPosition");
         // Both transition flags are rebuilt as new AtomicBoolean objects from their saved
         // booleans.
         pendingTransition = new AtomicBoolean(state.getBoolean("isRecommendationProductWasOpened"));
         transitionHandled = new AtomicBoolean(state.getBoolean("postponedEnterTransitionStarted"));
         selectedQuantity = state.getInt("selectedQuantity");
         isBindingPending = false;
         isDescriptionExpanded = state.getBoolean("isDescriptionExpanded");
         viewTracked = state.getBoolean("isFirebaseAnalyticsViewItemSent");
      } else if (x != null) {
         timestamp = x.getLong("productId");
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
         priceChanged = x.getBoolean("supportSharedTransitionAnim");
      } else {
         throw new IllegalArgumentException("getArguments() == null");
      }
   }

   /**
    * Builds and wires the page in an order that later steps depend on. The toolbar and optional
    * header come first, then the base-class views, the description layout swap, fonts and margins,
    * the option adapter and the skeleton loaders. Only after that does it show the preview, the
    * full bind or the loading state, followed by the listeners and the badge counts sent to the
    * activity.
    */
   @Override
   public final View V(LayoutInflater inflater, ViewGroup container) {
      ((MainActivity) activityCallbacks).refreshNavigationState();

      View fragmentView = inflater.inflate(R.layout.fragment_productpage_20, container, false);

      transitionHandled = new AtomicBoolean();
      // BadgeCounter supplies the wishlist and cart counts that go into the toolbar config and, at
      // the end, to the activity. trackProductView also asks it whether the product is in the
      // wishlist.
      database = new BadgeCounter(inflater.getContext());
      LayoutConfig layoutConfig = new LayoutConfig();
      layoutConfig.headerView = (ViewGroup) fragmentView.findViewById(R.id.toolbar_container);
      layoutConfig.topBarStyle = AppConfigHelper.getTopBarProductPage2();
      layoutConfig.columnCount = 6;
      layoutConfig.marginTop = database.getWishlistCount();
      layoutConfig.marginBottom = database.getCartCount();
      layoutConfig.leftPanel = this;
      layoutConfig.rightPanel = new ActionHandler(this, 7, inflater);
      layoutConfig.bannerConfig = new ActionCallback(10, this);
      toolbarController = new ToolbarController(layoutConfig);
      // The product-page header is built only when the config provides one.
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
      quantityErrorTitle = (TextView) fragmentView.findViewById(R.id.quantity_error_title);
      minusButton = (TextView) fragmentView.findViewById(R.id.minus_icon);
      quantityInput = (EditText) fragmentView.findViewById(R.id.quantity_value);
      plusButton = (TextView) fragmentView.findViewById(R.id.plus_icon);
      shareButton = (ImageButton) fragmentView.findViewById(R.id.share_icon);
      likeButton = (ImageButton) fragmentView.findViewById(R.id.like_icon);
      priceFromTitle = (TextView) fragmentView.findViewById(R.id.price_from_title);
      exclVatTitle = (TextView) fragmentView.findViewById(R.id.excl_vat_title);
      discountsContainer = (LinearLayout) fragmentView.findViewById(R.id.quantity_discounts_info_container);
      discountsTitle = (TextView) fragmentView.findViewById(R.id.quantity_discounts_info_title);
      optionsRecyclerView = (RecyclerView) fragmentView.findViewById(R.id.product_options_recyclerview);
      addToCartContainer = (LinearLayout) fragmentView.findViewById(R.id.add_to_cart_container);
      addToCartShadow = fragmentView.findViewById(R.id.add_to_cart_shadow);
      progressBackground = (LinearLayout) fragmentView.findViewById(R.id.progress_bar_dimmed_background);
      // Replace the placeholder with the description layout of the configured style
      View customDescriptionView = fragmentView.findViewById(R.id.description_container);
      LayoutInflater inflater2 = LayoutInflater.from(G());
      int resourceId = AppConfigHelper.isFoldDescription2() ? R.layout.item_productpage_description_2 : R.layout.item_productpage_description_1;
      // Inflated without a parent, so the placeholder's layout params are copied onto it below.
      View newDescriptionView = inflater2.inflate(resourceId, null, false);

      // The new view takes the placeholder's id, layout params and child index, so later lookups
      // by R.id.description_container and the order of siblings stay as they were.
      ViewGroup parent = (ViewGroup) customDescriptionView.getParent();
      int index = parent.indexOfChild(customDescriptionView);

      newDescriptionView.setId(customDescriptionView.getId());
      newDescriptionView.setLayoutParams(customDescriptionView.getLayoutParams());

      parent.removeView(customDescriptionView);
      parent.addView(newDescriptionView, index);
      // Each description style has its own views, so only those of the active style are looked up.
      // The other style's fields stay null, and every later use repeats the same
      // isFoldDescription2 check.
      if (AppConfigHelper.isFoldDescription2()) {
         descriptionContainer = (RelativeLayout) fragmentView.findViewById(R.id.product_description_container);
         descriptionTitle = (TextView) fragmentView.findViewById(R.id.product_description_title);
         descriptionNextButton = (ImageButton) fragmentView.findViewById(R.id.product_description_next_icon);
      } else {
         readMoreTitle = (TextView) fragmentView.findViewById(R.id.read_more_title);
         descriptionFadeView = fragmentView.findViewById(R.id.description_web_view_fade);
      }
      descriptionWebView = (WebView) fragmentView.findViewById(R.id.description_web_view);
      Context context = inflater.getContext();
      super.applyTheme(context);
      addToCartContainer.setBackgroundColor(AppConfigHelper.getBackgroundColor(context));

      if (AppConfigHelper.isFoldDescription2()) {
         descriptionNextButton.setImageResource(R.drawable.icon_triangular_right);
      }
      likeButton.setImageResource(SnackbarHelper.getUnlikedIcon());
      shareButton.setImageResource(SnackbarHelper.getShareIcon());

      // The excl-VAT label shows only when the config asks for text at the price.
      exclVatTitle.setVisibility(AppConfigHelper.isShowTextAtPrice2() ? View.VISIBLE : View.GONE);

      super.bindProductData(context);

      priceFromTitle.setText(com.bumptech.glide.e_2.f(R.string.price_from));
      exclVatTitle.setText(com.bumptech.glide.e_2.f(R.string.ex_vat));
      if (AppConfigHelper.isFoldDescription2()) {
         descriptionTitle.setText(com.bumptech.glide.e_2.f(R.string.productdescription_title));
      } else {
         readMoreTitle.setText(com.bumptech.glide.e_2.f(R.string.read_more));
      }

      quantityErrorTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
      priceFromTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
      exclVatTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
      quantityInput.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
      if (AppConfigHelper.isFoldDescription2()) {
         descriptionTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
      } else {
         readMoreTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
      }
      discountsTitle.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

      // Both section titles get the vertical activity margin above and below, while keeping their
      // left and right margins.
      RelativeLayout.LayoutParams crtLayout = (RelativeLayout.LayoutParams) customerReviewsTitle.getLayoutParams();
      crtLayout.setMargins(crtLayout.leftMargin, (int) L().getDimension(R.dimen.activity_vertical_margin), crtLayout.rightMargin, (int) L().getDimension(R.dimen.activity_vertical_margin));
      customerReviewsTitle.setLayoutParams(crtLayout);

      RelativeLayout.LayoutParams specLayout = (RelativeLayout.LayoutParams) specificationsTitle.getLayoutParams();
      specLayout.setMargins(specLayout.leftMargin, (int) L().getDimension(R.dimen.activity_vertical_margin), specLayout.rightMargin, (int) L().getDimension(R.dimen.activity_vertical_margin));
      specificationsTitle.setLayoutParams(specLayout);
      // The adapter starts with empty lists and is given this fragment. It uses stable ids, and a
      // null item animator means rows rebind without change animations.
      optionsAdapter = new ProductOptionAdapter(host.i(), new ArrayList(), new ArrayList(), 1, this);
      optionsAdapter.setHasStableIds(true);
      optionsRecyclerView.setAdapter(optionsAdapter);
      optionsRecyclerView.setItemAnimator(null);
      ViewUtils.setupRecyclerView(1, optionsRecyclerView);
      DividerStyle dividerStyle = DividerStyle.DIVIDER_3;
      float dividerSize = dividerStyle.size;
      optionsRecyclerView.addItemDecoration(new SpacingDecoration(context, dividerStyle.color, dividerSize, dividerSize));
      // Skeleton loaders exist only with the spinner loader setting. With LOADER_5 the adapter is
      // also filled with DefaultOptionList placeholders.
      if (AppConfigHelper.hasSpinnerLoader()) {
         if (AppConfigHelper.getProductLoaderStyle() == LoaderStyle.LOADER_5) {
            optionsAdapter.setOptions(new DefaultOptionList(0), new DefaultOptionList(1));
         }
         controlsContainerLoader = AppUtils.wrapView(controlsContainer);
         headerLoader = ProductImageAdapter.createPageTransformer(viewPager);
         titleLoader = AppUtils.wrapView(titleContainer);
         subtitleLoader = AppUtils.wrapView(subtitleContainer);
         discountsLoader = AppUtils.wrapView(discountsContainer);
         infoLoader = AppUtils.wrapView(deliveryInfoContainer);
         if (AppConfigHelper.isFoldDescription2()) {
            descriptionContainerLoader = AppUtils.wrapView(descriptionContainer);
         } else {
            descriptionWebViewLoader = AppUtils.wrapWebView(descriptionWebView, R.layout.item_product_description_skeleton);
            readMoreLoader = AppUtils.wrapView(readMoreTitle);
         }
         bottomLoader = AppUtils.wrapView(specificationsContainer);
         footerLoader = AppUtils.wrapView(reviewsContainer);
      }
      // With fast loading the data passed from the list is shown before the product is loaded
      if (AppConfigHelper.hasSpinnerLoader() && AppConfigHelper.isEnableFastLoading2() && priceChanged &&
         product == null) {
         // The preview uses values held from the list entry: name, full title, brand, label badge
         // values and prices. When the image URL is non-empty, it also shows one image whose URL
         // serves as both full image and thumbnail.
         setToolbarTitle(productTitle, productCode, productUrl);
         setProductLabel(sessionKey, pageNumber, imagesLoaded, discountValue);
         setBrandName(productUrl);
         setTitle(productCode);
         setPrices(originalPriceValue, priceRespectVat, sale);
         if (productSlug != null && !productSlug.isEmpty()) {
            setImages(new ArrayList<>(Collections.singletonList(new ProductImage(productSlug, productSlug))));
         }
         // Stock comes from the parcel held under productAllVariants and, when present, from the
         // list held under productVariants.
         updateStockFromVariants(variants);
         if (recommendations != null) {
            updateStockFromList(recommendations);
         }
      } else if (product != null) {
         // A product already held, for instance one restored by U, is bound fully. The EAN flag is
         // true whenever the EAN field is non-null.
         trackProductView(G(), product, lastTitle != null);
      }

      // Skeletons are shown while loaders exist and no product is held yet.
      if (AppConfigHelper.hasSpinnerLoader() && product == null) {
         showLoadingState();
      }

      if (product != null && (product.getOptions() == null || product.getOptions().isEmpty() ||
         product.getVariants() == null || product.getVariants().isEmpty())) {
         updateQuantity(selectedQuantity, null, true);
      } else {
         updateQuantity(selectedQuantity, optionsAdapter.hasAllSelections() ? optionsAdapter.findVariantByIds(optionsAdapter.selectedIds) : null, true);
      }

      // Minus, plus, like and the description toggle share ProductActionClickListener. The cart,
      // express checkout and share buttons share CartClickListener. Each listener is created with
      // a different integer, and the cart ones also take the context.
      minusButton.setOnClickListener(new ProductActionClickListener(this, 0));
      plusButton.setOnClickListener(new ProductActionClickListener(this, 1));
      quantityInput.addTextChangedListener(new d3_2(5, this));
      addToCartButton.setOnClickListener(new CartClickListener(this, context, 0));
      expressCheckoutButton.setOnClickListener(new CartClickListener(this, context, 1));
      shareButton.setOnClickListener(new CartClickListener(this, context, 2));
      likeButton.setOnClickListener(new ProductActionClickListener(this, 2));
      descriptionWebView.setWebViewClient(DescriptionWebView.createWebViewClient(context, new CallbackHolder(15, this)));
      ProductActionClickListener descriptionClickListener = new ProductActionClickListener(this, 3);
      if (AppConfigHelper.isFoldDescription2()) {
         descriptionContainer.setOnClickListener(descriptionClickListener);
      } else {
         readMoreTitle.setOnClickListener(descriptionClickListener);
      }
      ((MainActivity) activityCallbacks).updateBadgeCounts(database.getWishlistCount(), database.getCartCount());
      return fragmentView;
   }

   /**
    * Hides the app bar, content, add-to-cart bar and error text, and shows the progress bar. It
    * acts only while the progress bar exists and is not visible, so repeated calls change nothing.
    */
   @Override
   public final void showErrorState() {
      if (progressBar != null && progressBar.getVisibility() != View.VISIBLE) {
         appBar.setVisibility(View.INVISIBLE);
         scrollView.setVisibility(View.INVISIBLE);
         addToCartContainer.setVisibility(View.GONE);
         addToCartShadow.setVisibility(View.GONE);
         errorMessage.setVisibility(View.GONE);
         progressBar.setVisibility(View.VISIBLE);
      }
   }

   /**
    * Puts skeletons over the page. With fast loading on and the preview flag (held under
    * supportSharedTransitionAnim) set, the image overlay, title, subtitle, controls and header are
    * left as they are. Only the lower sections get skeletons, and only for LOADER_3, LOADER_4 and
    * LOADER_5; other styles then show none. Otherwise every skeleton is shown. Each show is
    * guarded by its running state, so show is only called on idle loaders.
    */
   @Override
   public final void showOfflineState() {
      if (!(AppConfigHelper.isEnableFastLoading2() && priceChanged)) {
         imageOverlayContainer.setVisibility(View.GONE);
      }
      dotsIndicator.setVisibility(View.INVISIBLE);
      recommendationsContainer.setVisibility(View.GONE);
      addToCartContainer.setVisibility(View.GONE);
      addToCartShadow.setVisibility(View.GONE);

      if (AppConfigHelper.isEnableFastLoading2() && priceChanged) {
         if (AppConfigHelper.getProductLoaderStyle() == LoaderStyle.LOADER_3) {
            if (!discountsLoader.running) {
               discountsLoader.show();
            }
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
            if (!bottomLoader.running) {
               bottomLoader.show();
            }
            if (!footerLoader.running) {
               footerLoader.show();
            }
         } else if (AppConfigHelper.getProductLoaderStyle() == LoaderStyle.LOADER_4) {
            // LOADER_4 also hides the options list; the other two styles leave it alone.
            optionsRecyclerView.setVisibility(View.GONE);
            if (!discountsLoader.running) {
               discountsLoader.show();
            }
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
            if (!bottomLoader.running) {
               bottomLoader.show();
            }
            if (!footerLoader.running) {
               footerLoader.show();
            }
         } else if (AppConfigHelper.getProductLoaderStyle() == LoaderStyle.LOADER_5) {
            if (!discountsLoader.running) {
               discountsLoader.show();
            }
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
            if (!bottomLoader.running) {
               bottomLoader.show();
            }
            if (!footerLoader.running) {
               footerLoader.show();
            }
         }
      } else {
         if (!controlsContainerLoader.running) {
            controlsContainerLoader.show();
         }
         if (!headerLoader.isShowing()) {
            headerLoader.show();
         }
         if (!titleLoader.running) {
            titleLoader.show();
         }
         if (!subtitleLoader.running) {
            subtitleLoader.show();
         }
         if (!discountsLoader.running) {
            discountsLoader.show();
         }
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
         if (!bottomLoader.running) {
            bottomLoader.show();
         }
         if (!footerLoader.running) {
            footerLoader.show();
         }
      }
   }

   /**
    * Cancels the pending product, customer and checkout calls and dismisses the dialog and all
    * three snackbars. loadProductByUrl and loadFallbackProduct keep their call and snackbars in
    * these fields, so this is where they are dropped.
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

   /**
    * Rebinds the product already held. Otherwise it loads the product with the id, URL and EAN
    * fields held under productId, productUrl and productEAN.
    */
   @Override
   public final void b0() {
      U = true;
      if (product != null) {
         trackProductView(G(), product, lastTitle != null);
      } else {
         loadProduct(G(), timestamp, lastQuery, lastTitle);
      }
   }

   /**
    * Writes every key that U reads back. The key names must stay identical in both methods, and
    * any new state needs an entry in each.
    */
   @Override
   public final void c0(Bundle outState) {
      outState.putLong("productId", timestamp);
      outState.putString("productUrl", lastQuery);
      outState.putString("productEAN", lastTitle);
      outState.putParcelable("loadedProduct", product);
      outState.putString("productImageUrl", productSlug);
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
      outState.putInt("selectedQuantity", selectedQuantity);
      outState.putBoolean("isDescriptionExpanded", isDescriptionExpanded);
      outState.putBoolean("isFirebaseAnalyticsViewItemSent", viewTracked);
   }

   /**
    * Three cases are checked in order; all require the spinner loader and fast loading. With
    * animation style ANIMATION_2 and the preview flag set but no recommendation opened,
    * transitions are set up and j0 runs on first creation (null state). If a recommendation was
    * opened under the same style, j0 runs only when recommendations are enabled and the product
    * already lists some. Otherwise, j0 runs on first creation when the preview flag is set.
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
         if (AppConfigHelper.getRecommendationMode() != RecommendationMode.NONE) {
            if (product != null && product.getRecommendations() != null && !product.getRecommendations().isEmpty()) {
               j0();
            }
         }
      } else if (AppConfigHelper.hasSpinnerLoader() && AppConfigHelper.isEnableFastLoading2() && priceChanged && state == null) {
         j0();
      }
   }

   /**
    * Reacts to partial selections made without a click: it returns when clicked is true or all
    * options are chosen. If the chosen ids map to a variant, the gallery shows that variant's
    * single image when both image URLs parse. It falls back to the product's images on any missing
    * or unparsable URL. The stock label is hidden on every path that reaches the end.
    */
   @Override
   public final void onOptionsChanged(ProductVariant variant, String optionType, String optionValue,
                                       ArrayList optionIds, ArrayList selectedIds, ArrayList availableIds, boolean clicked) {
      if (clicked || optionsAdapter.hasAllSelections()) {
         return;
      }
      ProductVariant selectedVariant = findSelectedVariant(selectedIds);
      if (selectedVariant != null) {
         if (selectedVariant.getImage() == null) {
            setImages(product.getImages());

         } else {
            Uri uri = UrlUtils.toUri(selectedVariant.getImage().getImg());

            if (uri == null) {
               setImages(product.getImages());

            } else {
               Uri thumbnailUri = UrlUtils.toUri(selectedVariant.getImage().getImgS());

               if (thumbnailUri == null) {
                  setImages(product.getImages());
               } else {
                  setImages(new ArrayList<>(Collections.singletonList(new ProductImage(uri.toString(), thumbnailUri.toString()))));
               }
            }
         }
      }
      setStockTitleVisible(false);
   }

   /**
    * Applies a chosen variant: its own price without the from label, a delivery message based on
    * whether it has stock, and its quantity discounts. Unless the variant was preselected, it also
    * shows the variant's image, with the same fallback to product images as onOptionsChanged.
    */
   @Override
   public final void onVariantSelected(ProductVariant variant, boolean isPreselected) {
      if (variant != null) {
         setPrices(variant.getOriginalPriceRespectVat(), variant.getPriceRespectVat(), false);
         setDeliveryTimeFrameMessage(product.getDeliveryTimeFrame(), variant.getInStock() > 0);
         setQuantityDiscounts(variant);
         if (!isPreselected) {
            if (variant.getImage() == null) {
               setImages(product.getImages());
            } else {
               Uri uri = UrlUtils.toUri(variant.getImage().getImg());

               if (uri == null) {
                  setImages(product.getImages());
               } else {
                  Uri thumbnailUri = UrlUtils.toUri(variant.getImage().getImgS());

                  if (thumbnailUri == null) {
                     setImages(product.getImages());
                  } else {
                     setImages(new ArrayList<>(Collections.singletonList(new ProductImage(uri.toString(), thumbnailUri.toString()))));
                  }
               }
            }
         }
         // There are three outcomes. Stock of 0 or less without backorder applies setNotifyMeState
         // and hides express checkout, with a not-in-stock label only if back-in-stock
         // notifications are on. Positive stock restores add to cart and shows the stock count.
         // Zero stock with backorder restores add to cart with a backorder label.
         if (variant.getInStock() <= 0 && !variant.isBackorder()) {
            BaseProductFragment.setNotifyMeState(addToCartButton, AppConfigHelper.isBackInStockNotifications2());
            setExpressCheckoutVisible(false);
            if (AppConfigHelper.isBackInStockNotifications2()) {
               String label = com.bumptech.glide.e_2.f(R.string.not_in_stock);
               setStockLabel(AppConfigHelper.getNotInStockColor(G()), label, true);
            } else {
               setStockTitleVisible(false);
            }
         } else {
            if (variant.getInStock() > 0) {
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
         if (product != null && (product.getOptions() == null || product.getOptions().isEmpty() ||
                 product.getVariants() == null || product.getVariants().isEmpty())) {
            updateQuantity(selectedQuantity, null, true);
         } else {
            updateQuantity(selectedQuantity, variant, true);
         }
         // The current quantity is checked against the new variant's limits. For example, quantity
         // 5 on a variant with stock 3, maximum 10 and no backorder shows the in-stock message
         // formatted with 3.
         showQuantityError(getQuantityErrorMessage(variant, selectedQuantity));
      } else {
         // Without a variant the price falls to 0, and the delivery message and discounts are
         // cleared. setNotifyMeState gets false, express checkout is hidden and the quantity goes
         // back to 1.
         setPrices(0, 0, false);
         setDeliveryTimeFrameMessage(null, false);
         setQuantityDiscounts(null);
         if (!isPreselected) {
            setImages(product.getImages());
         }
         BaseProductFragment.setNotifyMeState(addToCartButton, false);
         setExpressCheckoutVisible(false);
         setStockTitleVisible(false);
         selectedQuantity = 1;
         if (product != null && (product.getOptions() == null || product.getOptions().isEmpty() ||
                 product.getVariants() == null || product.getVariants().isEmpty())) {
            updateQuantity(selectedQuantity, null, true);
         } else {
            updateQuantity(selectedQuantity, variant, true);
         }
      }
   }

   /**
    * Fetches a product by URL. When online, the dimmed progress overlay appears unless the
    * progress bar is already visible. The call is kept in productCall so a0 can cancel it, and
    * ResponseHandler receives the URL. When offline, a snackbar's retry action carries the same
    * URL into ViewClickListener, and the snackbar is kept in snackbar for a0 to dismiss.
    */
   public final void loadProductByUrl(String productUrl) {
      if (ApptonizeApplication.instance.isNetworkConnected()) {
         if (progressBar != null && progressBar.getVisibility() != View.VISIBLE) {
            progressBackground.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
         }
         productCall = AppUtils.createApiService(0, false).getProductByUrl(productUrl);
         productCall.enqueue(new ResponseHandler(this, 18, productUrl));
      } else {
         Snackbar noConnectionSnackbar = SnackbarHelper.makeSnackbar(coordinatorLayout, com.bumptech.glide.e_2.f(R.string.snackbar_no_connection), -2);
         noConnectionSnackbar.setAction(com.bumptech.glide.e_2.f(R.string.snackbar_retry), new ViewClickListener(this, 27, productUrl));
         snackbar = noConnectionSnackbar;
         noConnectionSnackbar.show();
      }
   }

   /**
    * Active text uses the configured regular icon color; inactive text uses the iconTintNotActive
    * color.
    */
   public final void tintOptionText(TextView textView, boolean active) {
      textView.setTextColor(active ? AppConfigHelper.getRegularIconsColor(G()) : w0.h_2.b(G(), R.color.iconTintNotActive));
   }

   /**
    * Turns the quantity field into either a numeric input or a read-only one. The read-only case
    * also removes the key listener, so key input is dropped.
    */
   public final void setQuantityEditable(boolean editable) {
      quantityInput.setFocusable(editable);
      quantityInput.setFocusableInTouchMode(editable);
      quantityInput.setCursorVisible(editable);
      quantityInput.setClickable(editable);
      if (editable) {
         quantityInput.setInputType(InputType.TYPE_CLASS_NUMBER);
      } else {
         quantityInput.setKeyListener(null);
         quantityInput.setInputType(InputType.TYPE_NULL);
      }
   }

   /**
    * Returns the page to the product-level values that trackProductView sets, without touching the
    * option list, description or wishlist state. Quantity restarts at 1, and updateQuantity is
    * given the variant for the current selection only when every option is chosen.
    */
   @Override
   public final void onSelectionReset(String selectedOption, String selectedValue, ArrayList optionIds, ArrayList selectedIds, ArrayList availableIds) {
      setPrices(product.getOriginalPriceRespectVat(), product.getPriceRespectVat(), product.isManyPrices());
      updateDeliveryMessage(product.getDeliveryTimeFrame(), product.getVariants());
      setQuantityDiscounts(AppUtils.findDefaultVariant(product.getVariants()));
      setImages(product.getImages());
      BaseProductFragment.updateButtonState(addToCartButton, product);
      setExpressCheckoutVisible(!AppUtils.allOutOfStock(product.getVariants(), true) && AppConfigHelper.isShowExpressCheckout());
      updateStockFromList(product.getVariants());
      selectedQuantity = 1;
      if (product != null && (product.getOptions() == null || product.getOptions().isEmpty() ||
              product.getVariants() == null || product.getVariants().isEmpty())) {
         updateQuantity(selectedQuantity, null, true);
      } else {
         updateQuantity(selectedQuantity, optionsAdapter.hasAllSelections() ? optionsAdapter.findVariantByIds(optionsAdapter.selectedIds) : null, true);
      }
   }

   /**
    * A null message hides the error line; any other text is shown.
    */
   public final void showQuantityError(String errorMessage) {
      quantityErrorTitle.setText(errorMessage);
      quantityErrorTitle.setVisibility(errorMessage == null ? View.GONE : View.VISIBLE);
   }

   /**
    * The from label shows only when the flag is true. Callers pass isManyPrices for a product and
    * false for a single variant.
    */
   public final void setPrices(double originalPrice, double currentPrice, boolean isSale) {
      setPrices(originalPrice, currentPrice);
      priceFromTitle.setVisibility(isSale ? View.VISIBLE : View.GONE);
   }

   /**
    * Joins each trimmed, non-blank VAT-aware description with newlines, skipping null entries. For
    * example, " Buy 5, save 10% ", "  " and null give "Buy 5, save 10%".
    */
   public final void setQuantityDiscounts(ProductVariant variant) {
      StringBuilder sb = new StringBuilder();
      if (variant != null && variant.getQuantityDiscounts() != null && !variant.getQuantityDiscounts().isEmpty()) {
         for (QuantityDiscount discount : variant.getQuantityDiscounts()) {
            if (discount != null && discount.getDescriptionRespectVat() != null &&
                    !discount.getDescriptionRespectVat().trim().isEmpty()) {
               if (sb.length() == 0) {
                  sb.append(discount.getDescriptionRespectVat().trim());
               } else {
                  sb.append("\n").append(discount.getDescriptionRespectVat().trim());
               }
            }
         }
      }
      // The container hides when nothing remains. It also hides when isVatRegisteredOnly is set
      // and GuestCheckoutStore reports no identified customer.
      if (sb.length() == 0 || AppConfigHelper.isVatRegisteredOnly() && !GuestCheckoutStore.isCustomerIdentified()) {
         discountsContainer.setVisibility(View.GONE);
      } else {
         discountsTitle.setText(sb.toString());
         discountsContainer.setVisibility(View.VISIBLE);
      }
   }

   /**
    * Stores the quantity, optionally writes it into the field, and sets the minus and plus tints
    * and whether the field is editable. It does nothing unless the adapter reports every option
    * selected.
    */
   public final void updateQuantity(int quantityValue, ProductVariant selectedVariant, boolean updateEditText) {
      if (optionsAdapter.hasAllSelections()) {
         selectedQuantity = quantityValue;
         if (updateEditText) {
            quantityInput.setText(String.valueOf(quantityValue));
         }
         // With no variant there are no limits: minus is active above 1, plus is always active and
         // the field stays editable.
         if (selectedVariant == null) {
            selectedQuantity = quantityValue;
            if (updateEditText) {
               quantityInput.setText(String.valueOf(selectedQuantity));
            }
            tintOptionText(minusButton, selectedQuantity > 1);
            tintOptionText(plusButton, true);
            setQuantityEditable(true);
            quantityErrorTitle.setVisibility(View.GONE);
         } else {
            tintOptionText(minusButton, selectedQuantity > selectedVariant.getMinOrderAmount());
            // For backorder variants, plus is active below the maximum order amount; otherwise it
            // is active below the smaller of stock and maximum. Example: stock 4, maximum 10, no
            // backorder and quantity 4 give min(4, 10) = 4, which is not above 4, so plus dims.
            // With a minimum of 1, minus stays active.
            tintOptionText(plusButton, selectedVariant.getMaxOrderAmount() > selectedQuantity && selectedVariant.isBackorder() || Math.min(selectedVariant.getInStock(), selectedVariant.getMaxOrderAmount()) > selectedQuantity && !selectedVariant.isBackorder());
            // The field stays editable while either button could still change the value.
            setQuantityEditable(selectedQuantity > selectedVariant.getMinOrderAmount() || selectedVariant.getMaxOrderAmount() > selectedQuantity && selectedVariant.isBackorder() || Math.min(selectedVariant.getInStock(), selectedVariant.getMaxOrderAmount()) > selectedQuantity && !selectedVariant.isBackorder());
         }
         quantityErrorTitle.setVisibility(View.GONE);
      }
   }

   /**
    * Returns the message for the first limit the quantity breaks, or null when there is no variant
    * or no limit is broken.
    */
   public final String getQuantityErrorMessage(ProductVariant selectedVariant, int quantity) {
      if (selectedVariant == null) {
         return null;
      }

      // For backorder variants the upper limit is the maximum order amount; otherwise it is the
      // smaller of stock and maximum. Going over the maximum reports the maximum; otherwise the
      // stock is reported, using the singular text for 1. Example: stock 2, maximum 10 and
      // quantity 3 report the stock message with 2. With stock 0 neither stock message applies,
      // and the minimum check decides.
      if (selectedVariant.getMaxOrderAmount() < quantity && selectedVariant.isBackorder() || Math.min(selectedVariant.getInStock(), selectedVariant.getMaxOrderAmount()) < quantity && !selectedVariant.isBackorder()) {
         if (selectedVariant.getMaxOrderAmount() < quantity) {
            return String.format(com.bumptech.glide.e_2.f(R.string.max_order_amount), selectedVariant.getMaxOrderAmount());
         } else if (selectedVariant.getInStock() == 1) {
            return com.bumptech.glide.e_2.f(R.string.only_1_item_in_stock);
         } else if (selectedVariant.getInStock() > 1) {
            return String.format(com.bumptech.glide.e_2.f(R.string.only_items_in_stock_formatted), selectedVariant.getInStock());
         }
      }

      // The lower limit reports the minimum order amount, for example with minimum 3 and quantity
      // 1.
      if (selectedVariant.getMinOrderAmount() > quantity) {
         if (selectedVariant.getMinOrderAmount() > quantity) {
            return String.format(com.bumptech.glide.e_2.f(R.string.min_order_amount), selectedVariant.getMinOrderAmount());
         }
      }
      return null;
   }

}
