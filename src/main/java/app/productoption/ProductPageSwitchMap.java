/*
 * Fills its table once, in a static initializer. ProductOptionAdapter's constructor reads it to
 * decide showAllVariants.
 */
package app.productoption;

import app.briritia.briritia.app.model.gson.startup.ProductPageStyle;

// Maps each product page style to the case index used when switching on it.
public abstract class ProductPageSwitchMap {
    public static final int[] STYLE_INDEX;

    static {
        // The array is sized to the enum, so every ordinal is a valid index; unlisted styles stay
        // 0 and match no case. Each entry is guarded, so a constant missing at run time only skips
        // that entry.
        int[] iArr = new int[ProductPageStyle.values().length];
        STYLE_INDEX = iArr;
        try {
            iArr[ProductPageStyle.PRODUCT_PAGE_1.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            STYLE_INDEX[ProductPageStyle.PRODUCT_PAGE_3.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            STYLE_INDEX[ProductPageStyle.PRODUCT_PAGE_9.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            STYLE_INDEX[ProductPageStyle.PRODUCT_PAGE_18.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            STYLE_INDEX[ProductPageStyle.PRODUCT_PAGE_20.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            STYLE_INDEX[ProductPageStyle.PRODUCT_PAGE_17.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
    }
}
