/*
 * Runs a product detail screen: it finds its views, styles them from app configuration, fetches
 * one product through one of three API calls and renders title, prices, badges, stock, delivery
 * text, images and recommendations through setter methods. Subclasses supply the loading, error,
 * success and content states, the fallback lookup, the selected variant and the quantity.
 * bindViews must run before bindProductData and applyTheme, because both read the view fields it
 * fills, and database must be non-null before any tracking, wishlist or badge call. Cart, express
 * checkout and share actions start network requests whose callbacks receive this fragment. The two
 * AtomicBoolean flags coordinate the shared-element transition when a recommendation is opened.
 */
package product;

import app.ui.AddressJsonObject;
import app.ui.RequestParamMap;
import app.ui.ResponseHandler;
import app.ui.ScreenArguments;
import app.ui.SearchFragment;
import app.ui.ShortLinkCallback;
import app.ui.WishlistTabsFragment;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.dialogs.UserProfileCallback;

import app.productoption.ProductAdapter;
import app.productoption.ProductImageAdapter;
import app.productoption.ProductSection;

import analytics.AnalyticsLogger;

import app.briritia.briritia.ApptonizeApplication;
import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.startup.TopBarItem;
import app.briritia.briritia.app.model.gson.startup.RecentlyViewedType;
import app.briritia.briritia.app.model.gson.startup.AnimationStyle;
import app.briritia.briritia.app.model.gson.startup.EcommercePlatform;
import app.briritia.briritia.app.model.gson.startup.LoaderStyle;
import app.briritia.briritia.app.model.gson.startup.ProductPageStyle;
import app.briritia.briritia.app.model.gson.startup.ProductStock;
import app.briritia.briritia.app.model.gson.startup.RecommendationMode;
import app.briritia.briritia.app.model.gson.usermanagement.Address;
import app.briritia.briritia.app.widget.apptonize.ApptonizeRatingBar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import app.core.AppConfigHelper;

import app.checkout.BadgeCounter;
import app.checkout.Logger2;
import app.checkout.GuestCheckoutStore;
import app.checkout.NavigationListener;
import app.checkout.ToolbarController;

import app.data.AppUtils;

import decoration.DividerStyle;
import decoration.SpacingDecoration;

import fonts.FontUtils;
import fonts.FontWeight;

import format.PriceFormatter;

import listeners.ImageClickListener;

import helpers.SnackbarHelper;
import f6.UrlUtils;

import f3.HomePosition;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import callbacks.ActivityCallbacks;
import app.listeners.ProductActionListener;
import e3.WishlistListener;

import model.DeliveryMessages;
import catalog.Product;
import catalog.ProductFilterValue;
import catalog.ProductImage;
import catalog.Product2;
import model.ProductMedia;
import catalog.ProductVariant;
import catalog.ProductVariants;

import shop.api.ShopApi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import views.ViewUtils;
import com.google.android.material.snackbar.Snackbar;
import progress.ProgressIndicator;
import productpage.ProductPageClickListener;
import productpage.ProductShortcutClickListener;
import productpage.FadeInTransitionListener;
import productpage.SharedElementMapper;
import productpage.ProductCardBuilder;
import productpage.ProductLoadCallback;

/**
 * Abstract base for product pages. It implements the product, wishlist and navigation listener
 * interfaces so the fragment itself can be handed to the image and recommendation adapters and to
 * the toolbar as their callback target.
 */
public abstract class BaseProductFragment extends androidx.fragment.app.u_2 implements ProductActionListener, WishlistListener, NavigationListener {

    public static final int DEFAULT_INDEX = 0;

    // RECYCLERVIEW TRANSITION ANIMATION
    public int pendingPosition = 0;
    /**
     * Set to true in onProductClick only when the spinner loader, ANIMATION_2 and shared-element
     * transitions are all enabled; onItemImageLoaded reads and clears it, so the host is resumed
     * at most once for each click that set it.
     */
    public AtomicBoolean pendingTransition = new AtomicBoolean();
    /**
     * One-shot gate: getAndSet(true) returns the previous value, so only the first image load at
     * pendingPosition gets past it. Nothing in this class clears it again.
     */
    public AtomicBoolean transitionHandled = new AtomicBoolean();

    /**
     * Holds the same object that T casts to ActivityCallbacks. It keeps its untyped reference
     * after Y clears activityCallbacks.
     */
    public androidx.fragment.app.y_2 host;

    /**
     * Makes the analytics event and the view counters in trackProductView run once per fragment
     * instance. The recently viewed row is still written on every call.
     */
    public boolean viewTracked = false;

    public ActivityCallbacks activityCallbacks;
    /**
     * Shared local store behind view counters, the recently viewed table, the wishlist and the
     * cart count. trackProductView synchronizes on it, so any other writer to that table should
     * lock the same object.
     */
    public BadgeCounter database;

    public String productUrl;
    public double priceRespectVat;
    public double originalPriceValue;
    public double discountValue;
    public Product product;
    public ProductVariants variants;

    public ArrayList recommendations;

    public String lastQuery;
    public String lastTitle;

    public Snackbar snackbar;
    public Snackbar infoSnackbar;
    public Snackbar errorSnackbar;
    public ToolbarController toolbarController;
    /**
     * Replaced on each short-link request; dismissDialog closes the previous one first so no
     * dialog is left on screen without a reference.
     */
    public e.BaseDialog loadingDialog;

    public String productSlug;
    public String productTitle;
    public String productCode;
    public String sessionKey;
    public long timestamp;
    public boolean sale;
    public boolean priceChanged;
    public boolean imagesLoaded;
    public int pageNumber;

    public CoordinatorLayout coordinatorLayout;
    public ConstraintLayout imageOverlayContainer;
    public RelativeLayout parentLayout;
    public NestedScrollView scrollView;
    public ViewPager2 viewPager;
    public DotsIndicator dotsIndicator;
    public TextView titleLabel;
    public TextView stockLabel;
    public TextView brandLabel;
    public TextView firstBadge;
    public TextView secondBadge;
    public TextView originalPriceLabel;
    public TextView priceLabel;
    public Button addToCartButton;
    public TextView specificationsTitle;
    public TextView customerReviewsTitle;

    public ImageView productImage;

    public ConstraintLayout viewPagerContainer;
    public AppBarLayout appBar;
    public LinearLayout deliveryInfoContainer;
    public TextView deliveryInfoTitle;
    public RelativeLayout specificationsContainer;
    public ImageButton specificationsNextIcon;
    public RelativeLayout reviewsContainer;
    public ImageButton customerReviewsNextIcon;
    public LinearLayout recommendationsContainer;
    public TextView recommendationsTitle;
    public TextView recommendationsButton;
    public RecyclerView recommendationsList;
    public ApptonizeRatingBar ratingBar;
    public Button expressCheckoutButton;
    public FrameLayout expressCheckoutContainer;
    public ProgressIndicator progressBar;
    public ProgressIndicator expressCheckoutProgress;
    public TextView errorMessage;

    public LinearLayout priceContainer;

    public ProductImageAdapter imageAdapter;
    public ProductAdapter recommendationsAdapter;

    /**
     * Each call field holds the most recent request of its kind and is overwritten when a new
     * request of that kind starts.
     */
    public gg.d_2 productCall;
    public gg.d_2 checkoutCall;
    public gg.d_2 customerCall;

