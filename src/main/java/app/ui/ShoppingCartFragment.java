/*
 * Shows the cart held in a local SQLite-backed store and keeps it in step with product details and
 * gift offers fetched from the server, then lets the user start a normal or express checkout. The
 * view-building method V binds and styles the views; it and b0 run syncCartWithLoadedData when
 * product and gift lists are already held, and otherwise b0 asks loadProducts to request them.
 * syncCartWithLoadedData rewrites database rows, rebuilds cartProducts and giftsOutsideCart, and
 * ends with updateTotals and updateGiftHeader. Both of those read totals straight from the
 * database and both write totalPrice. c0 saves flags, the total and the lists to a Bundle, and U
 * reads them back.
 */
package app.ui;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.ColorStateList;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.u_2;
import androidx.fragment.app.y_2;
import androidx.recyclerview.widget.RecyclerView;

import app.briritia.briritia.ApptonizeApplication;
import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.CartItem;
import app.briritia.briritia.app.model.gson.startup.CartPageConfig;
import app.briritia.briritia.app.model.gson.startup.CartPageType;
import app.briritia.briritia.app.model.gson.startup.OpeningPageType;
import app.briritia.briritia.app.model.gson.startup.AnimationStyle;
import app.briritia.briritia.app.model.gson.startup.EcommercePlatform;
import app.briritia.briritia.app.model.gson.startup.LoaderStyle;
import app.briritia.briritia.app.model.gson.startup.GiftDisplayMode;
import app.briritia.briritia.app.model.gson.startup.BottomBarMenuType;
import app.briritia.briritia.app.model.gson.startup.TaxMode;
import app.briritia.briritia.app.model.gson.startup.StartupUrls;
import app.briritia.briritia.app.model.gson.usermanagement.Address;

import com.bumptech.glide.e_2;
import com.bumptech.glide.f_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import helpers.SnackbarHelper;
import f6.UrlUtils;

import app.core.AppConfigHelper;
import app.data.AppUtils;
import app.clicks.ClickHandler;
import app.cachehelper.CacheHelper;
import app.checkout.BadgeCounter;
import app.checkout.FeatureFlags;
import app.checkout.GuestCheckoutStore;
import app.checkout.Logger2;
import app.checkout.LayoutConfig;
import app.checkout.ToolbarController;
import app.checkout.NavigationListener;
import app.ui.adapter.CartAdapter;
import app.ui.adapter.VatAdapter;
import app.ui.adapter.ViewClickListener;

import c3.CartHost;
import c3.CartPageListener;

import catalog.ProductVariant;
import g3.QuantityDiscount;
import catalog.OptionValue;
import gifts.GiftOffer;
import gifts.GiftProduct;
import content.ProductDetails;
import app.briritia.briritia.app.model.gson.usermanagement.TaxAmount;
import x3.CartLoader;
import z3.ExtraLoader;
import k2.ScrollToItemFactory;
import progress.ProgressIndicator;
import com.google.android.material.snackbar.Snackbar;
import network.ApiCall;
import fonts.FontWeight;
import fonts.FontUtils;
import format.PriceFormatter;
import views.ViewUtils;
import text.TextFormatter;
import cf.l0_2;
import cf.m0_2;
import ra.x0_2;
import decoration.DividerStyle;
import decoration.SpacingDecoration;
import ab.CompatUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The toolbar callbacks below cast cartHost to MainActivity to navigate, so they rely on T having
 * stored a MainActivity and on Y not having cleared it yet.
 */
public class ShoppingCartFragment extends u_2 implements CartPageListener, NavigationListener {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Request started by loadProducts; a0 cancels it together with checkoutCall and orderCall.
     */
    public ApiCall productsCall;
    /**
     * Kept so that a0 can dismiss whichever of them is still showing; connectionSnackbar is
     * reassigned by every offline path (loading, express checkout and order submission).
     */
    public Snackbar connectionSnackbar, deletedItemSnackbar, retrySnackbar;
    public CartHost cartHost;
    /**
     * Round-trips through the state Bundle as a Parcelable in c0 and U.
     */
    public CartItem lastDeletedProduct = null;
    /**
     * f0 requires it to be true before calling j0; onOpenedItemRevealed consumes it with
     * getAndSet(false), so s0 runs at most once for each time it becomes true.
     */
    public AtomicBoolean productOpened = new AtomicBoolean();
    /**
     * Adapter position compared in onOpenedItemRevealed; starts at DEFAULT_INDEX (0) and is
     * restored from the Bundle in U.
     */
    public int openedItemPosition = DEFAULT_INDEX;
    /**
     * Once onOpenedItemRevealed flips it to true, later calls return early; V replaces it with a
     * fresh false instance each time the view is built.
     */
    public AtomicBoolean postponedTransitionStarted = new AtomicBoolean();
    /**
     * Written by both updateTotals and updateGiftHeader from database rows: the excl-VAT sum for
     * CARTPAGE_10 in EXCL_VAT mode, the incl-VAT sum otherwise. Also saved and restored with the
     * state.
     */
    public double totalPrice;

    public RelativeLayout parentLayout;
    /**
     * Local cart store, an SQLiteOpenHelper (syncCartWithLoadedData assigns it to one), created in
     * V from the inflater's context; it supplies the cart and wishlist counts, the cart and gift
     * rows, and every price, image and variant update.
     */
    public BadgeCounter cartDatabase;
    public CoordinatorLayout coordinatorLayout;
    public LinearLayout checkoutContainer;
    public View checkoutShadow;

    public TextView subtotalTitle;
    public TextView subtotalValue;

    public RecyclerView vatRecycler;

    public TextView freeShippingTitle;
    public TextView freeShippingValue;

    public TextView totalTitle;
    public TextView totalValue;

    public TextView checkoutDisabledTitle;
    public Button checkoutButton;
    public FrameLayout expressCheckoutContainer;
    public Button expressCheckoutButton;
    public ProgressIndicator expressCheckoutProgress;

    public RecyclerView cartRecycler;
    public TextView errorMessage;
    public AppBarLayout appBarLayout;
    public LinearLayout giftHeaderOne;
    public TextView gettingGiftText;
    public TextView spendMoreText;
    public Button chooseGiftButton;
    public LinearLayout giftHeaderTwo;
    public TextView cartExtraInformation;
    public CartAdapter cartAdapter;
    /**
     * Rows shown by cartAdapter: items from getCartItems followed by gift rows that match an
     * offer. The adapter keeps this same list object, so code clears and refills it in place
     * rather than assigning a new list.
     */
    public ArrayList cartProducts;
    public VatAdapter vatAdapter;
    public ApiCall checkoutCall, orderCall;
    public y_2 activity;
    public ProgressIndicator progressBar;
    public android.view.View dividerView;
    public android.view.View discountGroup;
    public android.widget.TextView discountTitle;
    public android.widget.TextView discountValue;
    public CartLoader cartLoader;
    public CoordinatorLayout snackbarParent;

    /**
     * Product details from the server; when both this and loadedGifts are non-null, V and b0 sync
     * from them instead of sending a new request.
     */
    public ArrayList loadedProductVariants;
    public ArrayList loadedGifts;
    /**
     * Copies of the gift offers with every product already in the cart removed, and with offers
     * left empty dropped. Null means no sync has run, which updateGiftHeader treats differently
     * from an empty list.
     */
    public ArrayList giftsOutsideCart;
    public ToolbarController toolbarController;
    public ExtraLoader cartItemLoader;

