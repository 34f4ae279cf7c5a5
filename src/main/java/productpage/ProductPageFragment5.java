/*
 * Drives a product detail screen: it builds the view, shows skeleton loaders or preview data while
 * the product loads, then binds the loaded product's title, prices, images, options, stock hints,
 * description and like state. Most state lives in fields inherited from BaseProductFragment. U
 * fills those fields from saved state or from the argument bundle, c0 writes them back, and V and
 * b0 use them to choose between a preview, a full bind through trackProductView, or a fresh load.
 * The options adapter calls back into onOptionsChanged, onVariantSelected and onSelectionReset,
 * which re-derive prices, images and stock labels from the chosen variant or from the whole
 * product. The state methods switch the progress bar, content and loaders on and off.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.productoption.ProductImageAdapter;
import app.productoption.ProductOptionAdapter;

import app.briritia.briritia.ApptonizeApplication;
import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.startup.AnimationStyle;
import app.briritia.briritia.app.model.gson.startup.LoaderStyle;
import app.briritia.briritia.app.model.gson.startup.GiftDisplayMode;
import app.briritia.briritia.app.model.gson.startup.RecommendationMode;
import app.briritia.briritia.app.widget.DescriptionWebView;

import app.core.AppConfigHelper;

import callback.CallbackHolder;

import app.data.AppUtils;

import decoration.DividerStyle;
import decoration.SpacingDecoration;

import app.filter.FilterHost;

import fonts.FontUtils;
import fonts.FontWeight;

import handlers.ActionHandler;

import app.layout.NodeHolder;

import helpers.SnackbarHelper;
import f6.UrlUtils;

import productpage.ProductPageView;

import catalog.Product;
import catalog.ProductImage;
import catalog.ProductVariant;

import z3.ExtraLoader;

import x3.CartLoader;

import com.google.android.material.snackbar.Snackbar;

import app.checkout.BadgeCounter;
import app.checkout.LayoutConfig;
import app.checkout.PageType;
import app.checkout.ToolbarController;

import app.ui.adapter.ViewClickListener;

import views.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Product screen built on BaseProductFragment that implements ProductPageView. Fields such as
 * product, productCall, the snackbars and most containers are inherited, and this class reads and
 * writes them directly.
 */
public class ProductPageFragment5 extends BaseProductFragment implements ProductPageView {

    /**
     * Every view reference below is assigned in V after inflation and stays null until then, so
     * any method that touches these views throws if it runs before V.
     */
    public ImageButton shareButton;
    public LinearLayout titleContainer;
    public RelativeLayout subtitleContainer;
    public TextView exclVatTitle;
    public RecyclerView optionsRecyclerView;
    public ProductOptionAdapter optionsAdapter;
    public ConstraintLayout addToCartContainer;
    public FrameLayout likeIconContainer;
    public ImageButton likeIcon;
    public TextView extraItemsInStockInfo;
    public RelativeLayout productDescriptionContainer;
    public TextView productDescriptionTitle;
    public ImageButton productDescriptionNextIcon;

    /**
     * Found in both description layouts, so it is the only description view that is never null
     * once V has run.
     */
    public WebView descriptionWebView;
    /**
     * Set only in the unfolded description layout, when isFoldDescription2 is false; it stays null
     * in fold mode.
     */
    public View descriptionWebViewFade;
    /**
     * Reset to false on each product bind and on state restore, and it is not saved in c0.
     */
    public boolean isDescriptionUpdating = false;
    /**
     * Saved and restored under "isDescriptionExpanded", but trackProductView sets it back to
     * false, so each newly bound product starts collapsed.
     */
    public boolean isDescriptionExpanded = false;
    /**
     * Exists only in the unfolded layout; in fold mode the description container takes the
     * read-more click listener instead.
     */
    public TextView readMoreTitle;
    /**
     * Shown together with the progress bar when requestProduct starts a network load.
     */
    public LinearLayout progressBarDimmedBackground;

    /**
     * The loaders are created in V only when hasSpinnerLoader is true, and they stay null
     * otherwise. ExtraLoader instances report their state through isShown(), while CartLoader
     * instances expose a shown field; every show or hide call checks that state first, so a loader
     * is never shown or hidden twice.
     */
    public ExtraLoader stockLoader;
    public CartLoader titleLoader;
    public CartLoader subtitleLoader;
    public ExtraLoader optionsLoader;
    public CartLoader addToCartLoader;
    public CartLoader priceLoader;
    public CartLoader extraInfoLoader;
    public CartLoader stockInfoLoader;
    public CartLoader productDescriptionLoader;
    /**
     * Only one group of description loaders is built, chosen by isFoldDescription2:
     * productDescriptionLoader in fold mode, or descriptionSkeletonLoader and readMoreLoader
     * otherwise.
     */
    public CartLoader descriptionSkeletonLoader;
    public CartLoader readMoreLoader;
    public CartLoader shareLoader;
    public CartLoader likeLoader;

