// Stands in for WindowInsetsControllerCompat.Impl23 (androidx.core) under its renamed name; see l2_2.
package g1;

import android.view.Window;

public class m2_2 extends l2_2 {
    public m2_2(Window window, db.c_2 keyboardController) {
        super(window, keyboardController);
    }
}
