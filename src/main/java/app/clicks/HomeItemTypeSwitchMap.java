/*
 * Builds, once when the class loads, a table from each HomeItemType's ordinal to its case number.
 */
package app.clicks;

import app.briritia.briritia.app.model.homepage.HomeItemType;

/**
 * The case numbers HomeAdapter switches on for each HomeItemType (0 for a type it does not
 * show).
 */
public final class HomeItemTypeSwitchMap {

    public static final int[] $SwitchMap$app$briritia$briritia$app$model$homepage$HomeItemType;

    static {
        // Sized to every enum constant so any ordinal is a valid index; types not set below keep
        // the default 0.
        int[] map = new int[HomeItemType.values().length];
        map[HomeItemType.SEARCHBAR.ordinal()] = 1;
        map[HomeItemType.HEADER.ordinal()] = 2;
        map[HomeItemType.FEATURED_HEADER1.ordinal()] = 3;
        map[HomeItemType.FEATURED_HEADER2.ordinal()] = 4;
        map[HomeItemType.FEATURED_PRODUCTS.ordinal()] = 5;
        map[HomeItemType.RECENTLY_PRODUCTS.ordinal()] = 6;
        map[HomeItemType.CONTENTBLOCKS.ordinal()] = 7;
        $SwitchMap$app$briritia$briritia$app$model$homepage$HomeItemType = map;
    }

    private HomeItemTypeSwitchMap() {
    }
}
