// Stands in for WindowInsetsControllerCompat.Impl30 (androidx.core) under its renamed name; see l2_2.
package g1;

import android.view.Window;

public class o2_2 extends l2_2 {
    public o2_2(Window window, db.c_2 keyboardController) {
        super(window, keyboardController);
    }
}
