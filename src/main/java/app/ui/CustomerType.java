/*
 * Customer kinds for personal and business accounts, each carrying the string resource id of its
 * label.
 */
package app.ui;

import app.briritia.briritia.R;

public enum CustomerType {
   PERSONAL(R.string.personal),
   BUSINESS(R.string.business);

   public final int labelRes;

   private CustomerType(int labelRes) {
      this.labelRes = labelRes;
   }
}
