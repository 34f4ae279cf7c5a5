/*
 * Robolectric tests that start the app from a launcher or link intent and drive it through
 * AppDriver taps, then check which fragment is on top and what text it shows. Each test first
 * writes the shop id into the "shared_prefs" preferences through start, and those preferences stay
 * in place across relaunches within a test, which the rating-prompt tests rely on. Links inside
 * web views are tapped by asking the web view's client whether it overrides the load. The
 * background-work test points the base URL system property at an unreachable port for a moment,
 * then searches the Crashlytics event files under the files directory.
 */
package app.briritia.briritia.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.briritia.briritia.AppDriver;
import app.briritia.briritia.AppTestRunner;
import app.briritia.briritia.app.model.homepage.FeaturedTimerItem;
import app.ui.HomeFragment;
import app.ui.OrderDetailsFragment2;
import app.ui.PageFragment;
import app.ui.ProductListFragment;
import app.ui.ShoppingCartFragment;
import app.ui.WebViewFragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * J30 content pages and links, J31 the rate prompt, J32 deep links and push taps, J34 background
 * work; from the launcher, a link or a notification's extras, against the stand-in server.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LinksJobsTest {

  /**
   * A product address on the shop's website: tapped in a page or in the in-app browser, it should
   * open the product screen, here showing Linen Wrap Dress.
   */
  private static final String PRODUCT_LINK = "https://www.northwind-fashion.example/linen-wrap-dress.html";
  /**
   * An address outside the shop's site. In a content page it loads in that same web view; in
   * shop_nl it leaves the app as an ACTION_VIEW intent.
   */
  private static final String OTHER_LINK = "https://www.example.org/elsewhere";

  // ------------------------------------------------------------------ J30 pages and links

  @Test
  public void aContentPageShowsTheServersPageAndItsProductLinksOpenTheProduct() throws Exception {
    AppDriver app = start("YOUR_SHOP_ID", AppDriver.launcherIntent()).tapText("Shop").scrollTo("Shipping & returns");
    app.tapText("Shipping & returns");
    assertScreen(app, PageFragment.class);
    assertTrue(app.shows("[toolbar_title] Shipping & returns"));
    WebView page = (WebView) app.view("page_web_view");
    // The page was loaded as HTML data with a base URL rather than from an address, so reading the
    // last loaded data shows that the server's page body and its product link reached the web
    // view.
    String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
    assertTrue(html, html.contains("Free returns within 30 days") && html.contains("href=\"" + PRODUCT_LINK + "\""));

    // tapLink asserts that the client takes over the load, so the app itself opens the product and
    // the web view does not navigate.
    tapLink(app, page, PRODUCT_LINK);
    assertTrue(app.shows("Linen Wrap Dress"));
    assertFalse(app.screen() instanceof PageFragment);

    app.back();
    // The web view is fetched again after going back, so the assertions run against the view that
    // is now on screen.
    page = (WebView) app.view("page_web_view");
    // The client also takes over this outside link, yet the page screen stays and its web view
    // records the address as last loaded, so the app loaded the address into that view itself.
    tapLink(app, page, OTHER_LINK);
    assertScreen(app, PageFragment.class);
    assertEquals(OTHER_LINK, shadowOf(page).getLastLoadedUrl());
  }

  @Test
  public void aLinkToAnotherPageOfTheWebsiteOpensTheInAppBrowser() throws Exception {
    AppDriver app = start("YOUR_SHOP_ID", AppDriver.launcherIntent()).tapText("Shop").tapText("Women");
    String guide = "https://www.northwind-fashion.example/size-guide.html";
    WebView text = (WebView) app.view("content_web_view");
    assertTrue(shadowOf(text).getLastLoadDataWithBaseURL().data.contains("href=\"" + guide + "\""));
    tapLink(app, text, guide);
    // Before showing a website address, the app asks the server whether the URL is a product,
    // sending it URL-encoded as producturl; this one is not, so the in-app browser opens.
    assertTrue(AppDriver.server().requests().contains("GET product?producturl=" + Uri.encode(guide)));
    assertScreen(app, WebViewFragment.class);
    WebView browser = (WebView) app.view("web_view");
    assertEquals(guide, shadowOf(browser).getLastLoadedUrl());

    // Inside the in-app browser, a product link still leads to the product screen rather than
    // staying in the browser.
    tapLink(app, browser, PRODUCT_LINK);
    assertTrue(app.shows("Linen Wrap Dress"));
  }

  @Test
  public void withoutInAppWebPagesOtherLinksOpenOutsideTheApp() throws Exception {
    AppDriver app = start("shop_nl", AppDriver.launcherIntent()).tapText("Ignore");
    // newIntent delivers the deep link to the running activity, like a link followed while the app
    // is open; page_id=2 opens the page whose web view holds the outside link.
    app.controller.newIntent(AppDriver.linkIntent("app.briritia.briritia://open?page_id=2"));
    tapLink(app.settle(), (WebView) app.view("page_web_view"), OTHER_LINK);
    // The next started activity is the intent the app handed to the system: ACTION_VIEW with the
    // address as data.
    Intent opened = shadowOf(app.activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, opened.getAction());
    assertEquals(OTHER_LINK, opened.getDataString());
  }

  @Test
  public void anUnknownPageShowsTheServersMessageAndARetry() throws Exception {
    // The launch is by a deep link to page 99, which the server does not have: the page screen
    // still opens, with a toast naming the id, the error text and a Retry.
    AppDriver app = start("YOUR_SHOP_ID", AppDriver.linkIntent("app.briritia.briritia://open?page_id=99"));
    assertScreen(app, PageFragment.class);
    assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("99"));
    assertTrue(app.shows("Your request cannot be processed"));
    assertTrue(app.shows("Retry"));
  }

  // ------------------------------------------------------------------ J31 rate prompt

  @Test
  public void theRatingDialogShowsOnceFromTheVisitTheSettingsName() throws Exception {
    prefs().edit().putBoolean("app_access_granted", true).commit();
    // Advancing two seconds lets the splash's delayed follow-up work run, and that is where the
    // prompt can appear.
    AppDriver app = start("shop_living", AppDriver.launcherIntent()).advance(Duration.ofSeconds(2));
    assertFalse(app.shows("Rate us"));
    app = relaunch(app);
    assertFalse(app.shows("Rate us"));
    app = relaunch(app);
    // With this shop's settings the prompt stays hidden on the first and second launches and first
    // shows on the third.
    assertTrue(app.shows("Do you like this app? Please rate it."));
    // Declining is remembered in the persisted preferences, so the following relaunch shows no
    // prompt.
    app.tapText("No thanks");
    assertFalse(app.shows("Rate us"));
    assertFalse(relaunch(app).shows("Rate us"));
  }

  @Test
  public void theRatingDialogShowsOnceTheNewestOrderIsPaid() throws Exception {
    AppDriver app = start("YOUR_SHOP_ID", AppDriver.launcherIntent()).tapText("Shop").scrollTo("My account");
    app.tapText("My account").type("email", "anna@example.com").type("password", "summer2025").tap("login");
    // Logged in but with the newest order unpaid, a relaunch shows no prompt.
    app = relaunch(app);
    assertFalse(app.shows("Rate us"));

    // Pay the unpaid order from its page, in the browser that "Pay now" opens.
    app.tapText("Shop").scrollTo("My account").tapText("My account").tap("orders").tapText("Order number: NW-10002");
    assertScreen(app, OrderDetailsFragment2.class);
    app.tap("paynow");
    // "Pay now" starts an outside activity whose data is the payment address, with the order's
    // identifier in its query.
    Uri payment = shadowOf(app.activity).getNextStartedActivity().getData();
    // The payment is completed by posting the form that the browser page would send: the
    // identifier and action=pay go to the payment address stripped of its query, and post asserts
    // HTTP 200.
    post(payment.buildUpon().clearQuery().build().toString(), "identifier=" + payment.getQueryParameter("identifier") + "&action=pay");

    app = relaunch(app);
    assertTrue(app.shows("Do you like this app? Please rate it."));
    app.tapText("Rate us");
    Intent store = shadowOf(app.activity).getNextStartedActivity();
    // "Rate us" opens the store's details page for the app's package id.
    assertEquals("market://details?id=app.briritia.briritia", store.getDataString());
    assertFalse(relaunch(app).shows("Rate us"));
  }

  // ------------------------------------------------------------------ J32 deep links and push taps

  @Test
  public void aNotificationTapsExtrasOpenTheirScreenAfterTheSplash() throws Exception {
    // A push tap arrives as a launcher intent carrying extras; product_id 1004 opens that product
    // once the splash is done.
    Intent tap = AppDriver.launcherIntent().putExtra("product_id", "1004");
    AppDriver app = start("YOUR_SHOP_ID", tap);
    assertTrue(app.shows("Organic Cotton Tee"));
    // After handling, the activity's intent carries no extras at all.
    assertNull(app.activity.getIntent().getExtras());

    // Every key of the extras is handled: the category and the cart both open, one on the other.
    app.controller.newIntent(new Intent(Intent.ACTION_MAIN).putExtra("category_id", "11").putExtra("shopping_cart", "1"));
    Fragment top = app.settle().screen();
    Fragment under = app.back().screen();
    // Both keys are acted on, but the order in which the two screens stack is not fixed, so either
    // order passes as long as back reveals the other.
    assertTrue(top + " over " + under, top instanceof ShoppingCartFragment && under instanceof ProductListFragment
        || top instanceof ProductListFragment && under instanceof ShoppingCartFragment);
  }

  @Test
  public void aLinksParametersOpenTheFirstScreenTheyName() throws Exception {
    // With brand_id and page_id both present, only the brand opens, as its product list.
    AppDriver app = start("YOUR_SHOP_ID", AppDriver.linkIntent("app.briritia.briritia://open?brand_id=1&page_id=2"));
    assertScreen(app, ProductListFragment.class);
    assertTrue(app.shows("Oxford Shirt"));

    app.controller.newIntent(AppDriver.linkIntent("app.briritia.briritia://open?page_id=2"));
    assertScreen(app.settle(), PageFragment.class);
    assertTrue(app.shows("Shipping & returns"));
  }

  @Test
  public void aDynamicLinkOpensTheDeepLinkItCarries() throws Exception {
    AppDriver app = start("YOUR_SHOP_ID", AppDriver.launcherIntent());
    String deepLink = "https://www.northwind-fashion.example/?product_id=1001&utm_source=newsletter";
    // The dynamic link carries the deep link URL-encoded in its link parameter. The app unwraps it
    // to open product 1001 and logs dynamic_link_app_open, with the utm_source as source.
    app.controller.newIntent(AppDriver.linkIntent("https://northwind.page.link/?link=" + Uri.encode(deepLink)
        + "&utm_source=newsletter"));
    assertTrue(app.settle().shows("Linen Wrap Dress"));
    FirebaseAnalytics.Event opened = last(app, "dynamic_link_app_open");
    assertEquals("newsletter", opened.params.getString("source"));

    // A share link the app made on the dynamic-link domain, followed from a page of the app.
    app.scrollTo(CheckoutJobsTest.text(app, "price")).tap("share_icon");
    String shared = ProductPageJobsTest.shared(app);
    // The app builds share links on the same dynamic-link domain.
    assertTrue(shared, shared.startsWith("https://northwind.page.link/"));
    app.back().tapText("Shop").tapText("Women");
    // Following that shared link from a category's content web view unwraps it back to the same
    // product.
    tapLink(app, (WebView) app.view("content_web_view"), shared);
    assertTrue(app.shows("Linen Wrap Dress"));
  }

  /** J6/J7: the drawer's "Our website" and the home block "Visit our website" open the website. */
  @Test
  public void theWebsiteEntriesOfTheDrawerAndTheHomePageOpenTheWebsite() throws Exception {
    AppDriver app = start("YOUR_SHOP_ID", AppDriver.launcherIntent()).scrollTo("Visit our website");
    app.tapText("Visit our website");
    assertScreen(app, WebViewFragment.class);
    assertEquals("https://www.northwind-fashion.example/", shadowOf((WebView) app.view("web_view")).getLastLoadedUrl());

    app.back().tap("topbar_menu").scrollTo("Our website").tapText("Our website");
    assertScreen(app, WebViewFragment.class);
    assertEquals("https://www.northwind-fashion.example/", shadowOf((WebView) app.view("web_view")).getLastLoadedUrl());
  }

  // ------------------------------------------------------------------ J34 background work

  @Test
  public void failedRequestsGoToCrashReportsAndScreensToAnalytics() throws Exception {
    AppDriver app = start("YOUR_SHOP_ID", AppDriver.linkIntent("app.briritia.briritia://open?category_id=11"));
    FirebaseAnalytics.Event list = last(app, "view_item_list");
    assertEquals("11", list.params.get("item_category").toString());

    String server = System.getProperty("shop.baseUrl");
    // Port 9 on the loopback address refuses connections, so the page request fails with a
    // ConnectException; finally restores the old base URL so later requests reach the server
    // again.
    System.setProperty("shop.baseUrl", "http://127.0.0.1:9/");
    try {
      app.controller.newIntent(AppDriver.linkIntent("app.briritia.briritia://open?page_id=1"));
      app.settle();
    } finally {
      System.setProperty("shop.baseUrl", server);
    }
    assertTrue(app.shows("Your request cannot be processed"));
    // The report is written in the background, so the test polls up to 50 times, 100 ms apart
    // (about five seconds), before the final assertion.
    for (int i = 0; i < 50 && !crashReports(app).contains("java.net.ConnectException"); i++) {
      Thread.sleep(100);
    }
    assertTrue(crashReports(app).contains("java.net.ConnectException"));
  }

  // ------------------------------------------------------------------ helpers

  private static SharedPreferences prefs() {
    return RuntimeEnvironment.getApplication().getSharedPreferences("shared_prefs", Context.MODE_PRIVATE);
  }

  private static AppDriver start(String shop, Intent intent) throws Exception {
    prefs().edit().putString("demo_shop_id", shop).commit();
    return new AppDriver().launch(intent);
  }

  /** The app closed and opened again from the launcher, past the splash's follow-up work. */
  private static AppDriver relaunch(AppDriver app) throws Exception {
    // The old activity is torn down before a new one launches, so only one runs at a time;
    // preferences written earlier carry over to the new launch.
    app.controller.pause().stop().destroy();
    return new AppDriver().launch(AppDriver.launcherIntent()).advance(Duration.ofSeconds(2));
  }

  private static void assertScreen(AppDriver app, Class<? extends Fragment> type) {
    assertTrue(app.screen() + " shows:\n" + app.texts(), type.isInstance(app.screen()));
  }

  /** A tap on a link in the web view: the web view asks its client whether to follow it. */
  private static void tapLink(AppDriver app, WebView view, String url) {
    // A true result means the app handles the URL itself, so this fails for any link left to the
    // web view; settle then lets the resulting navigation finish.
    assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url));
    app.settle();
  }

  private static FirebaseAnalytics.Event last(AppDriver app, String name) {
    FirebaseAnalytics.Event found = null;
    // The loop keeps overwriting found, so the latest matching event wins; if none matches, the
    // assertion fails naming the event.
    for (FirebaseAnalytics.Event event : FirebaseAnalytics.getInstance(app.activity).loggedEvents()) {
      if (event.name.equals(name)) {
        found = event;
      }
    }
    assertNotEquals("No analytics event " + name, null, found);
    return found;
  }

  /** The reports Crashlytics has written for sending, as text. */
  private static String crashReports(AppDriver app) throws Exception {
    StringBuilder all = new StringBuilder();
    collect(app.activity.getFilesDir(), all);
    return all.toString();
  }

  private static void collect(File file, StringBuilder all) throws Exception {
    // listFiles returns null for a plain file, so files are the leaves of the recursion; a file is
    // read only if its path contains "crashlytics" and its name starts with "event".
    File[] children = file.listFiles();
    if (children != null) {
      for (File child : children) {
        collect(child, all);
      }
    } else if (file.getPath().contains("crashlytics") && file.getName().startsWith("event")) {
      all.append(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
  }

  private static void post(String url, String form) throws Exception {
    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
    connection.setRequestMethod("POST");
    connection.setDoOutput(true);
    // The body is written and the stream closed before getResponseCode, which completes the
    // request and waits for the status.
    try (OutputStream out = connection.getOutputStream()) {
      out.write(form.getBytes(StandardCharsets.UTF_8));
    }
    assertEquals(200, connection.getResponseCode());
  }
}
