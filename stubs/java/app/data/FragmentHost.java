// Stands in for androidx.core.graphics.TypefaceCompatBaseImpl (core 1.6.0) under the renamed name
// the inlined typeface code uses: the ways a typeface is built from font resources and provider
// results. The int is the kind the renamed code passes to the merged constructor.
package app.data;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import java.io.InputStream;

import fontprovider.FontInfo;
import fontresources.FontFamilyFilesEntry;

public abstract class FragmentHost {
    public final int kind;

    public FragmentHost(int kind) {
        this.kind = kind;
    }

    public abstract Typeface createFromFontFamilyFilesResourceEntry(Context context, FontFamilyFilesEntry entry, Resources resources, int style);

    public abstract Typeface createFromInputStream(Context context, InputStream inputStream);

    public abstract FontInfo findBestInfo(int style, FontInfo[] fonts);

    public abstract Typeface createFromFontInfo(Context context, FontInfo[] fonts, int style);

    public abstract Typeface createFromResourcesFontFile(Context context, Resources resources, int id, String path, int style);
}
