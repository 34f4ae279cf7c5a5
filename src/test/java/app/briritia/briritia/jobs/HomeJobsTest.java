package app.briritia.briritia.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.briritia.briritia.AppDriver;
import app.briritia.briritia.AppTestRunner;
import app.briritia.briritia.app.model.gson.startup.BottomBarMenuType;
import app.briritia.briritia.app.model.gson.startup.FeaturedProductType;
import app.briritia.briritia.app.model.homepage.FeaturedTimerItem;
import app.briritia.briritia.app.model.homepage.HomeItem;
import app.briritia.briritia.app.model.homepage.ProductListItem;
import app.cachehelper.CacheHelper;
import app.featured.FeaturedProductGroup;
import app.ui.CategoriesFragment;
import app.ui.HomeFragment;
import app.ui.PageFragment;
import app.ui.ProductListFragment;
import app.ui.SplashFragment;
import app.ui.WishlistTabsFragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import f3.HomePosition;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import product.BaseProductFragment;

/**
 * J7 the home page: the home blocks of the startup configuration, the featured product groups of
 * GET featuredproducts (loaded again after an hour, timed groups with a running countdown and
 * left out once ended), the recently viewed products, and the blocks opening their targets. From
 * the launcher, against the stand-in shop.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp-xhdpi") // a tall screen: the whole home page shows at once
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeJobsTest {

  private AppDriver app;

  private AppDriver open(String shop) throws Exception {
    RuntimeEnvironment.getApplication().getSharedPreferences("shared_prefs", Context.MODE_PRIVATE).edit()
        .putString("demo_shop_id", shop).putBoolean("app_access_granted", true).commit();
    app = new AppDriver().launch(AppDriver.launcherIntent());
    return app;
  }

  private AppDriver home() {
    app.activity.bottomNavAdapter.navigationView.findViewById(BottomBarMenuType.HOME.id()).performClick();
    return app.settle();
  }

  private void assertScreen(Class<?> screen, String shows) {
    assertTrue(app.screen() + " is no " + screen.getSimpleName(), screen.isInstance(app.screen()));
    assertTrue("shows " + shows + ":\n" + app.texts(), shows == null || app.shows(shows));
  }

  private long featuredRequests() throws Exception {
    return AppDriver.server().requests().stream().filter(r -> r.equals("GET featuredproducts")).count();
  }

  @Test
  public void homeShowsTheBlocksTheFeaturedGroupsAndTheRecentlyViewedProducts() throws Exception {
    open("shop_living");
    assertScreen(HomeFragment.class, "Light up the evenings");
    assertTrue(app.shows("This season") && app.shows("Balcony season") && app.shows("Our favourite casserole"));
    assertFalse(app.shows("Watch: glazing our plates")); // shown only when remote config says so
    // Bestsellers below home 1 (featured_product_7), the timed Weekend deals below home 2 (8).
    assertTrue(app.shows("Featured products") && app.shows("Velvet Cushion"));
    assertTrue(app.shows("Popular products") && app.shows("Stoneware Dinner Plates"));
    String left = ((TextView) app.view("header2_subtitle")).getText().toString();
    assertTrue(left, left.matches("2:0[56]:\\d\\d:\\d\\d")); // the deals end in 54 hours
    // The countdown is of the wall clock: it ticks each second while the page shows.
    long end = System.currentTimeMillis() + 3_000;
    while (left.equals(((TextView) app.view("header2_subtitle")).getText().toString()) && System.currentTimeMillis() < end) {
      app.advance(Duration.ofMillis(500));
    }
    assertNotEquals(left, ((TextView) app.view("header2_subtitle")).getText().toString());
    assertFalse(app.shows("Recently viewed"));

    app.tapText("Velvet Cushion");
    assertScreen(BaseProductFragment.class, "Velvet Cushion");
    app.back();
    home();
    assertTrue(app.shows("Recently viewed"));

    // The row of blocks shows this one's first half: the user swipes the row along, then taps it.
    View row = app.viewWithText("Balcony season");
    while (!row.canScrollHorizontally(1)) {
      row = (View) row.getParent();
    }
    row.scrollBy(row.getWidth() / 2, 0);
    app.settle().tapText("Balcony season"); // a category with a sub category
    assertScreen(CategoriesFragment.class, "Plants & pots");
  }

  @Test
  public void featuredProductsAreLoadedAgainWhenAnHourOld() throws Exception {
    long before = featuredRequests();
    open("YOUR_SHOP_ID");
    assertEquals(before + 1, featuredRequests());
    loadedMinutesAgo(59);
    home();
    assertEquals(before + 1, featuredRequests());
    loadedMinutesAgo(61);
    home();
    assertEquals(before + 2, featuredRequests());
    assertTrue(app.shows("Flash sale"));
  }

  /** As if the featured products had last come so long ago (the app keeps the time of loading). */
  private static void loadedMinutesAgo(long minutes) {
    RuntimeEnvironment.getApplication().getSharedPreferences("shared_prefs", Context.MODE_PRIVATE).edit()
        .putLong("featured_products_loaded_time", System.currentTimeMillis() - minutes * 60_000).commit();
  }

  @Test
  public void blocksOpenTheirTargets() throws Exception {
    open("YOUR_SHOP_ID");
    Object[][] blocks = {
        {"Summer collection", ProductListFragment.class, "Linen Wrap Dress"}, // a category without subs
        {"New: Floral Maxi Dress", BaseProductFragment.class, "Floral Maxi Dress"}, // a product
        {"Free shipping from EUR 50", PageFragment.class, null}, // a page
        {"Your wishlist", WishlistTabsFragment.class, null},
        {"All brands", CategoriesFragment.class, "Maple & Co."}};
    for (Object[] block : blocks) {
      app.tapText((String) block[0]);
      assertScreen((Class<?>) block[1], (String) block[2]);
      app.back();
    }
    app.tapText("Transformeren"); // this block opens the start again, to preview another shop
    assertScreen(SplashFragment.class, null);
  }

  @Test
  public void timedGroupsAreLeftOutOnceEndedOrWithoutAnEnd() throws Exception {
    open("YOUR_SHOP_ID");
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ROOT);
    long now = System.currentTimeMillis();
    String groups = "[" + group("Ended", format.format(new Date(now - 3_600_000))) + ","
        + group("Running", format.format(new Date(now + 3_600_000))) + "," + group("Open", null) + "]";
    CacheHelper.putArrayList("STARTUP_FEATUREDPRODUCTS",
        new Gson().<ArrayList<FeaturedProductGroup>>fromJson(groups, new TypeToken<ArrayList<FeaturedProductGroup>>() { }.getType()));

    List<HomeItem> timed = HomeFragment.buildFeaturedProducts(FeaturedProductType.FEATURED_PRODUCT_8, HomePosition.BELOW_HOME2, "Deals");
    assertEquals(2, timed.size()); // the running group: its countdown, then its products
    assertEquals(format.format(new Date(now + 3_600_000)), ((FeaturedTimerItem) timed.get(0)).getDatetimeTo());
    assertEquals("Running", ((ProductListItem) timed.get(1)).getProducts().get(0).getName());
    // Style 5 has no countdown and keeps every group.
    assertEquals(3, HomeFragment.buildFeaturedProducts(FeaturedProductType.FEATURED_PRODUCT_5, HomePosition.BELOW_HOME2, "Deals").size());
    assertTrue(HomeFragment.buildFeaturedProducts(FeaturedProductType.FEATURED_PRODUCT_8, HomePosition.BELOW_HOME1, "Deals").isEmpty());
  }

  private static String group(String name, String end) {
    return "{name:'" + name + "',position:'below_home2'," + (end == null ? "" : "datetimeto:'" + end + "',")
        + "products:[{id:1,name:'" + name + "'}]}";
  }
}
