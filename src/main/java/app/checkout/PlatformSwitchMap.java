/*
 * Maps EcommercePlatform ordinals to case numbers: LIGHTSPEED to 1, SHOPIFY to 2, and every other
 * constant to 0, the default that matches no case.
 */
package app.checkout;

import app.briritia.briritia.app.model.gson.startup.EcommercePlatform;

// Ordinal lookup table for switches over ShopPlatform.
public abstract class PlatformSwitchMap {
    public static final int[] $SwitchMap$app$briritia$briritia$app$model$gson$startup$ShopPlatform = new int[EcommercePlatform.values().length];

    static {
        // If a constant is missing at run time, its write is skipped and its entry stays at 0.
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$ShopPlatform[EcommercePlatform.LIGHTSPEED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$ShopPlatform[EcommercePlatform.SHOPIFY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