    /**
     * Builds the cart screen: sets navigation and tab selection, inflates and binds the views,
     * styles and labels them, and attaches both adapters. When product and gift data are already
     * held (for example after U restored them), it syncs at once. It then shows totals and the
     * gift header, wraps the layout and list in loaders, and wires the buttons.
     */
    @Override
    public final View V(LayoutInflater inflater, ViewGroup container) {
        // Relies on cartHost, set in T, being a MainActivity; any other CartHost makes this cast
        // throw.
        MainActivity parentActivity = (MainActivity) cartHost;
        boolean showMenu;
        // The menu button shows when the top bar style shows one, or else when a bottom bar exists
        // and contains a MENU item.
        if (!ToolbarController.showsMenu(AppConfigHelper.getTopBar2())) {
            FeatureFlags bottomBar = parentActivity.bottomNavAdapter;
            showMenu = bottomBar != null && bottomBar.hasItem(BottomBarMenuType.MENU);
        } else {
            showMenu = true;
        }
        NavigationHelper.setupNavigation(parentActivity, showMenu, true, 1);
        parentActivity.updateNavDrawerSelection(-1L, StartupUrls.URL_CART);
        parentActivity.updateTabSelection(BottomBarMenuType.CART);

        View view = inflater.inflate(R.layout.fragment_shopping_cart, container, false);
        // A fresh false flag for each new view, so onOpenedItemRevealed can pass its second check
        // again.
        postponedTransitionStarted = new AtomicBoolean();

        cartDatabase = new BadgeCounter(inflater.getContext());

        // View initializations.
        LayoutConfig cfg = new LayoutConfig();
        cfg.headerView = view.findViewById(R.id.toolbar_container);
        cfg.topBarStyle = AppConfigHelper.getTopBar2();
        cfg.columnCount = 1;
        cfg.marginTop = cartDatabase.getWishlistCount();
        cfg.marginBottom = cartDatabase.getCartCount();
        cfg.leftPanel = this;
        toolbarController = new ToolbarController(cfg);
        // Snackbars attach to a coordinator found through E(), not inside this fragment's own
        // layout.
        snackbarParent = E().findViewById(R.id.fragment_coordinator_layout);
        parentLayout = view.findViewById(R.id.parent_layout);
        coordinatorLayout = view.findViewById(R.id.coordinator_layout);
        checkoutContainer = view.findViewById(R.id.checkout_container);
        checkoutShadow = view.findViewById(R.id.checkout_shadow);
        subtotalTitle = view.findViewById(R.id.subtotal_excl_vat_title);
        subtotalValue = view.findViewById(R.id.subtotal_excl_vat_value);
        vatRecycler = view.findViewById(R.id.vat_values_recyclerview);
        freeShippingTitle = view.findViewById(R.id.free_shipping_from_title);
        freeShippingValue = view.findViewById(R.id.free_shipping_from_value);
        totalTitle = view.findViewById(R.id.total_title);
        totalValue = view.findViewById(R.id.total_value);
        checkoutDisabledTitle = view.findViewById(R.id.checkout_disabled_title);
        checkoutButton = view.findViewById(R.id.checkout);
        expressCheckoutContainer = view.findViewById(R.id.express_checkout_container);
        expressCheckoutButton = view.findViewById(R.id.express_checkout);
        expressCheckoutProgress = view.findViewById(R.id.express_checkout_progress_bar);
        cartRecycler = view.findViewById(R.id.shopping_cart_recyclerview);
        errorMessage = view.findViewById(R.id.error_message);
        appBarLayout = view.findViewById(R.id.appbar_layout);
        giftHeaderOne = view.findViewById(R.id.gift_header_1);
        gettingGiftText = view.findViewById(R.id.getting_gift);
        spendMoreText = view.findViewById(R.id.spend_more);
        chooseGiftButton = view.findViewById(R.id.choose_gift);
        giftHeaderTwo = view.findViewById(R.id.gift_header_2);
        cartExtraInformation = view.findViewById(R.id.cart_extra_information);
        progressBar = view.findViewById(R.id.progress_bar);
        discountTitle = view.findViewById(R.id.discount_title);
        discountValue = view.findViewById(R.id.discount_value);
        discountGroup = view.findViewById(R.id.discount_group);
        dividerView = view.findViewById(R.id.divider_view);

        // Style.
        Context context = inflater.getContext();
        parentLayout.setBackgroundColor(AppConfigHelper.getBackgroundColor(context));
        checkoutContainer.setBackgroundColor(AppConfigHelper.getBackgroundColor(context));
        CartPageConfig cartPage = f_2.C().getCartPage();
        // Express checkout is hidden for LIGHTSPEED shops and whenever the cart page config turns
        // it off, whatever the other setting says.
        expressCheckoutContainer.setVisibility(AppConfigHelper.getShopType2() == EcommercePlatform.LIGHTSPEED || !cartPage.isShowExpressCheckout() ? View.GONE : View.VISIBLE);
        expressCheckoutButton.setTextColor(AppConfigHelper.getCartButtonColor(context));
        freeShippingTitle.setTextColor(f_2.C().getLayout().getFreeShippingTextColorInt(context));
        freeShippingValue.setTextColor(f_2.C().getLayout().getFreeShippingTextColorInt(context));

        // For CARTPAGE_9 the checkout button is INVISIBLE, so it keeps its space in the layout
        // while the disabled notice shows in its place.
        if (AppConfigHelper.getCartPageLayout() == CartPageType.CARTPAGE_9) {
            checkoutButton.setVisibility(View.INVISIBLE);
            checkoutDisabledTitle.setVisibility(View.VISIBLE);
        } else {
            checkoutButton.setVisibility(View.VISIBLE);
            checkoutDisabledTitle.setVisibility(View.GONE);
        }

        // Text.
        toolbarController.setTitle(e_2.f(R.string.shopping_cart_title));
        subtotalTitle.setText(e_2.f(R.string.subtotal_excl_vat));
        // The total label says excl VAT only for CARTPAGE_10 in EXCL_VAT mode, the same case in
        // which updateTotals picks the excl-VAT sum for totalPrice.
        totalTitle.setText(e_2.f(AppConfigHelper.getCartPageLayout() == CartPageType.CARTPAGE_10 && AppConfigHelper.resolveVatMode() == TaxMode.EXCL_VAT ? R.string.total_excl_vat : R.string.total_incl_vat));
        checkoutDisabledTitle.setText(e_2.f(R.string.cart_checkout_disabled));
        checkoutButton.setText(e_2.f(R.string.checkout));
        gettingGiftText.setText(e_2.f(R.string.you_are_getting_gift));
        chooseGiftButton.setText(e_2.f(R.string.choose_gift));
        discountTitle.setText(e_2.f(R.string.discount));
        expressCheckoutButton.setText(e_2.f(R.string.cart_express_checkout_button));

        // Typeface.
        subtotalTitle.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        subtotalValue.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        discountTitle.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        discountValue.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        freeShippingTitle.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        freeShippingValue.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        totalTitle.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        totalValue.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        checkoutDisabledTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        checkoutButton.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        expressCheckoutButton.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        errorMessage.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        gettingGiftText.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        spendMoreText.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        chooseGiftButton.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        cartExtraInformation.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

        // This new list replaces any list U restored, and it is the one the adapter keeps, so
        // later code must change it in place.
        cartProducts = new ArrayList<>();
        cartAdapter = new CartAdapter(activity.i(), cartProducts, this);
        cartAdapter.r(true);
        cartRecycler.setAdapter(cartAdapter);
        cartRecycler.setItemAnimator(null);
        ViewUtils.setLinearLayoutManager(1, cartRecycler);
        cartRecycler.addItemDecoration(new SpacingDecoration(context, DividerStyle.DEFAULT.color, DividerStyle.DEFAULT.size, DividerStyle.DEFAULT.size));

        vatAdapter = new VatAdapter(new ArrayList<>());
        vatAdapter.r(true);
        vatRecycler.setAdapter(vatAdapter);
        vatRecycler.setItemAnimator(null);
        ViewUtils.setLinearLayoutManager(1, vatRecycler);


        // Restored or already loaded data lets the cart fill at once, without a network round
        // trip.
        if (loadedProductVariants != null && loadedGifts != null) {
            syncCartWithLoadedData(loadedProductVariants, loadedGifts);
        }

        // Runs even without loaded data, so totals come from database rows alone. Because
        // giftsOutsideCart may still be null, the gift header hides for CARTPAGE_2, 4, 5 and 10.
        updateTotals();
        updateGiftHeader();

        // Loaders.
        cartLoader = AppUtils.wrapView(coordinatorLayout);
        cartItemLoader = AppUtils.wrapRecyclerView(R.layout.item_shopping_cart, cartDatabase.getCartCount(), cartRecycler);

        // Listeners.
        checkoutButton.setOnClickListener(v -> startCheckout(context, false));
        expressCheckoutButton.setOnClickListener(v -> startCheckout(context, true));
        chooseGiftButton.setOnClickListener(new ClickHandler(16, this));

        return view;
    }

    /**
     * Stores the object returned by E() in activity and also in cartHost, which requires it to
     * implement CartHost. A failed cast is recorded to Crashlytics and then rethrown with a
     * message naming the object and the interface.
     */
    @Override
    public final void T(Context context) {
        super.T(context);
        activity = E();
        try {
            cartHost = (CartHost) E();
        } catch (ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            throw new ClassCastException(E().toString() + " must implement " + CartHost.class.getSimpleName());
        }
    }

    /**
     * Restores what c0 saved. Lists come back through CacheHelper using the UUID strings stored in
     * the Bundle, so the key names here and in c0 must stay identical.
     */
    @Override
    public final void U(Bundle savedInstanceState) {
        super.U(savedInstanceState);
        if (savedInstanceState != null) {
            openedItemPosition = savedInstanceState.getInt("openedItemAdapterPosition");
            productOpened = new AtomicBoolean(savedInstanceState.getBoolean("isProductWasOpened"));
            postponedTransitionStarted = new AtomicBoolean(savedInstanceState.getBoolean("postponedEnterTransitionStarted"));
            cartProducts = CacheHelper.getTypedList(savedInstanceState.getString("shoppingCartProducts-uuid"), CartItem.CREATOR, true, null);
            lastDeletedProduct = savedInstanceState.getParcelable("lastDeletedProduct");
            loadedProductVariants = CacheHelper.getTypedList(savedInstanceState.getString("loadedProductVariants-uuid"), ProductDetails.CREATOR, true, null);
            loadedGifts = CacheHelper.getTypedList(savedInstanceState.getString("loadedGifts-uuid"), GiftOffer.CREATOR, true, null);
            giftsOutsideCart = CacheHelper.getTypedList(savedInstanceState.getString("loadedGiftsWithoutShopCartProducts-uuid"), GiftOffer.CREATOR, true, null);
            totalPrice = savedInstanceState.getDouble("totalPrice");
        }
    }

