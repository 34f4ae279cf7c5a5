package androidx.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.ui.BackPressExitDialog;
import app.ui.CountryChooserDialog;
import app.ui.CountryPickerDialog;
import app.ui.RegionPickerDialogFragment;
import app.ui.SearchFragment;
import app.ui.ShopIdDialogFragment;
import app.ui.SplashPasswordFragment;
import app.ui.WishlistFragment;
import app.ui.adapter.GiftViewHolder;

/**
 * Posted and delayed tasks of several screens, chosen by kind: 7 releases a gift row's pressed
 * choose button, 8 to 10 focus a search field and open the keyboard, 12 to 14 end the window in
 * which a second back press exits a startup dialog, 15 appends the loading row to the wishlist.
 */
public final class d_2 implements Runnable {
    public final int kind;
    public final Object target;

    public d_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Gives the field focus and shows the soft keyboard for it.
    private static void focusAndShowKeyboard(EditText editText) {
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 7:
                ((GiftViewHolder) target).chooseButton.setPressed(false);
                return;
            case 8:
                focusAndShowKeyboard(((CountryPickerDialog) target).searchEdit);
                return;
            case 9:
                focusAndShowKeyboard(((RegionPickerDialogFragment) target).searchEditText);
                return;
            case 10:
                focusAndShowKeyboard(((SearchFragment) target).searchEditText);
                return;
            case 12:
                ((CountryChooserDialog) ((BackPressExitDialog) target).host).countrySelectionChanged = false;
                return;
            case 13:
                ((SplashPasswordFragment) ((BackPressExitDialog) target).host).passwordAccepted = false;
                return;
            case 14:
                ((ShopIdDialogFragment) ((BackPressExitDialog) target).host).validationPending = false;
                return;
            default: {
                // The null row is the loading row of WishlistAdapter; the load callback removes it.
                WishlistFragment fragment = (WishlistFragment) target;
                fragment.loadedProducts.add(null);
                fragment.wishlistAdapter.notifyItemInserted(fragment.loadedProducts.size() - 1);
                return;
            }
        }
    }
}
