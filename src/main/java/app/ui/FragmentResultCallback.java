package app.ui;

import android.Manifest;
import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;

import app.briritia.briritia.barcodedetection.LiveBarcodeScanningActivity;

import java.util.Map;

/**
 * The answer to the camera permission asked by the search page (kind 6): once granted, the
 * barcode scanner opens; its result (request 4) is handled by MainActivity, which opens the
 * product with the scanned EAN.
 */
public final class FragmentResultCallback implements ActivityResultCallback<Map<String, Boolean>> {

    public final int kind;
    public final SearchFragment fragment;

    public FragmentResultCallback(int kind, SearchFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> result) {
        if (Boolean.TRUE.equals(result.get(Manifest.permission.CAMERA)) && fragment.E() != null) {
            fragment.E().startActivityForResult(new Intent(fragment.E(), LiveBarcodeScanningActivity.class), 4);
        }
    }
}
