/*
 * Drives one layout of a product detail screen: it takes product data from fragment arguments or
 * saved state, shows a quick preview or skeleton loaders while the full product loads, then binds
 * the loaded product's prices, images, stock, options, description and wishlist state. Binding is
 * spread across trackProductView for a whole product, onVariantSelected and onOptionsChanged for
 * option picks, and onSelectionReset for a cleared selection. All of these write the same views
 * and inherited fields. onCreate must fill the fields before V builds the view, because V reads
 * them to pick between preview binding, full binding and a loading state. Loader visibility is
 * switched by showOfflineState and showSuccessState according to the loader style, fast-loading
 * and fold-description settings read from AppConfigHelper.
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

import androidx.constraintlayout.widget.ConstraintLayout;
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

import app.productoption.ProductOptionAdapter;
import app.productoption.ProductImageAdapter;

import app.data.AppUtils;
import app.web.WebContentCallback;
import app.core.AppConfigHelper;
import app.checkout.BadgeCounter;
import app.checkout.LayoutConfig;
import app.checkout.ToolbarController;
import app.checkout.PageType;
import app.layout.NodeHolder;
import app.ui.ActionCallback;
import app.ui.ResponseHandler;
import app.ui.adapter.ViewClickListener;

import handlers.ActionHandler;
import helpers.SnackbarHelper;
import f6.UrlUtils;

import productpage.ProductPageView;

import catalog.Product;
import catalog.ProductImage;
import catalog.ProductVariant;

import filters.BrandFilterHost;

import fonts.FontUtils;
import fonts.FontWeight;

import com.google.android.material.snackbar.Snackbar;

import views.ViewUtils;

import decoration.DividerStyle;
import decoration.SpacingDecoration;

import x3.CartLoader;

import z3.ExtraLoader;

import com.bumptech.glide.e_2;
import com.bumptech.glide.f_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Product page fragment that adds a selectable options grid, a foldable or fade-out description
 * web view, and skeleton loaders to the shared product screen logic it inherits.
 */
public class ProductPageFragment6 extends BaseProductFragment implements ProductPageView {

    /**
     * Assigned 0 in the static initializer below.
     */
    public static final int DEFAULT_STATE;

    public ImageButton likeButton;
    public ImageButton shareButton;
    /**
     * Grid of option values; its visibility depends on how many values each option has and on the
     * single-variant display setting.
     */
    public RecyclerView optionsRecycler;
    /**
     * Holds the product's options and variants and maps selected option value ids back to a
     * variant.
     */
    public ProductOptionAdapter optionsAdapter;

    public FrameLayout likeIconContainer;
    public WebView descriptionWebView;
    public View descriptionWebViewFade;
    public TextView readMoreTitle;
    public LinearLayout titleContainer;
    public RelativeLayout subtitleContainer;
    public TextView extraItemsInStockInfo;
    public TextView exclVatTitle;
    public ConstraintLayout addToCartContainer;
    public LinearLayout progressBarDimmedBackground;
    public RelativeLayout productDescriptionContainer;
    public TextView productDescriptionTitle;
    public ImageButton productDescriptionNextIcon;

    /**
     * Cleared whenever a product is bound and when state is restored.
     */
    public boolean descriptionChanged = false;
    /**
     * Restored from and saved to the instance state bundle; trackProductView resets it to false
     * for each newly bound product.
     */
    public boolean isDescriptionExpanded = false;

    // Loaders
    public ExtraLoader headerLoader;
    /**
     * The loaders below are created in V only when AppConfigHelper.hasSpinnerLoader() is true; the
     * show and hide methods read them directly.
     */
    public CartLoader titleLoader;
    public CartLoader subtitleLoader;
    public ExtraLoader optionsLoader;
    public CartLoader addToCartLoader;
    public CartLoader priceLoader;
    public CartLoader stockInfoLoader;
    public CartLoader infoLoader;

    /**
     * Only one description loader set is created: webViewSkeletonLoader and readMoreLoader in
     * unfolded mode, descriptionContainerLoader in folded mode, so every show or hide call checks
     * isFoldDescription2() before touching them.
     */
    public CartLoader webViewSkeletonLoader;
    public CartLoader descriptionContainerLoader;
    public CartLoader readMoreLoader;
    public CartLoader extraLoader;
    public CartLoader extraLoaderTwo;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Resolves a list of selected option value ids to the matching variant by delegating to the
     * options adapter.
     */
    @Override
    public final ProductVariant findSelectedVariant(final ArrayList optionValueIDs) {
        return optionsAdapter.findVariantByIds(optionValueIDs);
    }

    /**
     * Rebinds the screen to product-level values after the option selection is cleared; the passed
     * codes and id lists are not read, and each value comes from the held product, so the screen
     * matches what trackProductView first showed.
     */
    @Override
    public final void onSelectionReset(
            final String code,
            final String barcode,
            final ArrayList selectedOptions,
            final ArrayList preselectedIds,
            final ArrayList dimmed_option_ids) {
        setPrices(product.getOriginalPriceRespectVat(), product.getPriceRespectVat());
        // Passing null hides the low-stock line, because no single variant is selected any more.
        updateStockInfo(null);
        updateDeliveryMessage(product.getDeliveryTimeFrame(), product.getVariants());
        setImages(product.getImages());
        BaseProductFragment.updateButtonState(addToCartButton, product);
        // Express checkout shows only when at least one variant is in stock and the setting is on.
        setExpressCheckoutVisible(!AppUtils.allOutOfStock(product.getVariants(), true) && AppConfigHelper.isShowExpressCheckout());
        updateStockFromList(product.getVariants());
    }

