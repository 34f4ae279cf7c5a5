package bars;

import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Status bar and navigation bar appearance of a window.
 */
public final class SystemBars {

    private SystemBars() {}

    /** Dark status bar icons, for a light status bar. */
    public static void setLightStatusBar(Window window) {
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(true);
    }

    /** Light status bar icons, for a dark status bar. */
    public static void setDarkStatusBar(Window window) {
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(false);
    }

    /**
     * Colours the navigation bar; its buttons are drawn dark on a light colour and light on a
     * dark one.
     */
    public static void setNavigationBarColor(Window window, int color) {
        window.setNavigationBarColor(color);
        boolean light = Color.luminance(color) > 0.5f;
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightNavigationBars(light);
    }

    /** The system's black navigation bar with light buttons. */
    public static void setDefaultNavigationBar(Window window) {
        window.setNavigationBarColor(Color.BLACK);
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightNavigationBars(false);
    }
}
