/*
 * Names the two kinds of page a product list screen can be opened as.
 */
package app.ui;

public enum PageType {
    OVERVIEW, SEARCH
}
