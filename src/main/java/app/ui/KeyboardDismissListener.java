/*
 * Reacts to the keyboard's search action for one of three fragment kinds picked by pageType. Value
 * 0 treats the fragment as a CountryPickerDialog and value 1 as a RegionPickerDialogFragment; for
 * both, the search key only hides the soft keyboard from the search field's window. Any other
 * value treats it as a SearchFragment and runs performSearch with the trimmed query when the field
 * has text. Every other editor action returns false, so the editor's default handling goes ahead.
 */
package app.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import views.ViewUtils;

// Handles the search action of the picker dialogs and of the search screen
public final class KeyboardDismissListener implements TextView.OnEditorActionListener {
    /**
     * Cast in onEditorAction to the class that pageType selects, so the two must agree or the cast
     * throws ClassCastException.
     */
    public final Fragment fragment;
    public final int pageType;

    public KeyboardDismissListener(int pageType, Fragment fragment) {
        this.pageType = pageType;
        this.fragment = fragment;
    }


    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        boolean defaultHandoverToResult;
        switch (pageType) {
            case 0: {
                final CountryPickerDialog countryPickerDialog = (CountryPickerDialog) fragment;
                defaultHandoverToResult = false;

                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return defaultHandoverToResult;
                }

                final InputMethodManager imm = (InputMethodManager) countryPickerDialog.E().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(countryPickerDialog.searchEdit.getWindowToken(), 0);
                // Returning true consumes the search action, so the editor does no default
                // handling of it.
                return true;
            }
            case 1: {
                final RegionPickerDialogFragment regionPickerDialogFragment = (RegionPickerDialogFragment) fragment;
                defaultHandoverToResult = false;

                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return defaultHandoverToResult;
                }

                final InputMethodManager imm = (InputMethodManager) regionPickerDialogFragment.E().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(regionPickerDialogFragment.searchEditText.getWindowToken(), 0);
                return true;
            }
            default:
                final SearchFragment searchFragment = (SearchFragment) fragment;
                defaultHandoverToResult = false;

                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return defaultHandoverToResult;
                }

                // An empty field runs no search, yet the action is still reported as handled.
                if (!ViewUtils.isTextEmpty(searchFragment.searchEditText))
                    searchFragment.performSearch(searchFragment.searchEditText.getText().toString().trim());
                return true;
        }
    }
}