    // LIFECYCLE METHODS

    @Override
    public final void T(Context context) {
        // After the superclass call, host and activityCallbacks end up referring to the same
        // object, one untyped and one cast to the callback interface.
        super.T(context);

        host = E();

        // The cast is checked here so a host that lacks ActivityCallbacks fails at once. The
        // exception is recorded in Crashlytics and then rethrown with a message that names the
        // host and the required interface.
        try {
            activityCallbacks = (ActivityCallbacks) E();
        } catch (ClassCastException exception) {
            FirebaseCrashlytics.getInstance().recordException(exception);
            throw new ClassCastException(E().toString() + " must implement " + ActivityCallbacks.class.getSimpleName());
        }
    }

    @Override
    public View V(LayoutInflater inflater, ViewGroup group) {
        return null;
    }

    @Override
    public final void X() {
        U = true;
    }

    @Override
    public final void Y() {
        U = true;

        // After this, every interaction handler that casts activityCallbacks to MainActivity would
        // call a method on null, so none of them may run once Y has run.
        activityCallbacks = null;
    }

    /**
     * Returns the fragment whose transitions and shared-element callbacks are configured by
     * setupTransitions and onProductClick.
     */
    public abstract androidx.fragment.app.u_2 getHostFragment();

    /**
     * Sets up the enter side of the shared-element animation: FadeInTransitionListener gets mode 1
     * and SharedElementMapper gets mode 0. onProductClick uses the opposite modes for the exit
     * side.
     */
    public final void setupTransitions() {
        Transition transition = TransitionInflater.from(G()).inflateTransition(R.transition.image_shared_element_enter_transition);
        transition.addListener(new FadeInTransitionListener(this, 1));

        getHostFragment().setSharedElementEnterTransition(transition);
        getHostFragment().setEnterSharedElementCallback(new SharedElementMapper(this, 0));
    }

    public abstract void showOfflineState();

    /**
     * Chooses the loading presentation from configuration. With the spinner loader it delegates to
     * showOfflineState. With LOADER_1 it hides the page itself. Any other style goes to
     * showErrorState. updateStockLayout undoes each of these cases.
     */
    public final void showLoadingState() {
        if (AppConfigHelper.hasSpinnerLoader()) {
            showOfflineState();
        } else {
            if (AppConfigHelper.getProductLoaderStyle() == LoaderStyle.LOADER_1) {
                // INVISIBLE rather than GONE keeps the scroll view's measured space, so the layout
                // does not reflow when updateStockLayout makes it visible again.
                scrollView.setVisibility(View.INVISIBLE);

                // The error text and progress bar are hidden too, so LOADER_1 shows an empty page
                // area rather than a stale message.
                errorMessage.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            } else {
                showErrorState();
            }
        }
    }

    public abstract void showErrorState();

    public abstract void showSuccessState();

    public abstract void showContent();

    /**
     * Without a connection it shows a retry snackbar and sends no request. Otherwise it switches
     * to the loading state and picks the lookup by precedence. A positive productId wins over
     * brand, and brand wins over name. For example, productId 0 with brand "x" calls
     * getProductByUrl("x").
     */
    public final void loadProduct(Context activity, Long productId, String brand, String name) {
        // No network -> try again
        if (!ApptonizeApplication.instance.isNetworkConnected()) {
            String message = com.bumptech.glide.e_2.f(R.string.snackbar_no_connection);

            Snackbar retrySnackbar = SnackbarHelper.make(coordinatorLayout, message, -2);
            // The retry listener receives the same four arguments, so a retry can repeat the
            // original lookup.
            retrySnackbar.setAction(com.bumptech.glide.e_2.f(R.string.snackbar_retry), new ProductShortcutClickListener(this, activity, productId, brand, name, 0));
            // Only the latest snackbar is kept in this shared field; addToCart and
            // shareProductLink overwrite it as well.
            snackbar = retrySnackbar;
            retrySnackbar.show();
        } else {
            showLoadingState();

            ShopApi apiInterface = AppUtils.createApiService(0, false);

            if (productId != null && productId > 0) {
                productCall = apiInterface.getProductById(productId);
            } else if (brand != null) {
                productCall = apiInterface.getProductByUrl(brand);
            } else if (name != null) {
                productCall = apiInterface.getProductByEan(name);
            } else {
                // No key was given, so the page is revealed and the subclass resolves the product
                // itself; the return keeps the callback from being attached to an older
                // productCall.
                updateStockLayout();

                loadFallbackProduct(activity, productId, brand, name, null);
                return;
            }

            productCall.c(new ProductLoadCallback(this, brand, activity, productId, name));
        }
    }

