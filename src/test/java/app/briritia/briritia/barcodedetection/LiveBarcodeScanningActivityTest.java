package app.briritia.briritia.barcodedetection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;

import camera.DeviceCamera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The scanner reads the EAN in the camera's picture and hands it back as "detectedBarcode". */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveBarcodeScanningActivityTest {

  @After
  public void clearCamera() {
    System.clearProperty(DeviceCamera.IMAGE_PROPERTY);
  }

  @Test
  public void aScannedEanIsReturned() throws Exception {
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

    LiveBarcodeScanningActivity activity = Robolectric.buildActivity(LiveBarcodeScanningActivity.class).setup().get();
    for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(10);
    }
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    assertEquals("4006381333931", shadowOf(activity).getResultIntent().getStringExtra("detectedBarcode"));
  }

  @Test
  public void withoutAPictureNothingIsReturned() {
    System.setProperty(DeviceCamera.IMAGE_PROPERTY, "/nonexistent/camera.png");
    LiveBarcodeScanningActivity activity = Robolectric.buildActivity(LiveBarcodeScanningActivity.class).setup().get();
    ShadowLooper.idleMainLooper();
    assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    assertEquals(activity.getString(app.briritia.briritia.R.string.barcode_camera_unavailable), activity.prompt.getText().toString());
  }
}
