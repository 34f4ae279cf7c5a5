/*
 * Opens single products through the app's deep link in several demo shops, each of which gives the
 * product page a different layout. The tests check prices, variants, cart, wishlist, sharing,
 * description links, barcode lookup and the notify-me button. Every test starts with open, which
 * stores the shop id, launches the link and clears an update notice or password prompt if one
 * shows. The other static helpers read results back from outside the page: the cart through
 * BadgeCounter, shared text and started pages through the activity's next started intent,
 * analytics through the last matching logged event, and the description through the WebView found
 * among the window views.
 */
package app.briritia.briritia.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.briritia.briritia.jobs.CheckoutJobsTest.text;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;

import app.briritia.briritia.AppDriver;
import app.briritia.briritia.AppTestRunner;
import app.briritia.briritia.app.model.CartItem;
import app.checkout.BadgeCounter;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import productpage.ProductImagesFragment;
import productpage.ProductPageFragment;
import productpage.ProductPageFragment2;
import productpage.ProductPageFragment3;
import productpage.ProductPageFragment4;
import productpage.ProductPageFragment5;
import productpage.ProductPageFragment6;

/**
 * J14 product page and J15 notify-me, in each product page layout that the startup data of the
 * stand-in shops chooses: YOUR_SHOP_ID product_page_1 (ProductPageFragment6), shop_nl 3
 * (ProductPageFragment2), shop_living 20 (ProductPageFragment), preview_1 9 (ProductPageFragment4),
 * preview_2 17 (ProductPageFragment3), preview_3 18 (ProductPageFragment5).
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProductPageJobsTest {

  /**
   * Product page links that the descriptions point to. followDescriptionLink checks that the
   * loaded HTML has an anchor to the given link before following it.
   */
  private static final String WATCHES = "https://www.northwind-fashion.example/classic-steel-watch.html";
  private static final String TREE = "https://www.hearth-home.example/olive-tree.html";

  @Test
  public void productPageShowsTheProductAndKeepsTheChosenVariant() throws Exception {
    // In this shop product 1020 is rendered by ProductPageFragment6, and opening the page logs a
    // view_item event with the product id.
    AppDriver app = open("YOUR_SHOP_ID", 1020);
    assertEquals(ProductPageFragment6.class, app.screen().getClass());
    assertEquals("Vela Chronograph Watch", text(app, "product_title"));
    assertEquals("€ 199.00", text(app, "price"));
    assertTrue(app.shows("Classic Steel Watch"));
    assertEquals("1020", lastEvent("view_item").getString("item_id"));
    // Tapping the main image opens the gallery fragment, whose pager holds this product's two
    // images.
    app.tap("product_image");
    assertEquals(2, ((ProductImagesFragment) app.screen()).viewPager.getAdapter().getItemCount());
    app.back();
    app.scrollTo("Classic Steel Watch").tapText("Classic Steel Watch");
    assertEquals("Vela Classic Steel Watch", text(app, "product_title"));
    app.back();

    // Choosing Steel moves the price from 199.00 to 229.00, and that variant is the one the cart
    // line carries.
    choose(app, "value", "Steel");
    assertEquals("€ 229.00", text(app, "price"));
    app.tap("add_to_cart");
    assertTrue(app.shows("Added to cart"));
    assertEquals(Arrays.asList("1020/102002/[Steel] x1"), cart(app));

    // The heart toggles: the first tap stores the id in the wishlist and the second removes it
    // again.
    app.tap("like_icon_container");
    assertEquals(Arrays.asList(1020L), new BadgeCounter(app.activity).getWishlistIds());
    app.tap("like_icon_container");
    assertEquals(Arrays.asList(), new BadgeCounter(app.activity).getWishlistIds());

    app.tap("share_icon");
    String link = shared(app);
    // The share text is a short link ending in 17 word characters. The link is passed as the
    // assertion message so a mismatch shows it.
    assertTrue(link, link.matches("https://northwind\\.page\\.link/\\w{17}"));

    app.tap("product_description_title");
    // Opening the description and following its link loads the linked product in the same app.
    followDescriptionLink(app, WATCHES);
    assertEquals("Vela Classic Steel Watch", text(app, "product_title"));
    app.scrollTo("Specifications").tap("specifications_title");
    // Both the specification's name and its value must be visible; app.texts() serves as the
    // failure message.
    assertTrue(app.texts(), app.shows("Water resistance") && app.shows("5 ATM"));
    app.back();
    // Scanning the EAN of a variant selects that variant, so the chosen value and its price both
    // show.
    scanned(app, "8712345100667");
    assertEquals("Steel", text(app, "value"));
    assertEquals("€ 229.00", text(app, "price"));
  }

  @Test
  public void pickerLayoutAsksForTheOptionWhenAddingToCart() throws Exception {
    AppDriver app = open("shop_nl", 1020);
    assertEquals(ProductPageFragment2.class, app.screen().getClass());
    // In this layout the add button opens the option picker itself, so choose gets no row to tap.
    app.tap("add_to_cart");
    choose(app, null, "Steel");
    assertEquals("€ 229.00", text(app, "price"));
    assertEquals(Arrays.asList("1020/102002/[Steel] x1"), cart(app));
    // Opening the page also records the product as recently viewed.
    assertTrue(new BadgeCounter(app.activity).isRecentlyViewed(1020));
    app.tap("like_fab");
    assertEquals(Arrays.asList(1020L), new BadgeCounter(app.activity).getWishlistIds());
    app.tap("share_fab");
    // This shop shares the product's web page address instead of a short link.
    assertEquals("https://www.northwind-fashion.example/nl/chronograph-watch.html", shared(app));

    app.tap("info_fab");
    followDescriptionLink(app, WATCHES);
    assertEquals("Vela Classic Steel Watch", text(app, "product_title"));
    scanned(app, "8712345100667");
    assertEquals("€ 229.00", text(app, "price"));
  }

  @Test
  public void quantityLayoutAddsTheChosenQuantityExclusiveOfVat() throws Exception {
    AppDriver app = open("shop_living", 2010);
    assertEquals(ProductPageFragment.class, app.screen().getClass());
    // Prices here are without VAT. Picking 25 cm changes both the price and the stock line, and
    // one tap on plus makes the added quantity 2.
    assertEquals("€ 12.56", text(app, "price"));
    choose(app, "value", "25 cm");
    assertEquals("€ 20.97", text(app, "price"));
    assertEquals("In stock (12)", text(app, "stock_title"));
    app.scrollTo("+").tap("plus_icon");
    app.tap("add_to_cart");
    assertEquals(Arrays.asList("2010/201002/[25 cm] x2"), cart(app));
    assertTrue(new BadgeCounter(app.activity).isRecentlyViewed(2010));
    app.tap("like_icon");
    assertEquals(Arrays.asList(2010L), new BadgeCounter(app.activity).getWishlistIds());
    app.tap("share_icon");
    assertTrue(shared(app).startsWith("https://hearthhome.page.link/"));

    app.tap("product_description_title");
    followDescriptionLink(app, TREE);
    assertEquals("Terracotta Studio Olive Tree", text(app, "product_title"));
    scanned(app, "4012345200140");
    assertEquals("25 cm", text(app, "value"));
  }

  /** The minus button lowers the quantity to 1 and no further, also before a value is chosen. */
  @Test
  public void quantityStaysAtLeastOne() throws Exception {
    AppDriver app = open("shop_living", 2010);
    app.scrollTo("+").tap("minus_icon");
    choose(app, "value", "25 cm");
    app.scrollTo("+").tap("minus_icon");
    assertEquals("1", text(app, "quantity_value"));
    app.tap("add_to_cart");
    assertEquals(Arrays.asList("2010/201002/[25 cm] x1"), cart(app));
  }

  @Test
  public void layoutWithVariantPricesInThePicker() throws Exception {
    AppDriver app = open("preview_1", 1020);
    assertEquals(ProductPageFragment4.class, app.screen().getClass());
    // These prices equal the 199.00 and 229.00 of the first layout divided by 1.21 (199.00 / 1.21
    // = 164.46, 229.00 / 1.21 = 189.26).
    assertEquals("€ 164.46", text(app, "price"));
    choose(app, "value", "Steel");
    assertEquals("€ 189.26", text(app, "price"));
    // The scroll target is the plus button's own text, so the page scrolls until that button is on
    // screen.
    app.scrollTo(text(app, "plus_icon")).tap("plus_icon");
    app.tap("add_to_cart");
    assertEquals(Arrays.asList("1020/102002/[Steel] x2"), cart(app));
    app.tap("like_icon");
    assertEquals(Arrays.asList(1020L), new BadgeCounter(app.activity).getWishlistIds());
    app.tap("product_description_title");
    followDescriptionLink(app, WATCHES);
    assertEquals("Vela Classic Steel Watch", text(app, "product_title"));
  }

  @Test
  public void layoutWithReadMoreDescription() throws Exception {
    AppDriver app = open("preview_2", 1020);
    assertEquals(ProductPageFragment3.class, app.screen().getClass());
    // This layout labels its prices excl. VAT and puts the description behind read more.
    assertEquals("excl. VAT", text(app, "excl_vat_title"));
    choose(app, "value", "Steel");
    assertEquals("€ 189.26", text(app, "price"));
    app.tap("add_to_cart");
    assertEquals(Arrays.asList("1020/102002/[Steel] x1"), cart(app));
    app.tap("read_more_title");
    followDescriptionLink(app, WATCHES);
    assertEquals("Vela Classic Steel Watch", text(app, "product_title"));
    scanned(app, "8712345100667");
    assertEquals("€ 189.26", text(app, "price"));
  }

  @Test
  public void catalogueLayoutOpensTheProductOnTheWebsite() throws Exception {
    AppDriver app = open("preview_3", 2010);
    assertEquals(ProductPageFragment5.class, app.screen().getClass());
    choose(app, "value", "25 cm");
    assertEquals("In stock (12)", text(app, "stock_title"));
    app.tap("like_icon_container");
    assertEquals(Arrays.asList(2010L), new BadgeCounter(app.activity).getWishlistIds());
    app.tap("add_to_cart");
    // In this layout the cart button does not fill the cart. It starts a view of the product's
    // page on the shop's website.
    assertEquals("https://www.hearth-home.example/terracotta-pot.html", shadowOf(app.activity).getNextStartedActivity().getDataString());
    app.tap("product_description_title");
    followDescriptionLink(app, TREE);
    assertEquals("Terracotta Studio Olive Tree", text(app, "product_title"));
  }

  @Test
  public void unknownProductShowsTheServersMessageWithRetry() throws Exception {
    AppDriver app = open("YOUR_SHOP_ID", 9999);
    // Product 9999 is not in the shop, so the page shows the server's error text with a retry
    // button instead of the product.
    assertEquals("The product with id 9999 was not found.", text(app, "error_message"));
    assertTrue(app.shows("Retry"));
  }

  @Test
  public void notifyMeWhenEveryVariantIsOutOfStock() throws Exception {
    AppDriver app = open("YOUR_SHOP_ID", 1008);
    // When every variant is out of stock the cart button reads Notify me. Tapping it logs
    // notify_when_in_stock with the product's id and name, shows a toast and adds nothing to the
    // cart.
    assertEquals("Notify me", text(app, "add_to_cart"));
    app.tap("add_to_cart");
    assertEquals("1008", lastEvent("notify_when_in_stock").getString("item_id"));
    assertEquals("Canvas Sneakers", lastEvent("notify_when_in_stock").getString("item_name"));
    assertEquals("You will be notified when this product is back in stock", ShadowToast.getTextOfLatestToast());
    assertEquals(Arrays.asList(), cart(app));

    // With the app's notifications off, the button opens their settings and records nothing.
    int events = FirebaseAnalytics.getInstance(app.activity).loggedEvents().size();
    // Notifications are switched off on the shadow of the app's NotificationManager. The event
    // count taken just before is used to prove that the next tap logs nothing.
    NotificationManager notifications = app.activity.getSystemService(NotificationManager.class);
    shadowOf(notifications).setNotificationsEnabled(false);
    app.tap("add_to_cart");
    // With notifications off, the tap opens this package's notification settings instead.
    Intent settings = shadowOf(app.activity).getNextStartedActivity();
    assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
    assertEquals(app.activity.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    assertEquals(events, FirebaseAnalytics.getInstance(app.activity).loggedEvents().size());

    // The same in the other layouts where the shop has back-in-stock notifications.
    shadowOf(notifications).setNotificationsEnabled(true);
    // Each open relaunches the app in another shop and replaces app. lastEvent reads the newest
    // matching event, so it sees these taps and not the earlier one.
    app = open("shop_living", 2004);
    app.tap("add_to_cart");
    assertEquals("2004", lastEvent("notify_when_in_stock").getString("item_id"));
    app = open("preview_1", 1008);
    app.tap("add_to_cart");
    assertEquals("1008", lastEvent("notify_when_in_stock").getString("item_id"));
  }

  @Test
  public void withoutBackInStockNotificationsAnOutOfStockProductCannotBeOrdered() throws Exception {
    AppDriver app = open("shop_nl", 1008);
    // This shop has no back-in-stock notifications, so the button reads Out of stock and is
    // disabled.
    assertEquals("Out of stock", text(app, "add_to_cart"));
    assertFalse(app.view("add_to_cart").isEnabled());
  }

  // Helpers

  /** Opens the product's deep link in the shop, past its update notice and app password. */
  static AppDriver open(String shop, long productId) throws Exception {
    // commit stores the shop id synchronously, before the launch that reads it.
    RuntimeEnvironment.getApplication().getSharedPreferences("shared_prefs", Context.MODE_PRIVATE)
        .edit().putString("demo_shop_id", shop).commit();
    // The deep link carries the product id as the product_id query parameter.
    AppDriver app = new AppDriver().launch(AppDriver.linkIntent("app.briritia.briritia://open?product_id=" + productId));
    // Each prompt is handled only when it shows, so shops without it go straight on; the password
    // typed is the shop id itself.
    if (app.shows("Update available")) {
      app.tapText("Ignore");
    }
    if (app.shows("Enter password")) {
      app.type("password", shop);
      app.tap("submit");
    }
    return app;
  }

  /** Opens the option's picker (a row, or one the page opened) and picks the value. */
  static void choose(AppDriver app, String row, String value) {
    // row names the view that opens the picker, which is first scrolled to by its current text. A
    // null row means the page has already opened the picker.
    if (row != null) {
      app.scrollTo(text(app, row)).tap(row);
    }
    app.tapText(value);
  }

  /** The cart's lines: product/variant/options x quantity. */
  static List<String> cart(AppDriver app) {
    List<String> lines = new ArrayList<>();
    for (CartItem item : new BadgeCounter(app.activity).getCartItems()) {
      // Example line: "1020/102002/[Steel] x1".
      lines.add(item.getId() + "/" + item.getSelectedVariantId() + "/" + item.getSelectedOptionsValues() + " x" + item.getQuantity());
    }
    return lines;
  }

  /** The text the app handed to the share sheet. */
  static String shared(AppDriver app) {
    // Sharing starts a chooser that wraps an ACTION_SEND intent, and both actions are asserted
    // before EXTRA_TEXT is returned. Reading the next started activity takes it off Robolectric's
    // queue, so call this once per share.
    Intent chooser = shadowOf(app.activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    return send.getStringExtra(Intent.EXTRA_TEXT);
  }

  /** Taps the link in the description the page shows. */
  static void followDescriptionLink(AppDriver app, String url) {
    WebView web = null;
    // Every window root is searched, and the last shown root holding a WebView is the one kept.
    for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
      if (root.isShown() && webView(root) != null) {
        web = webView(root);
      }
    }
    // The HTML last loaded with a base URL must contain an anchor to url. The client's
    // shouldOverrideUrlLoading then gets that url, as a tap on the link would, and settle lets the
    // app act on it.
    assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<a href=\"" + url + "\""));
    shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
    app.settle();
  }

  /** The barcode scanner hands the EAN it read back to the app. */
  static void scanned(AppDriver app, String ean) {
    // Delivers the result straight to the activity with request code 4 and the EAN under
    // detectedBarcode, as if the scan screen had returned it; settle lets the page update.
    app.activity.onActivityResult(4, Activity.RESULT_OK, new Intent().putExtra("detectedBarcode", ean));
    app.settle();
  }

  static android.os.Bundle lastEvent(String name) {
    List<FirebaseAnalytics.Event> events = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).loggedEvents();
    // Walks the logged events from newest to oldest and returns the params of the first one with
    // the name, so a repeated event yields its latest params. If there is none, the error lists
    // every logged event.
    for (int i = events.size() - 1; i >= 0; i--) {
      if (events.get(i).name.equals(name)) {
        return events.get(i).params;
      }
    }
    throw new AssertionError("No event " + name + " in " + events);
  }

  private static WebView webView(View view) {
    // Depth-first: a view that is itself a WebView is returned; otherwise its children are
    // searched in order and the first match wins. A non-group view or an empty group yields null.
    if (view instanceof WebView) {
      return (WebView) view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      WebView found = webView(((ViewGroup) view).getChildAt(i));
      if (found != null) {
        return found;
      }
    }
    return null;
  }
}