    /**
     * Stores the product and records analytics and view counters on the first call only.
     * Afterwards, unless the recently viewed type is RECENTLY_VIEWED_1, it inserts or refreshes
     * this product's row in the recently viewed table. product must be non-null and database must
     * be set.
     */
    public void trackProductView(Context activity, Product newRef, boolean isNested) {
        product = newRef;

        if (!viewTracked) {
            Bundle bundle = new Bundle();
            bundle.putString("content_type", "product");
            bundle.putString("item_id", String.valueOf(product.getId()));
            bundle.putString("item_name", product.getName());
            bundle.putString("item_brand", String.valueOf(product.getBrandId()));
            bundle.putString("item_brand_name", product.getBrand());

            // If multiple categories then only log one!
            ProductFilterValue productCategory = product.getRandomProductCategory();
            // A null category leaves the item_category_name key out of the event.
            if (productCategory != null) {
                bundle.putString("item_category_name", productCategory.getName());
            }

            AnalyticsLogger.logEvent(activity, "view_item", bundle);

            // Counter calls differ only in the second argument: the product id goes with 1, the
            // brand id with 3 and each category id with 2. Ids of 0 or below are skipped for
            // brands and categories, so a product with brand id 0 produces only the product call
            // and the category calls.
            database.trackView(product.getId(), 1);

            if (product.getBrandId() > 0) {
                database.trackView(product.getBrandId(), 3);
            }

            if ((product.getProductCategories() != null) && (!product.getProductCategories().isEmpty())) {
                for (ProductFilterValue category : product.getProductCategories()) {
                    if (category.getId() > 0) {
                        database.trackView(category.getId(), 2);
                    }
                }
            }

            // Set only after all logging. A later call on the same fragment logs nothing, even
            // when it passes a different product.
            viewTracked = true;
        }

        if (AppConfigHelper.getRecentlyViewedType() != RecentlyViewedType.RECENTLY_VIEWED_1) {
            // Check if products are in recently viewed database
            synchronized (database) {
                // Update path: the row is matched by product_id, so that column is not rewritten,
                // and date_time_ms is set to the current time.
                if (database.isRecentlyViewed(product.getId())) {
                    // Update
                    SQLiteDatabase dbLocal = database.getWritableDatabase();

                    ContentValues cv = new ContentValues();
                    cv.put("date_time_ms", System.currentTimeMillis());
                    cv.put("product_name", product.getName());
                    cv.put("product_brand", product.getBrand());

                    ProductFilterValue productCategory = product.getRandomProductCategory();
                    if (productCategory != null) {
                        cv.put("product_category", productCategory.getName());
                    }

                    cv.put("product_label_name", product.getProductLabelName());
                    cv.put("product_label_color", product.getProductLabelColor());

                    cv.put("product_price", product.getPriceInclVat());
                    cv.put("product_price_ex", product.getPriceExclVat());
                    cv.put("product_original_price", product.getOriginalPriceInclVat());
                    cv.put("product_original_price_ex", product.getOriginalPriceExclVat());

                    // Empty strings are used when there are no images, so both image columns
                    // always receive a value instead of keeping old URLs.
                    String imageUrl = "";
                    String imageUrlSmall = "";

                    if ((product.getImages() != null) && (!product.getImages().isEmpty())) {
                        imageUrl = ((ProductImage) product.getImages().get(0)).getImgUrl();
                        imageUrlSmall = ((ProductImage) product.getImages().get(0)).getImgUrlSmall();
                    }

                    cv.put("product_image_url", imageUrl);
                    cv.put("product_image_url_small", imageUrlSmall);

                    // The format produces the clause "product_id = ?" with the id bound as an
                    // argument.
                    dbLocal.update("products_recently_viewed_table", cv, String.format("%s = ?", "product_id"), new String[]{String.valueOf(product.getId())});

                    Logger2.log();

                    // The writable handle is closed inside the lock after each single write.
                    dbLocal.close();
                } else {
                    // Insert
                    ContentValues cv = new ContentValues();
                    // Insert path: unlike the update path, it also writes product_id, which later
                    // lookups and updates match on.
                    SQLiteDatabase dbLocal = database.getWritableDatabase();

                    cv.put("date_time_ms", System.currentTimeMillis());
                    cv.put("product_id", product.getId());
                    cv.put("product_name", product.getName());
                    cv.put("product_brand", product.getBrand());

                    ProductFilterValue productCategory = product.getRandomProductCategory();
                    if (productCategory != null) {
                        cv.put("product_category", productCategory.getName());
                    }

                    cv.put("product_label_name", product.getProductLabelName());
                    cv.put("product_label_color", product.getProductLabelColor());

                    cv.put("product_price", product.getPriceInclVat());
                    cv.put("product_price_ex", product.getPriceExclVat());
                    cv.put("product_original_price", product.getOriginalPriceInclVat());
                    cv.put("product_original_price_ex", product.getOriginalPriceExclVat());

                    String imageUrl = "";
                    String imageUrlSmall = "";

                    if ((product.getImages() != null) && (!product.getImages().isEmpty())) {
                        imageUrl = ((ProductImage) product.getImages().get(0)).getImgUrl();
                        imageUrlSmall = ((ProductImage) product.getImages().get(0)).getImgUrlSmall();
                    }

                    cv.put("product_image_url", imageUrl);
                    cv.put("product_image_url_small", imageUrlSmall);

                    dbLocal.insert("products_recently_viewed_table", null, cv);

                    Logger2.log();

                    dbLocal.close();
                }
            }
        }
    }

    // PRODUCT

    public void bindProductData(Context context) {
        // Both RELATED_PRODUCTS and ARTICLE_CODE use the first pair of heading strings, SAME_BRAND
        // uses the second pair, and any other mode keeps the layout's own text. setRecommendations
        // later adds the brand to the SAME_BRAND title.
        if (AppConfigHelper.getRecommendationMode() == RecommendationMode.RELATED_PRODUCTS || AppConfigHelper.getRecommendationMode() == RecommendationMode.ARTICLE_CODE) {
            recommendationsTitle.setText(com.bumptech.glide.e_2.f(R.string.also_something_for_you));
            recommendationsButton.setText(com.bumptech.glide.e_2.f(R.string.see_also));
        } else if (AppConfigHelper.getRecommendationMode() == RecommendationMode.SAME_BRAND) {
            recommendationsTitle.setText(com.bumptech.glide.e_2.f(R.string.more_from));
            recommendationsButton.setText(com.bumptech.glide.e_2.f(R.string.show_all));
        }

        specificationsTitle.setText(com.bumptech.glide.e_2.f(R.string.specifications));
        customerReviewsTitle.setText(com.bumptech.glide.e_2.f(R.string.customer_reviews));

        expressCheckoutButton.setText(com.bumptech.glide.e_2.f(R.string.product_express_checkout_button));

        // With PRODUCT_PAGE_18 the button keeps its layout state; every other style starts in the
        // enabled add-to-cart state.
        if (AppConfigHelper.getProductPageStyle() != ProductPageStyle.PRODUCT_PAGE_18) {
            setAddToCartState(addToCartButton);
        }

        // setExpressCheckoutVisible also hides any express checkout progress, so the button starts
        // with its label and can be clicked.
        setExpressCheckoutVisible(AppConfigHelper.isExpressCheckoutEnabled());
        setStockTitleVisible(AppConfigHelper.isStockTitleEnabled());

        // When the subclass shows no stock, passing null messages takes the hiding branch of
        // setDeliveryTimeFrameMessage.
        if (!isStockDisplayed()) {
            setDeliveryTimeFrameMessage(null, false);
        }

        // setSpecificationsVisible checks the same condition, so this section cannot reappear when
        // specifications arrive later.
        if (!isSpecificationsAvailable()) {
            specificationsContainer.setVisibility(View.GONE);
        }

        firstBadge.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        secondBadge.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        brandLabel.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        titleLabel.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        stockLabel.setTypeface(FontUtils.getTypeface(FontWeight.BOLD));
        originalPriceLabel.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        priceLabel.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        addToCartButton.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        expressCheckoutButton.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        deliveryInfoTitle.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        specificationsTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        customerReviewsTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        recommendationsTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        recommendationsButton.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        errorMessage.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

        // The adapter starts empty; setImages clears and refills the same items list once data
        // arrives.
        imageAdapter = new ProductImageAdapter(new ArrayList<>(), this);
        imageAdapter.setOnImageClickListener(new ImageClickListener(2, this));

        viewPager.setAdapter(imageAdapter);
        viewPager.setCurrentItem(0, false);
        viewPager.setOffscreenPageLimit(1);
        // The dots are attached after the adapter is set, so they pick up the adapter the pager
        // now has.
        dotsIndicator.setViewPager2(viewPager);

        ArrayList items = new ArrayList<>();

        // Initial recommendations come from the product only if the product is already set and the
        // mode is not NONE; otherwise the list stays empty until setRecommendations fills it.
        if (AppConfigHelper.getRecommendationMode() != RecommendationMode.NONE && product != null) {
            if (product.getRecommendations() != null && !product.getRecommendations().isEmpty()) {
                items.addAll(product.getRecommendations());
            }
        }

        // Image resizing and ratio for recommendation cards come from the home page's recently
        // viewed settings, not from the product page settings.
        recommendationsAdapter = new ProductAdapter(items, ProductSection.RECOMMENDATION, null, false, false, com.bumptech.glide.f_2.C().getHomePage().getRecentlyViewedImageResizing(), com.bumptech.glide.f_2.C().getHomePage().getRecentlyViewedImageRatioFormatted(), this);
        recommendationsAdapter.r(true);

        recommendationsList.setAdapter(recommendationsAdapter);

        // Disable default item animation
        recommendationsList.setItemAnimator(null);

        ViewUtils.setupRecyclerView(0, recommendationsList);
        // The spacing uses DIVIDER_2's height, with its inset applied on both sides.
        recommendationsList.addItemDecoration(new SpacingDecoration(context, DividerStyle.DIVIDER_2.height, DividerStyle.DIVIDER_2.inset, DividerStyle.DIVIDER_2.inset));

        // The four click targets share one listener class and differ only by the index 0 to 3, so
        // changing an index changes which action the view triggers.
        brandLabel.setOnClickListener(new ProductPageClickListener(this, 0));

        specificationsContainer.setOnClickListener(new ProductPageClickListener(this, 1));
        reviewsContainer.setOnClickListener(new ProductPageClickListener(this, 2));

        recommendationsButton.setOnClickListener(new ProductPageClickListener(this, 3));
    }

