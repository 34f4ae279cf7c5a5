/*
 * Names the actions tied to an order: none, or opening its details.
 */
package app.ui;

public enum OrderAction {
    NONE,
    OPEN_ORDER_DETAILS;
}
