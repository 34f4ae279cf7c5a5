/*
 * Lookup table that turns SortFilterType ordinals into switch case numbers 1 to 6 for
 * SORTFILTER_2, 3, 7, 9, 6 and 8, in that order. Other constants keep 0 and take the default case.
 * A NoSuchFieldError for a constant missing at run time is caught entry by entry, which leaves
 * only that slot at 0.
 */
package app.ui.adapter;

import app.briritia.briritia.app.model.gson.startup.SortFilterType;

// Ordinal lookup table for switches over SortFilterStyle.
public abstract class SortFilterSwitchMap {
    public static final int[] $SwitchMap$app$briritia$briritia$app$model$gson$startup$SortFilterStyle = new int[SortFilterType.values().length];

    static {
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$SortFilterStyle[SortFilterType.SORTFILTER_2.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$SortFilterStyle[SortFilterType.SORTFILTER_3.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Numbering follows the listing order, not the suffix: SORTFILTER_7 gets 3,
            // SORTFILTER_9 gets 4 and SORTFILTER_6 gets 5.
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$SortFilterStyle[SortFilterType.SORTFILTER_7.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$SortFilterStyle[SortFilterType.SORTFILTER_9.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$SortFilterStyle[SortFilterType.SORTFILTER_6.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$SortFilterStyle[SortFilterType.SORTFILTER_8.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
    }
}