    public void bindViews(View view) {
        // coordinatorLayout is the only view not searched in the given view. Snackbars are
        // anchored on it.
        coordinatorLayout = E().findViewById(R.id.fragment_coordinator_layout);

        // findViewById returns null when an id is missing from the layout, and the setters below
        // use these fields without null checks. Every id here must therefore exist, except the
        // express checkout progress bar, which the progress methods test for null.
        appBar = view.findViewById(R.id.appbar_layout);
        imageOverlayContainer = view.findViewById(R.id.image_overlay_container);

        parentLayout = view.findViewById(R.id.parent_layout);
        scrollView = view.findViewById(R.id.productpage_scroll_view);

        viewPagerContainer = view.findViewById(R.id.view_pager_container);
        viewPager = view.findViewById(R.id.view_pager);
        dotsIndicator = view.findViewById(R.id.view_pager_dots_indicator);

        firstBadge = view.findViewById(R.id.first_badge);
        secondBadge = view.findViewById(R.id.second_badge);

        productImage = view.findViewById(R.id.data01_image);

        brandLabel = view.findViewById(R.id.product_brand);
        titleLabel = view.findViewById(R.id.product_title);
        stockLabel = view.findViewById(R.id.stock_title);

        priceContainer = view.findViewById(R.id.price_container);
        originalPriceLabel = view.findViewById(R.id.original_price);
        priceLabel = view.findViewById(R.id.price);

        addToCartButton = view.findViewById(R.id.add_to_cart);

        expressCheckoutContainer = view.findViewById(R.id.express_checkout_container);
        expressCheckoutButton = view.findViewById(R.id.express_checkout);
        expressCheckoutProgress = view.findViewById(R.id.express_checkout_progress_bar);

        deliveryInfoContainer = view.findViewById(R.id.deliverytimeframe_info_container);
        deliveryInfoTitle = view.findViewById(R.id.deliverytimeframe_info_title);
        specificationsContainer = view.findViewById(R.id.specifications_container);
        specificationsTitle = view.findViewById(R.id.specifications_title);
        specificationsNextIcon = view.findViewById(R.id.specifications_next_icon);
        customerReviewsTitle = view.findViewById(R.id.customer_reviews_title);
        customerReviewsNextIcon = view.findViewById(R.id.customer_reviews_next_icon);

        recommendationsContainer = view.findViewById(R.id.recommendations_container);
        recommendationsTitle = view.findViewById(R.id.recommendations_title);
        recommendationsButton = view.findViewById(R.id.recommendations_button);
        recommendationsList = view.findViewById(R.id.recommendations_recyclerview);
        ratingBar = view.findViewById(R.id.rating_bar);

        reviewsContainer = view.findViewById(R.id.reviews_container);

        errorMessage = view.findViewById(R.id.error_message);
        progressBar = view.findViewById(R.id.progress_bar);
    }

    /**
     * If AppUtils.allOutOfStock reports the variants as all out of stock with its flag true, the
     * button switches to the notify-me state, enabled only when that feature is on. Otherwise it
     * shows the normal add-to-cart state.
     */
    public static void updateButtonState(Button button, Product product) {
        if (AppUtils.allOutOfStock(product.getVariants(), true)) {
            setNotifyMeState(button, AppConfigHelper.isNotifyMeEnabled());
        } else {
            setAddToCartState(button);
        }
    }

    /**
     * true gives an enabled button with white text and the notify-me label. false gives a disabled
     * button in the configured button text color with the not-in-stock label.
     */
    public static void setNotifyMeState(Button button, boolean value) {
        button.setEnabled(value);

        Context context = button.getContext();

        int textColor = value ? Color.WHITE : AppConfigHelper.getButtonTextColor(context);
        button.setTextColor(textColor);

        String message = value ? com.bumptech.glide.e_2.f(R.string.notify_me) : com.bumptech.glide.e_2.f(R.string.not_in_stock_button);
        button.setText(message);
    }

    /**
     * Resets every property that setNotifyMeState changes, so the two methods can be called in any
     * order on the same button.
     */
    public static void setAddToCartState(Button button) {
        button.setEnabled(true);

        int textColor = Color.WHITE;
        button.setTextColor(textColor);

        String message = com.bumptech.glide.e_2.f(R.string.add_to_cart);
        button.setText(message);
    }

    /**
     * The threshold is passed straight to isSale; the label color is resolved with firstBadge's
     * context before both values reach setProductLabel.
     */
    public final void bindProductLabel(Product productRef, double saleThreshold) {
        // Product label
        setProductLabel(productRef.getProductLabelName(), productRef.getProductLabelColorInt(firstBadge.getContext()), productRef.isSale(saleThreshold), productRef.getDiscountPercentage());
    }

    public void applyTheme(Context context) {
        // Colors come from app configuration for each call, so calling this again after a
        // configuration change restyles the page.
        parentLayout.setBackgroundColor(AppConfigHelper.getBackgroundColor(context));

        dotsIndicator.setSelectedDotColor(AppConfigHelper.getPrimaryColor(context));

        expressCheckoutButton.setTextColor(AppConfigHelper.getButtonTextColor(context));
        deliveryInfoTitle.setTextColor(com.bumptech.glide.f_2.C().getLayout().getDeliveryTimeFrameColorInt(context));

        originalPriceLabel.setTextColor(AppConfigHelper.getOriginalPriceColor(originalPriceLabel.getContext()));
        // mutate() gives this view its own drawable state, so changing the strikethrough stroke
        // does not alter other views that share the background resource.
        GradientDrawable gradientDrawable = (GradientDrawable) originalPriceLabel.getBackground().mutate();
        // The stroke uses the price_strikethrough_size dimension and the same original-price color
        // as the text.
        gradientDrawable.setStroke((int) originalPriceLabel.getResources().getDimension(R.dimen.price_strikethrough_size), AppConfigHelper.getOriginalPriceColor(originalPriceLabel.getContext()));

        // Icons
        specificationsNextIcon.setImageResource(R.drawable.icon_triangular_right);
        customerReviewsNextIcon.setImageResource(R.drawable.icon_triangular_right);

        // Set ratio
        r0.n_2 constraintSet = new r0.n_2();
        constraintSet.c(viewPagerContainer);

        // view_pager's aspect ratio comes from the product page's image ratio setting.
        constraintSet.l(R.id.view_pager, com.bumptech.glide.f_2.C().getProductPage().getImageRatioFormatted());

        constraintSet.a(viewPagerContainer);
    }

