/*
 * Drives a product detail page: it restores product fields from a saved bundle or from x, builds
 * the page views, and then either paints a quick preview from those stored fields or binds a fully
 * loaded Product. When no Product is held, b0 calls loadProduct with the stored id, URL and EAN,
 * and a held Product is passed to trackProductView, which fills the page and the shared
 * productOptions, productVariants and selectedVariants lists. Option choices flow through
 * updateSelectedVariant into bindVariant, which sets prices, images, stock text and the
 * add-to-cart button. addToCart writes into the BadgeCounter store and refreshes the wishlist and
 * cart counts in the toolbar and activity. V must run before trackProductView or any of the state
 * methods, because it creates the lists, views and skeleton loaders they use.
 */
package productpage;

import product.BaseProductFragment;
import app.checkout.BadgeCounter;
import app.checkout.LayoutConfig;
import app.checkout.PageType;
import app.checkout.ToolbarController;
import app.core.AppConfigHelper;
import app.data.AppUtils;
import app.layout.NodeHolder;
import app.productoption.ProductImageAdapter;
import app.ui.ActionCallback;
import app.ui.NavigationHelper;
import app.ui.SpinnerItemsDialog;
import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.CartItem;
import app.briritia.briritia.app.model.gson.startup.AnimationStyle;
import app.briritia.briritia.app.model.gson.startup.GiftDisplayMode;
import app.briritia.briritia.app.model.gson.startup.LoaderStyle;
import app.briritia.briritia.app.model.gson.startup.RecommendationMode;

import callbacks.ActivityCallbacks;

import handlers.ActionHandler;

import helpers.SnackbarHelper;
import f6.UrlUtils;

import app.widget.FloatingButton;

import catalog.OptionValue;
import catalog.Product;
import catalog.ProductImage;
import catalog.ProductOption;
import catalog.ProductVariant;

import filters.BrandFilterHost;

import fonts.FontUtils;
import fonts.FontWeight;

import com.google.android.material.snackbar.Snackbar;

import x3.CartLoader;

import z3.ExtraLoader;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

public class ProductPageFragment2 extends BaseProductFragment {
    public static final int NO_STATE = 0;
    /**
     * Set in V from the inflated layout and null until then, so the methods that change their
     * icons or visibility must not run before V.
     */
    public FloatingButton shareFab;
    public FloatingButton infoFab;
    public FloatingButton likeFab;
    public LinearLayout productTitleContainer;
    public TextView exclVatTitle;
    
    /**
     * The six skeleton loaders are created in V only when skeleton loading is enabled.
     * showSuccessState and showOfflineState use them without null checks, so those methods rely on
     * that setting being on.
     */
    public ExtraLoader priceLoader;
    public CartLoader titleLoader;
    public CartLoader imageLoader;
    public CartLoader descriptionLoader;
    public CartLoader specsLoader;
    public CartLoader reviewsLoader;
    
    /**
     * Holds the ProductOption entries of the loaded product. trackProductView clears it and copies
     * the options in only when the product has both options and variants.
     */
    public ArrayList productOptions;
    /**
     * Holds the ProductVariant entries that every variant lookup in this class searches, so
     * lookups see only what trackProductView or the state restore put here.
     */
    public ArrayList productVariants;
    /**
     * Option value ids of the current selection, kept sorted by updateSelectedVariant so that a
     * plain equals check ignores the order of the picks.
     */
    public ArrayList selectedVariants;
    
