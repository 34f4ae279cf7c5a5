/*
 * Kinds of home-screen rows; parcels store their ordinals, so constant order matters.
 */
package app.briritia.briritia.app.model.homepage;

public enum HomeItemType {
    BASE,
    SEARCHBAR,
    HEADER,
    FEATURED_HEADER1,
    FEATURED_HEADER2,
    FEATURED_PRODUCTS,
    RECENTLY_PRODUCTS,
    CONTENTBLOCKS
}
