/*
 * A raw HashMap whose four constructors fill it with different entries, chosen by overload; the
 * Object and int parameters are never read and only select a constructor. Three constructors build
 * small fixed tables: every font weight mapped to null, three load steps mapped to false, and int
 * keys 1, 3 and 4 mapped to two-element int arrays. The fourth turns the fields of a guest address
 * form into request parameters whose keys begin with billing_guest_ or delivery_guest_.
 */
package app.ui;

import app.core.AppConfigHelper;

import dialogs.LoadStep;

import fonts.FontWeight;

import app.briritia.briritia.app.model.gson.startup.Country;
import app.briritia.briritia.app.model.gson.startup.EcommercePlatform;

import java.util.HashMap;

public final class AddressParams extends HashMap {
   public AddressParams(Object ignored) {
      // Every listed weight starts out as null, so get returns null for a listed weight and an
      // unlisted one alike; only containsKey tells them apart.
      this.put(FontWeight.THIN, null);
      this.put(FontWeight.EXTRA_LIGHT, null);
      this.put(FontWeight.LIGHT, null);
      this.put(FontWeight.REGULAR, null);
      this.put(FontWeight.MEDIUM, null);
      this.put(FontWeight.SEMI_BOLD, null);
      this.put(FontWeight.BOLD, null);
      this.put(FontWeight.EXTRA_BOLD, null);
      this.put(FontWeight.BLACK, null);
   }

   public AddressParams() {
      this.put(LoadStep.LOAD_FILTER_VALUES, false);
      this.put(LoadStep.LOAD_PRODUCT_FILTERS, false);
      this.put(LoadStep.LOAD_PRODUCT_SEARCH_FILTERS, false);
   }

   public AddressParams(int ignored) {
      // Each value is a single array instance held by the map, so a caller that writes into a
      // returned array changes that entry for every later reader.
      this.put(1, new int[]{1, 2});
      this.put(3, new int[]{4, 5});
      this.put(4, new int[]{6, 7});
   }

   /**
    * kind 1 selects billing keys and any other value selects delivery keys, so kind 0 and kind 2
    * build the same map; every text value is trimmed.
    */
   public AddressParams(EditGuestAddressFragment form, Country country, String region, int kind) {
      String regionCode;
      if (kind != 1) {
         this.put("delivery_guest_company_name", form.companyName.getText().toString().trim());
         this.put("delivery_guest_first_name", form.firstName.getText().toString().trim());
         this.put("delivery_guest_last_name", form.lastName.getText().toString().trim());
         // Lightspeed adds gender, middle name and house number extension, Shopify adds phone
         // number and region code, and any other platform adds neither set; gender is sent as ""
         // when AppConfigHelper says it is not required.
         if (AppConfigHelper.getShopType2() == EcommercePlatform.LIGHTSPEED) {
            this.put("delivery_guest_gender", AppConfigHelper.isGenderRequired()
                  ? form.genderValue.getText().toString().trim() : "");
            this.put("delivery_guest_middle_name", form.middleName.getText().toString().trim());
            this.put("delivery_guest_extension", form.houseNumberExt.getText().toString().trim());
         } else if (AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY) {
            this.put("delivery_guest_phone_number", form.phoneNumber.getText().toString().trim());
            // Example: for a Shopify form whose country has regions and region "North",
            // delivery_guest_region_code is "North"; with a null region, or a country without
            // regions, the key is still present with "".
            regionCode = "";
            if (country.hasRegions()) {
               if (region != null) {
                  regionCode = region;
               }
            }

            this.put("delivery_guest_region_code", regionCode);
         }

         this.put("delivery_guest_street", form.street.getText().toString().trim());
         this.put("delivery_guest_house_number", form.houseNumber.getText().toString().trim());
         this.put("delivery_guest_zipcode", form.postcode.getText().toString().trim());
         this.put("delivery_guest_city", form.city.getText().toString().trim());
         // The country code comes from the Country object, not from the form text, so the country
         // field's text itself is never sent.
         this.put("delivery_guest_country_code", country.getCode());
      } else {
         this.put("billing_guest_company_name", form.companyName.getText().toString().trim());
         this.put("billing_guest_first_name", form.firstName.getText().toString().trim());
         this.put("billing_guest_last_name", form.lastName.getText().toString().trim());
         // Builds the same fields as the delivery branch with only the key prefix changed, so a
         // change to one branch needs the same change in the other.
         if (AppConfigHelper.getShopType2() == EcommercePlatform.LIGHTSPEED) {
            this.put("billing_guest_gender", AppConfigHelper.isGenderRequired()
                  ? form.genderValue.getText().toString().trim() : "");
            this.put("billing_guest_middle_name", form.middleName.getText().toString().trim());
            this.put("billing_guest_extension", form.houseNumberExt.getText().toString().trim());
         } else if (AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY) {
            this.put("billing_guest_phone_number", form.phoneNumber.getText().toString().trim());
            regionCode = "";
            if (country.hasRegions()) {
               if (region != null) {
                  regionCode = region;
               }
            }

            this.put("billing_guest_region_code", regionCode);
         }

         this.put("billing_guest_street", form.street.getText().toString().trim());
         this.put("billing_guest_house_number", form.houseNumber.getText().toString().trim());
         this.put("billing_guest_zipcode", form.postcode.getText().toString().trim());
         this.put("billing_guest_city", form.city.getText().toString().trim());
         this.put("billing_guest_country_code", country.getCode());
      }

   }
}
