/*
 * Sections a ProductAdapter can serve; ProductAdapter depends on their ordinals, so the order must
 * stay as it is.
 */
package app.productoption;

public enum ProductSection {
    RECOMMENDATION,
    RECENTLY_VIEWED,
    FEATURED_PRODUCT_2,
    FEATURED_PRODUCT_3,
    FEATURED_PRODUCT_4,
    FEATURED_PRODUCT_5,
    FEATURED_PRODUCT_6,
    FEATURED_PRODUCT_7,
    FEATURED_PRODUCT_8;
}
