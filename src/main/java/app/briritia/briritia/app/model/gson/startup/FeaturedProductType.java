/*
 * Enumerates eight featured-product styles, each carrying a lowercase string key that style()
 * returns, and maps them onto the matching ProductSection constants. The mapping is a fixed
 * if-chain rather than a lookup by name. A constant added here therefore needs its own branch in
 * toProductType, or it maps to null.
 */
package app.briritia.briritia.app.model.gson.startup;

import app.productoption.ProductSection;

public enum FeaturedProductType {

    FEATURED_PRODUCT_1("featured_product_1"),

    FEATURED_PRODUCT_2("featured_product_2"),

    FEATURED_PRODUCT_3("featured_product_3"),

    FEATURED_PRODUCT_4("featured_product_4"),

    FEATURED_PRODUCT_5("featured_product_5"),

    FEATURED_PRODUCT_6("featured_product_6"),

    FEATURED_PRODUCT_7("featured_product_7"),

    FEATURED_PRODUCT_8("featured_product_8");

    private String style;

    FeaturedProductType(String style) {
        this.style = style;
    }

    public String style()
    {
        return this.style;
    }

    /**
     * Returns the ProductSection with the same number; for example, FEATURED_PRODUCT_3 gives
     * ProductSection.FEATURED_PRODUCT_3. FEATURED_PRODUCT_1 and a null argument match no branch
     * and return null, so callers must handle a null result.
     */
    public static ProductSection toProductType(FeaturedProductType type) {
        ProductSection productType = null;
        if(type            == FEATURED_PRODUCT_2) {
            productType  = ProductSection.FEATURED_PRODUCT_2;
        } else if (type    == FEATURED_PRODUCT_3) {
            productType  = ProductSection.FEATURED_PRODUCT_3;
        } else if(type     == FEATURED_PRODUCT_4) {
            productType  = ProductSection.FEATURED_PRODUCT_4;
        } else if(type     == FEATURED_PRODUCT_5) {
            productType  = ProductSection.FEATURED_PRODUCT_5;
        } else if(type     == FEATURED_PRODUCT_6) {
            productType  = ProductSection.FEATURED_PRODUCT_6;
        } else if(type     == FEATURED_PRODUCT_7) {
            productType  = ProductSection.FEATURED_PRODUCT_7;
        } else if(type     == FEATURED_PRODUCT_8) {
            productType  = ProductSection.FEATURED_PRODUCT_8;
        }
        return productType;
    }
}
