/*
 * Maps each AnimationStyle ordinal to a switch case number: ANIMATION_2 gives 1, and every other
 * constant stays 0 and takes the default case. If ANIMATION_2 is missing at run time, the
 * NoSuchFieldError is swallowed and the table stays all zeros.
 */
package app.ui.adapter;

import app.briritia.briritia.app.model.gson.startup.AnimationStyle;

// Ordinal lookup table for switches over AnimationStyle.
public abstract class AnimationSwitchMap {
    public static final int[] $SwitchMap$app$briritia$briritia$app$model$gson$startup$AnimationStyle = new int[AnimationStyle.values().length];

    static {
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$AnimationStyle[AnimationStyle.ANIMATION_2.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
