/*
 * Maps each WishlistPageType ordinal to a plain int case so that switch code can branch on it. The
 * six listed types get 1 to 6, and any other constant keeps the array's default value of 0.
 */
package app.ui.adapter;

import app.briritia.briritia.app.model.gson.startup.WishlistPageType;

public abstract class WishlistPageTypeMap {

    // Case index per wishlist page type ordinal, used by switch statements
    public static final int[] wishlistPageTypeCases = new int[WishlistPageType.values().length];

    static {
        // Each assignment has its own try, so a constant missing from the enum at runtime raises a
        // NoSuchFieldError that is skipped. That slot stays 0 while the remaining slots are still
        // filled.
        try {
            wishlistPageTypeCases[WishlistPageType.WISHLISTPAGE_1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            wishlistPageTypeCases[WishlistPageType.WISHLISTPAGE_8.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            wishlistPageTypeCases[WishlistPageType.WISHLISTPAGE_2.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            wishlistPageTypeCases[WishlistPageType.WISHLISTPAGE_3_DEMO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            wishlistPageTypeCases[WishlistPageType.WISHLISTPAGE_6.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            wishlistPageTypeCases[WishlistPageType.WISHLISTPAGE_7_DEV.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