    @Override
    public final ProductVariant findSelectedVariant(ArrayList optionIds) {
        return AppUtils.findVariantWithOptions(productVariants, optionIds);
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
    public final boolean isStockDisplayed() {
        return true;
    }
    
    @Override
    public final boolean isSpecificationsAvailable() {
        return true;
    }
    
    @Override
    public final void U(Bundle bundle) {
        super.U(bundle);
        if (bundle != null) {
            // The field names do not match their keys (timestamp comes from "productId"). c0
            // writes each field under the same key read here, so any change to a key must be made
            // in both lists.
            timestamp = bundle.getLong("productId");
            lastQuery = bundle.getString("productUrl");
            lastTitle = bundle.getString("productEAN");
            product = bundle.getParcelable("loadedProduct");
            productSlug = bundle.getString("productImageUrl");
            productUrl = bundle.getString("productBrandStr");
            productTitle = bundle.getString("productName");
            productCode = bundle.getString("productFullTitle");
            priceRespectVat = bundle.getDouble("productPrice");
            originalPriceValue = bundle.getDouble("productOriginalPrice");
            sale = bundle.getBoolean("productIsManyPrices");
            variants = bundle.getParcelable("productAllVariants");
            productVariants = bundle.getParcelableArrayList("productVariants");
            sessionKey = bundle.getString("badgeProductLabelName");
            pageNumber = bundle.getInt("badgeProductLabelColor");
            imagesLoaded = bundle.getBoolean("badgeIsSale");
            discountValue = bundle.getDouble("badgeDiscountPercentage");
            priceChanged = bundle.getBoolean("supportSharedTransitionAnim");
            pendingPosition = bundle.getInt("openedItemAdapterPosition");
            // The flags are rebuilt as new AtomicBoolean objects that wrap the saved values, so c0
            // can later read them back with get().
            pendingTransition = new AtomicBoolean(bundle.getBoolean("isRecommendationProductWasOpened"));
            transitionHandled = new AtomicBoolean(bundle.getBoolean("postponedEnterTransitionStarted"));
            productOptions = bundle.getParcelableArrayList("productOptions");
            productVariants = bundle.getParcelableArrayList("productVariants");
            viewTracked = bundle.getBoolean("isFirebaseAnalyticsViewItemSent");
        } else {
            if (x != null) {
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
                productVariants = x.getParcelableArrayList("productVariants");
                sessionKey = x.getString("badgeProductLabelName");
                pageNumber = x.getInt("badgeProductLabelColor");
                imagesLoaded = x.getBoolean("badgeIsSale");
                discountValue = x.getDouble("badgeDiscountPercentage");
                priceChanged = x.getBoolean("supportSharedTransitionAnim");
            } else {
                // Neither a saved bundle nor x is present, so there is nothing to identify the
                // product by.
                throw new IllegalArgumentException("getArguments() == null");
            }
        }
    }
    
    @Override
    public final View V(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The cast requires the host callbacks to be a MainActivity, otherwise a
        // ClassCastException is thrown here and again near the end of this method.
        MainActivity mainActivity = (MainActivity) activityCallbacks;
        mainActivity.refreshNavigationState();
        
        View view = layoutInflater.inflate(R.layout.fragment_productpage_3, viewGroup, false);
        // Starts false here and replaces any value U restored, so c0 saves the state of this view
        // rather than an earlier one.
        transitionHandled = new AtomicBoolean();
        // The store that answers the wishlist and cart counts and the cart and wishlist lookups
        // used later by addToCart and trackProductView.
        database = new BadgeCounter(layoutInflater.getContext());
        
        LayoutConfig layoutConfig = new LayoutConfig();
        layoutConfig.headerView = view.findViewById(R.id.toolbar_container);
        layoutConfig.topBarStyle = AppConfigHelper.getToolbarStyle();
        layoutConfig.columnCount = 6;
        // The wishlist count goes into marginTop and the cart count into marginBottom. addToCart
        // later refreshes them through updateCounters in the same wishlist-then-cart order.
        layoutConfig.marginTop = database.getWishlistCount();
        layoutConfig.marginBottom = database.getCartCount();
        layoutConfig.leftPanel = this;
        layoutConfig.rightPanel = new ActionHandler(this, 8, layoutInflater);
        layoutConfig.bannerConfig = new ActionCallback(11, this);
        
        toolbarController = new ToolbarController(layoutConfig);
        
        // The header block is attached only when the configuration supplies a product page header,
        // so the page_header_container stays unfilled otherwise.
        if (AppConfigHelper.getProductPageHeader() != null) {
            NodeHolder nodeHolder = new NodeHolder(2);
            nodeHolder.primary = view.findViewById(R.id.page_header_container);
            nodeHolder.secondary = AppConfigHelper.getProductPageHeader();
            nodeHolder.target = PageType.PRODUCT;
            nodeHolder.owner = new BrandFilterHost(17, this);
            nodeHolder.extra = com.bumptech.glide.f_2.z().getHeaderStyleProductPageHeader();
            nodeHolder.attach();
        }
        
        // Runs before any base-class view field is used further down, such as viewPager,
        // addToCartButton or the containers that the skeleton loaders wrap.
        super.bindViews(view);
        
        shareFab = view.findViewById(R.id.share_fab);
        infoFab = view.findViewById(R.id.info_fab);
        likeFab = view.findViewById(R.id.like_fab);
        productTitleContainer = view.findViewById(R.id.product_title_container);
        exclVatTitle = view.findViewById(R.id.excl_vat_title);
        
        super.bindProductData(layoutInflater.getContext());
        
        likeFab.setImageResource(SnackbarHelper.getLikeIcon());
        infoFab.setImageResource(R.drawable.icon_info);
        shareFab.setImageResource(SnackbarHelper.getShareIcon());
        // The excl. VAT caption is shown or removed purely by configuration, before its text and
        // typeface are set.
        exclVatTitle.setVisibility(AppConfigHelper.isShowExclVat() ? View.VISIBLE : View.GONE);
        
        Context context = layoutInflater.getContext();
        super.applyTheme(context);
        
        exclVatTitle.setText(com.bumptech.glide.e_2.f(R.string.ex_vat));
        exclVatTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        
        // These lists are recreated on every call. productVariants keeps any entries assigned
        // earlier. trackProductView refills productOptions and productVariants.
        productOptions = new ArrayList();
        productVariants = productVariants != null ? new ArrayList(productVariants) : new ArrayList();
        selectedVariants = new ArrayList();
        
        if (AppConfigHelper.isSkeletonLoadingEnabled()) {
            // Each loader wraps one region. The pager gets its own loader type, and each other
            // region is wrapped through AppUtils.wrapView.
            priceLoader = ProductImageAdapter.createPageTransformer(viewPager);
            titleLoader = AppUtils.wrapView(productTitleContainer);
            imageLoader = AppUtils.wrapView(expressCheckoutContainer);
            descriptionLoader = AppUtils.wrapView(deliveryInfoContainer);
            specsLoader = AppUtils.wrapView(specificationsContainer);
            reviewsLoader = AppUtils.wrapView(reviewsContainer);
        }
        
        // This is the preview path. It fills the page from the fields U stored, before any Product
        // exists. For example, with product null and priceChanged true, the toolbar, badge, brand,
        // title and prices come from saved strings and numbers, and the single image appears only
        // when productSlug is non-empty.
        if (AppConfigHelper.isSkeletonLoadingEnabled() && AppConfigHelper.isSharedTransitionEnabled() && priceChanged && product == null) {
            setToolbarTitle(productTitle, productCode, productUrl);
            setProductLabel(sessionKey, pageNumber, imagesLoaded, discountValue);
            setBrandName(productUrl);
            setTitle(productCode);
            // The original price goes first and the current price second, the same order
            // trackProductView uses with the Product's getters.
            setPrices(originalPriceValue, priceRespectVat);
            
            if (productSlug != null && !productSlug.isEmpty()) {
                // The same URL is passed as both image arguments, because the stored fields hold
                // only one image address.
                setImages(new ArrayList(Collections.singletonList(new ProductImage(productSlug, productSlug))));
            }
            
            updateStockFromVariants(variants);
            
            if (productVariants != null) {
                updateStockFromList(productVariants);
            }
        } else if (product != null) {
            trackProductView(G(), product, lastTitle != null);
        }
        
        // The loading skeleton is shown only while no Product is held, including after the preview
        // path has filled the page.
        if (AppConfigHelper.isSkeletonLoadingEnabled() && product == null) {
            showLoadingState();
        }
        
        // All four buttons share one listener class. The integer passed with each one tells the
        // listener which button it is serving.
        addToCartButton.setOnClickListener(new ProductActionClickListener2(this, context, 0));
        expressCheckoutButton.setOnClickListener(new ProductActionClickListener2(this, context, 1));
        shareFab.setOnClickListener(new ProductActionClickListener2(this, context, 2));
        infoFab.setOnClickListener(new ProductActionClickListener2(this, context, 3));
        likeFab.setOnClickListener(new WishlistClickListener(this, 0));
        
        ActivityCallbacks callbacks = activityCallbacks;
        MainActivity mainActivity2 = (MainActivity) callbacks;
        int topInset = database.getWishlistCount();
        int bottomInset = database.getCartCount();
        // The activity gets the same wishlist-then-cart counts that were given to the toolbar
        // config, so both displays start in step.
        mainActivity2.updateBadgeCounts(topInset, bottomInset);
        
        return view;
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
        bundle.putParcelableArrayList("productVariants", productVariants);
        bundle.putString("badgeProductLabelName", sessionKey);
        bundle.putInt("badgeProductLabelColor", pageNumber);
        bundle.putBoolean("badgeIsSale", imagesLoaded);
        bundle.putDouble("badgeDiscountPercentage", discountValue);
        bundle.putBoolean("supportSharedTransitionAnim", priceChanged);
        bundle.putInt("openedItemAdapterPosition", pendingPosition);
        bundle.putBoolean("isRecommendationProductWasOpened", pendingTransition.get());
        bundle.putBoolean("postponedEnterTransitionStarted", transitionHandled.get());
        bundle.putParcelableArrayList("productOptions", productOptions);
        bundle.putParcelableArrayList("productVariants", productVariants);
        bundle.putBoolean("isFirebaseAnalyticsViewItemSent", viewTracked);
    }
    
    @Override
    public final void f0(Bundle bundle) {
        if (AppConfigHelper.isSkeletonLoadingEnabled() && AppConfigHelper.getAnimationStyle() == AnimationStyle.ANIMATION_2 && AppConfigHelper.isSharedTransitionEnabled() && priceChanged && !pendingTransition.get()) {
            setupTransitions();
            if (bundle == null) {
                j0();
                return;
            }
            return;
        }
        
        // When a recommendation was opened, j0 runs only if a recommendation mode is set and the
        // held Product has a non-empty recommendation list. In every other case nothing runs.
        if (AppConfigHelper.isSkeletonLoadingEnabled() && AppConfigHelper.getAnimationStyle() == AnimationStyle.ANIMATION_2 && AppConfigHelper.isSharedTransitionEnabled() && pendingTransition.get()) {
            if (AppConfigHelper.getRecommendationMode() != RecommendationMode.NONE && product != null && product.getRecommendations() != null && !product.getRecommendations().isEmpty()) {
                j0();
            }
        } else if (AppConfigHelper.isSkeletonLoadingEnabled() && AppConfigHelper.isSharedTransitionEnabled() && priceChanged && bundle == null) {
            j0();
        }
    }
    
    @Override
    public final void trackProductView(Context context, Product product, boolean z) {
        super.trackProductView(context, product, z);
        
        setToolbarTitle(product.getName(), product.getFullTitle(), product.getBrand());
        
        bindProductLabel(product, 15.0);
        
        setBrandName(product.getBrand());
        setTitle(product.getFullTitle());
        setPrices(product.getOriginalPriceRespectVat(), product.getPriceRespectVat());
        
        updateDeliveryMessage(product.getDeliveryTimeFrame(), product.getVariants());
        setImages(product.getImages());
        
        BaseProductFragment.updateButtonState(addToCartButton, product);
        
        // Express checkout is offered only when at least one variant is in stock and the
        // configuration allows it.
        setExpressCheckoutVisible(!AppUtils.allOutOfStock(product.getVariants(), true) && AppConfigHelper.isShowExpressCheckout());
        
        updateStockFromList(product.getVariants());
        loadImage(product.getExtraData());
        setRatingAndReviewCount(product.getAverageRating(), product.getNumberOfReviews());
        
        ArrayList recommendations = product.getRecommendations();
        setRecommendations(product.getBrand(), recommendations);
        
        setSpecificationsVisible(product.getSpecifications());
        
        // All three lists are emptied even when the product has no options, so a selection from an
        // earlier product never carries over.
        productOptions.clear();
        productVariants.clear();
        selectedVariants.clear();
        
        if (product.getOptions() != null && !product.getOptions().isEmpty() && product.getVariants() != null && !product.getVariants().isEmpty()) {
            productOptions.addAll(product.getOptions());
            productVariants.addAll(product.getVariants());
            
            // With an EAN known, the option ids of the variant carrying that EAN are preselected.
            // If none is found, the page falls back to auto-selecting single-value options, but
            // only in the HIDE or PREVIEW display modes.
            if (z) {
                ArrayList variants = product.getVariants();
                ArrayList list = AppUtils.findOptionIdsByEan(lastTitle, variants);
                
                if (list != null) {
                    updateSelectedVariant(list);
                } else if (AppUtils.hasSingleValueOption(product.getOptions(), product.getVariants()) && (AppConfigHelper.getShowSingleVariant2() == GiftDisplayMode.HIDE || AppConfigHelper.getShowSingleVariant2() == GiftDisplayMode.PREVIEW)) {
                    updateSelectedVariant(AppUtils.collectSingleOptionIds(product.getOptions(), product.getVariants()));
                }
            } else if (AppUtils.hasSingleValueOption(product.getOptions(), product.getVariants()) && (AppConfigHelper.getShowSingleVariant2() == GiftDisplayMode.HIDE || AppConfigHelper.getShowSingleVariant2() == GiftDisplayMode.PREVIEW)) {
                updateSelectedVariant(AppUtils.collectSingleOptionIds(product.getOptions(), product.getVariants()));
            }
        }
        
        // The info button is shown only when the formatted HTML description is non-empty. An empty
        // result hides it.
        String htmlDescription = product.getHTMLDescriptionFormatted(context, 0);
        if (!htmlDescription.isEmpty()) {
            infoFab.setVisibility(View.VISIBLE);
        } else {
            infoFab.setVisibility(View.GONE);
        }
        
        // The like icon and the toolbar's liked flag are both set from wishlist membership, so the
        // two always agree after a bind.
        if (database.isInWishlist(product.getId())) {
            likeFab.setImageResource(SnackbarHelper.getLikedIcon());
            toolbarController.setLiked(true);
        } else {
            likeFab.setImageResource(SnackbarHelper.getLikeIcon());
            toolbarController.setLiked(false);
        }
    }
    
    @Override
    public final void loadFallbackProduct(Context context, Long timestamp, String lastQuery, String lastTitle, String[] errorMessages) {
        if (errorMessages == null) {
            errorMessage.setText(com.bumptech.glide.e_2.f(R.string.error_loading_data_text));
        } else {
            errorMessage.setText(TextUtils.join(",\n", errorMessages));
        }
        
        scrollView.setVisibility(View.INVISIBLE);
        errorMessage.setVisibility(View.VISIBLE);
        
        Snackbar snackbar = SnackbarHelper.makeSnackbar(coordinatorLayout, com.bumptech.glide.e_2.f(R.string.snackbar_request_cannot_be_processed), -2);
        snackbar.setAction(com.bumptech.glide.e_2.f(R.string.snackbar_retry), new ProductShortcutClickListener(this, context, timestamp, lastQuery, lastTitle, 5));
        // Kept in infoSnackbar so that a0 can dismiss it.
        infoSnackbar = snackbar;
        snackbar.show();
    }
    
    @Override
    public final void showContent() {
        if (progressBar == null || progressBar.getVisibility() == View.GONE) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        appBar.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.VISIBLE);
    }
    