    @Override
    public final void X() {
        U = true;
    }

    /**
     * Clears cartHost; afterwards anything that casts it to MainActivity and reads a field, such
     * as updateTotals, would fail.
     */
    @Override
    public final void Y() {
        U = true;
        cartHost = null;
    }

    /**
     * Cancels all three requests and dismisses all three snackbars, skipping any that were never
     * created.
     */
    @Override
    public final void a0() {
        U = true;
        if (productsCall != null) {
            productsCall.cancel();
        }
        if (checkoutCall != null) {
            checkoutCall.cancel();
        }
        if (orderCall != null) {
            orderCall.cancel();
        }
        if (connectionSnackbar != null) {
            connectionSnackbar.dismiss();
        }
        if (deletedItemSnackbar != null) {
            deletedItemSnackbar.dismiss();
        }
        if (retrySnackbar != null) {
            retrySnackbar.dismiss();
        }
    }

    /**
     * Refreshes the cart from the database. An empty cart shows the empty message and clears the
     * stored gift rows. Otherwise it syncs from held data, or requests every distinct product id
     * in the cart.
     */
    @Override
    public final void b0() {
        U = true;
        setEmptyCartState(cartDatabase.getCartCount() == 0);

        if (cartDatabase.getCartCount() == 0) {
            cartDatabase.clearGiftItems();
        } else {
            // Reuse already loaded product data when available, otherwise load it.
            if (loadedProductVariants != null && loadedGifts != null) {
                syncCartWithLoadedData(loadedProductVariants, loadedGifts);
            } else {
                // TreeSet removes duplicate ids and sorts them; for example, cart ids 7, 3, 7
                // become the request list "3,7" in loadProducts.
                TreeSet productIdSet = new TreeSet<>();
                ArrayList<CartItem> cartItems = cartDatabase.getCartItems();
                for (CartItem item : cartItems) {
                    productIdSet.add(item.getId());
                }

                loadProducts(productIdSet);
            }
        }
    }

    @Override
    public final void onOptionsItemSelected2() {
    }

    @Override
    public final void onBackClick() {
        ((MainActivity) cartHost).onBackPressed();
    }

    @Override
    public final void onHomeClick() {
        ((MainActivity) cartHost).menuController.openDrawer();
    }

    /**
     * Each list is written under a newly generated UUID: the key goes into the Bundle and the list
     * goes to CacheHelper under that key, so the Bundle itself holds only key strings for the four
     * lists.
     */
    @Override
    public final void c0(Bundle outState) {
        outState.putInt("openedItemAdapterPosition", openedItemPosition);
        outState.putBoolean("isProductWasOpened", productOpened.get());
        outState.putBoolean("postponedEnterTransitionStarted", postponedTransitionStarted.get());
        // The key is read back from outState right after it is written, so each putString must
        // come before its putTypedList.
        outState.putString("shoppingCartProducts-uuid", UUID.randomUUID().toString());
        CacheHelper.putTypedList(outState.getString("shoppingCartProducts-uuid"), cartProducts);
        outState.putParcelable("lastDeletedProduct", lastDeletedProduct);
        outState.putString("loadedProductVariants-uuid", UUID.randomUUID().toString());
        CacheHelper.putTypedList(outState.getString("loadedProductVariants-uuid"), loadedProductVariants);
        outState.putString("loadedGifts-uuid", UUID.randomUUID().toString());
        CacheHelper.putTypedList(outState.getString("loadedGifts-uuid"), loadedGifts);
        outState.putString("loadedGiftsWithoutShopCartProducts-uuid", UUID.randomUUID().toString());
        CacheHelper.putTypedList(outState.getString("loadedGiftsWithoutShopCartProducts-uuid"), giftsOutsideCart);
        outState.putDouble("totalPrice", totalPrice);
    }

    /**
     * Calls j0 only when a product was opened, the spinner loader, ANIMATION_2 and fast loading
     * are all configured, the cart is not empty, and both loaded lists are held.
     */
    @Override
    public final void f0(Bundle savedInstanceState) {
        if (productOpened.get() && AppConfigHelper.hasSpinnerLoader() && AppConfigHelper.getProductAnimationStyle() == AnimationStyle.ANIMATION_2 && AppConfigHelper.isEnableFastLoading2() && cartDatabase.getCartCount() != 0 && loadedProductVariants != null && loadedGifts != null) {
            j0();
        }
    }

    @Override
    public final void onSearchClick() {
        MainActivity parentActivity = (MainActivity) cartHost;
        parentActivity.openCategoryProducts(SearchFragment.newInstance(AppConfigHelper.isEnableEanSearch2()), null);
    }

    /**
     * Runs s0 once, for the item at openedItemPosition, after a product was opened. The position
     * check comes first so other items cannot consume the flags. For example, with
     * openedItemPosition 2, a call for position 0 changes nothing. The first call for 2 sets
     * postponedTransitionStarted and, if productOpened was true, clears it and runs s0. Any later
     * call for 2 returns at the flag check.
     */
    public final void onOpenedItemRevealed(int position) {
        if (openedItemPosition != position) {
            return;
        }

        if (postponedTransitionStarted.getAndSet(true)) {
            return;
        }

        if (!productOpened.getAndSet(false)) {
            return;
        }

        s0();
    }

    @Override
    public final void onFavoritesClick() {
        MainActivity parentActivity = (MainActivity) cartHost;
        parentActivity.openCategoryProducts(new WishlistTabsFragment(), null);
    }

    @Override
    public final void onCartClick() {
    }

