/*
 * Drives the app from its launcher through the navigation shell and checks what the drawer, bottom
 * bar and top bar show, and which screen each entry opens. Each test calls open first. open
 * commits the shop id and the update_warning_ignored and app_access_granted flags to shared
 * preferences, then launches the app. The helpers read the activity's bottomNavAdapter and
 * menuController: tabs and badge read the bottom bar menu, drawer and collect flatten the drawer
 * list in front into its visible texts, and pick and drawerButton act on that same list. requested
 * searches the server's request log.
 */
package app.briritia.briritia.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.briritia.briritia.AppDriver;
import app.briritia.briritia.AppTestRunner;
import app.briritia.briritia.R;
import app.briritia.briritia.app.model.gson.startup.BottomBarMenuType;
import app.checkout.BadgeCounter;
import app.ui.CategoriesFragment;
import app.ui.HomeFragment;
import app.ui.PageFragment;
import app.ui.ProductListFragment;
import app.ui.SearchFragment;
import app.ui.ShoppingCartFragment;
import app.ui.SignInUpTabsFragment;
import app.ui.WishlistTabsFragment;

import catalog.Product2;

import com.google.android.material.badge.BadgeDrawable;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * J6 the app shell: the drawer and the bottom bar built from the startup menus, in every menu and
 * tab bar style the stand-in shops use, each item opening its screen, the cart and wishlist
 * badges; J8 categories, brands and lookbooks. From the launcher, against the stand-in shop.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp-xhdpi") // a tall screen: the whole drawer shows at once
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NavigationJobsTest {

  /**
   * The driver of the app launched by open. Every helper below reads it, so open must run before
   * any of them in a test.
   */
  private AppDriver app;

  private AppDriver open(String shop) throws Exception {
    // commit writes synchronously, so the shop id and both flags are stored before the launch on
    // the next line.
    RuntimeEnvironment.getApplication().getSharedPreferences("shared_prefs", Context.MODE_PRIVATE).edit()
        .putString("demo_shop_id", shop).putBoolean("update_warning_ignored", true)
        .putBoolean("app_access_granted", true).commit();
    app = new AppDriver().launch(AppDriver.launcherIntent());
    return app;
  }

  /** Shops whose opening page asks to log in first. */
  private AppDriver openLoggedIn(String shop, String email, String password) throws Exception {
    open(shop);
    // Fails at once if the shop does not open on the sign-in screen, because the typing below
    // targets its email and password fields.
    assertTrue(app.screen() instanceof SignInUpTabsFragment);
    return app.type("email", email).type("password", password).tap("login");
  }

  /** The labels of the bottom bar. */
  private List<String> tabs() {
    List<String> labels = new ArrayList<>();
    // Reads the titles straight from the bottom navigation menu, in menu order, so the result is
    // what the bar holds rather than what the startup data lists.
    for (int i = 0; i < app.activity.bottomNavAdapter.navigationView.getMenu().size(); i++) {
      labels.add(String.valueOf(app.activity.bottomNavAdapter.navigationView.getMenu().getItem(i).getTitle()));
    }
    return labels;
  }

  private AppDriver tab(BottomBarMenuType type) {
    // Clicks the item view found by the type's id, then settles, so the screen change it starts
    // has finished before the caller asserts.
    app.activity.bottomNavAdapter.navigationView.findViewById(type.id()).performClick();
    return app.settle();
  }

  private int badge(BottomBarMenuType type) {
    BadgeDrawable badge = app.activity.bottomNavAdapter.navigationView.getBadge(type.id());
    // A missing badge and a hidden badge both read as 0, so an empty cart and an item that never
    // got a badge compare the same.
    return badge == null || !badge.isVisible() ? 0 : badge.getNumber();
  }

  /** The drawer's list in front, each entry as shown (sub entries indented). */
  private List<String> drawer() {
    // The helper only means something with the drawer open. The message names that precondition
    // when a test forgets to open it.
    assertTrue("the drawer is open", app.activity.menuController.isDrawerOpen());
    List<String> entries = new ArrayList<>();
    // getRecycler(true) is the list in front, the same list that pick and drawerButton use.
    collect(app.activity.menuController.getRecycler(true), entries);
    return entries;
  }

  /**
   * Depth-first walk that collects the texts of shown, non-empty TextViews in child order, so
   * entries follow the order of the rows. A hidden view is skipped together with its whole
   * subtree, and empty texts are dropped. Texts are taken as shown, so the leading spaces that
   * indent sub entries are kept.
   */
  private static void collect(View view, List<String> out) {
    if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
      out.add(((TextView) view).getText().toString());
    } else if (view.isShown() && view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collect(((ViewGroup) view).getChildAt(i), out);
      }
    }
  }

  private AppDriver pick(String entry) {
    // The tap is limited to the list in front, so an equal text elsewhere on screen, such as a tab
    // label, is not hit.
    return app.tapText(app.activity.menuController.getRecycler(true), entry);
  }

  /** The back or close button at the head of the drawer's list in front, or null. */
  private View drawerButton(int id) {
    View button = app.activity.menuController.getRecycler(true).findViewById(id);
    // Only the list in front is searched. A button that is found but hidden counts as absent,
    // which lets tests assert that a button is not offered.
    return button != null && button.isShown() ? button : null;
  }

  private void assertScreen(Class<?> screen, String shows) {
    // isInstance also accepts subclasses of the expected screen. The message names the screen that
    // was found instead.
    assertTrue(app.screen() + " is no " + screen.getSimpleName(), screen.isInstance(app.screen()));
    // A null text skips the content check, so only the screen type is asserted.
    assertTrue("shows " + shows + ":\n" + app.texts(), shows == null || app.shows(shows));
  }

  private boolean requested(String request) throws Exception {
    // Matches by prefix, so "GET pages?id=1" would also match a logged "GET pages?id=10".
    return AppDriver.server().requests().stream().anyMatch(r -> r.startsWith(request));
  }

  // ------------------------------------------------------------------------------- J6 the shell

  @Test
  public void theShellOpensTheScreensOfTheStartupMenusAndCountsTheCartAndWishlist() throws Exception {
    // Two products go into the cart through a counter on the application before the app launches.
    // The cart badge and top bar count of 2 below must come from that state, not from taps.
    BadgeCounter local = new BadgeCounter(RuntimeEnvironment.getApplication());
    local.addProduct(1, new Gson().fromJson("{id:1004,name:'Organic Cotton Tee'}", Product2.class));
    local.addProduct(2, new Gson().fromJson("{id:1002,name:'Floral Maxi Dress'}", Product2.class));
    open("YOUR_SHOP_ID");
    // The sixth tab bar item (Account) finds no place: a bottom bar holds five.
    assertEquals(Arrays.asList("Home", "Shop", "Search", "Wishlist", "Cart"), tabs());
    assertEquals(2, badge(BottomBarMenuType.CART));
    // The top bar counter must agree with the bottom bar's cart badge.
    assertEquals("2", ((TextView) app.view("topbar_cart_count")).getText().toString());
    assertEquals(0, badge(BottomBarMenuType.WISHLIST));

    app.tap("topbar_menu");
    // Sub entries are indented by four spaces under their parent. "    Shoes" appears under both
    // Women and Men, so the list is compared whole and in order.
    assertEquals(Arrays.asList("Women", "    Dresses", "    Tops & blouses", "    Shoes", "Men", "    Shirts",
        "    Trousers", "    Shoes", "Accessories", "Sale", "Brands", "    Northwind", "    Kestrel", "Lookbooks",
        "    Summer in the city", "Bestseller: Organic Cotton Tee", "Search", "Wishlist", "Shopping cart",
        "My account", "Home", "About us", "Shipping & returns", "Our website"), drawer());
    pick("Dresses");
    assertScreen(ProductListFragment.class, "Floral Maxi Dress");
    // Picking an entry must also close the drawer.
    assertFalse(app.activity.menuController.isDrawerOpen());

    // The MENU tab reopens the drawer, which is then used to reach the cart.
    tab(BottomBarMenuType.MENU);
    pick("Shopping cart");
    assertScreen(ShoppingCartFragment.class, "Organic Cotton Tee");
    tab(BottomBarMenuType.WISHLIST);
    assertScreen(WishlistTabsFragment.class, null);
    tab(BottomBarMenuType.SEARCH);
    assertScreen(SearchFragment.class, null);
    tab(BottomBarMenuType.HOME);
    assertScreen(HomeFragment.class, "Flash sale");

    // A heart on a featured product puts it on the wishlist, and both badges count it.
    app.tap("like_icon");
    // One heart adds one product, so the stored count, the bar badge and the top bar counter all
    // read 1.
    assertEquals(1, local.getWishlistCount());
    assertEquals(1, badge(BottomBarMenuType.WISHLIST));
    assertEquals("1", ((TextView) app.view("topbar_wishlist_count")).getText().toString());
  }

  @Test
  public void eachKindOfDrawerEntryOpensItsScreen() throws Exception {
    open("YOUR_SHOP_ID");
    // Each row holds the entry to pick, the screen class it must open, and a text that screen must
    // show, or null for none.
    Object[][] entries = {
        {"Women", CategoriesFragment.class, "Women's shoes"}, // a category with sub categories
        {"Northwind", ProductListFragment.class, "Oxford Shirt"}, // a brand
        {"Summer in the city", ProductListFragment.class, "Striped Breton Top"}, // a lookbook
        {"Brands", CategoriesFragment.class, "Maple & Co."},
        {"Lookbooks", CategoriesFragment.class, "Autumn layers"},
        {"Search", SearchFragment.class, null},
        {"My account", SignInUpTabsFragment.class, "Forgot your password?"},
        {"About us", PageFragment.class, "About us"}, // a page
        {"Home", HomeFragment.class, "Highlights"}};
    for (Object[] entry : entries) {
      // The previous pick closed the drawer, so each round reopens it through the MENU tab.
      tab(BottomBarMenuType.MENU);
      pick((String) entry[0]);
      assertScreen((Class<?>) entry[1], (String) entry[2]);
      assertFalse(entry[0] + " leaves the drawer open", app.activity.menuController.isDrawerOpen());
    }
    // Opening About us fetched that page from the server by its id.
    assertTrue(requested("GET pages?id=1"));
  }

  @Test
  public void demoMenuIsTheCategoryTreeAndOpensBySwipeWhenNoBarOrButtonDoes() throws Exception {
    open("shop_nl"); // menu_10: the categories; tabbar_1, but the shop shows no tab bar; topbar_21
    // This shop shows neither a tab bar nor a menu button, so a swipe from the edge is the only
    // way to open the drawer.
    assertFalse(app.activity.findViewById(R.id.bottom_navigation_bar).isShown());
    assertNull(app.activity.findViewById(R.id.topbar_menu));
    app.swipeFromEdge();
    assertEquals(Arrays.asList("Women", "Men", "Accessories", "Sale"), drawer());
    pick("Women");
    // Picking a parent here replaces the list with the category and its indented children instead
    // of opening a screen.
    assertEquals(Arrays.asList("Women", "    Dresses", "    Tops & blouses", "    Women's shoes"), drawer());
    // Back returns the list to the top level. settle lets the change finish before the list is
    // read.
    drawerButton(R.id.back_icon).performClick();
    app.settle();
    assertEquals(Arrays.asList("Women", "Men", "Accessories", "Sale"), drawer());
    pick("Men");
    // Men opens its sub list, and Shirts, which has no children, opens its products.
    pick("Shirts");
    assertScreen(ProductListFragment.class, "Oxford Shirt");
  }

  @Test
  public void menu5ShowsSubEntriesInLineAndTabsReachLookbooksAndTheChat() throws Exception {
    open("shop_living"); // menu_5, tabbar_7 with six items of its own
    assertEquals(Arrays.asList("Home", "Rooms", "Lookbooks", "Basket", "Chat"), tabs());
    tab(BottomBarMenuType.MENU);
    assertEquals(Arrays.asList("Living room", "    Cushions & throws", "    Lighting", "Kitchen", "    Tableware",
        "    Cookware", "Garden", "Brands", "Lumen", "Lookbooks", "Cosy evenings", "Basket", "Wishlist", "Account",
        "Search", "Delivery", "Chat with us"), drawer());
    pick("Chat with us"); // a custom url "whatsapp:"
    // The chat entry leaves the app. The next started activity is checked for the chat app's
    // package and the jid extra.
    Intent chat = Shadows.shadowOf(app.activity).getNextStartedActivity();
    assertEquals("com.whatsapp", chat.getPackage());
    assertEquals("4930123456@s.whatsapp.net", chat.getStringExtra("jid"));
    tab(BottomBarMenuType.WHATSAPP);
    // The chat tab starts an intent with the same jid as the drawer entry.
    assertEquals("4930123456@s.whatsapp.net", Shadows.shadowOf(app.activity).getNextStartedActivity().getStringExtra("jid"));
    tab(BottomBarMenuType.LOOKBOOKS);
    assertScreen(CategoriesFragment.class, "Dinner outside");
  }

  @Test
  public void menu2OpensSubMenusInAPaneWithBackAndClose() throws Exception {
    openLoggedIn("preview_1", "anna@example.com", "summer2025"); // menu_2, tabbar_0
    app.tap("topbar_menu");
    // Top level only: this menu shows no indented sub entries.
    assertEquals(Arrays.asList("Women", "Men", "Accessories", "Sale", "Brands", "Lookbooks",
        "Bestseller: Organic Cotton Tee", "Search", "Wishlist", "Shopping cart", "My account", "Home", "About us",
        "Shipping & returns", "Our website"), drawer());
    pick("Women");
    // Sub entries replace the list in a pane of their own, without the parent as a heading.
    assertEquals(Arrays.asList("Dresses", "Tops & blouses", "Shoes"), drawer());
    assertTrue(drawerButton(R.id.back_icon) != null && drawerButton(R.id.close_icon) != null);
    drawerButton(R.id.close_icon).performClick();
    app.settle();
    assertFalse(app.activity.menuController.isDrawerOpen());
  }

  @Test
  public void menu3ShowsTheFirstTwoEntriesAsTabs() throws Exception {
    openLoggedIn("preview_2", "sanne@example.nl", "zomer2025"); // menu_3, tabbar_2 (no tab bar in the shop)
    app.swipeFromEdge();
    // Entries carry two leading spaces here. The first two top entries are missing from the list
    // and appear in the tab layout checked below instead.
    assertEquals(Arrays.asList("  Accessoires", "  Sale", "  Merken", "  Lookbooks", "  Klantenservice", "  Home",
        "  Settings"), drawer());
    assertEquals(2, app.activity.menuController.tabLayout.getTabCount());
    assertEquals("Dames", app.activity.menuController.tabLayout.getTabAt(0).getText().toString());
    assertEquals("Heren", app.activity.menuController.tabLayout.getTabAt(1).getText().toString());
    pick("Sale");
    assertScreen(ProductListFragment.class, "Wool Scarf");
  }

  @Test
  public void menu4AddsHomeAndSettingsAndListsCategoriesWithAnEntryForTheirOwnPage() throws Exception {
    openLoggedIn("preview_3", "mark@example.de", "garten2025"); // menu_4, tabbar_4 with items of its own
    app.tap("topbar_menu");
    assertEquals(Arrays.asList("Home", "Settings", "Living room", "Kitchen"), drawer().subList(0, 4));
    RecyclerView list = app.activity.menuController.getRecycler(true);
    // A 1dp gap at xhdpi, a density of 2, is 2 pixels between the bottom of one row and the top of
    // the next.
    assertEquals("a 1dp gap between entries", 2, list.getChildAt(2).getTop() - list.getChildAt(1).getBottom());
    pick("Living room");
    // The same pick that opened the sub list lists the parent first, with its children indented
    // under it.
    assertEquals(Arrays.asList("Living room", "    Cushions & throws", "    Lighting"), drawer());
    pick("Lighting");
    assertScreen(ProductListFragment.class, "Arc Floor Lamp");
  }

  @Test
  public void menu6WithoutATabBar() throws Exception {
    open("preview_4"); // menu_6, tabbar_5: no tab bar
    // Without a tab bar the adapter is never built, and the bar view is not shown.
    assertNull(app.activity.bottomNavAdapter);
    assertFalse(app.activity.findViewById(R.id.bottom_navigation_bar).isShown());
    app.tap("topbar_menu");
    pick("Women");
    assertEquals(Arrays.asList("Dresses", "Tops & blouses", "Shoes"), drawer());
    assertTrue(drawerButton(R.id.back_icon) != null);
  }

  @Test
  public void menu7OpensEveryCategoryAsAProductListAndItsDefaultTabsIncludeTheMenu() throws Exception {
    open("preview_5"); // menu_7, tabbar_6 without items of its own
    // The default tabs carry labels in the shop's language, with Menu first.
    assertEquals(Arrays.asList("Menu", "Verlanglijst", "Zoeken", "Chat", "Winkelwagen"), tabs());
    tab(BottomBarMenuType.MENU);
    assertEquals(Arrays.asList("Dames", "Heren", "Accessoires", "Sale", "Merken", "Lookbooks", "Klantenservice"),
        drawer());
    pick("Dames");
    assertEquals(Arrays.asList("Dames", "    Dresses", "    Tops & blouses", "    Women's shoes"), drawer());
    // This menu offers no back button in the sub list.
    assertNull(drawerButton(R.id.back_icon));
    pick("Dames"); // the category itself, which has sub categories: still its products
    assertScreen(ProductListFragment.class, "Floral Maxi Dress");
  }

  @Test
  public void menu8GoesBackFromASubMenu() throws Exception {
    open("preview_6"); // menu_8, tabbar_8 with items of its own
    app.tap("topbar_menu");
    pick("Kitchen");
    assertEquals(Arrays.asList("Kitchen", "    Tableware", "    Cookware"), drawer());
    // Back, then settle, so the top level is in place before the list is read again.
    drawerButton(R.id.back_icon).performClick();
    app.settle();
    assertEquals("Living room", drawer().get(0));
    // The first pick opens the sub list. The second taps its "Kitchen" heading, which opens the
    // category's products.
    pick("Kitchen");
    pick("Kitchen");
    assertScreen(ProductListFragment.class, "Stoneware Dinner Plates");
  }

  @Test
  public void menu9AddsTheBrandsBeforeTheLastEntry() throws Exception {
    open("preview_7"); // menu_9, tabbar_9 with items of its own
    app.tap("topbar_menu");
    List<String> entries = drawer();
    // Brands is inserted just before the last entry, so only the final three entries are compared.
    assertEquals(Arrays.asList("Shipping & returns", "Brands", "Our website"), entries.subList(entries.size() - 3, entries.size()));
  }

  @Test
  public void menu11ListsTheBrandsUnderTheBrandsTitleAndItsDefaultTabs() throws Exception {
    open("preview_8"); // menu_11, tabbar_10 without items of its own
    assertEquals(Arrays.asList("Home", "Verlanglijst", "Zoeken"), tabs());
    app.swipeFromEdge();
    pick("Merken");
    assertEquals(Arrays.asList("Merken", "Northwind", "Maple & Co.", "Solstice", "Harbor Lane", "Kestrel", "Vela"),
        drawer());
    // The brands list opens with a close button but no back button.
    assertTrue(drawerButton(R.id.back_icon) == null && drawerButton(R.id.close_icon) != null);
    pick("Merken"); // the title of the list: no screen of its own
    assertScreen(HomeFragment.class, null);
    pick("Kestrel");
    assertScreen(ProductListFragment.class, "Suede Loafers");
  }

  @Test
  public void menu12StartsWithACloseButton() throws Exception {
    open("preview_9"); // menu_12
    app.tap("topbar_menu");
    // This menu opens with a close button at its head and no back button.
    assertTrue(drawerButton(R.id.close_icon) != null && drawerButton(R.id.back_icon) == null);
    pick("Garden");
    pick("Plants & pots");
    assertScreen(ProductListFragment.class, "Olive Tree");
  }

  @Test
  public void menu13ShowsTheCategoryImages() throws Exception {
    open("preview_10"); // menu_13
    app.tap("topbar_menu");
    pick("Women");
    assertEquals(Arrays.asList("Women", "    Dresses", "    Tops & blouses", "    Women's shoes"), drawer());
    // drawerButton finds the image container in the list in front; non-null means it is shown.
    assertTrue(drawerButton(R.id.image_container) != null);
  }

  // ------------------------------------------------------------ J8 categories, brands, lookbooks

  @Test
  public void categoriesBrandsAndLookbooksLeadToTheirProducts() throws Exception {
    open("YOUR_SHOP_ID");
    app.tap("topbar_menu");
    pick("Women");
    // A category with children opens a category screen that lists them.
    assertScreen(CategoriesFragment.class, "Tops & blouses");
    assertTrue(app.view("content_bottom_sheet").isShown()); // the category's own text
    app.tapText("Women's shoes");
    assertScreen(ProductListFragment.class, "Canvas Sneakers");
    // The product list for the tapped category was requested from the server by category id.
    assertTrue(requested("GET products?categoryid=13"));

    tab(BottomBarMenuType.MENU);
    pick("Brands");
    assertScreen(CategoriesFragment.class, "Harbor Lane");
    assertFalse(app.shows("Vela")); // a hidden brand
    app.tapText("Kestrel");
    assertScreen(ProductListFragment.class, "Suede Loafers");
    // The brand's products were requested by brand id.
    assertTrue(requested("GET products?brandid=5"));

    tab(BottomBarMenuType.MENU);
    pick("Lookbooks");
    // The lookbooks are fetched as a list first, and a single lookbook is fetched by id once it is
    // tapped.
    assertTrue(requested("GET lookbooks"));
    assertScreen(CategoriesFragment.class, "Summer in the city");
    app.tapText("Autumn layers");
    assertScreen(ProductListFragment.class, "Flannel Check Shirt");
    assertTrue(requested("GET lookbook?id=2"));
  }

  @Test
  public void aCategoryWithoutTextShowsNoTextSheet() throws Exception {
    open("YOUR_SHOP_ID");
    app.tap("topbar_menu");
    pick("Men");
    assertScreen(CategoriesFragment.class, "Shirts");
    // The sheet is looked up from the list's root view, because it sits outside the categories
    // list. It exists but is not shown.
    assertFalse(app.view("categories_recyclerview").getRootView().findViewById(R.id.content_bottom_sheet).isShown());
  }

  @Test
  public void singleColumnPagesListTheCategoryItselfWhichOpensItsProducts() throws Exception {
    open("preview_4"); // categorypage_6
    app.tap("topbar_menu");
    pick("Accessories");
    assertScreen(CategoriesFragment.class, "Sunglasses");
    // The tap is limited to the categories list, so a text with the same name elsewhere on screen
    // is not hit.
    app.tapText(app.view("categories_recyclerview"), "Accessories"); // the category itself: its products
    assertScreen(ProductListFragment.class, null);
    assertTrue(requested("GET products?categoryid=30"));
  }
}