    @Override
    public final void showSuccessState() {
        if (priceLoader.isShowing()) {
            priceLoader.hide();
        }
        
        if (titleLoader.active) {
            titleLoader.hide();
        }
        
        if (imageLoader.active) {
            imageLoader.hide();
        }
        
        if (descriptionLoader.active) {
            descriptionLoader.hide();
        }
        
        if (specsLoader.active) {
            specsLoader.hide();
        }
        
        if (reviewsLoader.active) {
            reviewsLoader.hide();
        }
        
        imageOverlayContainer.setVisibility(View.VISIBLE);
    }
    
    @Override
    public final void showErrorState() {
        if (progressBar == null || progressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        appBar.setVisibility(View.INVISIBLE);
        scrollView.setVisibility(View.INVISIBLE);
        errorMessage.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }
    
    @Override
    public final void showOfflineState() {
        if (!AppConfigHelper.isSharedTransitionEnabled() || !priceChanged) {
            imageOverlayContainer.setVisibility(View.GONE);
        }
        
        recommendationsContainer.setVisibility(View.GONE);
        
        if (AppConfigHelper.isSharedTransitionEnabled() && priceChanged) {
            // LOADER_3 adds the express checkout loader when express checkout is enabled. LOADER_4
            // and LOADER_5 show the same three section loaders, and any other style shows none.
            if (AppConfigHelper.getProductLoaderStyle() == LoaderStyle.LOADER_3) {
                if (!imageLoader.active && AppConfigHelper.isShowExpressCheckout()) {
                    imageLoader.show();
                }
                
                if (!descriptionLoader.active) {
                    descriptionLoader.show();
                }
                
                if (!specsLoader.active) {
                    specsLoader.show();
                }
                
                if (!reviewsLoader.active) {
                    reviewsLoader.show();
                }
            } else if (AppConfigHelper.getProductLoaderStyle() == LoaderStyle.LOADER_4) {
                if (!descriptionLoader.active) {
                    descriptionLoader.show();
                }
                
                if (!specsLoader.active) {
                    specsLoader.show();
                }
                
                if (!reviewsLoader.active) {
                    reviewsLoader.show();
                }
            } else if (AppConfigHelper.getProductLoaderStyle() == LoaderStyle.LOADER_5) {
                if (!descriptionLoader.active) {
                    descriptionLoader.show();
                }
                
                if (!specsLoader.active) {
                    specsLoader.show();
                }
                
                if (!reviewsLoader.active) {
                    reviewsLoader.show();
                }
            }
        } else {
            // Without a preview every region gets its loader, and the express checkout loader
            // still depends on its configuration flag.
            if (!priceLoader.isShowing()) {
                priceLoader.show();
            }
            
            if (!titleLoader.active) {
                titleLoader.show();
            }
            
            if (!imageLoader.active && AppConfigHelper.isShowExpressCheckout()) {
                imageLoader.show();
            }
            
            if (!descriptionLoader.active) {
                descriptionLoader.show();
            }
            
            if (!specsLoader.active) {
                specsLoader.show();
            }
            
            if (!reviewsLoader.active) {
                reviewsLoader.show();
            }
        }
    }
    
    /**
     * A null variant clears prices to zero, removes the delivery message and hides express
     * checkout and stock text. A false replaceImages resets or swaps the gallery, and true keeps
     * the images that are shown. Product must be non-null, because its images and delivery time
     * frame are read here.
     */
    public final void bindVariant(ProductVariant variant, boolean replaceImages) {
        ArrayList arrayList;
        if (variant == null) {
            setPrices(0.0, 0.0);
            setDeliveryTimeFrameMessage(null, false);
            
            if (!replaceImages) {
                setImages(product.getImages());
            }
            
            BaseProductFragment.setNotifyMeState(addToCartButton, false);
            setExpressCheckoutVisible(false);
            setStockTitleVisible(false);
        } else {
            setPrices(variant.getOriginalPriceRespectVat(), variant.getPriceRespectVat());
            setDeliveryTimeFrameMessage(product.getDeliveryTimeFrame(), variant.getInStock() > 0);
            
            if (!replaceImages) {
                // A variant replaces the gallery with its own single image only when both getImg
                // and getImgS convert to a Uri. Otherwise the full product gallery is shown.
                if (variant.getImage() != null) {
                    Uri uri = UrlUtils.toUri(variant.getImage().getImg());
                    if (uri != null) {
                        Uri uri2 = UrlUtils.toUri(variant.getImage().getImgS());
                        if (uri2 != null) {
                            arrayList = new ArrayList(Collections.singletonList(new ProductImage(uri.toString(), uri2.toString())));
                        } else {
                            arrayList = product.getImages();
                        }
                    } else {
                        arrayList = product.getImages();
                    }
                } else {
                    arrayList = product.getImages();
                }
                
                setImages(arrayList);
            }
            
            // Out of stock means no units and no backorder. For example, inStock 0 with backorder
            // false shows the notify-me state when enabled, inStock 0 with backorder true shows
            // the backorder label, and inStock 3 shows a quantity of 3.
            if (variant.getInStock() <= 0 && !variant.isBackorder()) {
                BaseProductFragment.setNotifyMeState(addToCartButton, AppConfigHelper.isNotifyMeEnabled());
                setExpressCheckoutVisible(false);
                
                if (AppConfigHelper.isNotifyMeEnabled()) {
                    String notifyLabel = com.bumptech.glide.e_2.f(R.string.not_in_stock);
                    setStockLabel(AppConfigHelper.getOutOfStockColor(G()), notifyLabel, true);
                } else {
                    setStockTitleVisible(false);
                }
            } else {
                // A positive stock count takes priority here, so a variant that is both in stock
                // and on backorder shows its quantity rather than the backorder label.
                if (variant.getInStock() > 0) {
                    BaseProductFragment.setAddToCartState(addToCartButton);
                    setExpressCheckoutVisible(AppConfigHelper.isShowExpressCheckout());
                    setStockQuantity(variant.getInStock(), AppConfigHelper.getInStockColor(G()), AppConfigHelper.isShowStockLabel());
                } else if (variant.isBackorder()) {
                    BaseProductFragment.setAddToCartState(addToCartButton);
                    setExpressCheckoutVisible(AppConfigHelper.isShowExpressCheckout());
                    String backorderLabel = com.bumptech.glide.e_2.f(R.string.backorder);
                    setStockLabel(AppConfigHelper.getBackorderColor(G()), backorderLabel, AppConfigHelper.isShowStockLabel());
                }
            }
        }
    }
    
    /**
     * A missing variant still adds the item, with an empty variant id and a tax rate of 0.0. A
     * cart line matching product id, variant id and option ids is raised by one, and otherwise a
     * new line with quantity 1 is stored together with the chosen value names. The counts are then
     * pushed to the toolbar and the activity, and a short snackbar (-1) offers to open the cart.
     */
    public final void addToCart(ArrayList optionIds) {
        ProductVariant variant = AppUtils.findVariantWithOptions(productVariants, optionIds);
        String variantId = variant == null ? "" : variant.getId();
        double taxRate = variant == null ? 0.0 : variant.getTaxRate();
        CartItem existingItem = database.findCartItem(product.getId(), variantId, optionIds);
        
        if (existingItem != null) {
            database.updateQuantity(product.getId(), variantId, optionIds, existingItem.getQuantity() + 1, true);
        } else {
            database.addToCart(product, variantId, optionIds, AppUtils.findMatchingNames(productOptions, optionIds), taxRate, 1);
        }
        
        toolbarController.updateCounters(database.getWishlistCount(), database.getCartCount());
        
        ActivityCallbacks callbacks = activityCallbacks;
        MainActivity mainActivity = (MainActivity) callbacks;
        int topInset = database.getWishlistCount();
        int bottomInset = database.getCartCount();
        mainActivity.updateBadgeCounts(topInset, bottomInset);
        
        Snackbar snackbar = SnackbarHelper.makeSnackbar(coordinatorLayout, com.bumptech.glide.e_2.f(R.string.snackbar_item_added_to_cart), -1);
        snackbar.setAction(com.bumptech.glide.e_2.f(R.string.snackbar_open), new WishlistClickListener(this, 1));
        // Kept in errorSnackbar so that a0 can dismiss it.
        errorSnackbar = snackbar;
        snackbar.show();
    }
    
    public final void updateSelectedVariant(ArrayList optionIds) {
        // The copy is taken before sorting, so it holds the earlier selection's ids. Both the
        // caller's list and selectedVariants are sorted in place, so the caller sees its argument
        // reordered.
        ArrayList previousSelection = new ArrayList(selectedVariants);
        Collections.sort(optionIds);
        Collections.sort(selectedVariants);
        
        // Because both lists are sorted first, [b, a] and [a, b] compare equal and cause no
        // rebind.
        if (!optionIds.equals(selectedVariants)) {
            ProductVariant previousVariant;
            ProductVariant selectedVariant;
            String variantId;
            
            selectedVariants.clear();
            selectedVariants.addAll(optionIds);
            
            // The variant is rebound only when every option has a value in the new selection.
            // Passing true leaves the current images unchanged.
            if (AppUtils.allOptionsMatch(productOptions, selectedVariants)) {
                selectedVariant = AppUtils.findVariantWithOptions(productVariants, selectedVariants);
                bindVariant(selectedVariant == null ? null : selectedVariant, true);
            }
            
            previousVariant = AppUtils.findVariantWithOptions(productVariants, previousSelection);
            if (previousVariant != null) {
                variantId = previousVariant.getId();
            }
            
            selectedVariant = AppUtils.findVariantWithOptions(productVariants, selectedVariants);
            if (selectedVariant != null) {
                variantId = selectedVariant.getId();
            }
            
            AppUtils.findMatchingNames(productOptions, selectedVariants);
        }
    }
    
    /**
     * Walks productOptions in order and stops at the first option that has no value in optionIds,
     * so at most one dialog opens per call. If that option yields no selectable items, nothing is
     * shown and the loop still stops.
     */
    public final void showMissingOptionDialog(Context context, ArrayList optionIds, boolean notifyVisible) {
        for (Object option : productOptions) {
            if (!AppUtils.hasAnyOptionIn((ProductOption) option, optionIds)) {
                OptionValue matchingValue = AppUtils.findMatchingValue((ProductOption) option, optionIds);
                String selectedValueId = matchingValue == null ? null : matchingValue.getId();
                ArrayList selectionItems = AppUtils.buildOptionItems((ProductOption) option, selectedValueId, productVariants);
                
                if (!selectionItems.isEmpty()) {
                    // The choices are narrowed by the other picks. Removing this option's value
                    // leaves the remaining ids, and the variants matching them decide which items
                    // are marked available.
                    ArrayList filteredSelection = new ArrayList(optionIds);
                    filteredSelection.remove(selectedValueId);
                    
                    ArrayList availableVariants = AppUtils.findVariantsWithOptions(productVariants, filteredSelection);
                    AppUtils.updateOptionStatesFiltered(filteredSelection, selectionItems, productVariants, availableVariants, 1);
                    
                    SpinnerItemsDialog dialog = SpinnerItemsDialog.newInstance(selectionItems, ((ProductOption) option).getName(), true);
                    
                    // The listener receives the current ids, the previously matched value, the
                    // notify flag and the dialog, so that it can carry on after a pick.
                    dialog.listener=new OptionSelectionListener(this, optionIds, selectedValueId, notifyVisible, context, (ProductOption) option, dialog);
                    
                    androidx.fragment.app.r0_2 fragmentManager = F();
                    androidx.fragment.app.a_2 transaction = NavigationHelper.beginTransaction(fragmentManager, fragmentManager);
                    transaction.f(0, dialog, SpinnerItemsDialog.class.getSimpleName(), 1);
                    transaction.e(true);
                }
                break;
            }
        }
    }
}
