// Stands in for ML Kit's BarcodeScannerOptions (com.google.mlkit:barcode-scanning, not served):
// which formats the scanner looks for (a bit set of Barcode.FORMAT_* values; 0 = all).
package com.google.mlkit.vision.barcode;

public final class BarcodeScannerOptions {
    public final int formats;

    private BarcodeScannerOptions(int formats) {
        this.formats = formats;
    }

    public static final class Builder {
        private int formats;

        public Builder setBarcodeFormats(int format, int... moreFormats) {
            formats = format;
            for (int more : moreFormats) {
                formats |= more;
            }
            return this;
        }

        public BarcodeScannerOptions build() {
            return new BarcodeScannerOptions(formats);
        }
    }
}
