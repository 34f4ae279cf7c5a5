/*
 * Turns a click in the country chooser into a selection. The identifier fixed at construction
 * picks one of five country codes, which is passed to the dialog's updateSelectedCountry.
 */
package app.ui;

import android.view.View;

/**
 * Click listener that selects a country in the country chooser dialog.
 */
public final class CountryClickListener implements View.OnClickListener {

    public final CountryChooserDialog fragment;

    public CountryClickListener(final CountryChooserDialog fragment, int identifier) {
        this.identifier = identifier;
        this.fragment = fragment;
    }

    public final int identifier;

    public void onClick(View v) {
        switch(identifier) {

            case 0:
                fragment.updateSelectedCountry(CountryCode.NL);
                break;

            case 1:
                fragment.updateSelectedCountry(CountryCode.DE);
                break;

            case 2:
                fragment.updateSelectedCountry(CountryCode.GB);
                break;

            case 3:
                fragment.updateSelectedCountry(CountryCode.FR);
                break;

            // Any identifier other than 0 to 3, including negative values, falls through to Italy.
            default:
                fragment.updateSelectedCountry(CountryCode.IT);
                break;

        }
    }
}
