/*
 * Two lookup tables that turn enum ordinals into switch case numbers: FIT_CENTER and CENTER_CROP
 * of ImageResizing map to 1 and 2, and nine CategoryPageLayout constants map to 1 through 9. Any
 * constant not listed keeps 0 and takes the default case. Each assignment has its own try, so a
 * constant missing at run time throws NoSuchFieldError only for that entry; it is swallowed and
 * the other entries still fill in.
 */
package app.ui.adapter;

import app.briritia.briritia.app.model.gson.startup.CategoryPageLayout;
import app.briritia.briritia.app.model.gson.startup.ImageResizing;

// Ordinal lookup tables for switches over ImageScaleType and CategoryPageStyle.
public abstract class ScaleAndCategorySwitchMap {
    public static final int[] $SwitchMap$app$briritia$briritia$app$model$gson$startup$ImageScaleType = new int[ImageResizing.values().length];
    /**
     * Not set at declaration; the static block assigns it after the ImageResizing entries and
     * before filling it.
     */
    public static final int[] $SwitchMap$app$briritia$briritia$app$model$gson$startup$CategoryPageStyle;

    static {
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$ImageScaleType[ImageResizing.FIT_CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$ImageScaleType[ImageResizing.CENTER_CROP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$briritia$briritia$app$model$gson$startup$CategoryPageStyle = new int[CategoryPageLayout.values().length];
        try {
            // Each entry stores at the constant's ordinal: if CATEGORYPAGE_1 has ordinal 0, slot 0
            // holds 1.
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$CategoryPageStyle[CategoryPageLayout.CATEGORYPAGE_1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$CategoryPageStyle[CategoryPageLayout.CATEGORYPAGE_2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$CategoryPageStyle[CategoryPageLayout.CATEGORYPAGE_3.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Case numbers follow the listing order, not the name suffix: CATEGORYPAGE_5 gets 4
            // and CATEGORYPAGE_4 gets 5, and likewise CATEGORYPAGE_7 gets 6 and CATEGORYPAGE_6
            // gets 7.
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$CategoryPageStyle[CategoryPageLayout.CATEGORYPAGE_5.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$CategoryPageStyle[CategoryPageLayout.CATEGORYPAGE_4.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$CategoryPageStyle[CategoryPageLayout.CATEGORYPAGE_7.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$CategoryPageStyle[CategoryPageLayout.CATEGORYPAGE_6.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$CategoryPageStyle[CategoryPageLayout.CATEGORYPAGE_8.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$CategoryPageStyle[CategoryPageLayout.CATEGORYPAGE_9.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
    }
}
