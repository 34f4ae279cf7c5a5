/*
 * Turns each EcommercePlatform ordinal into a small case number for switch statements: 1 for
 * LIGHTSPEED, 2 for SHOPIFY and 0 for any other constant. Each entry is set in its own try block,
 * so one missing constant does not stop the other from being mapped.
 */
package app.ui.adapter;

import app.briritia.briritia.app.model.gson.startup.EcommercePlatform;

public abstract class StartupTypeSwitchMap {
    /**
     * Sized by values() so every ordinal has a slot; slots not set below stay 0.
     */
    public static final int[] $SwitchMap$app$briritia$briritia$app$model$gson$startup$PlatformType = new int[EcommercePlatform.values().length];

    static {
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$PlatformType[EcommercePlatform.LIGHTSPEED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // Constant missing at runtime; leave unmapped
        }
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$PlatformType[EcommercePlatform.SHOPIFY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // Constant missing at runtime; leave unmapped
        }
    }
}
