/*
 * Each test starts the app with start or openAccount, which seed the shop id in the app's
 * "shared_prefs" preferences, then types and taps views by resource name through AppDriver. It
 * checks three things: the fragment on screen, the values the app wrote to those preferences, and
 * the accounts and request log that AppDriver.server() exposes. The register form sits on a page
 * inside SignInUpTabsFragment, so page and the form-taking overloads of type, tap and error look
 * fields up within that page, and every typing or tap is followed by app.settle(). count is read
 * before a form is sent, so a test can show that the form's own checks stopped the request.
 */
package app.briritia.briritia.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.briritia.briritia.AppDriver;
import app.briritia.briritia.AppTestRunner;
import app.ui.AccountFragment;
import app.ui.AddGuestAddressFragment;
import app.ui.ChangePasswordFragment;
import app.ui.EditGuestAddressFragment;
import app.ui.ForgotPasswordFragment;
import app.ui.HomeFragment;
import app.ui.OrderDetailsFragment;
import app.ui.RegisterFragment;
import app.ui.SignInUpTabsFragment;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * J21-J26: sign in, sign up and guest entry, forgotten password, the profile, personal and
 * business details, the password, and account and guest addresses; from the launcher (or a
 * product link) against the stand-in server. YOUR_SHOP_ID is a Shopify shop, shop_nl and
 * shop_living are Lightspeed shops (details, password and newsletter are Lightspeed's). The
 * server keeps its accounts for the whole class, so each test uses its own customer.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp-xhdpi")
public class AccountJobsTest {

  /**
   * Passed to start and to server().account; openAccount takes any id other than shop_nl and
   * shop_living down the Shop / My account path.
   */
  private static final String SHOPIFY = "YOUR_SHOP_ID";
  /**
   * The EditText error the forms set on an empty required field, compared with what error() reads
   * back.
   */
  private static final String REQUIRED = "This field is required";

  // ------------------------------------------------------------------ J21 sign in / sign up / guest

  @Test
  public void signInStoresTheCustomerAndOpensTheProfile() throws Exception {
    // A guest delivery street is seeded first, so the last assertion can show that signing in
    // removes it from the preferences.
    prefs().edit().putString("delivery_guest_street", "Damrak").commit();
    AppDriver app = signIn(SHOPIFY, "anna@example.com", "summer2025");

    assertScreen(app, AccountFragment.class);
    assertTrue(app.shows("[user_full_name] Anna de Vries"));
    assertEquals("1001", prefs().getString("customer_id", null));
    assertEquals("anna@example.com", prefs().getString("customer_email", null));
    assertEquals("Anna de Vries", prefs().getString("customer_name", null));
    assertNull(prefs().getString("delivery_guest_street", null));
  }

  @Test
  public void signInChecksTheFormThenShowsTheServersRefusal() throws Exception {
    AppDriver app = openAccount(SHOPIFY);
    // The number of login requests before the invalid form is sent; it must not change, which
    // shows the form's checks run before any request.
    long logins = count("POST usermanagement/login");
    // "anna@example" has no domain ending, and "abc12" has 5 characters, one short of the 6 the
    // message asks for.
    app.type("email", "anna@example").type("password", "abc12").tap("login");
    assertEquals("This email address is not valid", error(app, "email"));
    assertEquals("The password must be at least 6 characters", error(app, "password"));
    assertEquals(logins, count("POST usermanagement/login"));

    // A well-formed address with the wrong password passes the form's checks and reaches the
    // server, whose refusal comes back as a toast while the tabs stay and no customer id is
    // stored.
    app.type("email", "anna@example.com").type("password", "winter2025").tap("login");
    assertEquals("The e-mail address or password is incorrect.", ShadowToast.getTextOfLatestToast());
    assertScreen(app, SignInUpTabsFragment.class);
    assertNull(prefs().getString("customer_id", null));
  }

  @Test
  public void registerChecksTheRequiredFieldsThenCreatesTheCustomer() throws Exception {
    AppDriver app = openAccount(SHOPIFY).tap("new_customer_title");
    Fragment form = page(app, RegisterFragment.class);
    long registrations = count("POST usermanagement/register");
    // Sent with every field empty: each of the four fields must carry REQUIRED, and no register
    // request may go out.
    tap(app, form, "register");
    for (String field : new String[] {"first_name", "last_name", "email", "password"}) {
      // The field name is the assertion message, so a failure says which field lacked the error.
      assertEquals(field, REQUIRED, error(app, form, field));
    }
    assertEquals(registrations, count("POST usermanagement/register"));

    register(app, "Carla", "Smit", "carla@example.com", "secret77");
    assertScreen(app, AccountFragment.class);
    assertTrue(app.shows("[user_full_name] Carla Smit"));
    JsonObject account = AppDriver.server().account(SHOPIFY, "carla@example.com");
    // The server assigns the customer id at registration; the preferences must hold that same id.
    assertEquals(account.get("customerid").getAsString(), prefs().getString("customer_id", null));
    assertEquals("Smit", customer(account, "lastname"));
  }

  @Test
  public void registerOnLightspeedAlsoNeedsTheGenderAndMobileNumberTheShopAsksFor() throws Exception {
    AppDriver app = openAccount("shop_nl").tap("new_customer_title");
    long registrations = count("POST usermanagement/register");
    // The same four fields that are enough on the Shopify shop; on shop_nl the form also asks for
    // gender and mobile number, so it stays with just those two flagged, the filled first name
    // clear, and no request sent.
    register(app, "Eva", "Visser", "eva@example.nl", "lente2025");
    Fragment form = page(app, RegisterFragment.class);
    assertEquals(REQUIRED, error(app, form, "gender_value"));
    assertEquals(REQUIRED, error(app, form, "mobile_phone_number"));
    assertNull(error(app, form, "first_name"));
    assertEquals(registrations, count("POST usermanagement/register"));
  }

  // ------------------------------------------------------------------ J22 forgot password

  @Test
  public void forgotPasswordSendsTheMailAndShowsTheServersMessage() throws Exception {
    AppDriver app = openAccount(SHOPIFY).tap("forgot_password_title");
    assertScreen(app, ForgotPasswordFragment.class);

    // For an unknown address the server's message is shown as a toast and the screen stays; a
    // known address sends the customer back to the sign in tabs.
    app.type("email", "nobody@example.com").tap("reset_password");
    assertEquals("There is no account with the e-mail address nobody@example.com.", ShadowToast.getTextOfLatestToast());
    assertScreen(app, ForgotPasswordFragment.class);

    app.type("email", "anna@example.com").tap("reset_password");
    assertEquals("We have sent an e-mail to anna@example.com with a link to choose a new password.",
        ShadowToast.getTextOfLatestToast());
    assertScreen(app, SignInUpTabsFragment.class);
  }

  // ------------------------------------------------------------------ J23 profile

  @Test
  public void profileShowsTheAccountMakesAnAddressTheDefaultAndLogsOut() throws Exception {
    AppDriver app = signIn(SHOPIFY, "anna@example.com", "summer2025");
    assertTrue(app.shows("[user_email] anna@example.com"));
    String shown = app.texts();
    // The positions in app.texts() check the order on screen: the default heading, then
    // Prinsengracht 263, then the other address.
    assertTrue(shown.indexOf("Default address") < shown.indexOf("Prinsengracht 263"));
    assertTrue(shown.indexOf("Prinsengracht 263") < shown.indexOf("Witte de Withstraat 50"));

    // After the tap the server's address list has a1001-2 first and marked default, and the screen
    // re-sorts so Witte de Withstraat 50 comes right under the heading.
    app.tap("default_checkbox");
    JsonObject first = AppDriver.server().account(SHOPIFY, "anna@example.com").getAsJsonArray("addresses")
        .get(0).getAsJsonObject();
    assertEquals("a1001-2", first.get("id").getAsString());
    assertTrue(first.get("isdefault").getAsBoolean());
    shown = app.texts();
    assertTrue(shown.indexOf("Default address") < shown.indexOf("Witte de Withstraat 50"));
    assertTrue(shown.indexOf("Witte de Withstraat 50") < shown.indexOf("Prinsengracht 263"));

    // Signing out must clear both the stored customer id and e-mail.
    app.tap("sign_out");
    assertScreen(app, SignInUpTabsFragment.class);
    assertNull(prefs().getString("customer_id", null));
    assertNull(prefs().getString("customer_email", null));
  }

  @Test
  public void newsletterSwitchIsSavedWithThePhoneNumber() throws Exception {
    AppDriver app = signIn("shop_living", "mark@example.de", "garten2025");
    assertFalse(((CompoundButton) app.view("newsletters_switch")).isChecked());

    app.tap("newsletters_switch");
    assertTrue(((CompoundButton) app.view("newsletters_switch")).isChecked());
    JsonObject account = AppDriver.server().account("shop_living", "mark@example.de");
    assertTrue(account.get("newsletter").getAsBoolean());
    // The phone number must still be on the server's account after the newsletter switch is saved.
    assertEquals("+4930987654", customer(account, "phonenumber"));
  }

  @Test
  public void accountRemovalIsAskedThenTheCustomerIsLoggedOut() throws Exception {
    // A customer made here and deleted below, so no other test's account is touched.
    AppDriver app = openAccount(SHOPIFY).tap("new_customer_title");
    register(app, "Dirk", "Dekker", "dirk@example.com", "secret88");

    app.tap("account_deletion");
    assertTrue(app.shows("Delete account"));
    // Answering No must leave the account on the server.
    app.tapText("No");
    assertTrue(AppDriver.server().account(SHOPIFY, "dirk@example.com") != null);

    // Answering Yes deletes the account on the server, clears the stored customer id and returns
    // to HomeFragment.
    app.tap("account_deletion").tapText("Yes");
    assertNull(AppDriver.server().account(SHOPIFY, "dirk@example.com"));
    assertNull(prefs().getString("customer_id", null));
    assertScreen(app, HomeFragment.class);
  }

  // ------------------------------------------------------------------ J24 personal and business details

  @Test
  public void personalAndBusinessDetailsAreEditedAndSaved() throws Exception {
    AppDriver app = signIn("shop_living", "mark@example.de", "garten2025").tap("profile_data_container");
    assertTrue(app.shows("[company_name] Weber Gartenbau GmbH"));

    // "Business" shows the business fields; the VAT number is left as it was and must survive the
    // save unchanged.
    app.type("last_name", "Weber-Lang").tapText("Business").type("company_name", "Weber Garten AG").tap("action_title");
    assertScreen(app, AccountFragment.class);
    assertTrue(app.shows("[user_full_name] Mark Weber-Lang"));
    JsonObject account = AppDriver.server().account("shop_living", "mark@example.de");
    assertEquals("Weber-Lang", customer(account, "lastname"));
    assertEquals("Weber Garten AG", customer(account, "companyname"));
    assertEquals("DE123456789", customer(account, "vatnumber"));
  }

  // ------------------------------------------------------------------ J25 change password

  @Test
  public void changedPasswordIsTheOneTheNextLoginNeeds() throws Exception {
    AppDriver app = signIn("shop_nl", "sanne@example.nl", "zomer2025").tap("change_password");
    long updates = count("PUT usermanagement/account");
    // The confirmation differs from the new password in its last digit, so the form keeps the
    // screen, flags the field and sends no account update.
    app.type("new_password", "herfst2025").type("confirm_password", "herfst2026").tap("action_title");
    assertScreen(app, ChangePasswordFragment.class);
    assertEquals("The passwords do not match", error(app, "confirm_password"));
    assertEquals(updates, count("PUT usermanagement/account"));

    app.type("confirm_password", "herfst2025").tap("action_title");
    assertScreen(app, AccountFragment.class);
    app.tap("sign_out");
    // After signing out the old password is refused and the new one accepted, which shows the
    // server stored the change.
    app.type("email", "sanne@example.nl").type("password", "zomer2025").tap("login");
    assertEquals("The e-mail address or password is incorrect.", ShadowToast.getTextOfLatestToast());
    app.type("email", "sanne@example.nl").type("password", "herfst2025").tap("login");
    assertScreen(app, AccountFragment.class);
    assertTrue(app.shows("[user_full_name] Sanne Jansen"));
  }

  // ------------------------------------------------------------------ J26 addresses

  @Test
  public void accountAddressIsAddedWithThePickersAndEdited() throws Exception {
    AppDriver app = signIn(SHOPIFY, "ben@example.com", "winter2025").tap("add_title");
    // The add form opens with the Netherlands preset.
    assertEquals("Netherlands", text(app, "country"));
    fillAddress(app, "Ben", "Okafor", "Congress Avenue", "100", "78701", "Austin", "+15125550100");
    // The country is switched after filling; for the United States a region is required, so the
    // first save is refused with an error on region.
    app.tap("country").tapText("United States");
    app.tap("action_title");
    assertEquals(REQUIRED, error(app, "region"));

    app.tap("region").tapText("Texas").tap("action_title");
    assertScreen(app, AccountFragment.class);
    assertTrue(app.shows("[address_line_2] 78701 Austin, Texas"));
    JsonObject added = address(SHOPIFY, "ben@example.com", "Congress Avenue");
    assertEquals("US", added.get("countrycode").getAsString());
    assertEquals("TX", added.get("regioncode").getAsString());
    // Two addresses: the one the account had plus the added one, stored with the codes US and TX.
    assertEquals(2, AppDriver.server().account(SHOPIFY, "ben@example.com").getAsJsonArray("addresses").size());

    // Edit opens the form filled with the address; the city change must reach the same server
    // address, found by its street.
    app.tapText("Edit");
    assertEquals("Congress Avenue", text(app, "street"));
    app.type("city", "Houston").tap("action_title");
    assertTrue(app.shows("[address_line_2] 78701 Houston, Texas"));
    assertEquals("Houston", address(SHOPIFY, "ben@example.com", "Congress Avenue").get("city").getAsString());
  }

  @Test
  public void guestAddressIsKeptInThePreferencesAndUsedByTheOrderOverview() throws Exception {
    // The guest path starts from a product link rather than the launcher.
    AppDriver app = new AppDriver().launch(AppDriver.linkIntent("app.briritia.briritia://open?product_id=1017"));
    app.tap("add_to_cart").tapText("Cart").tap("checkout").tap("order_as_guest_title");
    assertScreen(app, AddGuestAddressFragment.class);

    // The phone is typed empty, so the first Done is refused with an error on phone_number and
    // nothing is written to the preferences.
    fillAddress(app, "Gina", "Gast", "Damrak", "1", "1012 LG", "Amsterdam", "");
    app.type("email", "gina@example.com").tap("done_button");
    assertEquals(REQUIRED, error(app, "phone_number"));
    assertNull(prefs().getString("delivery_guest_street", null));

    app.type("phone_number", "+31200000000").tap("done_button");
    assertEquals("Damrak", prefs().getString("delivery_guest_street", null));
    // NL is stored although no country was picked.
    assertEquals("NL", prefs().getString("billing_guest_country_code", null));
    assertEquals("gina@example.com", prefs().getString("delivery_guest_email", null));
    assertScreen(app, OrderDetailsFragment.class);
    assertTrue(app.shows("Damrak 1"));

    // The guest changes the delivery address from the order overview.
    app.tap("delivery_address_title_container");
    // Editing from the order overview writes the new street back to the guest preferences and the
    // overview shows it.
    assertScreen(app, EditGuestAddressFragment.class);
    app.type("street", "Rokin").tap("action_title");
    assertEquals("Rokin", prefs().getString("delivery_guest_street", null));
    assertScreen(app, OrderDetailsFragment.class);
    assertTrue(app.shows("Rokin 1"));
  }

  // ------------------------------------------------------------------ helpers

  private static SharedPreferences prefs() {
    // The preferences file the app itself uses; tests both seed and read it.
    return RuntimeEnvironment.getApplication().getSharedPreferences("shared_prefs", Context.MODE_PRIVATE);
  }

  /** The app of the shop from the launcher, as after the shop was chosen once. */
  private static AppDriver start(String shop) throws Exception {
    // commit rather than apply, so the values are on disk before the launch reads them.
    prefs().edit().putString("demo_shop_id", shop).putBoolean("update_warning_ignored", true)
        .putBoolean("app_access_granted", true).commit();
    return new AppDriver().launch(AppDriver.launcherIntent());
  }

  /**
   * Starts the shop's app and goes the shop's way to its account page, the sign in / sign up
   * tabs when nobody is logged in: the menu tab's "My account" on YOUR_SHOP_ID, the home page's
   * block on shop_nl, the menu's "Account" on shop_living.
   */
  private static AppDriver openAccount(String shop) throws Exception {
    AppDriver app = start(shop);
    if (shop.equals("shop_nl")) {
      app.tapText("Mijn account");
    } else if (shop.equals("shop_living")) {
      app.tapText("Rooms").tapText("Account");
    } else {
      app.tapText("Shop").tapText("My account");
    }
    // Asserting the tabs makes the helper fail at once if a customer is already signed in.
    assertScreen(app, SignInUpTabsFragment.class);
    return app;
  }

  private static AppDriver signIn(String shop, String email, String password) throws Exception {
    // Only fills and sends the sign in form; the caller checks where it led.
    return openAccount(shop).type("email", email).type("password", password).tap("login");
  }

  private static void assertScreen(AppDriver app, Class<? extends Fragment> type) {
    // The message gives the screen, the latest toast and all visible text, so a wrong turn shows
    // where the app ended up.
    assertTrue(app.screen() + " toast " + ShadowToast.getTextOfLatestToast() + " shows:\n" + app.texts(),
        type.isInstance(app.screen()));
  }

  private static void register(AppDriver app, String first, String last, String email, String password) {
    // Typing goes through the register page, since both pager pages have e-mail and password
    // fields.
    Fragment form = page(app, RegisterFragment.class);
    type(app, form, "first_name", first);
    type(app, form, "last_name", last);
    type(app, form, "email", email);
    type(app, form, "password", password);
    tap(app, form, "register");
  }

  private static void fillAddress(AppDriver app, String first, String last, String street, String number,
      String zip, String city, String phone) {
    // An empty phone clears the field; the guest test uses it to leave the phone missing.
    app.type("first_name", first).type("last_name", last).type("street", street).type("house_number", number)
        .type("postcode", zip).type("city", city).type("phone_number", phone);
  }

  /** The page of the sign in / sign up pager (both pages have e-mail and password fields). */
  private static Fragment page(AppDriver app, Class<? extends Fragment> type) {
    // Searches the child fragments of the current screen; an AssertionError follows if the pager
    // has not created that page.
    for (Fragment child : app.screen().getChildFragmentManager().getFragments()) {
      if (type.isInstance(child)) {
        return child;
      }
    }
    throw new AssertionError("No page " + type.getSimpleName());
  }

  private static void type(AppDriver app, Fragment form, String field, String text) {
    ((EditText) form.requireView().findViewById(app.id(field))).setText(text);
    // settle lets the app handle the edit before the next step.
    app.settle();
  }

  private static void tap(AppDriver app, Fragment form, String button) {
    form.requireView().findViewById(app.id(button)).performClick();
    app.settle();
  }

  private static String error(AppDriver app, String field) {
    CharSequence error = ((EditText) app.view(field)).getError();
    // A field without an error gives null, not the text "null".
    return error == null ? null : error.toString();
  }

  private static String error(AppDriver app, Fragment form, String field) {
    // The cast to TextView covers EditText fields and also fields of other text view types.
    CharSequence error = ((TextView) form.requireView().findViewById(app.id(field))).getError();
    return error == null ? null : error.toString();
  }

  private static String text(AppDriver app, String field) {
    return ((EditText) app.view(field)).getText().toString();
  }

  /** How many requests of the kind ("METHOD endpoint") the server has answered so far. */
  private static long count(String request) throws Exception {
    // The kind must match whole or be followed by a space, so "POST usermanagement/login" counts
    // "POST usermanagement/login {...}" but not a longer endpoint such as "POST
    // usermanagement/loginx".
    return AppDriver.server().requests().stream().filter(r -> r.startsWith(request + " ") || r.equals(request)).count();
  }

  private static String customer(JsonObject account, String field) {
    return account.getAsJsonObject("customer").get(field).getAsString();
  }

  private static JsonObject address(String shop, String email, String street) throws Exception {
    // Returns the first address whose street matches, else fails with an AssertionError.
    for (var a : AppDriver.server().account(shop, email).getAsJsonArray("addresses")) {
      if (street.equals(a.getAsJsonObject().get("street").getAsString())) {
        return a.getAsJsonObject();
      }
    }
    throw new AssertionError("No address in " + street);
  }
}
