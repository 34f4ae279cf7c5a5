/*
 * Hosts a two-page ViewPager2 of wishlist and recently purchased products under a configurable
 * toolbar, and relays toolbar and navigation clicks to the host MainActivity. T casts the host to
 * MainActivityCallbacks and stores it as listener; later steps cast that listener to MainActivity,
 * so the host must be both. V sets the navigation state, builds the toolbar through a
 * ToolbarController fed by BadgeCounter counts, and wires the pager to a TabPagerAdapter and a
 * TabLayoutMediator, which X tears down again. productWasOpened and selectedPagerPosition survive
 * saved state and decide in f0 whether j0 runs after returning from a product opened with the
 * animated transition.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.u_2;
import androidx.viewpager2.widget.ViewPager2;

import app.checkout.BadgeCounter;
import app.checkout.LayoutConfig;
import app.checkout.NavigationListener;
import app.checkout.ToolbarController;
import app.core.AppConfigHelper;
import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.startup.AnimationStyle;
import app.briritia.briritia.app.model.gson.startup.BottomBarMenuType;
import app.briritia.briritia.app.model.gson.startup.ProductPageStyle;
import app.briritia.briritia.app.model.gson.startup.StartupUrls;
import app.briritia.briritia.app.model.gson.startup.WishlistPageType;
import c3.MainActivityCallbacks;
import ab.CompatUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import fonts.FontUtils;
import fonts.FontWeight;
import productpage.ProductCardBuilder;
import catalog.Product2;
import z.TabConfigStrategy;
import text.TextFormatter;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class WishlistTabsFragment extends u_2
    implements NavigationListener,
    MarkerInterface,
    SplashScreenContract
{
   public static final int INITIAL_TAB_POSITION = 0;
   public RelativeLayout parentLayout;
   public TabLayout tabLayout;
   public ViewPager2 viewPager;
   public TabPagerAdapter pagerAdapter;
   public TabLayoutMediator tabLayoutMediator;
   public ToolbarController toolbarPresenter;
   public BadgeCounter badgeCounter;
   public MainActivityCallbacks listener;
   /**
    * Set by openProductDetail when a product is opened with the animated transition; saved and
    * restored so that f0 can still act after the fragment is recreated.
    */
   public AtomicBoolean productWasOpened = new AtomicBoolean();
   /**
    * Saved to and restored from the Bundle; f0 pairs 0 with the wishlist page and 1 with the
    * purchased page.
    */
   public int selectedPagerPosition = INITIAL_TAB_POSITION;

   @Override
   public final void
   T(
       Context context
   )
   {
      super.T(context);

      // A host that does not implement MainActivityCallbacks is recorded to Crashlytics and
      // rethrown with a message naming the host and the required interface.
      try
      {
         listener = (MainActivityCallbacks) E();
      }
      catch (ClassCastException exception)
      {
         FirebaseCrashlytics.getInstance().recordException(exception);
         String caughtExceptionClassName = E().toString();
         String expectedInterfaceClassName = MainActivityCallbacks.class.getSimpleName();
         throw new ClassCastException(caughtExceptionClassName + " must implement " + expectedInterfaceClassName);
      }
   }

   @Override
   public final void
   U(
       Bundle savedInstanceState
   )
   {
      super.U(savedInstanceState);

      if (savedInstanceState != null)
      {
         productWasOpened = new AtomicBoolean(savedInstanceState.getBoolean("isProductWasOpened"));
         selectedPagerPosition = savedInstanceState.getInt("selectedViewPagerPosition");
      }
   }

   @Override
   public final View
   V(
       LayoutInflater inflater
       ,
       ViewGroup container
   )
   {
      MainActivity activity = (MainActivity) listener;

      // Because && binds tighter than ||, the action bar is shown when ToolbarController shows
      // this top bar style, or when a bottom bar exists and contains MENU.
      boolean updateActionBarVisibility = ToolbarController.isShownFor(
          AppConfigHelper.getTopBar2())
          || activity.bottomNavAdapter != null
          && activity.bottomNavAdapter.contains(BottomBarMenuType.MENU);

      NavigationHelper.setupNavigation(activity, updateActionBarVisibility, true, 1);

      // Marks the wishlist as selected in both the drawer (id -1L with the wishlist URL) and the
      // bottom bar.
      activity.updateNavDrawerSelection(-1L, StartupUrls.URL_WISHLIST);
      activity.updateTabSelection(BottomBarMenuType.WISHLIST);

      // Inflate the layout for this fragment
      View fragmentView = inflater.inflate(R.layout.fragment_tabs_wishlist_and_purchased, container, false);

      Context context = inflater.getContext();
      badgeCounter = new BadgeCounter(context);

      // marginTop and marginBottom receive the wishlist and cart counts from BadgeCounter;
      // columnCount is 1 and this fragment is the leftPanel.
      LayoutConfig toolbarConfig = new LayoutConfig();
      toolbarConfig.headerView = fragmentView.findViewById(R.id.toolbar_container);
      toolbarConfig.topBarStyle = AppConfigHelper.getTopBar2();
      toolbarConfig.columnCount = 1;
      toolbarConfig.marginTop = badgeCounter.getWishlistCount();
      toolbarConfig.marginBottom = badgeCounter.getCartCount();
      toolbarConfig.leftPanel = this;

      toolbarPresenter = new ToolbarController(toolbarConfig);

      CoordinatorLayout coordinatorLayout = E().findViewById(R.id.fragment_coordinator_layout);

      parentLayout = fragmentView.findViewById(R.id.parent_layout);
      viewPager = fragmentView.findViewById(R.id.viewpager);
      tabLayout = fragmentView.findViewById(R.id.tab_layout);

      Context applicationContext = inflater.getContext();

      parentLayout.setBackgroundColor(AppConfigHelper.getBackgroundColor(applicationContext));

      tabLayout.setBackgroundColor(AppConfigHelper.getTopBarColor(applicationContext));
      // Unselected tabs use the top bar text color, and the selected tab uses that color passed
      // through CompatUtils.darkenColor with factor 0.85.
      tabLayout.setTabTextColors(AppConfigHelper.getTopBarTextColor(applicationContext), CompatUtils.darkenColor(0.85F, AppConfigHelper.getTopBarTextColor(applicationContext)));
      tabLayout.setSelectedTabIndicatorColor(AppConfigHelper.getMainColor(applicationContext));

      // Tabs are shown only for WISHLISTPAGE_7_DEV and WISHLISTPAGE_8; refreshToolbar uses the
      // inverse test to decide the toolbar item count.
      tabLayout.setVisibility(AppConfigHelper.getWishlistPageLayout() == WishlistPageType.WISHLISTPAGE_7_DEV
          || AppConfigHelper.getWishlistPageLayout() == WishlistPageType.WISHLISTPAGE_8
          ? View.VISIBLE : View.GONE);

      inflater.getContext();

      toolbarPresenter.setTitle(com.bumptech.glide.e_2.f(R.string.wishlist_title));

      // refreshToolbar reads toolbarPresenter, badgeCounter and listener, so it has to run after
      // they are set above.
      refreshToolbar();

      androidx.fragment.app.r0_2 fragmentManager = F();
      androidx.fragment.app.k1_2 lifecycleOwner = this.f0_3;
      // The view's lifecycle owner must exist at this point; its lifecycle is handed to the
      // adapter together with the fragment manager from F().
      if (lifecycleOwner == null)
      {
         throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
      }
      lifecycleOwner.c();
      androidx.lifecycle.u_2 lifecycle = lifecycleOwner.v;
      // TabPagerAdapter builds the pages with mode 1; getWishlistFragment and getPurchasedFragment
      // later find those pages by tag.
      pagerAdapter = new TabPagerAdapter(this, fragmentManager, lifecycle, 1);

      viewPager.setAdapter(pagerAdapter);

      // Starts on page 0 without a scroll animation.
      viewPager.setCurrentItem(INITIAL_TAB_POSITION, false);

      // Keeps one page on each side alive, so with two pages both stay created once they have been
      // shown.
      viewPager.setOffscreenPageLimit(1);

      // register the page change callback
      androidx.viewpager2.adapter.c_2 pageChangeCallback = new androidx.viewpager2.adapter.c_2(2, this);
      viewPager.registerOnPageChangeCallback(pageChangeCallback);

      // TabLayoutMediator links the tabs to the pager pages through TabConfigStrategy mode 7, and
      // attach needs the pager adapter to be set first, which it is above.
      tabLayoutMediator = new TabLayoutMediator(
          tabLayout,
          viewPager,
          new TabConfigStrategy(7)
      );
      tabLayoutMediator.attach();

      TextFormatter.applyTypeface(tabLayout, FontUtils.getTypeface(FontWeight.MEDIUM));

      return fragmentView;
   }

   @Override
   public final void X()
   {
      // Detaches the mediator before removing the adapter and drops both references, so a later V
      // builds new ones.
      U = true;
      tabLayoutMediator.detach();
      tabLayoutMediator = null;
      viewPager.setAdapter(null);
      pagerAdapter = null;
   }

   @Override
   public final void
   Y()
   {
      U = true;
      // Clears the host reference taken in T.
      listener = null;
   }

   @Override
   public final void
   a0()
   {
      U = true;
   }

   @Override
   public final void
   c0(
       Bundle outState
   )
   {
      // Uses the same keys that U reads back.
      outState.putBoolean("isProductWasOpened", productWasOpened.get());
      outState.putInt("selectedViewPagerPosition", selectedPagerPosition);
   }

   @Override
   public final void
   onBackClick()
   {
      ((MainActivity) listener).onBackPressed();
   }

   @Override
   public final void
   onCartClick()
   {
      // Cart opens a new ShoppingCartFragment through the host, with null as the second argument.
      MainActivity activity = (MainActivity) listener;
      activity.openCategoryProducts(new ShoppingCartFragment(), null);
   }

   @Override
   public final void
   onFavoritesClick(
   )
   {
   }

   @Override
   public final void
   onOptionsItemSelected2()
   {

   }

   public final void
   openDefaultPage(
   )
   {
      // Does the same as onCartClick.
      MainActivity activity = (MainActivity) listener;
      activity.openCategoryProducts(new ShoppingCartFragment(), null);
   }

   @Override
   public final void
   onSearchClick()
   {
      MainActivity activity = (MainActivity) listener;
      // Search opens a SearchFragment set up by the EAN search setting.
      activity.openCategoryProducts(SearchFragment.newInstance(AppConfigHelper.isEnableEanSearch2()), null);
   }

   @Override
   public final void
   f0(
       Bundle sharedElementNames
   )
   {
      // Acts only after a product was opened and when the spinner loader, ANIMATION_2 and fast
      // loading settings all hold, the same test openProductDetail applies before it sets
      // productWasOpened.
      if (this.productWasOpened.get()
          && AppConfigHelper.hasSpinnerLoader()
          && AppConfigHelper.getProductAnimationStyle() == AnimationStyle.ANIMATION_2
          && AppConfigHelper.isEnableFastLoading2())
      {
         // The current page must already hold products: page 0 needs a non-empty loadedProducts,
         // page 1 a non-empty recentlyPurchasedProducts. For example, position 1 with an empty
         // purchased list skips j0.
         boolean isWishlistDataPreset = this.selectedPagerPosition == 0
             && this.getWishlistFragment() != null
             && this.getWishlistFragment().loadedProducts != null
             && !this.getWishlistFragment().loadedProducts.isEmpty();

         boolean isPurchasedDataPreset = this.selectedPagerPosition == 1
             && this.getPurchasedFragment() != null
             && this.getPurchasedFragment().recentlyPurchasedProducts != null
             && !this.getPurchasedFragment().recentlyPurchasedProducts.isEmpty();

         if (isWishlistDataPreset || isPurchasedDataPreset)
         {
            this.j0();
         }
      }
   }

   public final void
   openProductDetail(
       Product2 product2, String productId, int position, View view
   )
   {
      // With the animated style, this sets productWasOpened, passes a SharedElementMapper to p0
      // and passes an exit transition carrying a TransitionEndListener to q0, all before the
      // product is opened.
      if (AppConfigHelper.hasSpinnerLoader()
          && AppConfigHelper.getProductAnimationStyle() == AnimationStyle.ANIMATION_2
          && AppConfigHelper.isEnableFastLoading2())
      {
         productWasOpened.set(true);
         p0(new SharedElementMapper(4, this));
         Transition exitTransition = TransitionInflater.from(G()).inflateTransition(R.transition.fragment_exit_transition);
         exitTransition.addListener(new TransitionEndListener(4, this));
         q0(exitTransition);
      }

      // view must contain an ImageView with id image; that view and its transition name go into
      // the RequestParamMap built with mode 3.
      ImageView imageView = view.findViewById(R.id.image);

      MainActivity activity = (MainActivity) listener;
      // Copies the product's display fields into the builder, using productId as the image URL.
      ProductCardBuilder builder = new ProductCardBuilder();
      builder.setId(product2.getId());
      builder.setImageUrl(productId);
      builder.setBrand(product2.getBrand());
      builder.setName(product2.getName());
      builder.setFullTitle(product2.getFullTitle());
      builder.setPriceRespectVat(product2.getPriceRespectVat());
      builder.setOriginalPriceRespectVat(product2.getOriginalPriceRespectVat());
      builder.setManyPrices(product2.isManyPrices());
      builder.setAllVariants(product2.getAllVariants());
      builder.setProductLabelName(product2.getProductLabelName());
      builder.setProductLabelColor(product2.getProductLabelColorInt(G()));
      // The argument passed to isSale is 0.0 for PRODUCT_PAGE_9 and 15.0 for every other product
      // page style.
      builder.setSale(product2.isSale(AppConfigHelper.getProductPageLayout() == ProductPageStyle.PRODUCT_PAGE_9 ? 0.0 : 15.0));
      builder.setDiscountPercentage(product2.getDiscountPercentage());
      builder.prepare();
      activity.openCategoryProducts(builder.build(), new RequestParamMap(imageView.getTransitionName()
              ,
              imageView, 3));
   }

   public final RecentlyPurchasedFragment
   getPurchasedFragment()
   {
      // Returns null before V or after X, when the pager or the adapter is missing.
      if (viewPager == null || pagerAdapter == null)
      {
         return null;
      }

      // Looks the page up in F() by the tag "f" plus pagerAdapter.b(1); no fragment, or a fragment
      // of another type, gives null.
      final String tag = "f" + pagerAdapter.b(1);
      u_2 fragment = F().D(tag);
      if (fragment instanceof RecentlyPurchasedFragment)
      {
         return (RecentlyPurchasedFragment) fragment;
      }

      return null;
   }

   public final WishlistFragment
   getWishlistFragment()
   {
      if (viewPager == null || pagerAdapter == null)
      {
         return null;
      }

      // Same lookup as getPurchasedFragment, but for position 0.
      final String tag = "f" + pagerAdapter.b(0);
      u_2 fragment = F().D(tag);
      if (fragment instanceof WishlistFragment)
      {

         return (WishlistFragment) fragment;
      }

      return null;
   }

   public final void
   refreshToolbar(
   )
   {
      // For layouts without tabs the toolbar gets the wishlist count as its item count; for the
      // two tab layouts it gets null.
      toolbarPresenter.setItemsCount(
          AppConfigHelper.getWishlistPageLayout() != WishlistPageType.WISHLISTPAGE_7_DEV
              && AppConfigHelper.getWishlistPageLayout() != WishlistPageType.WISHLISTPAGE_8
              ? Integer.valueOf(badgeCounter.getWishlistCount()) : null);
      toolbarPresenter.setCounts(badgeCounter.getWishlistCount(), badgeCounter.getCartCount());

      int wishlistCount = badgeCounter.getWishlistCount();
      int cartCount = badgeCounter.getCartCount();
      MainActivity activity = (MainActivity) listener;
      // Bottom bar badges are updated only when the host has a bottom bar adapter.
      if (activity.bottomNavAdapter != null)
      {
         activity.bottomNavAdapter.setBadgeCount(BottomBarMenuType.WISHLIST, wishlistCount);
         activity.bottomNavAdapter.setBadgeCount(BottomBarMenuType.CART, cartCount);
      }
   }

   /**
    * Home opens the host's drawer through its menuController.
    */
   @Override
   public final void
   onHomeClick(
   )
   {
      ((MainActivity) listener).menuController.openDrawer();
   }
}
