/*
 * Dialog button handler in which kind decides what owner is and what a click does; the index of
 * the pressed button is ignored. Kind 0 treats owner as a LinkHandlingWebViewClient and calls
 * onBackPressed on its host's listener. Any other kind treats owner as a RecentlyPurchasedFragment
 * and opens the recently purchased account page through MainActivity. When the first listener in
 * either chain is null, the click does nothing.
 */
package app.ui;

import android.content.DialogInterface;

import c3.ActivityHost;

import app.briritia.briritia.app.activity.MainActivity;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
   public final int kind;
   public final Object owner;

   public DialogButtonListener(int kind, Object owner) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch(this.kind) {
         case 0: {
            ActivityHost activityHost = ((LinkHandlingWebViewClient) this.owner).host.listener;
            if (activityHost != null) {
               ((MainActivity) activityHost).onBackPressed();
            }
            break;
         }
         default: {
            SplashScreenContract listener = ((RecentlyPurchasedFragment) this.owner).listener;
            if (listener != null) {
               MainActivity activity = (MainActivity) ((WishlistTabsFragment) listener).listener;
               activity.openCategoryProducts(SignInUpTabsFragment.newInstance(-1L, AccountMenuAction.OPEN_RECENTLY_PURCHASED, false), null);
            }
         }
      }

   }
}
