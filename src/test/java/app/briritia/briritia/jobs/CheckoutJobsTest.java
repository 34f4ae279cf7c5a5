package app.briritia.briritia.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.widget.TextView;

import app.briritia.briritia.AppDriver;
import app.briritia.briritia.AppTestRunner;
import app.checkout.BadgeCounter;
import app.ui.CheckoutFragment;
import app.ui.OrderDetailsFragment;
import app.ui.OrdersHistoryFragment;
import app.ui.PaymentConfirmationFragment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Checkout (J16, J18-J20): the order overview, payment, the pending-payment check on return and
 * express checkout, from the app's start against the stand-in server. The payer's browser is this
 * test posting the payment page's form.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CheckoutJobsTest {

  /** J18: a signed-in customer's order overview from the cart: addresses, delivery (its option kept through the discount code), discount code, submit. */
  @Test
  public void orderOverviewForSignedInCustomer() throws Exception {
    AppDriver app = toOrderOverview("shop_nl", 1021, "sanne@example.nl", "zomer2025");
    assertEquals("Lange Viestraat 4", text(app, "delivery_address_address_line_1"));
    assertEquals("Oudegracht 112 bis", text(app, "billing_address_address_line_1"));
    assertEquals("€ 89.95", text(app, "total_value"));

    app.tapText("Standard delivery");
    assertTrue(last("PUT purchaseorder/deliverymethod").contains("\"deliverymethodid\":\"standard\""));
    assertEquals("€ 0.00", text(app, "delivery_value"));
    app.tapText("Evening delivery").tapText("20:00 - 22:00");
    assertTrue(last("PUT purchaseorder/deliverymethod").contains("\"options\":{\"timeslot\":\"20-22\"}"));
    int choices = count("PUT purchaseorder/deliverymethod");

    app.type("discount_code_edittext", "NOPE").scrollTo("Apply").tap("discount_code_validate");
    assertEquals("The discount code NOPE is not valid.", ShadowToast.getTextOfLatestToast());
    app.type("discount_code_edittext", "WELCOME10").tap("discount_code_validate");
    assertEquals("€ 9.00", text(app, "discount_value"));
    assertEquals("€ 88.90", text(app, "total_value"));
    app.tap("discount_code_edittext_clear_icon");
    assertTrue(last("PUT purchaseorder/").startsWith("PUT purchaseorder/removediscountcode"));
    assertEquals("€ 97.90", text(app, "total_value"));
    // The time slot stays chosen through the code: the order goes on without picking it again.
    assertTrue(app.texts(), app.shows("20:00 - 22:00"));

    // This shop has no in-app payment page: the order is submitted and its payment page opens.
    app.type("comment_edittext", "Please ring twice").tap("proceed_to_payment");
    assertEquals(choices, count("PUT purchaseorder/deliverymethod"));
    assertTrue(last("PUT purchaseorder/update").contains("Please ring twice"));
    assertTrue(last("PUT purchaseorder/").startsWith("PUT purchaseorder/submit"));
    String payment = started(app).getDataString();
    assertTrue(payment, payment.startsWith(AppDriver.server().getBaseUrl() + "pay/"));
    assertTrue(browse(payment, null).contains("Amount: <b>€ 97.90</b>"));

    // Paid in the browser, back six minutes after leaving: the order list (J20).
    app.leave();
    browse(payment, "action=pay");
    app.advance(Duration.ofMinutes(6)).comeBack();
    assertTrue(app.texts(), app.screen() instanceof OrdersHistoryFragment);
  }

  /** J18 with a delivery method paid on collection: no payment page; the order is placed at once. */
  @Test
  public void payOnCollectionSkipsPayment() throws Exception {
    AppDriver app = toOrderOverview("YOUR_SHOP_ID", 1017, "anna@example.com", "summer2025");
    app.tapText("Pick up in store").tapText("Amsterdam, Prinsengracht");
    assertTrue(last("PUT purchaseorder/deliverymethod").contains("\"options\":{\"store\":\"ams\"}"));
    assertEquals("Place order", text(app, "proceed_to_payment"));

    app.tap("proceed_to_payment");
    assertTrue(last("PUT purchaseorder/").startsWith("PUT purchaseorder/submit"));
    assertTrue(app.screen() instanceof PaymentConfirmationFragment);
    assertTrue(app.shows("Thank you for your order!"));
    assertEquals(0, new BadgeCounter(RuntimeEnvironment.getApplication()).getCartCount());
    assertEquals(null, shadowOf(app.activity).getNextStartedActivity());
  }

  /** J18 for a guest: the guest's details from the guest form make the purchase order. */
  @Test
  public void orderOverviewForGuest() throws Exception {
    AppDriver app = open("YOUR_SHOP_ID", 1017);
    app.tap("add_to_cart").tap("snackbar_action").tap("checkout").tap("order_as_guest_title");
    app.type("first_name", "Eva").type("last_name", "Bakker").type("street", "Damrak").type("house_number", "1")
        .type("postcode", "1012 LG").type("city", "Amsterdam").type("phone_number", "0612345678")
        .type("email", "eva@example.com").scrollTo("Done").tap("done_button");

    assertTrue(app.screen() instanceof OrderDetailsFragment);
    assertEquals("Eva Bakker", text(app, "delivery_address_full_name"));
    assertEquals("Damrak 1", text(app, "delivery_address_address_line_1"));
    String create = last("POST purchaseorder/create");
    assertTrue(create, create.contains("\"email\":\"eva@example.com\"") && create.contains("\"zipcode\":\"1012 LG\""));

    // Proceeding needs a delivery method first.
    app.tap("proceed_to_payment");
    assertEquals("Please select a delivery method", ShadowToast.getTextOfLatestToast());
    assertTrue(app.screen() instanceof OrderDetailsFragment);
  }

  /**
   * J19: the payment methods of the order, one chosen (with its bank), submitted, the payment
   * page in the app's web view, and the status polled until the payer has paid.
   */
  @Test
  public void paymentInAppUntilPaid() throws Exception {
    AppDriver app = toOrderOverview("YOUR_SHOP_ID", 1017, "anna@example.com", "summer2025");
    app.tapText("Standard delivery").tap("proceed_to_payment");
    assertTrue(app.screen() instanceof CheckoutFragment);
    assertEquals("To pay: € 24.90", text(app, "to_charge_title"));
    assertTrue(app.shows("Credit card") && app.shows("PayPal") && app.shows("Pay by invoice"));

    app.tapText("iDEAL").tap("pay");
    assertTrue(app.shows("Please select: Choose your bank"));
    app.tapText("Close").tapText("Choose a bank").tapText("Rabobank");
    assertTrue(last("PUT purchaseorder/paymentmethod").contains("\"issuer\":\"rabo\""));
    app.tap("pay");
    assertTrue(last("PUT purchaseorder/").startsWith("PUT purchaseorder/submit"));

    String payment = shadowOf((WebView) app.view("payment_web_view")).getLastLoadedUrl();
    assertTrue(browse(payment, null).contains("Pay with iDEAL (Rabobank)"));
    app.advance(Duration.ofSeconds(2));
    assertTrue(app.screen() instanceof CheckoutFragment);
    int polls = count("GET purchaseorder/paymentstatus");
    assertTrue(polls >= 2);

    browse(payment, "action=pay");
    app.advance(Duration.ofSeconds(2));
    assertTrue(app.screen() instanceof PaymentConfirmationFragment);
    assertTrue(app.shows("Thank you for your order!"));
    assertEquals(0, new BadgeCounter(RuntimeEnvironment.getApplication()).getCartCount());
    assertTrue(browse(payment, null).contains("has been paid"));
  }

  /**
   * J20: the payment page in the browser; on return the app asks for the status of the pending
   * payment, empties the cart when paid and shows the confirmation.
   */
  @Test
  public void pendingPaymentCheckedOnReturn() throws Exception {
    AppDriver app = toOrderOverview("preview_1", 1017, "anna@example.com", "summer2025");
    app.tapText("Standard delivery").tap("proceed_to_payment").tapText("Credit card").tap("pay");
    String payment = started(app).getDataString();
    assertEquals("true", prefs().getAll().get("should_check_payment_later").toString());

    app.leave();
    browse(payment, "action=pay");
    app.comeBack();
    assertTrue(app.screen() instanceof PaymentConfirmationFragment);
    assertTrue(app.shows("Thank you for your order!"));
    assertEquals(0, new BadgeCounter(RuntimeEnvironment.getApplication()).getCartCount());
    assertTrue(!prefs().contains("should_check_payment_later") && !prefs().contains("purchase_order_id"));
  }

  /** J20 when the payer cancelled: the return shows that the payment failed and keeps the cart. */
  @Test
  public void cancelledPaymentOnReturn() throws Exception {
    AppDriver app = toOrderOverview("preview_1", 1017, "anna@example.com", "summer2025");
    app.tapText("Standard delivery").tap("proceed_to_payment").tapText("Credit card").tap("pay");
    String payment = started(app).getDataString();

    app.leave();
    browse(payment, "action=cancel");
    app.comeBack();
    assertTrue(app.shows("The payment failed"));
    assertEquals(1, new BadgeCounter(RuntimeEnvironment.getApplication()).getCartCount());
    assertTrue(!prefs().contains("should_check_payment_later"));
  }

  /** J20 while the payment is still awaited: checked again on each return; after five minutes the order list. */
  @Test
  public void awaitedPaymentOnReturn() throws Exception {
    AppDriver app = toOrderOverview("preview_1", 1017, "anna@example.com", "summer2025");
    app.tapText("Standard delivery").tap("proceed_to_payment").tapText("Credit card").tap("pay");
    started(app);

    app.leave().comeBack();
    int checks = count("GET purchaseorder/paymentstatus");
    assertTrue(prefs().getBoolean("should_check_payment_later", false));
    // Six minutes later (the app keeps the time the user left for the payment).
    app.leave();
    prefs().edit().putLong("payment_leaving_time", System.currentTimeMillis() - Duration.ofMinutes(6).toMillis()).commit();
    app.comeBack();
    assertTrue(count("GET purchaseorder/paymentstatus") > checks);
    assertTrue(app.texts(), app.screen() instanceof OrdersHistoryFragment);
    assertTrue(!prefs().contains("should_check_payment_later"));
    assertEquals(1, new BadgeCounter(RuntimeEnvironment.getApplication()).getCartCount());
  }

  /**
   * J16 from the cart of a signed-in customer: the account is fetched, the purchase order made
   * with its addresses and the web checkout opened; on return the order is being processed.
   */
  @Test
  public void expressCheckoutFromCart() throws Exception {
    // Signed in at the cart's checkout, the customer goes back to the cart.
    AppDriver app = toOrderOverview("YOUR_SHOP_ID", 1017, "anna@example.com", "summer2025");
    app.back().tapText("Cart").tap("express_checkout");
    assertTrue(last("GET usermanagement/").startsWith("GET usermanagement/account?customerid=1001"));
    assertTrue(last("POST purchaseorder/create").contains("\"deliveryaddressid\":\"a1001-1\""));
    String checkout = started(app).getDataString();
    assertTrue(checkout, checkout.startsWith(AppDriver.server().getBaseUrl() + "checkout/"));

    app.leave();
    String paid = browse(checkout, "deliverymethodid=standard");
    assertTrue(paid.contains("Pay € 24.90"));
    app.comeBack();
    assertTrue(app.screen() instanceof PaymentConfirmationFragment);
    assertTrue(app.shows("Processing your order…"));
  }

  /** J16 for a guest from the product page: no account; the web checkout asks for the details. */
  @Test
  public void expressCheckoutOfGuestFromProductPage() throws Exception {
    AppDriver app = open("YOUR_SHOP_ID", 1017);
    int accounts = count("GET usermanagement/account");
    app.tap("express_checkout");
    assertEquals(accounts, count("GET usermanagement/account"));
    assertTrue(last("POST purchaseorder/create").equals("POST purchaseorder/create {\"products\":[{\"id\":1017,\"numberofitems\":1,\"variantid\":\"101701\"}]}"));
    String checkout = started(app).getDataString();
    assertTrue(browse(checkout, null).contains("Your details"));
    String pay = browse(checkout, "deliverymethodid=standard&firstname=Eva&lastname=Bakker&email=eva%40example.com"
        + "&street=Damrak&housenumber=1&zipcode=1012+LG&city=Amsterdam&countrycode=NL");
    assertTrue(pay.contains("Pay € 24.90"));
  }

  // ------------------------------------------------------------------ steps

  /** The app started for the shop (the preview shop id the app keeps), at the product's page. */
  static AppDriver open(String shop, long productId) throws Exception {
    RuntimeEnvironment.getApplication().getSharedPreferences("shared_prefs", Context.MODE_PRIVATE)
        .edit().putString("demo_shop_id", shop).commit();
    AppDriver app = new AppDriver().launch(AppDriver.linkIntent("app.briritia.briritia://open?product_id=" + productId));
    if (app.shows("Update available")) {
      app.tapText("Ignore");
    }
    return app;
  }

  /** The product in the cart, checkout, signed in there: the order overview. */
  private static AppDriver toOrderOverview(String shop, long productId, String email, String password) throws Exception {
    AppDriver app = open(shop, productId);
    app.tap("add_to_cart").tap("snackbar_action").tap("checkout");
    app.type("email", email).type("password", password).tap("login");
    assertTrue(app.texts(), app.screen() instanceof OrderDetailsFragment);
    return app;
  }

  static String text(AppDriver app, String id) {
    return ((TextView) app.view(id)).getText().toString();
  }

  private static SharedPreferences prefs() {
    return RuntimeEnvironment.getApplication().getSharedPreferences("shared_prefs", Context.MODE_PRIVATE);
  }

  /** What the app last asked Android to open (a browser, a custom tab). */
  private static Intent started(AppDriver app) {
    Intent intent = shadowOf(app.activity).getNextStartedActivity();
    assertNotNull("The app opened nothing; the screen shows:\n" + app.texts(), intent);
    return intent;
  }

  /** The latest request to the server that starts with the prefix. */
  static String last(String prefix) throws IOException {
    List<String> requests = AppDriver.server().requests();
    for (int i = requests.size() - 1; i >= 0; i--) {
      if (requests.get(i).startsWith(prefix)) {
        return requests.get(i);
      }
    }
    throw new AssertionError("No request " + prefix + " in " + requests);
  }

  private static int count(String prefix) throws IOException {
    return (int) AppDriver.server().requests().stream().filter(r -> r.startsWith(prefix)).count();
  }

  /**
   * The payer's browser at the page: GET it, or with a form, post the page's form (its hidden
   * identifier from the URL, and the given fields) and follow the redirect. Answers the page.
   */
  static String browse(String url, String form) throws IOException {
    int query = url.indexOf('?');
    HttpURLConnection connection = (HttpURLConnection) new URL(form == null ? url : url.substring(0, query)).openConnection();
    if (form != null) {
      connection.setDoOutput(true);
      try (OutputStream out = connection.getOutputStream()) {
        out.write((url.substring(query + 1) + "&" + form).getBytes(StandardCharsets.UTF_8));
      }
    }
    if (connection.getResponseCode() >= 400) {
      throw new AssertionError(new String(connection.getErrorStream().readAllBytes(), StandardCharsets.UTF_8));
    }
    return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
  }
}
