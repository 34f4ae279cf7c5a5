/*
 * Maps each EcommercePlatform ordinal to a case number: LIGHTSPEED 1, SHOPIFY 2. Other slots stay
 * 0, as do slots whose constant throws NoSuchFieldError.
 */
package app.ui.adapter;

import app.briritia.briritia.app.model.gson.startup.EcommercePlatform;

public abstract class ShopPlatformSwitchMap {
    public static final int[] $SwitchMap$app$briritia$briritia$app$model$gson$startup$ShopPlatform =
            new int[EcommercePlatform.values().length];

    static {
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$ShopPlatform[EcommercePlatform.LIGHTSPEED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$ShopPlatform[EcommercePlatform.SHOPIFY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
