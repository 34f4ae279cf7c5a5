// Stands in for WindowInsetsControllerCompat.Impl20 (androidx.core) under its renamed name. The
// renamed calls are handed on to the real WindowInsetsControllerCompat of the window, which picks
// its own implementation for the running SDK.
package g1;

import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

public class l2_2 {
    public final Window window;
    public final db.c_2 keyboardController;

    public l2_2(Window window, db.c_2 keyboardController) {
        this.window = window;
        this.keyboardController = keyboardController;
    }

    private WindowInsetsControllerCompat controller() {
        return new WindowInsetsControllerCompat(window, window.getDecorView());
    }

    /** setAppearanceLightNavigationBars(boolean). */
    public final void o(boolean light) {
        controller().setAppearanceLightNavigationBars(light);
    }

    /** setAppearanceLightStatusBars(boolean). */
    public final void p(boolean light) {
        controller().setAppearanceLightStatusBars(light);
    }
}
