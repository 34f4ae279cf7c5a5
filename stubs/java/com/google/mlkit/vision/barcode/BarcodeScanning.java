// Stands in for ML Kit's BarcodeScanning entry point (com.google.mlkit:barcode-scanning, not
// served). The scanner it gives reads the barcodes in an image with ZXing (com.google.zxing:core),
// on a background thread, and answers them in a task.
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Maps ML Kit format bits to ZXing formats and hands out scanners that decode on one daemon
 * thread; process queues a task that rotates the bitmap upright, reads its pixels into a luminance
 * source and answers the decoded barcode, or an empty list when none is found.
 */
public final class BarcodeScanning {
    // ML Kit format bit -> ZXing format.
    private static final Map<Integer, BarcodeFormat> FORMATS = new LinkedHashMap<>();

    static {
        FORMATS.put(Barcode.FORMAT_CODE_128, BarcodeFormat.CODE_128);
        FORMATS.put(Barcode.FORMAT_CODE_39, BarcodeFormat.CODE_39);
        FORMATS.put(Barcode.FORMAT_CODE_93, BarcodeFormat.CODE_93);
        FORMATS.put(Barcode.FORMAT_CODABAR, BarcodeFormat.CODABAR);
        FORMATS.put(Barcode.FORMAT_DATA_MATRIX, BarcodeFormat.DATA_MATRIX);
        FORMATS.put(Barcode.FORMAT_EAN_13, BarcodeFormat.EAN_13);
        FORMATS.put(Barcode.FORMAT_EAN_8, BarcodeFormat.EAN_8);
        FORMATS.put(Barcode.FORMAT_ITF, BarcodeFormat.ITF);
        FORMATS.put(Barcode.FORMAT_QR_CODE, BarcodeFormat.QR_CODE);
        FORMATS.put(Barcode.FORMAT_UPC_A, BarcodeFormat.UPC_A);
        FORMATS.put(Barcode.FORMAT_UPC_E, BarcodeFormat.UPC_E);
        FORMATS.put(Barcode.FORMAT_PDF417, BarcodeFormat.PDF_417);
        FORMATS.put(Barcode.FORMAT_AZTEC, BarcodeFormat.AZTEC);
    }

    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient() {
        return getClient(new BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS).build());
    }

    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return new ZxingScanner(options.formats);
    }

    private static final class ZxingScanner implements BarcodeScanner {
        private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "barcode-scanner");
            thread.setDaemon(true);
            return thread;
        });
        private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);

        ZxingScanner(int formats) {
            EnumSet<BarcodeFormat> wanted = EnumSet.noneOf(BarcodeFormat.class);
            for (Map.Entry<Integer, BarcodeFormat> entry : FORMATS.entrySet()) {
                if (formats == Barcode.FORMAT_ALL_FORMATS || (formats & entry.getKey()) != 0) {
                    wanted.add(entry.getValue());
                }
            }
            hints.put(DecodeHintType.POSSIBLE_FORMATS, wanted);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        }

        @Override
        public Task<List<Barcode>> process(InputImage image) {
            return Tasks.call(executor, () -> scan(image));
        }

        private List<Barcode> scan(InputImage image) {
            Bitmap bitmap = image.getBitmapInternal();
            if (image.getRotationDegrees() != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(image.getRotationDegrees());
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            try {
                // Unlike ML Kit, which reports every barcode in the image, this stub answers at
                // most one, since MultiFormatReader returns a single result.
                Result result = new MultiFormatReader().decode(binary, hints);
                List<Barcode> barcodes = new ArrayList<>();
                barcodes.add(new Barcode(formatOf(result.getBarcodeFormat()), result.getText()));
                return barcodes;
            } catch (NotFoundException e) {
                return Collections.emptyList();
            }
        }

        private static int formatOf(BarcodeFormat format) {
            for (Map.Entry<Integer, BarcodeFormat> entry : FORMATS.entrySet()) {
                if (entry.getValue() == format) {
                    return entry.getKey();
                }
            }
            return Barcode.FORMAT_UNKNOWN;
        }

        @Override
        public void close() {
            executor.shutdown();
        }
    }
}