    /**
     * Shows a low-stock hint for one variant, but only for stock layouts 2, 3 and 5. With a stock
     * of 1 the fixed one-item text is shown; with 2 or 3 the count is put into the formatted text,
     * for example 3 gives the text with 3; with null, 0 or 4 and more, or with any other layout,
     * the line is hidden.
     */
    public final void updateStockInfo(ProductVariant productVariant) {
        switch (AppConfigHelper.getProductStockLayout()) {
            case PRODUCT_STOCK_2:
            case PRODUCT_STOCK_3:
            case PRODUCT_STOCK_5:
                if (productVariant != null && productVariant.getInStock() == 1) {
                    extraItemsInStockInfo.setText(e_2.f(R.string.only_1_item_in_stock));
                    extraItemsInStockInfo.setVisibility(View.VISIBLE);
                } else if (productVariant != null && (productVariant.getInStock() >= 2 && productVariant.getInStock() <= 3)) {
                    extraItemsInStockInfo.setText(String.format(e_2.f(R.string.only_items_in_stock_formatted), productVariant.getInStock()));
                    extraItemsInStockInfo.setVisibility(View.VISIBLE);
                } else {
                    extraItemsInStockInfo.setVisibility(View.GONE);
                }
                break;
            default:
                extraItemsInStockInfo.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The four overrides below return fixed values: stock display and specifications are always
     * on, and the quantity is always 1.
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
    public final int getQuantity() {
        return 1;
    }

    /**
     * Returns this fragment as the host for shared code that needs a fragment reference.
     */
    @Override
    public final androidx.fragment.app.u_2 getHostFragment() {
        return this;
    }

    /**
     * Puts skeleton loaders over the sections still waiting for data. When fast loading is on and
     * priceChanged is set, the header, title and subtitle were already filled from the preview
     * arguments, so their loaders are skipped and the image overlay stays visible; otherwise every
     * loader is shown and the overlay is hidden.
     */
    @Override
    public final void showOfflineState() {
        // The overlay stays up only in the preview case, which is the same condition as the branch
        // below.
        if (!AppConfigHelper.isEnableFastLoading2() || !priceChanged) {
            imageOverlayContainer.setVisibility(View.GONE);
        }
        recommendationsContainer.setVisibility(View.GONE);
        if (AppConfigHelper.isEnableFastLoading2() && priceChanged) {
            if (AppConfigHelper.getProductLoaderStyle() == LoaderStyle.LOADER_3) {
                // Every show call is guarded by isShowing so that a second call does not show a
                // loader that is already up.
                if (!optionsLoader.isShowing()) optionsLoader.show();
                if (!addToCartLoader.isShowing) addToCartLoader.show();
                // The price loader wraps the express checkout container, so it is shown only when
                // express checkout is enabled.
                if (!priceLoader.isShowing && AppConfigHelper.isShowExpressCheckout()) priceLoader.show();

                if (!stockInfoLoader.isShowing) stockInfoLoader.show();
                if (!infoLoader.isShowing) infoLoader.show();
                if (AppConfigHelper.isFoldDescription2()) {
                    if (!descriptionContainerLoader.isShowing) descriptionContainerLoader.show();
                } else {
                    if (!webViewSkeletonLoader.isShowing) webViewSkeletonLoader.show();
                    if (!readMoreLoader.isShowing) readMoreLoader.show();
                }
                if (!extraLoader.isShowing) extraLoader.show();
                if (!extraLoaderTwo.isShowing) extraLoaderTwo.show();
            } else if (AppConfigHelper.getProductLoaderStyle() == LoaderStyle.LOADER_4) {
                optionsRecycler.setVisibility(View.GONE);
                if (!stockInfoLoader.isShowing) stockInfoLoader.show();
                if (!infoLoader.isShowing) infoLoader.show();
                if (AppConfigHelper.isFoldDescription2()) {
                    if (!descriptionContainerLoader.isShowing) descriptionContainerLoader.show();
                } else {
                    if (!webViewSkeletonLoader.isShowing) webViewSkeletonLoader.show();
                    if (!readMoreLoader.isShowing) readMoreLoader.show();
                }
                if (!extraLoader.isShowing) extraLoader.show();
                if (!extraLoaderTwo.isShowing) extraLoaderTwo.show();
            } else if (AppConfigHelper.getProductLoaderStyle() == LoaderStyle.LOADER_5) {
                if (!stockInfoLoader.isShowing) stockInfoLoader.show();
                if (!infoLoader.isShowing) infoLoader.show();
                if (AppConfigHelper.isFoldDescription2()) {
                    if (!descriptionContainerLoader.isShowing) descriptionContainerLoader.show();
                } else {
                    if (!webViewSkeletonLoader.isShowing) webViewSkeletonLoader.show();
                    if (!readMoreLoader.isShowing) readMoreLoader.show();
                }
                if (!extraLoader.isShowing) extraLoader.show();
                if (!extraLoaderTwo.isShowing) extraLoaderTwo.show();
            }
        } else {
            // Full skeleton path: nothing has been drawn yet, so every section, including header,
            // title and subtitle, is covered.
            if (!headerLoader.isShowing()) headerLoader.show();
            if (!titleLoader.isShowing) titleLoader.show();
            if (!subtitleLoader.isShowing) subtitleLoader.show();

            if (!optionsLoader.isShowing()) optionsLoader.show();
            if (!addToCartLoader.isShowing) addToCartLoader.show();
            if (!priceLoader.isShowing && AppConfigHelper.isShowExpressCheckout()) priceLoader.show();

            if (!stockInfoLoader.isShowing) stockInfoLoader.show();
            if (!infoLoader.isShowing) infoLoader.show();
            if (AppConfigHelper.isFoldDescription2()) {
                if (!descriptionContainerLoader.isShowing) descriptionContainerLoader.show();
            } else {
                if (!webViewSkeletonLoader.isShowing) webViewSkeletonLoader.show();
                if (!readMoreLoader.isShowing) readMoreLoader.show();
            }
            if (!extraLoader.isShowing) extraLoader.show();
            if (!extraLoaderTwo.isShowing) extraLoaderTwo.show();
        }
    }

    /**
     * Hides every loader that is showing and reveals the image overlay again; the price loader is
     * hidden whenever it is showing, without checking the express checkout setting.
     */
    @Override
    public final void showSuccessState() {
        if (headerLoader.isShowing()) headerLoader.hide();
        if (titleLoader.isShowing) titleLoader.hide();
        if (subtitleLoader.isShowing) subtitleLoader.hide();
        if (optionsLoader.isShowing()) optionsLoader.hide();
        if (addToCartLoader.isShowing) addToCartLoader.hide();
        if (priceLoader.isShowing) priceLoader.hide();
        if (stockInfoLoader.isShowing) stockInfoLoader.hide();
        if (infoLoader.isShowing) infoLoader.hide();

        // Only the description loaders that were created for the current fold mode are touched.
        if (AppConfigHelper.isFoldDescription2()) {
            if (descriptionContainerLoader.isShowing) descriptionContainerLoader.hide();
        } else {
            if (webViewSkeletonLoader.isShowing) webViewSkeletonLoader.hide();
            if (readMoreLoader.isShowing) readMoreLoader.hide();
        }
        if (extraLoader.isShowing) extraLoader.hide();
        if (extraLoaderTwo.isShowing) extraLoaderTwo.hide();
        imageOverlayContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the app bar and scroll content and shows the centered progress bar; nothing happens if
     * there is no progress bar or it is already visible, so repeated calls are harmless.
     */
    @Override
    public final void showErrorState() {
        if (progressBar != null && progressBar.getVisibility() != View.VISIBLE) {
            appBar.setVisibility(View.INVISIBLE);
            scrollView.setVisibility(View.INVISIBLE);
            errorMessage.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reverses showErrorState: it returns early unless the progress bar exists and is not GONE,
     * then hides it and shows the app bar and content.
     */
    @Override
    public final void showContent() {
        if (progressBar == null || progressBar.getVisibility() == View.GONE) return;

        progressBar.setVisibility(View.GONE);
        appBar.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Binds a fully loaded product to every section. The base class runs first, then header,
     * prices, delivery, images, buttons, stock, extra image, ratings, recommendations,
     * specifications, options, description and the wishlist icon are bound in turn.
     * isFromBarcodeScanner makes the options preselect the variant whose EAN matches lastTitle.
     */
    @Override
    public final void trackProductView(final Context context, final Product product, final boolean isFromBarcodeScanner) {
        super.trackProductView(context, product, isFromBarcodeScanner);
        setToolbarTitle(product.getName(), product.getFullTitle(), product.getBrand());
        bindProductLabel(product, 15.0);
        setBrandName(product.getBrand());
        setTitle(product.getFullTitle());
        setPrices(product.getOriginalPriceRespectVat(), product.getPriceRespectVat());
        updateDeliveryMessage(product.getDeliveryTimeFrame(), product.getVariants());
        setImages(product.getImages());
        BaseProductFragment.updateButtonState(addToCartButton, product);
        setExpressCheckoutVisible(!AppUtils.allOutOfStock(product.getVariants(), true) && AppConfigHelper.isShowExpressCheckout());
        // Starts with no low-stock hint; the options branch below may replace it with the first
        // variant's stock.
        updateStockInfo(null);
        updateStockFromList(product.getVariants());
        loadImage(product.getExtraData());

        setRatingAndReviewCount(product.getAverageRating(), product.getNumberOfReviews());
        setRecommendations(product.getBrand(), product.getRecommendations());
        setSpecificationsVisible(product.getSpecifications());
        // Options are bound only when the product has both options and variants; otherwise the
        // adapter is cleared and the grid hidden.
        if (product.getOptions() != null && !product.getOptions().isEmpty()
                && product.getVariants() != null && !product.getVariants().isEmpty()) {
            optionsAdapter.setOptions(product.getOptions(), product.getVariants());
            if (isFromBarcodeScanner) {
                // lastTitle is the value read from the "productEAN" key; a null result means no
                // variant matched and the non-barcode selection rules apply.
                final ArrayList ids = AppUtils.findOptionIdsByEan(lastTitle, product.getVariants());
                if (ids != null) {
                    // The grid is hidden only when every option has a single value and the
                    // single-variant mode is HIDE; otherwise it stays visible with the scanned
                    // variant's ids selected.
                    optionsRecycler.setVisibility(AppUtils.allValuesSingle(product.getOptions(), product.getVariants()) &&
                            (AppConfigHelper.getShowSingleVariant2() == GiftDisplayMode.HIDE) ? View.GONE : View.VISIBLE);
                    optionsAdapter.setSelectedIds(ids);
                } else {
                    // Same rules as the non-barcode branch below, used when the scanned EAN
                    // matched nothing.
                    if (AppUtils.hasSingleValueOption(product.getOptions(), product.getVariants()) && (AppConfigHelper.getShowSingleVariant2() == GiftDisplayMode.HIDE || AppConfigHelper.getShowSingleVariant2() == GiftDisplayMode.PREVIEW)) {

                        optionsRecycler.setVisibility(AppUtils.allValuesSingle(product.getOptions(), product.getVariants()) && AppConfigHelper.getShowSingleVariant2() == GiftDisplayMode.HIDE ? View.GONE : View.VISIBLE);
                        optionsAdapter.setSelectedIds(AppUtils.collectSingleOptionIds(product.getOptions(), product.getVariants()));
                    } else {
                        optionsRecycler.setVisibility(View.VISIBLE);
                        if (AppUtils.allValuesSingle(product.getOptions(), product.getVariants()))
                            updateStockInfo((ProductVariant) product.getVariants().get(0));
                    }
                }

            } else {
                // If some option has a single value and the mode is HIDE or PREVIEW, those single
                // values are preselected. The grid is hidden only in HIDE mode when all values are
                // single; PREVIEW keeps it visible.
                if (AppUtils.hasSingleValueOption(product.getOptions(), product.getVariants()) && (AppConfigHelper.getShowSingleVariant2() == GiftDisplayMode.HIDE || AppConfigHelper.getShowSingleVariant2() == GiftDisplayMode.PREVIEW)) {
                    optionsRecycler.setVisibility(AppUtils.allValuesSingle(product.getOptions(), product.getVariants()) && AppConfigHelper.getShowSingleVariant2() == GiftDisplayMode.HIDE ? View.GONE : View.VISIBLE);
                    optionsAdapter.setSelectedIds(AppUtils.collectSingleOptionIds(product.getOptions(), product.getVariants()));
                } else {
                    // Otherwise the user picks from a visible grid; when every option has one
                    // value, the first variant's stock is shown at once, since it is the only
                    // possible choice.
                    optionsRecycler.setVisibility(View.VISIBLE);
                    if (AppUtils.allValuesSingle(product.getOptions(), product.getVariants()))
                        updateStockInfo((ProductVariant) product.getVariants().get(0));
                }
            }
        } else {
            optionsAdapter.setOptions(null, null);
            optionsRecycler.setVisibility(View.GONE);
        }

        // Reset the description expand state
        descriptionChanged = false;
        // Each newly bound product starts with its description collapsed.
        isDescriptionExpanded = false;
        // Folded mode keeps the web view hidden and the arrow unrotated until the description row
        // is tapped, but loads the HTML in advance; the row is hidden when the description is
        // empty.
        if (AppConfigHelper.isFoldDescription2()) {
            productDescriptionNextIcon.setRotation(0);
            descriptionWebView.setVisibility(View.GONE);
            if (product.getDescriptionLength() != 0) {
                productDescriptionContainer.setVisibility(View.VISIBLE);
                descriptionWebView.loadDataWithBaseURL(null, this.product.getHTMLDescriptionFormatted(context, 0), "text/html", "UTF-8", null);
            } else {
                productDescriptionContainer.setVisibility(View.GONE);
            }
        } else {
            // Unfolded mode shows the description inline with a fade and a read-more link,
            // resetting the fade alpha and link text that an earlier expansion may have changed.
            descriptionWebViewFade.setAlpha(1f);
            readMoreTitle.setText(e_2.f(R.string.read_more));
            if (product.getDescriptionLength() != 0) {
                descriptionWebView.setVisibility(View.VISIBLE);
                descriptionWebView.loadDataWithBaseURL(null, product.getHTMLDescriptionFormatted(context, 0), "text/html", "UTF-8", null);
                // A description longer than the collapsed character limit resource gets the fixed
                // collapsed height with fade and read-more; a shorter one wraps its content and
                // hides both.
                if (product.getDescriptionLength() > getResources().getInteger(R.integer.webview_product_description_collapsed_char_limit)) {
                    descriptionWebViewFade.setVisibility(View.VISIBLE);
                    readMoreTitle.setVisibility(View.VISIBLE);
                    descriptionWebView.getLayoutParams().height =
                            (int) getResources().getDimension(R.dimen.webview_product_description_collapsed_height);
                } else {
                    descriptionWebViewFade.setVisibility(View.GONE);
                    readMoreTitle.setVisibility(View.GONE);
                    descriptionWebView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                // Needed so the height change made on the existing layout params takes effect.
                descriptionWebView.requestLayout();
            } else {
                descriptionWebView.setVisibility(View.GONE);
                descriptionWebViewFade.setVisibility(View.GONE);
                readMoreTitle.setVisibility(View.GONE);
            }
        }

        // Set wish list
        if (database.isInWishlist(product.getId())) {
            likeButton.setImageResource(SnackbarHelper.getLikedIcon());
            toolbarController.setLiked(true);
        } else {
            likeButton.setImageResource(SnackbarHelper.getUnlikedIcon());
            toolbarController.setLiked(false);
        }
    }

    /**
     * Fills the fields from the saved state bundle after recreation, or from the fragment
     * arguments on first creation. Missing arguments throw IllegalArgumentException, because the
     * product id and preview data cannot be known without them. The saved keys must match those
     * written in onSaveInstanceState.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state also restores the adapter position, the two transition flags, the expanded
        // description and the analytics flag, which arguments never carry.
        if (savedInstanceState != null) {
            timestamp = savedInstanceState.getLong("productId");
            lastQuery = savedInstanceState.getString("productUrl");
            lastTitle = savedInstanceState.getString("productEAN");
            product = savedInstanceState.getParcelable("loadedProduct");
            productSlug = savedInstanceState.getString("productImageUrl");
            // The saved bundle uses "productBrandStr" for this field while the arguments use
            // "productBrand", so the two key sets differ here.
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
            // Fresh AtomicBoolean instances wrap the saved flags so that later get calls see the
            // restored values.
            pendingTransition = new AtomicBoolean(savedInstanceState.getBoolean("isRecommendationProductWasOpened"));
            transitionHandled = new AtomicBoolean(savedInstanceState.getBoolean("postponedEnterTransitionStarted"));
            descriptionChanged = false;
            isDescriptionExpanded = savedInstanceState.getBoolean("isDescriptionExpanded");
            viewTracked = savedInstanceState.getBoolean("isFirebaseAnalyticsViewItemSent");
        } else {
            Bundle arguments;
            if ((arguments = getArguments()) == null) throw new IllegalArgumentException("getArguments() == null");
            timestamp = arguments.getLong("productId");
            lastQuery = getArguments().getString("productUrl");
            lastTitle = getArguments().getString("productEAN");
            product = getArguments().getParcelable("loadedProduct");
            productSlug = getArguments().getString("productImageUrl");
            productUrl = getArguments().getString("productBrand");
            productTitle = getArguments().getString("productName");
            productCode = getArguments().getString("productFullTitle");
            priceRespectVat = getArguments().getDouble("productPrice");
            originalPriceValue = getArguments().getDouble("productOriginalPrice");
            sale = getArguments().getBoolean("productIsManyPrices");
            variants = getArguments().getParcelable("productAllVariants");
            recommendations = getArguments().getParcelableArrayList("productVariants");
            sessionKey = getArguments().getString("badgeProductLabelName");
            pageNumber = getArguments().getInt("badgeProductLabelColor");
            imagesLoaded = getArguments().getBoolean("badgeIsSale");
            discountValue = getArguments().getDouble("badgeDiscountPercentage");
            priceChanged = getArguments().getBoolean("supportSharedTransitionAnim");
        }
    }

    /**
     * Inflates the page and wires everything: toolbar and optional page header, inherited views,
     * the swapped description layout, fonts and texts, the options grid, skeleton loaders, then
     * either preview or full binding, click listeners and badge counts. The view lookups must run
     * before any binding, because every bind method writes the fields they fill.
     */
    @Override
    public final View V(final LayoutInflater inflater, final ViewGroup container) {
        ((MainActivity) activityCallbacks).refreshNavigationState();
        final int id;
        final int module;
        final View layout = inflater.inflate(R.layout.fragment_productpage_1, container, false);

        // The transition-started flag starts false for each newly inflated view.
        transitionHandled = new AtomicBoolean();
        // The badge counter is created before the toolbar config, which reads the wishlist and
        // cart counts from it.
        database = new BadgeCounter(inflater.getContext());

        final LayoutConfig layoutConfig = new LayoutConfig();
        layoutConfig.headerView = layout.findViewById(R.id.toolbar_container);
        layoutConfig.topBarStyle = AppConfigHelper.getTopBarProductPage2();
        layoutConfig.columnCount = 6;
        layoutConfig.marginTop = database.getWishlistCount();
        layoutConfig.marginBottom = database.getCartCount();
        layoutConfig.leftPanel = this;
        layoutConfig.rightPanel = new ActionHandler(this, 6, inflater);
        layoutConfig.bannerConfig = new ActionCallback(9, this);
        toolbarController = new ToolbarController(layoutConfig);

        // Set Header
        if (AppConfigHelper.getProductPageHeader() != null) {
            // The page header is attached only when a product page header is configured.
            final NodeHolder headerConfig = new NodeHolder(2);
            headerConfig.primary = layout.findViewById(R.id.page_header_container);
            headerConfig.secondary = AppConfigHelper.getProductPageHeader();
            headerConfig.target = PageType.PRODUCT;
            headerConfig.owner = new BrandFilterHost(16, this);
            headerConfig.extra = f_2.z().getHeaderStyleProductPageHeader();
            headerConfig.attach();
        }

        // Fills the inherited views, such as the add-to-cart button, view pager and containers,
        // that later steps use.
        super.bindViews(layout);

        shareButton = layout.findViewById(R.id.share_icon);
        optionsRecycler = layout.findViewById(R.id.product_options_recyclerview);
        likeIconContainer = layout.findViewById(R.id.like_icon_container);
        likeButton = layout.findViewById(R.id.like_icon);
        titleContainer = layout.findViewById(R.id.product_title_container);
        subtitleContainer = layout.findViewById(R.id.product_subtitle_container);
        extraItemsInStockInfo = layout.findViewById(R.id.extra_items_in_stock_info);
        exclVatTitle = layout.findViewById(R.id.excl_vat_title);
        addToCartContainer = layout.findViewById(R.id.add_to_cart_container);
        progressBarDimmedBackground = layout.findViewById(R.id.progress_bar_dimmed_background);

        // Replace the placeholder description view with the configured description layout
        id = R.id.description_container;
        final View oldDescriptionView = layout.findViewById(id);
        final View newDescriptionView = LayoutInflater.from(G())
                .inflate(AppConfigHelper.isFoldDescription2() ? R.layout.item_productpage_description_2 : R.layout.item_productpage_description_1
                        , null, false);
        final ViewGroup currentContainer = (ViewGroup) oldDescriptionView.getParent();
        final int currentIndex = currentContainer.indexOfChild(oldDescriptionView);
        newDescriptionView.setId(id);
        newDescriptionView.setLayoutParams(oldDescriptionView.getLayoutParams());
        currentContainer.removeView(oldDescriptionView);
        currentContainer.addView(newDescriptionView, currentIndex);

        // These lookups must follow the swap, because the views live inside the newly inflated
        // description layout.
        if (AppConfigHelper.isFoldDescription2()) {
            productDescriptionContainer = layout.findViewById(R.id.product_description_container);
            productDescriptionTitle = layout.findViewById(R.id.product_description_title);
            productDescriptionNextIcon = layout.findViewById(R.id.product_description_next_icon);
        } else {
            readMoreTitle = layout.findViewById(R.id.read_more_title);
            descriptionWebViewFade = layout.findViewById(R.id.description_web_view_fade);
        }
        descriptionWebView = layout.findViewById(R.id.description_web_view);

        // Theming runs after all views are looked up so that it can reach them.
        super.applyTheme(inflater.getContext());

        likeButton.setImageResource(SnackbarHelper.getUnlikedIcon());
        shareButton.setImageResource(SnackbarHelper.getShareIcon());

        if (AppConfigHelper.isFoldDescription2()) {
            productDescriptionNextIcon.setImageResource(R.drawable.icon_triangular_right);
        }

        exclVatTitle.setVisibility(AppConfigHelper.isShowTextAtPrice2() ? View.VISIBLE : View.GONE);

        final Context localContext;
        super.bindProductData(localContext = inflater.getContext());
        exclVatTitle.setText(e_2.f(R.string.ex_vat));

        if (AppConfigHelper.isFoldDescription2()) {
            productDescriptionTitle.setText(e_2.f(R.string.productdescription_title));
        } else {
            readMoreTitle.setText(e_2.f(R.string.read_more));
        }

        extraItemsInStockInfo.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        exclVatTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        if (AppConfigHelper.isFoldDescription2()) {
            productDescriptionTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        } else {
            readMoreTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        }

        // The adapter starts with empty option and variant lists; trackProductView fills them once
        // a product is bound.
        optionsAdapter = new ProductOptionAdapter(host.i(), new ArrayList<>(), new ArrayList<>(),
                1, this);
        // Stable ids let the grid keep items in place when selection changes redraw it.
        optionsAdapter.setHasStableIds(true);
        optionsRecycler.setAdapter(this.optionsAdapter);
        // With no item animator, selection updates redraw without change animations.
        optionsRecycler.setItemAnimator(null);

        module = 1;
        ViewUtils.setupGridLayout(module, optionsRecycler);
        optionsRecycler.addItemDecoration(new SpacingDecoration(localContext,
                DividerStyle.DIVIDER_3.spacingStart,
                DividerStyle.DIVIDER_3.spacingEnd, DividerStyle.DIVIDER_3.spacingEnd));

        // Loaders exist only with the spinner loader setting; each wraps the section it covers,
        // and LOADER_5 also gets placeholder option lists so that the grid shows shapes before
        // data arrives.
        if (AppConfigHelper.hasSpinnerLoader()) {
            if (AppConfigHelper.getProductLoaderStyle() == LoaderStyle.LOADER_5) {
                this.optionsAdapter.setOptions(new DefaultVariantList(0), new DefaultVariantList(1));
            }
            headerLoader = ProductImageAdapter.createPageTransformer(viewPager);
            titleLoader = AppUtils.wrapView(titleContainer);
            subtitleLoader = AppUtils.wrapView(subtitleContainer);
            optionsLoader = ProductOptionAdapter.createSkeletonView(optionsRecycler);
            addToCartLoader = AppUtils.wrapView(addToCartContainer);
            priceLoader = AppUtils.wrapView(expressCheckoutContainer);
            stockInfoLoader = AppUtils.wrapView(extraItemsInStockInfo);
            infoLoader = AppUtils.wrapView(deliveryInfoContainer);

            if (AppConfigHelper.isFoldDescription2()) {
                descriptionContainerLoader = AppUtils.wrapView(productDescriptionContainer);
            } else {
                webViewSkeletonLoader = AppUtils.wrapWebView(descriptionWebView, R.layout.item_product_description_skeleton);
                readMoreLoader = AppUtils.wrapView(readMoreTitle);
            }
            extraLoader = AppUtils.wrapView(specificationsContainer);
            extraLoaderTwo = AppUtils.wrapView(reviewsContainer);
        }

        // Preview path: fast loading with the preview flag set but no loaded product yet, so the
        // header, prices, label and a single image are drawn from argument values while the full
        // product loads.
        if (AppConfigHelper.hasSpinnerLoader() && AppConfigHelper.isEnableFastLoading2() && priceChanged && product == null) {

            setToolbarTitle(productTitle, productCode, productUrl);

            setProductLabel(sessionKey, pageNumber, imagesLoaded, discountValue);
            setBrandName(productUrl);
            setTitle(productCode);
            setPrices(originalPriceValue, priceRespectVat);
            // The preview image URL is used for both the full and small image because only one URL
            // is passed.
            if (productSlug != null && !productSlug.isEmpty()) {
                setImages(new ArrayList<>(Collections.singletonList
                        (new ProductImage(productSlug, productSlug))));
            }
            updateStockFromVariants(variants);
            if (recommendations != null) updateStockFromList(recommendations);
        } else if (product != null) {
            trackProductView(G(), product, lastTitle != null);
        }

        // With no product yet, the loading state is shown whenever loaders exist, even after a
        // preview was drawn.
        if (AppConfigHelper.hasSpinnerLoader() && product == null) showLoadingState();

        // Add to cart, express checkout and share share one listener class, told apart by the last
        // argument.
        addToCartButton.setOnClickListener(new AddToCartClickListener(this, localContext, 0));
        expressCheckoutButton.setOnClickListener(new AddToCartClickListener(this, localContext, 1));
        shareButton.setOnClickListener(new AddToCartClickListener(this, localContext, 2));
        likeIconContainer.setOnClickListener(new ProductActionClickListener3(this, 0));
        // Links inside the description web view are routed through a client built with a callback
        // to this fragment.
        descriptionWebView.setWebViewClient(DescriptionWebView.createClient(localContext, new WebContentCallback(15, this)));

        final ProductActionClickListener3 productActionClickListener3 = new ProductActionClickListener3(this, 1);
        // The expand toggle sits on the description row in folded mode and on the read-more link
        // otherwise, matching the views that exist in each layout.
        if (AppConfigHelper.isFoldDescription2()) {
            productDescriptionContainer.setOnClickListener(productActionClickListener3);
        } else {
            readMoreTitle.setOnClickListener(productActionClickListener3);
        }
        ((MainActivity) activityCallbacks).updateBadgeCounts(database.getWishlistCount(), database.getCartCount());
        return layout;
    }

    /**
     * Sets U, then rebinds a held product or starts loading it from the id, URL and EAN kept in
     * the fields.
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
     * Sets U, dismisses any dialog, cancels the product, customer and checkout requests and
     * dismisses the three snackbars. Each is checked for null because each is created only when
     * needed.
     */
    @Override
    public final void a0() {
        U = true;
        dismissDialog();
        if (productCall != null) productCall.cancel();
        if (customerCall != null) customerCall.cancel();
        if (checkoutCall != null) checkoutCall.cancel();
        if (snackbar != null) snackbar.dismiss();
        if (errorSnackbar != null) errorSnackbar.dismiss();
        if (infoSnackbar != null) infoSnackbar.dismiss();
    }

    /**
     * Writes every field that onCreate restores, under the same keys, including the transition
     * flags and description expansion state; a renamed key here must be renamed there too.
     */
    @Override
    public final void onSaveInstanceState(final Bundle bundle) {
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
        bundle.putBoolean("isDescriptionExpanded", isDescriptionExpanded);
        bundle.putBoolean("isFirebaseAnalyticsViewItemSent", viewTracked);
    }

    /**
     * Starts the postponed enter transition (j0) in three cases, and only with the spinner loader
     * setting. With animation style 2, fast loading, the preview flag and no recommendation
     * opened, shared transitions are set up and started on first creation. When a recommendation
     * was opened, it starts only if recommendations are enabled and the product has some.
     * Otherwise fast loading with the preview flag starts it on first creation only.
     */
    @Override
    public final void f0(final Bundle savedInstanceState) {
        if (AppConfigHelper.hasSpinnerLoader()) {
            if (AppConfigHelper.getProductAnimationStyle() == AnimationStyle.ANIMATION_2 &&
                    AppConfigHelper.isEnableFastLoading2() && priceChanged && !pendingTransition.get()) {
                setupTransitions();
                if (savedInstanceState == null) j0();
            } else if (AppConfigHelper.getProductAnimationStyle() == AnimationStyle.ANIMATION_2 &&
                    AppConfigHelper.isEnableFastLoading2() && pendingTransition.get()) {
                if (AppConfigHelper.getProductRecommendations() != RecommendationMode.NONE) {
                    if (product != null && product.getRecommendations() != null
                            && !product.getRecommendations().isEmpty()) {
                        j0();
                    }
                }
            } else if (AppConfigHelper.isEnableFastLoading2() && priceChanged && savedInstanceState == null) {
                j0();
            }
        }
    }

    /**
     * Handles a partial selection that the user made, not the initial one. While the selection is
     * incomplete, the variant found from the preselected ids supplies a single preview image, and
     * the stock title is hidden until a full variant is chosen.
     */
    @Override
    public final void onOptionsChanged(final ProductVariant po, final String qr,
                                        final String options, final ArrayList selectedOptions,
                                        final ArrayList preselectedIds,
                                        final ArrayList variantIds, final boolean isInitialSelection) {
        if (!isInitialSelection) {
            if (!optionsAdapter.hasAllSelections()) {
                final ProductVariant variant = optionsAdapter.findVariantByIds(preselectedIds);
                // When no variant matches the partial ids, the images are left unchanged.
                if (variant != null) {
                    if (variant.getImage() != null) {
                        // Both image URLs must parse; if the variant has no image or either URL
                        // fails, the product's full gallery is shown instead.
                        final Uri uri = UrlUtils.parseUri(variant.getImage().getImg());
                        if (uri != null) {
                            final Uri imgS = UrlUtils.parseUri(variant.getImage().getImgS());
                            if (imgS != null) {
                                setImages(new ArrayList(Collections.singletonList
                                        (new ProductImage(uri.toString(), imgS.toString()))));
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
        }
    }

    /**
     * Updates price, stock, delivery, images and buttons for a chosen variant, or clears them when
     * variant is null. An initial selection keeps the current images so that the preview or
     * gallery is not replaced on load.
     */
    @Override
    public final void onVariantSelected(final ProductVariant variant, final boolean isInitialVariantSelect) {
        // No variant matches: prices become 0, delivery and stock text are cleared and the button
        // goes to notify-me mode with the second argument false.
        if (variant == null) {
            setPrices(0.0D, 0.0D);
            updateStockInfo(null);
            setDeliveryTimeFrameMessage(null, false);
            if (!isInitialVariantSelect) setImages(product.getImages());
            BaseProductFragment.setNotifyMeState(addToCartButton, false);
            setExpressCheckoutVisible(false);
            setStockTitleVisible(false);
        } else {
            setPrices(variant.getOriginalPriceRespectVat(), variant.getPriceRespectVat());
            // The low-stock hint is shown only when every option has a single value, otherwise it
            // is hidden.
            if (AppUtils.allValuesSingle(product.getOptions(), product.getVariants()))
                updateStockInfo(variant);
            else
                updateStockInfo(null);
            // Delivery text depends on whether the chosen variant has any stock.
            setDeliveryTimeFrameMessage(product.getDeliveryTimeFrame(), variant.getInStock() > 0);

            if (!isInitialVariantSelect) {
                if (variant.getImage() != null) {
                    final Uri uri = UrlUtils.parseUri(variant.getImage().getImg());
                    if (uri != null) {
                        final Uri imgS = UrlUtils.parseUri(variant.getImage().getImgS());
                        if (imgS != null) {
                            setImages(new ArrayList(Collections.singletonList
                                    (new ProductImage(uri.toString(), imgS.toString()))));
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
            // Stock state decides the button, for example: stock 5 gives add to cart with a
            // quantity of 5; stock 0 with backorder gives add to cart with the backorder label;
            // stock 0 without backorder gives notify-me and hides express checkout.
            if (variant.getInStock() > 0 || variant.isBackorder()) {
                if (variant.getInStock() > 0) {
                    BaseProductFragment.setAddToCartState(addToCartButton);
                    setExpressCheckoutVisible(AppConfigHelper.isShowExpressCheckout());
                    setStockQuantity(variant.getInStock(), AppConfigHelper.getStockColor(G()),
                            AppConfigHelper.isShowProductStock());
                } else if (variant.isBackorder()) {
                    BaseProductFragment.setAddToCartState(addToCartButton);
                    setExpressCheckoutVisible(AppConfigHelper.isShowExpressCheckout());
                    final String text = e_2.f(R.string.backorder);
                    setStockLabel(AppConfigHelper.getBackorderColor(G()), text, AppConfigHelper.
                            isShowProductStock());
                }
            } else {
                BaseProductFragment.setNotifyMeState(addToCartButton, AppConfigHelper.isBackInStockNotifications2());
                setExpressCheckoutVisible(false);
                // The not-in-stock label is shown only when back-in-stock notifications are
                // enabled; otherwise the stock title is hidden.
                if (AppConfigHelper.isBackInStockNotifications2()) {
                    final String text2 = e_2.f(R.string.not_in_stock);
                    setStockLabel(AppConfigHelper.getNotInStockColor(G()), text2, true);
                } else {
                    setStockTitleVisible(false);
                }
            }
        }
    }

    /**
     * Fetches a product by its URL slug. Offline, an indefinite snackbar offers a retry that calls
     * back with the same slug; online, the dimmed progress overlay is shown and the request is
     * queued.
     */
    public final void loadProductData(final String productSlug) {
        if (!ApptonizeApplication.instance.isNetworkConnected()) {
            final Snackbar retrySnackbar = SnackbarHelper.showSnackbar(coordinatorLayout, e_2.f(R.string.snackbar_no_connection), -2);
            retrySnackbar.setAction(e_2.f(R.string.snackbar_retry), new ViewClickListener(this, 26, productSlug));
            snackbar = retrySnackbar;
            retrySnackbar.show();
        } else {
            // The overlay is shown only if the progress bar exists and is not already visible, so
            // repeated loads do not reshow it.
            if (progressBar != null && progressBar.getVisibility() != View.VISIBLE) {
                progressBarDimmedBackground.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
            }
            // The call is kept in productCall so that a0 can cancel it.
            productCall = AppUtils.createApiService(0, false).getProductByUrl(productSlug);
            productCall.enqueue(new ResponseHandler(this, 17, productSlug));
        }
    }

    /**
     * Shows the error text and an indefinite retry snackbar after a load fails. Null errors give
     * the generic message; otherwise the errors are joined, so {"A", "B"} becomes "A,\nB".
     */
    @Override
    public final void loadFallbackProduct(final Context context, final Long value, final String query,
                                          final String title, final String[] errors) {
        errorMessage.setText(errors == null ? e_2.f(R.string.error_loading_data_text) : TextUtils.join(",\n", errors));
        // 4 is View.INVISIBLE and 0 is View.VISIBLE, so the content is hidden and the error text
        // shown.
        scrollView.setVisibility(4);
        errorMessage.setVisibility(0);
        final Snackbar retrySnackbar = SnackbarHelper.showSnackbar(coordinatorLayout,
                e_2.f(R.string.snackbar_request_cannot_be_processed), -2);
        // The retry listener gets the same context, id, query and title so that it can repeat the
        // failed load.
        retrySnackbar.setAction(e_2.f(R.string.snackbar_retry),
                new ProductShortcutClickListener(this, context, value, query, title, 3));
        // Stored in infoSnackbar so that a0 dismisses it.
        infoSnackbar = retrySnackbar;
        retrySnackbar.show();
    }

}
