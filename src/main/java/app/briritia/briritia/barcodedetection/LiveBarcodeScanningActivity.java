package app.briritia.briritia.barcodedetection;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.briritia.briritia.R;

import camera.DeviceCamera;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

/**
 * Shows what the camera sees and scans it for a product barcode. The first barcode found goes
 * back to the caller as the "detectedBarcode" extra with RESULT_OK; leaving without one gives
 * RESULT_CANCELED.
 */
public final class LiveBarcodeScanningActivity extends AppCompatActivity {

    public ImageView preview;
    public TextView prompt;
    public BarcodeScanner scanner;
    public DeviceCamera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_barcode);
        preview = findViewById(R.id.barcode_camera_preview);
        prompt = findViewById(R.id.barcode_prompt);
        // Products are looked up by their EAN, so only the retail product codes are read.
        scanner = BarcodeScanning.getClient(new BarcodeScannerOptions.Builder()
                .setBarcodeFormats(Barcode.FORMAT_EAN_13, Barcode.FORMAT_EAN_8, Barcode.FORMAT_UPC_A, Barcode.FORMAT_UPC_E)
                .build());
        camera = DeviceCamera.open(this);
        setResult(RESULT_CANCELED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        scanFrame();
    }

    /** Scans the camera's current picture; a found barcode ends the screen. */
    public void scanFrame() {
        Bitmap frame = camera.takePicture();
        if (frame == null) {
            prompt.setText(R.string.barcode_camera_unavailable);
            return;
        }
        preview.setImageBitmap(frame);
        prompt.setText(R.string.barcode_prompt);
        // The listener is tied to this activity, so a result arriving after it stopped is dropped.
        scanner.process(InputImage.fromBitmap(frame, 0))
                .addOnSuccessListener(this, this::onBarcodesDetected)
                .addOnFailureListener(this, e -> prompt.setText(R.string.barcode_not_found));
    }

    public void onBarcodesDetected(List<Barcode> barcodes) {
        for (Barcode barcode : barcodes) {
            String value = barcode.getRawValue();
            if (value != null && !value.trim().isEmpty()) {
                setResult(RESULT_OK, new Intent().putExtra("detectedBarcode", value));
                finish();
                return;
            }
        }
        prompt.setText(R.string.barcode_not_found);
        scanFrame();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        scanner.close();
    }
}
