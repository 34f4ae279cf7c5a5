// Stands in for FontResourcesParserCompat.FontFamilyFilesResourceEntry (core 1.6.0) under a renamed
// name: the font files of a font family resource.
package fontresources;

public class FontFamilyFilesEntry {
    public final FontFileEntry[] entries;

    public FontFamilyFilesEntry(FontFileEntry[] entries) {
        this.entries = entries;
    }
}
