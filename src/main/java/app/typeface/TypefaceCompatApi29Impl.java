/*
 * Creates Typeface objects on API 29 and later through the platform Font, FontFamily and
 * CustomFallbackBuilder classes. Both family loaders build one Font per source and skip sources
 * that fail to load. They seed a FontFamily.Builder with the first success, add the rest, and give
 * the typeface the style of the member nearest the requested one, chosen by findBestFont and
 * styleDistance. A single resource font is wrapped as a one-member family. Every loader returns
 * null instead of throwing, while the stream and FontInfo-matching entry points throw.
 */
package app.typeface;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import app.data.FragmentHost;

import fontprovider.FontInfo;

import fontresources.FontFamilyFilesEntry;
import fontresources.FontFileEntry;

import java.io.IOException;
import java.io.InputStream;

public final class TypefaceCompatApi29Impl extends FragmentHost {
    public TypefaceCompatApi29Impl() {
        super(3);
    }

    @Override
    public final Typeface createFromFontFamilyFilesResourceEntry(Context context, FontFamilyFilesEntry fontFamilyFilesEntry, Resources resources, int i2) {
        Typeface build;
        try {
            FontFileEntry[] entries = fontFamilyFilesEntry.entries;
            int length = entries.length;
            FontFamily.Builder builder = null;
            int i3 = 0;
            while (i3 < length) {
                FontFileEntry fontFileEntry = entries[i3];
                try {
                    // Slant 1 marks italic. An IOException drops only this entry, so the family is
                    // built from whatever entries load.
                    Font build2 = new Font.Builder(resources, fontFileEntry.resourceId).setWeight(fontFileEntry.weight).setSlant(fontFileEntry.italic ? 1 : 0).setTtcIndex(fontFileEntry.ttcIndex).setFontVariationSettings(fontFileEntry.variationSettings).build();
                    if (builder == null) {
                        builder = new FontFamily.Builder(build2);
                    } else {
                        builder.addFont(build2);
                    }
                } catch (IOException unused) {
                }
                i3++;
            }
            // Null when no entry loaded, since FontFamily.Builder needs at least one font.
            if (builder == null) {
                return null;
            }
            FontFamily build3 = builder.build();
            build = new Typeface.CustomFallbackBuilder(build3).setStyle(findBestFont(build3, i2).getStyle()).build();
            return build;
        } catch (Exception unused2) {
            return null;
        }
    }

    @Override
    public final Typeface createFromInputStream(Context context, InputStream inputStream) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public final FontInfo findBestInfo(int i2, FontInfo[] fontInfoArr) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    public static Font findBestFont(FontFamily fontFamily, int i2) {
        // Style bit 1 asks for weight 700 and bit 2 for italic slant. For example, style 3 targets
        // bold italic, and style 0 targets weight 400 upright.
        FontStyle fontStyle = new FontStyle((i2 & 1) != 0 ? 700 : 400, (i2 & 2) != 0 ? 1 : 0);
        Font font = fontFamily.getFont(0);
        int styleDistance = styleDistance(fontStyle, font.getStyle());
        // Only a strictly smaller distance replaces the current choice, so ties keep the earlier
        // font. For a bold request against fonts (400, upright) and (700, italic), the distances
        // are 3 and 2, so the italic font wins.
        for (int i3 = 1; i3 < fontFamily.getSize(); i3++) {
            Font font2 = fontFamily.getFont(i3);
            int styleDistance2 = styleDistance(fontStyle, font2.getStyle());
            if (styleDistance2 < styleDistance) {
                font = font2;
                styleDistance = styleDistance2;
            }
        }
        return font;
    }

    // Lower is closer: one point per 100 weight units, plus 2 when the slant differs.
    public static int styleDistance(FontStyle fontStyle, FontStyle fontStyle2) {
        // Integer division drops partial steps: weights 700 and 350 differ by 350, which gives 3.
        return (Math.abs(fontStyle.getWeight() - fontStyle2.getWeight()) / 100) + (fontStyle.getSlant() == fontStyle2.getSlant() ? 0 : 2);
    }

    @Override
    public final Typeface createFromFontInfo(Context context, FontInfo[] fontInfoArr, int i2) {
        Typeface build;
        ContentResolver contentResolver = context.getContentResolver();
        try {
            int length = fontInfoArr.length;
            FontFamily.Builder builder = null;
            int i3 = 0;
            while (i3 < length) {
                FontInfo fontInfo = fontInfoArr[i3];
                // Each file is opened read-only and closed by try-with-resources once its Font is
                // built. A null descriptor or an IOException skips that entry.
                try (ParcelFileDescriptor openFileDescriptor = contentResolver.openFileDescriptor(fontInfo.uri, "r", null)) {
                    if (openFileDescriptor != null) {
                        Font build2 = new Font.Builder(openFileDescriptor).setWeight(fontInfo.weight).setSlant(fontInfo.italic ? 1 : 0).setTtcIndex(fontInfo.ttcIndex).build();
                        if (builder == null) {
                            builder = new FontFamily.Builder(build2);
                        } else {
                            builder.addFont(build2);
                        }
                    }
                } catch (IOException unused) {
                }
                i3++;
            }
            // Null when no file produced a font.
            if (builder == null) {
                return null;
            }
            FontFamily build3 = builder.build();
            build = new Typeface.CustomFallbackBuilder(build3).setStyle(findBestFont(build3, i2).getStyle()).build();
            return build;
        } catch (Exception unused) {
            return null;
        }
    }

    @Override
    public final Typeface createFromResourcesFontFile(Context context, Resources resources, int i2, String str, int i3) {
        Typeface build;
        try {
            Font build2 = new Font.Builder(resources, i2).build();
            build = new Typeface.CustomFallbackBuilder(new FontFamily.Builder(build2).build()).setStyle(build2.getStyle()).build();
            return build;
        } catch (Exception unused) {
            return null;
        }
    }
}
