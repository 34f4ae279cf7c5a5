/*
 * Enumerates five account menu actions as constants with no fields or behaviour.
 */
package app.ui;

public enum AccountMenuAction {
    OPEN_MY_PROFILE,
    OPEN_ORDER_DETAILS,
    OPEN_ADD_REVIEW,
    OPEN_HOMEPAGE,
    OPEN_RECENTLY_PURCHASED
}
