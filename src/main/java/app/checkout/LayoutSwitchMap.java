/*
 * Builds three static int tables that turn an enum constant's ordinal into a small case number, so
 * a switch can branch on that number instead of on the constant. Each table is sized by its enum's
 * values().length and filled once in the static initializer. Any ordinal not listed keeps the
 * default 0, which matches no case. Each write is guarded separately, so a constant that no longer
 * exists at run time leaves only its own entry at 0 and class loading still succeeds.
 */
package app.checkout;

import app.briritia.briritia.app.model.gson.startup.HomeNumber;
import app.briritia.briritia.app.model.gson.startup.LayoutStyle;
import app.briritia.briritia.app.model.gson.startup.BottomBarStyle;

// Ordinal lookup tables for switches over TabBarItem, OverviewItem and HomeItem.
public abstract class LayoutSwitchMap {
    /**
     * Sized by BottomBarStyle, so every BottomBarStyle ordinal is a valid index. Only five
     * constants receive labels; all others read as 0.
     */
    public static final int[] $SwitchMap$app$briritia$briritia$app$model$gson$startup$TabBarItem = new int[BottomBarStyle.values().length];
    public static final int[] $SwitchMap$app$briritia$briritia$app$model$gson$startup$OverviewItem;
    public static final int[] $SwitchMap$app$briritia$briritia$app$model$gson$startup$HomeItem;

    static {
        // NoSuchFieldError is raised when the referenced enum constant is absent at run time.
        // Catching it lets the remaining entries and the other two tables still be filled.
        try {
            // TABBAR_0, TABBAR_3, TABBAR_4, TABBAR_8 and TABBAR_10 receive labels 1 to 5 in that
            // order; for example, looking up TABBAR_8's ordinal returns 4.
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$TabBarItem[BottomBarStyle.TABBAR_0.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$TabBarItem[BottomBarStyle.TABBAR_3.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$TabBarItem[BottomBarStyle.TABBAR_4.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$TabBarItem[BottomBarStyle.TABBAR_8.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$TabBarItem[BottomBarStyle.TABBAR_10.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // This final table is assigned here rather than at its declaration, and it must be
        // allocated before the writes below.
        $SwitchMap$app$briritia$briritia$app$model$gson$startup$OverviewItem = new int[LayoutStyle.values().length];
        try {
            // Labels run from 1 to 23 in the listed order, not by ordinal. For example,
            // OVERVIEW_IMAGELEFT_1 maps to 2 wherever it sits in LayoutStyle.
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$OverviewItem[LayoutStyle.OVERVIEW_S_ROW_1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$OverviewItem[LayoutStyle.OVERVIEW_IMAGELEFT_1.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$OverviewItem[LayoutStyle.OVERVIEW_IMAGELEFT_2.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$OverviewItem[LayoutStyle.OVERVIEW_IMAGELEFT_3.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$OverviewItem[LayoutStyle.OVERVIEW_IMAGELEFT_4.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$OverviewItem[LayoutStyle.OVERVIEW_IMAGELEFT_5.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$OverviewItem[LayoutStyle.OVERVIEW_1_ROW_1.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$OverviewItem[LayoutStyle.OVERVIEW_1_ROW_2.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$OverviewItem[LayoutStyle.OVERVIEW_2_ROW_1.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$OverviewItem[LayoutStyle.OVERVIEW_2_ROW_2.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$OverviewItem[LayoutStyle.OVERVIEW_2_ROW_3.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$OverviewItem[LayoutStyle.OVERVIEW_2_ROW_4.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$OverviewItem[LayoutStyle.OVERVIEW_2_ROW_5.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$OverviewItem[LayoutStyle.OVERVIEW_2_ROW_6.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$OverviewItem[LayoutStyle.OVERVIEW_2_ROW_7.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            // This constant gets its own label, 16, separate from the 12 given to
            // OVERVIEW_2_ROW_4, so the two constants reach different case numbers.
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$OverviewItem[LayoutStyle.OVERVIEW_2_ROW_8_DUPLICATE_OF_OVERVIEW_2_ROW_4.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$OverviewItem[LayoutStyle.OVERVIEW_2_ROW_9_DUPLICATE_OF_OVERVIEW_2_ROW_7.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$OverviewItem[LayoutStyle.OVERVIEW_2_ROW_10.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$OverviewItem[LayoutStyle.OVERVIEW_2_ROW_11.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$OverviewItem[LayoutStyle.OVERVIEW_2_ROW_13.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$OverviewItem[LayoutStyle.OVERVIEW_2_ROW_D1.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$OverviewItem[LayoutStyle.OVERVIEW_3_ROW_1.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$OverviewItem[LayoutStyle.OVERVIEW_3_ROW_2.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        // HomeNumber ordinals get labels in the order HOME_2 to HOME_5 and then HOME_1. So HOME_2
        // maps to 1 and HOME_1 maps to 5, whatever their positions in the enum.
        $SwitchMap$app$briritia$briritia$app$model$gson$startup$HomeItem = new int[HomeNumber.values().length];
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$HomeItem[HomeNumber.HOME_2.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$HomeItem[HomeNumber.HOME_3.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$HomeItem[HomeNumber.HOME_4.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$HomeItem[HomeNumber.HOME_5.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$HomeItem[HomeNumber.HOME_1.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
