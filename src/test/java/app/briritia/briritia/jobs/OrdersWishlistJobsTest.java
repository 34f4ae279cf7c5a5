/*
 * Runs the order history, the wishlist, the recently purchased list and the profile toolbar's copy
 * gestures through the launched app. The tests check screens, the server's request log, the stored
 * cart, started intents and the clipboard. The server keeps its state across the class, so each
 * test signs in on its own and none depends on test order. The helpers start a shop by committing
 * its id to shared preferences before launch, then find views by their text, walk up to a row to
 * tap a control in it, and read the last logged request for an endpoint. await and pause poll with
 * settle so that Firebase's background tasks can come back.
 */
package app.briritia.briritia.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.briritia.briritia.AppDriver;
import app.briritia.briritia.AppTestRunner;
import app.briritia.briritia.app.model.CartItem;
import app.checkout.BadgeCounter;
import app.ui.AccountFragment;
import app.ui.OrderDetailsFragment2;
import app.ui.OrdersHistoryFragment;

import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * J27 orders, J28 wishlist and recently purchased, J33 the hidden diagnostics; from the launcher
 * (or a product link) against the stand-in server. The server keeps its state for the whole class:
 * no test here pays or changes an order.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrdersWishlistJobsTest {

  // ------------------------------------------------------------------ J27 orders

  @Test
  public void orderHistoryGroupsTheOrdersByDateAndPayNowOpensThePaymentPage() throws Exception {
    // Signs in through the drawer, then opens orders from the profile.
    AppDriver app = signIn("anna@example.com", "summer2025").tap("orders");
    assertScreen(app, OrdersHistoryFragment.class);
    // The text dump labels each text with its view id in brackets. Each date heading must come
    // before the orders under it, and the lines must appear in the order given.
    assertInOrder(app.texts(), "[date_title] 30 May, 2025", "[order_number_title] Order number: NW-10002",
        "[total_price] € 143.91", "[date_title] 14 January, 2025", "[order_number_title] Order number: NW-10001");

    app.tapText("Order number: NW-10002");
    assertScreen(app, OrderDetailsFragment2.class);
    assertInOrder(app.texts(), "[date] Date: 30 May, 2025", "[payment_status] Payment status: Awaiting payment",
        "[shipping_status] Shipping status: Not shipped yet", "[delivery_address_title] Delivery address",
        "[delivery_address_address_line_1] Witte de Withstraat 50", "[billing_address_title] Billing address",
        "[billing_address_address_line_1] Prinsengracht 263", "[product_name] Linen Wrap Dress", "[variant_title] S",
        "[product_name] Aviator Sunglasses", "[discount_value] € 15.99", "[vat_title] 21% VAT", "[total_value] € 143.91");

    app.tap("paynow");
    // Pay now leaves the app with a view intent to the server's pay/ path. That page is then
    // fetched to confirm it names the order.
    Intent browser = shadowOf(app.activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, browser.getAction());
    assertTrue(browser.getDataString(), browser.getDataString().startsWith(AppDriver.server().getBaseUrl() + "pay/"));
    assertTrue(get(browser.getDataString()).contains("Order NW-10002"));
  }

  @Test
  public void aPaidOrderToOneAddressShowsItOnceAndNoPayNow() throws Exception {
    AppDriver app = signIn("anna@example.com", "summer2025").tap("orders").tapText("Order number: NW-10001");
    // A paid order to one address shows a single combined address heading, no separate billing
    // block and no pay button.
    assertTrue(app.shows("[payment_status] Payment status: Paid"));
    assertTrue(app.shows("[delivery_address_title] Delivery and billing address"));
    assertFalse(app.shows("[billing_address_title]"));
    assertFalse(app.shows("[paynow]"));

    // recreate rebuilds the activity as a screen turn would. The new instance must be assigned
    // back so the driver reads it, and the details must still be there.
    app.activity = app.controller.recreate().get(); // the screen turned
    app.settle();
    assertTrue(app.shows("[payment_status] Payment status: Paid"));
  }

  @Test
  public void ordersThatCannotBeLoadedShowTheErrorAndLoadOnRetry() throws Exception {
    AppDriver app = signIn("ben@example.com", "winter2025");
    // The base URL is pointed at an unreachable local address only while the first tap runs. The
    // finally block restores it even if the tap throws, so the retry and later tests reach the
    // server again.
    String server = System.getProperty("shop.baseUrl");
    System.setProperty("shop.baseUrl", "http://127.0.0.1:9/");
    try {
      app.tap("orders");
    } finally {
      System.setProperty("shop.baseUrl", server);
    }
    assertTrue(app.shows("[error_message] Loading orders failed"));
    app.tapText("Retry");
    assertTrue(app.shows("[order_number_title] Order number: NW-10003"));
    assertFalse(app.shows("Loading orders failed"));
  }

  // ------------------------------------------------------------------ J28 wishlist, recently purchased

  @Test
  public void theWishlistShowsTheSavedProductsAddsAChosenVariantToTheCartAndRemoves() throws Exception {
    AppDriver app = signInNl();
    // The product link opens the product in the running activity. The heart saves it and the top
    // bar opens the wishlist.
    app.controller.newIntent(AppDriver.linkIntent("app.briritia.briritia://open?product_id=1001"));
    app.settle().tap("like_icon").tap("topbar_wishlist");
    assertTrue(app.shows("[product_name] Linen Wrap Dress"));
    // The wishlist loads its products by id in one POST.
    assertTrue(request("POST products/productbyids").contains("[1001]"));

    // The add button asks the server for the product's variants, and a size is then picked in the
    // chooser.
    tapIn(app, "Linen Wrap Dress", "add_to_cart_container");
    assertTrue(request("GET product/variants").endsWith("id=1001"));
    tapLine(app, "L In stock");
    // A fresh counter reads the stored cart, which must hold one line with the picked variant id.
    ArrayList<CartItem> cart = new BadgeCounter(app.activity).getCartItems();
    assertEquals(1, cart.size());
    assertEquals(1001, cart.get(0).getId());
    assertEquals("100103", cart.get(0).getSelectedVariantId());

    // Delete removes both the row and the stored wishlist entry.
    tapIn(app, "Linen Wrap Dress", "delete_icon");
    assertFalse(app.shows("[product_name] Linen Wrap Dress"));
    assertEquals(0, new BadgeCounter(app.activity).getWishlistCount());
  }

  @Test
  public void recentlyPurchasedListsTheOrderedProductsAndForgetsARemovedOne() throws Exception {
    AppDriver app = signInNl().tap("topbar_wishlist").tapText("Recently purchased");
    assertTrue(app.shows("[product_name] Striped Breton Top"));
    assertTrue(app.shows("[product_name] Round Sunglasses"));

    // Order lines carry no stock: the variants are asked for, then a size picked or the only one taken.
    tapIn(app, "Striped Breton Top", "add_to_cart_container");
    assertTrue(request("GET product/variants").endsWith("id=1006"));
    tapLine(app, "L In stock");
    tapIn(app, "Wool Scarf", "add_to_cart_container");
    assertTrue(request("GET product/variants").endsWith("id=1023"));
    // The scarf was added without a choice, so its only variant was taken. The cart holds the
    // later addition at index 0 and the top at index 1.
    ArrayList<CartItem> cart = new BadgeCounter(app.activity).getCartItems();
    assertEquals(2, cart.size());
    assertEquals("102301", cart.get(0).getSelectedVariantId());
    assertEquals("100603", cart.get(1).getSelectedVariantId());

    tapIn(app, "Round Sunglasses", "delete_icon");
    assertFalse(app.shows("Round Sunglasses"));
    // Removed products are kept as a stored id list, compared with spaces stripped. That list is
    // what keeps the product hidden when the tab is opened again.
    assertEquals("[1022]", prefs().getString("deleted_recently_purchased_products", null).replace(" ", ""));
    app.back().tap("topbar_wishlist").tapText("Recently purchased");
    assertTrue(app.shows("[product_name] Striped Breton Top"));
    assertFalse(app.shows("Round Sunglasses"));
  }

  @Test
  public void sharingTheWishlistSendsTheLinkTheServerMade() throws Exception {
    AppDriver app = start("preview_1", AppDriver.linkIntent("app.briritia.briritia://open?product_id=1001"));
    // Scrolls to the price text so the heart is on screen before it is tapped.
    app.scrollTo(CheckoutJobsTest.text(app, "price")).tap("like_icon");
    app.controller.newIntent(AppDriver.linkIntent("app.briritia.briritia://open?product_id=1017"));
    app.settle().scrollTo(CheckoutJobsTest.text(app, "price")).tap("like_icon").tapText("Wishlist").tap("share_wishlist");

    Intent chooser = shadowOf(app.activity).getNextStartedActivity();
    // The share goes through a chooser, and the wrapped send intent carries the text.
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    String text = send.getStringExtra(Intent.EXTRA_TEXT);
    String shared = request("POST wishlist/shareurl");
    // The server got both saved product ids, and the shared text holds a link on the server's
    // wishlist/ path.
    assertTrue(shared, shared.contains("\"id\":1001") && shared.contains("\"id\":1017"));
    assertTrue(text, text.contains(AppDriver.server().getBaseUrl() + "wishlist/"));
  }

  // ------------------------------------------------------------------ J33 diagnostics

  @Test
  public void aDoubleTapOnTheProfileToolbarCopiesTheInstallationIdAndALongPressTheMessagingToken() throws Exception {
    AppDriver app = signIn("anna@example.com", "summer2025");
    app.gesture("toolbar", false);
    // The installation id is awaited directly so it can be compared with what the gesture copied.
    String id = await(FirebaseInstallations.getInstance().getId(), app);
    // The copy completes on Firebase's threads, so pause gives it time before the clipboard is
    // read.
    pause(app);
    assertEquals(id, clipboard(app));
    assertEquals("Installation ID copied", ShadowToast.getTextOfLatestToast());

    // A long press copies the messaging token that Play services registered for this installation.
    String token = await(FirebaseMessaging.getInstance().getToken(), app);
    app.gesture("toolbar", true);
    pause(app);
    assertEquals(token, clipboard(app));
    assertEquals("Messaging token copied", ShadowToast.getTextOfLatestToast());
  }

  // ------------------------------------------------------------------ helpers

  private static SharedPreferences prefs() {
    return RuntimeEnvironment.getApplication().getSharedPreferences("shared_prefs", Context.MODE_PRIVATE);
  }

  private static AppDriver start(String shop, Intent intent) throws Exception {
    // Committed before the launch, so the app starts in the chosen shop.
    prefs().edit().putString("demo_shop_id", shop).commit();
    return new AppDriver().launch(intent);
  }

  /** Signs in at YOUR_SHOP_ID through the drawer's "My account"; the profile shows. */
  private static AppDriver signIn(String email, String password) throws Exception {
    // My account is reached through the Shop tab's drawer, which is scrolled first because the
    // entry sits low in the list.
    AppDriver app = start("YOUR_SHOP_ID", AppDriver.launcherIntent()).tapText("Shop").scrollTo("My account");
    app.tapText("My account").type("email", email).type("password", password).tap("login");
    assertScreen(app, AccountFragment.class);
    return app;
  }

  /** Signs in at preview_2 (shop_nl, whose app asks to sign in first; wishlist with tabs). */
  private static AppDriver signInNl() throws Exception {
    // This shop first shows a notice that Ignore dismisses, then the sign-in form.
    AppDriver app = start("preview_2", AppDriver.launcherIntent()).tapText("Ignore");
    return app.type("email", "sanne@example.nl").type("password", "zomer2025").tap("login");
  }

  private static void assertScreen(AppDriver app, Class<? extends Fragment> type) {
    assertTrue(app.screen() + " shows:\n" + app.texts(), type.isInstance(app.screen()));
  }

  private static void assertInOrder(String texts, String... lines) {
    // Each line is searched from the end of the previous match, so order matters but lines need
    // not be adjacent. For example, A then B passes on "A..B" and fails on "B..A".
    int at = 0;
    for (String line : lines) {
      int found = texts.indexOf(line, at);
      assertTrue("No " + line + " after position " + at + " in:\n" + texts, found >= 0);
      at = found + line.length();
    }
  }

  /** Taps the view with the id in the list row that shows the text. */
  private static void tapIn(AppDriver app, String text, String idName) {
    View row = app.viewWithText(text);
    View target = null;
    // Walks up from the text's view and searches each ancestor for the id, so the nearest control
    // sharing a row with the text wins. The loop stops at the root.
    while (target == null && row.getParent() instanceof View) {
      row = (View) row.getParent();
      target = row.findViewById(app.id(idName));
    }
    assertNotNull(idName + " near " + text, target);
    target.performClick();
    app.settle();
  }

  /** Taps the shown text that reads as the line (its line breaks read as spaces), e.g. a choice in a list. */
  private static void tapLine(AppDriver app, String line) {
    // Searches every window, so dialogs and popups such as the size chooser are covered, not just
    // the activity.
    for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
      View found = findLine(root, line);
      if (found != null) {
        found.performClick();
        app.settle();
        return;
      }
    }
    throw new AssertionError("No shown line " + line + "; the screen shows:\n" + app.texts());
  }

  private static View findLine(View view, String line) {
    if (!view.isShown()) {
      return null;
    }
    // Line breaks are read as spaces and the ends trimmed, so a label shown as "L" over "In stock"
    // matches "L In stock".
    if (view instanceof TextView && line.equals(((TextView) view).getText().toString().replace('\n', ' ').trim())) {
      View clickable = view;
      // The click goes to the nearest clickable ancestor, since the handler may sit on a parent of
      // the text.
      while (!clickable.isClickable() && clickable.getParent() instanceof View) {
        clickable = (View) clickable.getParent();
      }
      return clickable;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = findLine(((ViewGroup) view).getChildAt(i), line);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** The last request to the endpoint ("METHOD path"), as the server logged it. */
  private static String request(String endpoint) throws Exception {
    String last = null;
    for (String request : AppDriver.server().requests()) {
      // Overwrites on every match, so the last matching request in log order wins. The assertion
      // below fails if none matched.
      if (request.startsWith(endpoint)) {
        last = request;
      }
    }
    assertNotNull("No request " + endpoint, last);
    return last;
  }

  private static String get(String url) throws Exception {
    try (InputStream in = new URL(url).openStream()) {
      // Reads the whole page and decodes it as UTF-8.
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }

  /** Lets Firebase's background work finish (up to 5 s), then answers the task's result. */
  private static String await(Task<String> task, AppDriver app) throws Exception {
    // Polls up to 50 times at 100 ms, settling each round so callbacks posted to the main thread
    // run. getResult throws if the task is still incomplete or failed.
    for (int i = 0; i < 50 && !task.isComplete(); i++) {
      Thread.sleep(100);
      app.settle();
    }
    return task.getResult();
  }

  /** Lets the work the app started on Firebase's threads come back (a second). */
  private static void pause(AppDriver app) throws Exception {
    // Ten rounds of 100 ms, each followed by a settle.
    for (int i = 0; i < 10; i++) {
      Thread.sleep(100);
      app.settle();
    }
  }

  private static String clipboard(AppDriver app) {
    ClipboardManager clipboard = (ClipboardManager) app.activity.getSystemService(Context.CLIPBOARD_SERVICE);
    // Returns null when nothing was copied, otherwise the text of the clip's first item.
    return clipboard.getPrimaryClip() == null ? null : clipboard.getPrimaryClip().getItemAt(0).getText().toString();
  }
}
