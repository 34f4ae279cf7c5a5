package app.ui.adapter;

import app.briritia.briritia.app.model.gson.startup.SortFilterStyle;

// Ordinal lookup table for switches over SortFilterStyle.
public abstract class SortFilterSwitchMap {
    public static final int[] $SwitchMap$app$briritia$briritia$app$model$gson$startup$SortFilterStyle = new int[SortFilterStyle.values().length];

    static {
        // If a listed constant is missing from the enum at runtime, the error is swallowed and
        // that slot stays 0.
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$SortFilterStyle[SortFilterStyle.SORTFILTER_2.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$SortFilterStyle[SortFilterStyle.SORTFILTER_3.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$SortFilterStyle[SortFilterStyle.SORTFILTER_7.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$SortFilterStyle[SortFilterStyle.SORTFILTER_9.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$SortFilterStyle[SortFilterStyle.SORTFILTER_6.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$SortFilterStyle[SortFilterStyle.SORTFILTER_8.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
    }
}
