/*
 * The kinds of Filter; Filter parcels store these by ordinal.
 */
package app.briritia.briritia.app.model;

public enum FilterType {
    REGULAR,
    CATEGORY,
    PRICE,
    SEARCH_CATEGORY,
    SEARCH_BRAND;
}
