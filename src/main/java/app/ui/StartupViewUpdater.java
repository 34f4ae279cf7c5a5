/*
 * Copies country and region picks into an AddGuestAddressFragment's views. A country pick sets the
 * country text, clears its error and the region text, and shows the region row only for Shopify
 * shops whose country has regions. A region pick fills the region field and clears its error.
 */
package app.ui;

import app.core.AppConfigHelper;
import app.ui.host.CountryPickerListener;
import app.ui.host.LocationPickerListener;
import app.briritia.briritia.app.model.gson.startup.Country;
import app.briritia.briritia.app.model.gson.startup.EcommercePlatform;
import app.briritia.briritia.app.model.gson.startup.Region;

public final class StartupViewUpdater implements CountryPickerListener, LocationPickerListener
{
  public final AddGuestAddressFragment boundViews;
  
  public StartupViewUpdater(final AddGuestAddressFragment boundViews) {
    this.boundViews = boundViews;
  }
  
  @Override
  public final void onCountrySelected(final Country country) {
    final AddGuestAddressFragment boundViews = this.boundViews;
    boundViews.country.setText(country.getName());
    boundViews.country.setError(null);
    // The region is emptied because a region chosen for the old country no longer applies.
    boundViews.region.setText("");
    if (AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY && country.hasRegions()) {
      // 0 is View.VISIBLE and 8 below is View.GONE.
      boundViews.regionTitle.setVisibility(0);
      boundViews.region.setVisibility(0);
    }
    else {
      boundViews.regionTitle.setVisibility(8);
      boundViews.region.setVisibility(8);
    }
  }
  
  @Override
  public final void onRegionSelected(final Region region) {
    final AddGuestAddressFragment boundViews = this.boundViews;
    boundViews.region.setText(region.getName());
    boundViews.region.setError(null);
  }
}
