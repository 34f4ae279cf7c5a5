// Stands in for androidx.core's TypefaceCompatUtil.Api19Impl as the R8 build renamed it
// (app.typeface.o_2): a = ContentResolver.openFileDescriptor(uri, mode, cancellationSignal).
package app.typeface;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;

public final class o_2 {

    private o_2() {
    }

    public static ParcelFileDescriptor a(ContentResolver resolver, Uri uri, String mode, CancellationSignal cancellationSignal) throws FileNotFoundException {
        return resolver.openFileDescriptor(uri, mode, cancellationSignal);
    }
}