    /**
     * Checks every cart row before checkout, toasting about the first invalid one and scrolling to
     * it. It then enforces the minimum order value. Finally it routes a normal checkout to login
     * or sign-in, or an express checkout to an order or account request.
     */
    public final void startCheckout(Context context, boolean expressCheckout) {
        // Check errors like minimum order amount, required option not selected etc.
        int position = -1;
        for (int i = 0; i < cartProducts.size(); i++) {
            CartItem item = (CartItem) cartProducts.get(i);
            ArrayList selectedOptionValues = new ArrayList<>();

            // Options count as incomplete when none are selected, or when the number of selected
            // ids differs from the number of options. Example: options Size and Colour with one
            // selected id. Missing names are computed only when the item has both options and
            // variants.
            boolean noOptionsSelected = item.getSelectedOptionsIds() == null || item.getSelectedOptionsIds().isEmpty();
            boolean optionsHaveNoSelection = item.getSelectedOptionsIds() != null && item.getOptions() != null && item.getOptions().size() != item.getSelectedOptionsIds().size();
            if ((noOptionsSelected || optionsHaveNoSelection) &&
                    item.getOptions() != null && !item.getOptions().isEmpty() &&
                    item.getVariants() != null && !item.getVariants().isEmpty()) {
                selectedOptionValues = AppUtils.findUnmatchedNames(item.getOptions(), item.getSelectedOptionsIds());
            }

            // Null whenever variants or selected ids are missing or empty, which skips every
            // quantity check below.
            ProductVariant variant = findMatchingVariant(item.getVariants(), item.getSelectedOptionsIds());

            String message = null;
            // Gift rows are never checked for stock or order limits.
            if (!item.isGift()) {
                int quantity = Integer.valueOf(item.getQuantity());
                if (variant != null) {
                    // With backorder, only the max order amount limits the quantity; without it,
                    // the smaller of stock and max applies. Example: stock 3, max 10, no
                    // backorder, quantity 5: min(3, 10) = 3 < 5, the max is not exceeded, and
                    // stock is above 1, so the message is the formatted in-stock text with 3.
                    if ((variant.getMaxOrderAmount() < quantity && variant.isBackorder()) || (Math.min(variant.getInStock(), variant.getMaxOrderAmount()) < quantity && !variant.isBackorder())) {
                        if (variant.getMaxOrderAmount() < quantity) {
                            message = String.format(e_2.f(R.string.max_order_amount), variant.getMaxOrderAmount());
                        } else if (variant.getInStock() == 1) {
                            message = e_2.f(R.string.only_1_item_in_stock);
                        } else if (variant.getInStock() > 1) {
                            message = String.format(e_2.f(R.string.only_items_in_stock_formatted), variant.getInStock());
                        }
                    }
                    // The minimum order check runs only when no max or stock message was set for
                    // this row.
                    if (message == null && (variant.getMinOrderAmount() > quantity) && (variant.getMinOrderAmount() > quantity)) {
                        message = String.format(e_2.f(R.string.min_order_amount), variant.getMinOrderAmount());
                    }
                }
            }

            // Stop at the first invalid item.
            if (!selectedOptionValues.isEmpty()) {
                PriceFormatter.makeToast(context, String.format("%s: %s", e_2.f(R.string.please_select), TextUtils.join(", ", selectedOptionValues.toArray(new String[0])))).show();
                position = i;
                break;
            }

            if (message != null) {
                PriceFormatter.makeToast(context, message).show();
                position = i;
                break;
            }
        }

        // Smooth-scrolls the list so the invalid row is in view, then stops the checkout.
        if (position != -1) {
            ScrollToItemFactory scrollToItemFactory = new ScrollToItemFactory(this, context, 1);
            scrollToItemFactory.setTargetPosition(position); // Set target position.
            cartRecycler.getLayoutManager().startSmoothScroll(scrollToItemFactory);
            return;
        }

        // Sums price times quantity over every row, gifts included. Example: 2 × 12.50 plus 1 × 10
        // gives 35; with a minimum order value of 40 the toast shows and checkout stops.
        double fullPrice = 0;

        for (CartItem item : (ArrayList<CartItem>) cartProducts) {
            fullPrice += item.getPriceRespectVat() * item.getQuantity();
        }

        if (fullPrice < com.bumptech.glide.f_2.C().getCartPage().getMinimumOrderValue()) {
            ViewUtils.showToast(R.string.minimum_order_amount, context);
            return;
        }

        // Normal checkout: an identified customer goes to checkLoginAndLoad; anyone else gets the
        // sign-in tabs with OPEN_ORDER_DETAILS and a flag that is false only for OPENINGPAGE_5 and
        // OPENINGPAGE_7.
        if (!expressCheckout) {
            MainActivity parentActivity = (MainActivity) cartHost;

            if (GuestCheckoutStore.isCustomerIdentified()) {
                parentActivity.checkLoginAndLoad();
            } else {
                parentActivity.openCategoryProducts(SignInUpTabsFragment.newInstance(-1L,
                            AccountMenuAction.OPEN_ORDER_DETAILS, AppConfigHelper.getOpeningPageLayout2() != OpeningPageType.OPENINGPAGE_5 && AppConfigHelper.getOpeningPageLayout2() != OpeningPageType.OPENINGPAGE_7
                    ), null);
            }
        } else {
            // Express checkout without an identified customer submits the order at once, with no
            // address list.
            if (!GuestCheckoutStore.isCustomerIdentified()) {
                submitOrder(context, cartProducts, null);
                return;
            }

            // An identified customer who is offline gets only a snackbar, and the progress state
            // is not shown. Online, the buttons lock and the account is requested with the stored
            // customer ids, with a callback built in mode 0.
            if (!ApptonizeApplication.instance.isNetworkConnected()) {
                connectionSnackbar = SnackbarHelper.make(snackbarParent, e_2.f(R.string.snackbar_no_connection), -1);
                connectionSnackbar.show();
            } else {
                showExpressCheckoutProgress();

                String customerId = GuestCheckoutStore.readString("customer_id", null);
                String identifierId = GuestCheckoutStore.readString("customer_identifier", null);
                checkoutCall = AppUtils.createApiService(0, false).getAccount(customerId, identifierId);
                checkoutCall.enqueue(new TaskResultCallback(this, context, 0));
            }
        }
    }

