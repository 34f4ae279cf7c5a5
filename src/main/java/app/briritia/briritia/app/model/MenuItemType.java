package app.briritia.briritia.app.model;

/**
 * The kind of a row in the tabbed drawer: a top item, a sub item of a tab, a sub category of an
 * item, or the fixed home and settings rows.
 */
public enum MenuItemType {
    ITEM,
    SUBITEM,
    SUBCATEGORY,
    HOME,
    SETTINGS
}
