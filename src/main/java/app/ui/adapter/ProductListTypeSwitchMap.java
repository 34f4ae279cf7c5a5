package app.ui.adapter;

import app.briritia.briritia.app.model.ProductListType;

/**
 * Maps each ProductListType ordinal to a fixed case number from 1 to 5, so switches don't depend
 * on enum declaration order. Unlisted constants stay 0.
 */
public abstract class ProductListTypeSwitchMap {
    public static final int[] $SwitchMap$app$briritia$briritia$app$model$ProductListType =
            new int[ProductListType.values().length];

    static {
        // NoSuchFieldError is swallowed so that a constant missing from the enum leaves its slot 0
        // instead of failing class initialization.
        try {
            $SwitchMap$app$briritia$briritia$app$model$ProductListType[ProductListType.CATEGORY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$briritia$briritia$app$model$ProductListType[ProductListType.SEARCH_CATEGORY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$briritia$briritia$app$model$ProductListType[ProductListType.PRICE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$briritia$briritia$app$model$ProductListType[ProductListType.REGULAR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$briritia$briritia$app$model$ProductListType[ProductListType.SEARCH_BRAND.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
