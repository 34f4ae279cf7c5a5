/*
 * Drives the search screen from the launcher: hints while typing, submitting to a results list,
 * the remembered recent searches, and the barcode scan reached from the search field's end icon.
 * For the scan, cameraSees renders an EAN-13 image to a temporary PNG and names it in
 * DeviceCamera.IMAGE_PROPERTY. That property must be set before scan opens the scanner, and
 * clearCamera removes it after each test so none leaks into the next.
 */
package app.briritia.briritia.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.briritia.briritia.AppDriver;
import app.briritia.briritia.AppTestRunner;
import app.briritia.briritia.barcodedetection.LiveBarcodeScanningActivity;
import app.checkout.BadgeCounter;
import app.checkout.GuestCheckoutStore;
import app.ui.ProductListFragment;
import app.ui.SearchFragment;

import camera.DeviceCamera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * J12 search with its history and hints, and J13 the barcode scan from the search screen, from
 * the launcher against the stand-in shop.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchJobsTest {

  /** The app keeps its preferences object for the process; a test starts the app afresh. */
  @Before
  public void freshPreferences() {
    GuestCheckoutStore.getInstance().prefs = null;
  }

  @After
  public void clearCamera() {
    System.clearProperty(DeviceCamera.IMAGE_PROPERTY);
  }

  private static AppDriver searchScreen() throws Exception {
    // Each test starts at the home screen and taps the search container to reach the search field.
    return new AppDriver().launch(AppDriver.launcherIntent()).tap("search_container_1");
  }

  /** The texts of the rows with the id in the list under the search field, top to bottom. */
  private static List<String> rows(AppDriver app, String idName) {
    List<String> rows = new ArrayList<>();
    // Hints and recent searches share this list. idName picks which rows count (result_title for
    // hints, recent_title for recent searches), and rows lacking that id are skipped.
    RecyclerView list = (RecyclerView) app.view("search_hints_recyclerview");
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView text = list.getChildAt(i).findViewById(app.id(idName));
      if (text != null) {
        rows.add(text.getText().toString());
      }
    }
    return rows;
  }

  private static void search(AppDriver app, String term) {
    app.type("search_edittext", term).submit("search_edittext");
  }

  // ---------------------------------------------------------------- J12 search

  @Test
  public void aTypedTermShowsHintsAndItsSubmitOpensTheResultsAndIsRemembered() throws Exception {
    AppDriver app = searchScreen();
    // The hints are read only after the clock is advanced 400 ms past the typing; submitting then
    // stores the term as a recent search.
    app.type("search_edittext", "dress").advance(Duration.ofMillis(400));
    assertEquals(Arrays.asList("dresses", "floral maxi dress", "knitted midi dress", "linen wrap dress"), rows(app, "result_title"));

    app.submit("search_edittext");
    assertTrue(app.screen() instanceof ProductListFragment);
    assertTrue(app.shows("Searched for \"dress\""));
    assertTrue(app.shows("3 items found"));
    assertEquals(Arrays.asList("dress"), new BadgeCounter(app.activity).getRecentSearches());
  }

  @Test
  public void recentSearchesAreReusedWithoutDuplicatesAndDeleted() throws Exception {
    AppDriver app = searchScreen();
    search(app, "dress");
    app.back();
    // The extra spaces are collapsed, so the term is remembered as "linen wrap". Typing an empty
    // term shows the recent list, newest first.
    search(app, "linen   wrap");
    app.back().type("search_edittext", "");
    assertEquals(Arrays.asList("linen wrap", "dress"), rows(app, "recent_title"));

    // Reusing an older term moves it to the top instead of adding it twice.
    app.tapText("dress");
    assertTrue(app.shows("Searched for \"dress\""));
    app.back().type("search_edittext", "");
    assertEquals(Arrays.asList("dress", "linen wrap"), rows(app, "recent_title"));

    ((android.view.View) app.viewWithText("dress").getParent()).findViewById(app.id("clear_icon_container")).performClick();
    // The clear icon sits in the same row as the term's text. Clicking it deletes that term both
    // from the list and from the stored recent searches.
    app.settle();
    assertEquals(Arrays.asList("linen wrap"), rows(app, "recent_title"));
    assertEquals(Arrays.asList("linen wrap"), new BadgeCounter(app.activity).getRecentSearches());
  }

  @Test
  public void aTappedHintIsSearched() throws Exception {
    AppDriver app = searchScreen();
    // Tapping a hint searches the product's name as the shop spells it, not the lower-case hint
    // text.
    app.type("search_edittext", "lin").advance(Duration.ofMillis(400)).tapText("linen wrap dress");
    assertTrue(app.shows("Searched for \"Linen Wrap Dress\""));
    assertTrue(app.shows("1 item found"));
  }

  // ---------------------------------------------------------------- J13 barcode

  /** Points the camera at a picture of the EAN's bars. */
  private static void cameraSees(String ean) throws Exception {
    // EAN13Writer draws the bars into a matrix at least 400 by 200. Each set cell becomes a black
    // pixel on a white bitmap with a 20-pixel border on every side, hence the extra 40 in each
    // dimension.
    BitMatrix bars = new EAN13Writer().encode(ean, BarcodeFormat.EAN_13, 400, 200);
    Bitmap picture = Bitmap.createBitmap(bars.getWidth() + 40, bars.getHeight() + 40, Bitmap.Config.ARGB_8888);
    picture.eraseColor(0xffffffff);
    for (int y = 0; y < bars.getHeight(); y++) {
      for (int x = 0; x < bars.getWidth(); x++) {
        if (bars.get(x, y)) {
          picture.setPixel(x + 20, y + 20, 0xff000000);
        }
      }
    }
    // The PNG goes to a temporary file that is deleted when the JVM exits, and its path becomes
    // the camera's image.
    File file = File.createTempFile("ean", ".png");
    file.deleteOnExit();
    try (FileOutputStream out = new FileOutputStream(file)) {
      picture.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.setProperty(DeviceCamera.IMAGE_PROPERTY, file.getPath());
  }

  private static AppDriver scan() throws Exception {
    // The end icon asks for camera permission; granting it starts the scanner, which openStarted
    // brings to the front.
    AppDriver app = searchScreen().tap("end_icon").answerPermissions(true);
    return app.openStarted();
  }

  @Test
  public void aScannedBarcodeOpensItsProduct() throws Exception {
    // This EAN belongs to a product of the shop, so the scan opens that product's page.
    cameraSees("8712345100049");
    AppDriver app = scan();
    assertTrue(app.shows("Solstice Floral Maxi Dress"));
  }

  @Test
  public void anUnknownBarcodeShowsTheNotFoundMessage() throws Exception {
    cameraSees("4006381333931");
    AppDriver app = scan();
    assertTrue(app.shows("No product has the EAN 4006381333931."));
  }

  @Test
  public void withoutCameraPermissionOrPictureNoProductOpens() throws Exception {
    AppDriver app = searchScreen().tap("end_icon").answerPermissions(false);
    // With permission denied, no activity is started for a result.
    assertNull(shadowOf(app.activity).peekNextStartedActivityForResult());

    // A picture path that does not exist makes the scanner open but report the camera as
    // unavailable; back then returns to the search screen.
    System.setProperty(DeviceCamera.IMAGE_PROPERTY, "/nonexistent/camera.png");
    app.tap("end_icon").answerPermissions(true).openStarted();
    assertTrue(app.front() instanceof LiveBarcodeScanningActivity);
    assertTrue(app.shows("The camera is not available"));
    app.back();
    assertTrue(app.screen() instanceof SearchFragment);
  }
}
