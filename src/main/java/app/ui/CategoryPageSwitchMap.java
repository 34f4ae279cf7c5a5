/*
 * Lookup table from CategoryPageLayout ordinals to the fixed numbers 1 to 9, filled once when the
 * class loads, so a switch can use stable numbers rather than ordinals that shift if constants are
 * reordered.
 */
package app.ui;

import app.briritia.briritia.app.model.gson.startup.CategoryPageLayout;

public abstract class CategoryPageSwitchMap {
    /**
     * The array is sized by the enum's constant count at run time, and any constant not assigned
     * below keeps the default value 0.
     */
    public static final int[] $SwitchMap$app$briritia$briritia$app$model$gson$startup$CategoryPageType = new int[CategoryPageLayout.values().length];

    static {
        try {
            // Each assignment has its own try block, so a constant missing at run time throws
            // NoSuchFieldError only for its own entry, which stays 0, while the other entries are
            // still filled.
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$CategoryPageType[CategoryPageLayout.CATEGORYPAGE_1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$CategoryPageType[CategoryPageLayout.CATEGORYPAGE_2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$CategoryPageType[CategoryPageLayout.CATEGORYPAGE_3.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$CategoryPageType[CategoryPageLayout.CATEGORYPAGE_4.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$CategoryPageType[CategoryPageLayout.CATEGORYPAGE_5.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            // The numbering does not follow the constant names here: CATEGORYPAGE_7 maps to 6 and
            // CATEGORYPAGE_6 maps to 7.
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$CategoryPageType[CategoryPageLayout.CATEGORYPAGE_7.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$CategoryPageType[CategoryPageLayout.CATEGORYPAGE_6.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$CategoryPageType[CategoryPageLayout.CATEGORYPAGE_8.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$CategoryPageType[CategoryPageLayout.CATEGORYPAGE_9.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
