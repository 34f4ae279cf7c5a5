/*
 * Two constants naming an action: none, or opening order details.
 */
package app.ui;

public enum PendingAction
{
  NONE,
  OPEN_ORDER_DETAILS;
  
  private PendingAction() {
  }
}
