/*
 * Drives the app from its launcher through product lists, filters and sorting, and checks what the
 * list screen shows. A class-wide setup writes an enlarged copy of the shop data to a temporary
 * file before any test runs. Each test then picks a demo shop with launch, which must happen
 * before the app starts. The helpers read state back from the live UI: titles reads the rows
 * currently laid out in the product list and cart reads the stored cart lines, while drag and
 * search feed in input the way a user would.
 */
package app.briritia.briritia.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.briritia.briritia.AppDriver;
import app.briritia.briritia.AppTestRunner;
import app.briritia.briritia.app.activity.FilterActivity;
import app.briritia.briritia.app.activity.SortByActivity;
import app.briritia.briritia.app.model.CartItem;
import app.checkout.BadgeCounter;
import app.checkout.GuestCheckoutStore;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * J9 product lists (category, brand, lookbook, search, related ids; paging, views, quick add to
 * cart), J10 filters and J11 sorting, from the launcher against the stand-in shop.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductListJobsTest {

  /** The shop's data with 130 socks more, so that searching them gives two pages of 100. */
  @BeforeClass
  public static void moreProducts() throws Exception {
    // Reads the shop's JSON and adds the socks in memory, then writes all of it out again, so the
    // file under stubs stays as it is.
    JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/shop-data.json")),
        StandardCharsets.UTF_8)).getAsJsonObject();
    // The socks go into the fashion dataset's product list. Each name contains "Sock", so
    // searching "sock" finds all 130, more than a first page of 100 holds.
    JsonArray products = data.getAsJsonObject("datasets").getAsJsonObject("fashion").getAsJsonArray("products");
    for (int i = 1; i <= 130; i++) {
      // Example: for i = 7 this adds id 5007 named "Sock 007" with 993 views and variant id
      // "500007"; views fall as i rises. The keys are unquoted and the strings single-quoted,
      // which Gson's lenient parser accepts.
      products.add(JsonParser.parseString(String.format("{id:%d,name:'Sock %03d',brandid:1,categories:[20],created:'2024-01-01',"
          + "views:%d,taxrate:21,variants:[{id:'%d',instock:5,price:4.95,isdefault:true}]}", 5000 + i, i, 1000 - i, 500000 + i)));
    }
    // The enlarged data goes to a fresh temporary file, and its path is published under the
    // shop.data system property once, before the first test of the class.
    Path file = Files.createTempFile("shop-data", ".json");
    Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
    System.setProperty("shop.data", file.toString());
  }

  /** The app keeps its preferences object for the process; a test starts the app afresh. */
  @Before
  public void freshPreferences() {
    GuestCheckoutStore.getInstance().prefs = null;
  }

  /**
   * Stores the demo shop id under demo_shop_id before launching. commit writes synchronously, so
   * the value is already stored when the app starts.
   */
  private static AppDriver launch(String shop) throws Exception {
    RuntimeEnvironment.getApplication().getSharedPreferences("shared_prefs", Context.MODE_PRIVATE)
        .edit().putString("demo_shop_id", shop).commit();
    return new AppDriver().launch(AppDriver.launcherIntent());
  }

  /**
   * The product list of the screen in front; titles and the layout checks all read from this view.
   */
  private static RecyclerView list(AppDriver app) {
    return (RecyclerView) app.view("products_overview_recyclerview");
  }

  /** The product names the list shows, top to bottom. */
  private static List<String> titles(AppDriver app) {
    List<String> titles = new ArrayList<>();
    RecyclerView list = list(app);
    // Only the rows the RecyclerView has attached are visited, so the result reflects what is laid
    // out, not the adapter's full count. Rows with no title view, or a title that is not shown,
    // are skipped.
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView title = list.getChildAt(i).findViewById(app.id("title"));
      if (title != null && title.isShown()) {
        titles.add(title.getText().toString());
      }
    }
    return titles;
  }

  private static String cart(AppDriver app) {
    StringBuilder lines = new StringBuilder();
    // Each cart line becomes "id variant options xquantity" plus a newline, e.g. "1001 100103 [L]
    // x2\n" after the same variant is added twice.
    for (CartItem item : new BadgeCounter(app.activity).getCartItems()) {
      lines.append(item.getId()).append(' ').append(item.getSelectedVariantId()).append(' ')
          .append(item.getSelectedOptionsValues()).append(" x").append(item.getQuantity()).append('\n');
    }
    return lines.toString();
  }

  /** Draws a finger along the view from one x to the other, as a user drags a thumb of a slider. */
  private static void drag(AppDriver app, View view, float fromX, float toX) {
    // The three events share one down time and are 50 ms apart, all at half the view's height.
    // settle runs afterwards so the screen reacts before the test reads it.
    long now = SystemClock.uptimeMillis();
    float y = view.getHeight() / 2f;
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, y, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, toX, y, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, y, 0));
    app.settle();
  }

  private static void search(AppDriver app, String term) {
    // Opens the search field from the home screen, types the term and submits it, landing on the
    // results list.
    app.tap("search_container_1").type("search_edittext", term).submit("search_edittext");
  }

  // ---------------------------------------------------------------- J9 product lists

  @Test
  public void aCategoryListSwitchesViewAndOpensAProduct() throws Exception {
    AppDriver app = launch("YOUR_SHOP_ID");
    app.tapText("Summer collection");
    assertTrue(app.shows("3 items found"));
    assertEquals(Arrays.asList("Floral Maxi Dress", "Linen Wrap Dress", "Knitted Midi Dress"), titles(app));
    // The category opens as a grid of two columns; tapping view_3 then replaces the grid layout
    // manager with a non-grid one.
    assertEquals(2, ((GridLayoutManager) list(app).getLayoutManager()).getSpanCount());

    app.tap("view_3");
    assertFalse(list(app).getLayoutManager() instanceof GridLayoutManager);

    app.tapText("Floral Maxi Dress");
    assertTrue(app.shows("Solstice Floral Maxi Dress"));
    // The related products are the category's other dresses, without the one that is open.
    app.scrollTo("See also").tap("recommendations_button");
    assertTrue(app.shows("Related products"));
    assertEquals(Arrays.asList("Linen Wrap Dress", "Knitted Midi Dress"), titles(app));
  }

  @Test
  public void brandAndLookbookListsShowTheirProducts() throws Exception {
    AppDriver app = launch("YOUR_SHOP_ID");
    // The brand list and the lookbook list are each reached from the Shop tab, and back returns
    // there so the second route starts from the same place.
    app.tapText("Shop").scrollTo("Kestrel").tapText("Kestrel");
    assertTrue(app.shows("4 items found"));
    assertEquals(Arrays.asList("Suede Loafers", "Leather Weekender", "Leather Ankle Boots", "Selvedge Jeans"), titles(app));

    app.back().tapText("Shop").scrollTo("Lookbooks").tapText("Lookbooks").tapText("Summer in the city");
    assertTrue(app.shows("5 items found"));
    assertTrue(app.shows("Maple & Co. Linen Wrap Dress"));
    assertEquals("Striped Breton Top", titles(app).get(0));
  }

  @Test
  public void aLongListLoadsItsNextPageWhenScrolledToItsEnd() throws Exception {
    AppDriver app = launch("YOUR_SHOP_ID");
    search(app, "sock");
    assertTrue(app.shows("130 items found"));
    // The search finds 130 products, but the adapter holds only the first page of 100. Scrolling
    // to the last sock makes the list fetch the second page, bringing the count to 130.
    assertEquals(100, list(app).getAdapter().getItemCount());

    app.scrollTo("Sock 130");
    assertTrue(app.shows("Sock 130"));
    assertEquals(130, list(app).getAdapter().getItemCount());
  }

  @Test
  public void addingTheSameVariantAgainRaisesItsLineAndASoldOutProductIsNotAdded() throws Exception {
    AppDriver app = launch("preview_4"); // its list rows show a cart button
    app.tapText("Light dresses for warm days");
    app.tapIn("add_to_cart", "Linen Wrap Dress");
    assertTrue(app.shows("Size"));
    app.tapText("L");
    assertEquals("1", ((TextView) app.view("topbar_cart_count")).getText().toString());
    app.advance(Duration.ofSeconds(5)); // the snackbar over the row's button goes
    app.tapIn("add_to_cart", "Linen Wrap Dress").tapText("L");
    // The second tap on the same variant raises the one line to quantity 2 instead of adding a
    // second line.
    assertEquals("1001 100103 [L] x2\n", cart(app));

    app.back();
    search(app, "sneakers");
    // The sold-out product's row button reads Out of stock, and tapping it leaves the cart exactly
    // as before.
    assertEquals("Out of stock", ((TextView) app.view("add_to_cart")).getText().toString());
    app.tapIn("add_to_cart", "Canvas Sneakers");
    assertEquals("1001 100103 [L] x2\n", cart(app));
  }

  // ---------------------------------------------------------------- J10 filters

  @Test
  public void filteringByAValueReopensTheListWithTheMatchingProducts() throws Exception {
    AppDriver app = launch("preview_4");
    // openStarted brings the started filter screen to the front. The count shown there changes as
    // values are picked, before any results are opened.
    app.tapText("Light dresses for warm days").tap("filters_container_6").openStarted();
    assertTrue(app.front() instanceof FilterActivity);
    assertTrue(app.shows("3 items found"));

    // Picking a value and going back to the filter overview narrows the count from 3 to 1;
    // view_results then reopens the list with just that product.
    app.tapText("Colour").tapText("Black (1)").back();
    assertTrue(app.shows("1 item found"));
    app.tap("view_results_button_container");

    assertTrue(app.shows("Dresses"));
    assertEquals(Arrays.asList("Knitted Midi Dress"), titles(app));
  }

  @Test
  public void aPriceRangeLeavesTheProductsInIt() throws Exception {
    AppDriver app = launch("preview_4");
    app.tapText("Light dresses for warm days").tap("filters_container_6").openStarted();
    View bar = app.view("range_bar");
    // Drags from one pixel inside the bar's right edge to one pixel inside its left, pulling the
    // range down until one product stays in it.
    drag(app, bar, bar.getWidth() - 1, 1);
    assertTrue(app.shows("1 item found"));
    app.tap("view_results_button_container");
    assertEquals(Arrays.asList("Linen Wrap Dress"), titles(app));
  }

  @Test
  public void searchResultsAreFilteredByCategoryAndBrand() throws Exception {
    AppDriver app = launch("preview_4");
    search(app, "shirt");
    assertTrue(app.shows("4 items found"));
    app.tap("filters_container_6").openStarted();
    // Category and brand filters combine, each narrowing the count further (4 to 3 to 1), and the
    // results still show the search term.
    app.tapText("Category").tapText("Shirts").back();
    assertTrue(app.shows("3 items found"));
    app.tapText("Brands").tapText("Northwind").back();
    assertTrue(app.shows("1 item found"));
    app.tap("view_results_button_container");
    assertTrue(app.shows("Searched for \"shirt\""));
    assertEquals(Arrays.asList("Oxford Shirt"), titles(app));
  }

  // ---------------------------------------------------------------- J11 sorting

  @Test
  public void sortingAListReloadsItInTheChosenOrder() throws Exception {
    AppDriver app = launch("preview_4");
    app.tapText("Light dresses for warm days");
    assertEquals(Arrays.asList("Floral Maxi Dress", "Linen Wrap Dress", "Knitted Midi Dress"), titles(app));
    app.tap("sort_container_6").openStarted();
    assertTrue(app.front() instanceof SortByActivity);
    // After a choice on the sort screen, the same three products reload in order of views.
    app.tapText("Most viewed");
    assertEquals(Arrays.asList("Linen Wrap Dress", "Floral Maxi Dress", "Knitted Midi Dress"), titles(app));
  }

  @Test
  public void sortingASearchKeepsItsTerm() throws Exception {
    AppDriver app = launch("preview_4");
    search(app, "dress");
    // The search results start in a different order from the category list. Sorting them by Newest
    // reorders them and keeps the searched term shown.
    assertEquals(Arrays.asList("Linen Wrap Dress", "Floral Maxi Dress", "Knitted Midi Dress"), titles(app));
    app.tap("sort_container_6").openStarted().tapText("Newest");
    assertTrue(app.shows("Searched for \"dress\""));
    assertEquals(Arrays.asList("Floral Maxi Dress", "Linen Wrap Dress", "Knitted Midi Dress"), titles(app));
  }
}