    /**
     * Offline, shows a snackbar whose retry action calls this method again with the same ids.
     * Online, it switches to the loading look of the configured LoaderStyle and requests the
     * products as a comma-joined id list.
     */
    public final void loadProducts(Set productIdSet) {
        if (!ApptonizeApplication.instance.isNetworkConnected()) {
            Snackbar snackbar = SnackbarHelper.make(snackbarParent, e_2.f(R.string.snackbar_no_connection), -2);
            snackbar.setAction(e_2.f(R.string.snackbar_retry), v -> loadProducts(productIdSet));
            connectionSnackbar = snackbar;
            connectionSnackbar.show();
        } else {
            // LOADER_3 hides the app bar and checkout panel behind the loaders. LOADER_1 hides the
            // list, error text, progress bar and checkout panel. Any other style shows the
            // progress bar, and does so only once, since it skips the step when the bar is already
            // visible. applyLoadingState reverses each case.
            if (AppConfigHelper.getCartLoaderStyle() == LoaderStyle.LOADER_3) {
                if (!cartLoader.loading) cartLoader.start();
                if (!cartItemLoader.isShowing()) cartItemLoader.show();
                appBarLayout.setVisibility(View.GONE);
                checkoutContainer.setVisibility(View.GONE);
                checkoutShadow.setVisibility(View.GONE);
            } else if (AppConfigHelper.getCartLoaderStyle() == LoaderStyle.LOADER_1) {
                checkoutContainer.setVisibility(View.GONE);
                checkoutShadow.setVisibility(View.GONE);
                cartRecycler.setVisibility(View.GONE);
                errorMessage.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            } else {
                if (progressBar != null && progressBar.getVisibility() != View.VISIBLE) {
                    checkoutContainer.setVisibility(View.GONE);
                    checkoutShadow.setVisibility(View.GONE);
                    cartRecycler.setVisibility(View.GONE);
                    errorMessage.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            // Reassigns productsCall, so a0 cancels only this latest request.
            productsCall = AppUtils.createApiService(10, false).checkShoppingCart(TextUtils.join(",", productIdSet));
            productsCall.enqueue(new ResponseHandler(this, 11, productIdSet));
        }
    }

    /**
     * Undoes the loading look that loadProducts set for the same LoaderStyle. For LOADER_1 the
     * error text and progress bar stay hidden. For any other style nothing changes unless the
     * progress bar is still showing.
     */
    public static void applyLoadingState(ShoppingCartFragment fragment) {
        if (AppConfigHelper.getCartLoaderStyle() == LoaderStyle.LOADER_3) {
            if (fragment.cartLoader.loading) fragment.cartLoader.stop();
            if (fragment.cartItemLoader.isShowing()) fragment.cartItemLoader.hide();
            fragment.appBarLayout.setVisibility(View.VISIBLE);
            fragment.checkoutContainer.setVisibility(View.VISIBLE);
            fragment.checkoutShadow.setVisibility(View.VISIBLE);
        } else if (AppConfigHelper.getCartLoaderStyle() == LoaderStyle.LOADER_1) {
            fragment.checkoutContainer.setVisibility(View.VISIBLE);
            fragment.checkoutShadow.setVisibility(View.VISIBLE);
            fragment.cartRecycler.setVisibility(View.VISIBLE);
        } else {
            if (fragment.progressBar != null && fragment.progressBar.getVisibility() != View.GONE) {
                fragment.progressBar.setVisibility(View.GONE);
                fragment.checkoutContainer.setVisibility(View.VISIBLE);
                fragment.checkoutShadow.setVisibility(View.VISIBLE);
                fragment.cartRecycler.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Replaces the list and checkout panel with error text: the given errors joined one per line,
     * or the generic message when errors is null. Example: errors "A" and "B" show as "A," and "B"
     * on two lines. Its retry snackbar reloads the same ids.
     */
    public static void showLoadError(ShoppingCartFragment fragment, Set productIdSet, String[] errors) {
        fragment.errorMessage.setText(errors == null ? e_2.f(R.string.error_loading_data_text) : TextUtils.join(",\n", errors));

        fragment.checkoutContainer.setVisibility(View.GONE);
        fragment.checkoutShadow.setVisibility(View.GONE);
        fragment.cartRecycler.setVisibility(View.GONE);
        fragment.errorMessage.setVisibility(View.VISIBLE);

        Snackbar snackbar = SnackbarHelper.make(fragment.snackbarParent, e_2.f(R.string.snackbar_request_cannot_be_processed), -2);
        snackbar.setAction(e_2.f(R.string.snackbar_retry), v -> {
            fragment.loadProducts(productIdSet);
        });
        fragment.retrySnackbar = snackbar;
        fragment.retrySnackbar.show();
    }

    // Variant matching the selected options, or null if either list is missing or empty.
    public static ProductVariant findMatchingVariant(ArrayList variants, ArrayList selectedOptionsIds) {
        if (variants != null && !variants.isEmpty() && selectedOptionsIds != null && !selectedOptionsIds.isEmpty()) {
            return AppUtils.findVariantWithOptions(variants, selectedOptionsIds);
        }
        return null;
    }

    /**
     * Persists the row's quantity, then writes prices in priority order: the variant's quantity
     * discount for that quantity, else the variant's own prices, else the row's current prices
     * written back unchanged. All writes are keyed by id, variant id and option ids, and the
     * method finishes by recomputing totals and the gift header from the database.
     */
    public final void updateCartItemPricing(CartItem cartItem, ProductVariant variant) {
        cartDatabase.updateQuantity(cartItem.getId(), cartItem.getSelectedVariantId(), cartItem.getSelectedOptionsIds(), cartItem.getQuantity(), true);

        QuantityDiscount quantityDiscount = variant == null ? null : variant.getQuantityDiscountByQty(cartItem.getQuantity());

        if (quantityDiscount != null) {
            cartDatabase.updatePrices(cartItem.getId(), cartItem.getSelectedVariantId(), cartItem.getSelectedOptionsIds(), quantityDiscount.getPriceInclVat(), quantityDiscount.getPriceExclVat(), quantityDiscount.getOriginalPriceInclVat(), quantityDiscount.getOriginalPriceExclVat());
        } else if (variant != null) {
            cartDatabase.updatePrices(cartItem.getId(), cartItem.getSelectedVariantId(), cartItem.getSelectedOptionsIds(), variant.getPriceInclVat(), variant.getPriceExclVat(), variant.getOriginalPriceInclVat(), variant.getOriginalPriceExclVat());
        } else {
            cartDatabase.updatePrices(cartItem.getId(), cartItem.getSelectedVariantId(), cartItem.getSelectedOptionsIds(), cartItem.getPriceInclVat(), cartItem.getPriceExclVat(), cartItem.getOriginalPriceInclVat(), cartItem.getOriginalPriceExclVat());
        }

        updateTotals();
        updateGiftHeader();
    }

    /**
     * The visibility check makes repeat calls do nothing. It blanks the express button text, makes
     * both checkout buttons unclickable and shows the spinner, so taps on either button are
     * ignored while a request runs.
     */
    public final void showExpressCheckoutProgress() {
        if (expressCheckoutProgress != null && expressCheckoutProgress.getVisibility() != View.VISIBLE) {
            // Disable the button click and show a progress indicator
            expressCheckoutButton.setText("");
            expressCheckoutButton.setClickable(false);
            checkoutButton.setClickable(false);
            expressCheckoutProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reverses exactly the steps of showExpressCheckoutProgress, restoring the express button
     * label and making both buttons clickable.
     */
    public final void hideExpressCheckoutProgress() {
        if (expressCheckoutProgress != null && expressCheckoutProgress.getVisibility() != View.GONE) {
            expressCheckoutProgress.setVisibility(View.GONE);
            expressCheckoutButton.setText(e_2.f(R.string.cart_express_checkout_button));
            expressCheckoutButton.setClickable(true);
            checkoutButton.setClickable(true);
        }
    }

    /**
     * Kept in deletedItemSnackbar so that a0 can dismiss it; the undo listener is given the
     * deleted row.
     */
    public final void showItemDeletedSnackbar(CartItem deletedItem) {
        Snackbar snackbar = SnackbarHelper.make(snackbarParent, e_2.f(R.string.snackbar_item_deleted), 0);
        snackbar.setAction(e_2.f(R.string.snackbar_undo), new ViewClickListener(this, 19, deletedItem));
        deletedItemSnackbar = snackbar;
        deletedItemSnackbar.show();
    }

    /**
     * Recomputes every price label from database rows rather than cartProducts, so it reflects
     * writes made just before the call. It sums excl-VAT and incl-VAT totals, groups tax by rate,
     * picks totalPrice, then sets the subtotal, free shipping, VAT rows, discount and total, and
     * finally refreshes the toolbar and bottom bar badges.
     */
    public final void updateTotals() {
        Map<Double, Double> taxMap = new HashMap<>();
        double totalWithoutTax = 0;
        double totalWithTax = 0;

        ArrayList<CartItem> items = cartDatabase.getCartItems();
        for (CartItem item : items) {
            totalWithoutTax += item.getPriceExclVat() * item.getQuantity();
            totalWithTax += item.getPriceInclVat() * item.getQuantity();

            // Sum of tax amounts per tax rate.
            if (taxMap.get(item.getTaxRateManually()) == null) {
                double taxSubTotal = item.getPriceExclVat() * item.getQuantity();
                double percentage = item.getTaxRateManually();
                taxMap.put(item.getTaxRateManually(), percentage * taxSubTotal);
            } else {
                double taxInEuros = taxMap.get(item.getTaxRateManually());
                double taxSubTotal = item.getPriceExclVat() * item.getQuantity();
                double percentage = item.getTaxRateManually();
                taxMap.put(item.getTaxRateManually(), taxInEuros + (taxSubTotal * percentage));
            }
        }

        if (AppConfigHelper.getCartPageLayout() == CartPageType.CARTPAGE_10 && AppConfigHelper.resolveVatMode() == TaxMode.EXCL_VAT) {
            totalPrice = totalWithoutTax;
        } else {
            totalPrice = totalWithTax;
        }

        // The subtotal shows only when the two totals differ and the layout is neither CARTPAGE_2
        // nor CARTPAGE_10. A cart with only zero-tax rows therefore hides it.
        if (totalWithoutTax != totalWithTax && AppConfigHelper.getCartPageLayout() != CartPageType.CARTPAGE_2 && AppConfigHelper.getCartPageLayout() != CartPageType.CARTPAGE_10) {
            subtotalTitle.setVisibility(View.VISIBLE);
            subtotalValue.setVisibility(View.VISIBLE);
            subtotalValue.setText(PriceFormatter.formatPrice(totalWithoutTax));
        } else {
            subtotalTitle.setVisibility(View.GONE);
            subtotalValue.setVisibility(View.GONE);
            subtotalValue.setText("");
        }

        // A threshold of 0 turns the free-shipping row off. Example: threshold 50 and total 35
        // shows 15 with the title visible. A total of 60 shows the free-shipping text with the
        // title INVISIBLE, keeping its space.
        if (AppConfigHelper.getFreeShippingFrom2() == 0.0d) {
            freeShippingTitle.setVisibility(View.GONE);
            freeShippingValue.setVisibility(View.GONE);
        } else {
            freeShippingTitle.setText(e_2.f(R.string.free_shipping_from));
            freeShippingValue.setText(totalPrice < AppConfigHelper.getFreeShippingFrom2() ? PriceFormatter.formatPrice(AppConfigHelper.getFreeShippingFrom2() - totalPrice) : e_2.f(R.string.free_shipping));
            freeShippingTitle.setVisibility(totalPrice < AppConfigHelper.getFreeShippingFrom2() ? View.VISIBLE : View.INVISIBLE);
            freeShippingValue.setVisibility(View.VISIBLE);
        }

        // Zero-rate entries are dropped, so a cart with only zero-rate rows shows a visible but
        // empty VAT list. HashMap iteration gives no fixed row order, and the adapter's own list
        // is refilled in place.
        if (!taxMap.isEmpty() && AppConfigHelper.getCartPageLayout() != CartPageType.CARTPAGE_2 && AppConfigHelper.getCartPageLayout() != CartPageType.CARTPAGE_10) {
            ArrayList taxAmounts = new ArrayList<>();

            for (Map.Entry<Double, Double> entry : taxMap.entrySet()) {
                if (entry.getKey() != 0.0d) {
                    taxAmounts.add(new TaxAmount(entry.getKey(), entry.getValue()));
                }
            }

            vatRecycler.setVisibility(View.VISIBLE);
            ArrayList adapterItems = vatAdapter.items;
            adapterItems.clear();
            adapterItems.addAll(taxAmounts);
            vatAdapter.d();
        } else {
            vatRecycler.setVisibility(View.GONE);
        }

        // CARTPAGE_5 only: below 75 there is no discount, from 75 up to under 100 it is 2%, and
        // from 100 it is 4%. Example: 80 gives a discount of about 1.60 and a total of about
        // 78.40; 120 gives about 4.80 and 115.20. totalPrice itself stays undiscounted.
        if (totalPrice >= 75d && AppConfigHelper.getCartPageLayout() == CartPageType.CARTPAGE_5) {
            discountGroup.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);

            // Set the label for the discount.
            if (totalPrice >= 100) {
                discountValue.setText(PriceFormatter.formatPrice(totalPrice * 0.04f));
                totalValue.setText(PriceFormatter.formatPrice(totalPrice - 0.04f * totalPrice));
            } else {
                discountValue.setText(PriceFormatter.formatPrice(totalPrice * 0.02f));
                totalValue.setText(PriceFormatter.formatPrice(totalPrice - 0.02f * totalPrice));
            }

        } else {
            discountGroup.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
            totalValue.setText(PriceFormatter.formatPrice(totalPrice));
        }

        // Badge counts come from the database, and the bottom bar is updated only when
        // MainActivity has one.
        toolbarController.updateBadges(cartDatabase.getWishlistCount(), cartDatabase.getCartCount());
        toolbarController.updateCartBadge(cartDatabase.getCartCount());

        int wishlistCount = cartDatabase.getWishlistCount();
        int cartCount = cartDatabase.getCartCount();
        MainActivity parentActivity = (MainActivity) cartHost;
        FeatureFlags bottomBar = parentActivity.bottomNavAdapter;
        if (bottomBar != null) {
            bottomBar.setBadge(BottomBarMenuType.WISHLIST, wishlistCount);
            parentActivity.bottomNavAdapter.setBadge(BottomBarMenuType.CART, cartCount);
        }
    }

    /**
     * Recomputes totalPrice the same way updateTotals does, then styles the gift headers for the
     * cart layout. For CARTPAGE_2, 4, 5 and 10 it shows either the gift notice with a choose
     * button, or how much more to spend for the cheapest remaining offer. It also clears gift rows
     * once the total falls below a gift's threshold.
     */
    public final void updateGiftHeader() {
        CartPageType cartPageType = AppConfigHelper.getCartPageLayout();

        Map<Double, Double> taxMap = new HashMap<>();
        double totalWithoutTax = 0;
        double totalWithTax = 0;

        ArrayList<CartItem> items = cartDatabase.getCartItems();
        for (CartItem item : items) {
            totalWithoutTax += item.getPriceExclVat() * item.getQuantity();
            totalWithTax += item.getPriceInclVat() * item.getQuantity();
        }

        if (AppConfigHelper.getCartPageLayout() == CartPageType.CARTPAGE_10 && AppConfigHelper.resolveVatMode() == TaxMode.EXCL_VAT) {
            totalPrice = totalWithoutTax;
        } else {
            totalPrice = totalWithTax;
        }

        // An empty or zero-total cart hides the header and clears stored gift rows before any
        // styling.
        if (totalPrice <= 0) {
            updateGiftVisibility(true);
            giftHeaderTwo.setVisibility(View.GONE);
            return;
        }

        // CARTPAGE_6 and 9 reuse the spend-more text for the extra information and are not handled
        // after the switch, so their header stays as set here. CARTPAGE_1, 3 and 7 hide the header
        // and clear gift rows on every call. Other layouts get no styling.
        switch (cartPageType) {
            case CARTPAGE_2:
                LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) giftHeaderOne.getLayoutParams());
                params.setMargins((int) f_2.c(4), params.topMargin, (int) f_2.c(4), params.bottomMargin);
                giftHeaderOne.setLayoutParams(params);
                giftHeaderOne.setBackgroundResource(R.drawable.background_gift_header_1);
                giftHeaderOne.setBackgroundTintList(ColorStateList.valueOf(CompatUtils.lightenColor(0.9f, AppConfigHelper.getCartButtonColor(G()))));
                giftHeaderOne.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
                gettingGiftText.setTextColor(AppConfigHelper.getCartButtonColor(G()));
                spendMoreText.setTextColor(AppConfigHelper.getCartButtonColor(G()));
                chooseGiftButton.setTextColor(Color.WHITE);
                chooseGiftButton.setBackgroundResource(R.drawable.background_button_rectangle_main);
                break;
            case CARTPAGE_4:
            case CARTPAGE_5:
            case CARTPAGE_10:
                params = (LinearLayout.LayoutParams) giftHeaderOne.getLayoutParams();
                params.setMargins((int) f_2.c(16), (int) f_2.c(8), (int) f_2.c(16), (int) f_2.c(8));
                giftHeaderOne.setLayoutParams(params);
                giftHeaderOne.setBackgroundResource(R.drawable.background_gift_header_2);
                gettingGiftText.setTextColor(Color.BLACK);
                spendMoreText.setTextColor(Color.BLACK);
                chooseGiftButton.setTextColor(Color.WHITE);
                chooseGiftButton.setBackgroundResource(R.drawable.background_button_rectangle_main);
                break;
            case CARTPAGE_6:
            case CARTPAGE_9:
                params = (LinearLayout.LayoutParams) giftHeaderOne.getLayoutParams();
                params.setMargins((int) f_2.c(16), (int) f_2.c(8), (int) f_2.c(16), (int) f_2.c(8));
                giftHeaderOne.setLayoutParams(params);
                giftHeaderOne.setBackgroundResource(R.drawable.background_gift_header_2);
                spendMoreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                spendMoreText.setTextColor(Color.BLACK);
                spendMoreText.setMaxLines(4);
                giftHeaderOne.setVisibility(View.VISIBLE);
                spendMoreText.setVisibility(View.VISIBLE);
                gettingGiftText.setVisibility(View.GONE);
                chooseGiftButton.setVisibility(View.GONE);
                spendMoreText.setText(e_2.f(R.string.cart_extra_information));
                giftHeaderTwo.setVisibility(View.GONE);
                break;
            case CARTPAGE_1:
            case CARTPAGE_3:
            case CARTPAGE_7:
                updateGiftVisibility(true);
                giftHeaderTwo.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        if (cartPageType == CartPageType.CARTPAGE_2 || cartPageType == CartPageType.CARTPAGE_4 || cartPageType == CartPageType.CARTPAGE_5 || cartPageType == CartPageType.CARTPAGE_10) {
            chooseGiftButton.setBackgroundTintList(ColorStateList.valueOf(AppConfigHelper.getCartButtonColor(G())));

            // The second header shows only for CARTPAGE_2 and 4, and only when the text obtained
            // for R.string.cart_extra_information is not blank after trimming.
            if ((cartPageType == CartPageType.CARTPAGE_2 || cartPageType == CartPageType.CARTPAGE_4) && !e_2.f(R.string.cart_extra_information).trim().isEmpty()) {
                LinearLayout.LayoutParams extraParams = (LinearLayout.LayoutParams) giftHeaderTwo.getLayoutParams();
                extraParams.setMargins((int) f_2.c(16), (int) f_2.c(8), (int) f_2.c(16), (int) f_2.c(8));
                giftHeaderTwo.setLayoutParams(extraParams);
                giftHeaderTwo.setBackgroundResource(R.drawable.background_gift_header_2);
                cartExtraInformation.setTextColor(Color.BLACK);
                giftHeaderTwo.setVisibility(View.VISIBLE);
                cartExtraInformation.setText(e_2.f(R.string.cart_extra_information));
            } else {
                giftHeaderTwo.setVisibility(View.GONE);
            }

            // Null hides both headers but keeps gift rows. An empty list hides the first header
            // and clears gift rows, while leaving the second header as set above.
            if (giftsOutsideCart == null) {
                updateGiftVisibility(false);
                giftHeaderTwo.setVisibility(View.GONE);
                return;
            }

            if (giftsOutsideCart.isEmpty()) {
                updateGiftVisibility(true);
                return;
            }

            // Sorts the field itself in ascending fromAmount order, so index 0 holds the lowest
            // threshold among offers not yet in the cart.
            Collections.sort((ArrayList<GiftOffer>) giftsOutsideCart, Comparator.comparingDouble(GiftOffer::getFromAmount));

            // Check that some of previous gifts have minimum amount higher than cart total
            GiftOffer nearestGift = (GiftOffer) giftsOutsideCart.get(0);
            // If any gift row's threshold exceeds the total, every gift row is removed from the
            // list and the database, not only that one. Example: gift rows at 50 and 100 with a
            // total of 80 lose both.
            ArrayList<CartItem> promoItems = ((ArrayList<CartItem>) cartProducts).stream().filter(o -> o.isGift()).collect(Collectors.toCollection(() -> new ArrayList<>()));
            boolean shouldRemovePromoItems = false;

            for (CartItem o : promoItems) {
                if (o.getGiftFromAmount() > totalPrice) {
                    shouldRemovePromoItems = true;
                    break;
                }
            }

            if (shouldRemovePromoItems) {
                cartProducts.removeAll(promoItems);
                cartAdapter.d();
                cartDatabase.clearGiftItems();
            }

            giftHeaderOne.setVisibility(View.VISIBLE);

            // Example: nearest offer at 50 and a total of 35 shows the spend-more text with 15; a
            // total of 60 shows the gift notice and the choose button.
            if (totalPrice >= nearestGift.getFromAmount()) {
                spendMoreText.setVisibility(View.GONE);
                gettingGiftText.setVisibility(View.VISIBLE);
                chooseGiftButton.setVisibility(View.VISIBLE);
            } else {
                double amountLeft = nearestGift.getFromAmount() - totalPrice;
                String formattedAmount = PriceFormatter.formatPrice(amountLeft);
                spendMoreText.setText(TextFormatter.fromHtml(String.format(e_2.f(R.string.spend_another_for_gift), formattedAmount)));
                spendMoreText.setVisibility(View.VISIBLE);
                gettingGiftText.setVisibility(View.GONE);
                chooseGiftButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the first gift header; when asked, it also deletes all stored gift rows.
     */
    public final void updateGiftVisibility(boolean shouldEmptyTableNow) {
        giftHeaderOne.setVisibility(View.GONE);
        if (shouldEmptyTableNow) {
            cartDatabase.clearGiftItems();
        }
    }

    /**
     * Switches between the empty message and the list with its checkout panel; the message text is
     * set only for the empty case.
     */
    public final void setEmptyCartState(boolean empty) {
        if (empty) {
            checkoutContainer.setVisibility(View.GONE);
            checkoutShadow.setVisibility(View.GONE);
            cartRecycler.setVisibility(View.GONE);
            errorMessage.setText(e_2.f(R.string.empty_shopping_cart));
            errorMessage.setVisibility(View.VISIBLE);
        } else {
            errorMessage.setVisibility(View.GONE);
            checkoutContainer.setVisibility(View.VISIBLE);
            checkoutShadow.setVisibility(View.VISIBLE);
            cartRecycler.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reconciles database rows with loaded products and gift offers in five passes: update or drop
     * each cart row, rebuild cartProducts, build giftsOutsideCart, prune and re-add gift rows,
     * then copy variants and options onto all rows. Each database write is keyed by product id,
     * selected variant id and selected option ids, so after a key changes, later writes must use
     * the new values.
     */
    public final void syncCartWithLoadedData(ArrayList loadedProducts, ArrayList allGifts) {
        // Sync with local SQLite storage (for e.g. quantity, price etc.).
        ArrayList<CartItem> cartItems = cartDatabase.getCartItems();
        for (CartItem item : cartItems) {
            boolean productFound = false;
            for (ProductDetails loadedProduct : (ArrayList<ProductDetails>) loadedProducts) {
                if (item.getId() == loadedProduct.getId()) {
                    productFound = true;
                    item.setImgUrl(loadedProduct.getImgUrl());
                    item.setImgUrlSmall(loadedProduct.getImgUrlSmall());
                    item.setVariants(loadedProduct.getVariants());
                    item.setOptions(loadedProduct.getOptions());
                    break;
                }
            }

            // A cart row whose product was not returned is deleted from the database and skipped.
            if (!productFound) {
                cartDatabase.removeCartItem(item, false);
                continue;
            }

            // Set loaded up-to-date properties to DB model.
            ProductVariant productVariant = findMatchingVariant(item.getVariants(), item.getSelectedOptionsIds());
            // The stored selection stays when the selected options still resolve to a variant with
            // the same id, compared ignoring case. Its image, prices (quantity discount first),
            // tax rate and option ids are then refreshed.
            if (productVariant != null && productVariant.getId().equalsIgnoreCase(item.getSelectedVariantId())) {
                Uri imgUrlSmall = null;
                QuantityDiscount discount = null;

                if (item.getVariants() != null && !item.getVariants().isEmpty()) {
                    for (ProductVariant variant : item.getVariants()) {
                        if (item.getSelectedVariantId().equalsIgnoreCase(variant.getId())) {
                            // Update discount.
                            discount = variant.getQuantityDiscountByQty(item.getQuantity());
                            if (variant.getImage() != null) {
                                imgUrlSmall = UrlUtils.toUri(variant.getImage().getImgS());
                            }
                            break;
                        }
                    }
                }

                // Fall back to the product image.
                if (imgUrlSmall == null) {
                    // When neither variant nor product has a small image, an empty string is
                    // stored.
                    imgUrlSmall = UrlUtils.toUri(item.getImgUrlSmall());
                }

                cartDatabase.updateImages(item.getId(), item.getSelectedVariantId(), item.getSelectedOptionsIds(), item.getImgUrl(), item.getImgUrlSmall(), imgUrlSmall == null ? "" : imgUrlSmall.toString());
                if (discount != null) {
                    cartDatabase.updatePrices(item.getId(), item.getSelectedVariantId(), item.getSelectedOptionsIds(), discount.getPriceInclVat(), discount.getPriceExclVat(), discount.getOriginalPriceInclVat(), discount.getOriginalPriceExclVat());
                } else {
                    cartDatabase.updatePrices(item.getId(), item.getSelectedVariantId(), item.getSelectedOptionsIds(), productVariant.getPriceInclVat(), productVariant.getPriceExclVat(), productVariant.getOriginalPriceInclVat(), productVariant.getOriginalPriceExclVat());
                }

                // Store the variant's tax rate.
                SQLiteOpenHelper database = cartDatabase;
                double taxRate = productVariant.getTaxRate();
                synchronized (database) {
                    SQLiteDatabase writableDatabase = database.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("product_tax_rate", Double.valueOf(taxRate));
                    writableDatabase.update("products_shoppingcart_table", values,
                            String.format("%s = ? AND %s = ? AND %s = ?", "product_id",
                                    "product_selected_variant_id", "product_selected_options_ids"),
                            new String[]{String.valueOf(item.getId()), item.getSelectedVariantId(),
                                    BadgeCounter.joinOptionIds(item.getSelectedOptionsIds())});
                    Logger2.log();
                    writableDatabase.close();
                }

                // getSelectedOptionsIds is non-null here, since findMatchingVariant returned a
                // variant only for a non-empty list.
                if (item.getOptions() != null && !item.getSelectedOptionsIds().isEmpty()) {
                    // Get selected options ids.
                    ArrayList<OptionValue> optionValues = AppUtils.findMatchingValues(item.getOptions(), item.getSelectedOptionsIds());
                    ArrayList optionIds = new ArrayList<>();
                    for (OptionValue optionValue : optionValues) {
                        optionIds.add(optionValue.getId());
                    }

                    cartDatabase.updateOptions(item.getId(), item.getSelectedVariantId(), item.getSelectedOptionsIds(), optionIds, item.getSelectedOptionsValues());
                }

                continue;
            }

            // The selected variant no longer matches: pick a new one.
            if (item.getOptions() != null && !item.getOptions().isEmpty() && item.getVariants() != null && !item.getVariants().isEmpty()) {
                if (AppUtils.allValuesSingle(item.getOptions(), item.getVariants()) && (AppConfigHelper.getShowSingleVariant2() == GiftDisplayMode.HIDE || AppConfigHelper.getShowSingleVariant2() == GiftDisplayMode.PREVIEW)) {
                    ArrayList defaultOptionsIds = AppUtils.collectSingleOptionIds(item.getOptions(), item.getVariants());
                    ProductVariant matchedVariant = findMatchingVariant(item.getVariants(), defaultOptionsIds);
                    String selectedVariant = matchedVariant == null ? "" : matchedVariant.getId();
                    ArrayList optionValueTitles = AppUtils.findMatchingNames(item.getOptions(), defaultOptionsIds);

                    // Clamp the quantity to the variant's order limits.
                    int itemQuantity = item.getQuantity();
                    if (matchedVariant != null) {
                        if ((matchedVariant.getMaxOrderAmount() < item.getQuantity() && matchedVariant.isBackorder()) || (Math.min(matchedVariant.getInStock(), matchedVariant.getMaxOrderAmount()) < item.getQuantity() && !matchedVariant.isBackorder())) {
                            if (matchedVariant.getMaxOrderAmount() < item.getQuantity()) {
                                itemQuantity = matchedVariant.getMaxOrderAmount();
                            } else {
                                if (matchedVariant.getInStock() == 1) {
                                    itemQuantity = matchedVariant.getInStock();
                                } else if (matchedVariant.getInStock() > 1) {
                                    itemQuantity = matchedVariant.getInStock();
                                }
                            }
                        } else {
                            if (matchedVariant.getMinOrderAmount() > item.getQuantity() && matchedVariant.getMinOrderAmount() > item.getQuantity()) {
                                itemQuantity = matchedVariant.getMinOrderAmount();
                            }
                        }
                    } else {
                        itemQuantity = 1;
                    }

                    Uri imgUrlSmall = null;
                    if (matchedVariant != null && matchedVariant.getImage() != null) {
                        imgUrlSmall = UrlUtils.toUri(matchedVariant.getImage().getImgS());
                    }

                    if (imgUrlSmall == null) {
                        imgUrlSmall = UrlUtils.toUri(item.getImgUrlSmall());
                    }

                    QuantityDiscount discount = null;
                    if (matchedVariant != null) {
                        discount = matchedVariant.getQuantityDiscountByQty(itemQuantity);
                    }

                    // updateVariant rekeys the row from the old variant and options to the new
                    // ones, so the image and price writes after it use selectedVariant and
                    // defaultOptionsIds.
                    cartDatabase.updateVariant(item.getId(), item.getSelectedVariantId(), selectedVariant, item.getSelectedOptionsIds(), defaultOptionsIds, optionValueTitles, itemQuantity, false);
                    cartDatabase.updateImages(item.getId(), selectedVariant, defaultOptionsIds, item.getImgUrl(), item.getImgUrlSmall(), imgUrlSmall == null ? "" : imgUrlSmall.toString());
                    if (discount != null) {
                        cartDatabase.updatePrices(item.getId(), selectedVariant, defaultOptionsIds, discount.getPriceInclVat(), discount.getPriceExclVat(), discount.getOriginalPriceInclVat(), discount.getOriginalPriceExclVat());
                    }

                    continue;
                }

                // Otherwise the selection is reset: variant "", no options, quantity 1 and the
                // product image. Prices come from the default variant's discount for quantity 1,
                // else its own prices, else zeros.
                ArrayList options = new ArrayList<>();
                ArrayList quantity = new ArrayList<>();
                cartDatabase.updateVariant(item.getId(), item.getSelectedVariantId(), "", item.getSelectedOptionsIds(), options, quantity, 1, false);
                cartDatabase.updateImages(item.getId(), "", options, item.getImgUrl(), item.getImgUrlSmall(), item.getImgUrlSmall());

                ProductVariant variant = AppUtils.findDefaultVariant(item.getVariants());
                QuantityDiscount discount = null;
                if (variant != null) {
                    discount = variant.getQuantityDiscountByQty(1);
                }

                if (variant == null) {
                    cartDatabase.updatePrices(item.getId(), "", options, 0, 0, 0, 0);
                    continue;
                }
                if (discount != null) {
                    cartDatabase.updatePrices(item.getId(), "", options, discount.getPriceInclVat(), discount.getPriceExclVat(), discount.getOriginalPriceInclVat(), discount.getOriginalPriceExclVat());
                    continue;
                }
                cartDatabase.updatePrices(item.getId(), "", options, variant.getPriceInclVat(), variant.getPriceExclVat(), variant.getOriginalPriceInclVat(), variant.getOriginalPriceExclVat());
                continue;
            }

            // Rows without both options and variants get the same reset, but their prices are left
            // as stored.
            ArrayList options = new ArrayList<>();
            ArrayList quantity = new ArrayList<>();
            cartDatabase.updateVariant(item.getId(), item.getSelectedVariantId(), "", item.getSelectedOptionsIds(), options, quantity, 1, false);
            cartDatabase.updateImages(item.getId(), "", options, item.getImgUrl(), item.getImgUrlSmall(), item.getImgUrlSmall());
        }

        // Rebuilt from the database after all writes, so deleted and rekeyed rows show their final
        // state; gift rows are appended further down.
        cartProducts.clear();
        cartProducts.addAll(cartDatabase.getCartItems());

        // Gifts whose products are not already in the cart.
        giftsOutsideCart = new ArrayList<>();
        for (GiftOffer gift : (ArrayList<GiftOffer>) allGifts) {
            GiftOffer giftCopy = new GiftOffer(gift);

            Iterator productIterator = giftCopy.getProducts().iterator();
            while (productIterator.hasNext()) {
                GiftProduct product = (GiftProduct) productIterator.next();

                for (CartItem item : (ArrayList<CartItem>) cartProducts) {
                    if (product.getId() == item.getId()) {
                        productIterator.remove();
                        break;
                    }
                }
            }

            if (!giftCopy.getProducts().isEmpty()) {
                giftsOutsideCart.add(giftCopy);
            }
        }

        // Remove stored gift items that no longer belong to an offer or are not available.
        ArrayList<CartItem> items = cartDatabase.getGiftItems();
        for (CartItem item : items) {
            boolean checked = false;
            gifts:
            for (GiftOffer promotion : (ArrayList<GiftOffer>) giftsOutsideCart) {
                if (promotion.getProducts() == null || promotion.getProducts().isEmpty()) {
                    continue;
                }

                for (GiftProduct product : promotion.getProducts()) {
                    if (item.getId() == product.getId()) {
                        checked = true;
                        item.setVariants(product.getVariants());
                        item.setOptions(product.getOptions());
                        break gifts;
                    }
                }
            }
            if (!checked) {
                cartDatabase.removeGiftItem(item);
                continue;
            }

            ProductVariant productVariant = findMatchingVariant(item.getVariants(), item.getSelectedOptionsIds());
            if (productVariant != null && !productVariant.isBackorder() && productVariant.getInStock() < item.getQuantity()) {
                cartDatabase.removeGiftItem(item);
                continue;
            }

            String dbItemVariantId = item.getSelectedVariantId() == null ? "" : item.getSelectedVariantId();
            String newVariantId = productVariant == null ? "" : productVariant.getId();
            if (!dbItemVariantId.equalsIgnoreCase(newVariantId) || (productVariant != null && !productVariant.isBackorder() && productVariant.getInStock() < item.getQuantity())) {
                cartDatabase.removeGiftItem(item);
            }
        }

        // Add the remaining gift items to the cart list.
        items.clear();
        items.addAll(cartDatabase.getGiftItems());
        for (CartItem item : items) {
            outer:
            for (GiftOffer gift : (ArrayList<GiftOffer>) giftsOutsideCart) {
                if (gift.getProducts() != null) {
                    for (GiftProduct product : gift.getProducts()) {
                        if (product.getId() == item.getId()) {
                            item.setGiftFromAmount(gift.getFromAmount());
                            cartProducts.add(item);
                            break outer;
                        }
                    }
                }
            }
        }

        // Load variants for valid cart products.
        for (CartItem cartItem : (ArrayList<CartItem>) cartProducts) {
            for (ProductDetails product : (ArrayList<ProductDetails>) loadedProducts) {
                if (cartItem.getId() == product.getId()) {
                    cartItem.setVariants(product.getVariants());
                    cartItem.setOptions(product.getOptions());
                    break;
                }
            }
        }

        cartAdapter.d();

        // If every row was removed, the empty state shows and leftover gift rows are cleared
        // before the totals are computed.
        if (cartDatabase.getCartCount() == 0) {
            setEmptyCartState(true);
            cartDatabase.clearGiftItems();
        }

        updateTotals();
        updateGiftHeader();
    }

    /**
     * Sends the order as JSON. Customer data and address ids are added only for an identified
     * customer. Each non-gift row becomes one products entry, and gift rows fill a single gift
     * object. Offline, it restores the buttons and shows a snackbar instead.
     */
    public final void submitOrder(Context context, ArrayList loadedProducts, ArrayList loadedAddresses) {
        if (!ApptonizeApplication.instance.isNetworkConnected()) {
            hideExpressCheckoutProgress();

            connectionSnackbar = SnackbarHelper.make(snackbarParent, e_2.f(R.string.snackbar_no_connection), -1);
            connectionSnackbar.show();
        } else {
            showExpressCheckoutProgress();

            JSONObject orderObj = new JSONObject();

            try {
                if (GuestCheckoutStore.isCustomerIdentified()) {
                    orderObj.put("customer", new AddressJsonObject());

                    // LIGHTSPEED gets fixed id strings. For SHOPIFY, an address that is not found
                    // puts null, which org.json treats as removing the key, so that id is absent.
                    if (AppConfigHelper.getShopType2() == EcommercePlatform.LIGHTSPEED) {
                        orderObj.put("billingaddressid", "billingaddress");
                        orderObj.put("deliveryaddressid", "deliveryaddress");
                    } else if (AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY) {
                        Address billingAddress = SnackbarHelper.findBillingAddress(loadedAddresses);
                        Address deliveryAddress = SnackbarHelper.findDeliveryAddress(loadedAddresses);
                        orderObj.put("billingaddressid", billingAddress == null ? null : billingAddress.getId());
                        orderObj.put("deliveryaddressid", deliveryAddress == null ? null : deliveryAddress.getId());
                    }
                }

                JSONArray productsArray = new JSONArray();

                for (CartItem item : (ArrayList<CartItem>) loadedProducts) {
                    if (!item.isGift()) {
                        JSONObject cartItemObject = new JSONObject();

                        cartItemObject.put("id", item.getId());
                        cartItemObject.put("numberofitems", item.getQuantity());
                        // variantid is sent only when the selected variant id is not blank, so
                        // that id must be non-null for every non-gift row.
                        if (!item.getSelectedVariantId().trim().isEmpty()) {
                            cartItemObject.put("variantid", item.getSelectedVariantId());
                        }

                        productsArray.put(cartItemObject);
                    } else {
                        JSONObject cartItemObject = new JSONObject();

                        cartItemObject.put("giftid", item.getGiftId());
                        cartItemObject.put("productid", item.getId());

                        // Each gift row overwrites the same "gift" key, so only the last gift row
                        // in the list is sent.
                        orderObj.put("gift", cartItemObject);
                    }
                }

                orderObj.put("products", productsArray);
            } catch (JSONException e) {
                ViewUtils.logException(e);
            }

            orderObj.toString();
            Logger2.log();

            l0_2 requestBody = m0_2.c(orderObj.toString(), x0_2.j("application/json; charset=utf-8"));
            // orderCall is kept so that a0 can cancel it; the callback is built in mode 1 here,
            // against mode 0 for the account request in startCheckout.
            orderCall = AppUtils.createApiService(0, false).createPurchaseOrder(requestBody);
            orderCall.enqueue(new TaskResultCallback(this, context, 1));
        }
    }
}