    /**
     * TOPBAR_20, TOPBAR_21 and TOPBAR_28_DUPLICATE_OF_TOPBAR_21 use title as the title. Otherwise
     * pageTitle is used only when pageType is 6 and the top bar is TOPBAR_2, TOPBAR_6,
     * TOPBAR_32_DUPLICATE_OF_TOPBAR_2 or TOPBAR_35, and noImagesTitle in every other case. For
     * example, pageType 5 gives noImagesTitle. The subtitle is always title.
     */
    public final void setToolbarTitle(String pageTitle, String noImagesTitle, String title) {
        // Change Toolbar Title
        if (AppConfigHelper.getTopBarProductPage2() == TopBarItem.TOPBAR_20 || AppConfigHelper.getTopBarProductPage2() == TopBarItem.TOPBAR_21 || AppConfigHelper.getTopBarProductPage2() == TopBarItem.TOPBAR_28_DUPLICATE_OF_TOPBAR_21) {
            toolbarController.setTitle(title);
        } else {
            String test;
            if (toolbarController.pageType == 6) {
                switch (toolbarController.topBar) {
                    case TOPBAR_2:
                    case TOPBAR_6:
                    case TOPBAR_32_DUPLICATE_OF_TOPBAR_2:
                    case TOPBAR_35:
                        test = pageTitle;
                        break;

                    default:
                        test = noImagesTitle;
                        break;
                }
            } else {
                test = noImagesTitle;
            }

            toolbarController.setTitle(test);
        }

        toolbarController.setSubtitle(title);
    }

