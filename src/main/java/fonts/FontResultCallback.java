package fonts;

import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat;

import app.ui.SplashFragment;

import com.google.android.gms.internal.measurement.o4_2;

/**
 * The answer of the font provider for one weight of a font. A loaded typeface is kept in
 * FontUtils; a failed request counts as done too (the system font is used). When every weight of
 * the font is done, the splash screen marks the font's level as loaded.
 */
public final class FontResultCallback extends FontsContractCompat.FontRequestCallback {

    public final FontLoader request;
    public final String name;
    public final Integer weight;
    public final FontWeight style;

    public FontResultCallback(FontLoader request, String name, Integer weight, FontWeight style) {
        this.request = request;
        this.name = name;
        this.weight = weight;
        this.style = style;
    }

    @Override
    public void onTypefaceRetrieved(Typeface typeface) {
        if (!request.cancelled) {
            FontUtils.put(name, style, typeface);
        }
        finish();
    }

    @Override
    public void onTypefaceRequestFailed(int reason) {
        finish();
    }

    private void finish() {
        if (request.cancelled) {
            return;
        }
        request.state.finished.add(style);
        if (request.state.finished.size() < FontWeight.values().length) {
            return;
        }
        o4_2 callback = request.callback;
        if (callback != null) {
            SplashFragment fragment = (SplashFragment) callback.u;
            FontLevel level = (FontLevel) callback.t;
            fragment.fontLoadStatus.put(level, Boolean.TRUE);
            fragment.checkStartupComplete();
        }
    }
}
