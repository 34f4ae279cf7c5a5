/*
 * Holds lookup tables that turn an enum constant's ordinal into a fixed small case number, so
 * switches on UpdateWarning and ImageResizing can branch on 1, 2 and 3 rather than on raw
 * ordinals. The tables are filled once in the static block, and any ordinal without an entry keeps
 * the default 0.
 */
package app.ui;

import app.briritia.briritia.app.model.gson.startup.ImageResizing;
import app.briritia.briritia.app.model.gson.startup.UpdateWarning;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$app$briritia$briritia$app$model$gson$startup$WarningLevel = new int[UpdateWarning.values().length];
    public static final int[] $SwitchMap$app$briritia$briritia$app$model$gson$startup$ImageScaleType;

    static {
        // Each entry sits in its own try, so a NoSuchFieldError for one constant absent at run
        // time skips only that entry and the rest of the table is still filled.
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$WarningLevel[UpdateWarning.WARN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$WarningLevel[UpdateWarning.BLOCK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$WarningLevel[UpdateWarning.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$briritia$briritia$app$model$gson$startup$ImageScaleType = new int[ImageResizing.values().length];
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$ImageScaleType[ImageResizing.FIT_CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$ImageScaleType[ImageResizing.CENTER_CROP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
