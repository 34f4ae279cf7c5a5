/*
 * Receives the country and region picked for the guest address form in EditGuestAddressFragment,
 * writes each name into its field and clears any error shown on that field.
 */
package app.ui;

import android.view.View;

import app.ui.host.CountryPickerListener;
import app.ui.host.LocationPickerListener;
import app.core.AppConfigHelper;

import app.briritia.briritia.app.model.gson.startup.Country;
import app.briritia.briritia.app.model.gson.startup.EcommercePlatform;
import app.briritia.briritia.app.model.gson.startup.Region;

public final class StartupDataListener implements CountryPickerListener, LocationPickerListener {
   public final EditGuestAddressFragment host;

   public StartupDataListener(EditGuestAddressFragment host) {
      this.host = host;
   }

   @Override
   public final void onCountrySelected(Country value) {
      EditGuestAddressFragment host = this.host;
      host.country.setText(value.getName());
      host.country.setError(null);
      // The region text is cleared on every country pick, because a region chosen earlier belonged
      // to the previous country.
      host.region.setText("");
      // Regions are only picked for Shopify shops and countries that have them
      if (AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY && value.hasRegions()) {
         host.regionTitle.setVisibility(View.VISIBLE);
         host.region.setVisibility(View.VISIBLE);
      }
      else {
         host.regionTitle.setVisibility(View.GONE);
         host.region.setVisibility(View.GONE);
      }
   }

   @Override
   public final void onRegionSelected(Region value) {
      EditGuestAddressFragment host = this.host;
      host.region.setText(value.getName());
      host.region.setError(null);
   }

}