    /**
     * Used both as the index of the first variant for stock hints and as the second argument to
     * getHTMLDescriptionFormatted.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Builds the whole screen in a fixed order. It inflates the layout, configures the toolbar and
     * the optional header, binds the base and local views, swaps in the description layout, then
     * applies the theme and base data. After that it sets up the options list and loaders, shows
     * preview data or binds a loaded product, starts the loading state and attaches listeners.
     * bindViews must run before any inherited view is used, and the loaders must exist before
     * showLoadingState runs.
     */
    @Override
    public final View V(LayoutInflater inflater, ViewGroup container) {
        ((MainActivity) activityCallbacks).refreshNavigationState();
        // The layout is inflated with attachToRoot false because the fragment framework attaches
        // the returned view itself.
        View view = inflater.inflate(R.layout.fragment_productpage_18, container, false);

        // Each call to V replaces the flag with a new one set to false.
        transitionHandled = new AtomicBoolean();

        // Supplies the wishlist and cart counts used here and for badge updates, and the
        // isFavorite lookup used when a product is bound.
        database = new BadgeCounter(inflater.getContext());

        LayoutConfig layoutConfig = new LayoutConfig();
        layoutConfig.headerView = (ViewGroup) view.findViewById(R.id.toolbar_container);
        layoutConfig.topBarStyle = AppConfigHelper.getTopBarProductPage2();
        layoutConfig.columnCount = 6;
        // The wishlist count goes into marginTop and the cart count into marginBottom as given.
        // The same two counts are passed to updateBadgeCounts at the end of V.
        layoutConfig.marginTop = database.getWishlistCount();
        layoutConfig.marginBottom = database.getCartCount();
        layoutConfig.leftPanel = this;
        layoutConfig.rightPanel = new ActionHandler(this, 5, inflater);
        layoutConfig.bannerConfig = new ActionCallback(8, this);
        toolbarController = new ToolbarController(layoutConfig);

        // The page header is attached only when a header configuration exists; otherwise
        // page_header_container is left untouched.
        if (AppConfigHelper.getProductPageHeader() != null) {
            NodeHolder holder = new NodeHolder(2);
            holder.primary = (ViewGroup) view.findViewById(R.id.page_header_container);
            holder.secondary = AppConfigHelper.getProductPageHeader();
            holder.target = PageType.PRODUCT;
            holder.owner = new FilterHost(15, this);
            holder.extra = com.bumptech.glide.f_2.z().getHeaderStyleProductPageHeader();
            holder.attach();
        }

        // Must run before the inherited views used below, such as priceContainer, addToCartButton
        // and viewPager, are read.
        super.bindViews(view);
        shareButton = view.findViewById(R.id.share_icon);
        titleContainer = view.findViewById(R.id.product_title_container);
        subtitleContainer = view.findViewById(R.id.product_subtitle_container);
        exclVatTitle = view.findViewById(R.id.excl_vat_title);
        optionsRecyclerView = view.findViewById(R.id.product_options_recyclerview);
        addToCartContainer = view.findViewById(R.id.add_to_cart_container);
        likeIconContainer = view.findViewById(R.id.like_icon_container);
        likeIcon = view.findViewById(R.id.like_icon);
        extraItemsInStockInfo = view.findViewById(R.id.extra_items_in_stock_info);
        progressBarDimmedBackground = view.findViewById(R.id.progress_bar_dimmed_background);

        // Replace the description placeholder with the configured description layout
        View descriptionViewOld = view.findViewById(R.id.description_container);
        // The replacement is inflated without a parent and without attaching, so it is inserted by
        // hand below.
        LayoutInflater inflaterNew = LayoutInflater.from(G());
        View descriptionViewNew = inflaterNew.inflate(
                AppConfigHelper.isFoldDescription2()
                        ? R.layout.item_productpage_description_2
                        : R.layout.item_productpage_description_1, null, false);
        // Giving the new view the old id, layout params and child index keeps it in the same place
        // among its siblings. findViewById can still find it by that id, and the lookups below run
        // after the swap, so they find views inside the new layout.
        ViewGroup parent = ((ViewGroup) descriptionViewOld.getParent());
        int index = parent.indexOfChild(descriptionViewOld);
        descriptionViewNew.setId(descriptionViewOld.getId());
        descriptionViewNew.setLayoutParams(descriptionViewOld.getLayoutParams());
        parent.removeView(descriptionViewOld);
        parent.addView(descriptionViewNew, index);

        // Fold mode uses a tappable container, a title and an arrow icon; the other mode uses a
        // read-more link and a fade over the web view. The unused group stays null, so every later
        // use is guarded by the same isFoldDescription2 check.
        if (AppConfigHelper.isFoldDescription2()) {
            productDescriptionContainer = view.findViewById(R.id.product_description_container);
            productDescriptionTitle = view.findViewById(R.id.product_description_title);
            productDescriptionNextIcon = view.findViewById(R.id.product_description_next_icon);
        } else {
            readMoreTitle = view.findViewById(R.id.read_more_title);
            descriptionWebViewFade = view.findViewById(R.id.description_web_view_fade);
        }
        descriptionWebView = view.findViewById(R.id.description_web_view);

        super.applyTheme(inflater.getContext());

        likeIcon.setImageResource(SnackbarHelper.getLikeIconRes());
        shareButton.setImageResource(SnackbarHelper.getShareIconRes());

        if (AppConfigHelper.isFoldDescription2()) {
            productDescriptionNextIcon.setImageResource(R.drawable.icon_triangular_right);
        }

        // The excluding-VAT label appears only when isShowTextAtPrice2 is set.
        exclVatTitle.setVisibility(AppConfigHelper.isShowTextAtPrice2() ? View.VISIBLE : View.GONE);

        // Bind shared views and data from base class
        Context context = inflater.getContext();
        // Runs after every local and inherited view reference is bound, because the base class
        // fills those views.
        super.bindProductData(context);

        // Set up fragment-specific views
        priceContainer.setVisibility(View.GONE);

        exclVatTitle.setText(com.bumptech.glide.e_2.f(R.string.ex_vat));
        if (AppConfigHelper.isFoldDescription2())
            productDescriptionTitle.setText(com.bumptech.glide.e_2.f(R.string.productdescription_title));
        else
            readMoreTitle.setText(com.bumptech.glide.e_2.f(R.string.read_more));
        addToCartButton.setText(com.bumptech.glide.e_2.f(R.string.watch_tv));
        exclVatTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        extraItemsInStockInfo.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        if (AppConfigHelper.isFoldDescription2())
            productDescriptionTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        else
            readMoreTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));

        // Set up RecyclerView options
        optionsAdapter = new ProductOptionAdapter(host.i(), new ArrayList<>(), new ArrayList<>(), 1, this);
        optionsAdapter.setHasStableIds(true);
        optionsRecyclerView.setAdapter(optionsAdapter);
        optionsRecyclerView.setItemAnimator(null);
        ViewUtils.applyLayoutManager(1, optionsRecyclerView);
        optionsRecyclerView.addItemDecoration(new SpacingDecoration(context, DividerStyle.DIVIDER_3.color, DividerStyle.DIVIDER_3.size, DividerStyle.DIVIDER_3.size));

        // Setup loaders
        if (AppConfigHelper.hasSpinnerLoader()) {
            if (AppConfigHelper.getProductLoaderStyle() == LoaderStyle.LOADER_5) {
                optionsAdapter.setOptions(new DefaultStockList(0), new DefaultStockList(1));
            }
            // The image pager gets its loader from ProductImageAdapter rather than from
            // AppUtils.wrapView.
            stockLoader = ProductImageAdapter.createPageTransformer(viewPager);
            titleLoader = AppUtils.wrapView(titleContainer);
            subtitleLoader = AppUtils.wrapView(subtitleContainer);
            optionsLoader = ProductOptionAdapter.createSkeletonView(optionsRecyclerView);
            addToCartLoader = AppUtils.wrapView(addToCartContainer);
            // priceLoader wraps expressCheckoutContainer, and stockInfoLoader wraps
            // deliveryInfoContainer.
            priceLoader = AppUtils.wrapView(expressCheckoutContainer);
            extraInfoLoader = AppUtils.wrapView(extraItemsInStockInfo);
            stockInfoLoader = AppUtils.wrapView(deliveryInfoContainer);
            if (AppConfigHelper.isFoldDescription2()) {
                productDescriptionLoader = AppUtils.wrapView(productDescriptionContainer);
            } else {
                // The web view gets a skeleton built from item_product_description_skeleton
                // instead of a plain wrapper.
                descriptionSkeletonLoader = AppUtils.wrapWebView(descriptionWebView, R.layout.item_product_description_skeleton);
                readMoreLoader = AppUtils.wrapView(readMoreTitle);
            }
            // shareLoader wraps specificationsContainer, and likeLoader wraps
            // recommendationsContainer.
            shareLoader = AppUtils.wrapView(specificationsContainer);
            likeLoader = AppUtils.wrapView(recommendationsContainer);
        }

        // Show the preview data passed in the arguments while the product is not loaded yet
        if (AppConfigHelper.hasSpinnerLoader() && AppConfigHelper.isEnableFastLoading2() && priceChanged && product == null) {
            setToolbarTitle(productTitle, productCode, productUrl);
            setProductLabel(sessionKey, pageNumber, imagesLoaded, discountValue);
            setBrandName(productUrl);
            setTitle(productCode);
            setPrices(originalPriceValue, priceRespectVat);
            // A single ProductImage is built with productSlug as both of its URLs, and only when
            // productSlug is non-empty.
            if (productSlug != null && !productSlug.isEmpty()) {
                setImages(new ArrayList<>(Collections.singletonList(new ProductImage(productSlug, productSlug))));
            }
            updateStockFromVariants(variants);
            if (recommendations != null) {
                updateStockFromList(recommendations);
            }
        } else if (product != null) {
            trackProductView(G(), product, lastTitle != null);
        }

        // Start the skeleton loading when no product is loaded yet
        if (AppConfigHelper.hasSpinnerLoader() && product == null) {
            showLoadingState();
        }

        // The second constructor argument selects the action inside the shared listener class. The
        // DetailClickListener with 2 serves whichever description control the current layout has.
        addToCartButton.setOnClickListener(new DetailClickListener(this, 0));
        expressCheckoutButton.setOnClickListener(new CartActionClickListener(this, context, 0));
        shareButton.setOnClickListener(new CartActionClickListener(this, context, 1));
        likeIconContainer.setOnClickListener(new DetailClickListener(this, 1));
        descriptionWebView.setWebViewClient(DescriptionWebView.createWebViewClient(context, new CallbackHolder(14, this)));

        DetailClickListener readMoreClickListener = new DetailClickListener(this, 2);
        if (AppConfigHelper.isFoldDescription2()) {
            productDescriptionContainer.setOnClickListener(readMoreClickListener);
        } else {
            readMoreTitle.setOnClickListener(readMoreClickListener);
        }

        // Apply toolbar margins
        ((MainActivity) activityCallbacks).updateBadgeCounts(database.getWishlistCount(), database.getCartCount());

        return view;
    }

    @Override
    public final boolean isSpecificationsAvailable() {
        // Always true in this screen.
        return true;
    }

    @Override
    public final boolean isStockDisplayed() {
        return true;
    }

    @Override
    public final int getQuantity() {
        // Always reports a quantity of 1, whatever the user has selected.
        return 1;
    }

    @Override
    public final ProductVariant findSelectedVariant(ArrayList optionIds) {
        // Looks up the variant through the adapter, which holds the current options and variants.
        // The result is whatever the adapter finds for these ids, which may be null.
        return optionsAdapter.findVariantByIds(optionIds);
    }

    @Override
    public final androidx.fragment.app.u_2 getHostFragment() {
        return this;
    }

    /**
     * Cancels every request that is still running and dismisses the dialog and all three
     * snackbars. Each call or snackbar is null-checked because it exists only once its request or
     * snackbar has been created.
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
     * Re-binds an existing product without a network call. With no product yet, it loads one using
     * the stored id, URL and EAN.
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
     * Writes all screen state under string keys that U reads back in its restore branch. The
     * atomic flags are saved as plain booleans through get(), and isDescriptionUpdating is not
     * saved.
     */
    @Override
    public final void c0(Bundle savedInstanceState) {
        savedInstanceState.putLong("productId", timestamp);
        savedInstanceState.putString("productUrl", lastQuery);
        savedInstanceState.putString("productEAN", lastTitle);

        savedInstanceState.putParcelable("loadedProduct", product);
        savedInstanceState.putString("productImageUrl", productSlug);
        savedInstanceState.putString("productBrandStr", productUrl);
        savedInstanceState.putString("productName", productTitle);
        savedInstanceState.putString("productFullTitle", productCode);
        savedInstanceState.putDouble("productPrice", priceRespectVat);
        savedInstanceState.putDouble("productOriginalPrice", originalPriceValue);
        savedInstanceState.putBoolean("productIsManyPrices", sale);
        savedInstanceState.putParcelable("productAllVariants", variants);
        savedInstanceState.putParcelableArrayList("productVariants", recommendations);

        savedInstanceState.putString("badgeProductLabelName", sessionKey);
        savedInstanceState.putInt("badgeProductLabelColor", pageNumber);
        savedInstanceState.putBoolean("badgeIsSale", imagesLoaded);
        savedInstanceState.putDouble("badgeDiscountPercentage", discountValue);

        savedInstanceState.putBoolean("supportSharedTransitionAnim", priceChanged);
        savedInstanceState.putInt("openedItemAdapterPosition", pendingPosition);
        savedInstanceState.putBoolean("isRecommendationProductWasOpened", pendingTransition.get());
        savedInstanceState.putBoolean("postponedEnterTransitionStarted", transitionHandled.get());

        savedInstanceState.putBoolean("isDescriptionExpanded", isDescriptionExpanded);
        savedInstanceState.putBoolean("isFirebaseAnalyticsViewItemSent", viewTracked);
    }

    /**
     * Fills the shared fields from saved state when present, otherwise from the argument bundle.
     * The arguments branch reads brand from "productBrand", while the saved state uses
     * "productBrandStr". That branch also leaves pendingPosition, the atomic flags, the
     * description flags and viewTracked at their current values.
     */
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
            // New AtomicBoolean objects are created from the stored booleans rather than updating
            // the existing ones.
            pendingTransition = new AtomicBoolean(savedInstanceState.getBoolean("isRecommendationProductWasOpened"));
            transitionHandled = new AtomicBoolean(savedInstanceState.getBoolean("postponedEnterTransitionStarted"));

            isDescriptionUpdating = false;
            isDescriptionExpanded = savedInstanceState.getBoolean("isDescriptionExpanded");
            viewTracked = savedInstanceState.getBoolean("isFirebaseAnalyticsViewItemSent");
        } else {
            // Without saved state, the bundle in x is required; if it is null,
            // IllegalArgumentException is thrown before any field is read.
            Bundle bundle = this.x;
            if (bundle == null) {
                throw new IllegalArgumentException("getArguments() == null");
            }
            timestamp = bundle.getLong("productId");
            lastQuery = bundle.getString("productUrl");
            lastTitle = bundle.getString("productEAN");

            product = bundle.getParcelable("loadedProduct");
            productSlug = bundle.getString("productImageUrl");
            productUrl = bundle.getString("productBrand");
            productTitle = bundle.getString("productName");
            productCode = bundle.getString("productFullTitle");
            priceRespectVat = bundle.getDouble("productPrice");
            originalPriceValue = bundle.getDouble("productOriginalPrice");
            sale = bundle.getBoolean("productIsManyPrices");
            variants = bundle.getParcelable("productAllVariants");
            recommendations = bundle.getParcelableArrayList("productVariants");

            sessionKey = bundle.getString("badgeProductLabelName");
            pageNumber = bundle.getInt("badgeProductLabelColor");
            imagesLoaded = bundle.getBoolean("badgeIsSale");
            discountValue = bundle.getDouble("badgeDiscountPercentage");

            priceChanged = bundle.getBoolean("supportSharedTransitionAnim");
        }
    }

    /**
     * Acts only while the progress bar is visible or invisible, not GONE, so repeated calls do
     * nothing after the first.
     */
    @Override
    public final void showContent() {
        if (progressBar != null && progressBar.getVisibility() != View.GONE) {
            progressBar.setVisibility(View.GONE);
            appBar.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the app bar and scroll view with INVISIBLE, which keeps their layout space, clears the
     * error message and shows the progress bar. It does nothing when the progress bar is already
     * visible.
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
     * Binds a fully loaded product to every section after the base class handles it. Options get a
     * preselection, description content is loaded, and the like icon is set from the local
     * favorites. isReleaseCatalog decides whether the variant matching lastTitle is preselected.
     */
    @Override
    public final void trackProductView(Context context, Product product, boolean isReleaseCatalog) {
        super.trackProductView(context, product, isReleaseCatalog);

        setToolbarTitle(product.getName(), product.getFullTitle(), product.getBrand());
        bindProductLabel(product, 15.0);
        setBrandName(product.getBrand());
        setTitle(product.getFullTitle());
        setPrices(product.getOriginalPriceRespectVat(), product.getPriceRespectVat());
        updateDeliveryMessage(product.getDeliveryTimeFrame(), product.getVariants());
        setImages(product.getImages());
        // Express checkout appears only if at least one variant is not out of stock, as judged by
        // allOutOfStock, and the setting allows it.
        setExpressCheckoutVisible(!AppUtils.allOutOfStock(product.getVariants(), true) && AppConfigHelper.isShowExpressCheckout());
        // The stock hint is cleared first and set again below only when a single default variant
        // applies.
        updateStockInfo(null);
        updateStockFromList(product.getVariants());
        loadImage(product.getExtraData());
        setRatingAndReviewCount(product.getAverageRating(), product.getNumberOfReviews());
        setRecommendations(product.getBrand(), product.getRecommendations());
        setSpecificationsVisible(product.getSpecifications());

        // If options or variants are null or empty, the adapter is cleared with nulls and the list
        // is hidden, so no selection logic runs.
        if (product.getOptions() == null || product.getOptions().isEmpty() || product.getVariants() == null || product.getVariants().isEmpty()) {
            optionsAdapter.setOptions(null, null);
            optionsRecyclerView.setVisibility(View.GONE);
        } else {
            optionsAdapter.setOptions(product.getOptions(), product.getVariants());
            if (isReleaseCatalog) {
                ArrayList<ProductVariant> productVariants = product.getVariants();
                // Tries to map lastTitle to one option id per option. Null means no variant
                // matched, and the code falls through to the single-value rules.
                ArrayList optionIds = AppUtils.findOptionIdsByEan(lastTitle, productVariants);
                if (optionIds != null) {
                    // The list hides only when every option has a single value and the mode is
                    // HIDE. Example: with PREVIEW mode and all values single, the list stays
                    // visible but the single values are still preselected.
                    optionsRecyclerView.setVisibility(
                            AppUtils.allValuesSingle(product.getOptions(), product.getVariants())
                            && AppConfigHelper.getShowSingleVariant2() == GiftDisplayMode.HIDE
                            ? View.GONE : View.VISIBLE);
                    optionsAdapter.setSelectedIds(optionIds);
                } else {
                    // When some option has only one value and the mode is HIDE or PREVIEW, those
                    // single values are preselected for the user.
                    if (AppUtils.hasSingleValueOption(product.getOptions(), product.getVariants())
                            && (AppConfigHelper.getShowSingleVariant2() == GiftDisplayMode.HIDE
                            || AppConfigHelper.getShowSingleVariant2() == GiftDisplayMode.PREVIEW)) {
                        optionsRecyclerView.setVisibility(
                                AppUtils.allValuesSingle(product.getOptions(), product.getVariants())
                                && AppConfigHelper.getShowSingleVariant2() == GiftDisplayMode.HIDE
                                ? View.GONE : View.VISIBLE);
                        optionsAdapter.setSelectedIds(AppUtils.collectSingleOptionIds(product.getOptions(), product.getVariants()));
                    } else {
                        // Otherwise the list shows with no preselection. If every option has a
                        // single value, as can happen when the mode is neither HIDE nor PREVIEW,
                        // the stock hint uses the first variant.
                        optionsRecyclerView.setVisibility(View.VISIBLE);
                        if (AppUtils.allValuesSingle(product.getOptions(), product.getVariants())) {
                            updateStockInfo(product.getVariants().get(DEFAULT_INDEX));
                        }
                    }
                }
            } else {
                // Same single-value rules as above, used when there is no lastTitle-based
                // preselection to attempt.
                if (AppUtils.hasSingleValueOption(product.getOptions(), product.getVariants())
                        && (AppConfigHelper.getShowSingleVariant2() == GiftDisplayMode.HIDE
                        || AppConfigHelper.getShowSingleVariant2() == GiftDisplayMode.PREVIEW)) {
                    optionsRecyclerView.setVisibility(
                            AppUtils.allValuesSingle(product.getOptions(), product.getVariants())
                            && AppConfigHelper.getShowSingleVariant2() == GiftDisplayMode.HIDE
                            ? View.GONE : View.VISIBLE);
                    optionsAdapter.setSelectedIds(AppUtils.collectSingleOptionIds(product.getOptions(), product.getVariants()));
                } else {
                    optionsRecyclerView.setVisibility(View.VISIBLE);
                    if (AppUtils.allValuesSingle(product.getOptions(), product.getVariants())) {
                        updateStockInfo(product.getVariants().get(DEFAULT_INDEX));
                    }
                }
            }
        }

        // A new bind always starts with the description collapsed.
        isDescriptionUpdating = false;
        isDescriptionExpanded = false;

        // In fold mode the arrow is reset to 0 degrees and the web view is hidden, while the
        // content is still loaded. The container is shown only when the description has
        // characters.
        if (AppConfigHelper.isFoldDescription2()) {
            productDescriptionNextIcon.setRotation(0);
            descriptionWebView.setVisibility(View.GONE);
            if (product.getDescriptionLength() != 0) {
                productDescriptionContainer.setVisibility(View.VISIBLE);
                descriptionWebView.loadDataWithBaseURL(null, product.getHTMLDescriptionFormatted(context, DEFAULT_INDEX), "text/html", "UTF-8", null);
            } else {
                productDescriptionContainer.setVisibility(View.GONE);
            }
        } else {
            // Resets the fade to full opacity and the link text, since a previous expand may have
            // changed them.
            descriptionWebViewFade.setAlpha(1);
            readMoreTitle.setText(com.bumptech.glide.e_2.f(R.string.read_more));

            if (product.getDescriptionLength() != 0) {
                descriptionWebView.setVisibility(View.VISIBLE);
                descriptionWebView.loadDataWithBaseURL(null, product.getHTMLDescriptionFormatted(context, DEFAULT_INDEX), "text/html", "UTF-8", null);
                // A description longer than the collapsed character limit gets the fade, the
                // read-more link and a fixed collapsed height; otherwise it uses WRAP_CONTENT.
                // Example: with a limit of L, length L+1 collapses, while length L shows in full
                // with no link.
                descriptionWebViewFade.setVisibility(product.getDescriptionLength() > L().getInteger(R.integer.webview_product_description_collapsed_char_limit) ? View.VISIBLE : View.GONE);
                readMoreTitle.setVisibility(product.getDescriptionLength() > L().getInteger(R.integer.webview_product_description_collapsed_char_limit) ? View.VISIBLE : View.GONE);
                descriptionWebView.getLayoutParams().height = product.getDescriptionLength() > L().getInteger(R.integer.webview_product_description_collapsed_char_limit) ? (int) L().getDimension(R.dimen.webview_product_description_collapsed_height) : ViewGroup.LayoutParams.WRAP_CONTENT;
                // Needed because changing the LayoutParams height in place does not trigger a new
                // layout pass by itself.
                descriptionWebView.requestLayout();
            } else {
                descriptionWebView.setVisibility(View.GONE);
                descriptionWebViewFade.setVisibility(View.GONE);
                readMoreTitle.setVisibility(View.GONE);
            }
        }

        // The like icon and the toolbar like state both follow the local favorite flag for this
        // product id, so they always agree.
        boolean isLiked = database.isFavorite(product.getId());
        if (isLiked) {
            likeIcon.setImageResource(SnackbarHelper.getLikedIconRes());
            toolbarController.setLiked(true);
        } else {
            likeIcon.setImageResource(SnackbarHelper.getLikeIconRes());
            toolbarController.setLiked(false);
        }
    }

    /**
     * Hides every loader that is currently shown and then reveals the image overlay. Description
     * loaders are chosen by the same fold-mode check used when they were built.
     */
    @Override
    public final void showSuccessState() {
        if (stockLoader.isShown()) {
            stockLoader.hide();
        }
        if (titleLoader.shown) {
            titleLoader.hide();
        }
        if (subtitleLoader.shown) {
            subtitleLoader.hide();
        }
        if (optionsLoader.isShown()) {
            optionsLoader.hide();
        }
        if (addToCartLoader.shown) {
            addToCartLoader.hide();
        }
        if (priceLoader.shown) {
            priceLoader.hide();
        }
        if (extraInfoLoader.shown) {
            extraInfoLoader.hide();
        }
        if (stockInfoLoader.shown) {
            stockInfoLoader.hide();
        }
        if (AppConfigHelper.isFoldDescription2()) {
            if (productDescriptionLoader.shown) {
                productDescriptionLoader.hide();
            }
        } else {
            if (descriptionSkeletonLoader.shown) {
                descriptionSkeletonLoader.hide();
            }
            if (readMoreLoader.shown) {
                readMoreLoader.hide();
            }
        }
        if (shareLoader.shown) {
            shareLoader.hide();
        }
        if (likeLoader.shown) {
            likeLoader.hide();
        }

        imageOverlayContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Starts the skeleton loading state. With fast loading and a preview (priceChanged), the
     * preview already fills the image, title and subtitle, so their loaders are skipped and the
     * overlay stays visible. The chosen style then decides which other loaders appear. Without a
     * preview, every loader is shown.
     */
    @Override
    public final void showOfflineState() {
        // The image overlay is hidden unless preview data is shown.
        if (!AppConfigHelper.isEnableFastLoading2() || !priceChanged) {
            imageOverlayContainer.setVisibility(View.GONE);
        }

        reviewsContainer.setVisibility(View.GONE);

        // LOADER_3 also covers options, add to cart and price. LOADER_4 hides the options list
        // instead of using a skeleton. LOADER_5 skips options because V already gave the adapter
        // DefaultStockList data. Any other style shows no loaders in this branch.
        if (AppConfigHelper.isEnableFastLoading2() && priceChanged) {
            if (AppConfigHelper.getProductLoaderStyle() == LoaderStyle.LOADER_3) {
                if (!optionsLoader.isShown()) optionsLoader.show();
                if (!addToCartLoader.shown) addToCartLoader.show();
                // The express-checkout skeleton appears only when express checkout is enabled,
                // matching whether that container is used at all.
                if (!priceLoader.shown && AppConfigHelper.isShowExpressCheckout()) priceLoader.show();
                if (!extraInfoLoader.shown) extraInfoLoader.show();
                if (!stockInfoLoader.shown) stockInfoLoader.show();
                if (AppConfigHelper.isFoldDescription2()) {
                    if (!productDescriptionLoader.shown) productDescriptionLoader.show();
                } else {
                    if (!descriptionSkeletonLoader.shown) descriptionSkeletonLoader.show();
                    if (!readMoreLoader.shown) readMoreLoader.show();
                }
                if (!shareLoader.shown) shareLoader.show();
                if (!likeLoader.shown) likeLoader.show();
            } else if (AppConfigHelper.getProductLoaderStyle() == LoaderStyle.LOADER_4) {
                optionsRecyclerView.setVisibility(View.GONE);
                if (!extraInfoLoader.shown) extraInfoLoader.show();
                if (!stockInfoLoader.shown) stockInfoLoader.show();
                if (AppConfigHelper.isFoldDescription2()) {
                    if (!productDescriptionLoader.shown) productDescriptionLoader.show();
                } else {
                    if (!descriptionSkeletonLoader.shown) descriptionSkeletonLoader.show();
                    if (!readMoreLoader.shown) readMoreLoader.show();
                }
                if (!shareLoader.shown) shareLoader.show();
                if (!likeLoader.shown) likeLoader.show();
            } else if (AppConfigHelper.getProductLoaderStyle() == LoaderStyle.LOADER_5) {
                if (!extraInfoLoader.shown) extraInfoLoader.show();
                if (!stockInfoLoader.shown) stockInfoLoader.show();
                if (AppConfigHelper.isFoldDescription2()) {
                    if (!productDescriptionLoader.shown) productDescriptionLoader.show();
                } else {
                    if (!descriptionSkeletonLoader.shown) descriptionSkeletonLoader.show();
                    if (!readMoreLoader.shown) readMoreLoader.show();
                }
                if (!shareLoader.shown) shareLoader.show();
                if (!likeLoader.shown) likeLoader.show();
            }
        } else {
            if (!stockLoader.isShown()) stockLoader.show();
            if (!titleLoader.shown) titleLoader.show();
            if (!subtitleLoader.shown) subtitleLoader.show();
            if (!optionsLoader.isShown()) optionsLoader.show();
            if (!addToCartLoader.shown) addToCartLoader.show();
            if (!priceLoader.shown && AppConfigHelper.isShowExpressCheckout()) priceLoader.show();
            if (!extraInfoLoader.shown) extraInfoLoader.show();
            if (!stockInfoLoader.shown) stockInfoLoader.show();
            if (AppConfigHelper.isFoldDescription2()) {
                if (!productDescriptionLoader.shown) productDescriptionLoader.show();
            } else {
                if (!descriptionSkeletonLoader.shown) descriptionSkeletonLoader.show();
                if (!readMoreLoader.shown) readMoreLoader.show();
            }
            if (!shareLoader.shown) shareLoader.show();
            if (!likeLoader.shown) likeLoader.show();
        }
    }

    /**
     * Decides the enter-transition handling from config, priceChanged, pendingTransition and
     * whether this is a first creation. Example: with ANIMATION_2, fast loading and
     * pendingTransition true, only the second branch can run, and j0 is called only if
     * recommendations are enabled and the product has some.
     */
    @Override
    public final void f0(Bundle savedInstanceState) {
        if (AppConfigHelper.hasSpinnerLoader()
                && AppConfigHelper.getProductAnimationStyle() == AnimationStyle.ANIMATION_2
                && AppConfigHelper.isEnableFastLoading2()
                && priceChanged
                && !pendingTransition.get()) {
            setupTransitions();
            // On first creation only; a restored instance skips j0 but still calls
            // setupTransitions.
            if (savedInstanceState == null) {
                j0();
            }
        } else if (AppConfigHelper.hasSpinnerLoader()
                && AppConfigHelper.getProductAnimationStyle() == AnimationStyle.ANIMATION_2
                && AppConfigHelper.isEnableFastLoading2()
                && pendingTransition.get()) {
            if (AppConfigHelper.getProductRecommendations() != RecommendationMode.NONE
                    && product != null
                    && product.getRecommendations() != null
                    && !product.getRecommendations().isEmpty()) {
                j0();
            }
        } else if (AppConfigHelper.hasSpinnerLoader()
                && AppConfigHelper.isEnableFastLoading2()
                && priceChanged
                && savedInstanceState == null) {
            j0();
        }
    }

    @Override
    public final void onOptionsChanged(ProductVariant productVariant, String optionId, String optionName,
                                        ArrayList optionIds, ArrayList optionNames,
                                        ArrayList optionValues, boolean isSpecialGift) {
        // Runs only for partial selections that are not special gifts; once every option is
        // chosen, onVariantSelected handles the update.
        if (!isSpecialGift && !optionsAdapter.hasAllSelections()) {
            // The lookup passes optionNames, not optionIds. If no variant is found, the images
            // stay as they are but the stock title is still hidden.
            ProductVariant variant = optionsAdapter.findVariantByIds(optionNames);
            if (variant != null) {
                if (variant.getImage() != null) {
                    // A variant image replaces the gallery only when both of its URLs parse;
                    // otherwise the product's own images are shown.
                    Uri uri = UrlUtils.parseUri(variant.getImage().getImg());
                    if (uri != null) {
                        Uri uri2 = UrlUtils.parseUri(variant.getImage().getImgS());
                        if (uri2 != null) {
                            setImages(new ArrayList<>(Collections.singletonList(new ProductImage(uri.toString(), uri2.toString()))));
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

    /**
     * A null variant means no valid combination is selected: prices reset to 0, the stock and
     * delivery info is cleared, product images return unless this is a special gift, and express
     * checkout and the stock title are hidden.
     */
    @Override
    public final void onVariantSelected(ProductVariant productVariant, boolean isSpecialGift) {
        if (productVariant == null) {
            setPrices(0, 0);
            updateStockInfo(null);
            setDeliveryTimeFrameMessage(null, false);
            if (!isSpecialGift) {
                setImages(product.getImages());
            }
            setExpressCheckoutVisible(false);
            setStockTitleVisible(false);
        } else {
            setPrices(productVariant.getOriginalPriceRespectVat(), productVariant.getPriceRespectVat());
            // The item-count hint is shown only when every option has a single value, so the
            // variant's stock applies to the whole product.
            if (AppUtils.allValuesSingle(product.getOptions(), product.getVariants())) {
                updateStockInfo(productVariant);
            } else {
                updateStockInfo(null);
            }
            // The delivery message is told whether this variant has stock.
            setDeliveryTimeFrameMessage(product.getDeliveryTimeFrame(), productVariant.getInStock() > 0);
            if (!isSpecialGift) {
                if (productVariant.getImage() != null) {
                    Uri uri = UrlUtils.parseUri(productVariant.getImage().getImg());
                    if (uri != null) {
                        Uri uri2 = UrlUtils.parseUri(productVariant.getImage().getImgS());
                        if (uri2 != null) {
                            setImages(new ArrayList<>(Collections.singletonList(new ProductImage(uri.toString(), uri2.toString()))));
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
            // Out of stock without backorder hides express checkout and shows a not-in-stock label
            // only when back-in-stock notifications are on. Example: inStock 0 with backorder true
            // skips this branch and the next, and lands in the backorder branch.
            if (productVariant.getInStock() <= 0 && !productVariant.isBackorder()) {
                setExpressCheckoutVisible(false);
                if (AppConfigHelper.isBackInStockNotifications2()) {
                    String stockStr = com.bumptech.glide.e_2.f(R.string.not_in_stock);
                    setStockLabel(AppConfigHelper.getNotInStockColor(G()), stockStr, true);
                } else {
                    setStockTitleVisible(false);
                }
            } else if (productVariant.getInStock() > 0) {
                setExpressCheckoutVisible(AppConfigHelper.isShowExpressCheckout());
                // Shows the stock quantity in the configured stock color; the last argument
                // controls whether the stock is displayed.
                setStockQuantity(productVariant.getInStock(), AppConfigHelper.getStockColor(G()), AppConfigHelper.isShowProductStock());
            } else if (productVariant.isBackorder()) {
                setExpressCheckoutVisible(AppConfigHelper.isShowExpressCheckout());
                String stockStr = com.bumptech.glide.e_2.f(R.string.backorder);
                setStockLabel(AppConfigHelper.getBackorderColor(G()), stockStr, AppConfigHelper.isShowProductStock());
            }
        }
    }

    /**
     * Shows the error text, either the default message or errorStrings joined by a comma and
     * newline (for example {"A","B"} becomes "A,\nB"). It hides the content and shows a snackbar
     * with a retry action carrying the product id, URL and EAN.
     */
    @Override
    public final void loadFallbackProduct(Context context, Long productId, String productUrl, String productEan, String[] errorStrings) {
        errorMessage.setText(errorStrings == null ? com.bumptech.glide.e_2.f(R.string.error_loading_data_text) : TextUtils.join(",\n", errorStrings));
        scrollView.setVisibility(View.INVISIBLE);
        errorMessage.setVisibility(View.VISIBLE);
        // -2 is Snackbar.LENGTH_INDEFINITE, so the snackbar stays until it is dismissed. Storing
        // it in infoSnackbar lets a0 dismiss it.
        Snackbar retrySnackbar = SnackbarHelper.makeSnackbar(coordinatorLayout, com.bumptech.glide.e_2.f(R.string.snackbar_request_cannot_be_processed), -2);
        retrySnackbar.setAction(com.bumptech.glide.e_2.f(R.string.snackbar_retry), new ProductShortcutClickListener(this, context, productId, productUrl, productEan, 2));
        infoSnackbar = retrySnackbar;
        retrySnackbar.show();
    }

    /**
     * Loads a product by URL. When offline, it shows an indefinite snackbar whose retry action
     * carries the same URL. When online, it shows the dimmed progress overlay, starts the call and
     * handles the response in ResponseHandler.
     */
    public final void requestProduct(String url) {
        if (!ApptonizeApplication.instance.isNetworkConnected()) {
            Snackbar noConnectionSnackbar = SnackbarHelper.makeSnackbar(coordinatorLayout, com.bumptech.glide.e_2.f(R.string.snackbar_no_connection), -2);
            noConnectionSnackbar.setAction(com.bumptech.glide.e_2.f(R.string.snackbar_retry), new ViewClickListener(this, 25, url));
            snackbar = noConnectionSnackbar;
            noConnectionSnackbar.show();
        } else {
            // The overlay is shown only if the progress bar is not already visible, so repeated
            // requests do not toggle it.
            if (progressBar != null && progressBar.getVisibility() != View.VISIBLE) {
                progressBarDimmedBackground.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
            }
            // Kept in productCall so a0 can cancel it.
            productCall = AppUtils.createApiService(0, false).getProductByUrl(url);
            productCall.enqueue(new ResponseHandler(this, 16, url));
        }
    }

    /**
     * Only stock layouts 2, 3 and 5 show the low-stock hint, and only for a variant holding 1 to 3
     * items. Example: inStock 1 uses the single-item text, inStock 3 formats the count 3, and
     * inStock 4 or a null variant hides the hint. Every other layout always hides it.
     */
    public final void updateStockInfo(ProductVariant productVariant) {
        switch (AppConfigHelper.getProductStockLayout()) {
            case PRODUCT_STOCK_2:
            case PRODUCT_STOCK_3:
            case PRODUCT_STOCK_5:
                if (productVariant != null && productVariant.getInStock() == 1) {
                    extraItemsInStockInfo.setText(com.bumptech.glide.e_2.f(R.string.only_1_item_in_stock));
                    extraItemsInStockInfo.setVisibility(View.VISIBLE);
                } else if (productVariant != null && productVariant.getInStock() >= 2 && productVariant.getInStock() <= 3) {
                    extraItemsInStockInfo.setText(String.format(com.bumptech.glide.e_2.f(R.string.only_items_in_stock_formatted), productVariant.getInStock()));
                    extraItemsInStockInfo.setVisibility(View.VISIBLE);
                } else {
                    extraItemsInStockInfo.setVisibility(View.GONE);
                }
                break;
            default:
                extraItemsInStockInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Restores the product-level prices, delivery message, images, express-checkout visibility and
     * stock list, the same way trackProductView sets them. It uses product without a null check,
     * so it needs a bound product.
     */
    @Override
    public final void onSelectionReset(String productId, String productName, ArrayList optionIds, ArrayList optionNames, ArrayList optionValues) {
        setPrices(product.getOriginalPriceRespectVat(), product.getPriceRespectVat());
        updateStockInfo(null);
        updateDeliveryMessage(product.getDeliveryTimeFrame(), product.getVariants());
        setImages(product.getImages());
        setExpressCheckoutVisible(!AppUtils.allOutOfStock(product.getVariants(), true) && AppConfigHelper.isShowExpressCheckout());
        updateStockFromList(product.getVariants());
    }
}
