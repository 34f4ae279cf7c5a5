/*
 * Holds a table indexed by ProductPageStyle ordinal that gives six listed layouts the case numbers
 * 1 to 6; every other layout keeps 0.
 */
package productpage;

import app.briritia.briritia.app.model.gson.startup.ProductPageStyle;

// Maps the product page layouts to the case indices used when switching on them.
public abstract class ProductPageTypeMap {
    /**
     * Sized by the number of ProductPageStyle constants, so any ordinal is a valid index; e.g.
     * PRODUCT_PAGE_9 reads 3 and PRODUCT_PAGE_20 reads 6.
     */
    public static final int[] $SwitchMap$app$briritia$briritia$app$model$gson$startup$ProductPageLayout = new int[ProductPageStyle.values().length];

    static {
        // Each assignment sits in its own try, so a constant missing at run time raises
        // NoSuchFieldError only for its slot, which then stays 0 like the unlisted layouts, while
        // the other slots still fill.
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$ProductPageLayout[ProductPageStyle.PRODUCT_PAGE_1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$ProductPageLayout[ProductPageStyle.PRODUCT_PAGE_3.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$ProductPageLayout[ProductPageStyle.PRODUCT_PAGE_9.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$ProductPageLayout[ProductPageStyle.PRODUCT_PAGE_17.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$ProductPageLayout[ProductPageStyle.PRODUCT_PAGE_18.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$ProductPageLayout[ProductPageStyle.PRODUCT_PAGE_20.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
