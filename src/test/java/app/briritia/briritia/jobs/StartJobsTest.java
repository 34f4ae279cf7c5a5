/*
 * Robolectric tests that drive the app's start through an AppDriver: each test launches the
 * launcher activity, reads the texts on screen, taps texts or view ids, then checks stored
 * preferences and ShopConfig. Gates are reached by saving a shop id in GuestCheckoutStore before
 * launch. Loading errors are forced by stopping the shared ShopServer and starting it again on its
 * old port. Restarts destroy the activity but keep stored values, which the tests of remembered
 * choices rely on.
 */
package app.briritia.briritia.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.briritia.briritia.AppDriver;
import app.briritia.briritia.AppTestRunner;
import app.checkout.GuestCheckoutStore;
import app.ui.HomeFragment;
import app.ui.SplashFragment;
import shop.api.ShopConfig;
import shopserver.ShopServer;

import java.io.IOException;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * J1-J5: the app's start, the splash and its gates (shop choice, app password, update warning),
 * against the stand-in server.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartJobsTest {

  /**
   * System properties are global to the test JVM, so the country picker enabled by one test would
   * otherwise carry over into every later test.
   */
  @After
  public void defaultBuild() {
    System.clearProperty("shop.countryPicker");
  }

  /**
   * Each call builds a fresh driver and activity from the launcher intent, so whatever the splash
   * reads is read again.
   */
  private static AppDriver start() throws IOException {
    return new AppDriver().launch(AppDriver.launcherIntent());
  }

  /** The app set to a (preview) shop id earlier, started again. */
  private static AppDriver startIn(String shopId) throws IOException {
    // The id must be stored before launch, because the splash picks its shop while starting.
    GuestCheckoutStore.saveString("demo_shop_id", shopId);
    return start();
  }

  /** The app closed and started again. */
  private static AppDriver restart(AppDriver app) throws IOException {
    // The old activity is fully torn down first, so two activities never run at once; stored
    // preferences survive into the new launch.
    app.controller.pause().stop().destroy();
    return start();
  }

  /** Scrolls the home page down to its hidden block that opens the preview shop id dialog. */
  private static void openShopIdDialog(AppDriver app) {
    RecyclerView home = (RecyclerView) app.view("homepage_rv");
    // The last adapter position is the hidden block; a RecyclerView only lays out rows near the
    // visible range, so the row must be scrolled into place before its text can be tapped.
    home.scrollToPosition(home.getAdapter().getItemCount() - 1);
    // Settling lets the scroll and layout finish before the tap looks for the text.
    app.settle().tapText("Transformeren");
  }

  private static String errorOf(AppDriver app, String field) {
    CharSequence error = ((EditText) app.view(field)).getError();
    // Returns null when the field has no error, so a test can tell "no error" apart from an error
    // message.
    return error == null ? null : error.toString();
  }

  private static void assertStoreOpened(AppDriver app) {
    // Takes the next start recorded by Robolectric; if the app started nothing, this is null and
    // the next line fails with a NullPointerException.
    Intent store = shadowOf(app.activity).getNextStartedActivity();
    assertEquals("market://details?id=" + app.activity.getPackageName(), store.getDataString());
  }

  // J1 ------------------------------------------------------------------------------------------

  @Test
  public void appStartSetsUpStoresAndNotificationChannel() throws Exception {
    AppDriver app = start();

    NotificationChannel channel = app.activity.getSystemService(NotificationManager.class)
        .getNotificationChannel("default_channel");
    assertEquals("Notifications", channel.getName().toString());
    // The default 0 makes a missing counter fail this check instead of passing by chance; a first
    // start must count exactly one.
    assertEquals(1L, app.activity.getSharedPreferences("shared_prefs", Context.MODE_PRIVATE)
        .getLong("app_opened_times", 0));
  }

  // J2 ------------------------------------------------------------------------------------------

  @Test
  public void splashLoadsStartupConfigurationAndOpensHome() throws Exception {
    AppDriver app = start();

    assertTrue(app.screen() instanceof HomeFragment);
    assertTrue(app.texts(), app.shows("Summer collection"));
    // Reads the website URL from the configuration the splash loaded, proving the startup request
    // reached the server.
    assertEquals("https://www.northwind-fashion.example/",
        com.bumptech.glide.f_2.C().getGeneral().getWebsiteUrl());
  }

  @Test
  public void serverDownShowsErrorDialogAndRetryGoesOnOnceItIsBack() throws Exception {
    ShopServer server = AppDriver.server();
    // The port is kept so the server can come back on the same address the app already uses.
    int port = server.getPort();
    server.stop();
    // Tracks whether the server is still stopped, so the finally block restarts it only if the
    // test failed before the restart at 120, and never starts it twice.
    boolean down = true;
    try {
      AppDriver app = start();
      assertTrue(app.texts(), app.shows("Loading failed"));

      app.tapText("Retry");
      // A retry while the server is down must show the error again and stay off the home page.
      assertTrue(app.shows("Loading failed"));
      assertFalse(app.screen() instanceof HomeFragment);

      server.start(port);
      down = false;
      app.tapText("Retry");
      assertFalse(app.shows("Loading failed"));
      assertTrue(app.texts(), app.shows("Summer collection"));
    } finally {
      if (down) {
        server.start(port);
      }
    }
  }

  @Test
  public void loadingErrorOffersTheKnownWebsiteAndCloseEndsTheApp() throws Exception {
    // The first start succeeds before the server stops, so the later failing start comes after a
    // configuration has loaded once, which is the case where the error offers the website.
    AppDriver app = start();
    ShopServer server = AppDriver.server();
    int port = server.getPort();
    server.stop();
    try {
      app = restart(app);
      assertTrue(app.texts(), app.shows("Go to website"));
      app.tapText("Close");
      assertTrue(app.activity.isFinishing());
    } finally {
      // Nothing inside the try restarts the server, so it is always started again here for the
      // tests that follow.
      server.start(port);
    }
  }

  // J3 ------------------------------------------------------------------------------------------

  @Test
  public void countryChoiceSwitchesShopAndLoadsItsStartup() throws Exception {
    // Enables the country picker for this test only; the @After method clears the property.
    System.setProperty("shop.countryPicker", "true");
    AppDriver app = start();
    assertTrue(app.texts(), app.shows("Choose your country"));

    app.tap("flag_nl_container").tap("submit");

    assertEquals("YOUR_SHOP_ID_3", GuestCheckoutStore.readString("selected_country_shop_id", null));
    // The choice must be both stored for later starts and active in ShopConfig now.
    assertEquals("YOUR_SHOP_ID_3", ShopConfig.getShopId());
    // Another dialog with a "Remind me later" button comes before the home page, so it is
    // dismissed before the Dutch home text is checked.
    app.tapText("Remind me later");
    assertTrue(app.texts(), app.shows("Zomercollectie"));
  }

  @Test
  public void previewShopIdSwitchesShopAndDropsTheOldShopsData() throws Exception {
    AppDriver app = start();
    openShopIdDialog(app);
    assertTrue(app.texts(), app.shows("App preview"));

    app.type("shop_id", "shop_living").tap("activate");

    assertEquals("shop_living", GuestCheckoutStore.readString("demo_shop_id", null));
    assertEquals("shop_living", ShopConfig.getShopId());
    // A counter of 0 right after the switch shows that the old shop's stored data was cleared, not
    // carried into the new shop.
    assertEquals(0L, GuestCheckoutStore.readLong("app_opened_times"));
    // The new shop asks for its password, so the switch reloaded the startup gates for that shop.
    assertTrue(app.texts(), app.shows("Enter password"));
  }

  @Test
  public void unknownPreviewShopIdIsAskedForAgain() throws Exception {
    AppDriver app = start();
    openShopIdDialog(app);

    app.type("shop_id", "no_such_shop").tap("activate");
    // An unknown id keeps the dialog open with an error on the field, so the next line can type a
    // valid id into the same dialog.
    assertEquals("This shop ID is not valid", errorOf(app, "shop_id"));

    app.type("shop_id", "YOUR_SHOP_ID").tap("activate");
    assertTrue(app.texts(), app.shows("Summer collection"));
  }

  // J4 ------------------------------------------------------------------------------------------

  @Test
  public void accessPasswordLetsTheAppGoOnAndIsRemembered() throws Exception {
    AppDriver app = startIn("shop_living");
    assertTrue(app.texts(), app.shows("Enter password"));

    // In this test data the password is the same string as the shop id.
    app.type("password", "shop_living").tap("submit");

    assertTrue(app.texts(), app.shows("Light up the evenings"));
    assertTrue(GuestCheckoutStore.readBoolean("app_access_granted"));
    // The restart must skip the dialog because the granted flag was stored.
    app = restart(app);
    assertFalse(app.shows("Enter password"));
    assertTrue(app.shows("Light up the evenings"));
  }

  @Test
  public void accessPasswordRefusesEmptyAndWrongAndIgnoresCase() throws Exception {
    AppDriver app = startIn("shop_living");

    // Submitting with nothing typed sets the "required" error before any password check.
    app.tap("submit");
    assertEquals("This field is required", errorOf(app, "password"));
    app.type("password", "summer2025").tap("submit");
    assertEquals("The password is not correct", errorOf(app, "password"));
    assertFalse(GuestCheckoutStore.readBoolean("app_access_granted"));
    // A wrong password must neither store access nor leave the splash.
    assertFalse(app.screen() instanceof HomeFragment);

    // The upper-case form of the correct password is accepted, so the comparison ignores case.
    app.type("password", "SHOP_LIVING").tap("submit");
    assertTrue(app.texts(), app.shows("Light up the evenings"));
  }

  @Test
  public void backTwiceInTwoSecondsOnTheAccessPasswordDialogEndsTheApp() throws Exception {
    AppDriver app = startIn("shop_living");
    // While the password dialog is open, the screen is still the SplashFragment that holds the
    // dialog fragment.
    Dialog dialog = ((SplashFragment) app.screen()).appAccessDialogFragment.getDialog();

    dialog.onBackPressed();
    assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
    // Three seconds is past the two-second window, so the next back press counts as a first press
    // again.
    app.advance(Duration.ofSeconds(3));
    dialog.onBackPressed();
    assertFalse(app.activity.isFinishing());
    assertTrue(dialog.isShowing());

    // No time passes after the previous press, so this second press falls inside the window and
    // ends the app.
    dialog.onBackPressed();
    assertTrue(app.activity.isFinishing());
  }

  // J5 ------------------------------------------------------------------------------------------

  @Test
  public void updateWarningIsShownOnceWithItsThreeChoices() throws Exception {
    AppDriver app = startIn("shop_nl");
    assertTrue(app.texts(), app.shows("Update available"));
    assertTrue(app.shows("Ignore"));
    assertTrue(app.shows("Download"));

    app.tapText("Remind me later");

    assertTrue(app.texts(), app.shows("Zomercollectie"));
    assertTrue(GuestCheckoutStore.readBoolean("update_warning_shown"));
    // The version the warning was shown for is stored; the restart then skips the warning.
    assertEquals("8.12", GuestCheckoutStore.readString("update_warning_last_version", null));
    app = restart(app);
    assertFalse(app.shows("Update available"));
    assertTrue(app.shows("Zomercollectie"));
  }

  @Test
  public void updateWarningIgnoreGoesOnAndDownloadOpensTheStore() throws Exception {
    AppDriver app = startIn("shop_nl");
    app.tapText("Ignore");
    assertTrue(GuestCheckoutStore.readBoolean("update_warning_ignored"));
    assertTrue(app.texts(), app.shows("Zomercollectie"));

    app.controller.pause().stop().destroy();
    // Clearing every preference resets the warning state so it shows again; this also wipes the
    // saved shop id, which is why startIn runs after the clear.
    GuestCheckoutStore.getPrefs().edit().clear().commit();
    app = startIn("shop_nl");
    app.tapText("Download");
    assertStoreOpened(app);
    assertTrue(app.texts(), app.shows("Zomercollectie"));
  }

  @Test
  public void blockingUpdateStopsTheAppWithCloseOrUpdate() throws Exception {
    AppDriver app = startIn("preview_11");
    assertTrue(app.texts(), app.shows("Update required"));
    // A required update leaves no way to postpone it.
    assertFalse(app.shows("Remind me later"));

    app.tapText("Update");
    assertStoreOpened(app);
    assertTrue(app.activity.isFinishing());

    // Nothing stored lets a blocking update be skipped, so the warning returns after the restart.
    app = restart(app);
    assertTrue(app.texts(), app.shows("Update required"));
    app.tapText("Close");
    assertTrue(app.activity.isFinishing());
    // Closing ends the app without ever reaching the home page.
    assertFalse(app.screen() instanceof HomeFragment);
  }
}