    public final void setStockTitleVisible(boolean value) {
        // GONE removes the label from the layout entirely; it is used both for configuration and
        // when the stock state has nothing to show.
        stockLabel.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    public final void setExpressCheckoutVisible(boolean value) {
        // The progress is hidden first so the button's label and clickability are restored before
        // the container's visibility changes.
        hideExpressCheckoutProgress();

        expressCheckoutContainer.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    /**
     * Reverses showLoadingState case by case. The spinner loader goes to showSuccessState,
     * LOADER_1 shows the scroll view again, and any other style calls showContent.
     */
    public final void updateStockLayout() {
        if (AppConfigHelper.hasSpinnerLoader()) {
            showSuccessState();
        } else {
            if (AppConfigHelper.getProductLoaderStyle() == LoaderStyle.LOADER_1) {
                scrollView.setVisibility(View.VISIBLE);
            } else {
                showContent();
            }
        }
    }

    /**
     * Logs a share event with the product id and name, then opens a text/plain chooser carrying
     * message. It reads product, so it must only run after a product has been set.
     */
    public final void shareProduct(Context activity, String message) {
        Bundle bundle = new Bundle();
        bundle.putString("content_type", "product");
        bundle.putString("item_id", String.valueOf(product.getId()));
        bundle.putString("item_name", product.getName());

        AnalyticsLogger.logEvent(activity, "share", bundle);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, message);
        // The new-task flag is added to the send intent before it is wrapped in the chooser.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        r0(Intent.createChooser(intent, com.bumptech.glide.e_2.f(R.string.share_with)));
    }

    public final void loadImage(ProductMedia productMedia) {
        // Only a non-blank data1 value shows the image view and loads it; null media, null data1
        // or whitespace-only data1 hide the view.
        if (productMedia != null && productMedia.getData1() != null && !productMedia.getData1().trim().isEmpty()) {
            productImage.setVisibility(View.VISIBLE);

            com.bumptech.glide.c_2.d(productImage.getContext()).v(productMedia.getData1()).O_2(((q4.f_2) ((q4.f_2) new q4.f_2().l()).h()).g(e4.q_2.a)).R(productImage);
        } else {
            productImage.setVisibility(View.GONE);
        }
    }

    /**
     * Fills two badges. A non-blank label goes into the first badge, and the discount goes into
     * the second when the product page shows sale labels and sale is true. Without a label, the
     * first badge is reused for the discount under the same condition and the second is hidden.
     * Example: label "New", sale true, sale labels shown gives "New" plus the discount; a blank
     * label with sale false hides both badges.
     */
    public final void setProductLabel(String labelContent, int labelColor, boolean sale, double discountPercentage) {
        firstBadge.setVisibility(labelContent != null && !labelContent.trim().isEmpty() ? View.VISIBLE : View.GONE);
        // Text and color are set even for a blank label, because the else branch below overwrites
        // them when it reuses this badge.
        firstBadge.setText(labelContent);
        firstBadge.setBackgroundColor(labelColor);

        if (labelContent != null && !labelContent.trim().isEmpty()) {
            secondBadge.setVisibility(com.bumptech.glide.f_2.C().getProductPage().isShowSaleLabel() && sale ? View.VISIBLE : View.GONE);
            secondBadge.setText(PriceFormatter.formatDiscount(discountPercentage));
            secondBadge.setBackgroundColor(AppConfigHelper.getSaleLabelColor(secondBadge.getContext()));
        } else {
            firstBadge.setVisibility(com.bumptech.glide.f_2.C().getProductPage().isShowSaleLabel() && sale ? View.VISIBLE : View.GONE);
            firstBadge.setText(PriceFormatter.formatDiscount(discountPercentage));
            firstBadge.setBackgroundColor(AppConfigHelper.getSaleLabelColor(firstBadge.getContext()));

            secondBadge.setVisibility(View.GONE);
        }
    }

    public final void setBrandName(String name) {
        // Hidden when brand names are switched off or the name is null or blank.
        if (com.bumptech.glide.f_2.C().getProductPage().isShowBrandName() && name != null && !name.trim().isEmpty()) {
            brandLabel.setText(name);
            brandLabel.setVisibility(View.VISIBLE);
        } else {
            brandLabel.setVisibility(View.GONE);
        }
    }

    public final void setRatingAndReviewCount(float rating, int reviewCount) {
        if (com.bumptech.glide.f_2.C().getProductPage().isShowReviews()) {
            ratingBar.setRating(rating);
            // The reviews string is a format template filled with reviewCount; the rating bar and
            // count are only updated while reviews are shown.
            customerReviewsTitle.setText(String.format(com.bumptech.glide.e_2.f(R.string.reviews), reviewCount));
            reviewsContainer.setVisibility(View.VISIBLE);
        } else {
            reviewsContainer.setVisibility(View.GONE);
        }
    }

    public final void setStockQuantity(int stock, int textColor, boolean defaultVisible) {
        // Only PRODUCT_STOCK_5 with a positive stock shows a quantity. The template becomes "%s "
        // followed by the product_stock_value string, so that string must hold exactly one
        // placeholder for the int. For example, a value template such as "(%d)" with stock 3 gives
        // the in-stock text followed by " (3)". A stock of 0 shows the plain in-stock text.
        if (AppConfigHelper.getProductStockStyle() == ProductStock.PRODUCT_STOCK_5 && stock > 0) {
            String message = String.format("%s " + com.bumptech.glide.e_2.f(R.string.product_stock_value), com.bumptech.glide.e_2.f(R.string.in_stock), stock);
            setStockLabel(textColor, message, defaultVisible);
        } else {
            setStockLabel(textColor, com.bumptech.glide.e_2.f(R.string.in_stock), defaultVisible);
        }
    }

    public final void setPrices(double originalPrice, double price) {
        // The original price shows only when it is non-zero and either no login is required for
        // prices or the customer is identified. Its text is set even while hidden. The current
        // price label is always updated.
        originalPriceLabel.setVisibility(originalPrice != 0 && (!AppConfigHelper.isPriceLoginRequired() || GuestCheckoutStore.isCustomerIdentified()) ? View.VISIBLE : View.GONE);
        originalPriceLabel.setText(PriceFormatter.formatPrice(originalPrice));

        priceLabel.setText(PriceFormatter.formatPrice(price));
    }

    public final void setTitle(String title) {
        // Null becomes an empty string, so the label is cleared instead of keeping a previous
        // title.
        titleLabel.setText(title == null ? "" : title);
    }

    // INTERACTION METHODS

    @Override
    public final boolean isInWishlist(long id) {
        return database.isInWishlist(id);
    }

    @Override
    public final void onWishlistClick(Product2 productRef) {
        // Toggles membership. The counts are read after the toggle, so both the toolbar badges and
        // the activity badges reflect the new state.
        if (database.isInWishlist(productRef.getId())) {
            database.removeFromWishlist(productRef.getId());
        } else {
            database.addToWishlist(productRef);
        }

        toolbarController.updateBadges(database.getWishlistCount(), database.getCartCount());

        ActivityCallbacks activityCallback = activityCallbacks;
        int wishlistCount = database.getWishlistCount();
        int badgeCount = database.getCartCount();
        ((MainActivity) activityCallback).updateBadgeCounts(wishlistCount, badgeCount);
    }

    @Override
    public final void onBackClick() {
        ((MainActivity) activityCallbacks).onBackPressed();
    }

    @Override
    public final void onCartClick() {
        ((MainActivity) activityCallbacks).openCart();
    }

    @Override
    public final void onSearchClick() {
        ((MainActivity) activityCallbacks).openCategoryProducts(SearchFragment.newInstance(AppConfigHelper.isEnableEanSearch2()), null);
    }

    @Override
    public final void onHomeClick() {
        ((MainActivity) activityCallbacks).menuController.openDrawer();
    }

    @Override
    public final void onOptionsItemSelected2() {
    }

    @Override
    public final void onProductClick(Product2 item, String categoryCode, int index, View imageCard, ProductSection section, HomePosition sectionData) {
        // The index is recorded before anything else, so onItemImageLoaded can match the image
        // load that belongs to this click.
        pendingPosition = index;

        // The exit transition is prepared only when the spinner loader, ANIMATION_2 and
        // shared-element transitions are all enabled; otherwise the product opens without setting
        // pendingTransition.
        if (AppConfigHelper.hasSpinnerLoader() && AppConfigHelper.getAnimationStyle() == AnimationStyle.ANIMATION_2) {
            if (AppConfigHelper.isSharedElementTransitionEnabled()) {
                pendingTransition.set(true);
                getHostFragment().p0(new SharedElementMapper(this, 1));

                Transition transition = TransitionInflater.from(G()).inflateTransition(R.transition.fragment_exit_transition);
                transition.addListener(new FadeInTransitionListener(this, 0));

                getHostFragment().q0(transition);
            }
        }

        // The card must contain a view with id image; its transition name and the view itself are
        // passed on so the new page can pair its shared element with it.
        ImageView imageView = imageCard.findViewById(R.id.image);

        ActivityCallbacks activityCallback = activityCallbacks;

        ProductCardBuilder builder = new ProductCardBuilder();
        builder.setId(item.getId());
        builder.setCategoryCode(categoryCode);
        builder.setBrand(item.getBrand());
        builder.setName(item.getName());
        builder.setFullTitle(item.getFullTitle());
        builder.setPrice(item.getPriceRespectVat());
        builder.setOriginalPrice(item.getOriginalPriceRespectVat());
        builder.setManyPrices(item.isManyPrices());
        builder.setVariants(item.getAllVariants());
        builder.setLabelName(item.getProductLabelName());
        builder.setLabelColor(item.getProductLabelColorInt(G()));
        // PRODUCT_PAGE_9 passes a threshold of 0.0 to isSale and every other style passes 15.0, so
        // the same item can carry the sale flag on one style and not on another.
        builder.setSale(item.isSale(AppConfigHelper.getProductPageStyle() == ProductPageStyle.PRODUCT_PAGE_9 ? 0.0 : 15.0));
        builder.setDiscountPercentage(item.getDiscountPercentage());
        builder.withTransition();

        ((MainActivity) activityCallback).openCategoryProducts(builder.build(), new RequestParamMap(imageView.getTransitionName(), imageView, 2));
    }

    @Override
    public final void onItemImageLoaded(int sectionIndex, ProductSection items, HomePosition sectionData) {
        if (pendingPosition != sectionIndex) {
            return;
        }

        if (transitionHandled.getAndSet(true)) {
            return;
        }

        if (!pendingTransition.getAndSet(false)) {
            return;
        }

        // The host's s0 is called only after all three gates pass.
        getHostFragment().s0();
    }

    @Override
    public final void onFavoritesClick() {
        ((MainActivity) activityCallbacks).openCategoryProducts(new WishlistTabsFragment(), null);
    }

    /**
     * Acts only when the progress view exists and is not already GONE, so repeated calls do
     * nothing. It restores the express checkout label and makes the button clickable again.
     */
    public final void hideExpressCheckoutProgress() {
        if (expressCheckoutProgress != null && expressCheckoutProgress.getVisibility() != View.GONE) {
            expressCheckoutProgress.setVisibility(View.GONE);

            expressCheckoutButton.setText(com.bumptech.glide.e_2.f(R.string.product_express_checkout_button));
            expressCheckoutButton.setClickable(true);
        }
    }

    public final void showExpressCheckoutProgress() {
        if (expressCheckoutProgress != null && expressCheckoutProgress.getVisibility() != View.VISIBLE) {
            // The label is cleared and clicks are blocked while the progress shows, so the button
            // cannot be tapped again until hideExpressCheckoutProgress runs.
            expressCheckoutButton.setText("");
            expressCheckoutButton.setClickable(false);

            expressCheckoutProgress.setVisibility(View.VISIBLE);
        }
    }

    public final void dismissDialog() {
        // Only a dialog that is still showing is dismissed; a null or already closed dialog is
        // left alone.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    // ADD TO CART

    public final void addToCart(Context context, long id, int quantity, String variantId, ArrayList addressList) {
        // With no connection, any progress started by the caller is hidden before the snackbar
        // appears, so the button does not stay blocked.
        if (!ApptonizeApplication.instance.isNetworkConnected()) {
            hideExpressCheckoutProgress();

            String message = com.bumptech.glide.e_2.f(R.string.snackbar_no_connection);

            snackbar = SnackbarHelper.make(coordinatorLayout, message, -1);
            snackbar.show();
        } else {
            showExpressCheckoutProgress();

            JSONObject result = new JSONObject();

            try {
                // Identified customers add a customer object and platform-specific address ids.
                // LIGHTSPEED uses two fixed strings, SHOPIFY takes the ids of the billing and
                // delivery addresses found in addressList, and other platforms send no address
                // ids.
                if (GuestCheckoutStore.isCustomerIdentified()) {
                    result.put("customer", new AddressJsonObject(0));

                    if (AppConfigHelper.getPlatform() == EcommercePlatform.LIGHTSPEED) {
                        result.put("billingaddressid", "billingaddress");
                        result.put("deliveryaddressid", "deliveryaddress");
                    } else if (AppConfigHelper.getPlatform() == EcommercePlatform.SHOPIFY) {
                        Address billingAddress = SnackbarHelper.findBillingAddress(addressList);
                        Address deliveryAddress = SnackbarHelper.findDeliveryAddress(addressList);

                        // JSONObject.put with a null value removes the key, so a missing Shopify
                        // address leaves that id out of the body instead of sending null.
                        result.put("billingaddressid", billingAddress == null ? null : billingAddress.getId());
                        result.put("deliveryaddressid", deliveryAddress == null ? null : deliveryAddress.getId());
                    }
                }

                // The body always lists exactly one product, built from id, quantity and
                // variantId. The result is an object with an optional customer section and a
                // one-element products array.
                JSONArray array = new JSONArray();

                array.put(new AddressJsonObject(id, quantity, variantId));

                result.put("products", array);
            } catch (JSONException exception) {
                ViewUtils.logException(exception);
            }

            result.toString();

            Logger2.log();

            // The serialized JSON is sent with the application/json; charset=utf-8 media type.
            cf.l0_2 requestBody = cf.m0_2.c(result.toString(), ra.x0_2.j("application/json; charset=utf-8"));

            // The response goes to a ResponseHandler that gets this fragment and the context; the
            // progress shown above stays visible until something calls
            // hideExpressCheckoutProgress.
            checkoutCall = AppUtils.createApiService(0, false).createPurchaseOrder(requestBody);
            checkoutCall.c(new ResponseHandler(this, 14, context));
        }
    }

    public final void addToCartSelected(Context context, ArrayList addressList) {
        // A guest goes straight to addToCart with the variant the subclass picks from the given
        // list and no address list. An identified customer first fetches the account using the
        // stored customer_id and customer_identifier, and UserProfileCallback continues with the
        // same list.
        if (!GuestCheckoutStore.isCustomerIdentified()) {
            ProductVariant variant = findSelectedVariant(addressList);
            // When no variant is selected, an empty string is sent as the variant id.
            addToCart(context, product.getId(), getQuantity(), variant == null ? "" : variant.getId(), null);
        } else {
            if (!ApptonizeApplication.instance.isNetworkConnected()) {
                String message = com.bumptech.glide.e_2.f(R.string.snackbar_no_connection);

                snackbar = SnackbarHelper.make(coordinatorLayout, message, -1);
                snackbar.show();
            } else {
                showExpressCheckoutProgress();

                customerCall = AppUtils.createApiService(0, false).getAccount(GuestCheckoutStore.readString("customer_id", null), GuestCheckoutStore.readString("customer_identifier", null));
                customerCall.c(new UserProfileCallback(this, context, addressList, 1));
            }
        }
    }

    // PRODUCTDETAIL ACTION METHODS

    public final void shareProductLink(Context context) {
        // An unparsable website URL makes this return silently with no message.
        Uri productUri = UrlUtils.parseUri(product.getWebsiteUrl());

        if (productUri == null) {
            return;
        }

        // When configured to share the plain URL, no network request is made; otherwise a
        // configured short-link domain and a connection are required.
        if (com.bumptech.glide.f_2.C().getProductPage().isShowShareLinkAsUrl()) {
            shareProduct(context, productUri.toString());
        } else {
            if (AppConfigHelper.getDynamicLinkDomain().isEmpty()) {
                ViewUtils.showError(R.string.error_fdl_domain_missing, context);
            } else {
                if (!ApptonizeApplication.instance.isNetworkConnected()) {
                    String message = com.bumptech.glide.e_2.f(R.string.snackbar_no_connection);

                    snackbar = SnackbarHelper.make(coordinatorLayout, message, -1);
                    snackbar.show();
                } else {
                    Uri image = null;

                    // Only the first product image's small URL is used as the preview image;
                    // without images the social image becomes Uri.EMPTY further down.
                    if (product.getImages() != null && !product.getImages().isEmpty()) {
                        image = UrlUtils.parseUri(((ProductImage) product.getImages().get(0)).getImgUrlSmall());
                    }

                    // Create links
                    linkclient.DynamicLinkClient linkClient = (linkclient.DynamicLinkClient) r8.DynamicLinks.getInstance();
                    Bundle builderBundle = new Bundle();
                    platform.FirebaseAppHelper linkApp = linkClient.firebaseApp;
                    linkApp.init();
                    builderBundle.putString("apiKey", linkApp.options.apiKey);
                    Bundle parameters = new Bundle();
                    builderBundle.putBundle("parameters", parameters);
                    parameters.putParcelable("link", productUri);

                    String domain = AppConfigHelper.getDynamicLinkDomain();
                    if (domain.matches("(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl$") || domain.matches("(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link$")) {
                        builderBundle.putString("domain", domain.replace("https://", ""));
                    }
                    builderBundle.putString("domainUriPrefix", domain);

                    platform.FirebaseAppHelper.getInstance();
                    Bundle androidParameters = new Bundle();
                    platform.FirebaseAppHelper defaultApp = platform.FirebaseAppHelper.getInstance();
                    defaultApp.init();
                    // The Android package name comes from the default app's context and is merged
                    // flat into the same parameters bundle as the iOS and social values.
                    androidParameters.putString("apn", defaultApp.context.getPackageName());
                    parameters.putAll(androidParameters);

                    String iosBundleId = com.bumptech.glide.f_2.C().getFirebase().getDynamicLinkIosIbi();
                    Bundle iosParameters = new Bundle();
                    iosParameters.putString("ibi", iosBundleId);
                    iosParameters.putString("isi", com.bumptech.glide.f_2.C().getFirebase().getDynamicLinkIosIsi());
                    parameters.putAll(iosParameters);

                    Bundle socialParameters = new Bundle();
                    // The social preview uses the full title, the short description and the first
                    // image, falling back to Uri.EMPTY when there is none.
                    socialParameters.putString("st", product.getFullTitle());
                    socialParameters.putString("sd", product.getShortDescription());
                    socialParameters.putParcelable("si", image == null ? Uri.EMPTY : image);
                    parameters.putAll(socialParameters);

                    linkclient.DynamicLinkClient.validateParameters(builderBundle);
                    ScreenArguments param1 = new ScreenArguments(builderBundle);

                    String creatingMessage = com.bumptech.glide.e_2.f(R.string.creating_short_link);
                    // The old dialog is closed before the field is replaced, so only one progress
                    // dialog exists at a time.
                    dismissDialog();

                    loadingDialog = AnalyticsLogger.createProgressDialog(G(), creatingMessage);
                    loadingDialog.show();

                    // Request the short link
                    linkclient.DynamicLinkClient shortLinkClient = (linkclient.DynamicLinkClient) r8.DynamicLinks.getInstance();
                    Bundle request = new Bundle();
                    platform.FirebaseAppHelper shortLinkApp = shortLinkClient.firebaseApp;
                    shortLinkApp.init();
                    // The short-link request reuses the API key of the link client's app and wraps
                    // the long link built above.
                    request.putString("apiKey", shortLinkApp.options.apiKey);
                    request.putBundle("parameters", new Bundle());
                    request.putParcelable("dynamicLink", param1.toDynamicLink());
                    if (request.getString("apiKey") == null) {
                        throw new IllegalArgumentException("Missing API key. Set with setApiKey().");
                    }
                    linkclient.DynamicLinkClient.validateParameters(request);
                    tasks.ShortLinkTask shortLinkTask = new tasks.ShortLinkTask(request);

                    // Completion goes to ShortLinkCallback with the context and the long-link
                    // arguments; the progress dialog stays open until something dismisses it.
                    shortLinkClient.apiClient.execute(1, shortLinkTask).addOnCompleteListener(new ShortLinkCallback(this, context, param1, 1));
                }
            }
        }
    }

    /**
     * Refills the adapter's own list in place, not a copy. Null or empty input adds one blank
     * ProductImage, so the pager always has at least one page, and the pager returns to the first
     * page.
     */
    public final void setImages(ArrayList productImages) {
        ProductImageAdapter localProductImageAdapter = imageAdapter;
        ArrayList localArrayList = localProductImageAdapter.items;
        localArrayList.clear();

        // No images: add a blank one
        if (productImages != null && !productImages.isEmpty()) {
            localArrayList.addAll(productImages);
        } else {
            localArrayList.add(new ProductImage("", ""));
        }

        localProductImageAdapter.d();

        viewPager.setCurrentItem(0, false);
    }

    /**
     * Specifications show only when the subclass allows them and the list is non-null and
     * non-empty; every other case hides the section.
     */
    public final void setSpecificationsVisible(ArrayList specifications) {
        // Hide specifications that are not needed
        if (isSpecificationsAvailable() && specifications != null && !specifications.isEmpty()) {
            specificationsContainer.setVisibility(View.VISIBLE);
        } else {
            specificationsContainer.setVisibility(View.GONE);
        }
    }

    // STOCK

    public final void updateStockFromVariants(ProductVariants productVariants) {
        if (productVariants != null && productVariants.getTotalStock() > 0) {
            String message = com.bumptech.glide.e_2.f(R.string.in_stock);
            setStockLabel(AppConfigHelper.getInStockColor(G()), message, AppConfigHelper.isStockTitleEnabled());
        } else if (productVariants != null && productVariants.isBackorder()) {
            String message = com.bumptech.glide.e_2.f(R.string.backorder);
            setStockLabel(AppConfigHelper.getBackorderColor(G()), message, AppConfigHelper.isStockTitleEnabled());
        } else if (productVariants != null && productVariants.getTotalStock() <= 0 && !productVariants.isBackorder() && AppConfigHelper.isNotifyMeEnabled()) {
            String message = com.bumptech.glide.e_2.f(R.string.not_in_stock);
            setStockLabel(AppConfigHelper.getOutOfStockColor(G()), message, true);
        } else {
            setStockTitleVisible(false);
        }
    }

    /**
     * Same three outcomes as updateStockFromVariants, but decided by AppUtils.allOutOfStock. If
     * the false-flag check says not all out of stock, the label shows in-stock. Otherwise, if the
     * true-flag check says not all out of stock, it shows backorder. Otherwise it shows the
     * not-in-stock text or hides the label.
     */
    public final void updateStockFromList(ArrayList variants) {
        if (!AppUtils.allOutOfStock(variants, false)) {
            String message = com.bumptech.glide.e_2.f(R.string.in_stock);
            setStockLabel(AppConfigHelper.getInStockColor(G()), message, AppConfigHelper.isStockTitleEnabled());
        } else if (!AppUtils.allOutOfStock(variants, true)) {
            String message = com.bumptech.glide.e_2.f(R.string.backorder);
            setStockLabel(AppConfigHelper.getBackorderColor(G()), message, AppConfigHelper.isStockTitleEnabled());
        } else {
            if (AppConfigHelper.isNotifyMeEnabled()) {
                String message = com.bumptech.glide.e_2.f(R.string.not_in_stock);
                setStockLabel(AppConfigHelper.getOutOfStockColor(G()), message, true);
            } else {
                setStockTitleVisible(false);
            }
        }
    }

    public final void setRecommendations(String productBrand, ArrayList recommendations) {
        // For SAME_BRAND the title becomes two lines, the more-from text, then the brand; a null
        // brand is formatted as the text "null".
        if (AppConfigHelper.getRecommendationMode() == RecommendationMode.SAME_BRAND) {
            recommendationsTitle.setText(String.format("%s\n%s", com.bumptech.glide.e_2.f(R.string.more_from), productBrand));
        }

        // Items are replaced in place in the adapter's own list; with mode NONE or no items the
        // list is cleared and the whole section hidden, so stale cards never stay behind a hidden
        // container.
        if (AppConfigHelper.getRecommendationMode() != RecommendationMode.NONE && (recommendations != null && !recommendations.isEmpty())) {
            ProductAdapter productAdapter = recommendationsAdapter;
            ArrayList items = productAdapter.items;

            items.clear();
            items.addAll(recommendations);
            productAdapter.d();

            recommendationsContainer.setVisibility(View.VISIBLE);
        } else {
            ProductAdapter productAdapter = recommendationsAdapter;
            ArrayList items = productAdapter.items;

            items.clear();
            productAdapter.d();

            // Hide recommended container
            recommendationsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Text and color are always applied; visibility then follows defaultVisible, so a caller can
     * fill the label while keeping it hidden.
     */
    public final void setStockLabel(int textColor, String stockTitle, boolean defaultVisible) {
        stockLabel.setText(stockTitle);
        stockLabel.setTextColor(textColor);

        setStockTitleVisible(defaultVisible);
    }

    @SuppressWarnings("unchecked")
    public final void updateDeliveryMessage(DeliveryMessages messages, ArrayList list) {
        // Needs stock display enabled and both arguments non-null; otherwise the delivery info is
        // hidden.
        if (isStockDisplayed() && messages != null && list != null) {
            // Show the in-stock message as soon as one variant is in stock
            for (ProductVariant variant : (ArrayList<ProductVariant>) list) {
                if (variant.getInStock() > 0) {
                    setDeliveryTimeFrameMessage(messages, true);
                    return;
                }
            }

            setDeliveryTimeFrameMessage(messages, false);
        } else {
            setDeliveryTimeFrameMessage(null, false);
        }
    }

    public final void setDeliveryTimeFrameMessage(DeliveryMessages deliveryMessage, boolean inStock) {
        // The message matching inStock is shown only if it is non-blank; a null holder or a blank
        // message hides the container, and the other message is never used as a fallback.
        if (inStock && deliveryMessage != null && deliveryMessage.getInStockMessage() != null && !deliveryMessage.getInStockMessage().trim().isEmpty()) {
            deliveryInfoTitle.setText(deliveryMessage.getInStockMessage());
            deliveryInfoContainer.setVisibility(View.VISIBLE);
        } else if (!inStock && deliveryMessage != null && deliveryMessage.getOutOfStockMessage() != null && !deliveryMessage.getOutOfStockMessage().trim().isEmpty()) {
            deliveryInfoTitle.setText(deliveryMessage.getOutOfStockMessage());
            deliveryInfoContainer.setVisibility(View.VISIBLE);
        } else {
            deliveryInfoContainer.setVisibility(View.GONE);
        }
    }

    public abstract boolean isStockDisplayed();

    public abstract boolean isSpecificationsAvailable();

    /**
     * Called by loadProduct when it gets no id, brand or name, always with codes set to null.
     */
    public abstract void loadFallbackProduct(Context context, Long productId, String brand, String name, String[] codes);

    /**
     * Receives the list that addToCartSelected was given and returns the variant to order, or null
     * for none.
     */
    public abstract ProductVariant findSelectedVariant(ArrayList variantList);

    /**
     * Supplies the quantity sent for a guest add-to-cart.
     */
    public abstract int getQuantity();
}
