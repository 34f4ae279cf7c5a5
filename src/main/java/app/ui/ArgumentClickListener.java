/*
 * Click listener that asks an AddressPickerFragment to fetch addresses using two strings fixed at
 * construction. Both switch branches make the same fetchAddresses call, so every action value
 * gives the same result.
 */
package app.ui;

import android.view.View;

public final class ArgumentClickListener implements View.OnClickListener {
   public final int action;
   public final AddressPickerFragment owner;
   public final String arg1;
   public final String arg2;

   public ArgumentClickListener(AddressPickerFragment owner, String arg1, String arg2, int action) {
      this.action = action;
      this.owner = owner;
      this.arg1 = arg1;
      this.arg2 = arg2;
   }

   @Override
   public final void onClick(View view) {
      String second = this.arg2;
      String first = this.arg1;
      AddressPickerFragment fragment = this.owner;
      switch(this.action) {
         case 0:
            fragment.fetchAddresses(first, second);
            break;
         default:
            fragment.fetchAddresses(first, second);
      }

   }
}
