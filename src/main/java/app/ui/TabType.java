/*
 * Three tab kinds: categories, brands and lookbooks.
 */
package app.ui;

public enum TabType {
    CATEGORIES,
    BRANDS,
    LOOKBOOKS
}
