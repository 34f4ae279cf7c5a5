/*
 * Handles taps on the search screen, branching on the mode given at construction. Mode 0 hides the
 * soft keyboard for the search field and then asks the host activity to go back. Every other mode
 * opens the live barcode scanner, asks for camera permission, or, when barcode scanning is off,
 * empties the search field.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResultLauncher;

import app.receiver.ColorLoader;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.barcodedetection.LiveBarcodeScanningActivity;

public final class ActionClickListener4 implements View.OnClickListener {
    public final int mode;
    public final SearchFragment owner;

    public ActionClickListener4(SearchFragment searchFragment, int mode) {
        this.mode = mode;
        this.owner = searchFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        SearchFragment searchFragment = this.owner;
        switch (mode) {
            case 0:
                int requestCode = SearchFragment.REQUEST_CODE;
                ((InputMethodManager) searchFragment.E().getSystemService("input_method")).hideSoftInputFromWindow(searchFragment.searchEditText.getWindowToken(), 0);
                ((MainActivity) searchFragment.navigator).onBackPressed();
                return;
            default:
                // With scanning enabled, the scanner opens only if camera permission is already
                // granted (checkSelfPermission returns 0). Otherwise the permission request goes
                // through the fragment's launcher, and if that launcher is null the tap does
                // nothing.
                if (searchFragment.barcodeScannerEnabled) {
                    if (ColorLoader.checkSelfPermission(searchFragment.endButton.getContext(), "android.permission.CAMERA") == 0) {
                        MainActivity mainActivity = (MainActivity) searchFragment.navigator;
                        // The scanner's result comes back to MainActivity under request code 4.
                        mainActivity.startActivityForResult(new Intent(mainActivity, LiveBarcodeScanningActivity.class), 4);
                        return;
                    }
                    ActivityResultLauncher activityResultLauncher = searchFragment.activityResultLauncher;
                    if (activityResultLauncher != null) {
                        activityResultLauncher.launch(new String[]{"android.permission.CAMERA"});
                        return;
                    }
                    return;
                }
                searchFragment.searchEditText.getText().clear();
                return;
        }
    }
}
