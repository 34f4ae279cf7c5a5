package app.briritia.briritia.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static app.briritia.briritia.jobs.CheckoutJobsTest.last;
import static app.briritia.briritia.jobs.CheckoutJobsTest.text;

import app.briritia.briritia.AppDriver;
import app.briritia.briritia.AppTestRunner;
import app.briritia.briritia.app.model.CartItem;
import app.checkout.BadgeCounter;
import app.ui.GiftsFragment;
import app.ui.ShoppingCartFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The shopping cart (J17): the stored cart checked against the server, quantities, removal,
 * totals, the minimum order value and gifts, from the app's start against the stand-in server.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CartJobsTest {

  /** J17: the stored line gets the server's current price; quantities and removal change the totals. */
  @Test
  public void storedCartCheckedAgainstServerAndEdited() throws Exception {
    AppDriver app = CheckoutJobsTest.open("YOUR_SHOP_ID", 1023);
    app.tap("add_to_cart");
    // The line was stored when the scarf cost more; the server has the current price.
    BadgeCounter cart = cart();
    CartItem stored = cart.getCartItems().get(0);
    cart.updatePrices(stored.getId(), stored.getSelectedVariantId(), stored.getSelectedOptionsIds(), 34.95, 28.88, 0, 0);

    app.tap("snackbar_action");
    assertTrue(app.screen() instanceof ShoppingCartFragment);
    assertEquals("GET shoppingcart/check?id=1023", last("GET shoppingcart/"));
    assertEquals("€ 29.95", text(app, "price"));
    assertEquals("€ 39.95", text(app, "original_price"));
    assertEquals("€ 24.75", text(app, "subtotal_excl_vat_value"));
    assertEquals("21% VAT", text(app, "vat_title"));
    assertEquals("€ 5.20", text(app, "vat_value"));
    assertEquals("€ 29.95", text(app, "total_value"));
    assertEquals("€ 20.05", text(app, "free_shipping_from_value"));
    assertEquals(29.95, cart.getCartItems().get(0).getPriceInclVat(), 0.001);

    app.tap("plus_icon");
    assertEquals("2", text(app, "quantity_value"));
    assertEquals("€ 59.90", text(app, "total_value"));
    assertEquals("Free shipping", text(app, "free_shipping_from_value"));
    assertEquals(2, cart.getCartItems().get(0).getQuantity());
    app.tap("minus_icon");
    assertEquals("€ 29.95", text(app, "total_value"));

    app.tap("delete_icon");
    assertTrue(app.shows("Your shopping cart is empty"));
    assertEquals(0, cart.getCartCount());
    app.tapText("Undo");
    assertEquals(1, cart.getCartCount());
    assertEquals("€ 29.95", text(app, "total_value"));
  }

  /** J17 gifts: from the offer's amount on, the customer picks a gift; it goes with the order. */
  @Test
  public void giftChosenAndOrdered() throws Exception {
    AppDriver app = CheckoutJobsTest.open("shop_nl", 1021);
    app.tap("add_to_cart").tap("snackbar_action");
    assertEquals("You are getting a free gift!", text(app, "getting_gift"));

    app.tap("choose_gift");
    assertTrue(app.screen() instanceof GiftsFragment);
    assertTrue(app.shows("Canvas Tote Bag"));
    app.tapText("Wool Scarf");
    assertTrue(app.screen() instanceof ShoppingCartFragment);
    assertTrue(app.shows("Wool Scarf") && app.shows("Gift"));
    assertEquals("€ 89.95", text(app, "total_value"));
    assertEquals(1, cart().getGiftItems().size());

    app.tap("checkout").type("email", "sanne@example.nl").type("password", "zomer2025").tap("login");
    assertTrue(last("POST purchaseorder/create").contains("\"gift\":{\"giftid\":1,\"productid\":1023}"));
  }

  /** Without the paid line there is nothing for the gift to go with: emptying the cart drops it. */
  @Test
  public void giftDroppedWithTheLastLine() throws Exception {
    AppDriver app = CheckoutJobsTest.open("shop_nl", 1021);
    app.tap("add_to_cart").tap("snackbar_action").tap("choose_gift").tapText("Wool Scarf");
    assertEquals(1, cart().getGiftItems().size());
    app.tap("delete_icon");
    assertTrue(app.shows("Your shopping cart is empty"));
    assertEquals(0, cart().getGiftItems().size());
  }

  /** A line can't go above the variant's stock; the row says why. */
  @Test
  public void quantityLimitedByStock() throws Exception {
    AppDriver app = CheckoutJobsTest.open("YOUR_SHOP_ID", 1014);
    app.scrollTo("Size").tapText("Size").tapText("42").tap("add_to_cart").tap("snackbar_action");
    app.tap("plus_icon");
    assertEquals("1", text(app, "quantity_value"));
    assertEquals("Only 1 item in stock", text(app, "quantity_error_title"));
    assertEquals(1, cart().getCartItems().get(0).getQuantity());
  }

  /** Below the shop's minimum order value the checkout doesn't start. */
  @Test
  public void minimumOrderValue() throws Exception {
    AppDriver app = CheckoutJobsTest.open("preview_6", 2010);
    app.type("password", "preview_6").tap("submit");
    app.scrollTo("Size").tapText("Size");
    // The sizes show their stock under the name: "18 cm", "20 in stock".
    app.tapText("18 cm").tap("add_to_cart").tap("snackbar_action");
    assertEquals("€ 12.56", text(app, "total_value"));

    app.tap("checkout");
    assertEquals("The minimum order amount has not been reached", ShadowToast.getTextOfLatestToast());
    assertTrue(app.screen() instanceof ShoppingCartFragment);
  }

  private static BadgeCounter cart() {
    return new BadgeCounter(RuntimeEnvironment.getApplication());
  }
}
