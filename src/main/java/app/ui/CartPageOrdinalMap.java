/*
 * Builds a lookup table from each CartPageType constant's ordinal to a small case number, so code
 * can switch on a CartPageType by indexing this array with ordinal(). The array has one slot per
 * constant, and slots that are never assigned stay 0.
 */
package app.ui;

import app.briritia.briritia.app.model.gson.startup.CartPageType;

public abstract class CartPageOrdinalMap
{
    // Switch case indexes for CartPageType constants
    public static final int[] $SwitchMap$app$briritia$briritia$app$model$gson$startup$CartPageType = new int[CartPageType.values().length];

    static {
        // Each try fills one slot. Catching NoSuchFieldError means that if a constant is missing
        // from the CartPageType loaded at run time, its slot stays 0 and the remaining slots still
        // get filled.
        try {
            // The case numbers follow the order of this block, not the enum order. For example,
            // CARTPAGE_1 gives 1, CARTPAGE_3 gives 2 and CARTPAGE_7 gives 3.
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$CartPageType[CartPageType.CARTPAGE_1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$CartPageType[CartPageType.CARTPAGE_3.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$CartPageType[CartPageType.CARTPAGE_7.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$CartPageType[CartPageType.CARTPAGE_2.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$CartPageType[CartPageType.CARTPAGE_4.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$CartPageType[CartPageType.CARTPAGE_5.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$CartPageType[CartPageType.CARTPAGE_10.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$CartPageType[CartPageType.CARTPAGE_6.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$CartPageType[CartPageType.CARTPAGE_9.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
