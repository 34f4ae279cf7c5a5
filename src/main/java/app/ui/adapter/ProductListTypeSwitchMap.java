/*
 * Maps each FilterType ordinal to a case number: CATEGORY 1, SEARCH_CATEGORY 2, PRICE 3, REGULAR
 * 4, SEARCH_BRAND 5. Other slots stay 0. A constant absent at run time throws NoSuchFieldError,
 * which is swallowed, leaving its slot 0.
 */
package app.ui.adapter;

import app.briritia.briritia.app.model.FilterType;

public abstract class ProductListTypeSwitchMap {
    /**
     * The array is indexed by FilterType ordinals and sized to the number of FilterType constants.
     */
    public static final int[] $SwitchMap$app$briritia$briritia$app$model$ProductListType =
            new int[FilterType.values().length];

    static {
        try {
            $SwitchMap$app$briritia$briritia$app$model$ProductListType[FilterType.CATEGORY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$briritia$briritia$app$model$ProductListType[FilterType.SEARCH_CATEGORY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$briritia$briritia$app$model$ProductListType[FilterType.PRICE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$briritia$briritia$app$model$ProductListType[FilterType.REGULAR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$briritia$briritia$app$model$ProductListType[FilterType.SEARCH_BRAND.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
