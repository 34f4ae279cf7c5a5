/*
 * Click listener that forwards each click to loadLookbooks on the held CategoriesFragment, passing
 * the held context.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class ContextClickListener2 implements View.OnClickListener {
   public final int mode;
   public final CategoriesFragment target;
   public final Context context;

   public ContextClickListener2(
       CategoriesFragment target, Context context, int mode
   )
   {
      this.mode = mode;
      this.target = target;
      this.context = context;
   }

   @Override
   public final void onClick(View v) {
      // Mode 0 and every other mode run the same call, so the mode given to the constructor does
      // not change what a click does.
      switch (this.mode) {
         case 0: {
               {
                  int i = CategoriesFragment.DEFAULT_ID;
                  this.target.loadLookbooks(this.context);
               }

               return;
            }

         default: {
               int i = CategoriesFragment.DEFAULT_ID;
               this.target.loadLookbooks(this.context);
            }
      }
   }
}
