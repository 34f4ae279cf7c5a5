// Stands in for androidx.core.provider.FontRequestWorker.requestFontAsync (core 1.6.0, package
// private there) under the name the app's build gave it: asks the downloadable-fonts provider of
// Google Play services for the font of a query (androidx.appcompat.widget.s_2, the renamed
// FontRequest) on the given executor, and tells the callback the typeface or the reason of the
// failure. It uses the public FontsContractCompat.fetchFonts/buildTypeface. The app ships no
// provider certificates, so the request carries an empty certificate list; where no provider
// answers (as under Robolectric) the callback gets FAIL_REASON_PROVIDER_NOT_FOUND or
// FAIL_REASON_WRONG_CERTIFICATES and the app keeps the system font.
package fontprovider;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import androidx.appcompat.widget.s_2;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class FontRequester {

    public static final String PROVIDER_AUTHORITY = "com.google.android.gms.fonts";
    public static final String PROVIDER_PACKAGE = "com.google.android.gms";

    private FontRequester() {
    }

    /** style is the Typeface style asked for; the provider's fonts are built with Typeface.NORMAL. */
    public static void requestFont(final Context context, s_2 query, int style, Executor executor,
                                   final FontsContractCompat.FontRequestCallback callback) {
        final FontRequest request = new FontRequest(PROVIDER_AUTHORITY, PROVIDER_PACKAGE, query.query,
                Collections.<List<byte[]>>emptyList());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                FontsContractCompat.FontFamilyResult result;
                try {
                    result = FontsContractCompat.fetchFonts(context, null, request);
                } catch (PackageManager.NameNotFoundException e) {
                    callback.onTypefaceRequestFailed(FontsContractCompat.FontRequestCallback.FAIL_REASON_PROVIDER_NOT_FOUND);
                    return;
                }
                if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
                    callback.onTypefaceRequestFailed(
                            result.getStatusCode() == FontsContractCompat.FontFamilyResult.STATUS_WRONG_CERTIFICATES
                                    ? FontsContractCompat.FontRequestCallback.FAIL_REASON_WRONG_CERTIFICATES
                                    : FontsContractCompat.FontRequestCallback.FAIL_REASON_PROVIDER_NOT_FOUND);
                    return;
                }
                FontsContractCompat.FontInfo[] fonts = result.getFonts();
                if (fonts == null || fonts.length == 0) {
                    callback.onTypefaceRequestFailed(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND);
                    return;
                }
                for (FontsContractCompat.FontInfo font : fonts) {
                    int code = font.getResultCode();
                    if (code != FontsContractCompat.FontRequestCallback.RESULT_OK) {
                        callback.onTypefaceRequestFailed(code < 0
                                ? FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR : code);
                        return;
                    }
                }
                Typeface typeface = FontsContractCompat.buildTypeface(context, null, fonts);
                if (typeface == null) {
                    callback.onTypefaceRequestFailed(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
                } else {
                    callback.onTypefaceRetrieved(typeface);
                }
            }
        });
    }
}
