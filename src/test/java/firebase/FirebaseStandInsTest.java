package firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;

import camera.DeviceCamera;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.provider.FirebaseInitProvider;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import linkclient.DynamicLinkClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The Firebase services start as the app starts them (FirebaseInitProvider with the local
 * FirebaseOptions of the resources), and the stand-ins for the services that are not served work
 * on this device: dynamic links made and opened locally, Remote Config answering its defaults, the
 * camera giving the barcode scanner a picture from a file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FirebaseStandInsTest {

  @Before
  public void startFirebase() {
    Robolectric.setupContentProvider(FirebaseInitProvider.class, "app.briritia.briritia.firebaseinitprovider");
  }

  @After
  public void clearCamera() {
    System.clearProperty(DeviceCamera.IMAGE_PROPERTY);
  }

  private static <T> T await(Task<T> task) throws Exception {
    for (int i = 0; i < 200 && !task.isComplete(); i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(10);
    }
    if (!task.isSuccessful()) {
      throw new AssertionError("task failed or did not finish", task.isComplete() ? task.getException() : null);
    }
    return task.getResult();
  }

  @Test
  public void servedFirebaseServicesStartWithTheLocalOptions() throws Exception {
    FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("recorded"));
    assertNotNull(FirebaseMessaging.getInstance());
    String installationId = await(FirebaseInstallations.getInstance().getId());
    assertFalse(installationId.isEmpty());
  }

  @Test
  public void aShortLinkMadeHereOpensItsDeepLink() throws Exception {
    DynamicLinkClient client = (DynamicLinkClient) r8.DynamicLinks.getInstance();
    Bundle request = new Bundle();
    request.putString("apiKey", client.firebaseApp.options.apiKey);
    request.putString("domainUriPrefix", "https://shop.page.link");
    Bundle parameters = new Bundle();
    request.putBundle("parameters", parameters);
    parameters.putParcelable("link", Uri.parse("https://shop.example/p?product_id=12"));
    parameters.putString("apn", "app.briritia.briritia");
    DynamicLinkClient.validateParameters(request);

    Uri shortLink = ((linkdata.LinkUri) await(client.apiClient.execute(1, new tasks.ShortLinkTask(request)).task)).uri;
    assertEquals("shop.page.link", shortLink.getHost());
    // The same long link always gets the same short link.
    assertEquals(shortLink, ((linkdata.LinkUri) await(client.apiClient.execute(1, new tasks.ShortLinkTask(request)).task)).uri);

    // Opening it: the success entry, registered against the activity, gets the deep link.
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    tasks.PendingTask opened = client.apiClient.execute(1, new s8.LinkRequest(client.analytics, shortLink.toString()));
    List<Object> links = new ArrayList<>();
    o6.TaskListenerEntry entry = new o6.TaskListenerEntry(TaskExecutors.MAIN_THREAD, (o6.e_2) result -> links.add(((r8.PendingLinkData) result).getLink()));
    opened.listeners.add(entry);
    o6.ActivityLifecycleHolder.of(activity).add(entry);
    opened.notifyListeners();
    ShadowLooper.idleMainLooper();
    assertEquals(List.of(Uri.parse("https://shop.example/p?product_id=12")), links);
    assertEquals("dynamic_link_app_open", client.analytics.loggedEvents().get(client.analytics.loggedEvents().size() - 1).name);

    // A plain shop link is no dynamic link.
    assertNull(await(client.apiClient.execute(1, new s8.LinkRequest(client.analytics, "https://shop.example/?category_id=3")).task));
  }

  @Test
  public void listenersOfAStoppedActivityAreDropped() {
    org.robolectric.android.controller.ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
    com.google.android.gms.tasks.TaskCompletionSource<Object> source = new com.google.android.gms.tasks.TaskCompletionSource<>();
    tasks.PendingTask task = new tasks.PendingTask(source.getTask());
    List<Object> results = new ArrayList<>();
    o6.TaskListenerEntry entry = new o6.TaskListenerEntry(TaskExecutors.MAIN_THREAD, (o6.e_2) results::add);
    task.listeners.add(entry);
    o6.ActivityLifecycleHolder.of(controller.get()).add(entry);
    task.notifyListeners();
    controller.pause().stop();
    source.setResult("late");
    ShadowLooper.idleMainLooper();
    assertTrue(results.isEmpty());
  }

  @Test
  public void theDynamicLinkDataExtraSurvivesAParcel() {
    s8.LinkData data = new s8.LinkData("https://shop.page.link/x", "https://shop.example/p?product_id=12", 3, 99L, null, null);
    Parcel parcel = Parcel.obtain();
    data.writeToParcel(parcel, 0);
    byte[] bytes = parcel.marshall();
    parcel.recycle();
    Parcel read = Parcel.obtain();
    read.unmarshall(bytes, 0, bytes.length);
    read.setDataPosition(0);
    s8.LinkData back = s8.LinkData.CREATOR.createFromParcel(read);
    read.recycle();
    assertEquals(Uri.parse("https://shop.example/p?product_id=12"), new r8.PendingLinkData(back).getLink());
    assertEquals(3, back.minVersion);
  }

  @Test
  public void remoteConfigAnswersItsDefaults() throws Exception {
    remote.RemoteConfigClient config = remote.RemoteConfigClient.getInstance();
    androidx.emoji2.text.b0_2 builder = new androidx.emoji2.text.b0_2(5);
    builder.b(fetch.FetchSettings.DEFAULT_INTERVAL);
    builder.a(20L);
    await(util.AsyncCalls.call(config.executor, new com.google.firebase.crashlytics.internal.metadata.a_2(config, 4, new androidx.emoji2.text.b0_2(builder))).task);
    assertEquals(Boolean.FALSE, await(config.fetchAndActivate().task));
    assertFalse(config.getBoolean("a_parameter_without_default"));
  }

  @Test
  public void theCameraPictureIsScannedForItsEan() throws Exception {
    BitMatrix bars = new EAN13Writer().encode("4006381333931", BarcodeFormat.EAN_13, 400, 200);
    Bitmap picture = Bitmap.createBitmap(bars.getWidth() + 40, bars.getHeight() + 40, Bitmap.Config.ARGB_8888);
    picture.eraseColor(0xffffffff);
    for (int y = 0; y < bars.getHeight(); y++) {
      for (int x = 0; x < bars.getWidth(); x++) {
        if (bars.get(x, y)) {
          picture.setPixel(x + 20, y + 20, 0xff000000);
        }
      }
    }
    File file = File.createTempFile("ean", ".png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      picture.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.setProperty(DeviceCamera.IMAGE_PROPERTY, file.getPath());

    Bitmap seen = DeviceCamera.open(RuntimeEnvironment.getApplication()).takePicture();
    List<Barcode> barcodes = await(BarcodeScanning.getClient(new BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_EAN_13).build())
        .process(InputImage.fromBitmap(seen, 0)));
    assertEquals(1, barcodes.size());
    assertEquals("4006381333931", barcodes.get(0).getRawValue());
    assertEquals(Barcode.FORMAT_EAN_13, barcodes.get(0).getFormat());

    // A blank picture holds no barcode.
    Bitmap blank = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
    blank.eraseColor(0xffffffff);
    assertTrue(await(BarcodeScanning.getClient().process(InputImage.fromBitmap(blank, 0))).isEmpty());
  }
}
