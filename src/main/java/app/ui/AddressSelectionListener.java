/*
 * Applies picker choices to the fields of an EditAddressFragment. Choosing a country fills the
 * country field, clears its error and empties the region, then shows the region controls only on
 * Shopify when that country has regions. Choosing a region fills the region field and clears its
 * error.
 */
package app.ui;

import app.core.AppConfigHelper;
import app.ui.host.CountryPickerListener;
import app.ui.host.LocationPickerListener;
import app.briritia.briritia.app.model.gson.startup.Country;
import app.briritia.briritia.app.model.gson.startup.EcommercePlatform;
import app.briritia.briritia.app.model.gson.startup.Region;

public final class AddressSelectionListener implements CountryPickerListener, LocationPickerListener {
    /**
     * Fragment whose fields are written directly; its countryInput, regionInput and regionTitle
     * must already be bound before any picker callback arrives.
     */
    public final EditAddressFragment fragment;

    public AddressSelectionListener(EditAddressFragment f) {
        this.fragment = f;
    }

    @Override // app.ui.host.CountryPickerListener
    public final void onCountrySelected(Country country) {
        EditAddressFragment fragment = this.fragment;
        fragment.countryInput.setText(country.getName());
        fragment.countryInput.setError(null);
        fragment.regionInput.setText("");
        if (AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY && country.hasRegions()) {
            fragment.regionTitle.setVisibility(0);
            fragment.regionInput.setVisibility(0);
        } else {
            fragment.regionTitle.setVisibility(8);
            fragment.regionInput.setVisibility(8);
        }
    }

    @Override // app.ui.host.LocationPickerListener
    public final void onRegionSelected(Region region) {
        EditAddressFragment fragment = this.fragment;
        fragment.regionInput.setText(region.getName());
        fragment.regionInput.setError(null);
    }
}
