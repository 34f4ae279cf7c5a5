/*
 * Receives country and region picks for AddAddressFragment and writes the chosen name into the
 * matching field. It also clears any validation error on that field.
 */
package app.ui;

import android.view.View;

import app.briritia.briritia.app.model.gson.startup.Country;
import app.briritia.briritia.app.model.gson.startup.EcommercePlatform;
import app.briritia.briritia.app.model.gson.startup.Region;

import app.core.AppConfigHelper;
import app.ui.host.CountryPickerListener;
import app.ui.host.LocationPickerListener;

// 地址的国家、区域选择的回调处理
public final class LocationPickerCallbacks implements LocationPickerListener, CountryPickerListener {
    public final AddAddressFragment binding;

    public LocationPickerCallbacks(AddAddressFragment binding) {
        this.binding = binding;
    }

    @Override
    public final void onRegionSelected(Region selectedRegion) {
        AddAddressFragment fragment = this.binding;
        fragment.region.setText(selectedRegion.getName());
        fragment.region.setError(null);
    }

    @Override
    public final void onCountrySelected(Country selectedCountry) {
        AddAddressFragment fragment = this.binding;
        fragment.country.setText(selectedCountry.getName());
        fragment.country.setError(null);

        // A new country invalidates the earlier region, so the region text is emptied before
        // deciding whether the field is shown at all.
        fragment.region.setText("");
        // The region field and its title are shown only for a Shopify shop whose selected country
        // has regions. Every other case hides both and returns early.
        if (AppConfigHelper.getShopType2() != EcommercePlatform.SHOPIFY || !selectedCountry.hasRegions()) {
            fragment.regionTitle.setVisibility(View.GONE);
            fragment.region.setVisibility(View.GONE);
            return;
        }
        fragment.regionTitle.setVisibility(View.VISIBLE);
        fragment.region.setVisibility(View.VISIBLE);
    }
}
