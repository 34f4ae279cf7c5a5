package app.ui.host;

import app.briritia.briritia.app.model.gson.startup.Country;

/**
 * Told which country was picked in a country picker.
 */
public interface CountryPickerListener {

    void onCountrySelected(Country country);
}
