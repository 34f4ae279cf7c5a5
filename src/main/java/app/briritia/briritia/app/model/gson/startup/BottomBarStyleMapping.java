/*
 * Maps each BottomBarStyle constant, by ordinal, to a small case number so that a switch over
 * bottom bar styles can branch through this table. The array is sized to the enum's constant count
 * when the class loads.
 */
package app.briritia.briritia.app.model.gson.startup;

/**
 * Lookup table from BottomBarStyle ordinals to switch case indices.
 */
public abstract class BottomBarStyleMapping {

    /**
     * Entries not assigned below stay 0, which matches none of the case numbers used here, since
     * the assigned values run from 1 to 11.
     */
    static final int[] $SwitchMap$app$briritia$briritia$app$model$gson$startup$Settings$Navigation$BottomBarStyle = new int[BottomBarStyle.values().length];

    static {
        // Each assignment sits in its own try block, so a NoSuchFieldError for one missing
        // constant leaves only that entry at 0 and the other entries still get filled.
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$Settings$Navigation$BottomBarStyle[BottomBarStyle.TABBAR_0.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$Settings$Navigation$BottomBarStyle[BottomBarStyle.TABBAR_1.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$Settings$Navigation$BottomBarStyle[BottomBarStyle.TABBAR_2.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$Settings$Navigation$BottomBarStyle[BottomBarStyle.TABBAR_3.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$Settings$Navigation$BottomBarStyle[BottomBarStyle.TABBAR_4.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$Settings$Navigation$BottomBarStyle[BottomBarStyle.TABBAR_6.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$Settings$Navigation$BottomBarStyle[BottomBarStyle.TABBAR_7.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$Settings$Navigation$BottomBarStyle[BottomBarStyle.TABBAR_8.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$Settings$Navigation$BottomBarStyle[BottomBarStyle.TABBAR_9.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$Settings$Navigation$BottomBarStyle[BottomBarStyle.TABBAR_10.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            // TABBAR_5 is assigned last and gets 11, so the case numbers do not follow the
            // constant names: TABBAR_6 maps to 6, not 7.
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$Settings$Navigation$BottomBarStyle[BottomBarStyle.TABBAR_5.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
    }
}
