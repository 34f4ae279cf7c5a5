package app.checkout;

/**
 * The page a page header is shown on.
 */
public enum PageType {
    HOME,
    OVERVIEW,
    PRODUCT
}
