// Stands in for WindowInsetsControllerCompat.Impl26 (androidx.core) under its renamed name; see l2_2.
package g1;

import android.view.Window;

public class n2 extends m2_2 {
    public n2(Window window, db.c_2 keyboardController) {
        super(window, keyboardController);
    }
}
