/*
 * Builds two int arrays once, when the class loads, sized to the number of CartStock and
 * ProductStock constants. Each array maps a constant's ordinal to a case number from 1 to 5. A
 * switch can index the array by ordinal and branch on the number, so the case numbers stay fixed
 * even if the enum constants are reordered.
 */
package app.checkout;

import app.briritia.briritia.app.model.gson.startup.CartStock;
import app.briritia.briritia.app.model.gson.startup.ProductStock;

// Lookup tables used to switch on the stock enums by ordinal.
public abstract class StockSwitchMap {
    /**
     * Slots for constants not assigned below stay 0, which matches no numbered case; a sixth
     * CartStock constant, for example, would map to 0.
     */
    public static final int[] $SwitchMap$app$briritia$briritia$app$model$gson$startup$CartStock = new int[CartStock.values().length];
    public static final int[] $SwitchMap$app$briritia$briritia$app$model$gson$startup$ProductStock;

    static {
        // Each assignment sits in its own try, so a constant missing from the enum at run time
        // skips only its own entry instead of failing the whole static block.
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$CartStock[CartStock.CART_STOCK_1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$CartStock[CartStock.CART_STOCK_2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$CartStock[CartStock.CART_STOCK_3.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$CartStock[CartStock.CART_STOCK_4.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$CartStock[CartStock.CART_STOCK_5.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // Assigned here rather than at the declaration, so it is set only after every CartStock
        // entry has been tried.
        $SwitchMap$app$briritia$briritia$app$model$gson$startup$ProductStock = new int[ProductStock.values().length];
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$ProductStock[ProductStock.PRODUCT_STOCK_1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$ProductStock[ProductStock.PRODUCT_STOCK_2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$ProductStock[ProductStock.PRODUCT_STOCK_3.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$ProductStock[ProductStock.PRODUCT_STOCK_4.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$ProductStock[ProductStock.PRODUCT_STOCK_5.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
